/*
 * Binds the dialog_jd_pop layout, rooted at a RelativeLayout, to typed references for five views:
 * an ImageView, a RecyclerView and three TextViews. inflate creates the tree and passes it to
 * bind. bind resolves each ID in turn and either returns a fully populated binding or throws on
 * the first ID it cannot find. The RecyclerView is handed out as found; no adapter or layout
 * manager is set here.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class DialogJdPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView iKnowTv;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView tipsMsgTv;

  @NonNull
  public final TextView wxTipsTv;

  /**
   * Private, so the only way to get an instance is through bind, after each view has passed its
   * null check.
   */
  private DialogJdPopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeImageView,
      @NonNull TextView iKnowTv, @NonNull RecyclerView listView, @NonNull TextView tipsMsgTv,
      @NonNull TextView wxTipsTv) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.iKnowTv = iKnowTv;
    this.listView = listView;
    this.tipsMsgTv = tipsMsgTv;
    this.wxTipsTv = wxTipsTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJdPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJdPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false because true would make LayoutInflater return the parent, not the
    // layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.dialog_jd_pop, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJdPopBinding bind(@NonNull View rootView) {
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

      id = R.id.listView;
      // The lookup's result is cast to RecyclerView on assignment, so a view with this ID of
      // another type throws ClassCastException.
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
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

      // The root must be a RelativeLayout or this cast throws.
      return new DialogJdPopBinding((RelativeLayout) rootView, closeImageView, iKnowTv, listView,
          tipsMsgTv, wxTipsTv);
    }
    // Example: if listView is absent, closeImageView and iKnowTv pass and id holds R.id.listView.
    // The message then ends with that ID's resource name, and the later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
