/*
 * Wraps the item_tree layout, holding its LinearLayout root and four children: menuIv, menuLl,
 * menuSubTitleTv and menuTv. inflate inflates the layout and passes the root to bind. bind finds
 * each child by ID in that order and throws on the first missing one, so every returned binding
 * has all fields set.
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

public final class ItemTreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView menuIv;

  @NonNull
  public final LinearLayout menuLl;

  @NonNull
  public final TextView menuSubTitleTv;

  @NonNull
  public final TextView menuTv;

  /**
   * Private; reached only from bind with non-null views.
   */
  private ItemTreeBinding(@NonNull LinearLayout rootView, @NonNull ImageView menuIv,
      @NonNull LinearLayout menuLl, @NonNull TextView menuSubTitleTv, @NonNull TextView menuTv) {
    this.rootView = rootView;
    this.menuIv = menuIv;
    this.menuLl = menuLl;
    this.menuSubTitleTv = menuSubTitleTv;
    this.menuTv = menuTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root that bind expects; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error path knows which ID failed.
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

      id = R.id.menuSubTitleTv;
      TextView menuSubTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (menuSubTitleTv == null) {
        break missingId;
      }

      id = R.id.menuTv;
      TextView menuTv = ViewBindings.findChildViewById(rootView, id);
      if (menuTv == null) {
        break missingId;
      }

      return new ItemTreeBinding((LinearLayout) rootView, menuIv, menuLl, menuSubTitleTv, menuTv);
    }
    // Example: a missing menuSubTitleTv gives a message with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
