/*
 * Gives typed access to the views of the item_image_pick layout. The inflate overloads build the
 * view tree and hand it to bind, which looks up five required children by id and stores them, with
 * the LinearLayout root, in final fields through the private constructor. A missing child makes
 * bind throw, naming that child's id.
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

public final class ItemImagePickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addPicIv;

  @NonNull
  public final LinearLayout addPicLl;

  @NonNull
  public final ImageView deletePicIv;

  @NonNull
  public final RelativeLayout showPicRl;

  @NonNull
  public final TextView uploadTv;

  private ItemImagePickBinding(@NonNull LinearLayout rootView, @NonNull ImageView addPicIv,
      @NonNull LinearLayout addPicLl, @NonNull ImageView deletePicIv,
      @NonNull RelativeLayout showPicRl, @NonNull TextView uploadTv) {
    this.rootView = rootView;
    this.addPicIv = addPicIv;
    this.addPicLl = addPicLl;
    this.deletePicIv = deletePicIv;
    this.showPicRl = showPicRl;
    this.uploadTv = uploadTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePickBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is always the layout root, with parent
    // used only for its layout params.
    View root = inflater.inflate(R.layout.item_image_pick, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePickBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups follow this order; the first absent child ends the search, so with deletePicIv and
      // uploadTv both missing only deletePicIv is reported.
      id = R.id.addPicIv;
      // The found view is cast to the declared type, so a view with this id of another class
      // throws ClassCastException rather than counting as missing.
      ImageView addPicIv = ViewBindings.findChildViewById(rootView, id);
      if (addPicIv == null) {
        break missingId;
      }

      id = R.id.addPicLl;
      LinearLayout addPicLl = ViewBindings.findChildViewById(rootView, id);
      if (addPicLl == null) {
        break missingId;
      }

      id = R.id.deletePicIv;
      ImageView deletePicIv = ViewBindings.findChildViewById(rootView, id);
      if (deletePicIv == null) {
        break missingId;
      }

      id = R.id.showPicRl;
      RelativeLayout showPicRl = ViewBindings.findChildViewById(rootView, id);
      if (showPicRl == null) {
        break missingId;
      }

      id = R.id.uploadTv;
      TextView uploadTv = ViewBindings.findChildViewById(rootView, id);
      if (uploadTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here after
      // all five lookups succeed.
      return new ItemImagePickBinding((LinearLayout) rootView, addPicIv, addPicLl, deletePicIv,
          showPicRl, uploadTv);
    }
    // getResourceName converts the kept id into its full resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
