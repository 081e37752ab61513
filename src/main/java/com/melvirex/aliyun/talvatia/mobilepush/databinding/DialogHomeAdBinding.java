/*
 * Wraps the dialog_home_ad layout: a RelativeLayout holding a Banner from the youth banner library
 * and an ImageView, each exposed as a final field. The inflate overloads inflate the layout and
 * hand its root to bind, which finds both children by ID and throws a NullPointerException naming
 * the first one that is missing. Callers show getRoot as the dialog content and set up banner and
 * cancelIv through the fields.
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
import com.youth.banner.Banner;

public final class DialogHomeAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView cancelIv;

  private DialogHomeAdBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull ImageView cancelIv) {
    this.rootView = rootView;
    this.banner = banner;
    this.cancelIv = cancelIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root view keeps default layout params
    // until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true makes the code below call addView on parent, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_home_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeAdBinding bind(@NonNull View rootView) {
    int id;
    // banner is searched before cancelIv, so if both are missing the message names banner.
    missingId: {
      id = R.id.banner;
      // The lookup is assigned to Banner, so the view with ID banner must be that library's Banner
      // type or the assignment throws ClassCastException.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cancelIv;
      ImageView cancelIv = ViewBindings.findChildViewById(rootView, id);
      if (cancelIv == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; the cast needs a RelativeLayout root.
      return new DialogHomeAdBinding((RelativeLayout) rootView, banner, cancelIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
