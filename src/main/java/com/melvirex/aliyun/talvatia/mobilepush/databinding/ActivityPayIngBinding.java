/*
 * Gives typed access to the views of the activity_pay_ing layout, whose root is a RelativeLayout.
 * Both inflate overloads inflate that layout and pass its root to bind, and callers holding an
 * already inflated tree can call bind directly. bind finds every required child by id and only
 * then calls the private constructor, so an instance never exists with a missing view. All
 * references are final and set once, so a binding stays tied to the one view tree it was built
 * from.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class ActivityPayIngBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; its RelativeLayout type depends on the cast
     * in bind succeeding.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView amountTv;

    @NonNull
    public final TextView goodsNameTv;

    /**
     * The only EditText here, so it is the one view in this binding whose text the user can edit;
     * the rest are TextView, ImageView or layout references.
     */
    @NonNull
    public final EditText inputMchntEt;

    @NonNull
    public final TextView merchantTipsTv;

    @NonNull
    public final TextView orderIdTv;

    @NonNull
    public final TextView orderTimeTv;

    @NonNull
    public final TextView rightOpenTv;

    @NonNull
    public final TextView rightPayTv;

    @NonNull
    public final TextView rightTV;

    @NonNull
    public final ImageView skBackIv;

    @NonNull
    public final ImageView skMoreIv;

    @NonNull
    public final TextView skTitleTv;

    /**
     * A RelativeLayout nested under the root, distinct from rootView; bind requires it like every
     * other child.
     */
    @NonNull
    public final RelativeLayout toppRl;

    @NonNull
    public final TextView walletNameTv;

    /**
     * Private, so bind is the only way to build an instance, and bind calls this only after every
     * lookup returned non-null.
     */
    private ActivityPayIngBinding(@NonNull RelativeLayout rootView, @NonNull TextView amountTv,
            @NonNull TextView goodsNameTv, @NonNull EditText inputMchntEt,
            @NonNull TextView merchantTipsTv, @NonNull TextView orderIdTv,
            @NonNull TextView orderTimeTv, @NonNull TextView rightOpenTv,
            @NonNull TextView rightPayTv, @NonNull TextView rightTV, @NonNull ImageView skBackIv,
            @NonNull ImageView skMoreIv, @NonNull TextView skTitleTv,
            @NonNull RelativeLayout toppRl, @NonNull TextView walletNameTv) {
        this.rootView = rootView;
        this.amountTv = amountTv;
        this.goodsNameTv = goodsNameTv;
        this.inputMchntEt = inputMchntEt;
        this.merchantTipsTv = merchantTipsTv;
        this.orderIdTv = orderIdTv;
        this.orderTimeTv = orderTimeTv;
        this.rightOpenTv = rightOpenTv;
        this.rightPayTv = rightPayTv;
        this.rightTV = rightTV;
        this.skBackIv = skBackIv;
        this.skMoreIv = skMoreIv;
        this.skTitleTv = skTitleTv;
        this.toppRl = toppRl;
        this.walletNameTv = walletNameTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container.
     */
    @NonNull
    public static ActivityPayIngBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to inflate lets the inflater build the root's layout params from it, while
     * attachToRoot false makes inflate return the layout's own root instead of parent. Attaching
     * is then done with addView, so parent must be non-null whenever attachToParent is true.
     */
    @NonNull
    public static ActivityPayIngBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_pay_ing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a required id is missing the root is already
        // in parent when the exception is thrown.
        return bind(root);
    }

    /**
     * The root must be a RelativeLayout or the cast before the constructor call throws
     * ClassCastException.
     */
    @NonNull
    public static ActivityPayIngBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by resource name.
        int id;
        // A failed lookup breaks out of this labelled block and skips the return, leaving id set
        // to the id being searched. If amountTv is found but goodsNameTv is not, id is
        // R.id.goodsNameTv when control reaches the throw.
        missingId: {
            id = R.id.amountTv;
            // findChildViewById searches each child subtree of rootView in turn, not rootView
            // itself, returns the first match, and returns null when rootView is not a ViewGroup.
            TextView amountTv = ViewBindings.findChildViewById(rootView, id);
            if (amountTv == null) {
                break missingId;
            }

            id = R.id.goodsNameTv;
            TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
            if (goodsNameTv == null) {
                break missingId;
            }

            id = R.id.inputMchntEt;
            EditText inputMchntEt = ViewBindings.findChildViewById(rootView, id);
            if (inputMchntEt == null) {
                break missingId;
            }

            id = R.id.merchantTipsTv;
            TextView merchantTipsTv = ViewBindings.findChildViewById(rootView, id);
            if (merchantTipsTv == null) {
                break missingId;
            }

            id = R.id.orderIdTv;
            TextView orderIdTv = ViewBindings.findChildViewById(rootView, id);
            if (orderIdTv == null) {
                break missingId;
            }

            id = R.id.orderTimeTv;
            TextView orderTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (orderTimeTv == null) {
                break missingId;
            }

            id = R.id.rightOpenTv;
            TextView rightOpenTv = ViewBindings.findChildViewById(rootView, id);
            if (rightOpenTv == null) {
                break missingId;
            }

            id = R.id.rightPayTv;
            TextView rightPayTv = ViewBindings.findChildViewById(rootView, id);
            if (rightPayTv == null) {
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

            id = R.id.toppRl;
            RelativeLayout toppRl = ViewBindings.findChildViewById(rootView, id);
            if (toppRl == null) {
                break missingId;
            }

            id = R.id.walletNameTv;
            TextView walletNameTv = ViewBindings.findChildViewById(rootView, id);
            if (walletNameTv == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups succeed. Several arguments share the
            // TextView type, so swapping two of them would still compile and bind the wrong views.
            return new ActivityPayIngBinding((RelativeLayout) rootView, amountTv, goodsNameTv,
                    inputMchntEt, merchantTipsTv, orderIdTv, orderTimeTv, rightOpenTv, rightPayTv,
                    rightTV, skBackIv, skMoreIv, skTitleTv, toppRl, walletNameTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null keeps the @NonNull contract of bind and of both
        // inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
