/*
 * Queues beans and drains them one at a time on an executor thread, handing each to the subclass's
 * doTask. execute adds to the queue and calls startTask. startTask starts the worker only when
 * none is running, the queue is non-empty and canDoTask(true) passes; if that check fails, the
 * whole queue is discarded. The worker sleeps five seconds after every pass and stops once it
 * finds the queue empty under the task's lock. isCanTask and isCanContinue report true when any
 * registered action does.
 */
package com.talvatia.pay.busiorder.posprint.task;

import android.content.Context;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.posprint.action.BaseAction;
import com.talvatia.pay.busiorder.print.OnPrintListener;

import java.util.Collection;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BaseTask<Bean, Action extends BaseAction> {
    private static final String TAG = "BaseTask";
    protected ExecutorService threadExecutor;
    protected List<Action> actions;
    private boolean isRunning = false;
    /**
     * Milliseconds the worker sleeps after each pass, so job starts are at least 5 seconds apart
     * and the thread lingers 5 seconds after the last job.
     */
    private int wait = 5000;
    /**
     * Shared between callers of execute and the worker; as a Vector, each single add or remove
     * call is synchronized.
     */
    Vector<Bean> beanList = new Vector<Bean>();
    private OnPrintListener onPrintListener;
    protected Context context;

    public BaseTask() {
        // The 3 is only a capacity hint; subclasses fill the list.
        this.actions = new Vector<Action>(3);
        threadExecutor = Executors.newSingleThreadExecutor();
    }

    public BaseTask(int threadCount) {
        this.actions = new Vector<Action>(3);
        if (threadCount > 0) {
            threadExecutor = Executors.newFixedThreadPool(threadCount);
        }
    }

    public synchronized void execute(Context context, Bean bean) {
        this.context = context;
        beanList.add(bean);
        XLog.i(TAG + "---->进队列:" + bean);
        startTask();
    }

    public synchronized void execute(Context context, Collection<Bean> beans) {
        this.context = context;
        beanList.addAll(beans);
        startTask();
    }

    public boolean canDoTask() {
        return canDoTask(false);
    }

    protected void startTask() {
        if (isRunning) {
            XLog.i(TAG + "->打印服务正在运行:" + this);
            return;
        }
        if (beanList.isEmpty()) {
            return;
        }
        // When the service cannot run, everything queued is dropped, not only the new bean; for
        // example, three queued beans are all cleared and 3 is logged.
        if (!canDoTask(true)) {
            int discarded = beanList.size();
            beanList.clear();
            XLog.i(TAG + "->打印服务不可用，丢弃打印对象:" + discarded);
            return;
        }
        XLog.i(TAG + "->打印服务已启动，开始监听打印请求:" + this);
        isRunning = true;
        threadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                while (isRunning) {
                    if (!beanList.isEmpty()) {
                        XLog.i(TAG + "*********************打印服务状态监测：start*********************");
                        XLog.i(TAG + "---->isRunning:" + isRunning);
                        XLog.i(TAG + "---->队列长度:" + beanList.size());
                        XLog.i(TAG + "*********************打印服务状态监测：end*********************");
                        Bean bean = null;
                        try {
                            // Throws if the queue was emptied after the isEmpty check, for
                            // instance by clearTasks; the null bean then ends the worker.
                            bean = beanList.remove(0);
                        } catch (Exception ex) {
                        }
                        if (bean == null) {
                            beanList.clear();
                            isRunning = false;
                            XLog.i(TAG + "---->打印列表为空，关闭打印服务:" + this);
                            return;
                        }
                        XLog.i(TAG + "---->出队列:" + bean);
                        try {
                            // A failing job is logged and the loop moves on to the next bean.
                            doTask(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        Thread.sleep(wait);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // 如果打印队列为空，停止当前打印线程
                    synchronized (BaseTask.this) {
                        if (beanList.isEmpty()) {
                            isRunning = false;
                            XLog.i(TAG + "---->打印列表为空，关闭打印服务:" + this);
                        }
                    }
                }
            }

        });
    }

    public void setOnPrintListener(OnPrintListener onPrintListener) {
        this.onPrintListener = onPrintListener;
    }

    protected abstract void doTask(Bean bean) throws Exception;

    protected void notifyMsg(int resultCode, String msg) {
        XLog.e("打印回调：" + resultCode + " " + msg);
    }

    public void clearTasks() {
        beanList.clear();
    }

    public List<Action> getActions() {
        return actions;
    }

    /**
     * True if at least one non-null action is ready; an empty list gives false.
     */
    public synchronized boolean isCanTask() {
        if (!actions.isEmpty()) {
            for (Action action : actions) {
                if (action != null && action.isCanTask()) {
                    return true;
                }
            }
        }
        return false;
    }

    public synchronized boolean isCanContinue() {
        if (!actions.isEmpty()) {
            for (Action action : actions) {
                if (action != null && action.isCanContinue()) {
                    return true;
                }
            }
        }
        return false;
    }


    public abstract boolean canDoTask(boolean enableTip);

}
