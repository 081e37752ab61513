/*
 * Binds the item_shoukd layout, rooted in a LinearLayout, to a holder exposing one nested
 * LinearLayout and ten TextViews as public final fields. A holder is made only through bind,
 * reached from the inflate overloads or called directly with an inflated view. bind checks the
 * children in a fixed order and stops at the first absent one. Every field is set once in the
 * private constructor, so any holder that exists has all eleven references non-null.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

/**
 * The constructor is private, so instances come only from bind; each one holds references into a
 * single inflated view tree and stays tied to it.
 */
public final class ItemShoukdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is typed LinearLayout, so the view under amtLl must be a LinearLayout; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout amtLl;

  @NonNull
  public final TextView bishuTv;

  @NonNull
  public final TextView createTv;

  @NonNull
  public final TextView mangerTv;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView termTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView valiateTv;

  @NonNull
  public final TextView yuanTv;

  @NonNull
  public final TextView yulanTv;

  private ItemShoukdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout amtLl,
      @NonNull TextView bishuTv, @NonNull TextView createTv, @NonNull TextView mangerTv,
      @NonNull TextView shareTv, @NonNull TextView statusTv, @NonNull TextView termTv,
      @NonNull TextView titleTv, @NonNull TextView valiateTv, @NonNull TextView yuanTv,
      @NonNull TextView yulanTv) {
    this.rootView = rootView;
    this.amtLl = amtLl;
    this.bishuTv = bishuTv;
    this.createTv = createTv;
    this.mangerTv = mangerTv;
    this.shareTv = shareTv;
    this.statusTv = statusTv;
    this.termTv = termTv;
    this.titleTv = titleTv;
    this.valiateTv = valiateTv;
    this.yuanTv = yuanTv;
    this.yulanTv = yulanTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoukdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoukdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given: the parent supplies layout
    // parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_shoukd, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoukdBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first one missing, id holds its resource ID.
    int id;
    // Each lookup stores its ID in id before searching. If the block is left early, id names the
    // child that was absent: for example, if amtLl and bishuTv are found but createTv is not, the
    // exception names createTv and the eight later children are never searched.
    missingId: {
      id = R.id.amtLl;
      LinearLayout amtLl = ViewBindings.findChildViewById(rootView, id);
      if (amtLl == null) {
        break missingId;
      }

      id = R.id.bishuTv;
      TextView bishuTv = ViewBindings.findChildViewById(rootView, id);
      if (bishuTv == null) {
        break missingId;
      }

      id = R.id.createTv;
      TextView createTv = ViewBindings.findChildViewById(rootView, id);
      if (createTv == null) {
        break missingId;
      }

      id = R.id.mangerTv;
      TextView mangerTv = ViewBindings.findChildViewById(rootView, id);
      if (mangerTv == null) {
        break missingId;
      }

      id = R.id.shareTv;
      TextView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.termTv;
      TextView termTv = ViewBindings.findChildViewById(rootView, id);
      if (termTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.valiateTv;
      TextView valiateTv = ViewBindings.findChildViewById(rootView, id);
      if (valiateTv == null) {
        break missingId;
      }

      id = R.id.yuanTv;
      TextView yuanTv = ViewBindings.findChildViewById(rootView, id);
      if (yuanTv == null) {
        break missingId;
      }

      id = R.id.yulanTv;
      TextView yulanTv = ViewBindings.findChildViewById(rootView, id);
      if (yulanTv == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root cast requires the layout to be
      // rooted in a LinearLayout.
      return new ItemShoukdBinding((LinearLayout) rootView, amtLl, bishuTv, createTv, mangerTv,
          shareTv, statusTv, termTv, titleTv, valiateTv, yuanTv, yulanTv);
    }
    // Converts the numeric ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
