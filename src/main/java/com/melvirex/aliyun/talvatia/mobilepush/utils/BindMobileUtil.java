/*
 * Shows one of three dialogs over an activity (bind phone, bind phone tips, union sign) and
 * attaches the caller's listener. A null activity makes the call do nothing, and any exception
 * from building or showing the dialog is caught and printed.
 */
package com.melvirex.aliyun.talvatia.mobilepush.utils;

import android.app.Activity;

import com.melvirex.aliyun.talvatia.mobilepush.dialog.BindPhoneDialog;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.BindPhoneTipsDialog;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.UnionSignDialog;

public class BindMobileUtil {

    private static boolean isSendAgain;//是否重发

    /**
     * The isSendAgain parameter is passed to the dialog constructor.
     */
    public static void showBindPhoneWindow(Activity activity, boolean isSendAgain,BindPhoneDialog.BindPhoneListener listener) {
        if (activity == null) {
            return;
        }
        // 初始化
        try {
            BindPhoneDialog dialog = new BindPhoneDialog(activity,isSendAgain);
            dialog.setBindPhoneListener(listener);
            // show() can throw, for example when the activity is finishing, and the catch keeps
            // that from crashing the caller.
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showBindPhoneTipsWindow(Activity activity,BindPhoneTipsDialog.BindPhoneTipsListener listener) {
        if (activity == null) {
            return;
        }
        // 初始化
        try {
            BindPhoneTipsDialog dialog = new BindPhoneTipsDialog(activity);
            dialog.setBindPhoneListener(listener);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void showUnionSignWindow(Activity activity,UnionSignDialog.SignInfoListener listener) {
        if (activity == null) {
            return;
        }
        // 初始化
        try {
            UnionSignDialog dialog = new UnionSignDialog(activity);
            dialog.setBindPhoneListener(listener);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
