/*
 * Gives typed access to the fragment_business layout, whose root is a SmartRefreshLayout from the
 * scwang refresh library wrapping two RecyclerViews. Both inflate overloads end in bind, which
 * finds menuRv and tabRv by ID and builds the binding once both exist. refreshLayout is the root
 * itself.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBusinessBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView menuRv;

  /**
   * Same instance as rootView and getRoot, so refresh listeners or state set through either reach
   * one layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView tabRv;

  private FragmentBusinessBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView menuRv, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView tabRv) {
    this.rootView = rootView;
    this.menuRv = menuRv;
    this.refreshLayout = refreshLayout;
    this.tabRv = tabRv;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The second inflate argument supplies layout parameters only; attaching happens below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.menuRv;
      RecyclerView menuRv = ViewBindings.findChildViewById(rootView, id);
      if (menuRv == null) {
        break missingId;
      }

      // Cast rather than found, since the root is not among the children findChildViewById
      // searches. The cast throws ClassCastException if rootView is another type, before tabRv is
      // checked.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tabRv;
      RecyclerView tabRv = ViewBindings.findChildViewById(rootView, id);
      if (tabRv == null) {
        break missingId;
      }

      return new FragmentBusinessBinding((SmartRefreshLayout) rootView, menuRv, refreshLayout,
          tabRv);
    }
    // Reports the first missing RecyclerView in the order menuRv, tabRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
