/*
 * Wraps the layout item_my in a typed holder with text, image, container and separator views plus
 * a Banner from the com.youth.banner library. inflate creates the tree, optionally adds it to a
 * parent, and passes the root to bind. bind resolves six children by id and builds the instance
 * only when all of them are found. Otherwise it throws a NullPointerException naming the first
 * missing id, so every field of an existing instance is non-null.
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
import com.youth.banner.Banner;

public final class ItemMyBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView acountAmtTv;

    @NonNull
    public final LinearLayout acountLl;

    /**
     * Typed as plain View, so any view class carrying this id is accepted.
     */
    @NonNull
    public final View bannerLineView;

    /**
     * Banner is a third-party widget; the lookup casts to it, so the layout must declare this id
     * on a Banner.
     */
    @NonNull
    public final Banner myBanner;

    @NonNull
    public final ImageView payTypeIv;

    @NonNull
    public final TextView subTitleTv;

    private ItemMyBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView acountAmtTv,
            @NonNull LinearLayout acountLl,
            @NonNull View bannerLineView,
            @NonNull Banner myBanner,
            @NonNull ImageView payTypeIv,
            @NonNull TextView subTitleTv) {
        this.rootView = rootView;
        this.acountAmtTv = acountAmtTv;
        this.acountLl = acountLl;
        this.bannerLineView = bannerLineView;
        this.myBanner = myBanner;
        this.payTypeIv = payTypeIv;
        this.subTitleTv = subTitleTv;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Without a parent, no container layout params are built and the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is never attached by inflate itself, so root is always its own top view and
        // bind can cast it to LinearLayout.
        View root = inflater.inflate(R.layout.item_my, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Lookups run in field order and break at the first null, with id naming the view that was
        // not found.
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

            id = R.id.bannerLineView;
            // No type is forced beyond View here, so only absence, not class, can fail this step.
            View bannerLineView = ViewBindings.findChildViewById(rootView, id);
            if (bannerLineView == null) {
                break missingId;
            }

            id = R.id.myBanner;
            // A view with this id that is not a Banner fails the assignment with
            // ClassCastException, not with the missing-view message.
            Banner myBanner = ViewBindings.findChildViewById(rootView, id);
            if (myBanner == null) {
                break missingId;
            }

            id = R.id.payTypeIv;
            ImageView payTypeIv = ViewBindings.findChildViewById(rootView, id);
            if (payTypeIv == null) {
                break missingId;
            }

            id = R.id.subTitleTv;
            TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (subTitleTv == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; the root must be a LinearLayout
            // for the cast to succeed.
            return new ItemMyBinding((LinearLayout) rootView, acountAmtTv, acountLl,
                    bannerLineView, myBanner, payTypeIv, subTitleTv);
        }
        // Reached only after a break; id holds the first lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
