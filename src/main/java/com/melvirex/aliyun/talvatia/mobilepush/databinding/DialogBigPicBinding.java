/*
 * Wraps the dialog_big_pic layout: a RelativeLayout holding a PhotoView from the chrisbanes
 * photoview library and a plain ImageView, each exposed as a final field. Both inflate overloads
 * inflate the layout and hand its root to bind, which finds the two children by ID and throws a
 * NullPointerException naming the first one that is absent. Callers show getRoot as the dialog
 * body and then work on bigIv and closeImageView directly.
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

import com.github.chrisbanes.photoview.PhotoView;
import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class DialogBigPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView bigIv;

  @NonNull
  public final ImageView closeImageView;

  private DialogBigPicBinding(@NonNull RelativeLayout rootView, @NonNull PhotoView bigIv,
      @NonNull ImageView closeImageView) {
    this.rootView = rootView;
    this.bigIv = bigIv;
    this.closeImageView = closeImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBigPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root view keeps default layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBigPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards means a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_big_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBigPicBinding bind(@NonNull View rootView) {
    int id;
    // bigIv is looked up first, so when both views are missing the message reports bigIv.
    missingId: {
      id = R.id.bigIv;
      // The lookup is assigned straight to PhotoView, so the view with ID bigIv must be a
      // PhotoView in the layout or the assignment throws ClassCastException.
      PhotoView bigIv = ViewBindings.findChildViewById(rootView, id);
      if (bigIv == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; the cast requires a RelativeLayout root.
      return new DialogBigPicBinding((RelativeLayout) rootView, bigIv, closeImageView);
    }
    // id still holds the ID of the lookup that returned null, and getResourceName turns it into a
    // readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
