/*
 * Binds the activity_invoice_set layout. inflate builds the tree and hands its root to bind, which
 * looks up the kpCb check box and the kpSetLl container in that order. It returns a binding
 * holding both, or throws naming the first ID it could not find.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class ActivityInvoiceSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox kpCb;

  @NonNull
  public final LinearLayout kpSetLl;

  private ActivityInvoiceSetBinding(@NonNull LinearLayout rootView, @NonNull CheckBox kpCb,
      @NonNull LinearLayout kpSetLl) {
    this.rootView = rootView;
    this.kpCb = kpCb;
    this.kpSetLl = kpSetLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root. attachToParent true needs a non-null
    // parent for the addView call below.
    View root = inflater.inflate(R.layout.activity_invoice_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceSetBinding bind(@NonNull View rootView) {
    int id;
    // Same single-exit pattern: id holds the ID being looked up, so a break leaves it on the view
    // that was missing.
    missingId: {
      id = R.id.kpCb;
      CheckBox kpCb = ViewBindings.findChildViewById(rootView, id);
      if (kpCb == null) {
        break missingId;
      }

      id = R.id.kpSetLl;
      LinearLayout kpSetLl = ViewBindings.findChildViewById(rootView, id);
      if (kpSetLl == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityInvoiceSetBinding((LinearLayout) rootView, kpCb, kpSetLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
