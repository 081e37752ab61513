/*
 * Gives typed access to the views of the layout_item_drag layout: its LinearLayout root and three
 * children, a RelativeLayout, an ImageView and a TextView. Both inflate overloads inflate that
 * layout and pass the result to bind, and bind can also be called on a view inflated elsewhere.
 * Bind looks the children up by id in a fixed order and throws on the first one not found, so the
 * private constructor only ever receives non-null views.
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
 * A view binding for {@link View} which perform binding to the root view by
 * {@link #bind(View)} or {@link #inflate(LayoutInflater)}.
 */
public final class LayoutItemDragBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it is given to LinearLayout, so
   * a root of another type fails with a ClassCastException before any instance is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout dragRl;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView titleTv;

  private LayoutItemDragBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout dragRl,
      @NonNull ImageView iconIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.dragRl = dragRl;
    this.iconIv = iconIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build fitting layout params; attachToRoot is false so the
    // inflated view itself comes back, and attaching happens below only when asked.
    View root = inflater.inflate(R.layout.layout_item_drag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDragBinding bind(@NonNull View rootView) {
    // Break out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.dragRl;
      RelativeLayout dragRl = ViewBindings.findChildViewById(rootView, id);
      if (dragRl == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new LayoutItemDragBinding((LinearLayout) rootView, dragRl, iconIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
