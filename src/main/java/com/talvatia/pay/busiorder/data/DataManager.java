/*
 * Central data layer for the order app: it sends login, order, refund, cancel, courier,
 * permission, printing, shop-setting and log-upload requests through HttpUtils, then turns the
 * replies into models. Each public method builds HttpParams and picks a host and an HttpUri, often
 * from the order's channel code and an action code. It then makes an asynchronous call. In the
 * callback it updates shared state (LoginCtrl's user, LMAppConfig fields, the SqliteManager order
 * store) and hands the HttpStatus to the caller's OnDataListener. Refund and cancel chain into
 * getOrderInfo to refresh the stored order. The login callback fills LMAppConfig.mchntCd and
 * shopId, which loginWithMchntCd later reads to build its ticket.
 */
package com.talvatia.pay.busiorder.data;

import android.os.Build;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.FULog;
import com.talvatia.pay.busiorder.ActivityManager;
import com.talvatia.pay.busiorder.LMAppConfig;
import com.talvatia.pay.busiorder.constants.VerifyAction;
import com.talvatia.pay.busiorder.db.SqliteManager;
import com.talvatia.pay.busiorder.listener.OnVerifyActionListener;
import com.talvatia.pay.busiorder.login.LoginCtrl;
import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.message.OrderStatusMessage;
import com.talvatia.pay.busiorder.model.CellStatusModel;
import com.talvatia.pay.busiorder.model.OrderCourierModel;
import com.talvatia.pay.busiorder.model.OrderModel;
import com.talvatia.pay.busiorder.model.UserModel;
import com.talvatia.pay.busiorder.network.HttpUri;
import com.talvatia.pay.busiorder.network.HttpUtils;
import com.talvatia.pay.busiorder.params.OrderParams;
import com.talvatia.pay.busiorder.params.ShopSettingParams;
import com.talvatia.pay.busiorder.util.MD5Utils;
import com.talvatia.pay.busiorder.util.ObjectJsonMapper;
import com.talvatia.pay.busiorder.util.SharedPreferencesUtil;
import com.talvatia.pay.busiorder.util.StringUtils;
import com.talvatia.pay.busiorder.voice.VoiceSpeaker;
import com.talvatia.pay.http.HttpFile;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.http.listener.HttpCallback;
import com.talvatia.pay.http.progress.UIProgressRequestListener;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 数据处理中心
 */
public class DataManager {
    /**
     * Tag passed to XLog when the log upload finds no zip file.
     */
    private static final String TAG = "DataManager";
    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static DataManager instance;
    /**
     * Milliseconds at local midnight of the day the instance was built. It is computed once in the
     * constructor and stays 0 if parsing fails.
     */
    private long minTodayTime; //最小当天时间

    /**
     * Guards appLogUpload so that only one upload runs at a time. It is set before the worker
     * thread starts and cleared when no zip exists or when the upload response arrives.
     */
    private boolean isUploadLog = false;

    /**
     * Synchronized so that two threads calling for the first time cannot each build their own
     * instance.
     */
    public synchronized static DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    /**
     * Private so that callers must go through getInstance.
     */
    private DataManager() {
        // Appends " 00:00:00" to today's date string so that parsing yields the start of the day.
        String minTodayDateStr = StringUtils.getDate_yyyyMMdd() + " 00:00:00";
        try {
            Date minTodayDate = StringUtils.date_yyyyMMdd_HH_MM_SS.parse(minTodayDateStr);
            minTodayTime = minTodayDate.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 登录
     */
    public void login(String loginId, String pwd, final OnDataListener onDataListener) {
        // Sends the credentials as loginId and pwd to the SaaS host. doLogin handles the dialog,
        // the parsing and the shared login state.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("loginId", loginId);
        params.put("pwd", pwd);
        doLogin(LMAppConfig.getSaasUrl(), params, HttpUri.LOGIN, onDataListener);
    }

    /**
     * 使用门店号登录
     */
    public void loginWithMchntCd(final OnDataListener onDataListener) {
        // Logs in without user credentials, using a ticket derived from LMAppConfig.mchntCd and
        // shopId. Those fields must already hold the right values, for example from an earlier
        // doLogin. The request goes to the scan-app host.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("ticket", getSaasLoginTicket());
        doLogin(LMAppConfig.getScanAppUrl(), params, HttpUri.LOGIN_PARAM, onDataListener);
    }

    //获取SAAS登录票据
    private String getSaasLoginTicket() {
        // The ticket is the MD5 of mchntCd, then shopId, then a fixed suffix, encoded as UTF-8. On
        // any exception the method returns the empty string instead of throwing.
        String ticket = "";
        try {
            String md5Src = LMAppConfig.mchntCd + LMAppConfig.shopId + "YOUR_TICKET_SALT";
            ticket = MD5Utils.MD5Encode(md5Src, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // TextUtils.isEmpty is also true for null, so a null digest becomes "" and callers never
        // put null into the params.
        if (TextUtils.isEmpty(ticket)) {
            ticket = "";
        }
        return ticket;
    }

    //统一登录的处理
    private void doLogin(String host, HttpParams params, HttpUri httpUri, final OnDataListener onDataListener) {
        // Shared by both login paths. It shows a blocking dialog while the request runs and
        // dismisses it first thing in onResponse, whatever the outcome.
        HttpUtils.asyncWithUri(host, httpUri, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                // On a transport success the body is parsed into a UserModel. If parsing yields
                // null, success is turned to false so the caller sees a failure. LoginCtrl's login
                // flag, user and saved info are written in both cases, so a bad body also clears
                // the stored login.
                if (httpStatus.success) {
                    UserModel userModel = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), UserModel.class);
                    httpStatus.success = userModel != null;
                    LoginCtrl.getInstance().setLogin(httpStatus.success);
                    LoginCtrl.getInstance().setUserModel(userModel);
                    LoginCtrl.getInstance().saveUserInfo();
                    if (userModel != null) {
                        // Merchant and shop ids from the reply overwrite the global config.
                        // getSaasLoginTicket and other config users read these values afterwards.
                        LMAppConfig.mchntCd = userModel.getMchntCd();
                        LMAppConfig.shopId = userModel.getShopId();
                        // Version and serial number are taken from the server only when this is
                        // not the main order app.
                        if (!LMAppConfig.isMainOrderApp) {
                            LMAppConfig.appVersion = userModel.getDefaultVersion();
                            LMAppConfig.appSn = userModel.getAppSn();
                        }
                    }
                }
                // The listener gets the same HttpStatus, whose obj is still the raw response, not
                // the parsed UserModel.
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 获取订单详情
     */
    public void getOrderInfo(String orderNo, OnDataListener onDataListener) {
        // Passes isPushOrder false, so an ordinary detail fetch never triggers the automatic
        // courier call.
        getOrderInfo(orderNo, false, onDataListener);
    }

    /**
     * 获取订单详情
     */
    public void getOrderInfo(String orderNo, final boolean isPushOrder, final OnDataListener onDataListener) {
        // A null order number, or one shorter than two characters, is rejected locally with code
        // "0" and no request is made. The callback then runs synchronously.
        if (orderNo == null || orderNo.length() < 2) {
            if (onDataListener != null) {
                HttpStatus httpStatus = new HttpStatus<>("0", "请求的订单号不存在");
                onDataListener.callBack(httpStatus);
            }
            return;
        }
        HttpParams params = HttpUtils.getHttpParams();
        params.put("orderNo", orderNo);
        // No host is passed, unlike the scan-app calls. The detail endpoint is reached through
        // HttpUtils' other overload.
        HttpUtils.asyncWithUri(HttpUri.SAAS_ORDER_INFO, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                // On success the reply is parsed into an OrderModel and compared with the stored
                // copy to decide printing and voice prompts. The order is saved and returned in
                // obj. Any exception inside, such as a null state, channel or user, turns the
                // status into a failure with "异常错误".
                if (httpStatus.success) {
                    try {
                        String json = httpStatus.obj.toString();
                        UserModel user = LoginCtrl.getInstance().getUserModel();
                        OrderModel order = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        // Marks that this model carries its package list and keeps the raw JSON,
                        // unlike the models built by orderList.
                        order.setHasPckList(true);   //订单详情中存在商品列表
                        order.setJson(json);

                        //判断是否需要更新数据库中的订单, true-需要更新
                        boolean needUpdateOrder = true;
                        //语音播报标识
                        boolean newOrderVoice = false;
                        //是否打印
                        boolean needPrint = false;
                        //重量订单
                        boolean isHeavyOrder = order.isHeavyOrder();

                        boolean isHasData = false;
                        // The stored copy, if any, is the "before" state that every rule below
                        // compares against. Null means the order is seen for the first time.
                        OrderModel orderTemp = SqliteManager.getInstance().findOrder(order.getOrderNo());
                        if (orderTemp != null) {
                            isHasData = true; //数据库中有数据
                        }

                        //判断是否允许更新数据：重量订单版本未变化时不更新
                        if (isHeavyOrder && isHasData) {
                            if (orderTemp.getOrderVersion().equals(order.getOrderVersion())) {
                                needUpdateOrder = false;
                            }
                        }

                        if (needUpdateOrder) {

                            String expressState = order.getOrderState();
                            // Computed once from the fetched state and reused by the 02/04 and
                            // default branches below.
                            boolean isExpressState02 = expressState.equals("02");

                            String app_type = order.getChannelType();  //对应值 00:POS端，01:微商城, 02:饿了么,03:美团
                            // Each channel code has its own rules for needPrint and newOrderVoice.
                            // Switching on a null channel type throws and ends in the failure path
                            // above.
                            switch (app_type) {

                                case "01":
                                    // Heavy order: print only when the server reports it done and
                                    // the local copy is missing or not yet done. Example: stored
                                    // not done, fetched done gives print and voice. A second fetch
                                    // finds the stored copy done and does neither.
                                    if (isHeavyOrder) {
                                        //本地未完成、订单已完成
                                        needPrint = order.isDoneOrder() && (!isHasData || !orderTemp.isDoneOrder());
                                    } else {
                                        //本地为未支付状态、订单已支付
                                        needPrint = isHasData && "01".equals(orderTemp.getOrderState()) && !order.isNotPay();
                                    }
                                    newOrderVoice = needPrint;
                                    break;

                                case "02":      //饿了么
                                case "04":

                                    // For channels 02 and 04, state 00 gives neither voice nor
                                    // print. A first-seen order in 02, 03 or 04 gets a voice
                                    // prompt.
                                    if (!order.getOrderState().equals("00")) {
                                        expressState = order.getOrderState();
                                        boolean isExpressState03 = expressState.equals("03");
                                        boolean isExpressState04 = expressState.equals("04");
                                        if (!isHasData && (isExpressState02 || isExpressState03 || isExpressState04)) {
                                            newOrderVoice = true;
                                        }

                                        // Printing happens for a first-seen order already in 03 or
                                        // 04, or for a stored 02 order that now reads 03. Example:
                                        // stored 02, fetched 03 prints but does not voice. Fetched
                                        // 04 after a stored 02 does neither.
                                        if (!isHasData && (isExpressState03 || isExpressState04)) {
                                            needPrint = true;
                                        } else if (isHasData && orderTemp.getOrderState().equals("02") && isExpressState03) {
                                            needPrint = true;
                                        }
                                    }

                                    break;

                                case "03":      //美团

                                    // Unlike channels 02/04, any first-seen order not in 00 voices
                                    // here. Printing is limited to a first-seen 03 order or a
                                    // stored 02 order now in 03, so a first-seen 04 order does not
                                    // print.
                                    if (!order.getOrderState().equals("00")) {
                                        boolean isExpressState03 = order.getOrderState().equals("03");

                                        if (!isHasData) {
                                            newOrderVoice = true;
                                        }

                                        if (!isHasData && isExpressState03) {
                                            needPrint = true;
                                        } else if (isHasData && orderTemp.getOrderState().equals("02") && isExpressState03) {
                                            needPrint = true;
                                        }
                                    }

                                    break;

                                default:        //默认为POS端
                                    // Heavy orders follow the same print-on-completion rule as
                                    // channel 01, with voice tied to print.
                                    if (isHeavyOrder) {
                                        needPrint = order.isDoneOrder() && (!isHasData || !orderTemp.isDoneOrder());
                                        newOrderVoice = needPrint;
                                    } else {
                                        // Non-heavy default orders depend on the logged-in user's
                                        // auto-accept settings. Manual accept voices every time
                                        // the order is in state 02, even when already stored. With
                                        // auto accept, a first-seen 03 order prints, and a
                                        // first-seen 05 order prints only if auto-complete is also
                                        // on. Any first-seen order voices.
                                        boolean manualOrderNew = !user.isAutoOrder() && isExpressState02;
                                        boolean autoOrderNew = !isHasData && user.isAutoOrder() && order.getOrderState().equals("03");
                                        boolean autoCompleteNew = !isHasData && user.isAutoOrder() && user.isAutoComplete() && order.getOrderState().equals("05");
                                        needPrint = autoOrderNew || autoCompleteNew;
                                        newOrderVoice = !isHasData || manualOrderNew || autoOrderNew || autoCompleteNew;

                                        //推送的已下单订单，开启自动呼叫时呼叫配送
                                        if (isPushOrder && order.isCellOrder() && "03".equals(order.getOrderState()) && SharedPreferencesUtil.get("ORDER_CALL_CELL", false)) {
                                            orderHandle(order, "02", new OnDataListener() {
                                                @Override
                                                public void callBack(HttpStatus httpStatus) {
                                                    if (httpStatus.success) {
                                                        OrderStatusMessage message = new OrderStatusMessage(order);
                                                        EventBus.getDefault().post(message);   //广播消息
                                                    }
                                                }
                                            });
                                        }
                                    }
                                    break;
                            }

                            // The decision flags travel on the model so that VoiceSpeaker and
                            // later consumers of the saved order can read them.
                            order.needPrint = needPrint;

                            order.newOrderVoice = newOrderVoice;

                            // The pending flag is kept only locally, so it is copied from the
                            // stored row. Without this, the save below would lose it.
                            if (isHasData) {   //数据库中有数据， 则需要实时更新挂单的数据源
                                order.setPendingOrder(orderTemp.getPendingOrder());
                            }

                            if (order.isThirdOrder()) {
                                if (isHasData) {
                                    DataConstants.OrderStatus.thirdRefundStates.contains(order.getOrderState());
                                }
                            } else if (isHasData && orderTemp.getOrderState().equals("99")) {
                                order.getOrderState().equals("99");
                            }
                            order.isThirdOrder();
                            // Called for every order that reaches this point, with the voice flag
                            // already set on the model.
                            VoiceSpeaker.getInstance().speak(order);

                            // A customer cancellation adds a separate refund-confirmation prompt
                            // on top of the normal one.
                            if (order.isCustomerCancel()) {
                                VoiceSpeaker.getInstance().speakRefundConfirmOrder();
                            }

                            // Saved last, after the flags and the pending status are set on the
                            // model.
                            SqliteManager.getInstance().saveOrUpdateOrder(order);
                        }
                        // obj is replaced even when the update was skipped, so callers always get
                        // a parsed OrderModel on success.
                        httpStatus.obj = order;
                    } catch (Exception e) {
                        httpStatus.msg = "异常错误";
                        httpStatus.success = false;
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }

    /**
     * 获取订单列表
     */
    public void orderList(OrderParams orderParams, final OnDataListener onDataListener) {
        // Every string field of orderParams is read with length(), so none may be null. Empty
        // strings mean "not set".
        HttpParams params = HttpUtils.getHttpParams();
        //默认当前
        if (orderParams.queryDateCurr.length() > 0) {
            params.put("queryDateCurr", orderParams.queryDateCurr);
        } else if (orderParams.queryDateStart.length() > 0 && orderParams.queryDateEnd.length() > 0) {
            params.put("queryDateStart", orderParams.queryDateStart);
            params.put("queryDateEnd", orderParams.queryDateEnd);
        }
        if (orderParams.orderStateCoalition.length() > 0) {
            params.put("orderStateCoalition", orderParams.orderStateCoalition);
        }
        if (orderParams.phone.length() > 0) {
            params.put("phone", orderParams.phone);
        }
        if (orderParams.orderNo.length() > 0) {
            params.put("orderNo", orderParams.orderNo);
        }
        if (orderParams.mealCode.length() > 0) {
            params.put("mealCode", orderParams.mealCode);
        }
        // pageIndex is one-based: startIndex = (pageIndex - 1) * pageSize. Example: page 3 with
        // size 20 gives startIndex 40 and pageSize 20.
        params.put("startIndex", (orderParams.pageIndex - 1) * orderParams.pageSize);
        params.put("pageSize", orderParams.pageSize);
        HttpUtils.asyncWithUri(HttpUri.SAAS_ORDER_LIST, params, new HttpCallback() {

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    JSONArray jsonArray = (JSONArray) httpStatus.obj;
                    List<OrderModel> orderModels = new ArrayList<>();
                    // A missing or empty array yields an empty list. saveOrUpdateOrder is still
                    // called with it.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.optJSONObject(i);
                            String json = jsonObject.toString();
                            OrderModel orderModel = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                            // List entries have no package list. Each keeps its pending flag from
                            // the stored row, looked up with findSimpleOrder.
                            orderModel.setHasPckList(false);  //订单详情中不存在商品列表
                            orderModel.setJson(json);
                            OrderModel orderTemp = SqliteManager.getInstance().findSimpleOrder(orderModel.getOrderNo());
                            if (orderTemp != null) {
                                orderModel.setPendingOrder(orderTemp.getPendingOrder()); //存在数据库中，则更新数据源
                            }
                            orderModels.add(orderModel);
                        }
                    }
                    // A database failure is only printed. The parsed list is still returned as a
                    // success.
                    try {
                        SqliteManager.getInstance().saveOrUpdateOrder(orderModels);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    httpStatus.obj = orderModels;
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                // BaseMessage(3) is posted on every response, success or failure, before the
                // listener runs.
                EventBus.getDefault().post(new BaseMessage(3));
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /*******************************************************************
     * 订单操作
     ****************************************************************/
    public void orderHandle(OrderModel orderModel, String dealType, OnDataListener onDataListener) {
        // Convenience overload that passes isOnlyRefundAmt as false.
        orderHandle(orderModel, false, dealType, onDataListener);
    }

    /**
     * Maps a channel code and a deal type to a host and endpoint. Deal types are 01 accept, 02
     * courier, 1001 finish, and 1002 out-food where supported. Channel 01 supports only 1001 and
     * uses common params with no host. The other channels use the scan-app host and scan-app base
     * params. The channel type must not be null, since equals is called on it.
     */
    public void orderHandle(final OrderModel orderModel, boolean isOnlyRefundAmt, String dealType, final OnDataListener onDataListener) {
        String requestHost = null;
        HttpUri httpUri = null;
        HttpParams params;
        String channelType = orderModel.getChannelType();  //对应值 00:POS端，01:微商城, 02:饿了么,03:美团
        if (channelType.equals("01")) {
            params = HttpUtils.getHttpParams();
            params.put("orderNo", "" + orderModel.getOrderNo());

            // Any other deal type for channel 01 leaves httpUri null and is reported as
            // unsupported below.
            if (dealType.equals("1001")) {
                httpUri = HttpUri.SAAS_ORDER_FINISH;
            }

        } else {
            requestHost = LMAppConfig.getScanAppUrl();
            params = HttpUtils.getScanAppBaseParams();
            params.put("orderNo", "" + orderModel.getOrderNo());
            switch (channelType) {

                case "02":      //饿了么

                    switch (dealType) {
                        case "01":
                            httpUri = HttpUri.ELE_ORDER_DEAL;
                            break;

                        case "02":
                            httpUri = HttpUri.ELE_ORDER_CALL_COURIER;
                            break;

                        case "1001":
                            httpUri = HttpUri.ELE_ORDER_SELF_FINFISH;
                            break;

                        case "1002":
                            httpUri = HttpUri.ELE_ORDER_OUT_FOOD;
                            break;

                        default:

                            break;
                    }

                    break;

                case "03":  //美团

                    switch (dealType) {
                        case "01":
                            httpUri = HttpUri.MT_ORDER_DEAL;
                            break;

                        case "02":
                            httpUri = HttpUri.MT_ORDER_CALL_COURIER;
                            break;

                        case "1001":
                            httpUri = HttpUri.MT_ORDER_CONFIRM_FINISH;
                            break;

                        default:

                            break;
                    }

                    break;

                case "04":

                    switch (dealType) {
                        case "01":
                            httpUri = HttpUri.JBP_ORDER_CONFIRM;
                            break;

                        case "02":
                            httpUri = HttpUri.JBP_ORDER_DISPATCH;
                            break;

                        case "1001":
                            httpUri = HttpUri.JBP_ORDER_COMPLETED;
                            break;

                        case "1002":
                            httpUri = HttpUri.JBP_ORDER_OUT_FOOD;   //出餐通知
                            break;

                        default:

                            break;
                    }

                    break;

                // The default channel never leaves httpUri null. 1001 goes to the finish endpoint,
                // and any other deal type is forwarded as the dealType param to the generic deal
                // endpoint.
                default:        //默认为POS端
                    if (dealType.equals("1001")) {
                        httpUri = HttpUri.SCANAPP_ORDER_FINISH;
                    } else {
                        params.put("dealType", dealType);
                        httpUri = HttpUri.SCANAPP_ORDER_DEAL;
                    }
                    break;
            }
        }

        // Unsupported combinations, such as deal type 1002 on channel 03, return "不支持当前操作"
        // synchronously without a request.
        if (httpUri == null) {
            HttpStatus httpStatus = new HttpStatus();
            httpStatus.msg = "不支持当前操作";
            if (onDataListener != null) {
                onDataListener.callBack(httpStatus);
            }
            return;
        }
        final String sHttpUri = dealType;  //对应值 01:接单，02:配送, 1001:完成
        HttpUtils.asyncWithUri(requestHost, httpUri, params, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                // On success the reply's orderState is always written back onto the caller's
                // model. The model is then saved and returned in obj, so the caller's object and
                // the stored row match.
                if (httpStatus.success) {
                    try {
                        String json = httpStatus.obj.toString();
                        JSONObject jsonObject = new JSONObject(json);
                        String expressState = jsonObject.optString("orderState");
                        orderModel.setOrderState(expressState);
                        // Accepting stores the meal code from the reply and flags the order for
                        // printing.
                        if (sHttpUri.equals("01")) {
                            orderModel.setMealCode(jsonObject.optString("mealCode"));  //取餐码
                            orderModel.needPrint = true;  //需要打印
                        }
                        // A courier call always sets the express state, using "0" when the reply
                        // lacks one. Example: reply {"orderState":"03"} gives orderState 03 and
                        // expressState "0". Other actions copy expressState only if the reply has
                        // the key.
                        if (sHttpUri.equals("02")) {
                            expressState = jsonObject.optString("expressState");  //配送状态
                            if (expressState == null || expressState.length() < 1) {
                                expressState = "0";  //0:异常状态
                            }
                            orderModel.setExpressState(expressState);
                        } else if (jsonObject.has("expressState")) {
                            orderModel.setExpressState(jsonObject.optString("expressState"));
                        }
                        SqliteManager.getInstance().saveOrUpdateOrder(orderModel);
                        httpStatus.obj = orderModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        httpStatus.success = false;
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }

    /**
     * 错误订单退款
     */
    public void errorOrderRefundAmt(OrderModel orderModel, String orderCancelReason, final OnDataListener onDataListener) {
        // Sends the given reason under the paySsn key. The reply goes to the listener unchanged
        // and nothing is stored locally.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("orderNo", "" + orderModel.getOrderNo());
        params.put("paySsn", orderCancelReason);
        HttpUtils.asyncWithUri(HttpUri.SAAS_ERROR_ORDER_REFUND, params, new HttpCallback() {

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 订单退款
     */
    public void orderRefundAmt(final OrderModel orderModel, boolean isOnlyRefundAmt, final long refundAmt, String orderCancelReason, boolean isBackPickList, List<Long> detailNoList, final OnDataListener onDataListener) {
        // Refunds always go to the SaaS refund endpoint with no host. The channel code plays no
        // part here.
        HttpParams params;
        String requestHost;
        HttpUri httpUri;

        requestHost = null;
        params = HttpUtils.getHttpParams();
        params.put("orderNo", "" + orderModel.getOrderNo());
        httpUri = HttpUri.SAAS_ORDER_REFUND;

        final String cancelReason = orderCancelReason == null ? "" : orderCancelReason;

        if (httpUri == null) {
            HttpStatus httpStatus = new HttpStatus<>();
            httpStatus.msg = "不支持当前操作";
            if (onDataListener != null) {
                onDataListener.callBack(httpStatus);
            }

            return;
        }
        // Booleans and the amount are sent as their string forms, for example "true" and "1500".
        // detailNoList is sent only when it has entries, so an empty list means a whole-order
        // refund request.
        params.put("canBackStock", isBackPickList + "");
        params.put("isOnlyRefund", isOnlyRefundAmt + "");
        params.put("refundAmt", refundAmt + "");
        params.put("cancelReason", cancelReason);
        if (detailNoList != null && detailNoList.size() > 0) {
            params.put("detailNoList", detailNoList);
        }
        HttpUtils.asyncWithUri(requestHost, httpUri, params, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                final HttpStatus httpStatus1 = httpStatus;
                // The dialog stays open across both requests. It is dismissed in the follow-up
                // getOrderInfo callback on success, or right away on failure.
                if (httpStatus.success) {
                    try {
                        String json = httpStatus.obj.toString();
                        JSONObject jsonObject = new JSONObject(json);
                        String expressState = jsonObject.optString("orderState");
                        // The reply's state, the refunded amount and the reason are written to the
                        // caller's model and saved before the refresh.
                        orderModel.setOrderState(expressState);
                        orderModel.setRefundAmt(refundAmt);
                        orderModel.setOrderCancelReason(cancelReason);  //保存取消原因
                        SqliteManager.getInstance().saveOrUpdateOrder(orderModel);
                        httpStatus.obj = orderModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        httpStatus.success = false;
                    }
                    // After a successful refund the order is fetched again. The listener receives
                    // that fetch's status, not the refund's. So even when the local update above
                    // failed, the caller sees the refresh result.
                    getOrderInfo(orderModel.getOrderNo() + "", new OnDataListener<OrderModel>() {
                        @Override
                        public void callBack(HttpStatus<OrderModel> httpStatus) {
                            ActivityManager.getInstance().dismissDialog();
                            if (httpStatus.success) {
                                OrderModel orderModel1 = httpStatus.obj;
                                // Only the update time and raw JSON are copied into the caller's
                                // model. Saving the refreshed order is left to getOrderInfo.
                                orderModel.setRecUpdTm(orderModel1.getRecUpdTm());
                                orderModel.setJson(orderModel1.getJson());
                            }
                            if (onDataListener != null) {
                                onDataListener.callBack(httpStatus);
                            }
                        }
                    });

                } else {
                    ActivityManager.getInstance().dismissDialog();
                    if (onDataListener != null) {
                        onDataListener.callBack(httpStatus1);
                    }
                }
            }
        });
    }

    /**
     * 订单取消
     */
    public void orderCancel(DataConstants.CancelType cancelType, final OrderModel orderModel, String orderCancelReason, final OnDataListener onDataListener) {
        // A null cancel type returns silently, without calling the listener.
        if (cancelType == null) {
            return;
        }
        HttpParams params;
        String requestHost;
        HttpUri httpUri;
        String channelType = orderModel.getChannelType();  //对应值 00:POS端，01:微商城, 02:饿了么,03:美团
        // "01".equals keeps a null channel out of this branch, but the switch below then receives
        // null.
        if ("01".equals(channelType)) {
            requestHost = null;
            params = HttpUtils.getHttpParams();
            params.put("orderNo", "" + orderModel.getOrderNo());

            //订单取消
            switch (cancelType) {
                case OrderCancel:
                    httpUri = HttpUri.SAAS_ORDER_CANCEL;
                    break;

                default:
                    httpUri = null;
                    break;
            }

        } else {
            requestHost = LMAppConfig.getScanAppUrl();
            params = HttpUtils.getScanAppBaseParams();
            params.put("orderNo", "" + orderModel.getOrderNo());
            switch (channelType) {

                case "02":      //饿了么

                    //订单取消
                    switch (cancelType) {
                        case OrderCancel:
                            httpUri = HttpUri.ELE_ORDER_CANCEL;
                            break;

                        case CancelReject:
                            httpUri = HttpUri.ELE_CANCEL_REJECT;
                            break;

                        case CancelAgree:
                            httpUri = HttpUri.ELE_CANCEL_AGREE;
                            break;

                        default:
                            httpUri = null;
                            break;
                    }

                    break;

                case "03":  //美团

                    //订单取消
                    switch (cancelType) {
                        case OrderCancel:
                            httpUri = HttpUri.MT_ORDER_CANCEL;
                            break;

                        default:
                            httpUri = null;
                            break;
                    }

                    break;

                case "04":

                    //订单取消
                    switch (cancelType) {
                        case OrderCancel:
                            httpUri = HttpUri.JBP_ORDER_CANCEL;
                            break;

                        default:
                            httpUri = null;
                            break;
                    }

                    break;

                // The default channel also handles courier cancel and refund. Refund params are
                // signed with a fixed key, before cancelReason is added at the end.
                default:    //默认为POS端
                    //订单取消
                    switch (cancelType) {
                        case OrderCancel:
                            httpUri = HttpUri.SCANAPP_ORDER_CANCEL;
                            break;

                        case ExpressCancel:
                            httpUri = HttpUri.SCANAPP_ORDER_COURIER_CANCEL;
                            break;

                        case OrderRefund:
                            httpUri = HttpUri.SCANAPP_ORDER_REFUND;
                            params.calcSign("YOUR_SIGN_KEY");  //key为固定值
                            break;

                        default:
                            httpUri = null;
                            break;
                    }
                    break;
            }
        }

        final String cancelReason = orderCancelReason == null ? "" : orderCancelReason;

        // Cancel types a channel does not support return "不支持当前操作" synchronously, with no request.
        if (httpUri == null) {
            HttpStatus httpStatus = new HttpStatus<>();
            httpStatus.msg = "不支持当前操作";
            if (onDataListener != null) {
                onDataListener.callBack(httpStatus);
            }
            return;
        }
        params.put("cancelReason", cancelReason);
        HttpUtils.asyncWithUri(requestHost, httpUri, params, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                // Unlike the refund flow, the dialog closes as soon as the cancel reply arrives,
                // before the refresh.
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        String json = httpStatus.obj.toString();
                        JSONObject jsonObject = new JSONObject(json);
                        String expressState = jsonObject.optString("orderState");
                        // The reply's state, expressState (when present) and the reason are
                        // written to the caller's model and saved before the refresh.
                        orderModel.setOrderState(expressState);
                        if (jsonObject.has("expressState")) {
                            orderModel.setExpressState(jsonObject.optString("expressState"));
                        }
                        orderModel.setOrderCancelReason(cancelReason);  //保存取消原因
                        SqliteManager.getInstance().saveOrUpdateOrder(orderModel);
                        httpStatus.obj = orderModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        httpStatus.success = false;
                    }
                    // The listener receives the refresh status. On success the refreshed JSON,
                    // update time and express state are copied into the caller's model, which is
                    // saved a second time.
                    getOrderInfo(orderModel.getOrderNo() + "", new OnDataListener<OrderModel>() {
                        @Override
                        public void callBack(HttpStatus<OrderModel> httpStatus) {
                            if (httpStatus.success) {
                                OrderModel orderModel1 = httpStatus.obj;
                                orderModel.setJson(orderModel1.getJson());
                                orderModel.setRecUpdTm(orderModel1.getRecUpdTm());
                                orderModel.setExpressState(orderModel1.getExpressState());
                                SqliteManager.getInstance().saveOrUpdateOrder(orderModel);
                            }
                            if (onDataListener != null) {
                                onDataListener.callBack(httpStatus);
                            }
                        }
                    });

                } else {
                    if (onDataListener != null) {
                        onDataListener.callBack(httpStatus);
                    }
                }
            }
        });
    }

    /**
     * 查询配送信息
     */
    public void orderCourierLog(final OrderModel orderModel, final OnDataListener onDataListener) {
        // Always uses the scan-app host. Channels 02 and 03 have their own log endpoints, and
        // every other code, including 01 and 04, uses the generic one.
        HttpParams params = HttpUtils.getScanAppBaseParams();
        params.put("orderNo", "" + orderModel.getOrderNo());
        String requestHost = LMAppConfig.getScanAppUrl();
        HttpUri httpUri;
        String channelType = orderModel.getChannelType();  //对应值 00:POS端，01:微商城, 02:饿了么,03:美团
        switch (channelType) {

            case "02":      //饿了么
                httpUri = HttpUri.ELE_ORDER_COURIER_LOG;
                break;

            case "03":  //美团
                httpUri = HttpUri.MT_ORDER_COURIER_LOG;
                break;

            default:    //默认为POS端
                httpUri = HttpUri.SCANAPP_ORDER_COURIER_LOG;
                break;
        }
        HttpUtils.asyncWithUri(requestHost, httpUri, params, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                // The parsed status list is attached to the caller's model, not put into obj. A
                // parse error is only printed and the status stays a success.
                if (httpStatus.success) {
                    try {
                        List<CellStatusModel> courierModelList = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<CellStatusModel>>() {
                        });
                        orderModel.setCellStatusList(courierModelList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 订单退款，先验证门店密码
     */
    public void orderRefundAmt(final OrderModel orderModel, final String cancelReason, final OnDataListener onDataListener) {
        // A refund first requires the shop password. It then runs as an OrderRefund cancel, which
        // only the default channel maps to an endpoint. Other channels get "不支持当前操作".
        ActivityManager.getInstance().verifyShopPwd(VerifyAction.RefundOrderAmt, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean isVerified, String msg) {
                if (isVerified) {
                    orderCancel(DataConstants.CancelType.OrderRefund, orderModel, cancelReason, onDataListener);
                } else if (onDataListener != null) {
                    // A failed or refused check reports code "-2" with the verifier's message, and
                    // no refund request is made.
                    onDataListener.callBack(new HttpStatus<>("-2", msg));
                }
            }
        });
    }

    /*******************************************************************
     * 权限验证
     ****************************************************************/
    //验证权限
    public void verifyMenuInfo(VerifyAction verifyAction, String shopPwd, OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getScanAppBaseParams();
        // The action is sent as its enum name. The empty-string prefix turns a null password into
        // the text "null".
        params.put("menuId", verifyAction.toString());
        params.put("shopPwd", "" + shopPwd);
        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), HttpUri.VERIFY_SHOP_PWD, params, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void getVerifyMenuList(OnDataListener onDataListener) {
        // Fetches the list of menus that need verification. The listener gets the raw status.
        HttpParams params = HttpUtils.getScanAppBaseParams();
        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), HttpUri.VERIFY_MENU_LIST, params, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /*******************************************************************
     * 骑手位置查询
     ****************************************************************/
    public void orderCourierLocation(String orderNo, OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getScanAppBaseParams();
        params.put("orderNo", orderNo);
        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), HttpUri.SCANAPP_COURIER_LOCATION, params, new HttpCallback() {

            @Override
            public void onResponse(HttpStatus httpStatus) {
                // On success obj becomes an OrderCourierModel. If parsing fails, obj stays the raw
                // reply and success is left true.
                if (httpStatus.success) {
                    try {
                        OrderCourierModel orderCourierModel = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), OrderCourierModel.class);
                        httpStatus.obj = orderCourierModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /*******************************************************************
     * 云打印
     ****************************************************************/
    //订单重打
    public void orderCloudPrint(String orderNo, OnDataListener onDataListener) {
        // Asks the server to reprint the order through the cloud printer. The listener gets the
        // raw status.
        HttpParams params = HttpUtils.getScanAppBaseParams();
        params.put("orderNo", orderNo);
        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), HttpUri.ORDER_CLOUD_PRINT, params, new HttpCallback() {

            @Override
            public void onResponse(HttpStatus httpStatus) {
                boolean success = httpStatus.success;
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /*******************************************************************
     * 接单设置
     ****************************************************************/
    //接单设置修改
    public void autoOrderChange(final ShopSettingParams shopSettingParams, final OnDataListener onDataListener) {
        // Settings are sent as a JSON body built from the params object.
        HttpParams params = HttpUtils.getHttpParamJSON(shopSettingParams);
        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), HttpUri.AUTO_ORDER_CHANGE, params, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                // On success four settings are copied into the in-memory UserModel, so
                // getOrderInfo's auto-accept rules use them at once. They are not written through
                // saveUserInfo here.
                if (httpStatus.success) {   //同步修改用户配置信息
                    UserModel userModel = LoginCtrl.getInstance().getUserModel();
                    userModel.setAutoOrder(shopSettingParams.getAutoOrder());
                    userModel.setAutoComplete(shopSettingParams.getAutoComplete());
                    userModel.setEatInState(shopSettingParams.getEatInState());
                    userModel.setTakeOut(shopSettingParams.getTakeOut());
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /*******************************************************************
     * 日志上传
     ****************************************************************/
    public synchronized void appLogUpload(UIProgressRequestListener uiProgressRequestListener, final OnDataListener onDataListener) {
        // A call made while an upload is running returns at once, without calling the listener.
        if (isUploadLog) {
            return;
        }
        isUploadLog = true;
        // Building the zip and starting the upload happen on a new thread, not the caller's.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpParams httpParams = new HttpParams();
                String logZipPath = FULog.logToZipPath();
                // With no zip to send, the flag is reset and the listener is not called.
                if (logZipPath == null) {
                    XLog.d(TAG, "上传的zip文件为空");
                    isUploadLog = false;
                    return;
                }
                HttpFile httpFile = new HttpFile();
                httpFile.setKey("logfile");
                httpFile.setFilePath(logZipPath);
                // A single file is sent under the "logfile" key, along with the device brand and
                // model.
                httpParams.httpFiles = Arrays.asList(httpFile);
                httpParams.put("brand", "" + Build.BRAND);
                httpParams.put("model", "" + Build.MODEL);
                HttpUtils.uploadFile(HttpUri.APP_LOG_UPLOAD, httpParams, uiProgressRequestListener, new HttpCallback() {

                    @Override
                    public void onHttpStart() {
                        super.onHttpStart();
                    }

                    @Override
                    public void onResponse(HttpStatus httpStatus) {
                        // The flag is cleared on every response, success or failure, so the next
                        // call can upload again.
                        isUploadLog = false;
                        if (onDataListener != null) {
                            onDataListener.callBack(httpStatus);
                        }
                    }
                });
            }
        }).start();
    }


}
