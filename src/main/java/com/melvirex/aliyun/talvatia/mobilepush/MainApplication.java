/*
 * Application object that the rest of the app reaches through the static getInstance, which
 * returns null until onCreate has assigned it. At startup it initialises badge storage, analytics
 * pre-init and a global exception handler. It runs the InitUtils setup only for users who have
 * logged in before, and registers lifecycle callbacks that count started activities. It also
 * starts and stops AppForegroundService for LoginCtrl.setLogin, keeps the cloud push service
 * reference and the list of shown push notification ids, and opens the system notification
 * settings screen.
 */
package com.melvirex.aliyun.talvatia.mobilepush;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.sdk.android.push.CloudPushService;
import com.talvatia.pay.busiorder.CustomApplicaiton;
import com.talvatia.pay.busiorder.network.HttpUtils;
import com.talvatia.pay.busiorder.util.SPUtil;
import com.melvirex.aliyun.talvatia.mobilepush.listener.OnFinishListener;
import com.melvirex.aliyun.talvatia.mobilepush.utils.BadgeSharedPreferencesUtil;
import com.melvirex.aliyun.talvatia.mobilepush.utils.GlobalException;
import com.melvirex.aliyun.talvatia.mobilepush.utils.InitUtils;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;

public class MainApplication extends CustomApplicaiton {
    private static MainApplication mInstance;
    private static final String TAG = "MainApplication";
    /**
     * Raw list of notification id strings appended by MyMessageIntentService, which cancels and
     * removes the oldest entry once more than five are held.
     */
    public ArrayList idList = new ArrayList<>();
    // 处于前台的 Activity 数量
    private int appount = 0;

    public static MainApplication getInstance() {
        return mInstance;
    }

    CloudPushService mPushService;
    //定义是否已经进入主界面
    public static boolean isLoadHome = false;
    private OnFinishListener onFinishListener;

    @Override
    public void onCreate() {
        Log.e("ljy", "mainapplication oncreat");
        super.onCreate();
        BadgeSharedPreferencesUtil.init(applicaiton);
        mInstance = this;

        //推送统计
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "talvatiaPro");
        // Called with no listener at startup. It reads the first-login flag and runs InitUtils
        // only when that flag is false, so a brand-new user gets no InitUtils setup here.
        onPhonePermissionFinish(null);

        HttpUtils.setSpKeyVersion("4.2.4");
        GlobalException.getInstance().init();

        // 注册监听程序
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Log.e(TAG, "onActivityCreated: ");
            }

            @Override
            public void onActivityStarted(Activity activity) {
                Log.e(TAG, "onActivityStarted: ");
                // Counts started-but-not-stopped activities. Example: A starts (1); A opens B, so
                // B starts (2) and A stops (1); pressing Home stops B (0), which triggers the
                // background toast below.
                appount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Log.e(TAG, "onActivityResumed: ");
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Log.e(TAG, "onActivityPaused: ");
            }

            @Override
            public void onActivityStopped(Activity activity) {
                Log.e(TAG, "onActivityStopped: ");
                // Pre-decrement so the toast fires on the exact transition to zero, once per move
                // to the background.
                if (--appount == 0) {
                    Toast.makeText(MainApplication.this, "富掌柜切换为后台运行", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                Log.e(TAG, "onActivitySaveInstanceState: ");
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                Log.e(TAG, "onActivityDestroyed: ");
            }
        });
    }

    public void onPhonePermissionFinish(OnFinishListener ofl) {
        this.onFinishListener = ofl;
        boolean isFirstLogin = true;
        try {
            // Same key and default as LoginCtrl.isFirstLogin; a missing key or a failed read
            // leaves true, which skips InitUtils.
            isFirstLogin = SPUtil.get("KEY_IS_FIRST_LOGIN", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!isFirstLogin) {
            Log.e(TAG, "非首次登录");
            InitUtils.init(MainApplication.this);
        }
    }

    @Override
    public void startNotification() {
        try {
            Intent serviceIntent = new Intent(MainApplication.this, AppForegroundService.class);
            // From API 26, a service started while the app may be in the background must go
            // through startForegroundService, and that service then has to call startForeground
            // promptly; older releases use plain startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(serviceIntent);
            } else {
                startService(serviceIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopNotification() {
        try {
            Intent serviceIntent = new Intent(MainApplication.this, AppForegroundService.class);
            stopService(serviceIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public CloudPushService getAliPushService() {
        return mPushService;
    }

    public void setAliPushService(CloudPushService service) {
        mPushService = service;
    }


    public void addNotificationId(String id) {
        idList.add(id);
    }

    public void openNotificationSetting() {
        Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        // Required because the activity is started from the application context rather than from
        // an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Guards against devices with no screen for this settings action; when nothing resolves,
        // the call does nothing.
        if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            startActivity(intent);
        }
    }

    /**商户线上入网协议阅读状态，0：未阅读， 1：阅读*/
    public static String merchantServiceAgreementState = "0";

}
