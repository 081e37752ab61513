/*
 * Gives callers a Glide RequestManager bound to the application context, so loads follow the app
 * lifecycle instead of an Activity's. It also provides a check that logs and reports when a view
 * or its context is missing, so the caller can skip a load.
 */
package com.talvatia.pay.busiorder.util;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.CustomApplicaiton;

public final class GlideHelp {

    public static RequestManager requestManager() {
        return Glide.with(CustomApplicaiton.applicaiton);
    }

    /**
     * view 为空或其 Context 为空时返回 true，此时不应再用 glide 加载
     */
    public static boolean checkContextEmpty(View view) {
        boolean isContextEmpty;
        // Short-circuit || keeps getContext from being called on a null view.
        isContextEmpty = view == null || view.getContext() == null;
        if (isContextEmpty) {
            XLog.i("GlideHelp checkContextEmpty()-view: " + view);
            XLog.i("GlideHelp checkContextEmpty()-isContextEmpty: " + isContextEmpty);
        }
        return isContextEmpty;
    }
}
