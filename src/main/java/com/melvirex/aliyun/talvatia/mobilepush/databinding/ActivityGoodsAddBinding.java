/*
 * Binds the activity_goods_add layout to typed references, including a search field, an image view
 * named scanIv, a SmartRefreshLayout and views of the project's NoDataView and LoadingListView
 * types. Both inflate overloads inflate the layout and pass the root to bind, which checks each
 * required id in turn. Only when every lookup succeeds does bind call the private constructor; the
 * first missing id stops it with an exception naming that id. getRoot returns the root
 * LinearLayout, and the instance holds nothing but these view references.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.busiorder.views.NoDataView;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.views.LoadingListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityGoodsAddBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field holds one child view that bind has already checked for null, so none is
   * null once an instance exists.
   */
  @NonNull
  public final LinearLayout inforLinearLayout;

  /**
   * Typed to NoDataView, so bind requires the view under this id to be of that type; another type
   * fails with a ClassCastException during the lookup.
   */
  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final ImageView scanIv;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final TextView searchTV;

  @NonNull
  public final ImageView skBackIv;

  @NonNull
  public final ImageView skMoreIv;

  @NonNull
  public final TextView skTitleTv;

  @NonNull
  public final LoadingListView skdLv;

  /**
   * Private, so bind is the only creator; the constructor stores each argument unchecked.
   */
  private ActivityGoodsAddBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout inforLinearLayout, @NonNull NoDataView noDataView,
      @NonNull SmartRefreshLayout refreshView, @NonNull ImageView scanIv,
      @NonNull EditText searchEt, @NonNull TextView searchTV, @NonNull ImageView skBackIv,
      @NonNull ImageView skMoreIv, @NonNull TextView skTitleTv, @NonNull LoadingListView skdLv) {
    this.rootView = rootView;
    this.inforLinearLayout = inforLinearLayout;
    this.noDataView = noDataView;
    this.refreshView = refreshView;
    this.scanIv = scanIv;
    this.searchEt = searchEt;
    this.searchTV = searchTV;
    this.skBackIv = skBackIv;
    this.skMoreIv = skMoreIv;
    this.skTitleTv = skTitleTv;
    this.skdLv = skdLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false so that parent can still supply layout
   * parameters, and is then added by hand only when attachToParent is true.
   */
  @NonNull
  public static ActivityGoodsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_goods_add, parent, false);
    // A null parent combined with attachToParent true throws at addView, before any id is checked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids. Lookups run in a fixed order, and the
   * first missing id is the one reported.
   */
  @NonNull
  public static ActivityGoodsAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it names the view that was not found; if
      // noDataView is absent, for example, id holds the noDataView id and the later lookups never
      // run.
      id = R.id.inforLinearLayout;
      LinearLayout inforLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (inforLinearLayout == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      // The generic lookup result is inferred as SmartRefreshLayout here, so the view under this
      // id must be of that type or one derived from it.
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.scanIv;
      ImageView scanIv = ViewBindings.findChildViewById(rootView, id);
      if (scanIv == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchTV;
      TextView searchTV = ViewBindings.findChildViewById(rootView, id);
      if (searchTV == null) {
        break missingId;
      }

      id = R.id.skBackIv;
      ImageView skBackIv = ViewBindings.findChildViewById(rootView, id);
      if (skBackIv == null) {
        break missingId;
      }

      id = R.id.skMoreIv;
      ImageView skMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (skMoreIv == null) {
        break missingId;
      }

      id = R.id.skTitleTv;
      TextView skTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (skTitleTv == null) {
        break missingId;
      }

      id = R.id.skdLv;
      // Last lookup; getting past it means all required child views were found.
      LoadingListView skdLv = ViewBindings.findChildViewById(rootView, id);
      if (skdLv == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after every lookup has succeeded, so a root of
      // another type fails here with a ClassCastException, not the missing-view error.
      return new ActivityGoodsAddBinding((LinearLayout) rootView, inforLinearLayout, noDataView,
          refreshView, scanIv, searchEt, searchTV, skBackIv, skMoreIv, skTitleTv, skdLv);
    }
    // Reached only by a break; the numeric id becomes its package:id/entry resource name, which
    // the message below reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
