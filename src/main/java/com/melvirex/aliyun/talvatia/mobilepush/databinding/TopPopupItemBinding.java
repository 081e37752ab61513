/*
 * Gives typed access to the top_popup_item layout's LinearLayout root and its image and text
 * children. inflate creates the tree and delegates to bind, which resolves both children by id
 * before constructing the binding and throws if either is absent. getRoot returns the same final
 * root on every call, so a caller can add it to a container once and keep using the fields.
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

public final class TopPopupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView popupIv;

  @NonNull
  public final TextView popupTv;

  private TopPopupItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView popupIv,
      @NonNull TextView popupTv) {
    this.rootView = rootView;
    this.popupIv = popupIv;
    this.popupTv = popupTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout parameters, so the caller must
    // attach it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.top_popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopPopupItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.popup_iv;
      ImageView popupIv = ViewBindings.findChildViewById(rootView, id);
      if (popupIv == null) {
        break missingId;
      }

      id = R.id.popup_tv;
      TextView popupTv = ViewBindings.findChildViewById(rootView, id);
      if (popupTv == null) {
        break missingId;
      }

      return new TopPopupItemBinding((LinearLayout) rootView, popupIv, popupTv);
    }
    // getResourceName turns the numeric id left by the failed step into its resource name for the
    // message. For a missing popup_tv, the message contains that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
