package com.melvirex.aliyun.talvatia.mobilepush.keeplive;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.talvatia.pay.busiorder.util.AppInfoUtils;

/**
 * Asks the system to leave the app out of battery optimisation (the battery whitelist), so that
 * reason keeps working in the background.
 */
public class IntentWrapper {

    @SuppressLint("BatteryLife")
    public static void whiteListMatters(final Activity activity, String reason) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        if (pm != null && pm.isIgnoringBatteryOptimizations(activity.getPackageName())) {
            AppInfoUtils.toast("已加入电池优化白名单", activity);
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("需要忽略电池优化")
                .setMessage("为了保证" + reason + "，请在接下来的系统提示中允许本应用忽略电池优化。")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        activity.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
                    }
                })
                .show();
    }
}
