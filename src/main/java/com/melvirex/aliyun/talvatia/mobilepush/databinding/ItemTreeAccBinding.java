/*
 * Wraps the item_tree_acc layout, exposing its LinearLayout root plus menuLl and menuTv. inflate
 * delegates to bind, which finds both children by ID and throws a NullPointerException naming
 * whichever is missing first. A root that is not a LinearLayout fails at the cast in bind.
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

public final class ItemTreeAccBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout menuLl;

  @NonNull
  public final TextView menuTv;

  /**
   * Only bind constructs this, once both lookups succeed.
   */
  private ItemTreeAccBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout menuLl,
      @NonNull TextView menuTv) {
    this.rootView = rootView;
    this.menuLl = menuLl;
    this.menuTv = menuTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreeAccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreeAccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root; the parent, if any, only shapes
    // layout params until addView below.
    View root = inflater.inflate(R.layout.item_tree_acc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreeAccBinding bind(@NonNull View rootView) {
    int id;
    // If menuLl is missing, the block exits with id at R.id.menuLl and menuTv is never searched
    // for.
    missingId: {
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

      return new ItemTreeAccBinding((LinearLayout) rootView, menuLl, menuTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
