/*
 * Gives typed access to the layout_pop_select layout: a RelativeLayout root over an ImageView, a
 * LinearLayout and a TextView. Both inflate overloads end in bind, which resolves selectImageView,
 * selectLinearLayout and selectTextView in that order. The first id not found ends the search with
 * a NullPointerException naming it, so any constructed instance carries three non-null children
 * and a root that passed the cast to RelativeLayout.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

/**
 * A view binding for {@link RelativeLayout} which perform binding to the root
 * view by {@link #bind(View)} or {@link #inflate(LayoutInflater)}.
 */
public final class LayoutPopSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView selectImageView;

  /**
   * Looked up after selectImageView; if both were missing, only selectImageView would be reported
   * because the search stops there.
   */
  @NonNull
  public final LinearLayout selectLinearLayout;

  @NonNull
  public final TextView selectTextView;

  private LayoutPopSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView selectImageView, @NonNull LinearLayout selectLinearLayout,
      @NonNull TextView selectTextView) {
    this.rootView = rootView;
    this.selectImageView = selectImageView;
    this.selectLinearLayout = selectLinearLayout;
    this.selectTextView = selectTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, possibly null, is used only for layout params here; the inflated view is added
    // to it only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pop_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopSelectBinding bind(@NonNull View rootView) {
    // Break out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.selectImageView;
      ImageView selectImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectImageView == null) {
        break missingId;
      }

      id = R.id.selectLinearLayout;
      LinearLayout selectLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLinearLayout == null) {
        break missingId;
      }

      id = R.id.selectTextView;
      TextView selectTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectTextView == null) {
        break missingId;
      }

      return new LayoutPopSelectBinding((RelativeLayout) rootView, selectImageView,
          selectLinearLayout, selectTextView);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message, so
    // the error points at the exact id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
