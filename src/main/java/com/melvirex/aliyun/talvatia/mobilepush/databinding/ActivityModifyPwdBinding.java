/*
 * Binds the activity_modify_pwd layout: a RelativeLayout root with three EditText fields, two
 * ImageViews and a Button. inflate builds the tree and passes the root to bind, which requires all
 * six children by id. bind throws a NullPointerException naming the first absent one, and
 * otherwise constructs the binding with the root cast to RelativeLayout.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class ActivityModifyPwdBinding implements ViewBinding {
  /**
   * Private root, reachable through getRoot with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is set once in the constructor and is never null afterwards, because bind
   * refuses to construct when any lookup fails.
   */
  @NonNull
  public final EditText newPwdAgainEt;

  @NonNull
  public final ImageView newPwdAgainSeeIv;

  @NonNull
  public final EditText newPwdEt;

  @NonNull
  public final ImageView newPwdSeeIv;

  @NonNull
  public final EditText oldPwdEt;

  @NonNull
  public final Button submitBtn;

  private ActivityModifyPwdBinding(@NonNull RelativeLayout rootView, @NonNull EditText newPwdAgainEt,
      @NonNull ImageView newPwdAgainSeeIv, @NonNull EditText newPwdEt,
      @NonNull ImageView newPwdSeeIv, @NonNull EditText oldPwdEt, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.newPwdAgainEt = newPwdAgainEt;
    this.newPwdAgainSeeIv = newPwdAgainSeeIv;
    this.newPwdEt = newPwdEt;
    this.newPwdSeeIv = newPwdSeeIv;
    this.oldPwdEt = oldPwdEt;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout root for bind. Parent, when
    // given, only supplies layout params until addView attaches it, which needs parent non-null.
    View root = inflater.inflate(R.layout.activity_modify_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPwdBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id as soon as a required view is missing.
    int id;
    // The lookup order newPwdAgainEt, newPwdAgainSeeIv, newPwdEt, newPwdSeeIv, oldPwdEt, submitBtn
    // fixes which id is reported. With both oldPwdEt and submitBtn absent, the message names
    // oldPwdEt.
    missingId: {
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

      id = R.id.oldPwdEt;
      EditText oldPwdEt = ViewBindings.findChildViewById(rootView, id);
      if (oldPwdEt == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the root view is of another class,
      // even after every child was found.
      return new ActivityModifyPwdBinding((RelativeLayout) rootView, newPwdAgainEt,
          newPwdAgainSeeIv, newPwdEt, newPwdSeeIv, oldPwdEt, submitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
