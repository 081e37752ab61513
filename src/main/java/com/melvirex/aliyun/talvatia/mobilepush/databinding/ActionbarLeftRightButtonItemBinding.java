/*
 * Binds the views of the actionbar_left_right_button_item layout. inflate creates the view tree
 * and hands it to bind, which looks up an icon ImageView and a TextView under the root. bind wraps
 * them with the root RelativeLayout, or fails with a NullPointerException naming the first missing
 * ID.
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

public final class ActionbarLeftRightButtonItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionbaLeftRightButtonItemIco;

  @NonNull
  public final TextView actionbaLeftRightButtonItemTv;

  private ActionbarLeftRightButtonItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionbaLeftRightButtonItemIco,
      @NonNull TextView actionbaLeftRightButtonItemTv) {
    this.rootView = rootView;
    this.actionbaLeftRightButtonItemIco = actionbaLeftRightButtonItemIco;
    this.actionbaLeftRightButtonItemTv = actionbaLeftRightButtonItemTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarLeftRightButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarLeftRightButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters. When attachment
    // is asked for, addView just below does it, so bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.actionbar_left_right_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarLeftRightButtonItemBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this labelled block with id still holding the ID that
    // failed, and the code after the block turns that ID into the error message.
    missingId: {
      id = R.id.actionba_left_right_button_item_ico;
      ImageView actionbaLeftRightButtonItemIco = ViewBindings.findChildViewById(rootView, id);
      if (actionbaLeftRightButtonItemIco == null) {
        break missingId;
      }

      id = R.id.actionba_left_right_button_item_tv;
      TextView actionbaLeftRightButtonItemTv = ViewBindings.findChildViewById(rootView, id);
      if (actionbaLeftRightButtonItemTv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ActionbarLeftRightButtonItemBinding((RelativeLayout) rootView,
          actionbaLeftRightButtonItemIco, actionbaLeftRightButtonItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
