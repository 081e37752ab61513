/*
 * Binds the dialog_manager layout, whose root is a LinearLayout, to typed references for twelve
 * views: one ImageView, one LinearLayout and ten TextViews. inflate builds the tree and hands its
 * root to bind. bind resolves the IDs in a fixed order and constructs the binding only when all
 * twelve are present. If any lookup fails, the search stops there and an exception names that ID.
 * Apart from these view references, the object keeps no state.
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

public final class DialogManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bjLine;

  @NonNull
  public final TextView bjTv;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView closeLine;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TextView fzLine;

  @NonNull
  public final TextView fzTv;

  @NonNull
  public final LinearLayout selectLl;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final TextView yxqLine;

  @NonNull
  public final TextView yxqTv;

  /**
   * Private: bind is the sole caller and passes only views it has already found non-null, so the
   * public fields never need null checks.
   */
  private DialogManagerBinding(@NonNull LinearLayout rootView, @NonNull TextView bjLine,
      @NonNull TextView bjTv, @NonNull ImageView closeImageView, @NonNull TextView closeLine,
      @NonNull TextView closeTv, @NonNull TextView deleteTv, @NonNull TextView fzLine,
      @NonNull TextView fzTv, @NonNull LinearLayout selectLl, @NonNull TextView titleTV,
      @NonNull TextView yxqLine, @NonNull TextView yxqTv) {
    this.rootView = rootView;
    this.bjLine = bjLine;
    this.bjTv = bjTv;
    this.closeImageView = closeImageView;
    this.closeLine = closeLine;
    this.closeTv = closeTv;
    this.deleteTv = deleteTv;
    this.fzLine = fzLine;
    this.fzTv = fzTv;
    this.selectLl = selectLl;
    this.titleTV = titleTV;
    this.yxqLine = yxqLine;
    this.yxqTv = yxqTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root then carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. With true, LayoutInflater would return the
    // parent, and bind would cast that parent and search it instead of the dialog's own root.
    View root = inflater.inflate(R.layout.dialog_manager, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails on this call, so a parent is
      // required whenever attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManagerBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out with its ID to report it as missing.
    int id;
    missingId: {
      id = R.id.bjLine;
      TextView bjLine = ViewBindings.findChildViewById(rootView, id);
      if (bjLine == null) {
        break missingId;
      }

      id = R.id.bjTv;
      TextView bjTv = ViewBindings.findChildViewById(rootView, id);
      if (bjTv == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.closeLine;
      TextView closeLine = ViewBindings.findChildViewById(rootView, id);
      if (closeLine == null) {
        break missingId;
      }

      id = R.id.closeTv;
      TextView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.deleteTv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.fzLine;
      TextView fzLine = ViewBindings.findChildViewById(rootView, id);
      if (fzLine == null) {
        break missingId;
      }

      id = R.id.fzTv;
      TextView fzTv = ViewBindings.findChildViewById(rootView, id);
      if (fzTv == null) {
        break missingId;
      }

      id = R.id.selectLl;
      // The found view is cast to LinearLayout on assignment. If a view with this ID has another
      // type, this throws ClassCastException rather than the missing-ID error.
      LinearLayout selectLl = ViewBindings.findChildViewById(rootView, id);
      if (selectLl == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.yxqLine;
      TextView yxqLine = ViewBindings.findChildViewById(rootView, id);
      if (yxqLine == null) {
        break missingId;
      }

      id = R.id.yxqTv;
      TextView yxqTv = ViewBindings.findChildViewById(rootView, id);
      if (yxqTv == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws after all twelve lookups
      // have passed.
      return new DialogManagerBinding((LinearLayout) rootView, bjLine, bjTv, closeImageView,
          closeLine, closeTv, deleteTv, fzLine, fzTv, selectLl, titleTV, yxqLine, yxqTv);
    }
    // Example: if deleteTv and yxqTv are both absent, the five earlier lookups pass and the sixth,
    // deleteTv, fails. id holds R.id.deleteTv, the message names only that resource, and yxqTv is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
