/*
 * Binds the item_picture_detail layout: a RelativeLayout root with one required child, selectCjIv.
 * Both inflate overloads end in bind, which searches the root's descendants for that id. If it is
 * absent, bind throws a NullPointerException that names it.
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

public final class ItemPictureDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView selectCjIv;

  private ItemPictureDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView selectCjIv) {
    this.rootView = rootView;
    this.selectCjIv = selectCjIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done by hand below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_picture_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, id can only hold R.id.selectCjIv when the block is left, so that is
    // the id the message names.
    missingId: {
      id = R.id.selectCjIv;
      ImageView selectCjIv = ViewBindings.findChildViewById(rootView, id);
      if (selectCjIv == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout, unlike the LinearLayout roots of the sibling
      // bindings. Any other root type throws ClassCastException.
      return new ItemPictureDetailBinding((RelativeLayout) rootView, selectCjIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
