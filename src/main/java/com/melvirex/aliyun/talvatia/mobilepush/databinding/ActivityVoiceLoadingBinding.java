/*
 * Gives typed access to the activity_voice_loading layout: two image views and a progress bar
 * under a LinearLayout root. bind is public and also accepts a tree inflated elsewhere. It checks
 * backIv, circleIv and progressBar in that order and throws on the first absent one. Both inflate
 * overloads end in the same bind call.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class ActivityVoiceLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final ImageView circleIv;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Only bind constructs instances, after all three lookups succeed.
     */
    private ActivityVoiceLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv, @NonNull ImageView circleIv, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.circleIv = circleIv;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVoiceLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVoiceLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attaching waits for addView, so the
        // returned view stays the layout root.
        View root = inflater.inflate(R.layout.activity_voice_loading, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVoiceLoadingBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // If circleIv and progressBar are both absent, backIv is found and the search breaks at
        // circleIv. The message then names circleIv.
        missingId: {
            id = R.id.backIv;
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.circleIv;
            ImageView circleIv = ViewBindings.findChildViewById(rootView, id);
            if (circleIv == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The cast fails unless the layout root is a LinearLayout.
            return new ActivityVoiceLoadingBinding((LinearLayout) rootView, backIv, circleIv,
                    progressBar);
        }
        // getResourceName maps the failing id to its name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
