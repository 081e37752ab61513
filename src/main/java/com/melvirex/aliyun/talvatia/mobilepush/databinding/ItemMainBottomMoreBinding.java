/*
 * Gives typed access to the views of the item_main_bottom_more layout, which include a Banner and
 * a ListViewForScrollView alongside plain layout, text and image views. The inflate overloads
 * build that layout and hand its root to bind. bind finds each of eleven child views by id in a
 * fixed order and then either passes them all to the private constructor or throws an exception
 * naming the first missing id.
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

import com.talvatia.pay.busiorder.views.ListViewForScrollView;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.youth.banner.Banner;

/**
 * Unlike ItemLicenseAndAgreementBinding, no field here refers to the root; every public field is a
 * descendant found by id.
 */
public final class ItemMainBottomMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout curVersionLl;

  @NonNull
  public final TextView curVersionTv;

  /**
   * Typed as the Banner class from com.youth.banner, so the view under R.id.homeBanner must be a
   * Banner or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final Banner homeBanner;

  /**
   * In the same way, the view under R.id.homeMenuLv must be a ListViewForScrollView for the cast
   * in bind to succeed.
   */
  @NonNull
  public final ListViewForScrollView homeMenuLv;

  @NonNull
  public final TextView jrTv;

  @NonNull
  public final LinearLayout moreFactoryLl;

  @NonNull
  public final LinearLayout onLineCustomerLl;

  @NonNull
  public final ImageView rzIv;

  @NonNull
  public final RelativeLayout smrRz;

  @NonNull
  public final LinearLayout unionLl;

  @NonNull
  public final TextView wxAuthStatusTv;

  private ItemMainBottomMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout curVersionLl, @NonNull TextView curVersionTv, @NonNull Banner homeBanner,
      @NonNull ListViewForScrollView homeMenuLv, @NonNull TextView jrTv,
      @NonNull LinearLayout moreFactoryLl, @NonNull LinearLayout onLineCustomerLl,
      @NonNull ImageView rzIv, @NonNull RelativeLayout smrRz, @NonNull LinearLayout unionLl,
      @NonNull TextView wxAuthStatusTv) {
    this.rootView = rootView;
    this.curVersionLl = curVersionLl;
    this.curVersionTv = curVersionTv;
    this.homeBanner = homeBanner;
    this.homeMenuLv = homeMenuLv;
    this.jrTv = jrTv;
    this.moreFactoryLl = moreFactoryLl;
    this.onLineCustomerLl = onLineCustomerLl;
    this.rzIv = rzIv;
    this.smrRz = smrRz;
    this.unionLl = unionLl;
    this.wxAuthStatusTv = wxAuthStatusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainBottomMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root's layout attributes have no container
    // to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainBottomMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns this layout's root; a non-null parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.item_main_bottom_more, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent. It happens before
      // bind, so the root stays attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because the constructor call casts it.
   */
  @NonNull
  public static ItemMainBottomMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The first null lookup breaks out with id still set to that view. For example, if only smrRz
    // is absent, id is R.id.smrRz, and unionLl and wxAuthStatusTv are never looked up.
    missingId: {
      id = R.id.curVersionLl;
      LinearLayout curVersionLl = ViewBindings.findChildViewById(rootView, id);
      if (curVersionLl == null) {
        break missingId;
      }

      id = R.id.curVersionTv;
      TextView curVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (curVersionTv == null) {
        break missingId;
      }

      id = R.id.homeBanner;
      Banner homeBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.homeMenuLv;
      ListViewForScrollView homeMenuLv = ViewBindings.findChildViewById(rootView, id);
      if (homeMenuLv == null) {
        break missingId;
      }

      id = R.id.jrTv;
      TextView jrTv = ViewBindings.findChildViewById(rootView, id);
      if (jrTv == null) {
        break missingId;
      }

      id = R.id.moreFactoryLl;
      LinearLayout moreFactoryLl = ViewBindings.findChildViewById(rootView, id);
      if (moreFactoryLl == null) {
        break missingId;
      }

      id = R.id.onLineCustomerLl;
      LinearLayout onLineCustomerLl = ViewBindings.findChildViewById(rootView, id);
      if (onLineCustomerLl == null) {
        break missingId;
      }

      id = R.id.rzIv;
      ImageView rzIv = ViewBindings.findChildViewById(rootView, id);
      if (rzIv == null) {
        break missingId;
      }

      id = R.id.smrRz;
      RelativeLayout smrRz = ViewBindings.findChildViewById(rootView, id);
      if (smrRz == null) {
        break missingId;
      }

      id = R.id.unionLl;
      LinearLayout unionLl = ViewBindings.findChildViewById(rootView, id);
      if (unionLl == null) {
        break missingId;
      }

      id = R.id.wxAuthStatusTv;
      TextView wxAuthStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (wxAuthStatusTv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have returned non-null views.
      return new ItemMainBottomMoreBinding((LinearLayout) rootView, curVersionLl, curVersionTv,
          homeBanner, homeMenuLv, jrTv, moreFactoryLl, onLineCustomerLl, rzIv, smrRz, unionLl,
          wxAuthStatusTv);
    }
    // Converts the failing id to its resource name so the message names the view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
