package com.melvirex.aliyun.talvatia.mobilepush.threadpool;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs added tasks in order on at most maxCount worker threads. terminateAllThread drops the
 * waiting tasks and interrupts the running ones; a later addTask starts new workers.
 */
public class TaskQueue {
    private final int maxCount;
    private ExecutorService executor;

    public TaskQueue(int maxCount) {
        this.maxCount = maxCount;
    }

    public synchronized void addTask(TaskObject task) {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(maxCount);
        }
        executor.execute(new TaskRunner(task));
    }

    public synchronized void terminateAllThread() {
        if (executor == null) {
            return;
        }
        List<Runnable> waiting = executor.shutdownNow();
        executor = null;
        for (Runnable r : waiting) {
            ((TaskRunner) r).task.onCancelTask();
        }
    }

    private static class TaskRunner implements Runnable {
        final TaskObject task;

        TaskRunner(TaskObject task) {
            this.task = task;
        }

        @Override
        public void run() {
            try {
                task.runTask();
            } catch (InterruptedException e) {
                task.onCancelTask();
            }
        }
    }
}
