/*
 * Provides typed references to the view_home_notice layout's LinearLayout root and its two text
 * views. Both inflate overloads end in bind. bind requires both children to exist under the root
 * and throws a NullPointerException naming the first absent one, so the public fields never hold
 * null.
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

public final class ViewHomeNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noticeDateTv;

  @NonNull
  public final TextView noticeTv;

  private ViewHomeNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView noticeDateTv,
      @NonNull TextView noticeTv) {
    this.rootView = rootView;
    this.noticeDateTv = noticeDateTv;
    this.noticeTv = noticeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, producing a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id variable is assigned before each lookup so the shared error path after the block
      // knows which lookup failed. The order here decides which id is reported when both children
      // are missing.
      id = R.id.noticeDateTv;
      TextView noticeDateTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeDateTv == null) {
        break missingId;
      }

      id = R.id.noticeTv;
      TextView noticeTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeTv == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a LinearLayout.
      return new ViewHomeNoticeBinding((LinearLayout) rootView, noticeDateTv, noticeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
