package com.melvirex.aliyun.talvatia.mobilepush.service;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.message.MessageType;
import com.talvatia.pay.busiorder.util.SharedPreferencesUtil;
import com.melvirex.aliyun.talvatia.mobilepush.AppConst;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Accessibility service of the one-key optimisation: while a step is under way
 * (AccessCommon.stepFlag) it presses the button that allows the app on the page the step opened,
 * then reports the next step to VoiceSetActivity.
 */
public class AncillaryService extends AccessibilityService {
    /** buttons that allow the app on the battery-optimisation prompt */
    private static final String[] ALLOW_TEXTS = {"允许", "Allow"};

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (AccessCommon.stepFlag != AccessCommon.STEP_BATTERY) {
            return;
        }
        AccessibilityNodeInfo root = getRootInActiveWindow();
        if (root == null) {
            return;
        }
        if (clickFirst(root, ALLOW_TEXTS)) {
            finishOptimize();
        }
    }

    @Override
    public void onInterrupt() {
    }

    private static boolean clickFirst(AccessibilityNodeInfo root, String[] texts) {
        for (String text : texts) {
            List<AccessibilityNodeInfo> nodes = root.findAccessibilityNodeInfosByText(text);
            if (nodes == null) {
                continue;
            }
            for (AccessibilityNodeInfo node : nodes) {
                if (node.isClickable() && node.isEnabled()) {
                    return node.performAction(AccessibilityNodeInfo.ACTION_CLICK);
                }
            }
        }
        return false;
    }

    /**
     * The last step: remembered as done, then the voice settings page, without the float, is told
     * to show the new state.
     */
    static void finishOptimize() {
        AccessCommon.stepFlag = AccessCommon.STEP_DONE;
        SharedPreferencesUtil.put(AppConst.IS_OPEN_PERMISSION, true);
        EventBus.getDefault().post(new BaseMessage(MessageType.OPEN_VOICE_SET));
        EventBus.getDefault().post(new BaseMessage(MessageType.DIMISS_FLOAT));
        EventBus.getDefault().post(new BaseMessage(MessageType.SHOW_TOAST));
    }
}
