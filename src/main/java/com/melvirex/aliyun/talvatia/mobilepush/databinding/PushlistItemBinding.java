/*
 * Holds typed references to the pushlist_item layout's LinearLayout root and its five child views,
 * so a row can be filled in without repeated lookups. Either inflate overload builds the tree from
 * that layout and passes it to bind. Callers can also call bind directly on a tree they inflated
 * themselves. bind throws if any required child is absent, so all public fields are non-null once
 * an instance exists.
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

public final class PushlistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView payAmt;

  @NonNull
  public final TextView payDate;

  @NonNull
  public final TextView payType;

  @NonNull
  public final LinearLayout toDetail;

  @NonNull
  public final ImageView typeColor;

  private PushlistItemBinding(@NonNull LinearLayout rootView, @NonNull TextView payAmt,
      @NonNull TextView payDate, @NonNull TextView payType, @NonNull LinearLayout toDetail,
      @NonNull ImageView typeColor) {
    this.rootView = rootView;
    this.payAmt = payAmt;
    this.payDate = payDate;
    this.payType = payType;
    this.toDetail = toDetail;
    this.typeColor = typeColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to take layout parameters from, and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only to supply layout parameters. Attachment happens through
    // the explicit addView below, so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.pushlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushlistItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found. For example, if pay_amt and pay_date resolve but pay_type does not, the message names
    // pay_type.
    missingId: {
      id = R.id.pay_amt;
      TextView payAmt = ViewBindings.findChildViewById(rootView, id);
      if (payAmt == null) {
        break missingId;
      }

      id = R.id.pay_date;
      TextView payDate = ViewBindings.findChildViewById(rootView, id);
      if (payDate == null) {
        break missingId;
      }

      id = R.id.pay_type;
      TextView payType = ViewBindings.findChildViewById(rootView, id);
      if (payType == null) {
        break missingId;
      }

      id = R.id.to_detail;
      LinearLayout toDetail = ViewBindings.findChildViewById(rootView, id);
      if (toDetail == null) {
        break missingId;
      }

      id = R.id.type_color;
      ImageView typeColor = ViewBindings.findChildViewById(rootView, id);
      if (typeColor == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout.
      return new PushlistItemBinding((LinearLayout) rootView, payAmt, payDate, payType, toDetail,
          typeColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
