/*
 * Holds typed references to the root and three children of the item_new_tree layout. inflate
 * builds the views from that layout and hands the root to bind. bind can also be called on a view
 * that already exists. Either way it checks menuIv, menuLl and menuTv in that order and throws on
 * the first one missing.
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

public final class ItemNewTreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView menuIv;

  @NonNull
  public final LinearLayout menuLl;

  @NonNull
  public final TextView menuTv;

  private ItemNewTreeBinding(@NonNull LinearLayout rootView, @NonNull ImageView menuIv,
      @NonNull LinearLayout menuLl, @NonNull TextView menuTv) {
    this.rootView = rootView;
    this.menuIv = menuIv;
    this.menuLl = menuLl;
    this.menuTv = menuTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added to parent by hand
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_new_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewTreeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves the block with id still set to the child that was not found. That
    // id is then turned into its resource name for the exception message, and later lookups are
    // skipped.
    missingId: {
      id = R.id.menuIv;
      ImageView menuIv = ViewBindings.findChildViewById(rootView, id);
      if (menuIv == null) {
        break missingId;
      }

      id = R.id.menuLl;
      LinearLayout menuLl = ViewBindings.findChildViewById(rootView, id);
      if (menuLl == null) {
        break missingId;
      }

      id = R.id.menuTv;
      TextView menuTv = ViewBindings.findChildViewById(rootView, id);
      if (menuTv == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root of item_new_tree is not a LinearLayout.
      return new ItemNewTreeBinding((LinearLayout) rootView, menuIv, menuLl, menuTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
