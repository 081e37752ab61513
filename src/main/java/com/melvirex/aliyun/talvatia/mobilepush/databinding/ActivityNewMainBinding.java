/*
 * Binds the activity_new_main layout, whose RelativeLayout root holds a draggable ImageButton,
 * three MainBottomView instances, a LinearLayout and a ViewPager2. inflate builds the tree and
 * forwards the root to bind, which looks up each child by ID and constructs the binding only when
 * all of them are present.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.views.MainBottomView;

public final class ActivityNewMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton draggableButton;

  @NonNull
  public final MainBottomView homeMv;

  /**
   * Refers to the same object as rootView; bind takes it directly from the root instead of
   * searching for it.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final MainBottomView myMv;

  @NonNull
  public final MainBottomView notifyMv;

  @NonNull
  public final LinearLayout ntbLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityNewMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton draggableButton, @NonNull MainBottomView homeMv,
      @NonNull RelativeLayout mainLayout, @NonNull MainBottomView myMv,
      @NonNull MainBottomView notifyMv, @NonNull LinearLayout ntbLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.draggableButton = draggableButton;
    this.homeMv = homeMv;
    this.mainLayout = mainLayout;
    this.myMv = myMv;
    this.notifyMv = notifyMv;
    this.ntbLayout = ntbLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so bind always receives the layout's own
    // RelativeLayout, never parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.draggableButton;
      ImageButton draggableButton = ViewBindings.findChildViewById(rootView, id);
      if (draggableButton == null) {
        break missingId;
      }

      id = R.id.homeMv;
      MainBottomView homeMv = ViewBindings.findChildViewById(rootView, id);
      if (homeMv == null) {
        break missingId;
      }

      // Needs no null check because it is the root itself, so this field can never be the reported
      // missing ID; a root that is not a RelativeLayout fails here with ClassCastException before
      // the later lookups run.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.myMv;
      MainBottomView myMv = ViewBindings.findChildViewById(rootView, id);
      if (myMv == null) {
        break missingId;
      }

      id = R.id.notifyMv;
      MainBottomView notifyMv = ViewBindings.findChildViewById(rootView, id);
      if (notifyMv == null) {
        break missingId;
      }

      // The layout ID is named ntb_layout while the field is ntbLayout; renaming either the ID or
      // the field must keep this lookup in step.
      id = R.id.ntb_layout;
      LinearLayout ntbLayout = ViewBindings.findChildViewById(rootView, id);
      if (ntbLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityNewMainBinding((RelativeLayout) rootView, draggableButton, homeMv,
          mainLayout, myMv, notifyMv, ntbLayout, viewPager);
    }
    // Reached only through a break; id then names the first absent child among draggableButton,
    // homeMv, myMv, notifyMv, ntb_layout and viewPager, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
