/*
 * Gives typed access to the views of the item_tips_title_content_time layout: twelve children
 * found by ID plus the root itself. Callers get an instance from inflate, which inflates the
 * layout and delegates to bind, or they call bind directly on an already inflated root. bind
 * checks the children in a fixed order and throws on the first missing one, so a returned binding
 * has every field set. The root must be a LinearLayout and is exposed both through getRoot and the
 * rootLl field.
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

public final class ItemTipsTitleContentTimeBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot and also stored in rootLl.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View contentLl;

  @NonNull
  public final TextView leftTitleNameTipsTv;

  @NonNull
  public final TextView rightEndTimeTv;

  @NonNull
  public final ImageView rightForeverTimeIv;

  @NonNull
  public final LinearLayout rightForeverTimeLl;

  @NonNull
  public final TextView rightForeverTimeTv;

  @NonNull
  public final LinearLayout rightPicLl;

  @NonNull
  public final TextView rightStartTimeTv;

  @NonNull
  public final LinearLayout rightTimeLl;

  @NonNull
  public final LinearLayout rootLl;

  /**
   * Also typed only as View, and found by ID like the rest.
   */
  @NonNull
  public final View splitView;

  @NonNull
  public final TextView titleNameTv;

  @NonNull
  public final LinearLayout topLl;

  /**
   * Private: only bind calls this, after all twelve lookups succeed, so no argument is null.
   */
  private ItemTipsTitleContentTimeBinding(@NonNull LinearLayout rootView, @NonNull View contentLl,
      @NonNull TextView leftTitleNameTipsTv, @NonNull TextView rightEndTimeTv,
      @NonNull ImageView rightForeverTimeIv, @NonNull LinearLayout rightForeverTimeLl,
      @NonNull TextView rightForeverTimeTv, @NonNull LinearLayout rightPicLl,
      @NonNull TextView rightStartTimeTv, @NonNull LinearLayout rightTimeLl,
      @NonNull LinearLayout rootLl, @NonNull View splitView, @NonNull TextView titleNameTv,
      @NonNull LinearLayout topLl) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.leftTitleNameTipsTv = leftTitleNameTipsTv;
    this.rightEndTimeTv = rightEndTimeTv;
    this.rightForeverTimeIv = rightForeverTimeIv;
    this.rightForeverTimeLl = rightForeverTimeLl;
    this.rightForeverTimeTv = rightForeverTimeTv;
    this.rightPicLl = rightPicLl;
    this.rightStartTimeTv = rightStartTimeTv;
    this.rightTimeLl = rightTimeLl;
    this.rootLl = rootLl;
    this.splitView = splitView;
    this.titleNameTv = titleNameTv;
    this.topLl = topLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTipsTitleContentTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the result
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTipsTitleContentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout's root, which bind needs;
    // when asked, the root is then added to parent by hand.
    View root = inflater.inflate(R.layout.item_tips_title_content_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTipsTitleContentTimeBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: every failed lookup breaks out with id still holding the ID just tried, so
    // the code after the block can name it; the success path returns before reaching that code.
    missingId: {
      id = R.id.contentLl;
      View contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.leftTitleNameTipsTv;
      TextView leftTitleNameTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTitleNameTipsTv == null) {
        break missingId;
      }

      id = R.id.rightEndTimeTv;
      TextView rightEndTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (rightEndTimeTv == null) {
        break missingId;
      }

      id = R.id.rightForeverTimeIv;
      ImageView rightForeverTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (rightForeverTimeIv == null) {
        break missingId;
      }

      id = R.id.rightForeverTimeLl;
      LinearLayout rightForeverTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (rightForeverTimeLl == null) {
        break missingId;
      }

      id = R.id.rightForeverTimeTv;
      TextView rightForeverTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (rightForeverTimeTv == null) {
        break missingId;
      }

      id = R.id.rightPicLl;
      LinearLayout rightPicLl = ViewBindings.findChildViewById(rootView, id);
      if (rightPicLl == null) {
        break missingId;
      }

      id = R.id.rightStartTimeTv;
      TextView rightStartTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (rightStartTimeTv == null) {
        break missingId;
      }

      id = R.id.rightTimeLl;
      LinearLayout rightTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (rightTimeLl == null) {
        break missingId;
      }

      // rootLl is the root cast, not a looked-up child, so a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout rootLl = (LinearLayout) rootView;

      id = R.id.splitView;
      View splitView = ViewBindings.findChildViewById(rootView, id);
      if (splitView == null) {
        break missingId;
      }

      id = R.id.titleNameTv;
      TextView titleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (titleNameTv == null) {
        break missingId;
      }

      id = R.id.topLl;
      LinearLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      return new ItemTipsTitleContentTimeBinding((LinearLayout) rootView, contentLl,
          leftTitleNameTipsTv, rightEndTimeTv, rightForeverTimeIv, rightForeverTimeLl,
          rightForeverTimeTv, rightPicLl, rightStartTimeTv, rightTimeLl, rootLl, splitView,
          titleNameTv, topLl);
    }
    // Example: if the first eight lookups succeed and rightStartTimeTv is missing, id is
    // R.id.rightStartTimeTv and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
