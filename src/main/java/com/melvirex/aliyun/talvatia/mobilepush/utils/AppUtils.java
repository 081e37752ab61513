/*
 * Helpers around the Aliyun push SDK and device state. One gets the push device ID, using a stored
 * ID when the SDK has none. Another makes sure the push channel is set up before it reports
 * success through a callback, running setup again when it is not ready. The other two tell whether
 * the app process is in the background, and check network connectivity while setting flags on the
 * shared application object.
 */
package com.melvirex.aliyun.talvatia.mobilepush.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.PushControlService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.CustomApplicaiton;
import com.melvirex.aliyun.talvatia.mobilepush.MainApplication;

import java.util.List;

public class AppUtils {

    private final static String TAG = "AppUtils";

    /**
     * 获取推送设备ID
     */
    public static String getDeviceId() {
        XLog.i(TAG + " getDeviceId()");
        String deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
        String lastDeviceId = PreferencesUtils.getDeviceId(MainApplication.getInstance());
        XLog.i(TAG + " deviceId: " + deviceId+",lastDeviceId: " + lastDeviceId);

        // Uses the SDK's ID first and falls back to the last saved one only when the SDK returns
        // an empty ID.
        if (TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(lastDeviceId)) {
            deviceId = lastDeviceId;

        }

        // When both are empty the SDK is asked again, and the result may still be empty.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = PushServiceFactory.getCloudPushService().getDeviceId();

        }

        XLog.i(TAG + " 最终deviceId: " + deviceId);

        return deviceId;
    }

    /**
     * Logs each result from checkIsInit before passing it on to the caller's callback.
     */
    public static void getDeviceIdWithCheck(CommonCallback callback) {
        XLog.i(TAG + " getDeviceIdWithCheck()");
        checkIsInit(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                XLog.i(TAG + " checkIsInit()-onSuccess:" + s);
                callback.onSuccess(s);
            }

            @Override
            public void onFailed(String s, String s1) {
                XLog.i(TAG + " checkIsInit()-onFailed:" + s + "  " + s1);
                if (callback != null) {
                    callback.onFailed(s,s1);
                }
            }
        });
    }

    /**
     * Reports success at once when the push service exists and already has a device ID.
     */
    private static void checkIsInit(CommonCallback callback) {
        if (MainApplication.getInstance().getAliPushService() != null && !TextUtils.isEmpty(
                MainApplication.getInstance().getAliPushService().getDeviceId())) {
            callback.onSuccess("已经初始化");
        } else {

            PushControlService  mPushControlService = PushServiceFactory.getPushControlService();
            // If the control service is connected and an ID exists, that also counts as success.
            // Otherwise the control service is reset and initCloudChannel runs with the caller's
            // callback, so the outcome comes from setup. With no control service, setup runs
            // without a reset.
            if (mPushControlService!=null){

                XLog.d(  "mPushControlService.isConnected():" + mPushControlService.isConnected());

                //判断是否已经连接
                if (mPushControlService.isConnected()
                        && MainApplication.getInstance().getAliPushService() != null && !TextUtils.isEmpty(
                        MainApplication.getInstance().getAliPushService().getDeviceId())) {
                    callback.onSuccess("已经初始化");

                } else {

                    //重新启动链接
                    mPushControlService.reset();
                    InitUtils.initCloudChannel(MainApplication.getInstance(), callback);

                }
            }else {
                InitUtils.initCloudChannel(MainApplication.getInstance(), callback);

            }

        }
    }


    /**
     * 判断应用是否在后台
     *
     * @param context 一个context
     */
    public static boolean isBackground(Context context) {
        // Starts false but becomes true once the process list is fetched. If no entry matches the
        // package, the result stays true (background). An exception thrown before the list is
        // fetched returns false, and one thrown in the loop returns true.
        boolean isBackground = false;
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            isBackground = true;
            String pageName = "empty";
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {

                // Only the process whose name equals the package name counts, so the app's extra
                // processes with a ":name" suffix are ignored.
                if (appProcess.processName.equals(context.getPackageName())) {//进程为应用的名称 为当前正在运行的应用进程
                    pageName = appProcess.processName;
                    // 只有前台(100)和可见(200)视为前台，其余视为后台
                    if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND
                            || appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                            && appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                        isBackground = true;
                    } else {
                        isBackground = false;
                    }
                }
            }
            if (isBackground) {
                XLog.e(TAG + " 后台:" + pageName);
            } else {
                XLog.e(TAG + " 前台+" + pageName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isBackground;
    }


    public static boolean checkNetworkStatus(Context context) {


        // No active network, or a network that is not connected, marks the app offline and gives
        // false. A connected network sets only the flag for its type and gives true. Exceptions
        // are caught, and the value reached so far is returned.
        boolean isNetConnect = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Log.i(TAG, "CONNECTIVITY_ACTION");

            NetworkInfo infoMobile = connectivityManager.getActiveNetworkInfo();
            if (infoMobile == null) {
                Log.e(TAG, "当前没有网络连接，请确保你已经打开网络 ");
                CustomApplicaiton.applicaiton.setNetworkDisconnct();
                return false;
            }
            if (infoMobile.isConnected()) {
                if (infoMobile.getType() == ConnectivityManager.TYPE_WIFI) {
                    CustomApplicaiton.applicaiton.setWifi(true);
                    isNetConnect = true;
                    Log.e(TAG, "当前WiFi连接可用 ");
                } else if (infoMobile.getType() == ConnectivityManager.TYPE_MOBILE) {
                    CustomApplicaiton.applicaiton.setMobile(true);
                    isNetConnect = true;
                    Log.e(TAG, "当前移动网络连接可用 ");
                } else {
                    CustomApplicaiton.applicaiton.setOtherNetwork(true);
                    isNetConnect = true;
                    Log.e(TAG, "当前移动网络连接可用 ");
                }
            } else {
                Log.e(TAG, "当前没有网络连接，请确保你已经打开网络 ");
                CustomApplicaiton.applicaiton.setNetworkDisconnct();
            }

            // Debug logging only, reached only when a NetworkInfo exists.
            Log.e(TAG, "info.getTypeName()" + infoMobile.getTypeName());

            Log.e(TAG, "getSubtypeName()" + infoMobile.getSubtypeName());

            Log.e(TAG, "getState()" + infoMobile.getState());

            Log.e(TAG, "getDetailedState()" + infoMobile.getDetailedState().name());

            Log.e(TAG, "getDetailedState()" + infoMobile.getExtraInfo());

            Log.e(TAG, "getType()" + infoMobile.getType());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return isNetConnect;
    }
}
