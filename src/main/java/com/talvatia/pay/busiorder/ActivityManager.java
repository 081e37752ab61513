/*
 * Process-wide registry for the app's activities that also acts through the activity most recently
 * set as current. It shows and hides that activity's progress view, either right away or after a
 * delay queued on a main-thread Handler. It finishes every registered activity on exit, shows HTTP
 * error messages as toasts, and asks for the shop password before certain actions. It can also
 * schedule a relaunch of the welcome screen and then exit. Most calls do nothing or fail quietly
 * until setCurrentActivity has been called.
 */
package com.talvatia.pay.busiorder;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.activity.BaseActivity;
import com.talvatia.pay.busiorder.activity.WelcomeActivity;
import com.talvatia.pay.busiorder.constants.VerifyAction;
import com.talvatia.pay.busiorder.dialog.ShopVerifyDialog;
import com.talvatia.pay.busiorder.listener.OnVerifyActionListener;
import com.talvatia.pay.busiorder.login.LoginCtrl;
import com.talvatia.pay.busiorder.model.UserModel;
import com.talvatia.pay.busiorder.mqtt.MQTTManager;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.talvatia.pay.http.HttpStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理所有activity
 */
public class ActivityManager implements Handler.Callback {
    private static final String TAG = "ActivityManager";

    private static final int MSG_DIALOG = 1;

    private static ActivityManager instance;
    private BaseActivity currentActivity;
    /**
     * Bound to the main looper with this class as callback, so a delayed dialog is shown on the UI
     * thread whichever thread asked for it.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), this);
    private List<Activity> activityList;

    /**
     * Lazily created under the class lock. The public constructor still allows separate instances,
     * each with its own activity list and handler.
     */
    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public ActivityManager() {
        this.activityList = new ArrayList<>();
    }

    public Handler getHandler() {
        return handler;
    }

    public void setCurrentActivity(BaseActivity currentActivity) {
        this.currentActivity = currentActivity;
    }

    public BaseActivity getCurrentActivity() {
        return currentActivity;
    }

    public void showDialog() {
        if (currentActivity != null) {
            currentActivity.showProgress("");
        }
    }

    /**
     * The delay is in milliseconds. For example, showDialog(500) followed by dismissDialog after
     * 200 ms removes the queued message, and no progress view appears.
     */
    public void showDialog(int delay) {
        handler.sendEmptyMessageDelayed(MSG_DIALOG, delay);
    }

    public void dismissDialog() {
        handler.removeMessages(MSG_DIALOG);
        if (currentActivity != null) {
            currentActivity.dismissProgress();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_DIALOG:
                showDialog();
                break;
            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run too; for a plain Handler that
        // does nothing.
        return false;
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public void removebeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * Finishes every registered activity but leaves the list untouched. The MQTT link is dropped
     * only in the main order app, where isNotificationOrder is false. Only the main order app also
     * stops the foreground service and ends the process.
     */
    public void exitApp() {
        for (Activity activity : activityList) {
            if (activity != null) {
                activity.finish();
            }
        }
        if (!LMAppConfig.isNotificationOrder) {
            MQTTManager.getInstance().disconnect();
        }
        Log.e(TAG, "退出订单管理 " + LMAppConfig.shopId);
        if (LMAppConfig.isMainOrderApp) {
            CustomApplicaiton.applicaiton.stopNotification();
            System.exit(0);
        }
    }

    public void handleHttpError(HttpStatus httpStatus) {
        if (httpStatus == null) {
            return;
        }

        // A null current activity throws here, and the exception is swallowed, so the message is
        // simply not shown.
        try {
            currentActivity.toast(httpStatus.msg);
        } catch (Exception e) {
        }
    }

    /**
     * @return boolean true：弹出验证输入框 false不弹出
     * @Description 检查验证商户密码(门店某些功能需要商户进行验证登录密码)
     */
    public boolean verifyShopPwd(VerifyAction action, OnVerifyActionListener verifyActionListener) {
        // The check passes when the action's toString is found in the user's verify-menu list. An
        // empty or null list, or a null action, skips the dialog, and the listener is called at
        // once with true and "suc". The return value tells the caller whether a dialog is now
        // pending.
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        boolean isVerify = false;
        if (action != null && userModel.getVerifyMenuList() != null
                && !userModel.getVerifyMenuList().isEmpty()) {
            isVerify = userModel.getVerifyMenuList().contains(action.toString());
        }
        if (isVerify) {
            verifyShopPwdDialog(action, verifyActionListener);
        } else {
            verifyActionListener.onVerifyAction(true, "suc");
        }
        return isVerify;
    }


    /**
     * If the dialog cannot be built or shown, for example because there is no current activity,
     * the listener gets false with an error message instead.
     */
    public void verifyShopPwdDialog(VerifyAction action, OnVerifyActionListener verifyActionListener) {
        try {
            ShopVerifyDialog dialog = new ShopVerifyDialog(currentActivity);
            dialog.setAction(action);
            dialog.setOnVerifyActionListener(verifyActionListener);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            verifyActionListener.onVerifyAction(false, "处理异常");
        }
    }

    public void restartApp() {
        XLog.d("手动重启程序");
        //重启应用
        Intent intent = new Intent();
        intent.setClass(currentActivity, WelcomeActivity.class);
        // The request code is the app version code. FLAG_CANCEL_CURRENT replaces any earlier
        // pending relaunch with the same code, so only the latest restart is scheduled.
        PendingIntent restartIntent = PendingIntent.getActivity(currentActivity, AppInfoUtils.VERSION_CODE, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager mgr = (AlarmManager) currentActivity.getSystemService(Context.ALARM_SERVICE);
        // The RTC alarm fires one second from now in wall-clock time and does not wake the device;
        // exitApp runs right after scheduling it.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, restartIntent); // 1秒钟后重启应用
        exitApp();
    }
}
