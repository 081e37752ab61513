/*
 * Binds twelve required views of the fragment_my layout, rooted at a LinearLayout, to final public
 * fields. A caller uses inflate to build the tree or bind for an existing one. Either way, bind
 * checks each id in field order and passes what it finds to the private constructor, so no
 * instance exists unless all twelve views were found. As in FragmentHomeBinding, refreshLayout is
 * a child found by id and is a different view from the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the incoming view to LinearLayout, so the layout's top
   * element must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allMoneyLl;

  @NonNull
  public final TextView allMoneyTv;

  @NonNull
  public final TextView awardCountTx;

  @NonNull
  public final LinearLayout awardLl;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final ImageView deleteTvIv;

  @NonNull
  public final TextView mchntNameTv;

  @NonNull
  public final LinearLayout onLineCustomerLl;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView userIv;

  @NonNull
  public final LinearLayout walletLl;

  @NonNull
  public final TextView walletTx;

  /**
   * Private, so the only way to get an instance is bind, after every reference has been
   * null-checked. The parameters follow the same order as the fields.
   */
  private FragmentMyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout allMoneyLl,
      @NonNull TextView allMoneyTv, @NonNull TextView awardCountTx, @NonNull LinearLayout awardLl,
      @NonNull RecyclerView contentRv, @NonNull ImageView deleteTvIv,
      @NonNull TextView mchntNameTv, @NonNull LinearLayout onLineCustomerLl,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView userIv,
      @NonNull LinearLayout walletLl, @NonNull TextView walletTx) {
    this.rootView = rootView;
    this.allMoneyLl = allMoneyLl;
    this.allMoneyTv = allMoneyTv;
    this.awardCountTx = awardCountTx;
    this.awardLl = awardLl;
    this.contentRv = contentRv;
    this.deleteTvIv = deleteTvIv;
    this.mchntNameTv = mchntNameTv;
    this.onLineCustomerLl = onLineCustomerLl;
    this.refreshLayout = refreshLayout;
    this.userIv = userIv;
    this.walletLl = walletLl;
    this.walletTx = walletTx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so the caller must add it to a view
   * hierarchy.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   * Inflation itself never attaches, so the root is added exactly once.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null. For example, a tree without contentRv
   * passes allMoneyLl through awardLl, breaks with id set to contentRv, and never checks the seven
   * views after it.
   */
  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.allMoneyLl;
      LinearLayout allMoneyLl = ViewBindings.findChildViewById(rootView, id);
      if (allMoneyLl == null) {
        break missingId;
      }

      id = R.id.allMoneyTv;
      TextView allMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (allMoneyTv == null) {
        break missingId;
      }

      id = R.id.awardCountTx;
      TextView awardCountTx = ViewBindings.findChildViewById(rootView, id);
      if (awardCountTx == null) {
        break missingId;
      }

      id = R.id.awardLl;
      LinearLayout awardLl = ViewBindings.findChildViewById(rootView, id);
      if (awardLl == null) {
        break missingId;
      }

      id = R.id.contentRv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.deleteTvIv;
      ImageView deleteTvIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTvIv == null) {
        break missingId;
      }

      id = R.id.mchntNameTv;
      TextView mchntNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mchntNameTv == null) {
        break missingId;
      }

      id = R.id.onLineCustomerLl;
      LinearLayout onLineCustomerLl = ViewBindings.findChildViewById(rootView, id);
      if (onLineCustomerLl == null) {
        break missingId;
      }

      // Looked up by id among the root's descendants, so in this binding this field and getRoot()
      // are different views.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.userIv;
      ImageView userIv = ViewBindings.findChildViewById(rootView, id);
      if (userIv == null) {
        break missingId;
      }

      id = R.id.walletLl;
      LinearLayout walletLl = ViewBindings.findChildViewById(rootView, id);
      if (walletLl == null) {
        break missingId;
      }

      id = R.id.walletTx;
      TextView walletTx = ViewBindings.findChildViewById(rootView, id);
      if (walletTx == null) {
        break missingId;
      }

      // The argument order must mirror the constructor. Neighbouring parameters of the same type,
      // such as allMoneyTv and awardCountTx, would still compile if swapped.
      return new FragmentMyBinding((LinearLayout) rootView, allMoneyLl, allMoneyTv, awardCountTx,
          awardLl, contentRv, deleteTvIv, mchntNameTv, onLineCustomerLl, refreshLayout, userIv,
          walletLl, walletTx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the message always names exactly one id: the first one
    // found missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
