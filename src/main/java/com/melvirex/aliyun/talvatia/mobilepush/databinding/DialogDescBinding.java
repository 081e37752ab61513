/*
 * Wraps the dialog_desc layout, whose ConstraintLayout root holds two Buttons, an EditText and a
 * TextView, and exposes each as a final field. The inflate overloads inflate the layout and hand
 * the root to bind, which finds the four children in the order btnOk, cancelOk, descEtCode,
 * lengthTv. Binding succeeds only when every child exists; otherwise a NullPointerException names
 * the first ID in that order that could not be found, so callers never get a binding with a null
 * field.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class DialogDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button cancelOk;

  @NonNull
  public final EditText descEtCode;

  @NonNull
  public final TextView lengthTv;

  private DialogDescBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull Button cancelOk, @NonNull EditText descEtCode, @NonNull TextView lengthTv) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.cancelOk = cancelOk;
    this.descEtCode = descEtCode;
    this.lengthTv = lengthTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller decides where the root view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the addView below covers the attaching case, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDescBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before searching, so a break leaves id pointing at the view
    // that was missing. With btnOk present and cancelOk absent, the message names cancelOk and
    // descEtCode and lengthTv are not searched.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cancelOk;
      Button cancelOk = ViewBindings.findChildViewById(rootView, id);
      if (cancelOk == null) {
        break missingId;
      }

      id = R.id.descEtCode;
      // The found view is assigned as an EditText, so the view with ID descEtCode must be an
      // EditText or the assignment throws ClassCastException.
      EditText descEtCode = ViewBindings.findChildViewById(rootView, id);
      if (descEtCode == null) {
        break missingId;
      }

      id = R.id.lengthTv;
      TextView lengthTv = ViewBindings.findChildViewById(rootView, id);
      if (lengthTv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast needs a ConstraintLayout root.
      return new DialogDescBinding((ConstraintLayout) rootView, btnOk, cancelOk, descEtCode,
          lengthTv);
    }
    // getResourceName gives the package:id/entry form of the ID so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
