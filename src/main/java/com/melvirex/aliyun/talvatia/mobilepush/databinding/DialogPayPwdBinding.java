/*
 * Gives typed access to the seventeen child views of the dialog_pay_pwd layout, whose root is a
 * RelativeLayout: three LinearLayout containers, one ImageView, one EditText and twelve TextViews.
 * Callers inflate through either inflate overload or pass an existing tree to bind, and both paths
 * end in bind. bind looks up every id in field order and stops at the first missing one. Only a
 * tree holding all seventeen views yields a binding, and its field references stay fixed.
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

public final class DialogPayPwdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout amountLl;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final TextView fiveTv;

  @NonNull
  public final TextView fkfsTipsTv;

  @NonNull
  public final TextView fourTv;

  /**
   * The one editable view in this binding; its type is enforced at lookup, so a plain TextView
   * under this id fails in bind with ClassCastException.
   */
  @NonNull
  public final EditText inputEt;

  @NonNull
  public final LinearLayout inputLl;

  @NonNull
  public final TextView oneTv;

  @NonNull
  public final LinearLayout qbLl;

  @NonNull
  public final TextView rightPayTv;

  @NonNull
  public final TextView sixTv;

  @NonNull
  public final TextView threeTv;

  @NonNull
  public final TextView twoTv;

  @NonNull
  public final TextView waTipsTv;

  @NonNull
  public final TextView walletNameTv;

  /**
   * Private constructor: bind is the only caller and passes every view after its null check, so no
   * field is ever null.
   */
  private DialogPayPwdBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout amountLl,
      @NonNull TextView amountTv, @NonNull ImageView closeImageView, @NonNull TextView errorTv,
      @NonNull TextView fiveTv, @NonNull TextView fkfsTipsTv, @NonNull TextView fourTv,
      @NonNull EditText inputEt, @NonNull LinearLayout inputLl, @NonNull TextView oneTv,
      @NonNull LinearLayout qbLl, @NonNull TextView rightPayTv, @NonNull TextView sixTv,
      @NonNull TextView threeTv, @NonNull TextView twoTv, @NonNull TextView waTipsTv,
      @NonNull TextView walletNameTv) {
    this.rootView = rootView;
    this.amountLl = amountLl;
    this.amountTv = amountTv;
    this.closeImageView = closeImageView;
    this.errorTv = errorTv;
    this.fiveTv = fiveTv;
    this.fkfsTipsTv = fkfsTipsTv;
    this.fourTv = fourTv;
    this.inputEt = inputEt;
    this.inputLl = inputLl;
    this.oneTv = oneTv;
    this.qbLl = qbLl;
    this.rightPayTv = rightPayTv;
    this.sixTv = sixTv;
    this.threeTv = threeTv;
    this.twoTv = twoTv;
    this.waTipsTv = waTipsTv;
    this.walletNameTv = walletNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives false and uses parent only for layout parameters; the explicit addView
   * then attaches when asked, and a null parent with attachToParent true throws
   * NullPointerException there.
   */
  @NonNull
  public static DialogPayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pay_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the same order as the constructor parameters, so the value left in id always
   * names only the first missing view in that order; after that view is added, a rerun can still
   * report the next absent one.
   */
  @NonNull
  public static DialogPayPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.amountLl;
      LinearLayout amountLl = ViewBindings.findChildViewById(rootView, id);
      if (amountLl == null) {
        break missingId;
      }

      id = R.id.amountTv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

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

      id = R.id.fkfsTipsTv;
      TextView fkfsTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (fkfsTipsTv == null) {
        break missingId;
      }

      id = R.id.fourTv;
      TextView fourTv = ViewBindings.findChildViewById(rootView, id);
      if (fourTv == null) {
        break missingId;
      }

      // If the layout puts a plain TextView under this id, the assignment to EditText throws
      // ClassCastException rather than the missing-view exception.
      id = R.id.inputEt;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.inputLl;
      LinearLayout inputLl = ViewBindings.findChildViewById(rootView, id);
      if (inputLl == null) {
        break missingId;
      }

      id = R.id.oneTv;
      TextView oneTv = ViewBindings.findChildViewById(rootView, id);
      if (oneTv == null) {
        break missingId;
      }

      id = R.id.qbLl;
      LinearLayout qbLl = ViewBindings.findChildViewById(rootView, id);
      if (qbLl == null) {
        break missingId;
      }

      id = R.id.rightPayTv;
      TextView rightPayTv = ViewBindings.findChildViewById(rootView, id);
      if (rightPayTv == null) {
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

      id = R.id.walletNameTv;
      TextView walletNameTv = ViewBindings.findChildViewById(rootView, id);
      if (walletNameTv == null) {
        break missingId;
      }

      // All seventeen lookups have succeeded by this point; the RelativeLayout cast is the last
      // check and throws ClassCastException for any other root type.
      return new DialogPayPwdBinding((RelativeLayout) rootView, amountLl, amountTv, closeImageView,
          errorTv, fiveTv, fkfsTipsTv, fourTv, inputEt, inputLl, oneTv, qbLl, rightPayTv, sixTv,
          threeTv, twoTv, waTipsTv, walletNameTv);
    }
    // id here is the one whose lookup returned null: a layout lacking only walletNameTv passes
    // sixteen checks and is reported as missing walletNameTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
