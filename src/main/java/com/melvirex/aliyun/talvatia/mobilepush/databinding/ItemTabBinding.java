/*
 * Binds the item_tab layout, rooted in a LinearLayout, to a holder with a nested LinearLayout
 * (tabLl), a plain View (titleLine) and a title TextView. Both inflate overloads end in bind,
 * which finds each child by ID in that order and either builds the holder or throws
 * NullPointerException naming the first absent ID.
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

public final class ItemTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tabLl;

  /**
   * Typed as plain View, so any view class declared under titleLine is accepted without a cast
   * failure.
   */
  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView titleTv;

  private ItemTabBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tabLl,
      @NonNull View titleLine, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.tabLl = tabLl;
    this.titleLine = titleLine;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout parameters come from a container and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tab, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first one missing, id holds its resource ID.
    int id;
    // id is updated before each lookup, so if tabLl is found but titleLine is not, the exception
    // names titleLine and titleTv is never searched.
    missingId: {
      id = R.id.tabLl;
      LinearLayout tabLl = ViewBindings.findChildViewById(rootView, id);
      if (tabLl == null) {
        break missingId;
      }

      id = R.id.titleLine;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast requires the layout to be rooted in a LinearLayout.
      return new ItemTabBinding((LinearLayout) rootView, tabLl, titleLine, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
