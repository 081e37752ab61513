package com.melvirex.aliyun.talvatia.mobilepush.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

/**
 * 电池白名单: OPPO and vivo keep apps from running in the background in their own settings, so the
 * user is told where to allow it and taken to the app's settings page.
 */
public class WhiteUtils {

    public static boolean isOPPO() {
        return isBrand("oppo");
    }

    public static boolean isVIVO() {
        return isBrand("vivo");
    }

    private static boolean isBrand(String brand) {
        return brand.equalsIgnoreCase(Build.MANUFACTURER) || brand.equalsIgnoreCase(Build.BRAND);
    }

    public static void showOppoDialog(Activity activity) {
        showDialog(activity, "请在 设置-电池-应用耗电管理 中找到本应用，允许后台运行，以保证收款语音播报正常。");
    }

    public static void showVivoDialog(Activity activity) {
        showDialog(activity, "请在 设置-电池-后台高耗电 中允许本应用，并在 i管家-应用管理-自启动 中打开本应用，以保证收款语音播报正常。");
    }

    private static void showDialog(final Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setTitle("后台运行设置")
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .show();
    }
}
