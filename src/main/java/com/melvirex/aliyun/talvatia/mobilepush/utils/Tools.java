package com.melvirex.aliyun.talvatia.mobilepush.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;

import com.melvirex.aliyun.talvatia.mobilepush.MainApplication;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

/**
 * 常用工具: sizes, network state, version, amounts, assets.
 */
public class Tools {

    public static int dipToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dipToPx(context, dp);
    }

    /**
     * 屏幕宽度，像素
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static boolean isStringEmpty(String str) {
        return TextUtils.isEmpty(str) || TextUtils.isEmpty(str.trim());
    }

    /**
     * Amount in yuan with two decimals, e.g. 12.3 gives "12.30".
     */
    public static String amtFormat(double amt) {
        return new DecimalFormat("0.00").format(amt);
    }

    /**
     * versionName of the installed app, "" when it cannot be read.
     */
    public static String getVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Today at 00:00:00, the day the check was made.
     */
    public static Date inspectionDate(Context context) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * 当前是否移动数据网络
     */
    public static boolean isMoblieNetwork(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * Keeps emoji out of the field, in addition to the filters it already has.
     */
    public static void replaceAllEmoji(EditText editText) {
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = Arrays.copyOf(old, old.length + 1);
        filters[old.length] = new EmojiExcludeFilter();
        editText.setFilters(filters);
    }

    /**
     * Opens an asset (e.g. "sound/tran_1.mp3"); null when it cannot be opened.
     */
    public static AssetFileDescriptor getAssetFileDescriptor(String fileName) {
        try {
            return MainApplication.getInstance().getAssets().openFd(fileName);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
