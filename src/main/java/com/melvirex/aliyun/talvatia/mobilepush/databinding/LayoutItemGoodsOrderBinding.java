/*
 * Gives typed access to the views of the layout_item_goods_order layout: a LinearLayout root with
 * two ImageViews, a RelativeLayout and a TextView beneath it. Both inflate overloads end in bind,
 * which also serves views inflated by other code. Bind resolves backIv, dragRl, iconIv and titleTv
 * in that order and throws on the first absent id, so a built instance never holds a null view.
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
public final class LayoutItemGoodsOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RelativeLayout dragRl;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView titleTv;

  private LayoutItemGoodsOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull RelativeLayout dragRl, @NonNull ImageView iconIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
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
  public static LayoutItemGoodsOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemGoodsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false makes the inflater size the view for that parent
    // yet return the view itself; the one-argument overload passes null and false, leaving the
    // view detached.
    View root = inflater.inflate(R.layout.layout_item_goods_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemGoodsOrderBinding bind(@NonNull View rootView) {
    // Break out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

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

      return new LayoutItemGoodsOrderBinding((LinearLayout) rootView, backIv, dragRl, iconIv,
          titleTv);
    }
    // If both dragRl and titleTv were absent, the search stops at dragRl, the second one tried, so
    // only its name, as package:type/entry from getResourceName, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
