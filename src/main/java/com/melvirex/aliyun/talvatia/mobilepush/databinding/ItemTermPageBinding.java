/*
 * Binds the item_term_page layout, rooted in a LinearLayout, to a holder with an ImageView
 * (checkIv), a nested RelativeLayout (termRl) and three TextViews. Both inflate overloads end in
 * bind, the only way to construct a holder. bind looks up the five children in a fixed order and
 * either returns a holder with every field set or throws NullPointerException naming the first
 * absent ID.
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

public final class ItemTermPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkIv;

  /**
   * Typed RelativeLayout, so the view declared under termRl must be a RelativeLayout; otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout termRl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView ybdTv;

  @NonNull
  public final TextView zdjcTv;

  private ItemTermPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkIv,
      @NonNull RelativeLayout termRl, @NonNull TextView titleTv, @NonNull TextView ybdTv,
      @NonNull TextView zdjcTv) {
    this.rootView = rootView;
    this.checkIv = checkIv;
    this.termRl = termRl;
    this.titleTv = titleTv;
    this.ybdTv = ybdTv;
    this.zdjcTv = zdjcTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTermPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTermPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_term_page, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTermPageBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first one missing, id holds its resource ID.
    int id;
    // Lookups run as checkIv, termRl, titleTv, ybdTv, zdjcTv, with id set before each. If the
    // first three are found but ybdTv is not, id holds R.id.ybdTv, the exception names it, and
    // zdjcTv is never searched.
    missingId: {
      id = R.id.checkIv;
      ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.termRl;
      RelativeLayout termRl = ViewBindings.findChildViewById(rootView, id);
      if (termRl == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.ybdTv;
      TextView ybdTv = ViewBindings.findChildViewById(rootView, id);
      if (ybdTv == null) {
        break missingId;
      }

      id = R.id.zdjcTv;
      TextView zdjcTv = ViewBindings.findChildViewById(rootView, id);
      if (zdjcTv == null) {
        break missingId;
      }

      // Reached only when all five children were found; the cast requires a LinearLayout root.
      return new ItemTermPageBinding((LinearLayout) rootView, checkIv, termRl, titleTv, ybdTv,
          zdjcTv);
    }
    // Turns the ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
