/*
 * Binds the activity_goods_center layout to typed fields for two LinearLayout children and three
 * views named with the sk prefix. Both inflate overloads lead into bind, which looks up each
 * required id and calls the private constructor only when all are found. Otherwise it throws,
 * naming the first missing id. getRoot returns the root LinearLayout.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class ActivityGoodsCenterBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is filled by bind after a null check, so none of them is null on a built
   * instance.
   */
  @NonNull
  public final LinearLayout goodAddLl;

  @NonNull
  public final LinearLayout goodPriceLl;

  @NonNull
  public final ImageView skBackIv;

  @NonNull
  public final ImageView skMoreIv;

  @NonNull
  public final TextView skTitleTv;

  /**
   * Private; only bind builds instances, and this constructor stores its arguments without
   * checking them.
   */
  private ActivityGoodsCenterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout goodAddLl, @NonNull LinearLayout goodPriceLl,
      @NonNull ImageView skBackIv, @NonNull ImageView skMoreIv, @NonNull TextView skTitleTv) {
    this.rootView = rootView;
    this.goodAddLl = goodAddLl;
    this.goodPriceLl = goodPriceLl;
    this.skBackIv = skBackIv;
    this.skMoreIv = skMoreIv;
    this.skTitleTv = skTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached so that parent can still supply layout parameters, and it is
   * added through addView only when attachToParent is true.
   */
  @NonNull
  public static ActivityGoodsCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_goods_center, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids. The order of lookups decides which id is
   * reported when several are missing.
   */
  @NonNull
  public static ActivityGoodsCenterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // id is assigned before each lookup; for example, if goodAddLl is absent, the block exits
      // with id still equal to the goodAddLl id.
      id = R.id.goodAddLl;
      LinearLayout goodAddLl = ViewBindings.findChildViewById(rootView, id);
      if (goodAddLl == null) {
        break missingId;
      }

      id = R.id.goodPriceLl;
      LinearLayout goodPriceLl = ViewBindings.findChildViewById(rootView, id);
      if (goodPriceLl == null) {
        break missingId;
      }

      id = R.id.skBackIv;
      ImageView skBackIv = ViewBindings.findChildViewById(rootView, id);
      if (skBackIv == null) {
        break missingId;
      }

      id = R.id.skMoreIv;
      ImageView skMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (skMoreIv == null) {
        break missingId;
      }

      id = R.id.skTitleTv;
      TextView skTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (skTitleTv == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups pass, so a root of another type
      // throws a ClassCastException here.
      return new ActivityGoodsCenterBinding((LinearLayout) rootView, goodAddLl, goodPriceLl,
          skBackIv, skMoreIv, skTitleTv);
    }
    // Only a break reaches this line; getResourceName gives the package:id/entry form of the
    // missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
