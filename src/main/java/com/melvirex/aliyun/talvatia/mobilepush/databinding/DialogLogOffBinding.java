/*
 * Binds the dialog_log_off layout, rooted at a RelativeLayout, to typed references for one
 * ImageView and three TextViews. inflate builds the tree and passes it to bind. bind returns a
 * binding only when all four IDs resolve, and otherwise throws, naming the first one missing.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class DialogLogOffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView iKnowTv;

  @NonNull
  public final TextView tipsMsgTv;

  @NonNull
  public final TextView wxTipsTv;

  /**
   * Private, so instances come only from bind after every view has been found non-null.
   */
  private DialogLogOffBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeImageView,
      @NonNull TextView iKnowTv, @NonNull TextView tipsMsgTv, @NonNull TextView wxTipsTv) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.iKnowTv = iKnowTv;
    this.tipsMsgTv = tipsMsgTv;
    this.wxTipsTv = wxTipsTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogOffBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because true would make LayoutInflater return the parent rather than
    // this layout's root.
    View root = inflater.inflate(R.layout.dialog_log_off, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogOffBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out with its ID to report it as missing.
    int id;
    missingId: {
      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.iKnowTv;
      TextView iKnowTv = ViewBindings.findChildViewById(rootView, id);
      if (iKnowTv == null) {
        break missingId;
      }

      id = R.id.tipsMsgTv;
      TextView tipsMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsMsgTv == null) {
        break missingId;
      }

      id = R.id.wxTipsTv;
      TextView wxTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (wxTipsTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new DialogLogOffBinding((RelativeLayout) rootView, closeImageView, iKnowTv, tipsMsgTv,
          wxTipsTv);
    }
    // Example: if only wxTipsTv is missing, the first three lookups pass, id holds R.id.wxTipsTv,
    // and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
