/*
 * Binds the activity_software_update layout, rooted at a RelativeLayout, to typed fields for its
 * two buttons and one text view. Inflating goes through bind, which looks up the three views in
 * order. It fails with a NullPointerException naming the first one it cannot find.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class ActivitySoftwareUpdateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button cancel;

    @NonNull
    public final Button enter;

    @NonNull
    public final TextView notice;

    /**
     * Private and reached only through bind, so cancel, enter and notice are always views that
     * were found.
     */
    private ActivitySoftwareUpdateBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel, @NonNull Button enter, @NonNull TextView notice) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.enter = enter;
        this.notice = notice;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySoftwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySoftwareUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so the returned view is the layout root itself. The parent,
        // if given, only supplies layout params until addView attaches the root.
        View root = inflater.inflate(R.layout.activity_software_update, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySoftwareUpdateBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The checks run cancel, enter, then notice. If only notice is missing, both button
        // lookups succeed and the break leaves id at R.id.notice for the message.
        missingId: {
            id = R.id.cancel;
            Button cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.enter;
            Button enter = ViewBindings.findChildViewById(rootView, id);
            if (enter == null) {
                break missingId;
            }

            id = R.id.notice;
            TextView notice = ViewBindings.findChildViewById(rootView, id);
            if (notice == null) {
                break missingId;
            }

            // Casting assumes the layout root is a RelativeLayout; another root type raises
            // ClassCastException.
            return new ActivitySoftwareUpdateBinding((RelativeLayout) rootView, cancel, enter,
                    notice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
