/*
 * Turns a tapped push notification into a screen change, based on the "pushType" value carried in
 * the message payload. The general channel passes the payload as a JSON string and the auxiliary
 * channel passes it as a map, and each has its own handleMsgClick entry point. Both entry points
 * first read the stored token, and an empty token sends the user to the login screen. Otherwise
 * the type picks the target. The money type opens a web query page, and the other types open a
 * message screen, old or new depending on a stored preference.
 */
package com.melvirex.aliyun.talvatia.mobilepush.utils;

import android.content.Context;
import android.content.Intent;

import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.melvirex.aliyun.talvatia.mobilepush.activity.LoginActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.Main2020Activity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.MainNewActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.NotifyNewActivity;
import com.melvirex.aliyun.talvatia.mobilepush.database.bean.SerialBean;
import com.melvirex.aliyun.talvatia.mobilepush.manager.UMengEventManager;

import java.util.Map;

import org.json.JSONObject;

public class AliyunMsgUtils {

    private static final String TAG = "AliyunMsgUtils";

    /**
     * Key under which both payload forms carry the message type. The values below are compared
     * with equals, so they must match exactly, for example "03" and not "3".
     */
    public static final String KEY_TYPE = "pushType";
    public static final String VALUE_TYPE_TRADE = "01"; //交易
    public static final String VALUE_TYPE_MONEY = "02"; //余额查询
    public static final String VALUE_TYPE_BUSINESS_ANALYSIS = "03"; //经营统计
    public static final String VALUE_TYPE_BUSINESS_ANALYSIS_WEEK = "04"; //周经营统计
    public static final String VALUE_TYPE_BUSINESS_ANALYSIS_MONTH = "05"; //月经营统计
    public static final String VALUE_TYPE_CANCEL_PAY_MUSIC = "06";
    public static final String VALUE_TYPE_NONE = ""; //空
    public static final String VALUE_TYPE_SYSTEM_NOTIFY = "SysMsg"; //系统消息

    /**
     * Returns "" only when the key is absent. A key that is present is returned as stored, null
     * included.
     */
    public static String getMsgType(Map<String, String> map) {
        String type = "";
        if (map.containsKey(KEY_TYPE)) {
            type = map.get(KEY_TYPE);
        }
        return type;
    }

    /**
     * Parses the JSON payload. Malformed or null input is caught here and yields "", and so does a
     * missing key.
     */
    public static String getMsgType(String result) {
        String type = "";
        try {
            JSONObject json = new JSONObject(result);
            type = json.optString(KEY_TYPE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return type;
    }

    /**
     * Each predicate puts the constant first in the equals call, so a null type gives false rather
     * than throwing.
     */
    public static boolean isTradeMsg(Map<String, String> map) {
        String type = getMsgType(map);
        return VALUE_TYPE_TRADE.equals(type);
    }

    public static boolean isMoneyMsg(Map<String, String> map) {
        String type = getMsgType(map);
        return VALUE_TYPE_MONEY.equals(type);
    }

    public static boolean isSystemNotifyMsg(Map<String, String> map) {
        String type = getMsgType(map);
        return VALUE_TYPE_SYSTEM_NOTIFY.equals(type);
    }

    /******************* 通用通道有关方法 ******************/

    public static void handleMsgClick(Context context, String extParam) {
        // 判断当前是否登录状态
        String token = PreferencesUtils.getToken(context);
        XLog.i(TAG + " handleMsgClick()-通用通道-token: " + token);
        // Only the exact empty string counts as logged out. NEW_TASK is set because the context
        // may not be an Activity, and Android needs that flag to start an activity from one.
        if ("".equals(token)) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            String msgType = getMsgType(extParam);
            XLog.i(TAG + " handleMsgClick()-通用通道-msgType: " + msgType);
            // Money opens the web money query. The three analysis types pass msgType on so the
            // page can tell day, week and month apart. "SysMsg", "06" and any unknown type all
            // fall through to default.
            switch (msgType) {
                case VALUE_TYPE_MONEY:
                    WebUtils.toMoneyQuery(context, true);
                    break;
                case VALUE_TYPE_BUSINESS_ANALYSIS:
                case VALUE_TYPE_BUSINESS_ANALYSIS_WEEK:
                case VALUE_TYPE_BUSINESS_ANALYSIS_MONTH:
                    WebUtils.toTradeStatic(context, true, msgType);
                    break;
                case VALUE_TYPE_SYSTEM_NOTIFY:
                case VALUE_TYPE_CANCEL_PAY_MUSIC:
                default:
                    // Gson maps the whole JSON payload onto SerialBean. An empty payload makes
                    // Gson return null, so a blank bean is used in its place.
                    SerialBean bean = new Gson().fromJson(extParam, SerialBean.class);
                    if (bean == null) {
                        bean = new SerialBean();
                    }
                    // Overwrites any type Gson copied, so the screens see the type read from
                    // "pushType".
                    bean.setMsgType(msgType);
                    XLog.i(TAG + " busiCdDesc: " + bean.getBusiCdDesc());
                    // The new view gets only the type. The old view gets the full bean.
                    if (PreferencesUtils.getIsNewView(context)){
                        toHomeNotifyNewList(context, bean);

                    }else {
                        toHomeNotifyList(context, bean);//收款播报和系统通知

                    }
                    break;
            }
        }
    }

    /******************* 辅助通道有关方法 ******************/

    public static void handleMsgClick(Context context, Map<String, String> extParam) {
        // 判断当前是否登录状态
        String token = PreferencesUtils.getToken(context);

        XLog.i(TAG + " handleMsgClick()-辅助通道-token: " + token);
        if ("".equals(token)) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {

            String msgType = getMsgType(extParam);
            XLog.i(TAG + " handleMsgClick()-辅助通道-msgType: " + msgType);
            switch (msgType) {
                case VALUE_TYPE_MONEY:
                    WebUtils.toMoneyQuery(context, true);
                    break;
                default:
                    // Builds the bean field by field from the map's keys. A missing key leaves
                    // that field null.
                    SerialBean bean = new SerialBean();
                    bean.setIsBroadCast(extParam.get("isBroadCast"));
                    bean.setTransactionId(extParam.get("transactionId"));
                    bean.setTxTime(extParam.get("txTime"));

                    bean.setCardNo(extParam.get("cardNo"));
                    bean.setTermId(extParam.get("termId"));
                    bean.setBusiCd(extParam.get("busiCd"));
                    bean.setMchntCd(extParam.get("mchntCd"));

                    bean.setGoodsDes(extParam.get("goodsDes"));
                    bean.setOrderNo(extParam.get("orderNo"));
                    bean.setTraceNo(extParam.get("traceNo"));
                    bean.setTxnSsn(extParam.get("txnSsn"));

                    bean.setAmt(extParam.get("amt"));
                    bean.setTermName(extParam.get("termName"));
                    bean.setBusiCdDesc(extParam.get("busiCdDesc"));
                    bean.setMchntName(extParam.get("mchntName"));

                    bean.setTxnSt(extParam.get("txnSt"));
                    bean.setOpType(extParam.get("opType"));
                    bean.setKindsBusiCd(extParam.get("kindsBusiCd"));
                    bean.setPlusMinusSt(extParam.get("plusMinusSt"));
                    bean.setMsgType(msgType);

                    XLog.i(TAG + " tofz-msgType: " + bean.getMsgType());
                    // 跳转到消息界面
                    Intent intent = new Intent(context, MainNewActivity.class);
                    // The preference replaces the default target: MainNewActivity for the new view
                    // and Main2020Activity otherwise.
                    if (PreferencesUtils.getIsNewView(context)) {

                        intent = new Intent(context, MainNewActivity.class);
                    }else {
                        intent = new Intent(context, Main2020Activity.class);
                    }
                    // On this channel the raw map goes across as a JSON string under
                    // "detailDataStr". The general channel passes a bean under "detailData", so a
                    // receiving screen must check both keys.
                    intent.putExtra("detailDataStr",new JSONObject(extParam).toString());
                    intent.putExtra("msgType", "" + bean.getMsgType());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);

                    // Logs the same analytics click event as the general-channel paths.
                    UMengEventManager.getIntance().recordUMengClickEvent("menu_system_notify");

                    break;
            }
        }
    }

    /**
     * 系统通知
     */
    private static void toHomeNotifyList(Context context, SerialBean bean) {

        XLog.i(TAG + " toHomeNotifyList()-msgType: " + bean.getMsgType());

        // 跳转到消息界面
        Intent intent = new Intent(context, Main2020Activity.class);
        // The bean is put as an object extra, so the receiver must read it back with this key.
        intent.putExtra("detailData", bean);
        intent.putExtra("msgType", "" + bean.getMsgType());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        UMengEventManager.getIntance().recordUMengClickEvent("menu_system_notify");
    }


    /**
     * 系统通知新界面
     */
    private static void toHomeNotifyNewList(Context context, SerialBean bean) {

        XLog.i(TAG + " toHomeNotifyList()-msgType: " + bean.getMsgType());

        // 跳转到消息界面
        Intent intent = new Intent(context, NotifyNewActivity.class);
        // The new screen reads the type under "realMsgType", not "msgType".
        intent.putExtra("realMsgType", "" + bean.getMsgType());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        UMengEventManager.getIntance().recordUMengClickEvent("menu_system_notify");
    }
}
