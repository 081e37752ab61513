/*
 * Binds the dialog_special_merchant_service_agreement layout: a ConstraintLayout root with one
 * ImageView and four TextViews, found by id and stored in final fields. Both inflate overloads end
 * in bind, which checks ivSpeciallyHomeAgreement, tvAgreementContent, tvAgreementNoOk,
 * tvAgreementOk and tvAgreementTag in that order. The first one missing aborts with a
 * NullPointerException naming it. The binding holds references only, so listeners and texts must
 * be set by the caller through the public fields.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class DialogSpecialMerchantServiceAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSpeciallyHomeAgreement;

  @NonNull
  public final TextView tvAgreementContent;

  @NonNull
  public final TextView tvAgreementNoOk;

  @NonNull
  public final TextView tvAgreementOk;

  @NonNull
  public final TextView tvAgreementTag;

  /**
   * Private, so a binding exists only after bind has found all five children; fields are never
   * reassigned afterwards.
   */
  private DialogSpecialMerchantServiceAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSpeciallyHomeAgreement, @NonNull TextView tvAgreementContent,
      @NonNull TextView tvAgreementNoOk, @NonNull TextView tvAgreementOk,
      @NonNull TextView tvAgreementTag) {
    this.rootView = rootView;
    this.ivSpeciallyHomeAgreement = ivSpeciallyHomeAgreement;
    this.tvAgreementContent = tvAgreementContent;
    this.tvAgreementNoOk = tvAgreementNoOk;
    this.tvAgreementOk = tvAgreementOk;
    this.tvAgreementTag = tvAgreementTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpecialMerchantServiceAgreementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecialMerchantServiceAgreementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the returned view is the layout root and the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_special_merchant_service_agreement, parent, false);
    // Attaching manually; with a null parent and a true flag, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpecialMerchantServiceAgreementBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Checked first, so when several children are missing the message names
      // ivSpeciallyHomeAgreement.
      id = R.id.ivSpeciallyHomeAgreement;
      ImageView ivSpeciallyHomeAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeciallyHomeAgreement == null) {
        break missingId;
      }

      id = R.id.tvAgreementContent;
      TextView tvAgreementContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementContent == null) {
        break missingId;
      }

      id = R.id.tvAgreementNoOk;
      TextView tvAgreementNoOk = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementNoOk == null) {
        break missingId;
      }

      id = R.id.tvAgreementOk;
      TextView tvAgreementOk = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementOk == null) {
        break missingId;
      }

      id = R.id.tvAgreementTag;
      TextView tvAgreementTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementTag == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new DialogSpecialMerchantServiceAgreementBinding((ConstraintLayout) rootView,
          ivSpeciallyHomeAgreement, tvAgreementContent, tvAgreementNoOk, tvAgreementOk,
          tvAgreementTag);
    }
    // Example: if the first three views are found but tvAgreementOk is not, id holds that view's
    // id and the message ends with its package:id/tvAgreementOk name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
