/*
 * Binds the item_popu_view layout: a RelativeLayout root, plus a LinearLayout popupLayout and a
 * ListView popupLv found below it. inflate creates the tree and forwards the root to bind. bind
 * finds popup_layout and then popup_lv, and throws a NullPointerException naming the first one
 * missing.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class ItemPopuViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name is the camel-case form of the layout id popup_layout, which is why bind looks
   * up R.id.popup_layout rather than an id spelled like the field.
   */
  @NonNull
  public final LinearLayout popupLayout;

  @NonNull
  public final ListView popupLv;

  private ItemPopuViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout popupLayout, @NonNull ListView popupLv) {
    this.rootView = rootView;
    this.popupLayout = popupLayout;
    this.popupLv = popupLv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params. Attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_popu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopuViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If popup_layout is missing, popup_lv is never searched, and the message names popup_layout
    // even if both are absent.
    missingId: {
      id = R.id.popup_layout;
      LinearLayout popupLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupLayout == null) {
        break missingId;
      }

      id = R.id.popup_lv;
      ListView popupLv = ViewBindings.findChildViewById(rootView, id);
      if (popupLv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of item_popu_view is not a RelativeLayout.
      return new ItemPopuViewBinding((RelativeLayout) rootView, popupLayout, popupLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
