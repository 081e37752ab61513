/*
 * Wraps the layout item_menu_bot in a typed holder that pairs a title icon and text with a
 * GridViewForScrollView and a tab container. inflate builds the tree with an optional parent, then
 * bind resolves all four children by id under the root and builds the instance. If any child is
 * absent, bind throws a NullPointerException naming the first missing id instead of returning.
 * Every public field is therefore non-null, and the root, which must be a LinearLayout, is reached
 * through getRoot.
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

import com.talvatia.pay.busiorder.views.GridViewForScrollView;
import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class ItemMenuBotBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * A GridViewForScrollView from the busiorder views package; the name meunGv is used as it
     * stands by the layout's id.
     */
    @NonNull
    public final GridViewForScrollView meunGv;

    @NonNull
    public final LinearLayout tabLl;

    @NonNull
    public final ImageView titleIv;

    @NonNull
    public final TextView titleTv;

    private ItemMenuBotBinding(
            @NonNull LinearLayout rootView,
            @NonNull GridViewForScrollView meunGv,
            @NonNull LinearLayout tabLl,
            @NonNull ImageView titleIv,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.meunGv = meunGv;
        this.tabLl = tabLl;
        this.titleIv = titleIv;
        this.titleTv = titleTv;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMenuBotBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so no layout params come from a container and the root is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMenuBotBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches, so the return value is the layout's root; attaching happens
        // separately when attachToParent is true.
        View root = inflater.inflate(R.layout.item_menu_bot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMenuBotBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Lookups stop at the first null, leaving id on the missing view so the message can name
        // it.
        missingId: {
            id = R.id.meunGv;
            // The generic lookup result is assigned to GridViewForScrollView; a view of another
            // class under this id fails here with ClassCastException, not with the missing-view
            // message.
            GridViewForScrollView meunGv = ViewBindings.findChildViewById(rootView, id);
            if (meunGv == null) {
                break missingId;
            }

            id = R.id.tabLl;
            LinearLayout tabLl = ViewBindings.findChildViewById(rootView, id);
            if (tabLl == null) {
                break missingId;
            }

            id = R.id.titleIv;
            ImageView titleIv = ViewBindings.findChildViewById(rootView, id);
            if (titleIv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a layout whose top view is another type fails
            // here.
            return new ItemMenuBotBinding((LinearLayout) rootView, meunGv, tabLl, titleIv, titleTv);
        }
        // Only reached by a break; getResourceName renders id as package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
