/*
 * Wraps the activity_goods_order layout in a holder for its root LinearLayout and six child views,
 * including the RecyclerView bound as orderListView. Both inflate overloads inflate the layout and
 * then defer to bind. bind resolves every child by id before the private constructor runs, so a
 * binding exists only with all fields set.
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

public final class ActivityGoodsOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView nextTv;

    @NonNull
    public final RecyclerView orderListView;

    @NonNull
    public final TextView rightTV;

    @NonNull
    public final ImageView skBackIv;

    @NonNull
    public final ImageView skMoreIv;

    @NonNull
    public final TextView skTitleTv;

    private ActivityGoodsOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView nextTv,
            @NonNull RecyclerView orderListView, @NonNull TextView rightTV, @NonNull ImageView skBackIv,
            @NonNull ImageView skMoreIv, @NonNull TextView skTitleTv) {
        this.rootView = rootView;
        this.nextTv = nextTv;
        this.orderListView = orderListView;
        this.rightTV = rightTV;
        this.skBackIv = skBackIv;
        this.skMoreIv = skMoreIv;
        this.skTitleTv = skTitleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGoodsOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form: there is no parent to supply layout params and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGoodsOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive the root's layout params
        // from it while still returning the layout's own root, which bind needs.
        View root = inflater.inflate(R.layout.activity_goods_order, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGoodsOrderBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            // Checks run from nextTv first to skTitleTv last. The first null stops them and leaves
            // id on that view for the error message; for example, a missing rightTV means
            // skBackIv, skMoreIv and skTitleTv are never looked up.
            id = R.id.nextTv;
            TextView nextTv = ViewBindings.findChildViewById(rootView, id);
            if (nextTv == null) {
                break missingId;
            }

            id = R.id.orderListView;
            RecyclerView orderListView = ViewBindings.findChildViewById(rootView, id);
            if (orderListView == null) {
                break missingId;
            }

            id = R.id.rightTV;
            TextView rightTV = ViewBindings.findChildViewById(rootView, id);
            if (rightTV == null) {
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

            // The root is cast to LinearLayout, so a layout with a different root type throws
            // ClassCastException here.
            return new ActivityGoodsOrderBinding((LinearLayout) rootView, nextTv, orderListView, rightTV, skBackIv,
                    skMoreIv, skTitleTv);
        }
        // Reached only by a break, with id naming the missing view; the resource name replaces the
        // bare integer in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
