/*
 * Binds the activity_notice_list layout, a LinearLayout root containing a SmartRefreshLayout and a
 * RecyclerView. Both inflate overloads end in bind, which resolves the two children by ID and
 * fails fast with the resource name of the missing ID if either is absent.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityNoticeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A class from the SmartRefresh library rather than the platform; the layout must declare this
   * class or a subclass for this ID, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout noticeRefreshLayout;

  @NonNull
  public final RecyclerView noticeRv;

  private ActivityNoticeListBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout noticeRefreshLayout, @NonNull RecyclerView noticeRv) {
    this.rootView = rootView;
    this.noticeRefreshLayout = noticeRefreshLayout;
    this.noticeRv = noticeRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes get no parent-built LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.noticeRefreshLayout;
      SmartRefreshLayout noticeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.noticeRv;
      RecyclerView noticeRv = ViewBindings.findChildViewById(rootView, id);
      if (noticeRv == null) {
        break missingId;
      }

      return new ActivityNoticeListBinding((LinearLayout) rootView, noticeRefreshLayout, noticeRv);
    }
    // Runs only after a break; id holds the ID of noticeRefreshLayout or noticeRv, whichever
    // lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
