/*
 * Gives typed access to the views of the layout_main_bottom_view layout: a LinearLayout root
 * holding another LinearLayout, two TextViews and an ImageView. Both inflate overloads inflate
 * that layout and end in bind, which may also be applied to a view already in the hierarchy. Bind
 * resolves contentLl, contentTv, imageIv and msgView in that order, stopping and throwing at the
 * first id it cannot find, so every public field of a built instance is non-null.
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

/**
 * A view binding for {@link View} which perform binding to the root view by
 * {@link #bind(View)} or {@link #inflate(LayoutInflater)}.
 */
public final class LayoutMainBottomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate LinearLayout found by id beneath the root, not the root itself, which is reached
   * only through getRoot.
   */
  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final TextView msgView;

  private LayoutMainBottomViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLl, @NonNull TextView contentTv, @NonNull ImageView imageIv,
      @NonNull TextView msgView) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.contentTv = contentTv;
    this.imageIv = imageIv;
    this.msgView = msgView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it right
    // after; the parent also supplies layout params during inflation.
    View root = inflater.inflate(R.layout.layout_main_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainBottomViewBinding bind(@NonNull View rootView) {
    // Break out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.contentLl;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.imageIv;
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.msgView;
      TextView msgView = ViewBindings.findChildViewById(rootView, id);
      if (msgView == null) {
        break missingId;
      }

      return new LayoutMainBottomViewBinding((LinearLayout) rootView, contentLl, contentTv,
          imageIv, msgView);
    }
    // For a layout lacking imageIv, contentLl and contentTv are found first, id then holds
    // imageIv's id and the message names it; msgView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
