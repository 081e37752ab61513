/*
 * Binds the three children of the activity_messagelist layout, two LinearLayouts and a ListView,
 * under a LinearLayout root. inflate feeds the inflated root to bind, which checks each child
 * before building the binding.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class ActivityMessagelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listRefresh;

  @NonNull
  public final ListView lv;

  @NonNull
  public final LinearLayout msgNone;

  /**
   * Only bind calls this, after all three lookups returned non-null views.
   */
  private ActivityMessagelistBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listRefresh, @NonNull ListView lv, @NonNull LinearLayout msgNone) {
    this.rootView = rootView;
    this.listRefresh = listRefresh;
    this.lv = lv;
    this.msgNone = msgNone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagelistBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_messagelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagelistBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id as soon as a required view is missing.
    int id;
    // Children are searched in the order list_refresh, lv, msg_none. If lv is missing, id stays
    // R.id.lv at the break and msg_none is not searched, so the message names lv's resource.
    missingId: {
      id = R.id.list_refresh;
      LinearLayout listRefresh = ViewBindings.findChildViewById(rootView, id);
      if (listRefresh == null) {
        break missingId;
      }

      id = R.id.lv;
      ListView lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.msg_none;
      LinearLayout msgNone = ViewBindings.findChildViewById(rootView, id);
      if (msgNone == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, throwing ClassCastException for any other root type.
      return new ActivityMessagelistBinding((LinearLayout) rootView, listRefresh, lv, msgNone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
