/*
 * Binds the fragment_my_new layout to typed, final references to its root LinearLayout and
 * twenty-four child views, so callers reach each view through a field instead of looking it up.
 * Either inflate builds the view tree and hands it to bind, or a caller passes an already built
 * tree straight to bind. bind looks up every required ID in a fixed order and constructs the
 * binding only when all of them are present. The first missing ID ends the search and is reported
 * by resource name in a NullPointerException. A built binding holds no other state, and its fields
 * never change.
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

import com.talvatia.pay.busiorder.views.GridViewForScrollView;
import com.talvatia.pay.busiorder.views.ListViewForScrollView;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentMyNewBinding implements ViewBinding {
  /**
   * Root of the bound layout. It is the same View that was passed to bind, cast to LinearLayout,
   * and callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is assigned once by the constructor from a view that bind has already
   * found, so none is null on a built binding.
   */
  @NonNull
  public final RelativeLayout allMoneyLl;

  @NonNull
  public final TextView allMoneyTv;

  @NonNull
  public final ImageView changeAccoutIv;

  @NonNull
  public final TextView changeAccoutTv;

  @NonNull
  public final ImageView deleteTvIv;

  @NonNull
  public final TextView loginIdTv;

  @NonNull
  public final TextView logoutTv;

  @NonNull
  public final TextView mchntJcTv;

  @NonNull
  public final Banner myBanner;

  @NonNull
  public final ImageView noSeeIv;

  @NonNull
  public final GridViewForScrollView oneGv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView roleTagTv;

  @NonNull
  public final ImageView seeIv;

  @NonNull
  public final LinearLayout threeLl;

  @NonNull
  public final ListViewForScrollView threeLv;

  @NonNull
  public final ListViewForScrollView twoLv;

  @NonNull
  public final TextView txTv;

  @NonNull
  public final ImageView userIv;

  @NonNull
  public final TextView userNmTv;

  @NonNull
  public final RelativeLayout userRl;

  @NonNull
  public final LinearLayout yhLl;

  @NonNull
  public final ImageView zjcTipsIv;

  @NonNull
  public final TextView zjcTv;

  /**
   * Private, so instances come only from bind, directly or through inflate, after every argument
   * has been checked for null. The arguments map one to one onto the fields.
   */
  private FragmentMyNewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout allMoneyLl, @NonNull TextView allMoneyTv,
      @NonNull ImageView changeAccoutIv, @NonNull TextView changeAccoutTv,
      @NonNull ImageView deleteTvIv, @NonNull TextView loginIdTv, @NonNull TextView logoutTv,
      @NonNull TextView mchntJcTv, @NonNull Banner myBanner, @NonNull ImageView noSeeIv,
      @NonNull GridViewForScrollView oneGv, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView roleTagTv, @NonNull ImageView seeIv, @NonNull LinearLayout threeLl,
      @NonNull ListViewForScrollView threeLv, @NonNull ListViewForScrollView twoLv,
      @NonNull TextView txTv, @NonNull ImageView userIv, @NonNull TextView userNmTv,
      @NonNull RelativeLayout userRl, @NonNull LinearLayout yhLl, @NonNull ImageView zjcTipsIv,
      @NonNull TextView zjcTv) {
    this.rootView = rootView;
    this.allMoneyLl = allMoneyLl;
    this.allMoneyTv = allMoneyTv;
    this.changeAccoutIv = changeAccoutIv;
    this.changeAccoutTv = changeAccoutTv;
    this.deleteTvIv = deleteTvIv;
    this.loginIdTv = loginIdTv;
    this.logoutTv = logoutTv;
    this.mchntJcTv = mchntJcTv;
    this.myBanner = myBanner;
    this.noSeeIv = noSeeIv;
    this.oneGv = oneGv;
    this.refreshLayout = refreshLayout;
    this.roleTagTv = roleTagTv;
    this.seeIv = seeIv;
    this.threeLl = threeLl;
    this.threeLv = threeLv;
    this.twoLv = twoLv;
    this.txTv = txTv;
    this.userIv = userIv;
    this.userNmTv = userNmTv;
    this.userRl = userRl;
    this.yhLl = yhLl;
    this.zjcTipsIv = zjcTipsIv;
    this.zjcTv = zjcTv;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast when they add the
   * root to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is not attached and gets no layout params from a parent. The caller
   * must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentMyNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout root rather than the
   * parent, and the root is added by hand when asked. A non-null parent still lets the inflater
   * build layout params for the root. If attachToParent is true, parent must be non-null, or
   * addView throws.
   */
  @NonNull
  public static FragmentMyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyNewBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // The labeled block is the single exit for every missing view. Success returns from inside it,
    // so the code after it runs only on failure.
    missingId: {
      // Lookups run in a fixed order and the first null stops the search, so only one missing ID
      // is reported even when several are absent.
      id = R.id.allMoneyLl;
      RelativeLayout allMoneyLl = ViewBindings.findChildViewById(rootView, id);
      if (allMoneyLl == null) {
        break missingId;
      }

      id = R.id.allMoneyTv;
      TextView allMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (allMoneyTv == null) {
        break missingId;
      }

      // For example, if allMoneyLl and allMoneyTv are found but changeAccoutIv is not, id still
      // equals R.id.changeAccoutIv at the break, and the exception names that ID.
      id = R.id.changeAccoutIv;
      ImageView changeAccoutIv = ViewBindings.findChildViewById(rootView, id);
      if (changeAccoutIv == null) {
        break missingId;
      }

      id = R.id.changeAccoutTv;
      TextView changeAccoutTv = ViewBindings.findChildViewById(rootView, id);
      if (changeAccoutTv == null) {
        break missingId;
      }

      id = R.id.deleteTvIv;
      ImageView deleteTvIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTvIv == null) {
        break missingId;
      }

      id = R.id.loginIdTv;
      TextView loginIdTv = ViewBindings.findChildViewById(rootView, id);
      if (loginIdTv == null) {
        break missingId;
      }

      id = R.id.logoutTv;
      TextView logoutTv = ViewBindings.findChildViewById(rootView, id);
      if (logoutTv == null) {
        break missingId;
      }

      id = R.id.mchntJcTv;
      TextView mchntJcTv = ViewBindings.findChildViewById(rootView, id);
      if (mchntJcTv == null) {
        break missingId;
      }

      id = R.id.myBanner;
      Banner myBanner = ViewBindings.findChildViewById(rootView, id);
      if (myBanner == null) {
        break missingId;
      }

      id = R.id.noSeeIv;
      ImageView noSeeIv = ViewBindings.findChildViewById(rootView, id);
      if (noSeeIv == null) {
        break missingId;
      }

      id = R.id.oneGv;
      GridViewForScrollView oneGv = ViewBindings.findChildViewById(rootView, id);
      if (oneGv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.roleTagTv;
      TextView roleTagTv = ViewBindings.findChildViewById(rootView, id);
      if (roleTagTv == null) {
        break missingId;
      }

      id = R.id.seeIv;
      ImageView seeIv = ViewBindings.findChildViewById(rootView, id);
      if (seeIv == null) {
        break missingId;
      }

      id = R.id.threeLl;
      LinearLayout threeLl = ViewBindings.findChildViewById(rootView, id);
      if (threeLl == null) {
        break missingId;
      }

      id = R.id.threeLv;
      ListViewForScrollView threeLv = ViewBindings.findChildViewById(rootView, id);
      if (threeLv == null) {
        break missingId;
      }

      id = R.id.twoLv;
      ListViewForScrollView twoLv = ViewBindings.findChildViewById(rootView, id);
      if (twoLv == null) {
        break missingId;
      }

      id = R.id.txTv;
      TextView txTv = ViewBindings.findChildViewById(rootView, id);
      if (txTv == null) {
        break missingId;
      }

      id = R.id.userIv;
      ImageView userIv = ViewBindings.findChildViewById(rootView, id);
      if (userIv == null) {
        break missingId;
      }

      id = R.id.userNmTv;
      TextView userNmTv = ViewBindings.findChildViewById(rootView, id);
      if (userNmTv == null) {
        break missingId;
      }

      id = R.id.userRl;
      RelativeLayout userRl = ViewBindings.findChildViewById(rootView, id);
      if (userRl == null) {
        break missingId;
      }

      id = R.id.yhLl;
      LinearLayout yhLl = ViewBindings.findChildViewById(rootView, id);
      if (yhLl == null) {
        break missingId;
      }

      id = R.id.zjcTipsIv;
      ImageView zjcTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (zjcTipsIv == null) {
        break missingId;
      }

      id = R.id.zjcTv;
      TextView zjcTv = ViewBindings.findChildViewById(rootView, id);
      if (zjcTv == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed. The root is cast, not checked, so a
      // tree whose root is another type throws ClassCastException here.
      return new FragmentMyNewBinding((LinearLayout) rootView, allMoneyLl, allMoneyTv,
          changeAccoutIv, changeAccoutTv, deleteTvIv, loginIdTv, logoutTv, mchntJcTv, myBanner,
          noSeeIv, oneGv, refreshLayout, roleTagTv, seeIv, threeLl, threeLv, twoLv, txTv, userIv,
          userNmTv, userRl, yhLl, zjcTipsIv, zjcTv);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for a readable
    // message. It throws Resources.NotFoundException if the ID has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Construction stops here, so no binding with a null field ever exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
