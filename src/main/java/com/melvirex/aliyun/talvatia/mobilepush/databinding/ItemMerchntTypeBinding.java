/*
 * Wraps the layout item_merchnt_type in a typed holder with one name TextView and one icon
 * ImageView under a LinearLayout root. inflate creates the tree and calls bind on it; bind finds
 * both children by id and throws a NullPointerException naming the first one that is absent.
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

public final class ItemMerchntTypeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemNameTv;

    @NonNull
    public final ImageView selectIconIv;

    private ItemMerchntTypeBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView itemNameTv,
            @NonNull ImageView selectIconIv) {
        this.rootView = rootView;
        this.itemNameTv = itemNameTv;
        this.selectIconIv = selectIconIv;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMerchntTypeBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout params from the file are not applied and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMerchntTypeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, inflate returns this layout's root; when attachToParent is
        // true, it is added to parent on the next step.
        View root = inflater.inflate(R.layout.item_merchnt_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMerchntTypeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // If itemNameTv is missing, the block breaks at once and selectIconIv is never searched,
        // so only itemNameTv is reported.
        missingId: {
            id = R.id.itemNameTv;
            TextView itemNameTv = ViewBindings.findChildViewById(rootView, id);
            if (itemNameTv == null) {
                break missingId;
            }

            id = R.id.selectIconIv;
            ImageView selectIconIv = ViewBindings.findChildViewById(rootView, id);
            if (selectIconIv == null) {
                break missingId;
            }

            // The cast requires the root element to be a LinearLayout.
            return new ItemMerchntTypeBinding((LinearLayout) rootView, itemNameTv, selectIconIv);
        }
        // id still holds the failed lookup; getResourceName turns it into a readable name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
