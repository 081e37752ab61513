/*
 * Gives typed access to the views of the item_goods layout, whose root is a LinearLayout. Either
 * inflate method builds the tree and passes its root to bind. Bind looks up nine required children
 * in a fixed order, from detailTv to specTv, and creates the binding only when all of them exist.
 * If one is missing, bind throws a NullPointerException naming the first missing id, so a returned
 * binding has no null fields.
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

public final class ItemGoodsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailTv;

  @NonNull
  public final TextView goodDescTv;

  @NonNull
  public final ImageView goodIv;

  @NonNull
  public final TextView goodNameTv;

  @NonNull
  public final TextView goodPriceTv;

  @NonNull
  public final RelativeLayout goodRl;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final LinearLayout selectSpecLl;

  @NonNull
  public final TextView specTv;

  /**
   * Private, so instances come only from bind after all nine lookups have succeeded.
   */
  private ItemGoodsBinding(@NonNull LinearLayout rootView, @NonNull TextView detailTv,
      @NonNull TextView goodDescTv, @NonNull ImageView goodIv, @NonNull TextView goodNameTv,
      @NonNull TextView goodPriceTv, @NonNull RelativeLayout goodRl, @NonNull ImageView selectIv,
      @NonNull LinearLayout selectSpecLl, @NonNull TextView specTv) {
    this.rootView = rootView;
    this.detailTv = detailTv;
    this.goodDescTv = goodDescTv;
    this.goodIv = goodIv;
    this.goodNameTv = goodNameTv;
    this.goodPriceTv = goodPriceTv;
    this.goodRl = goodRl;
    this.selectIv = selectIv;
    this.selectSpecLl = selectSpecLl;
    this.specTv = specTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view below keeps a single attach path. Inflating with
    // true and then calling addView would fail, as the view would already have a parent.
    View root = inflater.inflate(R.layout.item_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is set before each lookup and left unchanged by a break. So if detailTv through goodRl
    // are found but selectIv is not, id is R.id.selectIv and the remaining two lookups are
    // skipped.
    missingId: {
      id = R.id.detailTv;
      TextView detailTv = ViewBindings.findChildViewById(rootView, id);
      if (detailTv == null) {
        break missingId;
      }

      id = R.id.goodDescTv;
      TextView goodDescTv = ViewBindings.findChildViewById(rootView, id);
      if (goodDescTv == null) {
        break missingId;
      }

      id = R.id.goodIv;
      ImageView goodIv = ViewBindings.findChildViewById(rootView, id);
      if (goodIv == null) {
        break missingId;
      }

      id = R.id.goodNameTv;
      TextView goodNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodNameTv == null) {
        break missingId;
      }

      id = R.id.goodPriceTv;
      TextView goodPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (goodPriceTv == null) {
        break missingId;
      }

      id = R.id.goodRl;
      RelativeLayout goodRl = ViewBindings.findChildViewById(rootView, id);
      if (goodRl == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.selectSpecLl;
      LinearLayout selectSpecLl = ViewBindings.findChildViewById(rootView, id);
      if (selectSpecLl == null) {
        break missingId;
      }

      id = R.id.specTv;
      TextView specTv = ViewBindings.findChildViewById(rootView, id);
      if (specTv == null) {
        break missingId;
      }

      // Reached only when all nine views are found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemGoodsBinding((LinearLayout) rootView, detailTv, goodDescTv, goodIv, goodNameTv,
          goodPriceTv, goodRl, selectIv, selectSpecLl, specTv);
    }
    // Full resource name of the first missing view, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
