/*
 * Binds the activity_notify_new layout, a LinearLayout root with two ImageViews, count and title
 * TextViews, two groups of TextView, divider View and container (noticeNotify* and tradeNotify*),
 * and a ViewPager2. inflate produces the tree and hands it to bind, which looks up all eleven
 * children in a fixed order and only then builds the binding through the private constructor. The
 * first child that is not found stops the search and is reported by resource name in a
 * NullPointerException.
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
import androidx.viewpager2.widget.ViewPager2;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class ActivityNotifyNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImageV;

  @NonNull
  public final ImageView clearImageV;

  @NonNull
  public final TextView countTv;

  /**
   * Plain View, as is tradeNotifyLine, so any widget class in the layout satisfies this ID.
   */
  @NonNull
  public final View noticeNotifyLine;

  /**
   * The notice group's container is a RelativeLayout while the trade group's, tradeNotifyLl, is a
   * LinearLayout; changing either container's class in the layout requires changing its field type
   * too.
   */
  @NonNull
  public final RelativeLayout noticeNotifyRl;

  @NonNull
  public final TextView noticeNotifyTv;

  @NonNull
  public final TextView titleTextV;

  @NonNull
  public final View tradeNotifyLine;

  @NonNull
  public final LinearLayout tradeNotifyLl;

  @NonNull
  public final TextView tradeNotifyTv;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Twelve parameters in fixed order with the root first; bind must pass them in this order, and
   * because several adjacent parameters share the TextView or View type, a swap would compile yet
   * misroute fields.
   */
  private ActivityNotifyNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImageV,
      @NonNull ImageView clearImageV, @NonNull TextView countTv, @NonNull View noticeNotifyLine,
      @NonNull RelativeLayout noticeNotifyRl, @NonNull TextView noticeNotifyTv,
      @NonNull TextView titleTextV, @NonNull View tradeNotifyLine,
      @NonNull LinearLayout tradeNotifyLl, @NonNull TextView tradeNotifyTv,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backImageV = backImageV;
    this.clearImageV = clearImageV;
    this.countTv = countTv;
    this.noticeNotifyLine = noticeNotifyLine;
    this.noticeNotifyRl = noticeNotifyRl;
    this.noticeNotifyTv = noticeNotifyTv;
    this.titleTextV = titleTextV;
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

  @NonNull
  public static ActivityNotifyNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotifyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned root the layout's own LinearLayout; with
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_notify_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotifyNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The order of checks decides which ID is reported when several children are missing; with
    // both countTv and viewPager absent, the search stops at countTv and only that ID is named.
    missingId: {
      id = R.id.backImageV;
      ImageView backImageV = ViewBindings.findChildViewById(rootView, id);
      if (backImageV == null) {
        break missingId;
      }

      id = R.id.clearImageV;
      ImageView clearImageV = ViewBindings.findChildViewById(rootView, id);
      if (clearImageV == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.noticeNotifyLine;
      View noticeNotifyLine = ViewBindings.findChildViewById(rootView, id);
      if (noticeNotifyLine == null) {
        break missingId;
      }

      id = R.id.noticeNotifyRl;
      RelativeLayout noticeNotifyRl = ViewBindings.findChildViewById(rootView, id);
      if (noticeNotifyRl == null) {
        break missingId;
      }

      id = R.id.noticeNotifyTv;
      TextView noticeNotifyTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeNotifyTv == null) {
        break missingId;
      }

      id = R.id.titleTextV;
      TextView titleTextV = ViewBindings.findChildViewById(rootView, id);
      if (titleTextV == null) {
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

      id = R.id.viewPager;
      // As with every lookup here, the generic result is checked against ViewPager2 on assignment,
      // so a child of another class under this ID throws ClassCastException, not the missing-ID
      // exception.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityNotifyNewBinding((LinearLayout) rootView, backImageV, clearImageV, countTv,
          noticeNotifyLine, noticeNotifyRl, noticeNotifyTv, titleTextV, tradeNotifyLine,
          tradeNotifyLl, tradeNotifyTv, viewPager);
    }
    // Only a break reaches this line, with id holding the failed lookup; getResourceName renders
    // it as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
