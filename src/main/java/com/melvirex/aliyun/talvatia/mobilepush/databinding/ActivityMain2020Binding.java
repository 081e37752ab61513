/*
 * Wraps the activity_main_2020 layout: a RelativeLayout root holding a ViewPager2, three
 * MainBottomView items, a LinearLayout container and an ImageButton. Either inflate overload
 * produces the root and calls bind. bind looks up each child id in order, takes the root itself as
 * mainLayout, and constructs the instance only when every lookup succeeds. Callers reach the pager
 * and the bottom items through the final fields; the first absent id ends bind with a
 * NullPointerException.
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

public final class ActivityMain2020Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton draggableButton;

  @NonNull
  public final MainBottomView homeMv;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an id lookup,
   * because findChildViewById searches only below the root.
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

  private ActivityMain2020Binding(@NonNull RelativeLayout rootView,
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
  public static ActivityMain2020Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2020Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent but attachToRoot false, inflate returns the layout's own root, which is what
    // bind needs; attachment is left to the addView call below.
    View root = inflater.inflate(R.layout.activity_main_2020, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2020Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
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

      // This cast runs before myMv, notifyMv, ntbLayout and viewPager are checked, so a root of
      // another type throws ClassCastException even when those ids are missing.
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

      id = R.id.ntb_layout;
      LinearLayout ntbLayout = ViewBindings.findChildViewById(rootView, id);
      if (ntbLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // viewPager is the last lookup, so if it and homeMv are both absent, the exception names
      // homeMv.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView and mainLayout receive the same object, so getRoot() and mainLayout always refer
      // to one view.
      return new ActivityMain2020Binding((RelativeLayout) rootView, draggableButton, homeMv,
          mainLayout, myMv, notifyMv, ntbLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
