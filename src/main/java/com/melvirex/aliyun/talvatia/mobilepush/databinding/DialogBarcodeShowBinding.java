/*
 * Wraps the dialog_barcode_show layout, whose RelativeLayout root holds two ImageViews, two
 * TextViews and two LinearLayouts, and exposes each of them as a final field. The inflate
 * overloads inflate the layout and pass its root to bind, which finds the six children in a fixed
 * order and builds the binding only when every one is present. A missing child stops binding at
 * once with a NullPointerException that carries that child's resource name, so a layout edit that
 * drops or renames an ID fails at bind time, not later at first use.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class DialogBarcodeShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView barIV;

  @NonNull
  public final TextView barTv;

  @NonNull
  public final ImageView bjIv;

  @NonNull
  public final LinearLayout horScreenLL;

  @NonNull
  public final TextView iKnowTv;

  @NonNull
  public final LinearLayout verScreenLL;

  private DialogBarcodeShowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView barIV,
      @NonNull TextView barTv, @NonNull ImageView bjIv, @NonNull LinearLayout horScreenLL,
      @NonNull TextView iKnowTv, @NonNull LinearLayout verScreenLL) {
    this.rootView = rootView;
    this.barIV = barIV;
    this.barTv = barTv;
    this.bjIv = bjIv;
    this.horScreenLL = horScreenLL;
    this.iKnowTv = iKnowTv;
    this.verScreenLL = verScreenLL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBarcodeShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot to a container
    // or dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBarcodeShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true the code below
    // calls addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_barcode_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBarcodeShowBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and stop at the first null. If barIV and barTv resolve but
    // bjIv does not, id is R.id.bjIv when the break fires, so the message reports bjIv and
    // horScreenLL, iKnowTv and verScreenLL are never searched.
    missingId: {
      id = R.id.barIV;
      ImageView barIV = ViewBindings.findChildViewById(rootView, id);
      if (barIV == null) {
        break missingId;
      }

      id = R.id.barTv;
      TextView barTv = ViewBindings.findChildViewById(rootView, id);
      if (barTv == null) {
        break missingId;
      }

      id = R.id.bjIv;
      ImageView bjIv = ViewBindings.findChildViewById(rootView, id);
      if (bjIv == null) {
        break missingId;
      }

      id = R.id.horScreenLL;
      LinearLayout horScreenLL = ViewBindings.findChildViewById(rootView, id);
      if (horScreenLL == null) {
        break missingId;
      }

      id = R.id.iKnowTv;
      TextView iKnowTv = ViewBindings.findChildViewById(rootView, id);
      if (iKnowTv == null) {
        break missingId;
      }

      id = R.id.verScreenLL;
      LinearLayout verScreenLL = ViewBindings.findChildViewById(rootView, id);
      if (verScreenLL == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the root cast throws ClassCastException
      // if the layout's top element is not a RelativeLayout.
      return new DialogBarcodeShowBinding((RelativeLayout) rootView, barIV, barTv, bjIv,
          horScreenLL, iKnowTv, verScreenLL);
    }
    // getResourceName turns the numeric ID into its full package:id/entry form so the exception
    // names the view by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
