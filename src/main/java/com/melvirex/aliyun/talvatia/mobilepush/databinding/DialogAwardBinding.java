/*
 * Wraps the dialog_award layout, a RelativeLayout holding two ImageViews, so callers reach those
 * views through final fields instead of looking them up again. Both inflate overloads end in bind,
 * which resolves each child by ID and throws a NullPointerException naming the first ID the layout
 * lacks. getRoot returns the root view to be used as the dialog's content.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class DialogAwardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bannerIv;

  @NonNull
  public final ImageView cancelIv;

  private DialogAwardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bannerIv,
      @NonNull ImageView cancelIv) {
    this.rootView = rootView;
    this.bannerIv = bannerIv;
    this.cancelIv = cancelIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAwardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so the parent only supplies layout
    // params; a true attachToParent needs a non-null parent because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAwardBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block past the constructor, and id still holds
    // the ID of that lookup, so the message names the missing view.
    missingId: {
      id = R.id.bannerIv;
      ImageView bannerIv = ViewBindings.findChildViewById(rootView, id);
      if (bannerIv == null) {
        break missingId;
      }

      id = R.id.cancelIv;
      ImageView cancelIv = ViewBindings.findChildViewById(rootView, id);
      if (cancelIv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DialogAwardBinding((RelativeLayout) rootView, bannerIv, cancelIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
