/*
 * Binds the dialog_input_pwd layout, whose root is a RelativeLayout, to typed references for
 * eleven named views: one ImageView, one EditText, one LinearLayout container and eight TextViews.
 * inflate builds the tree and hands its root to bind. bind checks the required IDs one after
 * another and constructs the binding only when all eleven resolve; otherwise it throws, naming the
 * first ID not found. Apart from these view references, the object keeps no state.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class DialogInputPwdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final TextView fiveTv;

  @NonNull
  public final TextView fourTv;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final LinearLayout inputLl;

  @NonNull
  public final TextView oneTv;

  @NonNull
  public final TextView sixTv;

  @NonNull
  public final TextView threeTv;

  @NonNull
  public final TextView twoTv;

  @NonNull
  public final TextView waTipsTv;

  /**
   * Private: instances only come from bind, which has already confirmed that every argument is
   * non-null. This is what lets the public fields be marked NonNull.
   */
  private DialogInputPwdBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImageView, @NonNull TextView errorTv, @NonNull TextView fiveTv,
      @NonNull TextView fourTv, @NonNull EditText inputEt, @NonNull LinearLayout inputLl,
      @NonNull TextView oneTv, @NonNull TextView sixTv, @NonNull TextView threeTv,
      @NonNull TextView twoTv, @NonNull TextView waTipsTv) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.errorTv = errorTv;
    this.fiveTv = fiveTv;
    this.fourTv = fourTv;
    this.inputEt = inputEt;
    this.inputLl = inputLl;
    this.oneTv = oneTv;
    this.sixTv = sixTv;
    this.threeTv = threeTv;
    this.twoTv = twoTv;
    this.waTipsTv = waTipsTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when attaching. With true, LayoutInflater would return
    // the parent rather than the inflated root, and bind would cast and search the wrong view.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_input_pwd, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputPwdBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out with its ID to report it as missing.
    int id;
    missingId: {
      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.errorTv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.fiveTv;
      TextView fiveTv = ViewBindings.findChildViewById(rootView, id);
      if (fiveTv == null) {
        break missingId;
      }

      id = R.id.fourTv;
      TextView fourTv = ViewBindings.findChildViewById(rootView, id);
      if (fourTv == null) {
        break missingId;
      }

      id = R.id.inputEt;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.inputLl;
      // The generic lookup casts its result to the declared type on assignment. A view that has
      // this ID but is not a LinearLayout therefore fails with ClassCastException, not with the
      // missing-ID error.
      LinearLayout inputLl = ViewBindings.findChildViewById(rootView, id);
      if (inputLl == null) {
        break missingId;
      }

      id = R.id.oneTv;
      TextView oneTv = ViewBindings.findChildViewById(rootView, id);
      if (oneTv == null) {
        break missingId;
      }

      id = R.id.sixTv;
      TextView sixTv = ViewBindings.findChildViewById(rootView, id);
      if (sixTv == null) {
        break missingId;
      }

      id = R.id.threeTv;
      TextView threeTv = ViewBindings.findChildViewById(rootView, id);
      if (threeTv == null) {
        break missingId;
      }

      id = R.id.twoTv;
      TextView twoTv = ViewBindings.findChildViewById(rootView, id);
      if (twoTv == null) {
        break missingId;
      }

      id = R.id.waTipsTv;
      TextView waTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (waTipsTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. A root of any other type
      // throws ClassCastException here, even when all eleven children were found.
      return new DialogInputPwdBinding((RelativeLayout) rootView, closeImageView, errorTv, fiveTv,
          fourTv, inputEt, inputLl, oneTv, sixTv, threeTv, twoTv, waTipsTv);
    }
    // Example: if errorTv and sixTv are both absent, closeImageView passes and the errorTv lookup
    // fails first. id then holds R.id.errorTv, and only that name appears in the message. sixTv is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
