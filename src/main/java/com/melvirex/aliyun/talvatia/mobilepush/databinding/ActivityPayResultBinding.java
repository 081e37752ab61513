/*
 * Gives typed access to the views of the activity_pay_result layout, rooted in a RelativeLayout.
 * Each inflate overload inflates that layout and delegates to bind. bind resolves the required
 * children in a fixed order and builds the binding through the private constructor only when none
 * is missing, throwing otherwise. The references are final, so one binding always describes the
 * tree it was bound to.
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

public final class ActivityPayResultBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; valid as a RelativeLayout only because bind casts the root
     * before constructing.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView amountTv;

    @NonNull
    public final TextView merchantTipsTv;

    @NonNull
    public final TextView orderTV;

    @NonNull
    public final TextView qbTv;

    @NonNull
    public final TextView rightTV;

    @NonNull
    public final ImageView skBackIv;

    @NonNull
    public final ImageView skMoreIv;

    @NonNull
    public final TextView skTitleTv;

    /**
     * statusIv and statusTv have separate ids, and bind requires both.
     */
    @NonNull
    public final ImageView statusIv;

    @NonNull
    public final TextView statusTv;

    @NonNull
    public final RelativeLayout toppRl;

    /**
     * Only bind calls this, and only with eleven non-null views found under the same root.
     */
    private ActivityPayResultBinding(@NonNull RelativeLayout rootView, @NonNull TextView amountTv,
            @NonNull TextView merchantTipsTv, @NonNull TextView orderTV, @NonNull TextView qbTv,
            @NonNull TextView rightTV, @NonNull ImageView skBackIv, @NonNull ImageView skMoreIv,
            @NonNull TextView skTitleTv, @NonNull ImageView statusIv, @NonNull TextView statusTv,
            @NonNull RelativeLayout toppRl) {
        this.rootView = rootView;
        this.amountTv = amountTv;
        this.merchantTipsTv = merchantTipsTv;
        this.orderTV = orderTV;
        this.qbTv = qbTv;
        this.rightTV = rightTV;
        this.skBackIv = skBackIv;
        this.skMoreIv = skMoreIv;
        this.skTitleTv = skTitleTv;
        this.statusIv = statusIv;
        this.statusTv = statusTv;
        this.toppRl = toppRl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the returned root has no parent view.
     */
    @NonNull
    public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to inflate only so layout params can be built for the root.
     * attachToRoot stays false so the layout's own root is returned, and addView attaches it
     * afterwards, which needs a non-null parent.
     */
    @NonNull
    public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree containing the required ids, but the root must be a RelativeLayout or the
     * cast below throws ClassCastException.
     */
    @NonNull
    public static ActivityPayResultBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by resource name.
        int id;
        // Each null result jumps to the end of this block with id still naming the failed lookup.
        // With amountTv, merchantTipsTv and orderTV present but qbTv absent, id is R.id.qbTv and
        // the message names qbTv.
        missingId: {
            id = R.id.amountTv;
            // Matches are searched in the subtrees under rootView, not in rootView itself. If a
            // match has the wrong type, the assignment throws ClassCastException rather than
            // returning null.
            TextView amountTv = ViewBindings.findChildViewById(rootView, id);
            if (amountTv == null) {
                break missingId;
            }

            id = R.id.merchantTipsTv;
            TextView merchantTipsTv = ViewBindings.findChildViewById(rootView, id);
            if (merchantTipsTv == null) {
                break missingId;
            }

            id = R.id.orderTV;
            TextView orderTV = ViewBindings.findChildViewById(rootView, id);
            if (orderTV == null) {
                break missingId;
            }

            id = R.id.qbTv;
            TextView qbTv = ViewBindings.findChildViewById(rootView, id);
            if (qbTv == null) {
                break missingId;
            }

            id = R.id.rightTV;
            TextView rightTV = ViewBindings.findChildViewById(rootView, id);
            if (rightTV == null) {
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

            id = R.id.statusIv;
            ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
            if (statusIv == null) {
                break missingId;
            }

            id = R.id.statusTv;
            TextView statusTv = ViewBindings.findChildViewById(rootView, id);
            if (statusTv == null) {
                break missingId;
            }

            id = R.id.toppRl;
            RelativeLayout toppRl = ViewBindings.findChildViewById(rootView, id);
            if (toppRl == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed. The arguments must follow the
            // constructor's parameter order, since many share the TextView or ImageView type.
            return new ActivityPayResultBinding((RelativeLayout) rootView, amountTv,
                    merchantTipsTv, orderTV, qbTv, rightTV, skBackIv, skMoreIv, skTitleTv, statusIv,
                    statusTv, toppRl);
        }
        // getResourceName returns the name in package:type/entry form, so the message ends with
        // id/ and the entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
