/*
 * Gives typed access to the activity_app_use layout: three RelativeLayout blocks, two image views
 * and two text views under a LinearLayout root. Either inflate method inflates the layout and
 * passes its root to bind, which also accepts a view inflated elsewhere. bind looks up all seven
 * required children by id and builds the binding only when none is missing, otherwise it throws
 * with the name of the first missing one.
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

public final class ActivityAppUseBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts to LinearLayout, so any other root
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bbRl;

  @NonNull
  public final RelativeLayout msgRl;

  @NonNull
  public final TextView rightTV;

  @NonNull
  public final ImageView skBackIv;

  @NonNull
  public final ImageView skMoreIv;

  @NonNull
  public final TextView skTitleTv;

  @NonNull
  public final RelativeLayout toppRl;

  /**
   * Reachable only through bind, so each field holds a view that was found under the root.
   */
  private ActivityAppUseBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bbRl,
      @NonNull RelativeLayout msgRl, @NonNull TextView rightTV, @NonNull ImageView skBackIv,
      @NonNull ImageView skMoreIv, @NonNull TextView skTitleTv, @NonNull RelativeLayout toppRl) {
    this.rootView = rootView;
    this.bbRl = bbRl;
    this.msgRl = msgRl;
    this.rightTV = rightTV;
    this.skBackIv = skBackIv;
    this.skMoreIv = skMoreIv;
    this.skTitleTv = skTitleTv;
    this.toppRl = toppRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's own root, which bind needs in order
    // to find the children. Manual attaching follows and requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_app_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppUseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // The lookups run in a fixed order and break at the first null. If msgRl and toppRl are both
      // missing, the error names msgRl.
      id = R.id.bbRl;
      RelativeLayout bbRl = ViewBindings.findChildViewById(rootView, id);
      if (bbRl == null) {
        break missingId;
      }

      id = R.id.msgRl;
      RelativeLayout msgRl = ViewBindings.findChildViewById(rootView, id);
      if (msgRl == null) {
        break missingId;
      }

      id = R.id.rightTV;
      TextView rightTV = ViewBindings.findChildViewById(rootView, id);
      if (rightTV == null) {
        break missingId;
      }

      id = R.id.skBackIv;
      ImageView skBackIv = ViewBindings.findChildViewById(rootView, id);
      if (skBackIv == null) {
        break missingId;
      }

      id = R.id.skMoreIv;
      ImageView skMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (skMoreIv == null) {
        break missingId;
      }

      id = R.id.skTitleTv;
      TextView skTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (skTitleTv == null) {
        break missingId;
      }

      id = R.id.toppRl;
      RelativeLayout toppRl = ViewBindings.findChildViewById(rootView, id);
      if (toppRl == null) {
        break missingId;
      }

      // Reached only after all seven views are found, so every constructor argument is non-null.
      return new ActivityAppUseBinding((LinearLayout) rootView, bbRl, msgRl, rightTV, skBackIv,
          skMoreIv, skTitleTv, toppRl);
    }
    // Maps the id of the failed lookup to its full resource name, for example ending in id/bbRl,
    // so the NullPointerException message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
