/*
 * Holds typed references to the views of the activity_reset_pwd layout, so callers reach them
 * without doing their own lookups. Both inflate overloads build the layout under a LinearLayout
 * root and pass it to bind. A caller that already has an inflated root can call bind directly.
 * bind looks up all thirteen child views by id and hands them, with the root, to the private
 * constructor. A binding therefore exists only once every listed view was found, and its final
 * fields keep pointing at the same views for the binding's life.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class ActivityResetPwdBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot with the narrower LinearLayout type so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final ImageView identifyCode;

  /**
   * Typed LinearLayout despite its name: bind assigns the view found under identify_code to this
   * type, so the layout must declare a LinearLayout there or binding fails with a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout identifyCodeButton;

  @NonNull
  public final EditText newPwdAgainEt;

  @NonNull
  public final ImageView newPwdAgainSeeIv;

  @NonNull
  public final EditText newPwdEt;

  @NonNull
  public final ImageView newPwdSeeIv;

  @NonNull
  public final ImageView oldPwdAgainSeeIv;

  @NonNull
  public final EditText oldPwdEt;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final TextView sendSmsTv;

  @NonNull
  public final EditText smsEt;

  @NonNull
  public final Button submitBtn;

  /**
   * Private so instances come only from bind, which has already checked that no argument is null.
   */
  private ActivityResetPwdBinding(@NonNull LinearLayout rootView, @NonNull EditText codeEdit,
      @NonNull ImageView identifyCode, @NonNull LinearLayout identifyCodeButton,
      @NonNull EditText newPwdAgainEt, @NonNull ImageView newPwdAgainSeeIv,
      @NonNull EditText newPwdEt, @NonNull ImageView newPwdSeeIv,
      @NonNull ImageView oldPwdAgainSeeIv, @NonNull EditText oldPwdEt, @NonNull EditText phoneEt,
      @NonNull TextView sendSmsTv, @NonNull EditText smsEt, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.codeEdit = codeEdit;
    this.identifyCode = identifyCode;
    this.identifyCodeButton = identifyCodeButton;
    this.newPwdAgainEt = newPwdAgainEt;
    this.newPwdAgainSeeIv = newPwdAgainSeeIv;
    this.newPwdEt = newPwdEt;
    this.newPwdSeeIv = newPwdSeeIv;
    this.oldPwdAgainSeeIv = oldPwdAgainSeeIv;
    this.oldPwdEt = oldPwdEt;
    this.phoneEt = phoneEt;
    this.sendSmsTv = sendSmsTv;
    this.smsEt = smsEt;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container until it is added somewhere.
   */
  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater build the root's layout parameters from
    // the parent's type without attaching it; addView then attaches it, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_reset_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was not
    // found; lookups run in field order and only the first missing one is reported. For example,
    // with code_edit present and identify_code absent, the second check breaks and the exception
    // names identify_code.
    missingId: {
      id = R.id.code_edit;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.identify_code;
      ImageView identifyCode = ViewBindings.findChildViewById(rootView, id);
      if (identifyCode == null) {
        break missingId;
      }

      id = R.id.identify_code_button;
      LinearLayout identifyCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (identifyCodeButton == null) {
        break missingId;
      }

      id = R.id.newPwdAgainEt;
      EditText newPwdAgainEt = ViewBindings.findChildViewById(rootView, id);
      if (newPwdAgainEt == null) {
        break missingId;
      }

      id = R.id.newPwdAgainSeeIv;
      ImageView newPwdAgainSeeIv = ViewBindings.findChildViewById(rootView, id);
      if (newPwdAgainSeeIv == null) {
        break missingId;
      }

      id = R.id.newPwdEt;
      EditText newPwdEt = ViewBindings.findChildViewById(rootView, id);
      if (newPwdEt == null) {
        break missingId;
      }

      id = R.id.newPwdSeeIv;
      ImageView newPwdSeeIv = ViewBindings.findChildViewById(rootView, id);
      if (newPwdSeeIv == null) {
        break missingId;
      }

      id = R.id.oldPwdAgainSeeIv;
      ImageView oldPwdAgainSeeIv = ViewBindings.findChildViewById(rootView, id);
      if (oldPwdAgainSeeIv == null) {
        break missingId;
      }

      id = R.id.oldPwdEt;
      EditText oldPwdEt = ViewBindings.findChildViewById(rootView, id);
      if (oldPwdEt == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.sendSmsTv;
      TextView sendSmsTv = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsTv == null) {
        break missingId;
      }

      id = R.id.smsEt;
      EditText smsEt = ViewBindings.findChildViewById(rootView, id);
      if (smsEt == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here even when all children were found.
      return new ActivityResetPwdBinding((LinearLayout) rootView, codeEdit, identifyCode,
          identifyCodeButton, newPwdAgainEt, newPwdAgainSeeIv, newPwdEt, newPwdSeeIv,
          oldPwdAgainSeeIv, oldPwdEt, phoneEt, sendSmsTv, smsEt, submitBtn);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package-qualified resource name for the message, and the failure is thrown instead of
    // returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
