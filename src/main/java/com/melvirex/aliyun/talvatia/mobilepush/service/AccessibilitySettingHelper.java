package com.melvirex.aliyun.talvatia.mobilepush.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.message.MessageType;
import com.talvatia.pay.busiorder.util.SharedPreferencesUtil;
import com.melvirex.aliyun.talvatia.mobilepush.AppConst;
import com.melvirex.aliyun.talvatia.mobilepush.activity.VoiceSetActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * The settings the voice broadcast depends on (notifications, battery optimisation, overlay,
 * AncillaryService) and the pages where the user turns them on. showFloat also starts the one-key
 * optimisation: VoiceSetActivity opens each page on the BaseMessage it is sent (102 to 109) and
 * AncillaryService allows the app there.
 */
public class AccessibilitySettingHelper {
    private static TextView floatView;

    /**
     * Whether the one-key optimisation entry is offered; on unless AppConst.ANCILLARY_SERVICE is
     * switched off.
     */
    public static boolean isOpenAncservice() {
        return SharedPreferencesUtil.get(AppConst.ANCILLARY_SERVICE, true);
    }

    /**
     * Whether the accessibility service serviceName (a class name of this app) is enabled.
     */
    public static boolean isAccessibilitySettingsOn(Context context, String serviceName) {
        String enabled = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (TextUtils.isEmpty(enabled)) {
            return false;
        }
        String full = context.getPackageName() + "/" + serviceName;
        for (String service : enabled.split(":")) {
            if (service.equalsIgnoreCase(full)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean isIgnoringBatteryOptimizations(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm != null && pm.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    /**
     * Whether the app may draw over other apps (needed for the float).
     */
    public static boolean checkOverlayPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * Shows the "optimising" float above other apps and starts the optimisation: the battery page
     * when the app is still optimised, else straight to the end.
     */
    public static void showFloat(Activity activity) {
        if (floatView == null) {
            Context app = activity.getApplicationContext();
            floatView = new TextView(app);
            floatView.setText("正在一键优化，请勿操作…");
            floatView.setTextColor(Color.WHITE);
            floatView.setBackgroundColor(0xCC000000);
            floatView.setPadding(30, 20, 30, 20);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            try {
                ((WindowManager) app.getSystemService(Context.WINDOW_SERVICE)).addView(floatView, params);
            } catch (Exception e) {
                e.printStackTrace();
                floatView = null;
            }
        }
        if (AccessCommon.stepFlag == AccessCommon.STEP_NONE) {
            if (isIgnoringBatteryOptimizations(activity)) {
                AncillaryService.finishOptimize();
            } else {
                AccessCommon.stepFlag = AccessCommon.STEP_BATTERY;
                EventBus.getDefault().post(new BaseMessage(MessageType.OPEN_BATTERY));
            }
        }
    }

    public static void dismissFloat(Activity activity) {
        if (floatView != null) {
            try {
                ((WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).removeView(floatView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            floatView = null;
        }
    }

    public static void goToAccessSettingPage(Context context) {
        start(context, new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
    }

    public static void goToManagerAppSettingPage(Context context) {
        start(context, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri(context)));
    }

    public static void goToSystemSettingPage(Context context) {
        start(context, new Intent(Settings.ACTION_SETTINGS));
    }

    public static void goToOverlaySettingPage(Context context) {
        start(context, new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri(context)));
    }

    public static void goToBatterySettingPage(Context context) {
        start(context, new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, packageUri(context)));
    }

    public static void goToNotificationSettingPage(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        start(context, intent);
    }

    /**
     * Back to the voice broadcast settings, on top of the settings pages.
     */
    public static void goToVoiceSetPage(Context context) {
        Intent intent = new Intent(context, VoiceSetActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        start(context, intent);
    }

    private static Uri packageUri(Context context) {
        return Uri.parse("package:" + context.getPackageName());
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
