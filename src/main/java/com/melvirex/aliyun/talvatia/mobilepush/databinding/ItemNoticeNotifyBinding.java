/*
 * Binds eleven views of the item_notice_notify layout, plus its root, to final fields. Inflating
 * goes through the three-argument inflate, which always inflates unattached, adds the root to the
 * parent itself when asked, and then hands the root to bind. bind checks ten children one after
 * another and treats the root itself as itemRootLl. On the first child not found it throws a
 * NullPointerException that names the missing id.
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

public final class ItemNoticeNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final TextView contentTv;

  /**
   * Same object as rootView, exposed under this name. It is non-null whenever bind succeeds, since
   * it is the cast root.
   */
  @NonNull
  public final LinearLayout itemRootLl;

  /**
   * Typed only as View, so a widget of any type under the id lineView passes the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout moreLl;

  @NonNull
  public final ImageView nextImageV;

  @NonNull
  public final TextView noticeTimeTv;

  @NonNull
  public final TextView redTextView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView typeIv;

  @NonNull
  public final LinearLayout typeLl;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemNoticeNotifyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLl,
      @NonNull TextView contentTv, @NonNull LinearLayout itemRootLl, @NonNull View lineView,
      @NonNull LinearLayout moreLl, @NonNull ImageView nextImageV, @NonNull TextView noticeTimeTv,
      @NonNull TextView redTextView, @NonNull TextView titleTv, @NonNull ImageView typeIv,
      @NonNull LinearLayout typeLl) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.contentTv = contentTv;
    this.itemRootLl = itemRootLl;
    this.lineView = lineView;
    this.moreLl = moreLl;
    this.nextImageV = nextImageV;
    this.noticeTimeTv = noticeTimeTv;
    this.redTextView = redTextView;
    this.titleTv = titleTv;
    this.typeIv = typeIv;
    this.typeLl = typeLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attaching is always false here. A true
    // attachToParent with a null parent throws at addView below.
    View root = inflater.inflate(R.layout.item_notice_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeNotifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so on break it names the first missing child. With
    // contentLl and contentTv present but lineView absent, the message names lineView, and moreLl
    // through typeLl are never searched.
    missingId: {
      id = R.id.contentLl;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById searches only below the root and the root is what
      // this field holds. The cast throws ClassCastException for a root of any other type.
      LinearLayout itemRootLl = (LinearLayout) rootView;

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.moreLl;
      LinearLayout moreLl = ViewBindings.findChildViewById(rootView, id);
      if (moreLl == null) {
        break missingId;
      }

      id = R.id.nextImageV;
      ImageView nextImageV = ViewBindings.findChildViewById(rootView, id);
      if (nextImageV == null) {
        break missingId;
      }

      id = R.id.noticeTimeTv;
      TextView noticeTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeTimeTv == null) {
        break missingId;
      }

      id = R.id.redTextView;
      TextView redTextView = ViewBindings.findChildViewById(rootView, id);
      if (redTextView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.typeIv;
      ImageView typeIv = ViewBindings.findChildViewById(rootView, id);
      if (typeIv == null) {
        break missingId;
      }

      id = R.id.typeLl;
      LinearLayout typeLl = ViewBindings.findChildViewById(rootView, id);
      if (typeLl == null) {
        break missingId;
      }

      // Repeats the cast used for itemRootLl, so rootView and itemRootLl end up as the same
      // object.
      return new ItemNoticeNotifyBinding((LinearLayout) rootView, contentLl, contentTv, itemRootLl,
          lineView, moreLl, nextImageV, noticeTimeTv, redTextView, titleTv, typeIv, typeLl);
    }
    // getResourceName produces a name of the form package:type/entry for the message. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
