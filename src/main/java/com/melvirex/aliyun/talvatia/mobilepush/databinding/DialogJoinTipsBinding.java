/*
 * Binds the dialog_join_tips layout, whose root is a RelativeLayout, to typed references for six
 * views: two ImageViews, one LinearLayout and three TextViews. Callers either inflate, which
 * builds the tree and then calls bind, or call bind on a tree they already have. bind looks the
 * IDs up in a fixed order and returns a binding only if every one resolves; the first failure ends
 * the search with an exception naming that ID.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class DialogJoinTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView iKnowTv;

  @NonNull
  public final ImageView selectImageView;

  @NonNull
  public final LinearLayout selectLinearLayout;

  @NonNull
  public final TextView tipsMsgTv;

  @NonNull
  public final TextView wxTipsTv;

  /**
   * Private constructor; bind is the only caller, and it passes only views it has already checked
   * for null.
   */
  private DialogJoinTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImageView, @NonNull TextView iKnowTv,
      @NonNull ImageView selectImageView, @NonNull LinearLayout selectLinearLayout,
      @NonNull TextView tipsMsgTv, @NonNull TextView wxTipsTv) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.iKnowTv = iKnowTv;
    this.selectImageView = selectImageView;
    this.selectLinearLayout = selectLinearLayout;
    this.tipsMsgTv = tipsMsgTv;
    this.wxTipsTv = wxTipsTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJoinTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false because true would return the parent view instead of the inflated
    // root. Attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_join_tips, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJoinTipsBinding bind(@NonNull View rootView) {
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

      id = R.id.selectImageView;
      ImageView selectImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectImageView == null) {
        break missingId;
      }

      id = R.id.selectLinearLayout;
      // Assignment casts the found view to LinearLayout, so an element with this ID of a different
      // type throws ClassCastException instead of the missing-ID error.
      LinearLayout selectLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLinearLayout == null) {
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

      // The root must be a RelativeLayout; any other root type makes this cast throw.
      return new DialogJoinTipsBinding((RelativeLayout) rootView, closeImageView, iKnowTv,
          selectImageView, selectLinearLayout, tipsMsgTv, wxTipsTv);
    }
    // Example: if selectImageView and tipsMsgTv are both absent, the search stops at
    // selectImageView, the third lookup. Only its resource name appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
