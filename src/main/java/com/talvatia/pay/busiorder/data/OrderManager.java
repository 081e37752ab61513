/*
 * Queues pushed order numbers and fetches each order's details one at a time through
 * DataManager.getOrderInfo. For each order fetched, it posts an OrderStatusMessage on EventBus,
 * announces the order by voice and, when the order needs printing on a supported device, either
 * prints a ticket or brings MainActivity forward. The shared state is doTask plus the head of
 * orderNoList. exetureQuery starts a request only when idle, and every path after the request ends
 * in next(), which drops the head and starts the following number.
 */
package com.talvatia.pay.busiorder.data;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.talvatia.pay.busiorder.CustomApplicaiton;
import com.talvatia.pay.busiorder.activity.MainActivity;
import com.talvatia.pay.busiorder.help.ZhuoTaiMqttHelp;
import com.talvatia.pay.busiorder.message.OrderStatusMessage;
import com.talvatia.pay.busiorder.model.OrderModel;
import com.talvatia.pay.busiorder.posprint.PosDeviceManager;
import com.talvatia.pay.busiorder.posprint.interceptor.TimeInterceptor;
import com.talvatia.pay.busiorder.util.Logger;
import com.talvatia.pay.busiorder.voice.VoiceSpeaker;
import com.talvatia.pay.http.HttpStatus;

import java.util.Vector;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**接收订单推送并依次查询订单信息
 */

public class OrderManager {
    private static final String TAG = "OrderManager";

    public static final String TYPE_ORDER_NOTIFICATION = "SCTE";

    private static OrderManager instance;

    /**
     * True while the head of orderNoList is being fetched; it blocks a second concurrent request
     * and is cleared only in next().
     */
    private boolean doTask = false;

    private String curOrderNo = null;

    /**
     * The head stays in the list while it is being fetched, so addOrderNo's contains() check also
     * rejects a number that is currently in flight.
     */
    private Vector<String> orderNoList;

    private OrderManager() {
        orderNoList = new Vector<>();
    }

    public synchronized static OrderManager getInstance() {
        if (instance == null) {
            instance = new OrderManager();
        }
        return instance;
    }

    /**
     * msg must be non-null. A push carrying warningType only triggers speech for "01" and is never
     * queued; other warning values are ignored.
     */
    public void handler(String orderNo, JSONObject msg) {
        // 如果没有这个字段，就是有新的订单
        if (msg.has("warningType")) {
            String warningType = msg.optString("warningType");
            switch (warningType) {
                case "01":
                    VoiceSpeaker.getInstance().speakExpressNotOrder();
                    break;
            }
        } else {
            addOrderNo(orderNo);
        }
    }

    /**
     * Null, empty and already-queued numbers are dropped. For example, adding "B" while "A" is in
     * flight only appends "B", and "B" runs when A's callback calls next().
     */
    public synchronized void addOrderNo(String orderNo) {
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        if (orderNoList.contains(orderNo)) {
            return;
        }
        orderNoList.add(orderNo);
        exetureQuery();
    }

    private synchronized void exetureQuery() {
        if (orderNoList.isEmpty() || doTask) {
            return;
        }
        doTask = true;
        try {
            curOrderNo = orderNoList.get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (curOrderNo == null) {
            next();
            return;
        }
        DataManager.getInstance().getOrderInfo(curOrderNo, true, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> ret) {
                // Even when printing is skipped, the status message is posted and the order is
                // spoken.
                if (ret.success) {
                    OrderModel order = ret.obj;
                    OrderStatusMessage msg = new OrderStatusMessage(order);
                    EventBus.getDefault().post(msg);
                    VoiceSpeaker.getInstance().speak(order);
                    if (order.needPrint && PosDeviceManager.getInstance().isSupportDevice()) {
                        // An intercepted order skips waking and printing; the return keeps next()
                        // from running twice.
                        if (TimeInterceptor.getInstance().intercept(order) == true) {
                            next();
                            return;
                        }
                        ZhuoTaiMqttHelp.wakeUpAndUnlock(CustomApplicaiton.applicaiton);
                        // From the background, the activity is started with the order in the
                        // "mqttMsg" extra instead of printing here; NEW_TASK is needed because the
                        // start comes from the application context.
                        if (CustomApplicaiton.isAppBackground()) {
                            Intent orderIntent = new Intent(CustomApplicaiton.applicaiton, MainActivity.class);
                            orderIntent.putExtra("mqttMsg", order);
                            orderIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            CustomApplicaiton.applicaiton.startActivity(orderIntent);
                        } else {
                            //执行打印小票
                            try {
                                // Print errors are swallowed so the queue keeps moving.
                                PosDeviceManager.getInstance().getTicketTask().execute(CustomApplicaiton.applicaiton.getCurrentActivity(), order, 2);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    // A failed fetch is logged and not retried; the next() below still advances
                    // the queue.
                    Logger.d("订单信息获取失败：" + curOrderNo + " " + ret.msg);
                }
                next();
            }
        });
    }

    /**
     * Removing from an empty list throws, and that error is swallowed here.
     */
    private void removeFirst() {
        try {
            orderNoList.remove(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The head must be removed before doTask is cleared, otherwise exetureQuery would fetch the
     * same number again.
     */
    private void next() {
        removeFirst();
        doTask = false;
        Log.i(TAG, "执行下一个订单查询，剩余查询数量：" + orderNoList.size());
        exetureQuery();
    }
}
