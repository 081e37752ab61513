/*
 * Binds the views of the fragment_first layout to typed final fields, so callers can use them
 * without their own id lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * looks up each required child by id in a fixed order and builds the binding only when all of them
 * are found; otherwise it throws and names the first missing id. The root must be a
 * SmartRefreshLayout, which getRoot returns and which the refreshLayout field also holds.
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

import com.talvatia.pay.busiorder.views.ListViewForScrollView;
import com.github.mikephil.charting.charts.LineChart;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Instances can only come from bind, since the constructor is private, and their fields never
 * change after construction; every field points into the one view tree under rootView.
 */
public final class FragmentFirstBinding implements ViewBinding {
  /**
   * The layout's top-level view, which getRoot returns to whoever places the layout on screen.
   */
  @NonNull
  private final com.scwang.smart.refresh.layout.SmartRefreshLayout rootView;

  @NonNull
  public final TextView acntBalanceTotalTv;

  @NonNull
  public final TextView acountEmptyTv;

  @NonNull
  public final LinearLayout acountLl;

  @NonNull
  public final RecyclerView acountRv;

  @NonNull
  public final LinearLayout changeNewLl;

  @NonNull
  public final LineChart chart1;

  @NonNull
  public final LinearLayout chartLl;

  @NonNull
  public final LinearLayout curVersionLl;

  @NonNull
  public final TextView curVersionTv;

  @NonNull
  public final Banner homeBanner;

  @NonNull
  public final ListViewForScrollView homeMenuLv;

  @NonNull
  public final LinearLayout homeTopLl;

  @NonNull
  public final TextView jrTv;

  @NonNull
  public final LinearLayout layoutNumberTransactions;

  @NonNull
  public final LinearLayout leftChartLl;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final LinearLayout moneyInLl;

  @NonNull
  public final LinearLayout moreFactoryLl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout onLineCustomerLl;

  @NonNull
  public final ImageView picIv;

  /**
   * Same object as rootView, not a separate child: bind fills it by casting the root instead of
   * looking up an id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout refreshLinearLayout;

  @NonNull
  public final LinearLayout rightAcountLl;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final ImageView rzIv;

  @NonNull
  public final RelativeLayout smrRz;

  @NonNull
  public final TextView todayTipsTv;

  @NonNull
  public final TextView todayTxnAmtTv;

  @NonNull
  public final TextView todayTxnCountTv;

  @NonNull
  public final TextView wxAuthStatusTv;

  /**
   * Only stores references; bind, its sole caller, has already checked every argument for null.
   */
  private FragmentFirstBinding(@NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout rootView,
      @NonNull TextView acntBalanceTotalTv, @NonNull TextView acountEmptyTv,
      @NonNull LinearLayout acountLl, @NonNull RecyclerView acountRv,
      @NonNull LinearLayout changeNewLl, @NonNull LineChart chart1, @NonNull LinearLayout chartLl,
      @NonNull LinearLayout curVersionLl, @NonNull TextView curVersionTv,
      @NonNull Banner homeBanner, @NonNull ListViewForScrollView homeMenuLv,
      @NonNull LinearLayout homeTopLl, @NonNull TextView jrTv,
      @NonNull LinearLayout layoutNumberTransactions, @NonNull LinearLayout leftChartLl,
      @NonNull TextView leftTv, @NonNull LinearLayout moneyInLl, @NonNull LinearLayout moreFactoryLl,
      @NonNull TextView nameTv, @NonNull LinearLayout onLineCustomerLl, @NonNull ImageView picIv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout refreshLinearLayout,
      @NonNull LinearLayout rightAcountLl, @NonNull TextView rightTv, @NonNull ImageView rzIv,
      @NonNull RelativeLayout smrRz, @NonNull TextView todayTipsTv,
      @NonNull TextView todayTxnAmtTv, @NonNull TextView todayTxnCountTv,
      @NonNull TextView wxAuthStatusTv) {
    this.rootView = rootView;
    this.acntBalanceTotalTv = acntBalanceTotalTv;
    this.acountEmptyTv = acountEmptyTv;
    this.acountLl = acountLl;
    this.acountRv = acountRv;
    this.changeNewLl = changeNewLl;
    this.chart1 = chart1;
    this.chartLl = chartLl;
    this.curVersionLl = curVersionLl;
    this.curVersionTv = curVersionTv;
    this.homeBanner = homeBanner;
    this.homeMenuLv = homeMenuLv;
    this.homeTopLl = homeTopLl;
    this.jrTv = jrTv;
    this.layoutNumberTransactions = layoutNumberTransactions;
    this.leftChartLl = leftChartLl;
    this.leftTv = leftTv;
    this.moneyInLl = moneyInLl;
    this.moreFactoryLl = moreFactoryLl;
    this.nameTv = nameTv;
    this.onLineCustomerLl = onLineCustomerLl;
    this.picIv = picIv;
    this.refreshLayout = refreshLayout;
    this.refreshLinearLayout = refreshLinearLayout;
    this.rightAcountLl = rightAcountLl;
    this.rightTv = rightTv;
    this.rzIv = rzIv;
    this.smrRz = smrRz;
    this.todayTipsTv = todayTipsTv;
    this.todayTxnAmtTv = todayTxnAmtTv;
    this.todayTxnCountTv = todayTxnCountTv;
    this.wxAuthStatusTv = wxAuthStatusTv;
  }

  @Override
  @NonNull
  public com.scwang.smart.refresh.layout.SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout params from a parent, and the root is
    // not added anywhere, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always inflates with attach false: the parent is used only so the inflater
    // can build matching layout params for the root. Attaching here would make LayoutInflater
    // return the parent instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_first, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Errors from bind reach the caller; if attachToParent was true, the root has already been
    // added to parent by then, so a failed bind leaves it attached.
    return bind(root);
  }

  @NonNull
  public static FragmentFirstBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The only normal exit from this block is the return at its end, so any code reached after the
    // block means a lookup failed.
    missingId: {
      id = R.id.acntBalanceTotalTv;
      // findChildViewById searches the views below rootView and returns null when none of them has
      // the id; a null here sends control to the error path.
      TextView acntBalanceTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (acntBalanceTotalTv == null) {
        break missingId;
      }

      id = R.id.acountEmptyTv;
      TextView acountEmptyTv = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.changeNewLl;
      LinearLayout changeNewLl = ViewBindings.findChildViewById(rootView, id);
      if (changeNewLl == null) {
        break missingId;
      }

      id = R.id.chart1;
      LineChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.chartLl;
      LinearLayout chartLl = ViewBindings.findChildViewById(rootView, id);
      if (chartLl == null) {
        break missingId;
      }

      id = R.id.curVersionLl;
      LinearLayout curVersionLl = ViewBindings.findChildViewById(rootView, id);
      if (curVersionLl == null) {
        break missingId;
      }

      id = R.id.curVersionTv;
      TextView curVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (curVersionTv == null) {
        break missingId;
      }

      id = R.id.homeBanner;
      Banner homeBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.homeMenuLv;
      ListViewForScrollView homeMenuLv = ViewBindings.findChildViewById(rootView, id);
      if (homeMenuLv == null) {
        break missingId;
      }

      id = R.id.homeTopLl;
      LinearLayout homeTopLl = ViewBindings.findChildViewById(rootView, id);
      if (homeTopLl == null) {
        break missingId;
      }

      id = R.id.jrTv;
      TextView jrTv = ViewBindings.findChildViewById(rootView, id);
      if (jrTv == null) {
        break missingId;
      }

      id = R.id.layoutNumberTransactions;
      LinearLayout layoutNumberTransactions = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumberTransactions == null) {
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

      id = R.id.moneyInLl;
      LinearLayout moneyInLl = ViewBindings.findChildViewById(rootView, id);
      if (moneyInLl == null) {
        break missingId;
      }

      id = R.id.moreFactoryLl;
      LinearLayout moreFactoryLl = ViewBindings.findChildViewById(rootView, id);
      if (moreFactoryLl == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.onLineCustomerLl;
      LinearLayout onLineCustomerLl = ViewBindings.findChildViewById(rootView, id);
      if (onLineCustomerLl == null) {
        break missingId;
      }

      id = R.id.picIv;
      ImageView picIv = ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      // A cast instead of a lookup, because the refresh layout is the root itself. If rootView has
      // another type, the cast throws ClassCastException here, before the remaining ids are
      // checked, instead of the missing-view error.
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout = (com.scwang.smart.refresh.layout.SmartRefreshLayout) rootView;

      id = R.id.refreshLinearLayout;
      LinearLayout refreshLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLinearLayout == null) {
        break missingId;
      }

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

      id = R.id.smrRz;
      RelativeLayout smrRz = ViewBindings.findChildViewById(rootView, id);
      if (smrRz == null) {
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

      // Reached only after every lookup has succeeded. The root is cast again for the rootView
      // field, so rootView and refreshLayout end up as the same object.
      return new FragmentFirstBinding((com.scwang.smart.refresh.layout.SmartRefreshLayout) rootView,
          acntBalanceTotalTv, acountEmptyTv, acountLl, acountRv, changeNewLl, chart1, chartLl,
          curVersionLl, curVersionTv, homeBanner, homeMenuLv, homeTopLl, jrTv,
          layoutNumberTransactions, leftChartLl, leftTv, moneyInLl, moreFactoryLl, nameTv,
          onLineCustomerLl, picIv, refreshLayout, refreshLinearLayout, rightAcountLl, rightTv, rzIv,
          smrRz, todayTipsTv, todayTxnAmtTv, todayTxnCountTv, wxAuthStatusTv);
    }
    // Turns the numeric id of the failed lookup into its full resource name, in the
    // package:type/entry form ending in id/ and the view's name, so the message points at the view
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that catches that type also sees missing views; a
    // partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
