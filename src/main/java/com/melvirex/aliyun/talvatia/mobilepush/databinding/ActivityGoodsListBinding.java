/*
 * Turns the activity_goods_list layout into a typed holder for the root LinearLayout and its nine
 * child views. Callers either inflate the layout through one of the two inflate overloads or hand
 * an already inflated view to bind. Both routes end in bind, which looks up each child by id and
 * passes them all to the private constructor. The constructor is reached only after every lookup
 * has returned a view, so no public field of a returned binding is null.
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

import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.views.LoadingListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityGoodsListBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout addSkdLl;

    @NonNull
    public final SmartRefreshLayout refreshView;

    @NonNull
    public final TextView rightTV;

    @NonNull
    public final EditText searchEt;

    @NonNull
    public final ImageView searchIv;

    @NonNull
    public final ImageView skBackIv;

    @NonNull
    public final ImageView skMoreIv;

    @NonNull
    public final TextView skTitleTv;

    @NonNull
    public final LoadingListView skdLv;

    private ActivityGoodsListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addSkdLl,
            @NonNull SmartRefreshLayout refreshView, @NonNull TextView rightTV, @NonNull EditText searchEt,
            @NonNull ImageView searchIv, @NonNull ImageView skBackIv, @NonNull ImageView skMoreIv,
            @NonNull TextView skTitleTv, @NonNull LoadingListView skdLv) {
        this.rootView = rootView;
        this.addSkdLl = addSkdLl;
        this.refreshView = refreshView;
        this.rightTV = rightTV;
        this.searchEt = searchEt;
        this.searchIv = searchIv;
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
    public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no LayoutParams from a container and is
        // attached to nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root. With
        // attachToRoot false the call returns the layout's own root rather than the parent, which
        // is the view bind expects.
        View root = inflater.inflate(R.layout.activity_goods_list, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGoodsListBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            // Lookups run in field order, and id always holds the id being tried, so after a break
            // it names the first missing view. For example, if addSkdLl is found but refreshView
            // is not, the block stops at refreshView and the error names that id.
            id = R.id.addSkdLl;
            LinearLayout addSkdLl = ViewBindings.findChildViewById(rootView, id);
            if (addSkdLl == null) {
                break missingId;
            }

            id = R.id.refreshView;
            SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
            if (refreshView == null) {
                break missingId;
            }

            id = R.id.rightTV;
            TextView rightTV = ViewBindings.findChildViewById(rootView, id);
            if (rightTV == null) {
                break missingId;
            }

            id = R.id.searchEt;
            EditText searchEt = ViewBindings.findChildViewById(rootView, id);
            if (searchEt == null) {
                break missingId;
            }

            id = R.id.searchIv;
            ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
            if (searchIv == null) {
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

            // The cast assumes the bound root is a LinearLayout; any other root type fails here
            // with ClassCastException, after all children were found.
            return new ActivityGoodsListBinding((LinearLayout) rootView, addSkdLl, refreshView, rightTV, searchEt,
                    searchIv, skBackIv, skMoreIv, skTitleTv, skdLv);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
