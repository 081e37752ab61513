/*
 * Gives typed access to the views of the dialog_smscode_login layout: a Button, an EditText, an
 * ImageView and three TextViews under a ConstraintLayout root. bind resolves them in the order
 * btnOk, etInputSmsCode, ivCancel, sendSmsTv, tvPhoneNum, tvSmsCode and hands them to the private
 * constructor. Both inflate overloads finish by calling bind. Only view references are stored;
 * reading typed input or changing any text is left to callers.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class DialogSmscodeLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  /**
   * Holds the live widget, so the entered text has to be read from it at the moment it is needed;
   * nothing is captured when the binding is built.
   */
  @NonNull
  public final EditText etInputSmsCode;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView sendSmsTv;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvSmsCode;

  private DialogSmscodeLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull EditText etInputSmsCode, @NonNull ImageView ivCancel, @NonNull TextView sendSmsTv,
      @NonNull TextView tvPhoneNum, @NonNull TextView tvSmsCode) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etInputSmsCode = etInputSmsCode;
    this.ivCancel = ivCancel;
    this.sendSmsTv = sendSmsTv;
    this.tvPhoneNum = tvPhoneNum;
    this.tvSmsCode = tvSmsCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSmscodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmscodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, while the parent still shapes its
    // layout params.
    View root = inflater.inflate(R.layout.dialog_smscode_login, parent, false);
    // Manual attach; a null parent with a true flag throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmscodeLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // A failed lookup breaks out with id set to that view's id, so later lookups are skipped.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.etInputSmsCode;
      EditText etInputSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputSmsCode == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.sendSmsTv;
      TextView sendSmsTv = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsTv == null) {
        break missingId;
      }

      id = R.id.tvPhoneNum;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tvSmsCode;
      TextView tvSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCode == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the bound view is not a ConstraintLayout,
      // even if all six children were found.
      return new DialogSmscodeLoginBinding((ConstraintLayout) rootView, btnOk, etInputSmsCode,
          ivCancel, sendSmsTv, tvPhoneNum, tvSmsCode);
    }
    // Example: if btnOk and etInputSmsCode exist but ivCancel does not, the message names the
    // ivCancel resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
