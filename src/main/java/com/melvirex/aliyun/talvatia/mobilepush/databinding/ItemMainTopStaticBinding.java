/*
 * Wraps the layout item_main_top_static in a typed holder exposing thirteen named views: balance
 * and transaction text fields, several LinearLayout containers and one ImageView. inflate creates
 * the tree and passes its root to bind, which resolves each child by id in a fixed order and
 * builds the instance only when all thirteen are present. A missing child ends bind with a
 * NullPointerException naming that id, so no caller ever sees a holder with an unset field. The
 * root must be a LinearLayout, because bind casts it before storing it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class ItemMainTopStaticBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView acntBalanceTotalTv;

    @NonNull
    public final LinearLayout homeTopLl;

    @NonNull
    public final LinearLayout layoutNumberTransactions;

    @NonNull
    public final LinearLayout linearAccountBalance;

    @NonNull
    public final LinearLayout moneyInLl;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final ImageView picIv;

    @NonNull
    public final LinearLayout refreshLinearLayout;

    @NonNull
    public final TextView todayTipsTv;

    @NonNull
    public final TextView todayTxnAmtTv;

    @NonNull
    public final TextView todayTxnCountTv;

    @NonNull
    public final TextView tvAccountBalance;

    @NonNull
    public final TextView tvAccountBalanceTag;

    /**
     * Private, so the only way to obtain an instance is through bind, which guarantees every
     * argument was found in the same view tree as rootView.
     */
    private ItemMainTopStaticBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView acntBalanceTotalTv,
            @NonNull LinearLayout homeTopLl,
            @NonNull LinearLayout layoutNumberTransactions,
            @NonNull LinearLayout linearAccountBalance,
            @NonNull LinearLayout moneyInLl,
            @NonNull TextView nameTv,
            @NonNull ImageView picIv,
            @NonNull LinearLayout refreshLinearLayout,
            @NonNull TextView todayTipsTv,
            @NonNull TextView todayTxnAmtTv,
            @NonNull TextView todayTxnCountTv,
            @NonNull TextView tvAccountBalance,
            @NonNull TextView tvAccountBalanceTag) {
        this.rootView = rootView;
        this.acntBalanceTotalTv = acntBalanceTotalTv;
        this.homeTopLl = homeTopLl;
        this.layoutNumberTransactions = layoutNumberTransactions;
        this.linearAccountBalance = linearAccountBalance;
        this.moneyInLl = moneyInLl;
        this.nameTv = nameTv;
        this.picIv = picIv;
        this.refreshLinearLayout = refreshLinearLayout;
        this.todayTipsTv = todayTipsTv;
        this.todayTxnAmtTv = todayTxnAmtTv;
        this.todayTxnCountTv = todayTxnCountTv;
        this.tvAccountBalance = tvAccountBalance;
        this.tvAccountBalanceTag = tvAccountBalanceTag;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainTopStaticBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a parent; the root gets no layout params from a container
        // and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainTopStaticBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so inflate returns the layout's root
        // rather than parent, and parent is used only to produce matching layout params.
        View root = inflater.inflate(R.layout.item_main_top_static, parent, false);
        if (attachToParent) {
            // Attaching here, after inflation, keeps the returned root the same whether or not it
            // was added to parent; bind then runs on that root either way.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainTopStaticBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // The lookups run in the order below and stop at the first failure, so when several ids
        // are absent only the earliest one in this sequence is reported. For example, if both
        // nameTv and picIv are missing, the loop breaks at nameTv and picIv is never searched.
        missingId: {
            id = R.id.acntBalanceTotalTv;
            // findChildViewById searches the views under rootView and returns null when no view
            // carries the id; the result is cast to the declared type, so a view of another class
            // with this id fails with ClassCastException, not with the missing-view error.
            TextView acntBalanceTotalTv = ViewBindings.findChildViewById(rootView, id);
            if (acntBalanceTotalTv == null) {
                break missingId;
            }

            id = R.id.homeTopLl;
            LinearLayout homeTopLl = ViewBindings.findChildViewById(rootView, id);
            if (homeTopLl == null) {
                break missingId;
            }

            id = R.id.layoutNumberTransactions;
            LinearLayout layoutNumberTransactions = ViewBindings.findChildViewById(rootView, id);
            if (layoutNumberTransactions == null) {
                break missingId;
            }

            id = R.id.linearAccountBalance;
            LinearLayout linearAccountBalance = ViewBindings.findChildViewById(rootView, id);
            if (linearAccountBalance == null) {
                break missingId;
            }

            id = R.id.moneyInLl;
            LinearLayout moneyInLl = ViewBindings.findChildViewById(rootView, id);
            if (moneyInLl == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.picIv;
            ImageView picIv = ViewBindings.findChildViewById(rootView, id);
            if (picIv == null) {
                break missingId;
            }

            // refreshLinearLayout is required like the others; a layout variant without it makes
            // bind throw even though the earlier lookups succeeded.
            id = R.id.refreshLinearLayout;
            LinearLayout refreshLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLinearLayout == null) {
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

            id = R.id.tvAccountBalance;
            TextView tvAccountBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountBalance == null) {
                break missingId;
            }

            // Last lookup; after it succeeds, id is no longer read because control reaches the
            // return.
            id = R.id.tvAccountBalanceTag;
            TextView tvAccountBalanceTag = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountBalanceTag == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order exactly, since several
            // neighbours share a type and a swap would still compile.
            return new ItemMainTopStaticBinding((LinearLayout) rootView, acntBalanceTotalTv,
                    homeTopLl, layoutNumberTransactions, linearAccountBalance, moneyInLl, nameTv,
                    picIv, refreshLinearLayout, todayTipsTv, todayTxnAmtTv, todayTxnCountTv,
                    tvAccountBalance, tvAccountBalanceTag);
        }
        // Reached only through a break, with id holding the first lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
