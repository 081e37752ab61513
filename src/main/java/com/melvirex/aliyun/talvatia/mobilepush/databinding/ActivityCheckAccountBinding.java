/*
 * Binds the activity_check_account layout to its single required child view, accountMenuLv, behind
 * a LinearLayout root. inflate builds the layout and calls bind, and bind constructs the binding
 * only if that child is found.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.busiorder.views.ListViewForScrollView;
import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class ActivityCheckAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListViewForScrollView accountMenuLv;

  /**
   * Called only from bind after accountMenuLv has passed its null check.
   */
  private ActivityCheckAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ListViewForScrollView accountMenuLv) {
    this.rootView = rootView;
    this.accountMenuLv = accountMenuLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_check_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckAccountBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block routes a missing accountMenuLv to the throw below, which reports its
    // resource name.
    missingId: {
      id = R.id.accountMenuLv;
      ListViewForScrollView accountMenuLv = ViewBindings.findChildViewById(rootView, id);
      if (accountMenuLv == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityCheckAccountBinding((LinearLayout) rootView, accountMenuLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
