/*
 * Gives typed access to the views of the activity_push_set layout, whose root is a LinearLayout.
 * Both inflate overloads inflate the layout and hand the root to bind. bind checks seventeen
 * required children in a fixed order and builds the binding only when all are present. Most
 * references are CheckBoxes, alongside several LinearLayouts, two plain View references and one
 * TextView. The fields are final, so they stay tied to the tree they were bound from.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class ActivityPushSetBinding implements ViewBinding {
    /**
     * Private and reached through getRoot. Typed as LinearLayout, unlike the RelativeLayout roots
     * of the other bindings, so the cast in bind expects a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox autoRefreshCb;

    @NonNull
    public final CheckBox cancelMusicCb;

    @NonNull
    public final CheckBox ckRb;

    @NonNull
    public final CheckBox ckYb;

    @NonNull
    public final CheckBox ckZb;

    @NonNull
    public final CheckBox isSubMchPushCb;

    @NonNull
    public final CheckBox isTotalMchntPushCb;

    /**
     * A LinearLayout with its own id, separate from isTotalMchntPushCb; bind requires both.
     */
    @NonNull
    public final LinearLayout isTotalMchntPushLl;

    @NonNull
    public final TextView jxfxTv;

    @NonNull
    public final CheckBox moneyCb;

    @NonNull
    public final LinearLayout monthLl;

    @NonNull
    public final LinearLayout pushPermissionLl;

    /**
     * Typed as plain View, so callers get only base View methods on it, and bind accepts any view
     * type under this id.
     */
    @NonNull
    public final View rbLine;

    @NonNull
    public final LinearLayout rbLl;

    @NonNull
    public final CheckBox tradeCb;

    /**
     * Like rbLine, a plain View reference, so any view class under this id satisfies bind.
     */
    @NonNull
    public final View zhouLine;

    @NonNull
    public final LinearLayout zhouLl;

    /**
     * Private; bind calls it only after all seventeen lookups return non-null, so no field is ever
     * null.
     */
    private ActivityPushSetBinding(@NonNull LinearLayout rootView, @NonNull CheckBox autoRefreshCb,
            @NonNull CheckBox cancelMusicCb, @NonNull CheckBox ckRb, @NonNull CheckBox ckYb,
            @NonNull CheckBox ckZb, @NonNull CheckBox isSubMchPushCb,
            @NonNull CheckBox isTotalMchntPushCb, @NonNull LinearLayout isTotalMchntPushLl,
            @NonNull TextView jxfxTv, @NonNull CheckBox moneyCb, @NonNull LinearLayout monthLl,
            @NonNull LinearLayout pushPermissionLl, @NonNull View rbLine,
            @NonNull LinearLayout rbLl, @NonNull CheckBox tradeCb, @NonNull View zhouLine,
            @NonNull LinearLayout zhouLl) {
        this.rootView = rootView;
        this.autoRefreshCb = autoRefreshCb;
        this.cancelMusicCb = cancelMusicCb;
        this.ckRb = ckRb;
        this.ckYb = ckYb;
        this.ckZb = ckZb;
        this.isSubMchPushCb = isSubMchPushCb;
        this.isTotalMchntPushCb = isTotalMchntPushCb;
        this.isTotalMchntPushLl = isTotalMchntPushLl;
        this.jxfxTv = jxfxTv;
        this.moneyCb = moneyCb;
        this.monthLl = monthLl;
        this.pushPermissionLl = pushPermissionLl;
        this.rbLine = rbLine;
        this.rbLl = rbLl;
        this.tradeCb = tradeCb;
        this.zhouLine = zhouLine;
        this.zhouLl = zhouLl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument overload with no parent and no attaching.
     */
    @NonNull
    public static ActivityPushSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater build layout params for the root, and attachToRoot false
     * makes inflate return the root itself rather than parent. The root is then attached by
     * addView only on request, which requires a non-null parent in that case.
     */
    @NonNull
    public static ActivityPushSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_push_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a failed bind leaves the root already attached
        // to parent.
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, or the cast before the constructor call throws
     * ClassCastException.
     */
    @NonNull
    public static ActivityPushSetBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by resource name.
        int id;
        // Breaking out of this labelled block skips the return and leaves id holding the failed
        // lookup. If the first two CheckBoxes are found but ckRb is missing, id is R.id.ckRb, and
        // the later views are never searched.
        missingId: {
            id = R.id.autoRefreshCb;
            // The search covers the child subtrees of rootView in order and returns the first view
            // with this id. The result is cast to CheckBox when assigned, so a view of another
            // class under this id throws ClassCastException instead of giving null.
            CheckBox autoRefreshCb = ViewBindings.findChildViewById(rootView, id);
            if (autoRefreshCb == null) {
                break missingId;
            }

            id = R.id.cancelMusicCb;
            CheckBox cancelMusicCb = ViewBindings.findChildViewById(rootView, id);
            if (cancelMusicCb == null) {
                break missingId;
            }

            id = R.id.ckRb;
            CheckBox ckRb = ViewBindings.findChildViewById(rootView, id);
            if (ckRb == null) {
                break missingId;
            }

            id = R.id.ckYb;
            CheckBox ckYb = ViewBindings.findChildViewById(rootView, id);
            if (ckYb == null) {
                break missingId;
            }

            id = R.id.ckZb;
            CheckBox ckZb = ViewBindings.findChildViewById(rootView, id);
            if (ckZb == null) {
                break missingId;
            }

            id = R.id.isSubMchPushCb;
            CheckBox isSubMchPushCb = ViewBindings.findChildViewById(rootView, id);
            if (isSubMchPushCb == null) {
                break missingId;
            }

            id = R.id.isTotalMchntPushCb;
            CheckBox isTotalMchntPushCb = ViewBindings.findChildViewById(rootView, id);
            if (isTotalMchntPushCb == null) {
                break missingId;
            }

            id = R.id.isTotalMchntPushLl;
            LinearLayout isTotalMchntPushLl = ViewBindings.findChildViewById(rootView, id);
            if (isTotalMchntPushLl == null) {
                break missingId;
            }

            id = R.id.jxfxTv;
            TextView jxfxTv = ViewBindings.findChildViewById(rootView, id);
            if (jxfxTv == null) {
                break missingId;
            }

            id = R.id.moneyCb;
            CheckBox moneyCb = ViewBindings.findChildViewById(rootView, id);
            if (moneyCb == null) {
                break missingId;
            }

            id = R.id.monthLl;
            LinearLayout monthLl = ViewBindings.findChildViewById(rootView, id);
            if (monthLl == null) {
                break missingId;
            }

            id = R.id.pushPermissionLl;
            LinearLayout pushPermissionLl = ViewBindings.findChildViewById(rootView, id);
            if (pushPermissionLl == null) {
                break missingId;
            }

            id = R.id.rbLine;
            // Declared as View, so this lookup only fails on a missing id, never on the view's
            // class.
            View rbLine = ViewBindings.findChildViewById(rootView, id);
            if (rbLine == null) {
                break missingId;
            }

            id = R.id.rbLl;
            LinearLayout rbLl = ViewBindings.findChildViewById(rootView, id);
            if (rbLl == null) {
                break missingId;
            }

            id = R.id.tradeCb;
            CheckBox tradeCb = ViewBindings.findChildViewById(rootView, id);
            if (tradeCb == null) {
                break missingId;
            }

            id = R.id.zhouLine;
            View zhouLine = ViewBindings.findChildViewById(rootView, id);
            if (zhouLine == null) {
                break missingId;
            }

            id = R.id.zhouLl;
            LinearLayout zhouLl = ViewBindings.findChildViewById(rootView, id);
            if (zhouLl == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. Nine arguments share the CheckBox type, so
            // an argument out of order would still compile and wire a field to the wrong box.
            return new ActivityPushSetBinding((LinearLayout) rootView, autoRefreshCb, cancelMusicCb,
                    ckRb, ckYb, ckZb, isSubMchPushCb, isTotalMchntPushCb, isTotalMchntPushLl, jxfxTv,
                    moneyCb, monthLl, pushPermissionLl, rbLine, rbLl, tradeCb, zhouLine, zhouLl);
        }
        // The resource name comes as package:type/entry, so the message ends with id/ and the
        // entry name of the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
