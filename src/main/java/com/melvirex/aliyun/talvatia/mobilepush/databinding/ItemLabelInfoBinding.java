/*
 * Wraps the item_label_info layout: inflate builds the view tree and calls bind, which finds two
 * required children, a TextView and an EditText, and stores them with the LinearLayout root in
 * final fields.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class ItemLabelInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final EditText goodsValueTv;

  private ItemLabelInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView goodsNameTv,
      @NonNull EditText goodsValueTv) {
    this.rootView = rootView;
    this.goodsNameTv = goodsNameTv;
    this.goodsValueTv = goodsValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root and parent only lends it layout
    // params.
    View root = inflater.inflate(R.layout.item_label_info, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // goodsNameTv is checked first, so if both children are missing the exception names
      // goodsNameTv.
      id = R.id.goodsNameTv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.goodsValueTv;
      // The view found for this id is cast to EditText; a plain TextView with this id throws
      // ClassCastException instead of being reported as missing.
      EditText goodsValueTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsValueTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ItemLabelInfoBinding((LinearLayout) rootView, goodsNameTv, goodsValueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
