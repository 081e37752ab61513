/*
 * Gives typed access to the views of the activity_add_market layout, so callers use fields instead
 * of repeated id lookups. Both inflate methods end in bind, which looks up each of the eight
 * required child views by id and only then calls the private constructor. The object keeps the
 * root LinearLayout, returned by getRoot, plus final references to the views found at bind time.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class ActivityAddMarketBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the given view to LinearLayout, so a root of any other type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addBlankRl;

  @NonNull
  public final ImageView addIv;

  @NonNull
  public final TextView cjTv;

  @NonNull
  public final GridView marketGv;

  @NonNull
  public final TextView rightTV;

  @NonNull
  public final ImageView skBackIv;

  @NonNull
  public final ImageView skMoreIv;

  @NonNull
  public final TextView skTitleTv;

  /**
   * Private, so instances come only from bind after every lookup has returned a non-null view.
   */
  private ActivityAddMarketBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addBlankRl, @NonNull ImageView addIv, @NonNull TextView cjTv,
      @NonNull GridView marketGv, @NonNull TextView rightTV, @NonNull ImageView skBackIv,
      @NonNull ImageView skMoreIv, @NonNull TextView skTitleTv) {
    this.rootView = rootView;
    this.addBlankRl = addBlankRl;
    this.addIv = addIv;
    this.cjTv = cjTv;
    this.marketGv = marketGv;
    this.rightTV = rightTV;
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
  public static ActivityAddMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while attachToRoot
    // false makes it return the layout's own root rather than the parent, which is what bind
    // needs. When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_add_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMarketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If both addIv and marketGv are
      // absent, only addIv is reported.
      id = R.id.addBlankRl;
      RelativeLayout addBlankRl = ViewBindings.findChildViewById(rootView, id);
      if (addBlankRl == null) {
        break missingId;
      }

      id = R.id.addIv;
      ImageView addIv = ViewBindings.findChildViewById(rootView, id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.cjTv;
      TextView cjTv = ViewBindings.findChildViewById(rootView, id);
      if (cjTv == null) {
        break missingId;
      }

      id = R.id.marketGv;
      GridView marketGv = ViewBindings.findChildViewById(rootView, id);
      if (marketGv == null) {
        break missingId;
      }

      id = R.id.rightTV;
      TextView rightTV = ViewBindings.findChildViewById(rootView, id);
      if (rightTV == null) {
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

      // Reached only when all eight lookups found their view.
      return new ActivityAddMarketBinding((LinearLayout) rootView, addBlankRl, addIv, cjTv,
          marketGv, rightTV, skBackIv, skMoreIv, skTitleTv);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry, for example ending in id/cjTv when cjTv was the first missing view. The
    // failure is raised as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
