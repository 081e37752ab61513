/*
 * Wraps the layout item_main_center_recent_five_datas in a typed holder. inflate builds the view
 * tree and passes its root to bind, which looks up four required child views by id and hands them,
 * with the root, to the private constructor. If any child is missing, bind throws instead of
 * returning a partial holder, so every public field is non-null once an instance exists. Callers
 * can inflate a fresh tree or pass an already inflated one straight to bind.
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

public final class ItemMainCenterRecentFiveDatasBinding implements ViewBinding {

    /**
     * The inflated top-level view, kept private and exposed only through getRoot; bind requires it
     * to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView acountAmtTv;

    @NonNull
    public final TextView acountDateTv;

    @NonNull
    public final LinearLayout acountLl;

    @NonNull
    public final ImageView payTypeIv;

    private ItemMainCenterRecentFiveDatasBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView acountAmtTv,
            @NonNull TextView acountDateTv,
            @NonNull LinearLayout acountLl,
            @NonNull ImageView payTypeIv) {
        this.rootView = rootView;
        this.acountAmtTv = acountAmtTv;
        this.acountDateTv = acountDateTv;
        this.acountLl = acountLl;
        this.payTypeIv = payTypeIv;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainCenterRecentFiveDatasBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, so the root's
        // layout_ attributes are not applied; use the three-argument form when the row goes into a
        // ViewGroup.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainCenterRecentFiveDatasBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params for parent while the
        // attachment happens in the explicit addView below, so the returned view is always the
        // layout's own top view and not parent.
        View root = inflater.inflate(R.layout.item_main_center_recent_five_datas, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainCenterRecentFiveDatasBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // The labelled block ends in a return only when every lookup succeeds. Any null breaks out
        // with id still holding the id just tried, so the error names the first missing view; for
        // example, acountDateTv is named when acountAmtTv was found but acountDateTv was not.
        missingId: {
            id = R.id.acountAmtTv;
            TextView acountAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (acountAmtTv == null) {
                break missingId;
            }

            id = R.id.acountDateTv;
            TextView acountDateTv = ViewBindings.findChildViewById(rootView, id);
            if (acountDateTv == null) {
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

            // The cast assumes the layout's top view is a LinearLayout; any other root type fails
            // here with ClassCastException.
            return new ItemMainCenterRecentFiveDatasBinding((LinearLayout) rootView,
                    acountAmtTv, acountDateTv, acountLl, payTypeIv);
        }
        // getResourceName turns the numeric id into a readable name of the form package:id/entry
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
