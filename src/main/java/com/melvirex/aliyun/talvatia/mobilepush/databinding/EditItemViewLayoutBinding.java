/*
 * Gives typed access to the edit_item_view_layout tree: a LinearLayout root holding an EditText, a
 * CheckBox, two ImageViews, two TextViews and nested LinearLayouts. Both inflate overloads end in
 * bind, which looks up eight children by ID in declaration order and builds the binding only when
 * each one exists. The rootLl field is the root view itself, not a child, so it is never looked up
 * and cannot be reported missing.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class EditItemViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final LinearLayout leftPicLl;

  @NonNull
  public final CheckBox leftTitleNameCb;

  @NonNull
  public final ImageView leftTitleNameIv;

  @NonNull
  public final TextView leftTitleNameTipsTv;

  @NonNull
  public final ImageView rightPicIv;

  /**
   * Holds the same object as rootView, so changes made through either reference act on one view.
   */
  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final TextView titleNameTv;

  @NonNull
  public final LinearLayout topLl;

  /**
   * Private, so the only instances are those bind builds after all lookups succeed.
   */
  private EditItemViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText contentEt,
      @NonNull LinearLayout leftPicLl, @NonNull CheckBox leftTitleNameCb,
      @NonNull ImageView leftTitleNameIv, @NonNull TextView leftTitleNameTipsTv,
      @NonNull ImageView rightPicIv, @NonNull LinearLayout rootLl, @NonNull TextView titleNameTv,
      @NonNull LinearLayout topLl) {
    this.rootView = rootView;
    this.contentEt = contentEt;
    this.leftPicLl = leftPicLl;
    this.leftTitleNameCb = leftTitleNameCb;
    this.leftTitleNameIv = leftTitleNameIv;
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
  public static EditItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView below;
    // otherwise parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.edit_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditItemViewLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.contentEt;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.leftPicLl;
      LinearLayout leftPicLl = ViewBindings.findChildViewById(rootView, id);
      if (leftPicLl == null) {
        break missingId;
      }

      id = R.id.leftTitleNameCb;
      // A view with this ID that is not a CheckBox fails with ClassCastException at this
      // assignment rather than breaking out.
      CheckBox leftTitleNameCb = ViewBindings.findChildViewById(rootView, id);
      if (leftTitleNameCb == null) {
        break missingId;
      }

      id = R.id.leftTitleNameIv;
      ImageView leftTitleNameIv = ViewBindings.findChildViewById(rootView, id);
      if (leftTitleNameIv == null) {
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

      // Taken by cast instead of lookup, because findChildViewById searches below rootView and
      // would not match the root itself. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout rootLl = (LinearLayout) rootView;

      id = R.id.titleNameTv;
      TextView titleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (titleNameTv == null) {
        break missingId;
      }

      // topLl is checked last, so it is reported only when the seven lookups before it succeeded.
      id = R.id.topLl;
      LinearLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      return new EditItemViewLayoutBinding((LinearLayout) rootView, contentEt, leftPicLl,
          leftTitleNameCb, leftTitleNameIv, leftTitleNameTipsTv, rightPicIv, rootLl, titleNameTv,
          topLl);
    }
    // id is not reassigned for rootLl, so it still names the last failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
