/*
 * Gives typed access to the views of the item_account layout. Either inflate method builds the
 * tree and passes its root to bind, which looks up all eight required children by id in a fixed
 * order and only then calls the private constructor. A missing child stops bind with a
 * NullPointerException naming its id, so a returned binding never holds a null field. The root
 * must be a FrameLayout, since bind casts it.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class ItemAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final RelativeLayout cardRl;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final LinearLayout curAccountTagLv;

  @NonNull
  public final TextView mchntCdTv;

  @NonNull
  public final TextView mchntNmTv;

  @NonNull
  public final TextView roleTagTv;

  @NonNull
  public final TextView userNmTv;

  /**
   * Private, so bind is the only way to get an instance, and each argument has already passed its
   * null check there.
   */
  private ItemAccountBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatarIv,
      @NonNull RelativeLayout cardRl, @NonNull ImageView checkIv,
      @NonNull LinearLayout curAccountTagLv, @NonNull TextView mchntCdTv,
      @NonNull TextView mchntNmTv, @NonNull TextView roleTagTv, @NonNull TextView userNmTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.cardRl = cardRl;
    this.checkIv = checkIv;
    this.curAccountTagLv = curAccountTagLv;
    this.mchntCdTv = mchntCdTv;
    this.mchntNmTv = mchntNmTv;
    this.roleTagTv = roleTagTv;
    this.userNmTv = userNmTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, because addView is called on it directly.
   */
  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it. Attaching is left to addView below, since inflating with true and then
    // calling addView would fail on a view that already has a parent.
    View root = inflater.inflate(R.layout.item_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Every step stores its id before testing the lookup, so after a break id names the view that
    // failed. For example, if avatarIv and cardRl are found but checkIv is not, id holds
    // R.id.checkIv and the later lookups never run.
    missingId: {
      id = R.id.avatarIv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.cardRl;
      RelativeLayout cardRl = ViewBindings.findChildViewById(rootView, id);
      if (cardRl == null) {
        break missingId;
      }

      id = R.id.checkIv;
      ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.curAccountTagLv;
      LinearLayout curAccountTagLv = ViewBindings.findChildViewById(rootView, id);
      if (curAccountTagLv == null) {
        break missingId;
      }

      id = R.id.mchntCdTv;
      TextView mchntCdTv = ViewBindings.findChildViewById(rootView, id);
      if (mchntCdTv == null) {
        break missingId;
      }

      id = R.id.mchntNmTv;
      TextView mchntNmTv = ViewBindings.findChildViewById(rootView, id);
      if (mchntNmTv == null) {
        break missingId;
      }

      id = R.id.roleTagTv;
      TextView roleTagTv = ViewBindings.findChildViewById(rootView, id);
      if (roleTagTv == null) {
        break missingId;
      }

      id = R.id.userNmTv;
      TextView userNmTv = ViewBindings.findChildViewById(rootView, id);
      if (userNmTv == null) {
        break missingId;
      }

      return new ItemAccountBinding((FrameLayout) rootView, avatarIv, cardRl, checkIv,
          curAccountTagLv, mchntCdTv, mchntNmTv, roleTagTv, userNmTv);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, so the
    // message ends in, e.g., id/checkIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
