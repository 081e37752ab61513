/*
 * Binds the view_pic_selector layout's LinearLayout root and three text views into final fields.
 * inflate creates the tree from the layout resource, optionally adds it to a parent, and defers to
 * bind. bind looks up the three children in order. It either returns a complete binding or throws
 * a NullPointerException whose message is the resource name of the first id it could not find.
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

public final class ViewPicSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView galleryTv;

  @NonNull
  public final TextView takePicTv;

  private ViewPicSelectorBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView galleryTv, @NonNull TextView takePicTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.galleryTv = galleryTv;
    this.takePicTv = takePicTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPicSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPicSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pic_selector, parent, false);
    if (attachToParent) {
      // The root is added only when asked and only after inflation, and a true attachToParent
      // requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPicSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      // If cancelTv was found but galleryTv is missing, id already holds R.id.galleryTv when the
      // break runs. The exception then names galleryTv, and takePicTv is never looked up.
      id = R.id.galleryTv;
      TextView galleryTv = ViewBindings.findChildViewById(rootView, id);
      if (galleryTv == null) {
        break missingId;
      }

      id = R.id.takePicTv;
      TextView takePicTv = ViewBindings.findChildViewById(rootView, id);
      if (takePicTv == null) {
        break missingId;
      }

      return new ViewPicSelectorBinding((LinearLayout) rootView, cancelTv, galleryTv, takePicTv);
    }
    // This line is reached only through a break, since the block otherwise ends in a return, so id
    // here always refers to a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
