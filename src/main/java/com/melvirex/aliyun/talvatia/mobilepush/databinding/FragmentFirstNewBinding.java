/*
 * Binds the views of the fragment_first_new layout to typed, final fields, so callers reach each
 * widget without doing their own lookups. A caller gets an instance from one of the two inflate
 * methods, which build the view tree, or from bind when the tree already exists. Both paths end in
 * bind, which looks up every required child id in a fixed order and hands the results to the
 * private constructor. The root must be a SmartRefreshLayout, and that same object is exposed both
 * through getRoot and through the refreshLayout field. If any required id is absent, no instance
 * is made and a NullPointerException names the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.busiorder.views.GridViewForScrollView;
import com.github.mikephil.charting.charts.BarChart;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Holds one reference per required view of the layout. Every field is final and is set once in the
 * constructor, so a binding always points at the tree it was built from, and a newly inflated tree
 * needs a new binding.
 */
public final class FragmentFirstNewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is the same object as refreshLayout,
   * because bind passes the cast root for both.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final TextView acntBalanceTotalTv;

  @NonNull
  public final LinearLayout acountEmptyTv;

  @NonNull
  public final LinearLayout acountLl;

  @NonNull
  public final RecyclerView acountRv;

  @NonNull
  public final ImageView businessIv;

  @NonNull
  public final BarChart chart1;

  @NonNull
  public final LinearLayout chartEmptyLv;

  @NonNull
  public final LinearLayout chartLl;

  @NonNull
  public final TextView countMsgTv;

  @NonNull
  public final Banner homeBanner;

  @NonNull
  public final TextView jrTv;

  @NonNull
  public final LinearLayout leftChartLl;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final LinearLayout menuLl;

  @NonNull
  public final GridViewForScrollView meunGv;

  @NonNull
  public final ImageView msgIv;

  @NonNull
  public final RelativeLayout msgRl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout oldLl;

  /**
   * Not a child view: bind fills this field with the root itself, so refreshLayout and getRoot()
   * are the same object in every instance.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rightAcountLl;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final ImageView rzIv;

  @NonNull
  public final ImageView rzTipsIv;

  @NonNull
  public final ImageView serviceIv;

  @NonNull
  public final ImageView skTipsIv;

  @NonNull
  public final RelativeLayout smrRz;

  @NonNull
  public final TextView smrzTv;

  @NonNull
  public final ImageView ssZIv;

  @NonNull
  public final TextView todayTipsTv;

  @NonNull
  public final TextView todayTxnAmtTv;

  @NonNull
  public final TextView todayTxnCountTv;

  @NonNull
  public final TextView wxAuthStatusTv;

  @NonNull
  public final ImageView zkIv;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. Each
   * reference is stored unchanged, and the parameters follow the order of the argument list that
   * bind passes.
   */
  private FragmentFirstNewBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull TextView acntBalanceTotalTv, @NonNull LinearLayout acountEmptyTv,
      @NonNull LinearLayout acountLl, @NonNull RecyclerView acountRv,
      @NonNull ImageView businessIv, @NonNull BarChart chart1, @NonNull LinearLayout chartEmptyLv,
      @NonNull LinearLayout chartLl, @NonNull TextView countMsgTv, @NonNull Banner homeBanner,
      @NonNull TextView jrTv, @NonNull LinearLayout leftChartLl, @NonNull TextView leftTv,
      @NonNull LinearLayout menuLl, @NonNull GridViewForScrollView meunGv,
      @NonNull ImageView msgIv, @NonNull RelativeLayout msgRl, @NonNull TextView nameTv,
      @NonNull LinearLayout oldLl, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout rightAcountLl, @NonNull TextView rightTv, @NonNull ImageView rzIv,
      @NonNull ImageView rzTipsIv, @NonNull ImageView serviceIv, @NonNull ImageView skTipsIv,
      @NonNull RelativeLayout smrRz, @NonNull TextView smrzTv, @NonNull ImageView ssZIv,
      @NonNull TextView todayTipsTv, @NonNull TextView todayTxnAmtTv,
      @NonNull TextView todayTxnCountTv, @NonNull TextView wxAuthStatusTv,
      @NonNull ImageView zkIv) {
    this.rootView = rootView;
    this.acntBalanceTotalTv = acntBalanceTotalTv;
    this.acountEmptyTv = acountEmptyTv;
    this.acountLl = acountLl;
    this.acountRv = acountRv;
    this.businessIv = businessIv;
    this.chart1 = chart1;
    this.chartEmptyLv = chartEmptyLv;
    this.chartLl = chartLl;
    this.countMsgTv = countMsgTv;
    this.homeBanner = homeBanner;
    this.jrTv = jrTv;
    this.leftChartLl = leftChartLl;
    this.leftTv = leftTv;
    this.menuLl = menuLl;
    this.meunGv = meunGv;
    this.msgIv = msgIv;
    this.msgRl = msgRl;
    this.nameTv = nameTv;
    this.oldLl = oldLl;
    this.refreshLayout = refreshLayout;
    this.rightAcountLl = rightAcountLl;
    this.rightTv = rightTv;
    this.rzIv = rzIv;
    this.rzTipsIv = rzTipsIv;
    this.serviceIv = serviceIv;
    this.skTipsIv = skTipsIv;
    this.smrRz = smrRz;
    this.smrzTv = smrzTv;
    this.ssZIv = ssZIv;
    this.todayTipsTv = todayTipsTv;
    this.todayTxnAmtTv = todayTxnAmtTv;
    this.todayTxnCountTv = todayTxnCountTv;
    this.wxAuthStatusTv = wxAuthStatusTv;
    this.zkIv = zkIv;
  }

  /**
   * Narrows the return type from View to SmartRefreshLayout, so callers can use refresh methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent, so the root gets no layout params derived from a parent
   * and is left detached.
   */
  @NonNull
  public static FragmentFirstNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only as the source of layout params, since the inflater is told not to attach. The
   * method then adds the root to parent itself when attachToParent is true, so parent must be
   * non-null in that case. The result always goes through bind, so a layout missing any required
   * id fails here as well.
   */
  @NonNull
  public static FragmentFirstNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_first_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout. Each id is stored in id before its
   * lookup, so when a lookup yields null the break leaves id set to that view's id, and the
   * lookups stop at the first miss. For example, if the tree lacked both jrTv and zkIv, the checks
   * would pass acntBalanceTotalTv through homeBanner and then break at jrTv. The message would
   * name only jrTv, and zkIv would never be looked up.
   */
  @NonNull
  public static FragmentFirstNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // A normal pass leaves this block through the return at its end, so only a break reaches the
    // code after it.
    missingId: {
      id = R.id.acntBalanceTotalTv;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view that has this id but is of another class throws ClassCastException instead of
      // breaking out.
      TextView acntBalanceTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (acntBalanceTotalTv == null) {
        break missingId;
      }

      id = R.id.acountEmptyTv;
      LinearLayout acountEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (acountEmptyTv == null) {
        break missingId;
      }

      id = R.id.acountLl;
      LinearLayout acountLl = ViewBindings.findChildViewById(rootView, id);
      if (acountLl == null) {
        break missingId;
      }

      id = R.id.acountRv;
      RecyclerView acountRv = ViewBindings.findChildViewById(rootView, id);
      if (acountRv == null) {
        break missingId;
      }

      id = R.id.businessIv;
      ImageView businessIv = ViewBindings.findChildViewById(rootView, id);
      if (businessIv == null) {
        break missingId;
      }

      id = R.id.chart1;
      BarChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.chartEmptyLv;
      LinearLayout chartEmptyLv = ViewBindings.findChildViewById(rootView, id);
      if (chartEmptyLv == null) {
        break missingId;
      }

      id = R.id.chartLl;
      LinearLayout chartLl = ViewBindings.findChildViewById(rootView, id);
      if (chartLl == null) {
        break missingId;
      }

      id = R.id.countMsgTv;
      TextView countMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (countMsgTv == null) {
        break missingId;
      }

      id = R.id.homeBanner;
      Banner homeBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.jrTv;
      TextView jrTv = ViewBindings.findChildViewById(rootView, id);
      if (jrTv == null) {
        break missingId;
      }

      id = R.id.leftChartLl;
      LinearLayout leftChartLl = ViewBindings.findChildViewById(rootView, id);
      if (leftChartLl == null) {
        break missingId;
      }

      id = R.id.leftTv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.menuLl;
      LinearLayout menuLl = ViewBindings.findChildViewById(rootView, id);
      if (menuLl == null) {
        break missingId;
      }

      id = R.id.meunGv;
      GridViewForScrollView meunGv = ViewBindings.findChildViewById(rootView, id);
      if (meunGv == null) {
        break missingId;
      }

      id = R.id.msgIv;
      ImageView msgIv = ViewBindings.findChildViewById(rootView, id);
      if (msgIv == null) {
        break missingId;
      }

      id = R.id.msgRl;
      RelativeLayout msgRl = ViewBindings.findChildViewById(rootView, id);
      if (msgRl == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.oldLl;
      LinearLayout oldLl = ViewBindings.findChildViewById(rootView, id);
      if (oldLl == null) {
        break missingId;
      }

      // The root is the refresh layout, so it is cast rather than searched for. This step needs no
      // id and cannot break out, but a root of any other class throws ClassCastException here.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rightAcountLl;
      LinearLayout rightAcountLl = ViewBindings.findChildViewById(rootView, id);
      if (rightAcountLl == null) {
        break missingId;
      }

      id = R.id.rightTv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.rzIv;
      ImageView rzIv = ViewBindings.findChildViewById(rootView, id);
      if (rzIv == null) {
        break missingId;
      }

      id = R.id.rzTipsIv;
      ImageView rzTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (rzTipsIv == null) {
        break missingId;
      }

      id = R.id.serviceIv;
      ImageView serviceIv = ViewBindings.findChildViewById(rootView, id);
      if (serviceIv == null) {
        break missingId;
      }

      id = R.id.skTipsIv;
      ImageView skTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (skTipsIv == null) {
        break missingId;
      }

      id = R.id.smrRz;
      RelativeLayout smrRz = ViewBindings.findChildViewById(rootView, id);
      if (smrRz == null) {
        break missingId;
      }

      id = R.id.smrzTv;
      TextView smrzTv = ViewBindings.findChildViewById(rootView, id);
      if (smrzTv == null) {
        break missingId;
      }

      id = R.id.ssZIv;
      ImageView ssZIv = ViewBindings.findChildViewById(rootView, id);
      if (ssZIv == null) {
        break missingId;
      }

      id = R.id.todayTipsTv;
      TextView todayTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (todayTipsTv == null) {
        break missingId;
      }

      id = R.id.todayTxnAmtTv;
      TextView todayTxnAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (todayTxnAmtTv == null) {
        break missingId;
      }

      id = R.id.todayTxnCountTv;
      TextView todayTxnCountTv = ViewBindings.findChildViewById(rootView, id);
      if (todayTxnCountTv == null) {
        break missingId;
      }

      id = R.id.wxAuthStatusTv;
      TextView wxAuthStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (wxAuthStatusTv == null) {
        break missingId;
      }

      id = R.id.zkIv;
      ImageView zkIv = ViewBindings.findChildViewById(rootView, id);
      if (zkIv == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. Several
      // neighbouring parameters share a type, such as the run of TextViews near the end, so a swap
      // would still compile but would wire fields to the wrong views.
      return new FragmentFirstNewBinding((SmartRefreshLayout) rootView, acntBalanceTotalTv,
          acountEmptyTv, acountLl, acountRv, businessIv, chart1, chartEmptyLv, chartLl, countMsgTv,
          homeBanner, jrTv, leftChartLl, leftTv, menuLl, meunGv, msgIv, msgRl, nameTv, oldLl,
          refreshLayout, rightAcountLl, rightTv, rzIv, rzTipsIv, serviceIv, skTipsIv, smrRz,
          smrzTv, ssZIv, todayTipsTv, todayTxnAmtTv, todayTxnCountTv, wxAuthStatusTv, zkIv);
    }
    // Turns the numeric id into its resource name, of the form
    // "com.melvirex.aliyun.talvatia.mobilepush:id/zkIv", so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. Throwing here means callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
