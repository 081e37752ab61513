/*
 * Binds the activity_version layout to its LinearLayout root and its single text view, toWeiXinTv.
 * With only one view to find, bind uses no labeled block and throws at once when the lookup fails.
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

public final class ActivityVersionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView toWeiXinTv;

    /**
     * Private; bind is the only caller and always passes a view it has found.
     */
    private ActivityVersionBinding(@NonNull LinearLayout rootView, @NonNull TextView toWeiXinTv) {
        this.rootView = rootView;
        this.toWeiXinTv = toWeiXinTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root is returned for bind. addView attaches it when
        // asked.
        View root = inflater.inflate(R.layout.activity_version, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVersionBinding bind(@NonNull View rootView) {
        int id = R.id.toWeiXinTv;
        TextView toWeiXinTv = ViewBindings.findChildViewById(rootView, id);
        if (toWeiXinTv == null) {
            // Converts the numeric id to its resource name for the exception message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a LinearLayout for this cast to succeed.
        return new ActivityVersionBinding((LinearLayout) rootView, toWeiXinTv);
    }
}
