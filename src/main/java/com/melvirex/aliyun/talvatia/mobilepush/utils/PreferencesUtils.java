/*
 * Reads and writes app settings in one private SharedPreferences file named by PREFERENCES_NAME,
 * through static save and get methods that share a key constant; a getter falls back to a fixed
 * default while its key has never been written. Most entries are single strings, booleans or
 * longs. The saved account list under USER_INFO and the menu trees under the tree keys are stored
 * as JSON text, built and parsed by ObjectJsonMapper. Every write ends in commit(), so the value
 * is on disk before the method returns. saveToken also passes the token to HttpUtils, and
 * saveUserInfo, removeSavedUser and getUserPwdByUserName all share the one USER_INFO JSON
 * document.
 */
package com.melvirex.aliyun.talvatia.mobilepush.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.network.HttpUtils;
import com.talvatia.pay.busiorder.util.ObjectJsonMapper;
import com.google.gson.reflect.TypeToken;
import com.melvirex.aliyun.talvatia.mobilepush.bean.LocalUserInfo;
import com.melvirex.aliyun.talvatia.mobilepush.bean.SavedUserInfo;
import com.melvirex.aliyun.talvatia.mobilepush.bean.TreeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * All members are static, and each call looks up the preferences file again through the given
 * Context, so no state is kept in this class between calls.
 */
public class PreferencesUtils {
    /**
     * Every method opens this same file, so renaming it would leave all values stored under the
     * old name out of reach.
     */
    public static final String PREFERENCES_NAME = "MobilePush";
    public static final String REQUEST_COOKIE = "request_cookie";
    /**
     * Holds a JSON-serialised SavedUserInfo, not a plain string. saveUserInfo writes it, and
     * removeSavedUser and getUserPwdByUserName parse it back.
     */
    public static final String USER_INFO = "user_info";      // 登录名和密码
    public static final String SERVER_TIME = "server_time";
    public static final String IS_FIRST = "is_first";
    public static final String IS_AGREEMENT = "is_agreement";
    /**
     * Written as a string by saveUpdateStonglyVersion and read by getUpdateStonglyVersion, which
     * returns "" when nothing is stored.
     */
    public static final String UPDATE_STRONGLY = "update_strongly";      // 强制升级的版本号
    public static final String IS_FIRST_LOGIN = "IS_FIRST_LOGIN";
    public static final String IS_SHOW_CREDIT_MENU = "showCreditMenu"; // 是否显示信用卡菜单
    public static final String IS_HAS_INDUSTRIAL_BANK = "hasIndustrialBank";
    public static final String IS_HAS_BAZAAR_MCHNT = "hasBazaarMchnt";
    public static final String IS_HAS_GOV_ACTIVE = "hasGovActive";
    public static final String IS_SHOW_PRODUCT_MENU = "showProductMenu"; // 是否显示产品信息菜单

    // 商户信息相关
    public static final String HOMETITLENM = "homeTitleNm"; // 首页标题
    public static final String MCHANTCD = "mchantCd"; // 商户号
    public static final String MCHANTNAME = "mchantName"; // 商户名
    public static final String DEVICE_ID = "device_id";    //设备id
    /**
     * saveLastUpdateVersion writes this key and LAST_UPDATE_TIME in the same commit, so the two
     * values are updated together.
     */
    public static final String LAST_UPDATE_VERSION = "last_update_version"; // 最后更新时间和版本号
    public static final String LAST_UPDATE_TIME = "last_update_time";
    public static final String IS_NEW_VIEW = "IS_NEW_VIEW";
    public static final String UPDATE_URL = "update_url";
    public static final String SHOP_NAME = "shopName";     //店铺名称
    public static final String SHOP_ID = "shopId"; //店铺id
    public static final String USER_TP = "userTp"; //用户类型
    public static final String TOKEN = "token";
    public static final String IS_OPEN_SCTE = "isOpenScte";
    /**
     * HOMOE_TREE_NEW, FIRST_TREE_NEW and MY_TREE_NEW hold JSON arrays of TreeBean and are parsed
     * with parseJsonList. HOMOE_TREE and MY_TREE hold a single TreeBean object and are parsed with
     * parseJsonObject.
     */
    public static final String HOMOE_TREE_NEW = "HOMOE_TREE_NEW";
    public static final String MY_TREE = "MY_TREE";
    public static final String HOMOE_TREE = "HOMOE_TREE";
    public static final String UPDATE_DATE = "update_date"; // 升级的日期
    public static final String MY_TREE_NEW = "MY_TREE_NEW";
    public static final String FIRST_TREE_NEW = "FIRST_TREE_NEW";
    public static final String USERNAME = "username";
    /**
     * Used only as a prefix in the XLog lines written by saveDeviceId and getDeviceId.
     */
    private static final String TAG = PreferencesUtils.class.getSimpleName();

    /**
     * 根据key获取保存的字符串
     */
    public static String getValue(Context context, String key) {
        // This generic lookup returns null for a missing key, while most typed string getters
        // below return "" instead.
        SharedPreferences sp = context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
        return sp.getString(key, null);
    }

    /**
     * 保存请求的cookie
     */
    public static void saveRequestCookie(Context context, String cookie) {
        SharedPreferences sp = context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString(PreferencesUtils.REQUEST_COOKIE, cookie);
        // commit() writes on the calling thread, so the cookie is stored before this returns and
        // readRequestCookie sees it at once.
        editor.commit();
    }

    /**
     * 读取请求的cookie
     */
    public static String readRequestCookie(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Returns null when no cookie was ever saved or after clearRequestCookie has run.
        return sp.getString(PreferencesUtils.REQUEST_COOKIE, null);
    }

    /**
     * 清除请求的cookie
     */
    public static void clearRequestCookie(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        // The key is removed rather than set to "", so readRequestCookie goes back to returning
        // null.
        editor.remove(PreferencesUtils.REQUEST_COOKIE);
        editor.commit();
    }

    public static long getServerTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Returns 0 when nothing was saved, so a caller cannot tell a stored 0 from a missing
        // value.
        return sp.getLong(PreferencesUtils.SERVER_TIME, 0);
    }

    public static void saveServerTime(Context context,
                                      long serverTime) {
        SharedPreferences sp = context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putLong(PreferencesUtils.SERVER_TIME, serverTime);
        editor.commit();

    }

    /**
     * Together with initAppOpened this flips the one IS_FIRST flag: this sets it to false, and
     * initAppOpened sets it back to true.
     */
    public static void saveAppOpened(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_FIRST, false);
        editor.commit();
    }

    public static void initAppOpened(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_FIRST, true);
        editor.commit();
    }


    /**
     * 初次打开应用, judge 是否引导界面
     *
     * @return
     */
    public static boolean isAppFirstOpened(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        // Defaults to true, so a fresh install counts as a first open without any prior call to
        // initAppOpened.
        return sharedPreferences.getBoolean(IS_FIRST, true);
    }

    public static void saveIsAgreement(Context context, boolean isAgreement) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_AGREEMENT, isAgreement);
        editor.commit();
    }

    public static boolean isAgreement(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        // Defaults to false: the agreement counts as not accepted until saveIsAgreement(context,
        // true) has been stored.
        return sharedPreferences.getBoolean(IS_AGREEMENT, false);
    }

    /**
     * 保存是否第一次登录
     *
     * @param context
     * @param isFirstLogin
     */
    public static void saveIsFirstLogin(Context context, boolean isFirstLogin) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_FIRST_LOGIN, isFirstLogin);
        editor.commit();

    }

    /**
     * 是否第一次登录
     *
     * @param context
     * @return
     */
    public static boolean isFirstLogin(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        // Defaults to true until saveIsFirstLogin stores false.
        return sharedPreferences.getBoolean(IS_FIRST_LOGIN, true);
    }

    /**
     * 登录成功后,是否显示信用卡产品下拉按钮
     *
     * @param context
     * @param isShowCreditMenu
     */
    public static void saveIsShowCreditMenu(Context context, boolean isShowCreditMenu) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_SHOW_CREDIT_MENU, isShowCreditMenu);
        editor.commit();

    }

    /**
     * 是否显示信用卡产品下拉按钮
     *
     * @param context
     * @return
     */
    public static boolean isShowCreditMenu(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        // Defaults to false, so the credit menu stays hidden until a save stores true.
        return sharedPreferences.getBoolean(IS_SHOW_CREDIT_MENU, false);
    }

    /**
     * 登录成功后,是否显示工行扫码界面
     */
    public static void saveHasIndustrialBank(Context context, boolean isShowCreditMenu) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        // The value is written under IS_HAS_INDUSTRIAL_BANK whatever the parameter is called, so
        // isHasIndustrialBank reads it back.
        editor.putBoolean(IS_HAS_INDUSTRIAL_BANK, isShowCreditMenu);
        editor.commit();

    }

    /**
     * 是否显示工行银联二维码支付
     */
    public static boolean isHasIndustrialBank(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        // Defaults to false when saveHasIndustrialBank has not run.
        return sharedPreferences.getBoolean(IS_HAS_INDUSTRIAL_BANK, false);
    }

    /**登录成功后，是否开通了百货商城功能*/
    public static void saveHasBazaarMchnt(Context context, boolean hasBazaarMchnt){
        SharedPreferences sharedPreferences = context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_HAS_BAZAAR_MCHNT, hasBazaarMchnt);
        editor.commit();
    }
    /**获取是否开通了百货商城功能*/
    public static boolean isHasBazaarMchnt(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        // Defaults to false until saveHasBazaarMchnt has stored a value.
        return sharedPreferences.getBoolean(IS_HAS_BAZAAR_MCHNT, false);
    }
    /**登录成功后，是否开通了政务活动功能*/
    public static void saveHasGovActive(Context context, boolean hasGovActive){
        SharedPreferences sharedPreferences = context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_HAS_GOV_ACTIVE, hasGovActive);
        editor.commit();
    }
    /**获取是否开通了政务活动功能*/
    public static boolean isHasGovActive(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        // Defaults to false until saveHasGovActive has stored a value.
        return sharedPreferences.getBoolean(IS_HAS_GOV_ACTIVE, false);
    }

    /**
     * 登录成功后,是否显示产品信息下拉按钮
     *
     * @param context
     * @param isShowProductMenu
     */
    public static void saveIsShowProductMenu(Context context, boolean isShowProductMenu) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_SHOW_PRODUCT_MENU, isShowProductMenu);
        editor.commit();

    }

    /**
     * 是否显示产品信息下拉按钮
     *
     * @param context
     * @return
     */
    public static boolean isShowProductMenu(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        // Unlike the credit menu flag, this defaults to true, so the product menu shows until a
        // save stores false.
        return sharedPreferences.getBoolean(IS_SHOW_PRODUCT_MENU, true);
    }

    /**
     * 获取跳转升级地址
     *
     * @param context
     */
    public static String getUpdateUrl(Context context) {
        SharedPreferences shp = context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Returns "" when no update address has been saved.
        return shp.getString(PreferencesUtils.UPDATE_URL, "");
    }

    /**
     * 获取上次登记版本更新的时间
     *
     * @param context
     */
    public static Long getLastUpdateTime(Context context) {
        SharedPreferences shp = context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
        // getLong returns a primitive that is boxed into the Long result; it is 0 when
        // saveLastUpdateVersion has never run.
        return shp.getLong(PreferencesUtils.LAST_UPDATE_TIME, 0);
    }

    /**
     * 获取上次登记版本更新的版本编号
     *
     * @param context
     */
    public static String getLastUpdateVersion(Context context) {
        SharedPreferences shp = context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
        return shp.getString(PreferencesUtils.LAST_UPDATE_VERSION, "");
    }

    /**
     * 保存手动点击非强制版本跟新的版本编号
     *
     * @param context
     */
    public static void saveLastUpdateVersion(Context context, String version) {
        SharedPreferences shp = context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
        Editor editor = shp.edit();
        editor.putString(LAST_UPDATE_VERSION, version);
        // Stores the epoch milliseconds of the Date from Tools.inspectionDate, not the clock time
        // of this call, in the same commit as the version string.
        editor.putLong(LAST_UPDATE_TIME, Tools.inspectionDate(context).getTime());
        editor.commit();
    }

    /**
     * 保存升级跳转地址
     *
     * @param context
     */
    public static void saveUpdateUrl(Context context, String url) {
        SharedPreferences shp = context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
        Editor editor = shp.edit();
        editor.putString(PreferencesUtils.UPDATE_URL, url);
        editor.commit();
    }

    /**
     * 获取需要强制更新的版本
     *
     * @param context
     */
    public static String getUpdateStonglyVersion(Context context) {
        SharedPreferences shp = context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Returns "" when no forced-update version is stored.
        return shp.getString(PreferencesUtils.UPDATE_STRONGLY, "");
    }

    /**
     * 保存上一次强制更新的版本
     */
    public static void saveUpdateStonglyVersion(Context context, String where) {
        SharedPreferences shp = context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
        Editor editor = shp.edit();
        // The where argument is the version string stored under UPDATE_STRONGLY.
        editor.putString(PreferencesUtils.UPDATE_STRONGLY, where);
        editor.commit();
    }

    /**
     * 保存升级的日期
     */
    public static void saveUpdateDate(Context context, String date) {
        SharedPreferences shp = context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
        Editor editor = shp.edit();
        editor.putString(PreferencesUtils.UPDATE_DATE, date);
        editor.commit();
    }

    /**
     * 获取升级的日期
     */
    public static String getUpdateDate(Context context) {
        SharedPreferences shp = context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
        // The date is kept as the plain string the caller passed to saveUpdateDate, in whatever
        // format that was, or "" if none.
        return shp.getString(PreferencesUtils.UPDATE_DATE, "");
    }

    /**
     * 获取本地登录的用户名
     *
     * @param paramContext
     */
    public static String getLoginUser(Context paramContext) {
        SharedPreferences shp = paramContext.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Reads the single USERNAME entry written by saveLoginUser, which is kept apart from the
        // USER_INFO account list.
        return shp.getString(PreferencesUtils.USERNAME, "");
    }

    /**
     * 是否新版首页
     */
    public static void saveIsNewView(Context context, boolean isNew) {
        // The edit, put and commit calls are chained, but they act the same as the separate Editor
        // steps used elsewhere.
        context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE)
                .
                        edit().
                putBoolean(IS_NEW_VIEW, isNew)
                .commit();
    }

    public static boolean getIsNewView(Context context) {
        // Defaults to true, so the new home view is used until saveIsNewView(context, false) is
        // stored.
        return context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getBoolean(IS_NEW_VIEW,true);
    }

    /**
     * 保存商户号
     *
     * @param context
     * @param mchantCd
     */
    public static void saveMchantCd(Context context, String mchantCd) {
        // Overwrites any earlier value under MCHANTCD; getMchantCd returns "" while none is
        // stored.
        context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString(PreferencesUtils.MCHANTCD, mchantCd).commit();
    }

    /**
     * 获取商户号
     *
     * @param context
     * @param
     */
    public static String getMchantCd(Context context) {
        return context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).getString(PreferencesUtils.MCHANTCD, "");
    }

    /**
     * 保存商户名
     *
     * @param context
     * @param mchantName
     */
    public static void saveMchantName(Context context, String mchantName) {
        // Overwrites MCHANTNAME; getMchantName returns "" while none is stored.
        context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString(PreferencesUtils.MCHANTNAME, mchantName).commit();
    }

    /**
     * 获取商户名
     *
     * @param context
     * @param
     */
    public static String getMchantName(Context context) {
        return context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).getString(PreferencesUtils.MCHANTNAME, "");
    }
    /**
     * 保存首页标题
     *
     * @param context
     * @param title
     */
    public static void saveHomeTitleNm(Context context, String title) {
        // Overwrites HOMETITLENM; getHomeTitleNm returns "" while none is stored.
        context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString(PreferencesUtils.HOMETITLENM, title).commit();
    }

    /**
     * 获取首页标题
     *
     * @param context
     */
    public static String getHomeTitleNm(Context context) {
        return context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).getString(PreferencesUtils.HOMETITLENM, "");
    }
    /**保存token*/
    public static void saveToken(Context context, String token,String loginId) {
        // The token is committed first and then passed to HttpUtils.setSpKeyToken, so the stored
        // copy and the one HttpUtils holds match when this returns.
        context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME,Context.MODE_PRIVATE).
                edit().
                putString(PreferencesUtils.TOKEN, token).commit();
        //设置请求的token key
        HttpUtils.setSpKeyToken(token);
    }
    /**获取token*/
    public static String getToken(Context context){
        // Reads only the stored copy and does not pass it to HttpUtils; "" when no token has been
        // saved.
        return context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME,Context.MODE_PRIVATE).
                getString(PreferencesUtils.TOKEN,"");
    }
    /**保存是否是支付通道电子小票*/
    public static void saveOpenScte(Context context,boolean isOpenScte){
        context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).
                edit().
                putBoolean(IS_OPEN_SCTE,isOpenScte).
                commit();
    }
    /**获取是否是支付通道电子小票*/
    public static boolean getOpenScte(Context context){
        // Defaults to false until saveOpenScte stores true.
        return context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean(IS_OPEN_SCTE, false);
    }
    /**
     * 保存店铺ID
     */
    public static void saveShopId(Context context,String shopId) {
        // SHOP_ID, USER_TP and SHOP_NAME follow the same pattern: a plain overwrite on save, and
        // "" on read when nothing is stored.
        context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString(SHOP_ID, shopId).commit();
    }

    /**
     * 获取店铺ID
     */
    public static String getShopId( Context context) {
        return context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).getString(SHOP_ID, "");
    }

    /**
     * 保存用户类型
     */
    public static void saveUserTp(Context context,String userTp) {
        context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString(USER_TP, userTp).commit();
    }

    /**
     * 获取用户类型
     */
    public static String getUserTp(Context context) {
        return context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).getString(USER_TP, "");
    }
    /**
    * 保存店铺名称
    */
    public static void saveShopName(Context context,String shopName) {
        context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString(SHOP_NAME, shopName).commit();
    }

    /**
     * 获取店铺名称
     */
    public static String getShopName(Context context) {
        return context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).getString(SHOP_NAME, "");
    }

    /**
     * 保存设备ID
     *
     * @param context
     * @param deviceId
     */
    public static void saveDeviceId(Context context, String deviceId) {
        // The log line is written before the empty check, so blank ids are logged too.
        XLog.i(TAG + " saveDeviceId()-deviceId: " + deviceId);
        // TextUtils.isEmpty is true for both null and "", so a blank id never replaces one that is
        // already stored.
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString(PreferencesUtils.DEVICE_ID, deviceId).commit();
    }

    /**
     * 获取设备ID
     *
     * @param context
     */
    public static String getDeviceId(Context context) {
        // Returns "" when no id has been saved, and every read is logged.
        String deviceId = context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).getString(PreferencesUtils.DEVICE_ID, "");
        XLog.i(TAG + " getDeviceId()-deviceId: " + deviceId);
        return deviceId;
    }

    /**
     * 保存登录成功的用户
     *
     * @param paramContext
     * @param paramString
     */
    public static void saveLoginUser(Context paramContext, String paramString) {
        // Stores the name under USERNAME, which getLoginUser reads.
        paramContext.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString(PreferencesUtils.USERNAME, paramString).commit();
    }

    /**
     * 保存用户的登录信息
     * @param context
     * @param userName
     * @param pwd
     */
    public static void saveUserInfo(Context context, String userName, String pwd) {
        // The password is replaced by the result of DESUtils.encryptDB, so what is stored, and
        // what getUserPwdByUserName later returns, is that result and not the raw input.
        try {
            pwd = DESUtils.encryptDB(pwd);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SharedPreferences shp = context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
        Editor editor = shp.edit();


        // An empty string here means no account list has been written yet.
        String savedUserInfoStr = shp.getString(PreferencesUtils.USER_INFO, "");//取出已经保存了的用户信息

        // First save: a new SavedUserInfo is built around a one-element user list.
        if ("".equals(savedUserInfoStr)) {
            SavedUserInfo savedUserInfo = new SavedUserInfo();

            List<LocalUserInfo> users = new ArrayList<LocalUserInfo>();

            LocalUserInfo user = new LocalUserInfo();
            user.setPwd(pwd);
            user.setUserName(userName);

            users.add(user);
            savedUserInfo.setUsers(users);

            savedUserInfoStr = ObjectJsonMapper.toJson(savedUserInfo);
            editor.putString(PreferencesUtils.USER_INFO, savedUserInfoStr);
            editor.commit();
        } else {

            // Later saves parse the stored JSON back into a SavedUserInfo so that its other fields
            // are written back unchanged.
            SavedUserInfo savedUserInfo = ObjectJsonMapper.parseJsonObject(savedUserInfoStr, SavedUserInfo.class);

            List<LocalUserInfo> users;

            // A document with no users field gets a fresh list, which setUsers attaches below.
            if ((savedUserInfo.getUsers()) == null) {
                users = new ArrayList<LocalUserInfo>();
            } else {
                users = savedUserInfo.getUsers();
            }


            //先清空用户
            users.clear();

            // The list was cleared just before, so it now holds only this account. For example,
            // saving "a" and then "b" leaves only "b", and getUserPwdByUserName(context, "a") then
            // returns null.
            LocalUserInfo user = new LocalUserInfo();
            user.setPwd(pwd);
            user.setUserName(userName);

            users.add(user);
            savedUserInfo.setUsers(users);

            savedUserInfoStr = ObjectJsonMapper.toJson(savedUserInfo);
            editor.putString(PreferencesUtils.USER_INFO, savedUserInfoStr);
            editor.commit();
        }
    }

    /** 保存系列基础菜单 */
    public static void saveUserHomeTree(Context paramContext, TreeBean paramTreeBean) {

        // The editor is created before the null check, but a null tree causes no write, so the
        // earlier HOMOE_TREE value stays.
        SharedPreferences.Editor localEditor = paramContext.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        if (paramTreeBean != null) {
            String jsonStr = ObjectJsonMapper.toJson(paramTreeBean);
            localEditor.putString(PreferencesUtils.HOMOE_TREE, jsonStr);
            localEditor.commit();
        }
    }
    /** 新的系列基础菜单 */
    public static void saveUserNewHomeTree(Context paramContext, List<TreeBean> paramTreeBean) {

        // A null list writes nothing and keeps the previous HOMOE_TREE_NEW value.
        SharedPreferences.Editor localEditor = paramContext.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        if (paramTreeBean != null) {
            String jsonStr = ObjectJsonMapper.toJson(paramTreeBean);
            localEditor.putString(PreferencesUtils.HOMOE_TREE_NEW, jsonStr);
            localEditor.commit();
        }
    }
    /**
     * Stores the list read back by getFirstTree; a null list leaves FIRST_TREE_NEW unchanged.
     */
    public static void saveFirstTree(Context paramContext, List<TreeBean> paramTreeBean) {

        SharedPreferences.Editor localEditor = paramContext.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        if (paramTreeBean != null) {
            String jsonStr = ObjectJsonMapper.toJson(paramTreeBean);
            localEditor.putString(PreferencesUtils.FIRST_TREE_NEW, jsonStr);
            localEditor.commit();
        }
    }
    /** 获取系列基础菜单的左边更多菜单 */
    public static TreeBean getUserHomeMoreTree(Context paramContext) {
        // A null Context returns null instead of failing in getSharedPreferences.
        if (paramContext == null)
            return null;

        TreeBean returnTreeBean = null;
        SharedPreferences pre = paramContext.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
        String treeStr = pre.getString(PreferencesUtils.HOMOE_TREE, "");
        // A key that is missing or empty returns null before any parsing.
        if (!TextUtils.isEmpty(treeStr)) {
            returnTreeBean = ObjectJsonMapper.parseJsonObject(treeStr, TreeBean.class);
        } else {
            return null;
        }
        // Looks only at the direct children for menuName "more" and returns the first match. If
        // none matches, the whole root tree is returned. For example, children [top, more] give
        // the "more" child, while children [top] give the root.
        if (returnTreeBean != null && returnTreeBean.childrenList != null && returnTreeBean.childrenList.size() > 0) {
            for (TreeBean ch : returnTreeBean.childrenList) {

                if ("more".equals(ch.menuName)) {
                    returnTreeBean = ch;
                    return returnTreeBean;
                }
            }
        }
        return returnTreeBean;
    }
    /** 获取系列基础菜单的上边菜单 */
    public static TreeBean getUserHomeTopTree(Context paramContext) {
        if (paramContext == null)
            return null;

        TreeBean returnTreeBean = null;
        SharedPreferences pre = paramContext.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
        String treeStr = pre.getString(PreferencesUtils.HOMOE_TREE, "");
        if (!TextUtils.isEmpty(treeStr)) {
            returnTreeBean = ObjectJsonMapper.parseJsonObject(treeStr, TreeBean.class);
        } else {
            return null;
        }
        // Same search as getUserHomeMoreTree, but for the child named "top"; with no match the
        // root tree is returned.
        if (returnTreeBean != null && returnTreeBean.childrenList != null && returnTreeBean.childrenList.size() > 0) {
            for (TreeBean ch : returnTreeBean.childrenList) {

                if ("top".equals(ch.menuName)) {
                    returnTreeBean = ch;
                    return returnTreeBean;
                }
            }
        }
        return returnTreeBean;
    }
    /** 获取系列基础菜单 */
    public static List<TreeBean> getUserNewHomeTree(Context paramContext) {
        if (paramContext == null)
            return null;

        List<TreeBean> returnTreeBean = null;
        SharedPreferences pre = paramContext.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
        String treeStr = pre.getString(PreferencesUtils.HOMOE_TREE_NEW, "");
        if (!TextUtils.isEmpty(treeStr)) {
            // The anonymous TypeToken subclass keeps the List<TreeBean> element type for the list
            // parser.
            returnTreeBean = ObjectJsonMapper.parseJsonList(treeStr, new TypeToken<List<TreeBean>>(){});
        } else {
            return null;
        }

        return returnTreeBean;
    }
    /** 获取收银员的基础菜单 */
    public static List<TreeBean> getFirstTree(Context paramContext) {
        // Reads the FIRST_TREE_NEW list written by saveFirstTree; a null Context or missing key
        // gives null.
        if (paramContext == null)
            return null;

        List<TreeBean> returnTreeBean = null;
        SharedPreferences pre = paramContext.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
        String treeStr = pre.getString(PreferencesUtils.FIRST_TREE_NEW, "");
        if (!TextUtils.isEmpty(treeStr)) {
            returnTreeBean = ObjectJsonMapper.parseJsonList(treeStr, new TypeToken<List<TreeBean>>(){});
        } else {
            return null;
        }

        return returnTreeBean;
    }

    /** 获取"我的需要展示的菜单" */
    public static List<TreeBean> getMyNewUserTree(Context paramContext) {

        // A null Context or missing key both give null; for the key, this happens because
        // returnTreeBean stays null, not through an early return.
        if (paramContext == null)
            return null;

        List<TreeBean> returnTreeBean = null;
        SharedPreferences pre = paramContext.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
        String treeStr = pre.getString(PreferencesUtils.MY_TREE_NEW, "");
        if (!TextUtils.isEmpty(treeStr)) {
            returnTreeBean = ObjectJsonMapper.parseJsonList(treeStr, new TypeToken<List<TreeBean>>(){});
        }
        return returnTreeBean;
    }
    /** 保存系列第一层 */
    public static void saveUserMyTree(Context paramContext, TreeBean paramTreeBean) {

        // Writes the single MY_TREE object; a null tree leaves the old value.
        SharedPreferences.Editor localEditor = paramContext.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        if (paramTreeBean != null) {
            String jsonStr = ObjectJsonMapper.toJson(paramTreeBean);
            localEditor.putString(PreferencesUtils.MY_TREE, jsonStr);
            localEditor.commit();
        }
    }
    /**
     * 保存系列第一层(New)
     */
    public static void saveUserMyNewTree(Context paramContext,
                                         List<TreeBean> paramTreeBean) {

        // Writes the MY_TREE_NEW list read by getMyNewUserTree; a null list writes nothing.
        SharedPreferences.Editor localEditor = paramContext
                .getSharedPreferences(PreferencesUtils.PREFERENCES_NAME,
                        Context.MODE_PRIVATE).edit();
        if (paramTreeBean != null) {
            String jsonStr = ObjectJsonMapper.toJson(paramTreeBean);
            localEditor.putString(MY_TREE_NEW, jsonStr);
            localEditor.commit();
        }
    }
    /** 获取系列第一层 */
    public static TreeBean getUserMyTree(Context paramContext) {

        // There is no null check on paramContext here, so a null Context throws
        // NullPointerException at getSharedPreferences.
        SharedPreferences pre = paramContext.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
        String treeStr = pre.getString(MY_TREE, "");
        if (!TextUtils.isEmpty(treeStr)) {
            return ObjectJsonMapper.parseJsonObject(treeStr, TreeBean.class);
        }
        return null;
    }
    /**
     * 移除保存过的某一个用户的信息
     *
     * @param context
     */
    public static void removeSavedUser(Context context, String userName) {


        SharedPreferences shp = context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
        Editor editor = shp.edit();


        String savedUserInfoStr = shp.getString(PreferencesUtils.USER_INFO, "");//取出已经保存了的用户信息

        // With no stored list there is nothing to remove, so nothing is written.
        if ("".equals(savedUserInfoStr))
            return;

        SavedUserInfo savedUserInfo = ObjectJsonMapper.parseJsonObject(savedUserInfoStr, SavedUserInfo.class);


        // -1 marks "not found"; the list is rewritten only when a real index replaces it.
        int index = -1;

        if (savedUserInfo != null && savedUserInfo.getUsers() != null && savedUserInfo.getUsers().size() > 0) {
            List<LocalUserInfo> users = savedUserInfo.getUsers();

            for (int i = 0; i < users.size(); i++) {
                LocalUserInfo user = users.get(i);
                // userName is the receiver of equals, so a null name throws NullPointerException;
                // entries with a null name never match.
                if (userName.equals(user.getUserName())) {
                    index = i;
                    break;
                }
            }

            // Only a match leads to a write; otherwise USER_INFO stays exactly as it was.
            if (index != -1) {
                savedUserInfo.getUsers().remove(index);
                editor.putString(PreferencesUtils.USER_INFO, ObjectJsonMapper.toJson(savedUserInfo));
                editor.commit();
            }
        } else {
            return;
        }
    }

    /**
     * 根据用户名取出用户的密码
     *
     * @param context
     * @param userName
     * @return
     */
    public static String getUserPwdByUserName(Context context, String userName) {
        // Returns the stored password of the first entry whose name matches, or null when no list
        // exists, the list is empty, or no name matches.
        SharedPreferences shp = context.getSharedPreferences(PreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
        String savedUserInfoStr = shp.getString(PreferencesUtils.USER_INFO, "");//取出已经保存了的用户信息

        if ("".equals(savedUserInfoStr)) {
            return null;
        }

        SavedUserInfo savedUserInfo = ObjectJsonMapper.parseJsonObject(savedUserInfoStr, SavedUserInfo.class);

        if (savedUserInfo != null && savedUserInfo.getUsers() != null && savedUserInfo.getUsers().size() > 0) {
            List<LocalUserInfo> users = savedUserInfo.getUsers();

            for (int i = 0; i < users.size(); i++) {
                LocalUserInfo user = users.get(i);
                // Returns the stored form produced in saveUserInfo, as it was saved.
                if (userName.equals(user.getUserName())) {
                    return user.getPwd();
                }
            }
            return null;
        } else {
            return null;
        }
    }
}
