package com.melvirex.aliyun.talvatia.mobilepush.service;

/**
 * Where the one-key optimisation (一键优化) run by AncillaryService stands.
 */
public class AccessCommon {
    /** not running */
    public static final int STEP_NONE = 0;
    /** waiting on the battery-optimisation page to allow the app */
    public static final int STEP_BATTERY = 1;
    /** done */
    public static final int STEP_DONE = 2;

    public static volatile int stepFlag = STEP_NONE;

    /**
     * Back to the start, before each attempt.
     */
    public static void initStepFlag() {
        stepFlag = STEP_NONE;
    }
}
