/*
 * Stores and reads simple values in an app-private preferences file named after the application
 * package. init must run first: it sets mContext, which every method uses, takes spName from the
 * package name, and caches sp, which only setJson and getJson read. put, the typed get overloads
 * and clear reopen the file by name on each call. setJson and getJson pass strings through
 * DESUtils encryption and decryption.
 */
package com.talvatia.pay.busiorder.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * android SharePreference数据存取
 */
public class SharedPreferencesUtil {
    private final static String tag = "talvatia_order_proference";
    private static SharedPreferences sp = null;
    private static Context mContext = null;
    private static String spName = "";

    /**
     * Key strings whose value equals the field name, so each can be passed as the key argument of
     * put, get or setJson.
     */
    public static class Constants {
        public static final String IS_H5_AUTO_REFRESH = "IS_H5_AUTO_REFRESH";
        public static final String manageAnalysisUrl = "manageAnalysisUrl";
        public static final String marketingAwardUrl = "marketingAwardUrl";
        public static final String mchntPolicyUrl = "mchntPolicyUrl";
        public static final String txnQueryUrl = "txnQueryUrl";
        public static final String txnQueryNewUrl = "txnQueryNewUrl";
        public static final String fundTxn = "fundTxn";
        public static final String feeTxn = "feeTxn";
        public static final String notCleanTxn = "notCleanTxn";
        public static final String wxAuthUrl = "wxAuthUrl";
    }

    /**
     * 初始化，文件名取应用包名
     *
     * @param context
     */
    public static void init(Context context) {
        mContext = context;
        // The file is named after the package, so it is separate from the "APP_SET_SP" file that
        // SPUtil uses unless the package has that exact name.
        spName = mContext.getPackageName();
        sp = getDefaultSharedPreferences();
    }

    private static SharedPreferences getDefaultSharedPreferences() {
        return getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getSharedPreferences(String fileName, int mode) {
        return mContext.getSharedPreferences(fileName, mode);
    }


    /**
     * SharedPreferences的put方法
     *
     * @param key
     * @param object
     */
    public static void put(String key, Object object) {
        // The runtime type of the value picks the editor call, checked in the order Boolean,
        // Float, Long, Integer, String. Null, or any other type such as a Double, stores nothing,
        // though commit still runs.
        SharedPreferences.Editor editor = getDefaultSharedPreferences().edit();
        if(object!=null) {
            if (object instanceof Boolean) {
                editor.putBoolean(key, (Boolean) object);
            } else if (object instanceof Float) {
                editor.putFloat(key, (Float) object);
            } else if (object instanceof Long) {
                editor.putLong(key, (Long) object);
            } else if (object instanceof Integer) {
                editor.putInt(key, (Integer) object);
            } else if (object instanceof String) {
                editor.putString(key, object.toString());
            }
        }
        editor.commit();
    }

    /**
     * SharedPreferences的get方法
     *
     * @param key
     * @param defaultValue 默认值
     * @return
     */
    public static int get(String key, int defaultValue) {
        // Reading a key with an overload whose default type differs from the stored type throws
        // ClassCastException. After put("n", 3) an int is stored, so get("n", 3L) fails while
        // get("n", 0) returns 3.
        return getDefaultSharedPreferences().getInt(key, defaultValue);
    }

    /**
     * SharedPreferences的get方法
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public static float get(String key, float defaultValue) {
        return getDefaultSharedPreferences().getFloat(key, defaultValue);
    }

    /**
     * SharedPreferences的get方法
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public static long get(String key, long defaultValue) {
        return getDefaultSharedPreferences().getLong(key, defaultValue);
    }

    /**
     * SharedPreferences的get方法
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public static String get(String key, String defaultValue) {
        return getDefaultSharedPreferences().getString(key, defaultValue);
    }

    /**
     * SharedPreferences的get方法
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public static boolean get(String key, boolean defaultValue) {
        return getDefaultSharedPreferences().getBoolean(key, defaultValue);
    }

    /**
     * 清除所有数据
     */
    public static void clear() {
        SharedPreferences sp = getDefaultSharedPreferences();
        SharedPreferences.Editor editor = sp.edit();
        // Clears every key in this package-named file and commits synchronously before returning.
        editor.clear();
        editor.commit();
    }


    public static void setJson(String key, String value) {
        SharedPreferences.Editor editor = sp.edit();
        try {
            // If encryption throws, the key is not put, and the commit leaves any value already
            // stored under it unchanged.
            editor.putString(key, DESUtils.encryptDB(value));
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.commit();
    }

    public static String getJson(String key) {
        // Reads through the sp cached by init; an absent key gives an empty string, which is
        // returned as is without decryption.
        String json = sp.getString(key, "");
        if (!TextUtils.isEmpty(json)) {
            try {
                json = DESUtils.decryptDB(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return json;
        } else {
            return json;
        }
    }

}
