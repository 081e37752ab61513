/*
 * Wraps the item_pic_content layout, whose root is itself an EditItemView, so there are no
 * children to look up. bind checks for null and casts, so rootView and mEditItemView always refer
 * to the same object.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.views.itemview.EditItemView;

public final class ItemPicContentBinding implements ViewBinding {
  @NonNull
  private final EditItemView rootView;

  /**
   * Same object as rootView. It is a public field, while rootView stays private behind getRoot.
   */
  @NonNull
  public final EditItemView mEditItemView;

  private ItemPicContentBinding(@NonNull EditItemView rootView, @NonNull EditItemView mEditItemView) {
    this.rootView = rootView;
    this.mEditItemView = mEditItemView;
  }

  @Override
  @NonNull
  public EditItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. Adding to parent happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_pic_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicContentBinding bind(@NonNull View rootView) {
    // Without any id lookups, this null check is the only early failure. A root that is not an
    // EditItemView fails instead at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    EditItemView mEditItemView = (EditItemView) rootView;

    return new ItemPicContentBinding((EditItemView) rootView, mEditItemView);
  }
}
