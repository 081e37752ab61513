/*
 * Holds typed references to the views of the dialog_pick_text layout, so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind. bind resolves twenty-three child
 * views by id in a fixed order and passes them, with the root cast to LinearLayout, to the private
 * constructor. Every reference is final and set once, so a binding stays tied to the one view tree
 * it was built from, and a fresh tree needs a fresh bind call. If any child is absent, no binding
 * is built and a NullPointerException names the first missing id.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class DialogPickTextBinding implements ViewBinding {
  /**
   * Outermost view of the layout, kept private and exposed only through getRoot; every public
   * field below refers to a view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amtSelectTv;

  @NonNull
  public final TextView amtTv;

  @NonNull
  public final LinearLayout biaoZAmtLl;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final LinearLayout danXAmtLl;

  @NonNull
  public final LinearLayout danXLl;

  @NonNull
  public final LinearLayout dateLl;

  @NonNull
  public final LinearLayout duoXAmtLl;

  @NonNull
  public final LinearLayout duoXLl;

  @NonNull
  public final LinearLayout guDAmtLl;

  @NonNull
  public final TextView jcSelectTv;

  @NonNull
  public final TextView jcTv;

  @NonNull
  public final LinearLayout jichuLl;

  @NonNull
  public final LinearLayout jineLl;

  @NonNull
  public final LinearLayout monthLl;

  @NonNull
  public final LinearLayout riLl;

  @NonNull
  public final LinearLayout riqLl;

  @NonNull
  public final LinearLayout selectAmtLl;

  @NonNull
  public final LinearLayout selectBaseLl;

  @NonNull
  public final LinearLayout selectLl;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final LinearLayout wenBLl;

  @NonNull
  public final LinearLayout yearLl;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor just stores them without further checks.
   */
  private DialogPickTextBinding(@NonNull LinearLayout rootView, @NonNull TextView amtSelectTv,
      @NonNull TextView amtTv, @NonNull LinearLayout biaoZAmtLl, @NonNull ImageView closeImageView,
      @NonNull LinearLayout danXAmtLl, @NonNull LinearLayout danXLl, @NonNull LinearLayout dateLl,
      @NonNull LinearLayout duoXAmtLl, @NonNull LinearLayout duoXLl,
      @NonNull LinearLayout guDAmtLl, @NonNull TextView jcSelectTv, @NonNull TextView jcTv,
      @NonNull LinearLayout jichuLl, @NonNull LinearLayout jineLl, @NonNull LinearLayout monthLl,
      @NonNull LinearLayout riLl, @NonNull LinearLayout riqLl, @NonNull LinearLayout selectAmtLl,
      @NonNull LinearLayout selectBaseLl, @NonNull LinearLayout selectLl,
      @NonNull TextView titleTV, @NonNull LinearLayout wenBLl, @NonNull LinearLayout yearLl) {
    this.rootView = rootView;
    this.amtSelectTv = amtSelectTv;
    this.amtTv = amtTv;
    this.biaoZAmtLl = biaoZAmtLl;
    this.closeImageView = closeImageView;
    this.danXAmtLl = danXAmtLl;
    this.danXLl = danXLl;
    this.dateLl = dateLl;
    this.duoXAmtLl = duoXAmtLl;
    this.duoXLl = duoXLl;
    this.guDAmtLl = guDAmtLl;
    this.jcSelectTv = jcSelectTv;
    this.jcTv = jcTv;
    this.jichuLl = jichuLl;
    this.jineLl = jineLl;
    this.monthLl = monthLl;
    this.riLl = riLl;
    this.riqLl = riqLl;
    this.selectAmtLl = selectAmtLl;
    this.selectBaseLl = selectBaseLl;
    this.selectLl = selectLl;
    this.titleTV = titleTV;
    this.wenBLl = wenBLl;
    this.yearLl = yearLl;
  }

  /**
   * Returns the same view that was passed to bind, typed as LinearLayout instead of the
   * interface's View so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the view is inflated detached and the caller attaches it;
   * with no parent, the root's layout attributes from the XML have no parent to build layout
   * params for.
   */
  @NonNull
  public static DialogPickTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false, even when the caller asks to attach: the parent is used only to
    // build matching layout params, and the call returns the layout root rather than the parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.dialog_pick_text, parent, false);
    // Attaching by hand after inflation; parent must be non-null on this path or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The labelled block gives every failed lookup one shared exit: breaking out skips the return,
    // and id still holds the value that failed, ready for the message below.
    missingId: {
      id = R.id.amtSelectTv;
      // Lookups search beneath rootView; a view with a matching id but a different class is not
      // returned as null but fails with ClassCastException at this typed assignment.
      TextView amtSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (amtSelectTv == null) {
        break missingId;
      }

      // The order of these checks only decides which id is reported when several are missing; when
      // all are present the result is the same whatever the order.
      id = R.id.amtTv;
      TextView amtTv = ViewBindings.findChildViewById(rootView, id);
      if (amtTv == null) {
        break missingId;
      }

      id = R.id.biaoZAmtLl;
      LinearLayout biaoZAmtLl = ViewBindings.findChildViewById(rootView, id);
      if (biaoZAmtLl == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.danXAmtLl;
      LinearLayout danXAmtLl = ViewBindings.findChildViewById(rootView, id);
      if (danXAmtLl == null) {
        break missingId;
      }

      id = R.id.danXLl;
      LinearLayout danXLl = ViewBindings.findChildViewById(rootView, id);
      if (danXLl == null) {
        break missingId;
      }

      id = R.id.dateLl;
      LinearLayout dateLl = ViewBindings.findChildViewById(rootView, id);
      if (dateLl == null) {
        break missingId;
      }

      id = R.id.duoXAmtLl;
      LinearLayout duoXAmtLl = ViewBindings.findChildViewById(rootView, id);
      if (duoXAmtLl == null) {
        break missingId;
      }

      id = R.id.duoXLl;
      LinearLayout duoXLl = ViewBindings.findChildViewById(rootView, id);
      if (duoXLl == null) {
        break missingId;
      }

      id = R.id.guDAmtLl;
      LinearLayout guDAmtLl = ViewBindings.findChildViewById(rootView, id);
      if (guDAmtLl == null) {
        break missingId;
      }

      id = R.id.jcSelectTv;
      TextView jcSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (jcSelectTv == null) {
        break missingId;
      }

      id = R.id.jcTv;
      TextView jcTv = ViewBindings.findChildViewById(rootView, id);
      if (jcTv == null) {
        break missingId;
      }

      id = R.id.jichuLl;
      LinearLayout jichuLl = ViewBindings.findChildViewById(rootView, id);
      if (jichuLl == null) {
        break missingId;
      }

      id = R.id.jineLl;
      LinearLayout jineLl = ViewBindings.findChildViewById(rootView, id);
      if (jineLl == null) {
        break missingId;
      }

      id = R.id.monthLl;
      LinearLayout monthLl = ViewBindings.findChildViewById(rootView, id);
      if (monthLl == null) {
        break missingId;
      }

      id = R.id.riLl;
      LinearLayout riLl = ViewBindings.findChildViewById(rootView, id);
      if (riLl == null) {
        break missingId;
      }

      id = R.id.riqLl;
      LinearLayout riqLl = ViewBindings.findChildViewById(rootView, id);
      if (riqLl == null) {
        break missingId;
      }

      id = R.id.selectAmtLl;
      LinearLayout selectAmtLl = ViewBindings.findChildViewById(rootView, id);
      if (selectAmtLl == null) {
        break missingId;
      }

      id = R.id.selectBaseLl;
      LinearLayout selectBaseLl = ViewBindings.findChildViewById(rootView, id);
      if (selectBaseLl == null) {
        break missingId;
      }

      id = R.id.selectLl;
      LinearLayout selectLl = ViewBindings.findChildViewById(rootView, id);
      if (selectLl == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.wenBLl;
      LinearLayout wenBLl = ViewBindings.findChildViewById(rootView, id);
      if (wenBLl == null) {
        break missingId;
      }

      id = R.id.yearLl;
      LinearLayout yearLl = ViewBindings.findChildViewById(rootView, id);
      if (yearLl == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; binding some other view that happens
      // to contain all these ids passes every lookup and then throws ClassCastException here.
      return new DialogPickTextBinding((LinearLayout) rootView, amtSelectTv, amtTv, biaoZAmtLl,
          closeImageView, danXAmtLl, danXLl, dateLl, duoXAmtLl, duoXLl, guDAmtLl, jcSelectTv, jcTv,
          jichuLl, jineLl, monthLl, riLl, riqLl, selectAmtLl, selectBaseLl, selectLl, titleTV,
          wenBLl, yearLl);
    }
    // Example: if amtSelectTv and amtTv are found but biaoZAmtLl is not, id still holds the
    // biaoZAmtLl id here, and the message ends with its full resource name in
    // package:id/biaoZAmtLl form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
