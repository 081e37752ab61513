/*
 * Builds a typed holder for the activity_goods_price layout: the root LinearLayout plus ten child
 * views, among them a search field, a scan icon, a NoDataView and a LoadingListView under a
 * SmartRefreshLayout. Inflation through either inflate overload ends in bind. bind fetches each
 * child by id in field order, stops at the first that is absent, and throws with that id's
 * resource name. Only when all ten are found does the private constructor store them, so every
 * public field of a returned binding refers to a view found under the bound root.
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

public final class ActivityGoodsPriceBinding implements ViewBinding {
    /**
     * Returned by getRoot as a LinearLayout, matching the cast made in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout inforLinearLayout;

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

    private ActivityGoodsPriceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout inforLinearLayout,
            @NonNull NoDataView noDataView, @NonNull SmartRefreshLayout refreshView, @NonNull ImageView scanIv,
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
    public static ActivityGoodsPriceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root carries no container-derived layout params and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGoodsPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false means the parent only shapes the root's layout
        // params. The call then returns the inflated root itself, which is what bind casts and
        // searches.
        View root = inflater.inflate(R.layout.activity_goods_price, parent, false);
        // A true attachToParent needs a non-null parent, because addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGoodsPriceBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            // id is reassigned before every lookup, so on a break it holds the id that failed. For
            // example, if scanIv is absent, id is left at R.id.scanIv and the six later lookups,
            // searchEt through skdLv, are skipped.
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
            LoadingListView skdLv = ViewBindings.findChildViewById(rootView, id);
            if (skdLv == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed. The cast requires the bound view to be a
            // LinearLayout, otherwise ClassCastException is thrown.
            return new ActivityGoodsPriceBinding((LinearLayout) rootView, inforLinearLayout, noDataView, refreshView,
                    scanIv, searchEt, searchTV, skBackIv, skMoreIv, skTitleTv, skdLv);
        }
        // Only a break reaches this point. The readable resource name of the failed id goes into
        // the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
