/*
 * Binds the item_read layout: a LinearLayout root with three TextViews and one ImageView. The
 * inflate overloads create the tree and hand its root to bind. bind can also wrap an existing
 * view, and looks up fieldNameTv, filedTipsTv, mustTv and optionIv in that order. A
 * NullPointerException naming the first child not found stops the binding.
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

public final class ItemReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldNameTv;

  /**
   * The field matches the id R.id.filedTipsTv exactly. Renaming one without the other leaves bind
   * looking for an id that the layout does not define.
   */
  @NonNull
  public final TextView filedTipsTv;

  @NonNull
  public final TextView mustTv;

  @NonNull
  public final ImageView optionIv;

  private ItemReadBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldNameTv,
      @NonNull TextView filedTipsTv, @NonNull TextView mustTv, @NonNull ImageView optionIv) {
    this.rootView = rootView;
    this.fieldNameTv = fieldNameTv;
    this.filedTipsTv = filedTipsTv;
    this.mustTv = mustTv;
    this.optionIv = optionIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent used only for layout params. A true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so when the block is left it still holds the id that
    // failed. For example, with fieldNameTv and filedTipsTv found but mustTv absent, the message
    // names mustTv.
    missingId: {
      id = R.id.fieldNameTv;
      TextView fieldNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fieldNameTv == null) {
        break missingId;
      }

      id = R.id.filedTipsTv;
      TextView filedTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (filedTipsTv == null) {
        break missingId;
      }

      id = R.id.mustTv;
      TextView mustTv = ViewBindings.findChildViewById(rootView, id);
      if (mustTv == null) {
        break missingId;
      }

      id = R.id.optionIv;
      ImageView optionIv = ViewBindings.findChildViewById(rootView, id);
      if (optionIv == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root of item_read is not a LinearLayout.
      return new ItemReadBinding((LinearLayout) rootView, fieldNameTv, filedTipsTv, mustTv,
          optionIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
