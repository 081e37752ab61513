/*
 * Application subclass that sets global app state at startup and tracks network flags. Its static
 * block gives every SmartRefreshLayout the classic header and footer. onCreate sets up
 * preferences, a lifecycle tracker and the local database. On the first instance it also stores
 * the static application reference and picks the app mode from the package name. The network
 * setters record wifi, mobile and other-network state, and posts a NetworkMessage on EventBus when
 * a flag actually changes and a user is logged in. Other helpers start and stop the foreground
 * notification service, report whether any activity is started, and show toasts from any thread.
 */
package com.talvatia.pay.busiorder;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.talvatia.pay.busiorder.db.SqliteManager;
import com.talvatia.pay.busiorder.login.LoginCtrl;
import com.talvatia.pay.busiorder.message.NetworkMessage;
import com.talvatia.pay.busiorder.service.AppForegroundService;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.talvatia.pay.busiorder.util.SPUtil;
import com.talvatia.pay.busiorder.util.SharedPreferencesUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

import org.greenrobot.eventbus.EventBus;

public class CustomApplicaiton extends Application {

    public static CustomApplicaiton applicaiton;
    private static InputMethodManager mInputMethodManager;
    /**
     * Main-looper handler, so showToast can be called from background threads.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private boolean enablaWifi;
    private boolean wifi;
    private boolean mobile;
    /**
     * This flag triggers a post when it changes, but isNetworkConnect does not count it.
     */
    private boolean otherNetwork;//wifi手机网络之外的其他网络

    /**
     * Volatile so a thread reading the current activity sees the latest value set on another
     * thread.
     */
    private volatile Activity mCurrentActivity;

    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //全局设置（优先级最低）
                layout.setPrimaryColorsId(R.color.od_tran, R.color.gray_80);//全局设置主题颜色
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SPUtil.init(this);
        SharedPreferencesUtil.init(this);
        // isAppBackground reads this static field, so calling it before onCreate has run throws a
        // NullPointerException.
        myActivityLifecycle = new MyActivityLifecycle();
        registerActivityLifecycleCallbacks(myActivityLifecycle);
        // Only the first instance sets the static reference and the app mode. The mode is main
        // order app only for the exact package "com.talvatia.pay.busiorder"; any other package runs
        // as the notification app.
        if (applicaiton == null) {
            applicaiton = this;
            AppInfoUtils.getVersion(this);
            // 设置是否通知栏APP和主订单APP
            LMAppConfig.isMainOrderApp = getPackageName().equals("com.talvatia.pay.busiorder");
            LMAppConfig.isNotificationOrder = !LMAppConfig.isMainOrderApp;
        }
        // Outside the first-instance guard, so every onCreate call initialises the database.
        SqliteManager.getInstance().init(this);
    }


    public void startNotification() {
        try {
            //开启通知栏服务
            Intent intent = new Intent(this, AppForegroundService.class);
            this.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopNotification() {
        try {
            Intent intent = new Intent(this, AppForegroundService.class);
            this.stopService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private static MyActivityLifecycle myActivityLifecycle;

    /**
     * Fetched once from the static application and cached; it needs onCreate to have set
     * applicaiton first.
     */
    public static InputMethodManager getInputMethodManager() {
        if (mInputMethodManager == null) {
            mInputMethodManager = (InputMethodManager) applicaiton.getSystemService(INPUT_METHOD_SERVICE);
        }
        return mInputMethodManager;
    }

    /**
     * Stores the flag without posting, unlike the other network setters.
     */
    public void setEnablaWifi(boolean enablaWifi) {
        this.enablaWifi = enablaWifi;
    }

    public void setWifi(boolean wifi) {
        // Posts only on a real change. Setting wifi from false to true posts NetworkMessage(true),
        // while a second call with true returns here and posts nothing.
        if (this.wifi == wifi) return;
        this.wifi = wifi;
        autoConnectMqtt();
    }

    public void setMobile(boolean mobile) {
        if (this.mobile == mobile) return;
        this.mobile = mobile;
        autoConnectMqtt();
    }

    public boolean isOtherNetwork() {
        return otherNetwork;
    }

    public void setOtherNetwork(boolean otherNetwork) {
        if (this.otherNetwork == otherNetwork) return;
        this.otherNetwork = otherNetwork;
        autoConnectMqtt();
    }

    /**
     * Always posts, even if the flags were already false. enablaWifi is cleared too, so
     * isNetworkConnect returns false.
     */
    public void setNetworkDisconnct() {
        this.enablaWifi = false;
        this.otherNetwork = false;
        this.mobile = false;
        this.wifi = false;
        autoConnectMqtt();
    }

    public boolean isNetworkConnect() {
        // For example, with wifi and mobile both false and enablaWifi true this returns true,
        // while otherNetwork alone being true gives false.
        return this.wifi || this.mobile || this.enablaWifi;
    }

    private void autoConnectMqtt() {
        // When no user is logged in, flag changes are still stored, but no event is sent.
        if (LoginCtrl.getInstance().isLogin()) {
            EventBus.getDefault().post(new NetworkMessage(isNetworkConnect()));
        }
    }

    public static boolean isAppBackground() {
        // A start count of zero means no activity is currently started, so the app is treated as
        // in the background.
        return myActivityLifecycle.getStartCount() == 0;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.mCurrentActivity = currentActivity;
    }

    public void showToast(final String str) {
        // Shown 100 ms later on the main thread, using the application context, so the toast does
        // not depend on any activity.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(applicaiton, str, Toast.LENGTH_SHORT).show();
            }
        }, 100);
    }
}
