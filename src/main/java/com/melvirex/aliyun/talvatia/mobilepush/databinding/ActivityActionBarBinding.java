/*
 * Binds the activity_action_bar layout. bind finds the actionBar RelativeLayout, the
 * actionBar_root LinearLayout and the viewContainer FrameLayout under the root. It exposes the
 * root LinearLayout twice, through getRoot and as activityParent. Any missing lookup throws a
 * NullPointerException naming that ID.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class ActivityActionBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final LinearLayout actionBarRoot;

  @NonNull
  public final LinearLayout activityParent;

  @NonNull
  public final FrameLayout viewContainer;

  private ActivityActionBarBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull LinearLayout actionBarRoot,
      @NonNull LinearLayout activityParent, @NonNull FrameLayout viewContainer) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionBarRoot = actionBarRoot;
    this.activityParent = activityParent;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActionBarBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the message after the block names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.actionBar;
      RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.actionBar_root;
      LinearLayout actionBarRoot = ViewBindings.findChildViewById(rootView, id);
      if (actionBarRoot == null) {
        break missingId;
      }

      // activityParent is the root view itself, taken by cast instead of lookup because
      // findChildViewById only searches below the root. It and rootView are the same object, so
      // changes made through either affect one view.
      LinearLayout activityParent = (LinearLayout) rootView;

      id = R.id.viewContainer;
      FrameLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as activityParent. If the root is
      // not a LinearLayout, the cast taking activityParent throws ClassCastException before
      // viewContainer is looked up.
      return new ActivityActionBarBinding((LinearLayout) rootView, actionBar, actionBarRoot,
          activityParent, viewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
