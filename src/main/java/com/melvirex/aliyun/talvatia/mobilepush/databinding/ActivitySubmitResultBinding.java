/*
 * Wraps the activity_submit_result layout, rooted at a RelativeLayout, and exposes four text views
 * and one image view as public final fields. Either inflate overload builds the tree and passes
 * its root to bind. bind finds the five children in declaration order and stops at the first one
 * missing. On success the instance never changes, and getRoot() returns the view to attach or set
 * as content.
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

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class ActivitySubmitResultBinding implements ViewBinding {
    /**
     * rootView stays private; getRoot() is its only accessor.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView finishTipTv;

    @NonNull
    public final TextView signTpTv;

    @NonNull
    public final TextView subitSucTv;

    @NonNull
    public final ImageView successIv;

    @NonNull
    public final TextView tipsTv;

    /**
     * Reached only from bind, once all five lookups have returned non-null views.
     */
    private ActivitySubmitResultBinding(@NonNull RelativeLayout rootView, @NonNull TextView finishTipTv, @NonNull TextView signTpTv, @NonNull TextView subitSucTv, @NonNull ImageView successIv, @NonNull TextView tipsTv) {
        this.rootView = rootView;
        this.finishTipTv = finishTipTv;
        this.signTpTv = signTpTv;
        this.subitSucTv = subitSucTv;
        this.successIv = successIv;
        this.tipsTv = tipsTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySubmitResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): nothing is attached and no parent layout params
        // apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubmitResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false so inflate returns the layout root. When attaching is
        // requested, it happens through addView.
        View root = inflater.inflate(R.layout.activity_submit_result, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySubmitResultBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The checks run finishTipTv, signTpTv, subitSucTv, successIv, then tipsTv. With only
        // successIv absent, the first three succeed and id is left at R.id.successIv.
        missingId: {
            id = R.id.finishTipTv;
            TextView finishTipTv = ViewBindings.findChildViewById(rootView, id);
            if (finishTipTv == null) {
                break missingId;
            }

            id = R.id.signTpTv;
            TextView signTpTv = ViewBindings.findChildViewById(rootView, id);
            if (signTpTv == null) {
                break missingId;
            }

            id = R.id.subitSucTv;
            TextView subitSucTv = ViewBindings.findChildViewById(rootView, id);
            if (subitSucTv == null) {
                break missingId;
            }

            id = R.id.successIv;
            ImageView successIv = ViewBindings.findChildViewById(rootView, id);
            if (successIv == null) {
                break missingId;
            }

            id = R.id.tipsTv;
            TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
            if (tipsTv == null) {
                break missingId;
            }

            return new ActivitySubmitResultBinding((RelativeLayout) rootView, finishTipTv, signTpTv,
                    subitSucTv, successIv, tipsTv);
        }
        // The resource name replaces the raw integer id in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
