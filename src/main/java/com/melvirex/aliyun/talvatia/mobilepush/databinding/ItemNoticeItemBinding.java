/*
 * Gives typed access to the item_notice_item layout: its root plus five other views, and the root
 * a second time under the name rootLl. The inflate overloads create the view tree and pass it to
 * bind. bind looks up contentTv, moreLl, themeTv, timeTv and topLl in that order and throws on the
 * first one absent, naming it by resource name. Every field is final and set once in the private
 * constructor.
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

public final class ItemNoticeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final LinearLayout moreLl;

  /**
   * Refers to the same object as rootView; both fields hold the layout's root.
   */
  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final TextView themeTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final LinearLayout topLl;

  private ItemNoticeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
      @NonNull LinearLayout moreLl, @NonNull LinearLayout rootLl, @NonNull TextView themeTv,
      @NonNull TextView timeTv, @NonNull LinearLayout topLl) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.moreLl = moreLl;
    this.rootLl = rootLl;
    this.themeTv = themeTv;
    this.timeTv = timeTv;
    this.topLl = topLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so that the parent only supplies layout params. Attaching
    // happens below when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order shown. If both moreLl and timeTv were absent, only moreLl would
    // be reported.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.moreLl;
      LinearLayout moreLl = ViewBindings.findChildViewById(rootView, id);
      if (moreLl == null) {
        break missingId;
      }

      // rootLl is the root itself, so it is cast rather than searched for. findChildViewById looks
      // only at descendants of the root and would not return the root. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout rootLl = (LinearLayout) rootView;

      id = R.id.themeTv;
      TextView themeTv = ViewBindings.findChildViewById(rootView, id);
      if (themeTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.topLl;
      LinearLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      return new ItemNoticeItemBinding((LinearLayout) rootView, contentTv, moreLl, rootLl, themeTv,
          timeTv, topLl);
    }
    // getResourceName turns the int id back into a readable name for the message, so a missing
    // view is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
