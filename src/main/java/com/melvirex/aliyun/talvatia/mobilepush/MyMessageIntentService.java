/*
 * Receives cloud push callbacks in a service and turns notifications into app events.
 * onNotification ignores everything while LoginCtrl reports no login, and routes SCTE payloads
 * that carry an order number to OrderManager. Otherwise it switches on the message type: system
 * messages become a notifyData broadcast; trade messages are announced by voice, broadcast as
 * tradeData and posted on EventBus; and a cancel type only speaks a fixed cue. Trade handling also
 * records the push notification id in MainApplication and trims the status bar to five of them. A
 * notification click either opens the main screen for SCTE orders or is handed to AliyunMsgUtils.
 */
package com.melvirex.aliyun.talvatia.mobilepush;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.data.OrderManager;
import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.message.MessageType;
import com.melvirex.aliyun.talvatia.mobilepush.activity.Main2020Activity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.MainNewActivity;
import com.melvirex.aliyun.talvatia.mobilepush.database.bean.SerialBean;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.QueryMsgRes;
import com.melvirex.aliyun.talvatia.mobilepush.msgdata.AutoMessage;
import com.melvirex.aliyun.talvatia.mobilepush.utils.AliyunMsgUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.MsgQuickUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.PreferencesUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.Tools;
import com.melvirex.aliyun.talvatia.mobilepush.voice.VoiceSpeaker;
import com.talvatia.pay.busiorder.voice.VoiceTemplate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyMessageIntentService extends AliyunMessageIntentService {

    private static final String TAG = "MyMessageIntentService";
    /**
     * Bound to the main looper so the click handler can post a delayed EventBus message onto the
     * UI thread from this service.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 收到通知时回调
     *
     * @param title    标题
     * @param summary  内容
     * @param extraMap 额外参数
     */
    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        XLog.i("MyMessageIntentService收到一条推送通知 ： " + title + ", summary:" + summary + ", _aliyun_notification_id_:" + extraMap.get("_ALIYUN_NOTIFICATION_ID_") + ",extraMap:" + extraMap);
        // Drops the message completely: nothing is spoken, broadcast or recorded while not logged
        // in.
        if (handleNoLoginStatus())
            return;

        //新增SCTE统一报文标识
        if ("SCTE".equals(extraMap.get("type")) && extraMap.containsKey("orderNo")) {
            // The whole extra map is passed on as JSON and the method returns, so SCTE payloads
            // skip type routing, voice and notification-count trimming.
            OrderManager.getInstance().handler(extraMap.get("orderNo"), new JSONObject(extraMap));
            return;
        }

        //根据不同的消息类型做不同的处理 :区分消息，01:交易流水 SysMsg:通知消息
        String msgType = AliyunMsgUtils.getMsgType(extraMap);
        XLog.i("MyMessageIntentService onNotification-msgType: " + msgType);
        // Example routing: "01" handles the trade and posts UPDATE_NOTIFY; an unlisted code such
        // as "05" is also handled as a trade but posts no UPDATE_NOTIFY; "02" and "03" do nothing.
        switch (msgType) {
            case "SysMsg":
                handleNotifyMsg(context, extraMap);
                //发送刷新列表事件
                EventBus.getDefault().post(new BaseMessage(MessageType.UPDATE_NOTIFY));
                break;
            case "01":
                handleTradeMsg(context, extraMap);
                //发送刷新列表事件
                EventBus.getDefault().post(new BaseMessage(MessageType.UPDATE_NOTIFY));
                break;
            case "02"://visa线下消费
            case "03"://visa线下分期消费
                break;
            case "06"://主扫取消交易
                try {
                    //补充语音提示
                    List<String> speakText = new ArrayList<>();
                    speakText.add("cancelpay");
                    // Passes an empty terminal id, unlike trade announcements, which pass merchant
                    // code plus terminal id.
                    VoiceSpeaker.getInstance().speak(speakText, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                handleTradeMsg(context, extraMap);
                break;
        }
    }

    /**
     * 判断是否已登陆
     * 未登陆时直接忽略消息
     */
    private boolean handleNoLoginStatus() {
        // Reads the in-memory flag, so after a process restart messages are ignored until
        // setLogin(true) runs again.
        if (!LoginCtrl.getInstance().isLogin()) {
            XLog.d("没有登录，关闭阿里云推送通道，登录后需要打开");
            return true;
        }
        return false;
    }

    /**
     * 处理系统消息，1:未读,2已读
     *
     * @param context
     * @param extraMap
     */
    private void handleNotifyMsg(Context context, Map<String, String> extraMap) {
        XLog.i("MyMessageIntentService handleNotifyMsg()-context: " + context);
        XLog.i("MyMessageIntentService handleNotifyMsg()-extraMap: " + extraMap);
        if (extraMap == null)
            return;
        try {
            // Keys missing from the map leave the matching field null; the bean goes out only
            // through the notifyData broadcast.
            QueryMsgRes.ListBean bean = new QueryMsgRes.ListBean();
            bean.msgId = extraMap.get("msgId");
            bean.msgTitle = extraMap.get("msgTitle");
            bean.msgContent = extraMap.get("msgContent");
            bean.isRead = extraMap.get("isRead");
            bean.msgUrl = extraMap.get("msgUrl");
            //发送系统通知广播
            sendBroadcast(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleTradeMsg(Context context, Map<String, String> extraMap) {
        // Every field is copied as the raw string from the map; absent keys stay null and nothing
        // here validates them.
        SerialBean mSerialBean = new SerialBean();
        mSerialBean.setAmt(extraMap.get("amt"));//	String 	20	交易金额	单位为分
        mSerialBean.setTxnSsn(extraMap.get("txnSsn"));//API-SERVER接收请求的系统订单号	String	25	交易流水号	全局唯一
        mSerialBean.setTraceNo(extraMap.get("traceNo"));//LOG-SINKER的系统流水号：用于唯一表示一笔交易	String	30	标示交易唯一	陆续使用
        mSerialBean.setTransactionId(extraMap.get("transactionId"));//微信交易号（微信）
        mSerialBean.setOrderNo(extraMap.get("orderNo"));//商户订单号
        mSerialBean.setGoodsDes(extraMap.get("goodsDes"));//商品描述
        mSerialBean.setMchntName(extraMap.get("mchntName"));//商户名称
        mSerialBean.setTermName(extraMap.get("termName"));//终端名称
        mSerialBean.setMchntCd(extraMap.get("mchntCd"));//商户号
        mSerialBean.setBusiCd(extraMap.get("busiCd"));//业务类型
        mSerialBean.setTermId(extraMap.get("termId"));//终端号
        mSerialBean.setCardNo(extraMap.get("cardNo"));//卡号
        mSerialBean.setTxTime(extraMap.get("txTime"));//交易时间
        mSerialBean.setBusiCdDesc(extraMap.get("busiCdDesc"));//业务类型描述
        mSerialBean.setTxnSt(extraMap.get("txnSt"));//订单状态
        mSerialBean.setKindsBusiCd(extraMap.get("kindsBusiCd"));//业务类别编码
        mSerialBean.setPlusMinusSt(extraMap.get("plusMinusSt"));//加减类型 0-增加 1-减少，刷卡消费-消费类型 1，扣款,主扫取消交易 不区分加减，返回为0

        // With no amount there is no announcement, but the bean is still broadcast and posted
        // below.
        if (!TextUtils.isEmpty(mSerialBean.getAmt())) {
            try {
                //语音播报
                double d = (Double.parseDouble(mSerialBean.getAmt())) / 100;
                // amt is in fen: "1250" parses to 1250.0, and dividing by 100 gives 12.5 yuan,
                // which Tools.amtFormat turns into the number string that is spoken.
                String s = Tools.amtFormat(d);
                // Plain string concatenation: mchntCd "M01" and termId "T9" give "M01T9", and a
                // missing part appears as the text "null".
                String terminalId = mSerialBean.getMchntCd() + mSerialBean.getTermId();
                //是否可以语音播报
                if ("1".equals(extraMap.get("isBroadCast"))) {
                    // isBroadCast "1" announces a collection and "2" a refund; any other value
                    // speaks nothing and leaves the bean's isBroadCast unset. An unparsable amt is
                    // caught below, so the trade is still delivered.
                    List<String> speakText = new VoiceTemplate()
                            .prefix("collection")
                            .numString("" + s, true)
                            .suffix("yuan")
                            .gen();
                    VoiceSpeaker.getInstance().speak(speakText, terminalId);
                    mSerialBean.setIsBroadCast("1");
                } else if ("2".equals(extraMap.get("isBroadCast"))) {
                    List<String> speakText = new VoiceTemplate()
                            .prefix("refund")
                            .numString("" + s, true)
                            .suffix("yuan")
                            .gen();
                    VoiceSpeaker.getInstance().speak(speakText, terminalId);
                    mSerialBean.setIsBroadCast("2");
                }
            } catch (Exception e) {
                XLog.e("MyMessageIntentService 语音播报处理异常: " + e.getMessage());
                e.printStackTrace();
            }
        }

        // When the same txnSsn arrives again within 500 ms, the bean reaches neither the
        // broadcast nor EventBus, although the voice above has already played.
        if (!isRepeatedTrade(mSerialBean.getTxnSsn())) {
            //发送广播
            sendBroadcast(mSerialBean); //更新本地数据
            XLog.d("开始通知H5界面刷新");
            // Carries the same bean to EventBus subscribers after the local broadcast.
            EventBus.getDefault().post(new AutoMessage(mSerialBean));
        }

        //移除一条通知
        removeFirstData(context, extraMap);
    }

    /**
     * Static and accessed only inside the synchronized method, so it is shared by every instance
     * of this service and holds the txnSsn of the last trade checked.
     */
    private static String lastTxnSsn;

    private static synchronized boolean isRepeatedTrade(String txnSsn) {
        // The timing check and the lastTxnSsn update both run on every call, so a trade is
        // compared only with the one just before it. Example: A, then B, then A again within the
        // window is not a repeat, because the previous id is B. A null txnSsn never counts as the
        // same.
        boolean fast = MsgQuickUtils.isFastDoubleClick(500);
        boolean same = txnSsn != null && txnSsn.equals(lastTxnSsn);
        lastTxnSsn = txnSsn;
        return fast && same;
    }

    /**
     * 收到推送消息时回调
     *
     * @param context
     * @param message
     */
    @Override
    protected void onMessage(Context context, CPushMessage message) {
        XLog.i("MyMessageIntentService收到一条推送消息 ： " + message.getTitle() + ", content:" + message.getContent());
        XLog.i("************************");
        Log.e("收到了推送消息", message.getTitle() + ", content:" + message.getContent());
    }

    /**
     * 应用处于前台时通知到达回调。注意:该方法仅对自定义样式通知有效
     */
    @Override
    protected void onNotificationReceivedInApp(Context context,
                                               String title,
                                               String summary,
                                               Map<String, String> extraMap,
                                               int openType,
                                               String openActivity,
                                               String openUrl) {
        XLog.i("MyMessageIntentService" + "onNotificationReceivedInApp \uFF1A "
                + " : " + title + " : "
                + summary + "  " + extraMap +
                " : " + openType + " : " + openActivity + " : " + openUrl);
    }

    /**
     * 点击通知时回调
     */
    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        XLog.i("MyMessageIntentService" + "onNotificationOpened \uFF1A " + " : "
                + title + " : " + summary + " : " + extraMap);
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context,
                                                     String title,
                                                     String summary,
                                                     String extraMap) {
        XLog.i("MyMessageIntentService" + "onNotificationClickedWithNoAction \uFF1A " + " : "
                + title + " : " + summary + " : " + extraMap);
        try {
            // extraMap arrives here as a JSON string, unlike the Map given to onNotification;
            // malformed JSON is logged and the method returns without calling handleMsgClick.
            JSONObject object = new JSONObject(extraMap);
            if ("SCTE".equals(object.optString("type")) && object.has("orderNo")) {
                Intent intent = new Intent(context, MainNewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // The preference picks the screen: MainNewActivity when it is true, otherwise
                // Main2020Activity. Both get NEW_TASK because a service context has no task of its
                // own.
                context.startActivity(PreferencesUtils.getIsNewView(context) ?
                        intent : new Intent(context, Main2020Activity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

                // Posted one second later on the main looper, so a subscriber in the screen just
                // launched receives BaseMessage(3) only if it has registered by then.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new BaseMessage(3));
                    }
                }, 1000);

                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // Every non-SCTE payload, including valid JSON without orderNo, goes to the shared click
        // handler.
        AliyunMsgUtils.handleMsgClick(this, extraMap);
    }

    @Override
    protected void onNotificationRemoved(Context context, String msgId) {
        XLog.i("MyMessageIntentService" + "onNotificationRemoved \uFF1A " + msgId);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 通过广播发送交易记录数据更新本地数据库广播
     *
     * @param mSerialBean
     */
    private void sendBroadcast(SerialBean mSerialBean) {
        Intent intent = new Intent();
        // Both overloads use the same action, so receivers tell the two payloads apart by the
        // tradeData and notifyData extra keys.
        intent.putExtra("tradeData", mSerialBean);
        intent.setAction("com.melvirex.aliyun.talvatia.mobilepush.MyMessageIntentService");
        // Setting the package confines the broadcast to receivers inside this app.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * 发送系统通知的广播
     *
     * @param queryMsgRes
     */
    private void sendBroadcast(QueryMsgRes.ListBean queryMsgRes) {
        Intent intent = new Intent();
        intent.putExtra("notifyData", queryMsgRes);
        intent.setAction("com.melvirex.aliyun.talvatia.mobilepush.MyMessageIntentService");
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * 主动移除通知栏消息最多保留5条
     *
     * @param context
     * @param extraMap
     */
    private void removeFirstData(Context context, Map<String, String> extraMap) {
        // The id must parse as an int by the time it reaches the head of the list, because it is
        // passed to NotificationManager.cancel.
        String notificationId = extraMap.get("_ALIYUN_NOTIFICATION_ID_");
        MainApplication.getInstance().addNotificationId(notificationId);
        // Trims to five: adding the sixth id makes the size 6, so the oldest id is cancelled in
        // the status bar and removed, bringing the size back to 5.
        if (MainApplication.getInstance().idList.size() > 5) {
            NotificationManager nm = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            nm.cancel(Integer.parseInt(MainApplication.getInstance().idList.get(0).toString()));
            MainApplication.getInstance().idList.remove(MainApplication.getInstance().idList.get(0));
        }
    }
}
