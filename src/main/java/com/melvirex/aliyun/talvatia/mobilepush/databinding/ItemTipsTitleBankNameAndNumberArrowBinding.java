/*
 * Binds the item_tips_title_bank_name_and_number_arrow layout, rooted in a LinearLayout, to a
 * holder with an AutoCompleteTextView, two ImageViews, two TextViews and two LinearLayouts. Both
 * inflate overloads end in bind, which finds the children by ID in a set order. The exception is
 * rootLl, which is the root itself. bind returns a holder with every field set or throws
 * NullPointerException naming the first absent ID.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class ItemTipsTitleBankNameAndNumberArrowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed AutoCompleteTextView, so the view declared under contentEt must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView contentEt;

  @NonNull
  public final ImageView deletIv;

  @NonNull
  public final TextView leftTitleNameTipsTv;

  @NonNull
  public final ImageView rightPicIv;

  /**
   * rootLl and getRoot() return the same LinearLayout object, since bind fills both from the root
   * view.
   */
  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final TextView titleNameTv;

  @NonNull
  public final LinearLayout topLl;

  private ItemTipsTitleBankNameAndNumberArrowBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView contentEt, @NonNull ImageView deletIv,
      @NonNull TextView leftTitleNameTipsTv, @NonNull ImageView rightPicIv,
      @NonNull LinearLayout rootLl, @NonNull TextView titleNameTv, @NonNull LinearLayout topLl) {
    this.rootView = rootView;
    this.contentEt = contentEt;
    this.deletIv = deletIv;
    this.leftTitleNameTipsTv = leftTitleNameTipsTv;
    this.rightPicIv = rightPicIv;
    this.rootLl = rootLl;
    this.titleNameTv = titleNameTv;
    this.topLl = topLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTipsTitleBankNameAndNumberArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTipsTitleBankNameAndNumberArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the parent only supplies layout parameters, and attaching happens
    // below.
    View root = inflater.inflate(R.layout.item_tips_title_bank_name_and_number_arrow, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTipsTitleBankNameAndNumberArrowBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first one missing, id holds its resource ID.
    int id;
    // id is set before each search, so if contentEt and deletIv are found but leftTitleNameTipsTv
    // is not, the exception names leftTitleNameTipsTv and later children are skipped.
    missingId: {
      id = R.id.contentEt;
      AutoCompleteTextView contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.deletIv;
      ImageView deletIv = ViewBindings.findChildViewById(rootView, id);
      if (deletIv == null) {
        break missingId;
      }

      id = R.id.leftTitleNameTipsTv;
      TextView leftTitleNameTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTitleNameTipsTv == null) {
        break missingId;
      }

      id = R.id.rightPicIv;
      ImageView rightPicIv = ViewBindings.findChildViewById(rootView, id);
      if (rightPicIv == null) {
        break missingId;
      }

      // rootLl is not searched by ID. It is the root view cast to LinearLayout, so it can never be
      // absent, and id is left unchanged. If titleNameTv is then missing, id holds
      // R.id.titleNameTv.
      LinearLayout rootLl = (LinearLayout) rootView;

      id = R.id.titleNameTv;
      TextView titleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (titleNameTv == null) {
        break missingId;
      }

      id = R.id.topLl;
      LinearLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      // The root is cast again here; both casts require a LinearLayout root.
      return new ItemTipsTitleBankNameAndNumberArrowBinding((LinearLayout) rootView, contentEt,
          deletIv, leftTitleNameTipsTv, rightPicIv, rootLl, titleNameTv, topLl);
    }
    // Converts the ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
