/*
 * Binds the fragment_notice_notify layout: a root LinearLayout plus six child views, including a
 * SmartRefreshLayout with a ClassicsHeader and ClassicsFooter, a RecyclerView and two
 * LinearLayouts. inflate builds the tree and passes it to bind. bind resolves each ID in order and
 * either returns a binding with every field set or throws a NullPointerException naming the first
 * ID it could not find.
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
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentNoticeNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLl;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final LinearLayout newMsgLl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Only bind calls this, after confirming that every view exists, so all fields are non-null from
   * construction on.
   */
  private FragmentNoticeNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLl, @NonNull ClassicsFooter footer, @NonNull ClassicsHeader header,
      @NonNull LinearLayout newMsgLl, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyLl = emptyLl;
    this.footer = footer;
    this.header = header;
    this.newMsgLl = newMsgLl;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given layout params by a parent.
   */
  @NonNull
  public static FragmentNoticeNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root manually, so the returned View is the layout
    // root. Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_notice_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeNotifyBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the code after this block with id still set to the missing ID.
    // Success returns from inside the block.
    missingId: {
      id = R.id.emptyLl;
      LinearLayout emptyLl = ViewBindings.findChildViewById(rootView, id);
      if (emptyLl == null) {
        break missingId;
      }

      id = R.id.footer;
      ClassicsFooter footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      ClassicsHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.newMsgLl;
      LinearLayout newMsgLl = ViewBindings.findChildViewById(rootView, id);
      if (newMsgLl == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A tree with a different root type throws
      // ClassCastException here.
      return new FragmentNoticeNotifyBinding((LinearLayout) rootView, emptyLl, footer, header,
          newMsgLl, recyclerView, refreshLayout);
    }
    // Converts the numeric ID to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
