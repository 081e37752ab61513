/*
 * Gives typed access to the layout_pick_view layout, a RelativeLayout root holding one
 * RecyclerView. Either inflate overload inflates the layout and passes it to bind, which finds the
 * RecyclerView by id and throws if it is absent, so the one public field is never null.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

/**
 * A view binding for {@link RelativeLayout} which perform binding to the root
 * view by {@link #bind(View)} or {@link #inflate(LayoutInflater)}.
 */
public final class LayoutPickViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id beneath the root; the root is cast to RelativeLayout only after this lookup
   * succeeds.
   */
  @NonNull
  public final RecyclerView pickRecycleView;

  private LayoutPickViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView pickRecycleView) {
    this.rootView = rootView;
    this.pickRecycleView = pickRecycleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root, letting bind work on it
    // directly; attaching to the parent is a separate step.
    View root = inflater.inflate(R.layout.layout_pick_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickViewBinding bind(@NonNull View rootView) {
    // Break out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.pickRecycleView;
      RecyclerView pickRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (pickRecycleView == null) {
        break missingId;
      }

      return new LayoutPickViewBinding((RelativeLayout) rootView, pickRecycleView);
    }
    // With a single lookup, id here can only be pickRecycleView's, so the message always names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
