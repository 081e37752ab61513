/*
 * Contract for a print device action: it takes a callback and reports whether it can run tasks and
 * whether to continue.
 */
package com.talvatia.pay.busiorder.posprint.action;

public interface BaseAction<Callback> {

    void setActionCallback(Callback callback);

    /**
     * 是否可以执行任务
     */
    public abstract boolean isCanTask();


    /*
     * 是否继续执行
     *
     */
    public abstract boolean isCanContinue();

    public abstract void setCanContinue(boolean canActionContinue);
}
