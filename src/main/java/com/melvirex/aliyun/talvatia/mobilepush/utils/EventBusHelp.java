package com.melvirex.aliyun.talvatia.mobilepush.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus registration that tolerates a second register or an unregister without register.
 */
public class EventBusHelp {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
