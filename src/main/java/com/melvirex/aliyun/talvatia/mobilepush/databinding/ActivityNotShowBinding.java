/*
 * Wraps the activity_not_show layout, a ConstraintLayout with no child fields, so the binding only
 * hands back its root.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class ActivityNotShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityNotShowBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later lets the root receive parent-built LayoutParams without
    // inflate returning parent in place of the root.
    View root = inflater.inflate(R.layout.activity_not_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotShowBinding bind(@NonNull View rootView) {
    // The explicit check gives a named NullPointerException for a null argument; with no children
    // to look up, this is the only failure that bind reports itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    return new ActivityNotShowBinding((ConstraintLayout) rootView);
  }
}
