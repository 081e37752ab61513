/*
 * Static store over the private preferences file "FYMPBadgeSP". init must run first to keep the
 * context. Typed put and get calls read and write plain values, while setJson and getJson pass
 * strings through DESUtils encryption.
 */
package com.melvirex.aliyun.talvatia.mobilepush.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class BadgeSharedPreferencesUtil {
    public static final String SP_NAME = "FYMPBadgeSP";
    /**
     * Every method uses this, so a call made before init throws a NullPointerException.
     */
    private static Context mContext;
    /**
     * Cached by init and used only by setJson and getJson. The other methods fetch the preferences
     * again on each call.
     */
    private static SharedPreferences sp;

    private static final String tag = "BadgeSharedPreferencesUtil";

    public static void init(Context context) {
        mContext = context;
        sp = getDefaultSharedPreferences();
    }

    private static SharedPreferences getDefaultSharedPreferences() {
        return mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getSharedPreferences(String name, int mode) {
        return mContext.getSharedPreferences(name, mode);
    }

    /**
     * A null value, or a type not listed such as Double, writes nothing, but commit still runs.
     */
    public static void put(String key, Object value) {
        SharedPreferences sp = getDefaultSharedPreferences();
        SharedPreferences.Editor editor = sp.edit();
        if (value != null) {
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof String) {
                editor.putString(key, value.toString());
            }
        }
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    /**
     * The overload is chosen by the static type of defValue. For example, get("n", 0) reads an int
     * and get("n", 0L) reads a long, and reading a key stored under another type throws
     * ClassCastException.
     */
    public static int get(String key, int defValue) {
        SharedPreferences sp = getDefaultSharedPreferences();
        return sp.getInt(key, defValue);
    }

    public static float get(String key, float defValue) {
        SharedPreferences sp = getDefaultSharedPreferences();
        return sp.getFloat(key, defValue);
    }

    public static long get(String key, long defValue) {
        SharedPreferences sp = getDefaultSharedPreferences();
        return sp.getLong(key, defValue);
    }

    public static String get(String key, String defValue) {
        SharedPreferences sp = getDefaultSharedPreferences();
        return sp.getString(key, defValue);
    }

    public static boolean get(String key, boolean defValue) {
        SharedPreferences sp = getDefaultSharedPreferences();
        return sp.getBoolean(key, defValue);
    }

    public static void clear() {
        SharedPreferences sp = getDefaultSharedPreferences();
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * If encryption throws, the commit still runs without that key, so any older value stays.
     */
    public static void setJson(String key, String value){
        SharedPreferences.Editor edit = sp.edit();
        try {
            edit.putString(key,DESUtils.encryptDB(value));
        } catch (Exception e) {
            e.printStackTrace();
            }
        edit.commit();
    }

    /**
     * A missing key gives "". If decryption fails, the stored ciphertext is returned unchanged.
     */
    public static String getJson(String key){
        String   value = sp.getString(key,"");
        if (!TextUtils.isEmpty(value)){
            try {
                value = DESUtils.decryptDB(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return value;
    }
}
