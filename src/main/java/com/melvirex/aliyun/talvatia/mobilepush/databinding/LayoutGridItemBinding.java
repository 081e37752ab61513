/*
 * Binds the layout_grid_item layout, a LinearLayout root with an ImageView image and a TextView
 * text. inflate builds the views and hands the root to bind, which finds both children by ID and
 * throws a NullPointerException naming the first one missing.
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

public final class LayoutGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  private LayoutGridItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the layout root; attaching is done below by addView.
    View root = inflater.inflate(R.layout.layout_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGridItemBinding bind(@NonNull View rootView) {
    int id;
    // If image is missing, text is never looked up and id names image.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a LinearLayout for this cast.
      return new LayoutGridItemBinding((LinearLayout) rootView, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
