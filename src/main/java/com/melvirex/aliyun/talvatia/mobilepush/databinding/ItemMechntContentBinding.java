/*
 * Wraps the layout item_mechnt_content in a typed holder with three TextViews and two
 * LinearLayouts, one of which is the layout root itself. inflate creates the tree and passes its
 * root to bind. bind resolves the four child views by id, reuses the root for rootLl, and throws a
 * NullPointerException naming the first missing id. Every field is non-null once an instance
 * exists.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class ItemMechntContentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView contentEt;

    @NonNull
    public final TextView leftTitleNameTipsTv;

    /**
     * Refers to the same object as rootView; bind takes it from the root rather than searching for
     * it by id.
     */
    @NonNull
    public final LinearLayout rootLl;

    @NonNull
    public final TextView titleNameTv;

    @NonNull
    public final LinearLayout topLl;

    private ItemMechntContentBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView contentEt,
            @NonNull TextView leftTitleNameTipsTv,
            @NonNull LinearLayout rootLl,
            @NonNull TextView titleNameTv,
            @NonNull LinearLayout topLl) {
        this.rootView = rootView;
        this.contentEt = contentEt;
        this.leftTitleNameTipsTv = leftTitleNameTipsTv;
        this.rootLl = rootLl;
        this.titleNameTv = titleNameTv;
        this.topLl = topLl;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMechntContentBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container supplies layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMechntContentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only so layout params can be built for it; attachment is handled by the
        // addView below, so root is always this layout's own top view.
        View root = inflater.inflate(R.layout.item_mechnt_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMechntContentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Each failed lookup breaks out with id set to the view just tried, so the exception names
        // that view and skips the lookups after it.
        missingId: {
            id = R.id.contentEt;
            TextView contentEt = ViewBindings.findChildViewById(rootView, id);
            if (contentEt == null) {
                break missingId;
            }

            id = R.id.leftTitleNameTipsTv;
            TextView leftTitleNameTipsTv = ViewBindings.findChildViewById(rootView, id);
            if (leftTitleNameTipsTv == null) {
                break missingId;
            }

            // No lookup or null check is needed here: the root view is itself this element, and a
            // search for it under rootView would not find the root.
            LinearLayout rootLl = (LinearLayout) rootView;

            // id is reassigned only now; the cast above leaves it at leftTitleNameTipsTv's id,
            // which does not matter because that branch cannot break.
            id = R.id.titleNameTv;
            TextView titleNameTv = ViewBindings.findChildViewById(rootView, id);
            if (titleNameTv == null) {
                break missingId;
            }

            id = R.id.topLl;
            LinearLayout topLl = ViewBindings.findChildViewById(rootView, id);
            if (topLl == null) {
                break missingId;
            }

            // rootView and rootLl receive the same object, so getRoot and the rootLl field reach
            // one view.
            return new ItemMechntContentBinding((LinearLayout) rootView, contentEt, leftTitleNameTipsTv,
                    rootLl, titleNameTv, topLl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
