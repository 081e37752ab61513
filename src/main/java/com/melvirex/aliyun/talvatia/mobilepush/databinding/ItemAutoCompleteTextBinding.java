/*
 * Gives typed access to the three TextViews of the item_auto_complete_text layout, whose root is a
 * LinearLayout. The inflate methods build the row and pass it to bind. Bind looks up autoItemTv,
 * keyTv and valueTv in that order and returns a binding only when all are found; otherwise it
 * throws a NullPointerException naming the first missing id.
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

public final class ItemAutoCompleteTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView autoItemTv;

  @NonNull
  public final TextView keyTv;

  @NonNull
  public final TextView valueTv;

  private ItemAutoCompleteTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView autoItemTv, @NonNull TextView keyTv, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.autoItemTv = autoItemTv;
    this.keyTv = keyTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoCompleteTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoCompleteTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so it only informs the root's layout params. Adding the root to
    // parent is done separately below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_auto_complete_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoCompleteTextBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // A break leaves id at the failed lookup, e.g. R.id.keyTv when autoItemTv was found but keyTv
    // was not.
    missingId: {
      id = R.id.autoItemTv;
      TextView autoItemTv = ViewBindings.findChildViewById(rootView, id);
      if (autoItemTv == null) {
        break missingId;
      }

      id = R.id.keyTv;
      TextView keyTv = ViewBindings.findChildViewById(rootView, id);
      if (keyTv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      return new ItemAutoCompleteTextBinding((LinearLayout) rootView, autoItemTv, keyTv, valueTv);
    }
    // The id is resolved to its full resource name so the message says which of the three views
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
