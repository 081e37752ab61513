/*
 * Wraps the item_home_notice layout: inflate builds the view tree and calls bind, which finds
 * three required children and stores them, with the LinearLayout root, in final fields through the
 * private constructor. A layout lacking any of the three fails when bind runs, not when a field is
 * later used.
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

public final class ItemHomeNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View newMsgView;

  @NonNull
  public final TextView notifyDateTv;

  @NonNull
  public final TextView notifyThemeTv;

  private ItemHomeNoticeBinding(@NonNull LinearLayout rootView, @NonNull View newMsgView,
      @NonNull TextView notifyDateTv, @NonNull TextView notifyThemeTv) {
    this.rootView = rootView;
    this.newMsgView = newMsgView;
    this.notifyDateTv = notifyDateTv;
    this.notifyThemeTv = notifyThemeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root even when a parent is passed;
    // the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.item_home_notice, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNoticeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in this order; the first absent id ends the search and is the one named in the
      // exception.
      id = R.id.newMsgView;
      View newMsgView = ViewBindings.findChildViewById(rootView, id);
      if (newMsgView == null) {
        break missingId;
      }

      id = R.id.notifyDateTv;
      TextView notifyDateTv = ViewBindings.findChildViewById(rootView, id);
      if (notifyDateTv == null) {
        break missingId;
      }

      id = R.id.notifyThemeTv;
      TextView notifyThemeTv = ViewBindings.findChildViewById(rootView, id);
      if (notifyThemeTv == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind is given a view of
      // another type.
      return new ItemHomeNoticeBinding((LinearLayout) rootView, newMsgView, notifyDateTv,
          notifyThemeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
