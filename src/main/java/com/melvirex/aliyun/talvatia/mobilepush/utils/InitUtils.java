/*
 * Brings up the application's services at startup. init sets up file logging, fills the global
 * LMAppConfig fields, starts the print, messaging, HTTP and POS managers, then registers the cloud
 * push channel, a network listener that reconnects push, a custom notification style, analytics,
 * map privacy consent and finally the per-vendor push channels. The steps share global state
 * through LMAppConfig and AppInfoUtils, so their order matters: logging must exist before anything
 * logs, and appSn must be set before it is logged and used as the analytics user id.
 * initCloudChannel and initPosDevice are public and can also be called on their own.
 */
package com.melvirex.aliyun.talvatia.mobilepush.utils;

import android.app.Application;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.io.File;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.HonorRegister;
import com.alibaba.sdk.android.push.PushControlService;
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.notification.BasicCustomPushNotification;
import com.alibaba.sdk.android.push.notification.CustomNotificationBuilder;
import com.alibaba.sdk.android.push.register.MeizuRegister;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.alibaba.sdk.android.push.register.OppoRegister;
import com.alibaba.sdk.android.push.register.VivoRegister;
import com.amap.api.location.AMapLocationClient;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.naming.ChangelessFileNameGenerator;
import com.talvatia.pay.baselibrary.FULog;
import com.talvatia.pay.busiorder.LMAppConfig;
import com.talvatia.pay.busiorder.mqtt.MQTTManager;
import com.talvatia.pay.busiorder.mqtt.PrintSocketManager;
import com.talvatia.pay.busiorder.network.HttpUtils;
import com.talvatia.pay.busiorder.posprint.PosDeviceManager;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.talvatia.pay.busiorder.util.Logger;
import com.talvatia.pay.http.decryption.AESUtils;
import com.talvatia.pay.labelprint.LabelPrintManager;
import com.melvirex.aliyun.talvatia.mobilepush.MainApplication;
import com.melvirex.aliyun.talvatia.mobilepush.MyMessageIntentService;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.notify.NotificationUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class InitUtils {

    /**
     * Prefix for the XLog messages written by the push registration code.
     */
    private static final String TAG = "InitUtils";

    /**
     * Each call repeats every step and registration below, in this order.
     */
    public static void init(final Application application) {
        // FULog is initialized before XLog, because XLog's file printer is built from FULog's log
        // path and log name.
        FULog.init(application, false);
        // XLog writes the day's log where FULog keeps it, so LogUploadManager finds it
        XLog.init(LogLevel.ALL, new FilePrinter.Builder(new File(FULog.getLogPath()).getParent())
                .fileNameGenerator(new ChangelessFileNameGenerator(FULog.getLogName())).build());
        /** 添加针对销售终端的一些默认参数 **/
        if (LMAppConfig.isMainOrderApp) {
            // Only the main order app takes its serial from the hardware; the other build uses an
            // empty serial and a fixed version. appSn is later written to the startup log and used
            // as the analytics sign-in id, so it must be set before those steps run.
            LMAppConfig.appSn = Build.SERIAL;//如果是销售端直接获取硬件信息
            LMAppConfig.appVersion = AppInfoUtils.VERSION_NAME;
        } else {
            LMAppConfig.appSn = "";
            LMAppConfig.appVersion = "2.0.0";
            Logger.d("启动的是语音播报项目");
        }

        // The AES password is cached in the global config once at startup, so code that reads
        // CURRENT_AES_PASSWORD sees it only after this line has run.
        LMAppConfig.CURRENT_AES_PASSWORD = AESUtils.getPassword();

        // The notification channel is set up here and set again once push registration succeeds,
        // so it exists even if registration fails or is slow.
        NotificationUtils.setNotificationChanl(application);

        PrintSocketManager.getInstance().init();

        LabelPrintManager.getInstance().init(application);

        MQTTManager.getInstance().init(application);

        FileUtils.initFilePath(); //初始化文件

        // The MAC address is read once and kept in a static field for later code.
        AppInfoUtils.DEVICE_MAC = AppInfoUtils.getMacAddress(application);

        HttpUtils.init(application);

        // The device banner is written once logging and networking are set up; the blank first
        // line separates it from earlier entries in the same day's file.
        XLog.i("");
        XLog.i("------------------------------------------------------");
        XLog.i("Applicaiton onCreate");
        XLog.i("设备序列号：" + LMAppConfig.appSn);
        XLog.i("设备型号：MODEL " + Build.MODEL);
        XLog.i("设备 BRAND：" + Build.BRAND);
        XLog.i("设备 DEVICE：" + Build.DEVICE);
        XLog.i("设备 MANUFACTURER：" + Build.MANUFACTURER);
        XLog.i("------------------------------------------------------");

        // Passing null means the registration result is only logged, and on failure toasted,
        // inside initCloudChannel; no caller is told.
        initCloudChannel(application, null);

        // Registered after initCloudChannel has called PushServiceFactory.init, so the reconnect
        // code asks an initialized factory for its control service.
        registerNetworkListener(application);

        setBasicCusNotif();

        // The version name and version code strings are passed unchanged to PosDeviceManager.
        initPosDevice(application, "4.2.4", "202610090");

        // Analytics runs after appSn is set above, since it signs in with that value.
        initBuglyAndUMeng(application);

        //高德地图隐私合规
        AMapLocationClient.updatePrivacyShow(application, true, true);
        // Both calls report the privacy notice as shown and agreed, which the map location client
        // expects before it is used.
        AMapLocationClient.updatePrivacyAgree(application, true);

        //厂商通道注册
        initAssiantChannel(application);

    }

    /**
     * 初始化云推送通道
     *
     * @param applicationContext
     * @param callback           回调，不需要可以传null。
     */
    public static void initCloudChannel(final Application applicationContext, final CommonCallback callback) {
        // PushServiceFactory must be initialized before getCloudPushService hands back the service
        // configured below.
        PushServiceFactory.init(applicationContext);
        final CloudPushService mPushService = PushServiceFactory.getCloudPushService();
        // Notification icons are set before registration starts.
        mPushService.setNotificationLargeIcon(
                BitmapFactory.decodeResource(applicationContext.getResources(), R.mipmap.ic_launcher));
        mPushService.setNotificationSmallIcon(R.mipmap.alicloud_notification_small_icon);
        // register completes asynchronously; either onSuccess or onFailed does the local work
        // first and then forwards the outcome to the optional callback.
        mPushService.register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("阿里云推送注册成功:", response);
                // Only on success is the service stored in MainApplication, the intent service set
                // and the device id saved, so a failed registration leaves these unset by this
                // call.
                MainApplication.getInstance().setAliPushService(mPushService);
                // 设置接收消息推送回掉
                mPushService.setPushIntentService(MyMessageIntentService.class);
                // 设置通知消息到达处理
                NotificationUtils.setNotificationChanl(applicationContext);
                XLog.e(TAG + " DeviceId = " + mPushService.getDeviceId());
                XLog.e(TAG + " UTDeviceId = " + mPushService.getUTDeviceId());

                // The push device id is persisted so that other code can read it from preferences.
                PreferencesUtils.saveDeviceId(applicationContext, mPushService.getDeviceId());
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.e("阿里云推送注册失败:", errorMessage + "--" + errorCode);
                // A failure is shown to the user as a long toast with both message and code, and
                // is also logged.
                Toast.makeText(applicationContext
                        , "初始化云推送失败：" + errorMessage + "-" + errorCode
                        , Toast.LENGTH_LONG).show();
                XLog.e(TAG + " init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
                if (callback != null) {
                    callback.onFailed(errorCode, errorMessage);
                }
            }
        });
    }


    /**
     * Listens for any network becoming available and asks the push channel to reconnect if it is
     * down. Any exception during setup, such as a missing network-state permission, is printed and
     * no listener is registered.
     */
    private static void registerNetworkListener(Application application) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getSystemService can return null, in which case no listener is registered.
            if (connectivityManager == null) {
                return;
            }
            // The callback stays registered; onAvailable can fire each time a network comes up,
            // and the isConnected check keeps a live channel from being reconnected.
            connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(@NonNull Network network) {
                    try {
                        PushControlService pushControlService = PushServiceFactory.getPushControlService();
                        if (pushControlService != null && !pushControlService.isConnected()) {
                            XLog.d(TAG + " 网络恢复，推送通道未连接，触发重连");
                            pushControlService.reconnect();
                        }
                    } catch (Exception e) {
                        // Errors are printed and swallowed, leaving the next network change to try
                        // again.
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册各个厂商的通道
     *
     * @param application
     */
    private static void initAssiantChannel(Application application) {
        //小米
        MiPushRegister.register(application, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        //华为
        HuaWeiRegister.register(application);
        //VIVO
        VivoRegister.register(application);
        //OPPO
        OppoRegister.register(application, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
        //魅族
        MeizuRegister.register(application, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");
        //荣耀
        HonorRegister.register(application);
    }

    /**
     * 设置基本的用户自定义通知
     */
    private static void setBasicCusNotif() {
        // A custom notification style is registered with the builder under id 1, and the result of
        // that registration is logged.
        BasicCustomPushNotification notification = new BasicCustomPushNotification();
        notification.setRemindType(2);
        notification.setStatusBarDrawable(R.mipmap.ic_launcher);
        FyLog.i("Push", "Set Basic Notification:" + CustomNotificationBuilder.getInstance().setCustomNotification(1, notification) + ", id:"
                + 1);
    }

    /**
     * 初始化POS设备
     */
    public static void initPosDevice(Application application, String verName, String verCode) {
        // Thin wrapper that lets the POS device manager also be initialized with other version
        // strings outside init.
        PosDeviceManager.getInstance().init(application, verName, verCode);
    }

    /**
     * 初始化友盟
     */
    private static void initBuglyAndUMeng(Application application) {
        // The analytics user id is appSn plus an empty string, so a null serial becomes the text
        // "null" rather than a null argument.
        UMConfigure.setLogEnabled(false);
        /**
         * 注意: 即使您已经在AndroidManifest.xml中配置过appkey和channel值，也需要在App代码中调用初始化接口（如需要使用AndroidManifest.xml中配置好的appkey和channel值，
         * UMConfigure.init调用中appkey和channel参数请置为null）。
         */
        UMConfigure.init(application, "YOUR_UMENG_APP_KEY", "talvatiaPro",
                UMConfigure.DEVICE_TYPE_PHONE, null);
        // 以设备序列号作为用户标识
        MobclickAgent.onProfileSignIn(LMAppConfig.appSn + "");
        // 设置多进程模式
        UMConfigure.setProcessEvent(true);
    }
}
