/*
 * Stores and reads simple values in the app-private preferences file "APP_SET_SP". init must run
 * first with a Context, because every method reaches the file through mContext, and setJson and
 * getJson use the sp field that init caches. put, the typed get overloads and clear work on that
 * same file. setJson and getJson pass string values through DESUtils on the way in and on the way
 * out.
 */
package com.talvatia.pay.busiorder.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * android SharePreference数据存取
 */
public class SPUtil {
    public static int TEST = 1, UAT = 2, PRO = 0;
    public static String ENVIR_TYPE = "ENVIR_TYPE";

    private static SharedPreferences sp = null;
    private static Context mContext = null;
    private static String spName = "APP_SET_SP";

    /**
     * 初始化
     *
     * @param context
     */
    public static void init(Context context) {
        mContext = context;
        sp = getDefaultSharedPreferences();
    }

    private static SharedPreferences getDefaultSharedPreferences() {
        // Each call asks the context again by name, so every method except setJson and getJson
        // works without the cached sp field.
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
        // The runtime type picks the editor method. Null, or a type not listed such as Double,
        // adds nothing, yet commit still runs synchronously.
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
        // The overload is chosen by the type of the default and must match how the value was
        // stored: after put("k", 5L), get("k", 0) throws ClassCastException, while get("k", 0L)
        // returns 5.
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
        // Removes every key in this file only; files opened through getSharedPreferences under
        // other names keep their data.
        editor.clear();
        editor.commit();
    }


    public static void setJson(String key, String value) {
        SharedPreferences.Editor editor = sp.edit();
        try {
            // If encryption throws, nothing is put for the key, so the commit leaves any earlier
            // value in place.
            editor.putString(key, DESUtils.encryptDB(value));
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.commit();
    }

    public static String getJson(String key) {
        // A missing key reads as an empty string, which is returned without calling DESUtils.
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
