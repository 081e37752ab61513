/*
 * Binds the item_main_center_notice layout. inflate builds it, and bind finds a BulletinView, a
 * LinearLayout and a NoticeTextView by id and takes the root itself as noticeRootLl. bind passes
 * these to the private constructor, or throws with the resource name of the first missing id.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.views.NoticeTextView;
import com.melvirex.aliyun.talvatia.mobilepush.views.notice.view.BulletinView;

public final class ItemMainCenterNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BulletinView bulletinView;

  @NonNull
  public final LinearLayout noticeLl;

  /**
   * The same object as rootView, so it is never looked up and can never be reported missing.
   */
  @NonNull
  public final LinearLayout noticeRootLl;

  @NonNull
  public final NoticeTextView noticeTextview;

  private ItemMainCenterNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull BulletinView bulletinView, @NonNull LinearLayout noticeLl,
      @NonNull LinearLayout noticeRootLl, @NonNull NoticeTextView noticeTextview) {
    this.rootView = rootView;
    this.bulletinView = bulletinView;
    this.noticeLl = noticeLl;
    this.noticeRootLl = noticeRootLl;
    this.noticeTextview = noticeTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainCenterNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainCenterNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_center_notice, parent, false);
    // Attaching requires a non-null parent and happens before bind, so the root stays in parent if
    // bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainCenterNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bulletinView;
      BulletinView bulletinView = ViewBindings.findChildViewById(rootView, id);
      if (bulletinView == null) {
        break missingId;
      }

      id = R.id.noticeLl;
      LinearLayout noticeLl = ViewBindings.findChildViewById(rootView, id);
      if (noticeLl == null) {
        break missingId;
      }

      // Taken from the root by a cast, not a lookup, so it has no null check; a root that is not a
      // LinearLayout throws ClassCastException here, before noticeTextview is searched.
      LinearLayout noticeRootLl = (LinearLayout) rootView;

      id = R.id.noticeTextview;
      NoticeTextView noticeTextview = ViewBindings.findChildViewById(rootView, id);
      if (noticeTextview == null) {
        break missingId;
      }

      return new ItemMainCenterNoticeBinding((LinearLayout) rootView, bulletinView, noticeLl,
          noticeRootLl, noticeTextview);
    }
    // id holds the last id assigned before the break; the noticeRootLl step assigns none, so only
    // bulletinView, noticeLl or noticeTextview can be named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
