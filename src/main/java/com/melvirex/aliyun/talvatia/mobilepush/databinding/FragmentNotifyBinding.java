/*
 * Binds the fragment_notify layout. It holds a root LinearLayout, a ViewPager2, the clearTv
 * TextView, and two parallel sets of views (a container, a label and a line), one set named notice
 * and one named trade. inflate builds the tree and passes it to bind. bind resolves the eight IDs
 * in order and returns a binding only when every one is found; otherwise it throws a
 * NullPointerException naming the first missing ID.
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
import androidx.viewpager2.widget.ViewPager2;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class FragmentNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearTv;

  /**
   * Typed as plain View, so any view class under this ID is accepted. The same holds for
   * tradeNotifyLine.
   */
  @NonNull
  public final View noticeNotifyLine;

  @NonNull
  public final LinearLayout noticeNotifyLl;

  @NonNull
  public final TextView noticeNotifyTv;

  @NonNull
  public final View tradeNotifyLine;

  @NonNull
  public final LinearLayout tradeNotifyLl;

  @NonNull
  public final TextView tradeNotifyTv;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, and reached only from bind once every argument has been found, so no field is ever
   * null.
   */
  private FragmentNotifyBinding(@NonNull LinearLayout rootView, @NonNull TextView clearTv,
      @NonNull View noticeNotifyLine, @NonNull LinearLayout noticeNotifyLl,
      @NonNull TextView noticeNotifyTv, @NonNull View tradeNotifyLine,
      @NonNull LinearLayout tradeNotifyLl, @NonNull TextView tradeNotifyTv,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clearTv = clearTv;
    this.noticeNotifyLine = noticeNotifyLine;
    this.noticeNotifyLl = noticeNotifyLl;
    this.noticeNotifyTv = noticeNotifyTv;
    this.tradeNotifyLine = tradeNotifyLine;
    this.tradeNotifyLl = tradeNotifyLl;
    this.tradeNotifyTv = tradeNotifyTv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given layout params by a parent.
   */
  @NonNull
  public static FragmentNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root itself. The root is added to
    // parent by hand only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotifyBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup skips the return and lands on the exception below, with id
    // still holding the ID that was not found.
    missingId: {
      id = R.id.clearTv;
      TextView clearTv = ViewBindings.findChildViewById(rootView, id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.noticeNotifyLine;
      View noticeNotifyLine = ViewBindings.findChildViewById(rootView, id);
      if (noticeNotifyLine == null) {
        break missingId;
      }

      id = R.id.noticeNotifyLl;
      LinearLayout noticeNotifyLl = ViewBindings.findChildViewById(rootView, id);
      if (noticeNotifyLl == null) {
        break missingId;
      }

      id = R.id.noticeNotifyTv;
      TextView noticeNotifyTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeNotifyTv == null) {
        break missingId;
      }

      id = R.id.tradeNotifyLine;
      View tradeNotifyLine = ViewBindings.findChildViewById(rootView, id);
      if (tradeNotifyLine == null) {
        break missingId;
      }

      id = R.id.tradeNotifyLl;
      LinearLayout tradeNotifyLl = ViewBindings.findChildViewById(rootView, id);
      if (tradeNotifyLl == null) {
        break missingId;
      }

      id = R.id.tradeNotifyTv;
      TextView tradeNotifyTv = ViewBindings.findChildViewById(rootView, id);
      if (tradeNotifyTv == null) {
        break missingId;
      }

      // The last lookup. A missing viewPager is reported only if every earlier ID was found,
      // because the first failure ends the search.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. Any other root type throws ClassCastException here.
      return new FragmentNotifyBinding((LinearLayout) rootView, clearTv, noticeNotifyLine,
          noticeNotifyLl, noticeNotifyTv, tradeNotifyLine, tradeNotifyLl, tradeNotifyTv, viewPager);
    }
    // Turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
