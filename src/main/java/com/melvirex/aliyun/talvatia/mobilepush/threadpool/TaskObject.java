package com.melvirex.aliyun.talvatia.mobilepush.threadpool;

/**
 * A unit of work run by a TaskQueue worker.
 */
public interface TaskObject {
    /** runs on a worker thread */
    void runTask() throws InterruptedException;

    /** told when the queue drops or interrupts the task */
    void onCancelTask();
}
