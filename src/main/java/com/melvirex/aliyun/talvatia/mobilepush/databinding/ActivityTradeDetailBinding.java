/*
 * Maps the activity_trade_detail layout, which has a LinearLayout root, to nine text views exposed
 * as public final fields. Both inflate overloads funnel into bind. bind resolves the views by
 * resource id one at a time and constructs the binding only when all nine are present. The first
 * null lookup ends the search and raises a NullPointerException carrying that view's resource
 * name. So a layout without one of these ids fails at bind time, not when a field is first used.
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

public final class ActivityTradeDetailBinding implements ViewBinding {
    /**
     * Private root, returned through getRoot() as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView merchantName;

    @NonNull
    public final TextView serialNum;

    @NonNull
    public final TextView shopName;

    @NonNull
    public final TextView terminalNum;

    @NonNull
    public final TextView tradeAmt;

    @NonNull
    public final TextView tradeCard;

    @NonNull
    public final TextView tradeNum;

    @NonNull
    public final TextView tradeTime;

    @NonNull
    public final TextView tradeType;

    /**
     * Called only from bind; the parameter order matches both the field order and the lookup
     * order.
     */
    private ActivityTradeDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView merchantName, @NonNull TextView serialNum, @NonNull TextView shopName, @NonNull TextView terminalNum, @NonNull TextView tradeAmt, @NonNull TextView tradeCard, @NonNull TextView tradeNum, @NonNull TextView tradeTime, @NonNull TextView tradeType) {
        this.rootView = rootView;
        this.merchantName = merchantName;
        this.serialNum = serialNum;
        this.shopName = shopName;
        this.terminalNum = terminalNum;
        this.tradeAmt = tradeAmt;
        this.tradeCard = tradeCard;
        this.tradeNum = tradeNum;
        this.tradeTime = tradeTime;
        this.tradeType = tradeType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTradeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root's layout params are not generated from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTradeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root, so bind receives it. The
        // parent, when present, only provides layout params.
        View root = inflater.inflate(R.layout.activity_trade_detail, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTradeDetailBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The resource ids use underscores while the fields use camel case; for example,
        // R.id.trade_amt fills tradeAmt. Each step stores id before searching. So for a layout
        // missing only trade_card, the five earlier lookups succeed and id stays R.id.trade_card
        // for the message.
        missingId: {
            id = R.id.merchant_name;
            TextView merchantName = ViewBindings.findChildViewById(rootView, id);
            if (merchantName == null) {
                break missingId;
            }

            id = R.id.serial_num;
            TextView serialNum = ViewBindings.findChildViewById(rootView, id);
            if (serialNum == null) {
                break missingId;
            }

            id = R.id.shop_name;
            TextView shopName = ViewBindings.findChildViewById(rootView, id);
            if (shopName == null) {
                break missingId;
            }

            id = R.id.terminal_num;
            TextView terminalNum = ViewBindings.findChildViewById(rootView, id);
            if (terminalNum == null) {
                break missingId;
            }

            id = R.id.trade_amt;
            TextView tradeAmt = ViewBindings.findChildViewById(rootView, id);
            if (tradeAmt == null) {
                break missingId;
            }

            id = R.id.trade_card;
            TextView tradeCard = ViewBindings.findChildViewById(rootView, id);
            if (tradeCard == null) {
                break missingId;
            }

            id = R.id.trade_num;
            TextView tradeNum = ViewBindings.findChildViewById(rootView, id);
            if (tradeNum == null) {
                break missingId;
            }

            id = R.id.trade_time;
            TextView tradeTime = ViewBindings.findChildViewById(rootView, id);
            if (tradeTime == null) {
                break missingId;
            }

            id = R.id.trade_type;
            TextView tradeType = ViewBindings.findChildViewById(rootView, id);
            if (tradeType == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout.
            return new ActivityTradeDetailBinding((LinearLayout) rootView, merchantName, serialNum,
                    shopName, terminalNum, tradeAmt, tradeCard, tradeNum, tradeTime, tradeType);
        }
        // getResourceName gives the readable name of the failed id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
