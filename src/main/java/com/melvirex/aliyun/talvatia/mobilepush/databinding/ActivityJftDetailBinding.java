/*
 * Binds the activity_jft_detail layout to eight typed child views plus its LinearLayout root. The
 * inflate overloads create the tree and call bind, which looks up each child by resource ID in a
 * fixed order. bind either returns a binding with every field set or throws a NullPointerException
 * naming the first ID that had no view. Apart from those references the binding holds no state.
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

public final class ActivityJftDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeBtnTv;

  @NonNull
  public final TextView jffTv;

  /**
   * This and jftSkdRl must be RelativeLayout instances in the layout, since the assignment in bind
   * casts to that class.
   */
  @NonNull
  public final RelativeLayout jftMarketingRl;

  @NonNull
  public final RelativeLayout jftSkdRl;

  @NonNull
  public final ImageView marketingIconIv;

  @NonNull
  public final ImageView skBackIv;

  @NonNull
  public final TextView skTitleTv;

  @NonNull
  public final ImageView skdIconIv;

  /**
   * Private so bind is the only way in; it runs only after all eight lookups returned non-null
   * views.
   */
  private ActivityJftDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView closeBtnTv,
      @NonNull TextView jffTv, @NonNull RelativeLayout jftMarketingRl,
      @NonNull RelativeLayout jftSkdRl, @NonNull ImageView marketingIconIv,
      @NonNull ImageView skBackIv, @NonNull TextView skTitleTv, @NonNull ImageView skdIconIv) {
    this.rootView = rootView;
    this.closeBtnTv = closeBtnTv;
    this.jffTv = jffTv;
    this.jftMarketingRl = jftMarketingRl;
    this.jftSkdRl = jftSkdRl;
    this.marketingIconIv = marketingIconIv;
    this.skBackIv = skBackIv;
    this.skTitleTv = skTitleTv;
    this.skdIconIv = skdIconIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout root. A given parent
    // still provides LayoutParams, and the root is added to it only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_jft_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJftDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the constructor to the error code, with id left on the lookup that
    // failed. R.id.skBackIv and R.id.skTitleTv are the same IDs used in ActivityInfoGetBinding,
    // but each search is confined to this rootView.
    missingId: {
      id = R.id.closeBtnTv;
      TextView closeBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (closeBtnTv == null) {
        break missingId;
      }

      id = R.id.jffTv;
      TextView jffTv = ViewBindings.findChildViewById(rootView, id);
      if (jffTv == null) {
        break missingId;
      }

      id = R.id.jftMarketingRl;
      RelativeLayout jftMarketingRl = ViewBindings.findChildViewById(rootView, id);
      if (jftMarketingRl == null) {
        break missingId;
      }

      id = R.id.jftSkdRl;
      RelativeLayout jftSkdRl = ViewBindings.findChildViewById(rootView, id);
      if (jftSkdRl == null) {
        break missingId;
      }

      id = R.id.marketingIconIv;
      ImageView marketingIconIv = ViewBindings.findChildViewById(rootView, id);
      if (marketingIconIv == null) {
        break missingId;
      }

      id = R.id.skBackIv;
      ImageView skBackIv = ViewBindings.findChildViewById(rootView, id);
      if (skBackIv == null) {
        break missingId;
      }

      id = R.id.skTitleTv;
      TextView skTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (skTitleTv == null) {
        break missingId;
      }

      id = R.id.skdIconIv;
      ImageView skdIconIv = ViewBindings.findChildViewById(rootView, id);
      if (skdIconIv == null) {
        break missingId;
      }

      return new ActivityJftDetailBinding((LinearLayout) rootView, closeBtnTv, jffTv,
          jftMarketingRl, jftSkdRl, marketingIconIv, skBackIv, skTitleTv, skdIconIv);
    }
    // For example, a tree lacking jftSkdRl stops right after jftMarketingRl is found, and the
    // message carries the resource name of jftSkdRl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
