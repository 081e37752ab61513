/*
 * Lazily created singleton that owns one TaskQueue, built with a MAX_COUNT of 4, and forwards
 * added requests and terminate-all calls to it.
 */
package com.melvirex.aliyun.talvatia.mobilepush.network;

import com.melvirex.aliyun.talvatia.mobilepush.threadpool.TaskObject;
import com.melvirex.aliyun.talvatia.mobilepush.threadpool.TaskQueue;

public class ConnectionLogic {
    private static final int MAX_COUNT = 4;
    private static ConnectionLogic instance;

    private TaskQueue requestQueue = null;

    private ConnectionLogic() {
        this.requestQueue = new TaskQueue(MAX_COUNT);
    }

    /**
     * Synchronized so concurrent first calls cannot create two instances with two separate queues.
     */
    public static synchronized ConnectionLogic getInstance() {
        if (instance == null) {
            instance = new ConnectionLogic();
        }
        return instance;
    }

    public void addRequest(TaskObject task) {
        if (requestQueue != null) {
            requestQueue.addTask(task);
        }
    }

    public void removeAllTask() {
        requestQueue.terminateAllThread();
    }
}
