/*
 * Singleton filter for incoming order pushes: intercept returns true when the order's pay time is
 * more than 30 minutes before now, which means the message is dropped.
 */
package com.talvatia.pay.busiorder.posprint.interceptor;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.model.OrderModel;
import com.talvatia.pay.busiorder.util.MqttDateFormatUtils;

/**
 * MQTT耗时拦截器
 */
public final class TimeInterceptor {

    private static final String TAG = "TimeInterceptor";

    private static TimeInterceptor timeInterceptor;

    private TimeInterceptor() {

    }

    /**
     * Creates the single instance lazily and checks again under the class lock, so that concurrent
     * first calls build only one.
     */
    public static TimeInterceptor getInstance() {
        if (null == timeInterceptor) {
            synchronized (TimeInterceptor.class) {
                if (null == timeInterceptor) {
                    timeInterceptor = new TimeInterceptor();
                }
            }
        }

        return timeInterceptor;
    }

    public synchronized boolean intercept(OrderModel orderModel) {
        // 收到了30分钟之前的push消息 mqtt消息丢弃
        if (MqttDateFormatUtils.str2Long(orderModel.getPayTm(), true) < (System.currentTimeMillis() - 1800000L)) {
            XLog.e(TAG + " 收到30分钟前的推送消息，mqtt消息被丢弃：" + orderModel);
            return true;
        }
        return false;
    }
}
