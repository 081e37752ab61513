/*
 * Binds the activity_main layout's views to typed fields. Either inflate overload builds the tree
 * from R.layout.activity_main, optionally adds it to a parent, and hands the root to bind. bind
 * looks up ten children by id and throws on the first one absent. Only when all ten are found does
 * it call the private constructor, so every instance refers to one complete, fixed view tree.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree. bind casts it to RelativeLayout, so getRoot returns it
   * with that type and callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is non-null once an instance exists, because bind throws before the
   * constructor runs whenever any lookup returns null.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final GridView gridview;

  @NonNull
  public final ImageView iconMsg;

  @NonNull
  public final CheckBox openNotifyCb;

  @NonNull
  public final TextView settingNotifyTv;

  @NonNull
  public final RelativeLayout shopLayout;

  @NonNull
  public final TextView shopNameTv;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tradeType;

  @NonNull
  public final TextView versionName;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomLayout,
      @NonNull GridView gridview, @NonNull ImageView iconMsg, @NonNull CheckBox openNotifyCb,
      @NonNull TextView settingNotifyTv, @NonNull RelativeLayout shopLayout,
      @NonNull TextView shopNameTv, @NonNull LinearLayout topLayout, @NonNull TextView tradeType,
      @NonNull TextView versionName) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.gridview = gridview;
    this.iconMsg = iconMsg;
    this.openNotifyCb = openNotifyCb;
    this.settingNotifyTv = settingNotifyTv;
    this.shopLayout = shopLayout;
    this.shopNameTv = shopNameTv;
    this.topLayout = topLayout;
    this.tradeType = tradeType;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, which is
    // what bind needs. Parent still shapes the root's layout params, and attaching is done by hand
    // below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id as soon as a required view is missing.
    int id;
    // The lookups run in a fixed order, and id always holds the one last tried. For example, if
    // gridview is absent, bottomLayout has already been found and id equals R.id.gridview when the
    // break fires. The eight later lookups never run.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.gridview;
      GridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.icon_msg;
      ImageView iconMsg = ViewBindings.findChildViewById(rootView, id);
      if (iconMsg == null) {
        break missingId;
      }

      id = R.id.openNotifyCb;
      CheckBox openNotifyCb = ViewBindings.findChildViewById(rootView, id);
      if (openNotifyCb == null) {
        break missingId;
      }

      id = R.id.settingNotifyTv;
      TextView settingNotifyTv = ViewBindings.findChildViewById(rootView, id);
      if (settingNotifyTv == null) {
        break missingId;
      }

      id = R.id.shopLayout;
      RelativeLayout shopLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopLayout == null) {
        break missingId;
      }

      id = R.id.shopNameTv;
      TextView shopNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTv == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.trade_type;
      TextView tradeType = ViewBindings.findChildViewById(rootView, id);
      if (tradeType == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type throws
      // ClassCastException here, even when every child was found.
      return new ActivityMainBinding((RelativeLayout) rootView, bottomLayout, gridview, iconMsg,
          openNotifyCb, settingNotifyTv, shopLayout, shopNameTv, topLayout, tradeType,
          versionName);
    }
    // Only a break reaches this point. getResourceName turns the numeric id into its full
    // package:type/entry name, so the NullPointerException message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
