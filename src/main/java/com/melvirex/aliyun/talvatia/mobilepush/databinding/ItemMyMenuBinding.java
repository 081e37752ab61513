/*
 * Wraps the layout item_my_menu in a typed holder with two TextViews, an ImageView and two
 * LinearLayouts under a LinearLayout root. inflate creates the tree, optionally adds it to a
 * parent, and hands the root to bind. bind resolves the five children by id in a fixed order. It
 * constructs the instance only when all five are present, and otherwise throws a
 * NullPointerException naming the first missing id.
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

public final class ItemMyMenuBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView acountAmtTv;

    @NonNull
    public final LinearLayout acountLl;

    @NonNull
    public final ImageView payTypeIv;

    @NonNull
    public final LinearLayout subLl;

    @NonNull
    public final TextView subTitleTv;

    private ItemMyMenuBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView acountAmtTv,
            @NonNull LinearLayout acountLl,
            @NonNull ImageView payTypeIv,
            @NonNull LinearLayout subLl,
            @NonNull TextView subTitleTv) {
        this.rootView = rootView;
        this.acountAmtTv = acountAmtTv;
        this.acountLl = acountLl;
        this.payTypeIv = payTypeIv;
        this.subLl = subLl;
        this.subTitleTv = subTitleTv;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyMenuBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container layout params apply and the root is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyMenuBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only informs layout params here; attachment happens in the addView below, so the
        // returned root is never parent itself.
        View root = inflater.inflate(R.layout.item_my_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyMenuBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Each null lookup breaks out with id naming the missing view. For example, if subLl is
        // absent, acountAmtTv, acountLl and payTypeIv were found, subTitleTv is never searched,
        // and subLl is reported.
        missingId: {
            id = R.id.acountAmtTv;
            TextView acountAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (acountAmtTv == null) {
                break missingId;
            }

            id = R.id.acountLl;
            LinearLayout acountLl = ViewBindings.findChildViewById(rootView, id);
            if (acountLl == null) {
                break missingId;
            }

            id = R.id.payTypeIv;
            ImageView payTypeIv = ViewBindings.findChildViewById(rootView, id);
            if (payTypeIv == null) {
                break missingId;
            }

            id = R.id.subLl;
            LinearLayout subLl = ViewBindings.findChildViewById(rootView, id);
            if (subLl == null) {
                break missingId;
            }

            id = R.id.subTitleTv;
            TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (subTitleTv == null) {
                break missingId;
            }

            // The cast requires the top element to be a LinearLayout; the child arguments must
            // keep the constructor's order.
            return new ItemMyMenuBinding((LinearLayout) rootView, acountAmtTv, acountLl, payTypeIv,
                    subLl, subTitleTv);
        }
        // id still holds the failed lookup; getResourceName converts it to a readable name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
