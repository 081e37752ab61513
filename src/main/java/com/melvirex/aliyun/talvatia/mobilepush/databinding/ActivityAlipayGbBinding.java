/*
 * Gives typed access to the activity_alipay_gb layout: two LinearLayout sections, two image views
 * and a title text view under a LinearLayout root. Inflating through either inflate method, or
 * passing an existing view, ends in bind. bind checks that all five children exist, in a fixed
 * order, and then calls the private constructor.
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

public final class ActivityAlipayGbBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind means a root other than a LinearLayout fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout goodCenterLl;

  @NonNull
  public final LinearLayout goodCjLl;

  @NonNull
  public final ImageView skBackIv;

  @NonNull
  public final ImageView skMoreIv;

  @NonNull
  public final TextView skTitleTv;

  /**
   * Private so that every field comes from a successful lookup in bind and is never null.
   */
  private ActivityAlipayGbBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout goodCenterLl, @NonNull LinearLayout goodCjLl,
      @NonNull ImageView skBackIv, @NonNull ImageView skMoreIv, @NonNull TextView skTitleTv) {
    this.rootView = rootView;
    this.goodCenterLl = goodCenterLl;
    this.goodCjLl = goodCjLl;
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
  public static ActivityAlipayGbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlipayGbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind. Attaching
    // afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_alipay_gb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlipayGbBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // The first null lookup leaves the block. With goodCjLl and skTitleTv both missing, only
      // goodCjLl is reported.
      id = R.id.goodCenterLl;
      LinearLayout goodCenterLl = ViewBindings.findChildViewById(rootView, id);
      if (goodCenterLl == null) {
        break missingId;
      }

      id = R.id.goodCjLl;
      LinearLayout goodCjLl = ViewBindings.findChildViewById(rootView, id);
      if (goodCjLl == null) {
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

      // Reached only once all five lookups have succeeded.
      return new ActivityAlipayGbBinding((LinearLayout) rootView, goodCenterLl, goodCjLl, skBackIv,
          skMoreIv, skTitleTv);
    }
    // Reports the first missing view by full resource name, for example one ending in id/skMoreIv,
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
