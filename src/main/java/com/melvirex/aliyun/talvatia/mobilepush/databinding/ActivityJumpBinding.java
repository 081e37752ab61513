/*
 * Binds the activity_jump layout, whose binding holds no child views, only the ConstraintLayout
 * root returned by getRoot; inflate builds the tree and bind wraps it.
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

public final class ActivityJumpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityJumpBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJumpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps root as the layout itself; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_jump, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJumpBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation bind performs on its argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ActivityJumpBinding((ConstraintLayout) rootView);
  }
}
