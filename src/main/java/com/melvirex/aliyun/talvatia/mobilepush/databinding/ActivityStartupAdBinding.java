/*
 * Gives typed access to the image view and text view of the activity_startup_ad layout, under a
 * ConstraintLayout root. inflate produces the view tree, and bind resolves adIv then skipTv. If
 * either lookup returns null, bind throws with that view's resource name.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class ActivityStartupAdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView adIv;

    @NonNull
    public final TextView skipTv;

    /**
     * Private constructor, called only by bind after both lookups succeed.
     */
    private ActivityStartupAdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adIv, @NonNull TextView skipTv) {
        this.rootView = rootView;
        this.adIv = adIv;
        this.skipTv = skipTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStartupAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStartupAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is not attached during inflation, so bind receives the layout root rather than
        // the parent. addView below attaches the root when asked.
        View root = inflater.inflate(R.layout.activity_startup_ad, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStartupAdBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // adIv is checked first, so if both views are absent the message names adIv.
        missingId: {
            id = R.id.adIv;
            ImageView adIv = ViewBindings.findChildViewById(rootView, id);
            if (adIv == null) {
                break missingId;
            }

            id = R.id.skipTv;
            TextView skipTv = ViewBindings.findChildViewById(rootView, id);
            if (skipTv == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new ActivityStartupAdBinding((ConstraintLayout) rootView, adIv, skipTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
