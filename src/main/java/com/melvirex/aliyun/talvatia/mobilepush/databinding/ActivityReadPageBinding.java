/*
 * Gives typed access to the views of the activity_read_page layout, rooted in a RelativeLayout.
 * The inflate overloads inflate that layout and delegate to bind. bind resolves nine required
 * children, including a Banner from the com.youth.banner library and a ListViewForScrollView from
 * another package, and constructs the binding only if none is missing. All references are final
 * and fixed to that one tree.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.busiorder.views.ListViewForScrollView;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.youth.banner.Banner;

public final class ActivityReadPageBinding implements ViewBinding {
    /**
     * Exposed through getRoot; typed as RelativeLayout, so bind casts the root to that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final TextView nextTv;

    /**
     * Typed as ListViewForScrollView, so bind requires the view under readLv to be that class or a
     * subclass, or the assignment throws ClassCastException.
     */
    @NonNull
    public final ListViewForScrollView readLv;

    @NonNull
    public final TextView rightTV;

    @NonNull
    public final ImageView skBackIv;

    @NonNull
    public final ImageView skMoreIv;

    @NonNull
    public final TextView skTitleTv;

    /**
     * topRl and toppRl are two separate ids, both RelativeLayouts, and bind requires each of them.
     */
    @NonNull
    public final RelativeLayout topRl;

    @NonNull
    public final RelativeLayout toppRl;

    /**
     * Private, so instances come only from bind with every view already checked as non-null.
     */
    private ActivityReadPageBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
            @NonNull TextView nextTv, @NonNull ListViewForScrollView readLv,
            @NonNull TextView rightTV, @NonNull ImageView skBackIv, @NonNull ImageView skMoreIv,
            @NonNull TextView skTitleTv, @NonNull RelativeLayout topRl,
            @NonNull RelativeLayout toppRl) {
        this.rootView = rootView;
        this.banner = banner;
        this.nextTv = nextTv;
        this.readLv = readLv;
        this.rightTV = rightTV;
        this.skBackIv = skBackIv;
        this.skMoreIv = skMoreIv;
        this.skTitleTv = skTitleTv;
        this.topRl = topRl;
        this.toppRl = toppRl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReadPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated against parent for its layout params but not attached, so the layout's
     * own root is returned. It is added with addView only when asked, which needs a non-null
     * parent.
     */
    @NonNull
    public static ActivityReadPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_read_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root passed in must be a RelativeLayout, or the cast before the constructor call throws
     * ClassCastException.
     */
    @NonNull
    public static ActivityReadPageBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by resource name.
        int id;
        // A null lookup jumps past the return with id still set to the one searched. If banner and
        // nextTv are found but readLv is not, id is R.id.readLv.
        missingId: {
            id = R.id.banner;
            // Only the subtrees under rootView are searched, not rootView itself, and the first
            // view found with the id is used.
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.nextTv;
            TextView nextTv = ViewBindings.findChildViewById(rootView, id);
            if (nextTv == null) {
                break missingId;
            }

            id = R.id.readLv;
            ListViewForScrollView readLv = ViewBindings.findChildViewById(rootView, id);
            if (readLv == null) {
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

            id = R.id.topRl;
            RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
            if (topRl == null) {
                break missingId;
            }

            id = R.id.toppRl;
            RelativeLayout toppRl = ViewBindings.findChildViewById(rootView, id);
            if (toppRl == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed. topRl and toppRl share a type, so
            // swapping them here would still compile.
            return new ActivityReadPageBinding((RelativeLayout) rootView, banner, nextTv, readLv,
                    rightTV, skBackIv, skMoreIv, skTitleTv, topRl, toppRl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps bind from returning null, so both inflate overloads also honour their
        // @NonNull return.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
