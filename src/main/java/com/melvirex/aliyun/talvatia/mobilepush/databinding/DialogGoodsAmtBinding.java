/*
 * Wraps the dialog_goods_amt layout, whose LinearLayout root holds fifteen required views:
 * fourteen TextViews and one ImageView, each exposed as a final field. The inflate overloads
 * inflate the layout and call bind, which finds the views in a fixed order: amtTv, cancelTV,
 * confirmTV, numTv0 to numTv9, numTvDelete and titleTV. The binding is built only if every lookup
 * returns a view; the first failed lookup throws a NullPointerException naming that ID. The ten
 * numTv fields are separate, each with its own ID, so any code that handles the digit keys
 * together has to gather them itself.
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

public final class DialogGoodsAmtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * amtTv is the first view that bind looks up, so a layout missing several IDs reports amtTv if
   * it is among them.
   */
  @NonNull
  public final TextView amtTv;

  @NonNull
  public final TextView cancelTV;

  @NonNull
  public final TextView confirmTV;

  /**
   * numTv0 to numTv9 are ten separate TextView fields, not an array, so code that maps a digit to
   * its view must pick the field by hand.
   */
  @NonNull
  public final TextView numTv0;

  @NonNull
  public final TextView numTv1;

  @NonNull
  public final TextView numTv2;

  @NonNull
  public final TextView numTv3;

  @NonNull
  public final TextView numTv4;

  @NonNull
  public final TextView numTv5;

  @NonNull
  public final TextView numTv6;

  @NonNull
  public final TextView numTv7;

  @NonNull
  public final TextView numTv8;

  @NonNull
  public final TextView numTv9;

  /**
   * Unlike the ten digit fields this one is an ImageView, so the view with ID numTvDelete must be
   * an ImageView or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView numTvDelete;

  /**
   * titleTV is looked up last, so it is checked only after the other fourteen views are found.
   */
  @NonNull
  public final TextView titleTV;

  private DialogGoodsAmtBinding(@NonNull LinearLayout rootView, @NonNull TextView amtTv,
      @NonNull TextView cancelTV, @NonNull TextView confirmTV, @NonNull TextView numTv0,
      @NonNull TextView numTv1, @NonNull TextView numTv2, @NonNull TextView numTv3,
      @NonNull TextView numTv4, @NonNull TextView numTv5, @NonNull TextView numTv6,
      @NonNull TextView numTv7, @NonNull TextView numTv8, @NonNull TextView numTv9,
      @NonNull ImageView numTvDelete, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.amtTv = amtTv;
    this.cancelTV = cancelTV;
    this.confirmTV = confirmTV;
    this.numTv0 = numTv0;
    this.numTv1 = numTv1;
    this.numTv2 = numTv2;
    this.numTv3 = numTv3;
    this.numTv4 = numTv4;
    this.numTv5 = numTv5;
    this.numTv6 = numTv6;
    this.numTv7 = numTv7;
    this.numTv8 = numTv8;
    this.numTv9 = numTv9;
    this.numTvDelete = numTvDelete;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsAmtBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, leaving the caller to place the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsAmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a true attachToParent leads to addView on parent below, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_goods_amt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsAmtBinding bind(@NonNull View rootView) {
    int id;
    // Each step saves its ID in id before searching, so a break leaves the missing view's ID
    // there. If amtTv, the two buttons and numTv0 to numTv4 resolve but numTv5 does not, id holds
    // R.id.numTv5, that ID is reported, and numTv6 to titleTV are never searched.
    missingId: {
      id = R.id.amtTv;
      TextView amtTv = ViewBindings.findChildViewById(rootView, id);
      if (amtTv == null) {
        break missingId;
      }

      id = R.id.cancelTV;
      TextView cancelTV = ViewBindings.findChildViewById(rootView, id);
      if (cancelTV == null) {
        break missingId;
      }

      id = R.id.confirmTV;
      TextView confirmTV = ViewBindings.findChildViewById(rootView, id);
      if (confirmTV == null) {
        break missingId;
      }

      id = R.id.numTv0;
      TextView numTv0 = ViewBindings.findChildViewById(rootView, id);
      if (numTv0 == null) {
        break missingId;
      }

      id = R.id.numTv1;
      TextView numTv1 = ViewBindings.findChildViewById(rootView, id);
      if (numTv1 == null) {
        break missingId;
      }

      id = R.id.numTv2;
      TextView numTv2 = ViewBindings.findChildViewById(rootView, id);
      if (numTv2 == null) {
        break missingId;
      }

      id = R.id.numTv3;
      TextView numTv3 = ViewBindings.findChildViewById(rootView, id);
      if (numTv3 == null) {
        break missingId;
      }

      id = R.id.numTv4;
      TextView numTv4 = ViewBindings.findChildViewById(rootView, id);
      if (numTv4 == null) {
        break missingId;
      }

      id = R.id.numTv5;
      TextView numTv5 = ViewBindings.findChildViewById(rootView, id);
      if (numTv5 == null) {
        break missingId;
      }

      id = R.id.numTv6;
      TextView numTv6 = ViewBindings.findChildViewById(rootView, id);
      if (numTv6 == null) {
        break missingId;
      }

      id = R.id.numTv7;
      TextView numTv7 = ViewBindings.findChildViewById(rootView, id);
      if (numTv7 == null) {
        break missingId;
      }

      id = R.id.numTv8;
      TextView numTv8 = ViewBindings.findChildViewById(rootView, id);
      if (numTv8 == null) {
        break missingId;
      }

      id = R.id.numTv9;
      TextView numTv9 = ViewBindings.findChildViewById(rootView, id);
      if (numTv9 == null) {
        break missingId;
      }

      id = R.id.numTvDelete;
      ImageView numTvDelete = ViewBindings.findChildViewById(rootView, id);
      if (numTvDelete == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the arguments follow the constructor's
      // order, and the root cast requires a LinearLayout.
      return new DialogGoodsAmtBinding((LinearLayout) rootView, amtTv, cancelTV, confirmTV, numTv0,
          numTv1, numTv2, numTv3, numTv4, numTv5, numTv6, numTv7, numTv8, numTv9, numTvDelete,
          titleTV);
    }
    // getResourceName turns the failed ID into package:id/entry form so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
