/*
 * Holds typed references to the views of the activity_slide layout, whose root is a LinearLayout,
 * so callers need not look each one up by id. Both inflate overloads inflate the layout and hand
 * the resulting root to bind. bind resolves the six child views in a fixed order and builds the
 * instance only when all of them are found. Callers then read the public final fields and use
 * getRoot() wherever the layout is shown.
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

public final class ActivitySlideBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot(), which narrows the return type to
     * LinearLayout.
     */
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

    /**
     * Only bind calls this private constructor, so every instance holds views that were all found.
     */
    private ActivitySlideBinding(@NonNull LinearLayout rootView, @NonNull TextView nextTv, @NonNull RecyclerView orderListView, @NonNull TextView rightTV, @NonNull ImageView skBackIv, @NonNull ImageView skMoreIv, @NonNull TextView skTitleTv) {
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
    public static ActivitySlideBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySlideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout's own root
        // rather than the parent. The parent only supplies layout params here, and the explicit
        // addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_slide, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySlideBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each lookup sets id before searching, so on break id still names the view that failed.
        // For example, if rightTV and skTitleTv are both absent, the search stops at rightTV and
        // the message names it.
        missingId: {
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

            // The cast assumes the root view is a LinearLayout; any other root type raises
            // ClassCastException.
            return new ActivitySlideBinding((LinearLayout) rootView, nextTv, orderListView, rightTV,
                    skBackIv, skMoreIv, skTitleTv);
        }
        // getResourceName turns the numeric id into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
