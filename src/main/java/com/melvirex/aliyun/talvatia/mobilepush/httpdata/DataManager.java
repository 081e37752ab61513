/*
 * Wraps many of the app's server calls behind one lazily created singleton. Most methods read the
 * login id and merchant code from LoginCtrl and the device id from AppUtils, fill an HttpParams,
 * and pass it to an HttpUtils send method together with a base URL and an HttpUri. Each anonymous
 * HttpCallback turns the raw httpStatus.obj into a model, a list or a string, often setting
 * success to false with the message 异常错误 when that conversion throws. It then passes the same
 * HttpStatus to the caller's OnDataListener if one was given. Some calls open a dialog through
 * ActivityManager in onHttpStart and close it before the listener runs, and a few store results in
 * preferences or post EventBus messages. Apart from the singleton reference, the only field
 * written at run time is the flag that keeps log uploads from overlapping.
 */
package com.melvirex.aliyun.talvatia.mobilepush.httpdata;

import android.content.Context;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.LMAppConfig;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.message.MessageType;
import com.talvatia.pay.busiorder.model.MainLoginRes;
import com.talvatia.pay.busiorder.model.PreLoginRes;
import com.talvatia.pay.busiorder.network.HttpUri;
import com.talvatia.pay.busiorder.network.HttpUtils;
import com.talvatia.pay.busiorder.util.ObjectJsonMapper;
import com.talvatia.pay.busiorder.util.SharedPreferencesUtil;
import com.talvatia.pay.http.HttpFile;
import com.talvatia.pay.http.HttpMethod;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.http.listener.HttpCallback;
import com.talvatia.pay.http.listener.OnUploadListener;
import com.talvatia.pay.http.manager.LogUploadManager;
import com.talvatia.pay.http.progress.UIProgressResponseListener;
import com.talvatia.pay.http.utils.MapUtiils;
import com.melvirex.aliyun.talvatia.mobilepush.ActivityManager;
import com.melvirex.aliyun.talvatia.mobilepush.LoginCtrl;
import com.melvirex.aliyun.talvatia.mobilepush.bean.AddGoodsBean;
import com.melvirex.aliyun.talvatia.mobilepush.bean.AddListBean;
import com.melvirex.aliyun.talvatia.mobilepush.bean.CjListBean;
import com.melvirex.aliyun.talvatia.mobilepush.bean.GoodsCjBean;
import com.melvirex.aliyun.talvatia.mobilepush.bean.ComponentBean;
import com.melvirex.aliyun.talvatia.mobilepush.bean.DownloadKey;
import com.melvirex.aliyun.talvatia.mobilepush.bean.GetUploadFileRes;
import com.melvirex.aliyun.talvatia.mobilepush.bean.GoodsBean;
import com.melvirex.aliyun.talvatia.mobilepush.bean.GuoBean;
import com.melvirex.aliyun.talvatia.mobilepush.bean.MechntTypeInfBean;
import com.melvirex.aliyun.talvatia.mobilepush.bean.RegionInfBean;
import com.melvirex.aliyun.talvatia.mobilepush.bean.SaveCourseBean;
import com.melvirex.aliyun.talvatia.mobilepush.bean.SkdBean;
import com.melvirex.aliyun.talvatia.mobilepush.bean.SubmitCourseBean;
import com.melvirex.aliyun.talvatia.mobilepush.bean.TreeBean;
import com.melvirex.aliyun.talvatia.mobilepush.http.LogUploadHttpUtils;
import com.melvirex.aliyun.talvatia.mobilepush.manager.UnionMiniManager;
import com.melvirex.aliyun.talvatia.mobilepush.model.BindMobileRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.BindTermModel;
import com.melvirex.aliyun.talvatia.mobilepush.model.DelPushRecordModel;
import com.melvirex.aliyun.talvatia.mobilepush.model.FileRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.GetMchAttInfRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.GetNoticeListRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.GetSwitchConfModel;
import com.melvirex.aliyun.talvatia.mobilepush.model.HomeNotifyModel;
import com.melvirex.aliyun.talvatia.mobilepush.model.InvoiceModel;
import com.melvirex.aliyun.talvatia.mobilepush.model.IsSetManagePwdModel;
import com.melvirex.aliyun.talvatia.mobilepush.model.MainDataModel;
import com.melvirex.aliyun.talvatia.mobilepush.model.MainLoginReq;
import com.melvirex.aliyun.talvatia.mobilepush.model.PreLoginReq;
import com.melvirex.aliyun.talvatia.mobilepush.model.TermPageModel;
import com.melvirex.aliyun.talvatia.mobilepush.model.VoiceModel;
import com.melvirex.aliyun.talvatia.mobilepush.model.WalletModel;
import com.melvirex.aliyun.talvatia.mobilepush.model.req.DeviceInfoReportReq;
import com.melvirex.aliyun.talvatia.mobilepush.model.req.GetMechntTypeInfReq;
import com.melvirex.aliyun.talvatia.mobilepush.model.req.QueryAdvertReq;
import com.melvirex.aliyun.talvatia.mobilepush.model.req.QueryMsgReq;
import com.melvirex.aliyun.talvatia.mobilepush.model.req.ReadMsgReq;
import com.melvirex.aliyun.talvatia.mobilepush.model.req.UnionBaseReq;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.BankCardOcrRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.BusinessLicenseOcrRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.BusinessRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.GetHlCdRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.GoodsInfRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.IdCardOcrRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.ManagerPwdRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.MarketTerminalRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.MechntBgInfoRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.MyCenterRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.PopJdRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.QueryAdvertRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.QueryMsgRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.QuerySNRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.ReadMsgRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.ScanMsgRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.SummaryRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.UnionBaseRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.UnionPayGetTokenRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.VirAmtRes;
import com.melvirex.aliyun.talvatia.mobilepush.utils.AppUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.PreferencesUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.Tools;
import com.melvirex.aliyun.talvatia.mobilepush.views.itemview.GetSelectListRes;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * Requests share nothing through this object: each method builds its own params and anonymous
 * callback, and results reach callers only through the HttpStatus handed to their listener.
 */
public class DataManager {

    private static final String TAG = "DataManager";

    private long minTodayTime;

    /**
     * Set by uploadLogFile just before it starts a background upload and cleared in that upload's
     * onResult, so a second request made in between is refused with code -1 instead of starting a
     * parallel upload.
     */
    private boolean isLogUploading = false;

    /**
     * Lazily created single instance; it is assigned only inside the synchronized getInstance.
     */
    private static DataManager instance = null;

    /**
     * Synchronized on the class, so two threads calling at once cannot both see null and build
     * separate instances; every later call returns the same object.
     */
    public static synchronized DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    /**
     * Private, so the only way to get an instance is getInstance.
     */
    private DataManager() {
    }

    /**
     * 概况查询
     *
     * @param httpCallback
     */
    public void getBusinessAnalysisOrTransactionQuery(HttpCallback httpCallback) {
        // Unlike most methods here, the caller's own HttpCallback is handed straight to a GET
        // request, so the caller gets the unparsed HttpStatus and does any parsing and dialog
        // handling itself; the params carry the device id as appId plus the current login id and
        // merchant code.
        HttpParams httpParams = HttpUtils.getHttpEmptyParams();
        httpParams.put("appId", (String) AppUtils.getDeviceId());
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());


        HttpUri httpUri = HttpUri.BUSI_BA_QUERY;
        HttpUtils.asyncWithUriGet(LMAppConfig.MAIN_URL, httpUri, httpParams, httpCallback);
    }


    /**
     * Posts the login id and device id to the overview endpoint and converts httpStatus.obj,
     * through its string form, into a MainDataModel. If that throws, including when obj is null,
     * the exception is only printed: the listener still gets the HttpStatus with its original obj
     * and success flag, so callers must check the type of obj before casting.
     */
    public void getMainData(OnDataListener<MainDataModel> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpEmptyParams();
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());
        httpParams.put("deviceId", (String) AppUtils.getDeviceId());

        HttpUri httpUri = HttpUri.BUSI_OVER_VIEW;
        HttpUtils.asyncWithUri(LMAppConfig.MAIN_URL, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                try {
                    //解析主页数据
                    httpStatus.obj = (MainDataModel) ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                            MainDataModel.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A null listener is allowed; the request is still sent and its result is dropped
                // here.
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 获取账户余额
     *
     * @param onDataListener
     */
    public void getAcntAmt(OnDataListener onDataListener) {
        // Sends appId, loginId and mchntCd with asyncWithUri and forwards the HttpStatus as
        // received; nothing is parsed here, so obj is whatever the HTTP layer stored.
        HttpParams httpParams = HttpUtils.getHttpEmptyParams();
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());
        httpParams.put("appId", AppUtils.getDeviceId());
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());

        HttpUri httpUri = HttpUri.BUSI_QUERY_AMT;
        HttpUtils.asyncWithUri(LMAppConfig.MAIN_URL, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 用户权益余额查询接口
     *
     * @param onDataListener
     */
    public void getMyVirAmt(OnDataListener onDataListener) {
        // Same flow as getMainData, but the result type is VirAmtRes; a parse failure leaves the
        // raw obj and does not change success.
        HttpParams httpParams = HttpUtils.getHttpEmptyParams();
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());
        httpParams.put("appId", AppUtils.getDeviceId());
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());

        HttpUri httpUri = HttpUri.GET_MY_VIRAMT;
        HttpUtils.asyncWithUri(LMAppConfig.MAIN_URL, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                try {
                    //解析
                    httpStatus.obj = (VirAmtRes) ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                            VirAmtRes.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 权益转送是否有未领取数量查询接口
     *
     * @param onDataListener
     */
    public void getAwardCount(OnDataListener onDataListener) {
        // Sends the three identity fields with a GET request and forwards the response unparsed,
        // so the listener reads the count from the raw obj.
        HttpParams httpParams = HttpUtils.getHttpEmptyParams();
        httpParams.put("appId", AppUtils.getDeviceId());
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());

        HttpUri httpUri = HttpUri.GET_AWARD_COUNT;
        HttpUtils.asyncWithUriGet(LMAppConfig.MAIN_URL, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 我的轮播图权益查询接口
     *
     * @param onDataListener
     */
    public void getMyBannerData(OnDataListener onDataListener) {
        // Posts the identity fields and parses the body into the nested MainDataModel.MoreMapBean
        // rather than a whole MainDataModel, so listeners receive the banner type directly; parse
        // errors are only printed.
        HttpParams httpParams = HttpUtils.getHttpEmptyParams();
        httpParams.put("appId", AppUtils.getDeviceId());
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());

        HttpUri httpUri = HttpUri.GET_ADVALBY_HOME;
        HttpUtils.asyncWithUriPost(LMAppConfig.MAIN_URL, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                try {
                    //解析
                    httpStatus.obj = (MainDataModel.MoreMapBean) ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                            MainDataModel.MoreMapBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    //获取数字钱包交易权限
    public void getWalletData(OnDataListener onDataListener) {
        // Parses the reply into WalletModel; on failure the exception is printed and the raw obj
        // goes to the listener with success unchanged.
        HttpParams httpParams = HttpUtils.getHttpEmptyParams();
        httpParams.put("appId", AppUtils.getDeviceId());
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());


        // The device id goes out twice: as the first argument of sendAppIdAndasyncWithUriPost and
        // as the appId field inside the params.
        HttpUtils.sendAppIdAndasyncWithUriPost(AppUtils.getDeviceId(), LMAppConfig.MAIN_URL, HttpUri.GET_WALLET_PERMISSION, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                try {
                    //解析
                    httpStatus.obj = (WalletModel) ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                            WalletModel.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 获取钱包状态
     */

    public void getWalletStatus(OnDataListener onDataListener) {
        // Same request shape as getWalletData against the wallet status endpoint, also parsed into
        // WalletModel; the onHttpStart override only calls super.
        HttpParams httpParams = HttpUtils.getHttpEmptyParams();
        httpParams.put("appId", AppUtils.getDeviceId());
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());


        HttpUtils.sendAppIdAndasyncWithUriPost(AppUtils.getDeviceId(), LMAppConfig.MAIN_URL, HttpUri.GET_WALLET_STATUS, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                try {
                    //解析
                    httpStatus.obj = (WalletModel) ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                            WalletModel.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 根据短信获取刷新的数字钱包
     */

    public void flushWalletNoticeSm(String authCode, OnDataListener onDataListener) {
        // Adds the SMS authCode to the identity fields and parses the reply into WalletModel.
        // Nothing is printed when parsing throws here, and the listener gets the unparsed obj with
        // success unchanged.
        HttpParams httpParams = HttpUtils.getHttpEmptyParams();
        httpParams.put("authCode", authCode);
        httpParams.put("appId", AppUtils.getDeviceId());
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());


        HttpUtils.sendAppIdAndasyncWithUriPost(AppUtils.getDeviceId(), LMAppConfig.MAIN_URL, HttpUri.FLUSH_WALLET_NOTICE_SM, httpParams, new HttpCallback() {

            @Override
            public void onResponse(HttpStatus httpStatus) {
                try {
                    //解析
                    httpStatus.obj = (WalletModel) ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                            WalletModel.class);
                } catch (Exception e) {
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 根据订单号获取刷新的数字钱包
     */

    public void flushWalletNoticePay(String orderNo, OnDataListener onDataListener) {
        // Same as flushWalletNoticeSm, except that the refresh is identified by orderNo instead of
        // an SMS code and parse failures are printed.
        HttpParams httpParams = HttpUtils.getHttpEmptyParams();
        httpParams.put("orderNo", orderNo);
        httpParams.put("appId", AppUtils.getDeviceId());
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());


        HttpUtils.sendAppIdAndasyncWithUriPost(AppUtils.getDeviceId(), LMAppConfig.MAIN_URL, HttpUri.FLUSH_WALLET_NOTICE_PAY, httpParams, new HttpCallback() {

            @Override
            public void onResponse(HttpStatus httpStatus) {
                try {
                    //解析
                    httpStatus.obj = (WalletModel) ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                            WalletModel.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    //数字钱包转帐


    public void walletToPay(String orderNo, String payPwd, String inMchntCd, OnDataListener onDataListener) {
        // Sends the order number, payment password and receiving merchant code (inMchntCd)
        // together with the payer's own identity fields; the reply is parsed as WalletModel like
        // the other wallet calls.
        HttpParams httpParams = HttpUtils.getHttpEmptyParams();
        httpParams.put("orderNo", orderNo);
        httpParams.put("payPwd", payPwd);
        httpParams.put("inMchntCd", inMchntCd);
        httpParams.put("appId", AppUtils.getDeviceId());
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());
        // Request logging is switched off through isLogRequest for this request, whose params hold
        // payPwd.
        httpParams.isLogRequest = false;


        HttpUtils.sendAppIdAndasyncWithUriPost(AppUtils.getDeviceId(), LMAppConfig.MAIN_URL, HttpUri.WALLET_TO_PAY, httpParams, new HttpCallback() {

            @Override
            public void onResponse(HttpStatus httpStatus) {
                try {
                    //解析
                    httpStatus.obj = (WalletModel) ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                            WalletModel.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * Changes the wallet's qrPay setting. payPwd is added only when it is non-empty, so a call
     * with null or an empty string sends no password field at all; the HttpStatus is forwarded
     * unparsed.
     */
    public void updateWalletStatus(String qrPay, String payPwd, OnDataListener onDataListener) {

        HttpParams httpParams = HttpUtils.getHttpEmptyParams();
        httpParams.put("appId", AppUtils.getDeviceId());
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());
        if (!TextUtils.isEmpty(payPwd))
            httpParams.put("payPwd", payPwd);
        httpParams.put("qrPay", qrPay);
        httpParams.isLogRequest = false;


        HttpUtils.sendAppIdAndasyncWithUriPost(AppUtils.getDeviceId(), LMAppConfig.MAIN_URL, HttpUri.UPDATE_WALLET_STATUS, httpParams, new HttpCallback() {

            @Override
            public void onResponse(HttpStatus httpStatus) {

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 同意协议
     *
     * @param onDataListener
     */
    public void uploadAgreeProtocol(OnDataListener onDataListener) {
        // Records agreement using the login id and the device id, sent under deviceId rather than
        // appId, and forwards the response unparsed.
        HttpParams httpParams = HttpUtils.getHttpEmptyParams();
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());
        httpParams.put("deviceId", (String) AppUtils.getDeviceId());

        HttpUri httpUri = HttpUri.AGREE_PROTOCOL;
        HttpUtils.asyncWithUri(LMAppConfig.MAIN_URL, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 查询是否已设置管理员密码
     *
     * @param onDataListener
     */
    public void isSetManagePwd(OnDataListener<IsSetManagePwdModel> onDataListener) {
        // Starts from getHttpParams instead of getHttpEmptyParams and adds only the login id. The
        // reply becomes IsSetManagePwdModel when it parses; otherwise the listener still runs with
        // the raw obj.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());
        HttpUri httpUri = HttpUri.IS_SET_MANAGE_PWD;
        HttpUtils.asyncWithUri(LMAppConfig.MAIN_URL, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                try {
                    //解析数据
                    httpStatus.obj = (IsSetManagePwdModel) ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                            IsSetManagePwdModel.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * @param pushId
     * @param onDataListener 删除推送记录
     */
    public void delPushRecord(String pushId, boolean isAll, OnDataListener<DelPushRecordModel> onDataListener) {
        // The key field chooses the mode. isAll sends key 2 with an empty pushId; otherwise key 1
        // is sent with the given pushId. For example, delPushRecord(null, false, l) sends key 1
        // and pushId "", while delPushRecord("42", true, l) ignores the id and sends key 2.
        HttpParams httpParams = HttpUtils.getHttpEmptyParams();
        httpParams.put("appId", AppUtils.getDeviceId());
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());
        if (isAll) {
            httpParams.put("key", "2");
            httpParams.put("pushId", "");
        } else {
            httpParams.put("key", "1");
            // A null or empty pushId falls back to an empty string, so the single-record branch
            // sends the pushId field in every case.
            String opreId = "";
            if (!TextUtils.isEmpty(pushId)) {
                opreId = pushId;
            }
            httpParams.put("pushId", opreId);
        }


        HttpUri httpUri = HttpUri.DEL_PUSH_RECORD;
        HttpUtils.asyncWithUri(LMAppConfig.MAIN_URL, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * @param onDataListener
     * 营销活动查询接口
     */
    public void marketQueryAdvert(OnDataListener<QueryAdvertRes> onDataListener) {
        // Fills a QueryAdvertReq with the merchant code, login id and device id, and puts that
        // object into the params instead of individual keys. When parsing succeeds the response
        // becomes a QueryAdvertRes.
        HttpParams httpParams = HttpUtils.getHttpEmptyParams();
        QueryAdvertReq req = new QueryAdvertReq();
        req.mchntCd = (String) LoginCtrl.getInstance().getUserModel().getMchntCd();
        req.loginId = LoginCtrl.getInstance().getUserModel().getLoginId();
        req.deviceId = (String) AppUtils.getDeviceId();
        httpParams.put(req);
        HttpUri httpUri = HttpUri.MARKET_QUERY_ADVERT;
        HttpUtils.asyncWithUri(LMAppConfig.MAIN_URL, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {

                try {
                    //解析
                    httpStatus.obj = (QueryAdvertRes) ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                            QueryAdvertRes.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * @param msgId
     * @param onDataListener 营销消息已读接口
     */
    public void marketReadMsg(String msgId, OnDataListener<ReadMsgRes> onDataListener) {
        // Returns before building any request when msgId is null or empty. In that case the
        // listener is never called, so a caller waiting on it must handle the empty id itself.
        if (TextUtils.isEmpty(msgId)) return;

        // The request object carries the same identity fields as marketQueryAdvert plus msgId; the
        // reply is forwarded unparsed.
        HttpParams httpParams = HttpUtils.getHttpEmptyParams();
        ReadMsgReq req = new ReadMsgReq();
        req.mchntCd = (String) LoginCtrl.getInstance().getUserModel().getMchntCd();
        req.loginId = LoginCtrl.getInstance().getUserModel().getLoginId();
        req.deviceId = (String) AppUtils.getDeviceId();
        req.msgId = msgId;
        httpParams.put(req);
        HttpUri httpUri = HttpUri.MARKET_READ_MSG;
        HttpUtils.asyncWithUri(LMAppConfig.MAIN_URL, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 添加访问日志
     */
    public void creditAddAccessLog(OnDataListener<ReadMsgRes> onDataListener) {
        // Reads the merchant code first and quits without sending and without calling the listener
        // when it is empty. Otherwise it sends the merchant code and login id by GET and forwards
        // the response.
        String mchntCd = (String) LoginCtrl.getInstance().getUserModel().getMchntCd();
        if (TextUtils.isEmpty(mchntCd)) return;

        HttpParams httpParams = HttpUtils.getHttpEmptyParams();
        httpParams.put("mchntCd", mchntCd);
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());

        HttpUri httpUri = HttpUri.CREDIT_ADD_ACCESS_LOG;
        HttpUtils.asyncWithUriGet(LMAppConfig.MAIN_URL, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 添加广告点击或访问日志
     */
    public void addLog(String id, boolean isClick, OnDataListener<ReadMsgRes> onDataListener) {

        // Also skips both the request and the listener when no merchant code is set. It sends the
        // fixed prdType AD, and isClick picks the accessType: true sends CLICK, false sends
        // ACCESS.
        String mchntCd = (String) LoginCtrl.getInstance().getUserModel().getMchntCd();
        if (TextUtils.isEmpty(mchntCd)) return;

        HttpParams httpParams = HttpUtils.getHttpEmptyParams();
        httpParams.put("mchntCd", mchntCd);
        httpParams.put("prdType", "AD");
        httpParams.put("id", id);
        httpParams.put("accessType", isClick ? "CLICK" : "ACCESS");
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());

        HttpUri httpUri = HttpUri.ADD_LOG;
        HttpUtils.asyncWithUriPost(LMAppConfig.MAIN_URL, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * @param onDataListener 获取SN
     */
    public void querySN(OnDataListener<QuerySNRes> onDataListener) {
        // Returns without a callback when the merchant code is empty; the login id is read before
        // that check but used only after it.
        String mchntCd = LoginCtrl.getInstance().getUserModel().getMchntCd();
        String loginId = LoginCtrl.getInstance().getUserModel().getLoginId();
        if (TextUtils.isEmpty(mchntCd)) return;

        HttpParams httpParams = HttpUtils.getHttpEmptyParams();
        httpParams.put("mchntCd", mchntCd);
        httpParams.put("loginId", loginId);

        HttpUri httpUri = HttpUri.QUERY_SN;
        HttpUtils.asyncWithUriGet(LMAppConfig.MAIN_URL, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                try {
                    //解析
                    httpStatus.obj = (QuerySNRes) ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                            QuerySNRes.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Unlike the query methods above it, a failure to parse QuerySNRes also clears
                    // success, so a listener checking the flag will not cast a raw obj.
                    httpStatus.success = false;
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * @param req
     * @param onDataListener 获取登录授权
     */
    public void unionOutLoginGetToken(UnionBaseReq req, OnDataListener<UnionBaseRes> onDataListener) {
        // Posts the caller's UnionBaseReq to the base URL held by UnionMiniManager rather than one
        // from LMAppConfig. It parses rspJSONObject instead of obj, and any failure there replaces
        // the message with 异常错误 and clears success.
        HttpParams httpParams = HttpUtils.getHttpEmptyParams();
        httpParams.put(req);

        HttpUri httpUri = HttpUri.UNION_OUT_LOGIN_GET_TOKEN;
        HttpUtils.asyncWithUriPost(UnionMiniManager.UNION_URL, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                try {
                    //解析
                    httpStatus.obj = (UnionBaseRes) ObjectJsonMapper.parseJsonObject(httpStatus.rspJSONObject.toString(),
                            UnionBaseRes.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    httpStatus.msg = "异常错误";
                    httpStatus.success = false;
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * @param retult 手机号
     * @param onDataListener 获取登录授权
     */
    public void unionPayGetToken(String retult, OnDataListener<UnionPayGetTokenRes> onDataListener) {
        // Sends the number given as retult under the key mobile, with the merchant code and login
        // id, by GET. obj is parsed into UnionPayGetTokenRes, and a parse error sets 异常错误 and
        // success false before the listener runs.
        HttpParams httpParams = HttpUtils.getHttpEmptyParams();
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());
        httpParams.put("mobile", retult);
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());

        HttpUri httpUri = HttpUri.UNION_PAY_GET_TOKEN;
        HttpUtils.asyncWithUriGet(LMAppConfig.MAIN_URL, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                try {
                    //解析
                    httpStatus.obj = (UnionPayGetTokenRes) ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                            UnionPayGetTokenRes.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    httpStatus.msg = "异常错误";
                    httpStatus.success = false;
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 营销消息查询接口
     */
    public void marketQueryMsg(OnDataListener<QueryMsgRes> onDataListener) {
        // Builds a QueryMsgReq with the same three identity fields as marketQueryAdvert and parses
        // the reply into QueryMsgRes, printing failures without changing success.
        HttpParams httpParams = HttpUtils.getHttpEmptyParams();
        QueryMsgReq req = new QueryMsgReq();
        req.mchntCd = (String) LoginCtrl.getInstance().getUserModel().getMchntCd();
        req.loginId = LoginCtrl.getInstance().getUserModel().getLoginId();
        req.deviceId = (String) AppUtils.getDeviceId();
        httpParams.put(req);

        HttpUri httpUri = HttpUri.MARKET_QUERY_MSG;
        HttpUtils.asyncWithUri(LMAppConfig.MAIN_URL, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                try {
                    //解析
                    httpStatus.obj = (QueryMsgRes) ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                            QueryMsgRes.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 获取推送开关,预警开关状态
     */

    public void getSwitchConf(OnDataListener<GetSwitchConfModel> onDataListener) {
        // Fetches the merchant's push and warning switches and parses them into
        // GetSwitchConfModel; a parse failure leaves the raw obj for the listener.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());
        httpParams.put("appId", AppUtils.getDeviceId());
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());

        HttpUri httpUri = HttpUri.GET_SWITCH_CONF;
        HttpUtils.asyncWithUri(LMAppConfig.MAIN_URL, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {


                try {
                    //解析
                    httpStatus.obj = (GetSwitchConfModel) ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                            GetSwitchConfModel.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 开启或者关闭推送,预警开关状态
     */

    public void setPushSwitch(boolean isTxnPush, boolean isFundsPush, boolean isTotalMchntPush,
                              boolean isAnalysisDay, boolean isAnalysisWeek, boolean isAnalysisMonth,
                              boolean onlyEnterPwdPush, OnDataListener onDataListener) {

        // Each boolean is encoded as the string 1 for true and 0 for false, so a call with
        // isTxnPush true and isFundsPush false sends isTxnPush=1 and isFundsPush=0. Every switch
        // is sent on each call, so passing false for a switch sends 0 for it.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());
        httpParams.put("appId", AppUtils.getDeviceId());
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());
        httpParams.put("isTxnPush", isTxnPush ? "1" : "0");
        httpParams.put("isFundsPush", isFundsPush ? "1" : "0");
        httpParams.put("isTotalMchntPush", isTotalMchntPush ? "1" : "0");
        httpParams.put("isAnalysisDay", isAnalysisDay ? "1" : "0");
        httpParams.put("isAnalysisWeek", isAnalysisWeek ? "1" : "0");
        httpParams.put("isAnalysisMonth", isAnalysisMonth ? "1" : "0");
        // onlyEnterPwdPush is sent under the key isCancelPush.
        httpParams.put("isCancelPush", onlyEnterPwdPush ? "1" : "0");
        HttpUri httpUri = HttpUri.SET_PUSH_SWITCH;
        HttpUtils.asyncWithUri(LMAppConfig.MAIN_URL, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 修改密码
     */

    public void changePwd(String oldPwd, String newPwd, String phone, OnDataListener onDataListener) {
        // The phone argument is sent as loginId instead of the login id from LoginCtrl, together
        // with the old and new passwords. Request logging is switched off, and the reply is
        // forwarded unparsed.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());
        httpParams.put("loginId", phone);
        httpParams.put("oldPwd", oldPwd);
        httpParams.put("newPwd", newPwd);
        HttpUri httpUri = HttpUri.CHANGE_PWD;
        httpParams.isLogRequest = false;
        HttpUtils.asyncWithUri(LMAppConfig.MAIN_URL, httpUri, httpParams, new HttpCallback() {

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 查询消息推送
     */


    public void getPushData(int pageNum, String txnTime, OnDataListener<HomeNotifyModel> onDataListener) {
        // Sends a fixed pageNum of 1 with the method's pageNum argument as pageSize, plus txnTime.
        // For example getPushData(20, t, l) requests page 1 with size 20 and txnTime t. The reply
        // is parsed into HomeNotifyModel, and a failure leaves the raw obj.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());
        httpParams.put("appId", AppUtils.getDeviceId());
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());
        httpParams.put("pageNum", 1);
        httpParams.put("pageSize", pageNum);
        httpParams.put("txnTime", txnTime);
        HttpUri httpUri = HttpUri.GET_PUSH_DATA;
        HttpUtils.asyncWithUri(LMAppConfig.MAIN_URL, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {

                try {
                    //解析
                    httpStatus.obj = (HomeNotifyModel) ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                            HomeNotifyModel.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 查询小程序公告信息
     */
    public void getNoticeList(OnDataListener<GetNoticeListRes> onDataListener) {
        // The conversion is done in onParseRspData, and onResponse only forwards, so the listener
        // gets the parsed object through the shared HttpStatus. A null obj skips parsing and
        // reaches the listener as null.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());
        HttpUri httpUri = HttpUri.GET_APP_NOTICE;
        HttpUtils.asyncWithUri(LMAppConfig.MAIN_URL, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                // super.onParseRspData runs before obj is replaced.
                super.onParseRspData(httpStatus);

                try {
                    if (httpStatus.obj != null) {
                        GetNoticeListRes res = (GetNoticeListRes)
                                ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), GetNoticeListRes.class);
                        // A null parse result is replaced by an empty GetNoticeListRes, so after a
                        // successful parse the listener never sees null.
                        if (res != null)
                            httpStatus.obj = res;
                        else httpStatus.obj = new GetNoticeListRes();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    httpStatus.msg = "异常错误";
                    httpStatus.success = false;
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });


    }


    /**
     * 查询商户绑定信息，并保存当前绑定的手机号
     */
    public void getMchAttInf(String mchntCd, OnDataListener<GetMchAttInfRes> onDataListener) {
        // Besides returning GetMchAttInfRes, this refreshes the bindPhone preference as a side
        // effect. Other code reading that preference depends on this call having run.
        HttpParams httpParams = HttpUtils.getHttpEmptyParams();
        httpParams.put("mchntCd", mchntCd);
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());
        HttpUtils.asyncWithUriGet(LMAppConfig.MAIN_URL, HttpUri.GET_MCH_ATT_INF, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                try {
                    // bindPhone is cleared before parsing, so a failed parse, a null result or an
                    // account with no phone binding all leave an empty value rather than a phone
                    // number from an earlier account.
                    SharedPreferencesUtil.put("bindPhone", "");
                    GetMchAttInfRes res = (GetMchAttInfRes)
                            ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), GetMchAttInfRes.class);
                    if (res != null) {
                        httpStatus.obj = res;
                        GetMchAttInfRes.BindInfBean curBindPhone = res.getCurBindPhone();
                        // Only a current binding whose isBindMobile is true stores its
                        // bindMobileNo; in every other case the preference keeps the empty string
                        // written above.
                        if (curBindPhone != null && curBindPhone.isBindMobile()) {
                            SharedPreferencesUtil.put("bindPhone", curBindPhone.bindMobileNo);
                        }
                    } else {
                        httpStatus.obj = new GetMchAttInfRes();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    httpStatus.msg = "异常错误";
                    httpStatus.success = false;
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 版本更新检查
     */
    public void versionUpdate(Context context, OnDataListener onDataListener) {
        // Sends the value from PreferencesUtils.getLoginUser as appId, a fixed appType of Android
        // and the version from Tools.getVersion; the context is used only to read those two
        // values. The overrides just call super, so the reply reaches the listener unparsed.
        HttpParams httpParams = HttpUtils.getHttpEmptyParams();
        httpParams.put("appId", PreferencesUtils.getLoginUser(context));
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());
        httpParams.put("appType", "Android");
        httpParams.put("version", Tools.getVersion(context));
        HttpUtils.asyncWithUriPost(LMAppConfig.MAIN_URL, HttpUri.URL_APPVERUPDATE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 检查密码强度
     */
    public void checkPwdStrong(OnDataListener onDataListener) {
        // Posts params from getHttpParams with no fields added here, identified only by the device
        // id passed as the app id argument; the reply goes to the listener unparsed.
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.sendAppIdAndasyncWithUriPost(AppUtils.getDeviceId(), LMAppConfig.MAIN_URL, HttpUri.CHECK_PWD_STRONG, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 获取发票开关状态
     */
    public void getInvoiceSwitchStatus(OnDataListener onDataListener) {
        // Same empty-params request as checkPwdStrong. The reply is parsed into InvoiceModel
        // inside onParseRspData, and a failure sets 异常错误 and success false, so listeners can trust
        // the type of obj when success is true.
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.sendAppIdAndasyncWithUriPost(AppUtils.getDeviceId(), LMAppConfig.MAIN_URL, HttpUri.INVOICE_GET_SWITCH, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                try {
                    //解析
                    httpStatus.obj = (InvoiceModel) ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                            InvoiceModel.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    httpStatus.msg = "异常错误";
                    httpStatus.success = false;
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 更新发票开关状态
     */
    public void updInvoiceSwitchStatus(String mchntCd, String invoiceState, OnDataListener onDataListener) {
        // Takes the merchant code from the caller rather than from LoginCtrl and sends it with the
        // requested invoiceState; the reply is forwarded as received.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("mchntCd", mchntCd);
        httpParams.put("invoiceState", invoiceState);
        HttpUtils.sendAppIdAndasyncWithUriPost(AppUtils.getDeviceId(), LMAppConfig.MAIN_URL, HttpUri.INVOICE_UPD_SWITCH, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 获取手机短信验证码
     */
    public void getCheckNote(String phone, String verifyCode, OnDataListener onDataListener) {
        // Sends phone and verifyCode to the SMS endpoint; all overrides only call super, so the
        // reply is passed through unparsed.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("phone", phone);
        httpParams.put("verifyCode", verifyCode);
        HttpUtils.sendAppIdAndasyncWithUriPost(AppUtils.getDeviceId(), LMAppConfig.MAIN_URL, HttpUri.GET_PHONE_NOTE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 修改简单密码
     */
    public void updateCheckPwd(String oldPassword, String newPassword, String againPassword, String phone, String verifyCode, OnDataListener onDataListener) {
        // Sends the old, new and repeated passwords together with phone and the SMS verifyCode;
        // request logging is off because all three passwords are in the params.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("oldPassword", oldPassword);
        httpParams.put("newPassword", newPassword);
        httpParams.put("againPassword", againPassword);
        httpParams.put("phone", phone);
        httpParams.put("verifyCode", verifyCode);
        httpParams.isLogRequest = false;
        HttpUtils.sendAppIdAndasyncWithUriPost(AppUtils.getDeviceId(), LMAppConfig.MAIN_URL, HttpUri.UPD_SIM_PWD, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                // The dialog opened when the request starts stays up until onResponse.
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                // Dismissed before the listener is called, so the dialog is already gone when
                // caller code runs.
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 绑定手机号
     */
    public void bindMobile(String loginId, String mobileNo, String smsCode, OnDataListener<BindMobileRes> onDataListener) {
        // Uses the loginId argument rather than the current user's and returns the raw reply; the
        // overrides add nothing beyond super.
        HttpParams httpParams = HttpUtils.getHttpEmptyParams();
        httpParams.put("loginId", loginId);
        httpParams.put("mobileNo", mobileNo);
        httpParams.put("smsCode", smsCode);
        HttpUtils.asyncWithUriPost(LMAppConfig.MAIN_URL, HttpUri.BIND_MOBILE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 发送短信验证码
     */
    public void sendCode(String mobileNo, String verifyCode, OnDataListener onDataListener) {
        // This asyncWithUriGet overload takes the device id as an extra argument after the base
        // URL. The current login id is added alongside mobileNo and verifyCode, and the reply is
        // not parsed.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("mobileNo", mobileNo);
        httpParams.put("verifyCode", verifyCode);
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());
        HttpUtils.asyncWithUriGet(LMAppConfig.MAIN_URL, AppUtils.getDeviceId(), HttpUri.SMS_SEND_CODE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 查询省市区信息，level 1-省 2-市 3-区县
     */
    public void getDistrieCode(String level, String code, OnDataListener onDataListener) {
        // Parses the reply array into RegionInfBean items in onParseRspData. Each item's generic
        // code and name are copied into the fields for the requested level, so a bean from any
        // level carries its values in that level's field set and a showType of 0, 1 or 2.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("level", level);
        httpParams.put("code", code);
        HttpUtils.asyncWithUriGet(LMAppConfig.MAIN_URL, AppUtils.getDeviceId(), HttpUri.GET_REGION_INFO, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                try {
                    List<RegionInfBean> list = new ArrayList<>();
                    // An obj that is not a JSON array throws here, and the catch then marks the
                    // whole reply as failed with 异常错误 rather than returning a partial list.
                    JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        RegionInfBean regionInfBean = (RegionInfBean)
                                ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), RegionInfBean.class);
                        // Example: with level "2", an item parsed with code 3100 and name X gets
                        // cityCd 3100, cityNm X and showType 1. A level other than 1, 2 or 3 adds
                        // the bean with only code and name set, and a null item from
                        // parseJsonObject then throws on the field access for levels 1 to 3.
                        if ("1".equals(level)) {
                            regionInfBean.provCd = regionInfBean.code;
                            regionInfBean.provNm = regionInfBean.name;
                            regionInfBean.showType = 0;
                        } else if ("2".equals(level)) {
                            regionInfBean.cityCd = regionInfBean.code;
                            regionInfBean.cityNm = regionInfBean.name;
                            regionInfBean.showType = 1;
                        } else if ("3".equals(level)) {
                            regionInfBean.countyCd = regionInfBean.code;
                            regionInfBean.countyNm = regionInfBean.name;
                            regionInfBean.showType = 2;
                        }
                        list.add(regionInfBean);
                    }
                    httpStatus.obj = list;
                } catch (Exception e) {
                    e.printStackTrace();
                    httpStatus.msg = "异常错误";
                    httpStatus.success = false;
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 发送短信验证码(云端)
     */
    public void sendHkCode(String mobileNo, String captchaParams, String key, OnDataListener onDataListener) {
        // Sends the SMS request to the cloud base URL with captchaParams and key alongside the
        // mobile number and identity fields; the reply is passed on unparsed.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("mobileNo", mobileNo);
        httpParams.put("captchaParams", captchaParams);
        httpParams.put("key", key);
        httpParams.put("appId", AppUtils.getDeviceId());
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());
        HttpUtils.sendAppIdAndasyncWithUriPost(AppUtils.getDeviceId(), LMAppConfig.MAIN_URL_CLOUD, HttpUri.SMS_SEND_CODE_CLOUD, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 退出登录
     */
    public void logoutNew(String loginId, String deviceId, OnDataListener onDataListener) {
        // Does nothing when deviceId is null or empty, and then the listener is never called.
        if (TextUtils.isEmpty(deviceId)) return;

        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("loginId", loginId);
        httpParams.put("deviceId", deviceId);
        HttpUtils.asyncWithUriPost(LMAppConfig.MAIN_URL, HttpUri.LOGIN_OUT, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                // The cached merchant code and login id in LMAppConfig are cleared in onResponse
                // regardless of httpStatus.success, and before the listener runs, so the listener
                // already sees them empty.
                LMAppConfig.mchntCdNew = "";
                LMAppConfig.loginId = "";
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * /prelogin 接口(点击登录获取商户列表)
     * 获取子账户列表
     */
    public void prelogin(PreLoginReq req, OnDataListener<List<PreLoginRes.LoginIdListBean>> onDataListener) {
        // Puts the caller's PreLoginReq into the params, switches off request logging and posts to
        // the cloud base URL; onParseRspData turns the reply into a list of
        // PreLoginRes.LoginIdListBean in array order.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put(req);
        httpParams.isLogRequest = false;
        HttpUri httpUri = HttpUri.PRE_LOGIN_CLOUD;
        HttpUtils.asyncWithUriPost(LMAppConfig.MAIN_URL_CLOUD, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                // This parse does not check success, so a failed reply whose obj is not a JSON
                // array throws here, and its server message is replaced with 异常错误.
                try {
                    //解析
                    JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                    List<PreLoginRes.LoginIdListBean> uList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        PreLoginRes.LoginIdListBean uListBean = ObjectJsonMapper.parseJsonObject(
                                jsonArray.optString(i)
                                , PreLoginRes.LoginIdListBean.class);
                        uList.add(uListBean);
                    }
                    //将数据赋值给status里面的对象
                    httpStatus.obj = uList;
                } catch (Exception e) {
                    e.printStackTrace();
                    httpStatus.msg = "异常错误";
                    httpStatus.success = false;
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * /prelogin 接口(支付宝 - 点击登录获取商户列表)
     * 获取子账户列表
     */
    public void preloginZT(String token, OnDataListener<List<PreLoginRes.LoginIdListBean>> onDataListener) {
        // Same list parsing as prelogin, including the missing success check, but the request is
        // built here: the token goes out under both sdkToken and token, with opeSys android and
        // the current identity fields.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("sdkToken", token);
        httpParams.put("token", token);
        httpParams.put("opeSys", "android");
        httpParams.put("appId", AppUtils.getDeviceId());
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());

        HttpUri httpUri = HttpUri.PRE_LOGIN_ALI_CLOUD;
        HttpUtils.sendAppIdAndasyncWithUriPost(AppUtils.getDeviceId(), LMAppConfig.MAIN_URL_CLOUD, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                try {
                    //解析
                    JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                    List<PreLoginRes.LoginIdListBean> uList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        PreLoginRes.LoginIdListBean uListBean = ObjectJsonMapper.parseJsonObject(
                                jsonArray.optString(i)
                                , PreLoginRes.LoginIdListBean.class);
                        uList.add(uListBean);
                    }
                    //将数据赋值给status里面的对象
                    httpStatus.obj = uList;
                } catch (Exception e) {
                    e.printStackTrace();
                    httpStatus.msg = "异常错误";
                    httpStatus.success = false;
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 主登录
     */
    public void mainlogin(MainLoginReq req, OnDataListener<MainLoginRes> onDataListener) {
        // Shows a dialog for the whole login, switches off request logging and parses the reply
        // into MainLoginRes in onParseRspData. The dialog is dismissed in onResponse before the
        // listener runs.
        HttpParams httpParams = HttpUtils.getHttpEmptyParams();
        httpParams.put(req);
        httpParams.isLogRequest = false;
        HttpUri httpUri = HttpUri.MAIN_LOGIN_CLOUD;
        HttpUtils.asyncWithUriPost(LMAppConfig.MAIN_URL_CLOUD, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                try {
                    //解析
                    MainLoginRes res = (MainLoginRes) ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), MainLoginRes.class);
                    // A null parse result becomes an empty MainLoginRes, so after a parse that
                    // does not throw, obj is never null.
                    if (res != null) {
                        httpStatus.obj = res;
                    } else {
                        httpStatus.obj = new MainLoginRes();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    httpStatus.msg = "异常错误";
                    httpStatus.success = false;
                }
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

    /**
     * 查询是否已绑定手机号
     */
    public void getBindMobile(String loginId, OnDataListener onDataListener) {
        // Asks whether the given loginId has a bound phone, with request logging off; the reply is
        // forwarded unparsed.
        HttpParams httpParams = HttpUtils.getHttpEmptyParams();
        httpParams.put("loginId", loginId);
        httpParams.isLogRequest = false;
        HttpUri httpUri = HttpUri.CHECK_BIND_MOBILE;
        HttpUtils.asyncWithUriPost(LMAppConfig.MAIN_URL, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }


    /**
     * 查询绑定账号列表
     */
    public void getBindloginList(OnDataListener onDataListener) {
        // Builds the same LoginIdListBean list as prelogin, from the cloud endpoint, with a dialog
        // that is dismissed before the listener is called.
        HttpParams httpParams = HttpUtils.getHttpEmptyParams();
        httpParams.put("appId", AppUtils.getDeviceId());
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());
        HttpUri httpUri = HttpUri.GET_LOGIN_ACC_LIST;
        HttpUtils.asyncWithUriPost(LMAppConfig.MAIN_URL_CLOUD, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                try {
                    // Unlike prelogin, parsing runs only when success is true, so a failed reply
                    // keeps its own message and raw obj.
                    if (httpStatus.success) {
                        //解析
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        List<PreLoginRes.LoginIdListBean> uList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            PreLoginRes.LoginIdListBean uListBean = ObjectJsonMapper.parseJsonObject(
                                    jsonArray.optString(i)
                                    , PreLoginRes.LoginIdListBean.class);
                            uList.add(uListBean);
                        }
                        //将数据赋值给status里面的对象
                        httpStatus.obj = uList;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    httpStatus.msg = "异常错误";
                    httpStatus.success = false;
                }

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


    /**
     * @param onDataListener 获取修改管理密码的地址
     */
    public void getAdminPwdUrl(OnDataListener onDataListener) {
        // Posts a router request with the fixed code updManagerPwd and the current identity
        // fields.
        HttpParams httpParams = HttpUtils.getHttpEmptyParams();
        httpParams.put("appId", AppUtils.getDeviceId());
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());
        httpParams.put("code", "updManagerPwd");

        HttpUri httpUri = HttpUri.ROUTER_DISPATCH;
        HttpUtils.asyncWithUriPost(LMAppConfig.MAIN_URL_CLOUD, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();

            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                try {
                    // Parsing runs only on success; a null result becomes an empty ManagerPwdRes,
                    // and a thrown error sets 异常错误 and success false.
                    if (httpStatus.success) {
                        ManagerPwdRes res = (ManagerPwdRes)
                                ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), ManagerPwdRes.class);
                        if (res != null)
                            httpStatus.obj = res;
                        else httpStatus.obj = new ManagerPwdRes();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    httpStatus.msg = "异常错误";
                    httpStatus.success = false;
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }

    /**
     * @param unBindData
     * @param onDataListener 解绑手机号
     */
    public void unBindPhone(List<String> unBindData, OnDataListener onDataListener) {
        // Joins the ids into one comma-separated loginIds value: the loop appends each id plus a
        // comma, and substring drops the final comma. So [a, b] becomes "a,b," and then "a,b". A
        // null or empty list leaves loginIds out entirely, while the current login id is sent in
        // every case.
        HttpParams httpParams = HttpUtils.getHttpEmptyParams();
        if (unBindData != null && unBindData.size() > 0) {
            String loginIds = "";
            for (String mloginId : unBindData) {
                loginIds = loginIds + mloginId + ",";
            }
            httpParams.put("loginIds", loginIds.substring(0, loginIds.length() - 1));
        }

        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());

        HttpUri httpUri = HttpUri.UNBIND_PHONE;
        HttpUtils.asyncWithUriGet(LMAppConfig.MAIN_URL, AppUtils.getDeviceId(), httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();

            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }


    /**
     * 删除logo
     */
    public void deleteLogo(OnDataListener onDataListener) {
        // Sends only the login id, identified by the device id, and forwards the reply unparsed.
        HttpParams httpParams = HttpUtils.getHttpEmptyParams();
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());

        HttpUri httpUri = HttpUri.DELETE_MCHLOGO;
        HttpUtils.sendAppIdAndasyncWithUriPost(AppUtils.getDeviceId(), LMAppConfig.MAIN_URL, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();

            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }


    /**
     * @param path
     * @param onDataListener 根据公告详情，下载文件
     */
    public void getNoticeDownload(String path, DownloadKey downloadKey, UIProgressResponseListener uiProgressResponseListener, OnDataListener<FileRes> onDataListener) {
        // Downloads through HttpUtils.downloadFile with GET, reporting progress to the given
        // listener, then parses obj into FileRes and uses an empty FileRes when the parse yields
        // null. downloadKey must be non-null, because its key is read while the params are built,
        // before any request.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("path", path);
        httpParams.put("key", downloadKey.key);
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());
        HttpUtils.downloadFile(HttpUri.FILE_DOWNLOAD, HttpMethod.GET, httpParams, uiProgressResponseListener, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }


            @Override
            public void onResponse(HttpStatus httpStatus) {
                try {
                    FileRes res = (FileRes)
                            ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), FileRes.class);
                    if (res != null) {
                        httpStatus.obj = res;
                    } else {
                        httpStatus.obj = new FileRes();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A message already set by the download layer is kept, and 异常错误 is used only
                    // when it is empty, so the specific download error is not overwritten by the
                    // generic text.
                    httpStatus.msg = TextUtils.isEmpty(httpStatus.msg) ? "异常错误" : httpStatus.msg;
                    httpStatus.success = false;
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }

        });
    }

    /**
     * 图片上传(商户小程序logo)
     *
     * @param path
     * @param mchntCd
     * @param onDataListener
     */
    public void uploadPicture(String path, String mchntCd, DownloadKey downloadKey, OnDataListener<GetUploadFileRes> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // The params are cleared before the file is attached, so only the fields set below travel
        // with the upload.
        httpParams.clear();
        HttpFile httpFile = new HttpFile();
        // The file goes under the form key userfile, with the device id in reserve1, an empty
        // reserve, a fixed type of 1 and the downloadKey value as key; downloadKey must therefore
        // be non-null.
        httpFile.setKey("userfile");
        httpFile.setFilePath(path);
        httpParams.picFile = httpFile;
        httpParams.put("reserve1", AppUtils.getDeviceId());
        httpParams.put("reserve", "");
        httpParams.put("type", "1");
        httpParams.put("mchntCd", mchntCd);
        httpParams.put("key", downloadKey.key);
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());

        HttpUri httpUri = HttpUri.FILE_UPLOAD_MCHLOGO;
        HttpUtils.asyncWithUriNoSendCheckPost(LMAppConfig.MAIN_URL, AppUtils.getDeviceId(), httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();


                // Parsing into GetUploadFileRes runs only on success; a failed upload keeps the
                // obj and msg from the HTTP layer and is only logged.
                if (httpStatus.success) {
                    try {
                        //解析
                        httpStatus.obj = (GetUploadFileRes) ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                                GetUploadFileRes.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        httpStatus.success = false;
                    }
                } else {
                    XLog.d("upload FAIL");
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }


    /**
     * 图片上传(终端页面)
     *
     * @param path
     * @param mchntCd
     * @param onDataListener
     */
    public void uploadTermPicture(String path, String mchntCd, DownloadKey downloadKey, OnDataListener<GetUploadFileRes> onDataListener) {
        // Same flow as uploadPicture, but aimed at the terminal image endpoint on SHOU_BASE_URL,
        // with the file under the form key file and the downloadKey value sent as pageType instead
        // of key.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();
        HttpFile httpFile = new HttpFile();
        httpFile.setKey("file");
        httpFile.setFilePath(path);
        httpParams.picFile = httpFile;
        httpParams.put("reserve1", AppUtils.getDeviceId());
        httpParams.put("reserve", "");
        httpParams.put("type", "1");
        httpParams.put("mchntCd", mchntCd);
        httpParams.put("pageType", downloadKey.key);
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());

        HttpUri httpUri = HttpUri.UPLOAD_JFT_IMAGE;
        HttpUtils.asyncWithUriNoSendCheckPost(LMAppConfig.SHOU_BASE_URL, AppUtils.getDeviceId(), httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();

                if (httpStatus.success) {
                    try {
                        //解析
                        httpStatus.obj = (GetUploadFileRes) ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                                GetUploadFileRes.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        httpStatus.success = false;
                    }
                } else {
                    XLog.d("upload FAIL");
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }


    /**
     * 上传日志文件
     */
    public synchronized void uploadLogFile(final OnUploadListener onUploadListener) {
        // Synchronized, so two callers cannot both pass the isLogUploading check and start two
        // uploads.
        if (isLogUploading) {
            //日志正在上传，请稍后
            XLog.d("日志正在上传，请稍后...");
            if (onUploadListener != null) {
                // -1 is the code this method reports for an upload already in progress; the caller
                // gets that result at once, and no thread is started.
                onUploadListener.onResult(false, "-1", "日志正在上传，请稍后...");
            }
            return;
        }

        // Set before the thread starts and cleared only in the wrapping onResult, so a new upload
        // is accepted only after LogUploadManager reports a result for this one.
        isLogUploading = true;
        // LogUploadManager.uploadFile is called from a new thread, so this method returns without
        // waiting for the upload.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The URL, params and size cap all come from LogUploadHttpUtils; the wrapping
                // listener forwards start and progress unchanged and adds only the flag reset on
                // the result.
                LogUploadManager.getInstance().uploadFile(LogUploadHttpUtils.getLogUrl(),
                        LogUploadHttpUtils.getLogUploadParams(),
                        LogUploadHttpUtils.MAX_UPLOAD_SIZE,
                        new OnUploadListener() {
                            @Override
                            public void onStart() {
                                if (onUploadListener != null) {
                                    onUploadListener.onStart();
                                }
                            }

                            @Override
                            public void onProgress(long count, long current, String logText, boolean done) {
                                if (onUploadListener != null) {
                                    onUploadListener.onProgress(count, current, logText, done);
                                }
                            }

                            @Override
                            public void onResult(boolean success, String code, String msg) {
                                // The flag is cleared before the caller's onResult, so a caller
                                // that starts another upload from inside onResult is not refused.
                                isLogUploading = false;
                                if (onUploadListener != null) {
                                    onUploadListener.onResult(success, code, msg);
                                }
                            }
                        }
                );
            }
        });

        thread.start();
    }


    /**
     * 同步终端位置信息
     */
    public void deviceInfoReport(DeviceInfoReportReq req, OnDataListener onDataListener) {
        // Copies the location and device fields one by one from the request object and uses
        // req.deviceId as the app id argument instead of AppUtils.getDeviceId, so the report goes
        // out under whatever device id the caller filled in.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("latitude", req.latitude);
        httpParams.put("longitude", req.longitude);
        httpParams.put("loginId", req.loginId);
        httpParams.put("deviceId", req.deviceId);
        httpParams.put("brand", req.brand);
        httpParams.put("ver", req.ver);
        httpParams.put("mac", req.mac);
        httpParams.put("mobModel", req.mobModel);
        httpParams.put("opeSys", req.opeSys);
        httpParams.put("sysVer", req.sysVer);


        HttpUri httpUri = HttpUri.TERM_LOCAL_REPORT;
        HttpUtils.sendAppIdAndasyncWithUriPost(req.deviceId, LMAppConfig.MAIN_URL, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();

            }


            @Override
            public void onResponse(HttpStatus httpStatus) {


                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }


    /**
     * 终端激活
     */
    public void doTermCollect(String appId, String mchntCd, String serialNo, String addr, OnDataListener onDataListener) {
        // Sends the terminal serial number and contact address with the login id, and passes
        // serialNo as the app id argument of the post.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("tm_serial_no", serialNo);
        httpParams.put("tm_contact_addr", addr);
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());

        HttpUri httpUri = HttpUri.TERM_COLLECTION;
        HttpUtils.sendAppIdAndasyncWithUriPost(serialNo, LMAppConfig.MAIN_URL, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();

            }


            @Override
            public void onResponse(HttpStatus httpStatus) {


                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }


    /**
     * 政府补贴小程序活动产品
     */

    public void getAddGoodsList(String appId, String title, String pageNumber, String pageSize, OnDataListener onDataListener) {
        // Paged query: searchQ is added only for a non-empty title, and the page number and size
        // are sent as given.
        HttpParams httpParams = HttpUtils.getHttpParams();
        if (!TextUtils.isEmpty(title))
            httpParams.put("searchQ", title);
        httpParams.put("pageNum", pageNumber);
        httpParams.put("pageSize", pageSize);
        HttpUri httpUri = HttpUri.QUERY_GOV_ACTIVE_PRO_PAGE;
        HttpUtils.sendAppIdAndasyncWithUriPost(appId, LMAppConfig.MAIN_URL, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();

            }


            @Override
            public void onResponse(HttpStatus httpStatus) {
                // On success obj becomes a List of AddGoodsBean, which is empty when the reply has
                // no list, so listeners can iterate it without a null check.
                if (httpStatus.success) {
                    try {
                        List<AddGoodsBean> list = new ArrayList<>();
                        AddListBean addListBean = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                                AddListBean.class);
                        if (addListBean != null && addListBean.list != null && addListBean.list.size() > 0) {
                            list.addAll(addListBean.list);
                        }
                        httpStatus.obj = list;

                        // hasNext is copied from pageInf.hasNextPage only when pageInf is present;
                        // otherwise it keeps whatever value the HttpStatus already had.
                        if (addListBean != null && addListBean.pageInf != null) {
                            httpStatus.hasNext = addListBean.pageInf.hasNextPage;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        httpStatus.success = false;
                    }
                } else {
                    XLog.d("upload FAIL");
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }

    /**
     * 政府补贴小程序活动设置管理
     */

    public void getGoodsCjList(String appId, String title, String pageNumber, String pageSize, OnDataListener onDataListener) {
        // Same paging and parsing shape as getAddGoodsList, but with the field names
        // queryCondition and currentPage, and with GoodsCjBean items read from a CjListBean.
        HttpParams httpParams = HttpUtils.getHttpParams();
        if (!TextUtils.isEmpty(title))
            httpParams.put("queryCondition", title);
        httpParams.put("currentPage", pageNumber);
        httpParams.put("pageSize", pageSize);
        HttpUri httpUri = HttpUri.QUERY_ALI_MARKETING_DATA_BY_PAGE;
        HttpUtils.sendAppIdAndasyncWithUriPost(appId, LMAppConfig.MAIN_URL, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }


            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        List<GoodsCjBean> list = new ArrayList<>();
                        CjListBean addListBean = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                                CjListBean.class);
                        if (addListBean != null && addListBean.list != null && addListBean.list.size() > 0) {
                            list.addAll(addListBean.list);
                        }
                        httpStatus.obj = list;
                        if (addListBean != null && addListBean.pageInf != null) {
                            httpStatus.hasNext = addListBean.pageInf.hasNextPage;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        httpStatus.success = false;
                    }
                } else {
                    XLog.d("upload FAIL");
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }


    /**
     * Same params, paging fields and parsing as getAddGoodsList, aimed at the merchant page
     * endpoint, so both lists come back as AddGoodsBean.
     */
    public void getMechntGoodsList(String appId, String title, String pageNumber, String pageSize, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        if (!TextUtils.isEmpty(title))
            httpParams.put("searchQ", title);
        httpParams.put("pageNum", pageNumber);
        httpParams.put("pageSize", pageSize);
        HttpUri httpUri = HttpUri.QUERY_GOV_ACTIVE_MECHNT_PAGE;
        HttpUtils.sendAppIdAndasyncWithUriPost(appId, LMAppConfig.MAIN_URL, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();

            }


            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        List<AddGoodsBean> list = new ArrayList<>();
                        AddListBean addListBean = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                                AddListBean.class);
                        if (addListBean != null && addListBean.list != null && addListBean.list.size() > 0) {
                            list.addAll(addListBean.list);
                        }
                        httpStatus.obj = list;
                        if (addListBean != null && addListBean.pageInf != null) {
                            httpStatus.hasNext = addListBean.pageInf.hasNextPage;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        httpStatus.success = false;
                    }
                } else {
                    XLog.d("upload FAIL");
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }

    /**
     * 政府补贴添加，
     */

    public void addGoods(String appId, String mchntCd, String prdId, OnDataListener onDataListener) {
        // Posts the two values under prdId and oriPrice with a dialog around the request; the
        // reply is forwarded unparsed, and failure is only logged.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("prdId", mchntCd);
        httpParams.put("oriPrice", prdId);
        HttpUri httpUri = HttpUri.ADD_GOV_ACTIVE_PRO;
        HttpUtils.sendAppIdAndasyncWithUriPost(appId, LMAppConfig.MAIN_URL, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override
            public void onResponse(HttpStatus httpStatus) {
                // The dialog is closed first, in both the success and the failure case.
                ActivityManager.getInstance().dismissDialog();
                if (!httpStatus.success) {
                    XLog.d("upload FAIL");
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }


    /**
     * 政府补贴更新，
     */

    public void updateGoods(String appId, String mchntCd, String prdId, String rowId, String prdCode, OnDataListener onDataListener) {
        // Like addGoods, with rowId added; the reply is forwarded unparsed after the dialog
        // closes.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("prdId", mchntCd);
        httpParams.put("oriPrice", prdId);
        httpParams.put("rowId", rowId);
        httpParams.put("mchntCd", prdCode);
        HttpUri httpUri = HttpUri.UPDATE_GOV_ACTIVE_PRO;
        HttpUtils.sendAppIdAndasyncWithUriPost(appId, LMAppConfig.MAIN_URL, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override

            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (!httpStatus.success) {
                    XLog.d("upload FAIL");
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }


    /**
     * Puts the GuoBean into the params as one object and posts it with a dialog; the reply is not
     * parsed.
     */
    public void saveCertificate(GuoBean guoBean, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put(guoBean);

        HttpUri httpUri = HttpUri.SAVE_CERTIFICATE;
        HttpUtils.sendAppIdAndasyncWithUriPost(AppUtils.getDeviceId(), LMAppConfig.MAIN_URL, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override

            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (!httpStatus.success) {
                    XLog.d("upload FAIL");
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }

    /**
     * Looks a certificate up by the cardNo argument, sent as localTraceNo, and on success parses
     * the reply into GuoBean, the type saveCertificate sends.
     */
    public void queryCertificate(String cardNo, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("localTraceNo", cardNo);

        HttpUri httpUri = HttpUri.QUERY_CERTIFICATE;
        HttpUtils.sendAppIdAndasyncWithUriPost(AppUtils.getDeviceId(), LMAppConfig.MAIN_URL, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override

            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        //解析
                        httpStatus.obj = (GuoBean) ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                                GuoBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        httpStatus.success = false;
                    }
                } else {
                    XLog.d("queryCertificate FAIL");
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }


    /**
     * 扫码交易
     */

    public void doTermScanPay(String appId, String title, String cardNo, String price, GoodsInfRes goodsInfRes, OnDataListener onDataListener) {
        // Sends the goods description, scanned auth_code, order amount and login id. A dialog with
        // the text 交易进行中 covers the request.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("goods_des", title);
        httpParams.put("auth_code", cardNo);
        // goodsInfRes is flattened by MapUtiils.getFiledInfo into the single field
        // reserved_invoice_product_req.
        httpParams.put("reserved_invoice_product_req", MapUtiils.getFiledInfo(goodsInfRes));
        httpParams.put("order_amt", price);
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());


        HttpUri httpUri = HttpUri.TERM_SCAN_PAY;
        HttpUtils.sendAppIdAndasyncWithUriPost(appId, LMAppConfig.MAIN_URL, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog("交易进行中");
            }


            @Override

            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (!httpStatus.success) {
                    XLog.d("doTermScanPay FAIL");
                }
                // Parsing into ScanMsgRes is tried even after a failed reply, and its exception is
                // only printed; on failure the listener gets the raw obj with success still false.
                try {
                    //解析
                    httpStatus.obj = (ScanMsgRes) ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                            ScanMsgRes.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }


    /**
     * 货物查询
     */

    public void doQueryGoods(String appId, OnDataListener onDataListener) {
        // Fetches goods info for the current merchant. The parsed GoodsInfRes is the type
        // doTermScanPay takes as its goodsInfRes argument.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());


        HttpUri httpUri = HttpUri.QRY_GOODS_INFS;
        HttpUtils.sendAppIdAndasyncWithUriPost(appId, LMAppConfig.MAIN_URL, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }


            @Override

            public void onResponse(HttpStatus httpStatus) {

                if (!httpStatus.success) {
                    XLog.d("doQueryGoods FAIL");
                }
                // As in doTermScanPay, the parse is tried whatever the success flag, and obj stays
                // raw if it throws.
                try {
                    //解析
                    httpStatus.obj = (GoodsInfRes) ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                            GoodsInfRes.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }


    /**
     * 扫码交易查询
     */

    public void doTermScanQuery(String appId, String orderNo, String orderType, OnDataListener onDataListener) {
        // Queries a scan order by merchant order number and order type; the reply is forwarded
        // unparsed, so the listener reads the raw obj.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("mchnt_order_no", orderNo);
        httpParams.put("order_type", orderType);
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());

        HttpUri httpUri = HttpUri.TERM_SCAN_QUERY;
        HttpUtils.sendAppIdAndasyncWithUriPost(appId, LMAppConfig.MAIN_URL, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }


            @Override

            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }


    /**
     * 微商户进件删除，更新-商户小程序使用
     */

    public void getMicroUpdateMessage(String appId, String userInf, String apiKey, OnDataListener onDataListener) {
        // Posts through sendAppIdPost to HTML_BASE_URL with modifyNo, mchntCd and the login id; on
        // success obj is parsed into MechntBgInfoRes, the type pushMicroUpdateMessage sends.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("modifyNo", userInf);
        httpParams.put("mchntCd", apiKey);
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());

        HttpUtils.sendAppIdPost(appId, LMAppConfig.HTML_BASE_URL, HttpUri.GET_MICRO_UPDATE_MSG, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }


            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        //解析
                        httpStatus.obj = (MechntBgInfoRes) ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                                MechntBgInfoRes.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        httpStatus.success = false;
                    }
                } else {
                    XLog.d("upload FAIL");
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }

    /**
     * Sends a MechntBgInfoRes as one object to the micro add endpoint; the reply is not parsed,
     * and only failure is logged.
     */
    public void pushMicroUpdateMessage(MechntBgInfoRes res, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put(res);

        HttpUtils.sendAppIdPost(AppUtils.getDeviceId(), LMAppConfig.HTML_BASE_URL, HttpUri.MICRO_ADD_INF, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }


            @Override

            public void onResponse(HttpStatus httpStatus) {

                if (!httpStatus.success) {
                    XLog.d("upload FAIL");
                }


                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }

    /**
     * On success, parses obj as a JSON array into VoiceModel items in array order; an obj that is
     * not an array fails the call with 异常错误.
     */
    public void getVoiceFile(String mchntCd, String termId, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("mchntCd", mchntCd);
        httpParams.put("termId", termId);

        HttpUri httpUri = HttpUri.GET_VOICE;
        HttpUtils.sendAppIdAndasyncWithUriPost(AppUtils.getDeviceId(), LMAppConfig.MAIN_URL, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }


            @Override

            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        List<VoiceModel> list = new ArrayList<>();
                        //解析语音列表
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            VoiceModel treeBean = (VoiceModel)
                                    ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), VoiceModel.class);
                            list.add(treeBean);
                        }
                        httpStatus.obj = list;
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        httpStatus.success = false;
                    }
                } else {
                    XLog.d("upload FAIL");
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }

    /**
     * Posts to ZZ_SERVICE_URL with the device id as appId and the two arguments as pageCode and
     * url.
     */
    public void getZzServiceJumpUrl(String appId, String mchntCd, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("appId", AppUtils.getDeviceId());
        httpParams.put("pageCode", appId);
        httpParams.put("url", mchntCd);

        HttpUtils.sendAppIdAndasyncWithUriPost(AppUtils.getDeviceId(), LMAppConfig.ZZ_SERVICE_URL, HttpUri.GET_ZZSERVICE_JUMPURL, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override

            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        // obj is replaced by its string form, so listeners can cast it to String;
                        // a null obj throws here and turns a reported success into a failure.
                        httpStatus.obj = httpStatus.obj.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        httpStatus.success = false;
                    }
                } else {
                    XLog.d("upload FAIL");
                }


                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }


    /**
     * Returns the home tree as the raw string form of obj, not as parsed TreeBean objects; compare
     * getUserTree, which parses and stores the trees.
     */
    public void getHomeTree(OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("appId", AppUtils.getDeviceId());
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());
        HttpUtils.sendAppIdAndasyncWithUriPost(AppUtils.getDeviceId(), LMAppConfig.MAIN_URL, HttpUri.GET_HOME_TREE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }


            @Override

            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        httpStatus.obj = httpStatus.obj.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        httpStatus.success = false;
                    }
                } else {
                    XLog.d("upload FAIL");
                }


                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }


    /**
     * Parses the reply array into TreeBean items and stores up to the first two of them; items
     * after the second are returned but not stored.
     */
    public void getUserTree(Context context, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("appId", AppUtils.getDeviceId());
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());
        HttpUtils.sendAppIdAndasyncWithUriPost(AppUtils.getDeviceId(), LMAppConfig.MAIN_URL, HttpUri.GET_USER_TREE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }


            @Override

            public void onResponse(HttpStatus httpStatus) {

                if (httpStatus.success) {
                    try {
                        //解析菜单树
                        List<TreeBean> list = new ArrayList<>();
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            TreeBean treeBean = (TreeBean)
                                    ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), TreeBean.class);
                            list.add(treeBean);
                        }
                        httpStatus.obj = list;
                        // Index 0 is saved as the home tree. With a one-item list only this is
                        // updated, and the stored my tree keeps its old value.
                        if (list.size() > 0) {
                            TreeBean homeTree = list.get(0);
                            PreferencesUtils.saveUserHomeTree(context, homeTree);
                        }

                        // Index 1 is saved as the my tree.
                        if (list.size() > 1) {
                            TreeBean homeTree = list.get(1);
                            PreferencesUtils.saveUserMyTree(context, homeTree);
                        }
                        // Posted after the saves, and also when the list is empty, so subscribers
                        // that read the preferences find the values written above.
                        EventBus.getDefault().post(new BaseMessage(MessageType.USER_HOME_TREE_CHANGE));
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        httpStatus.success = false;
                    }
                } else {
                    XLog.d("upload FAIL");
                }


                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }


    /**
     * 获取更新后的组件菜单树
     *
     * @param context
     * @param onDataListener
     */

    public void getNewUserTree(Context context, OnDataListener onDataListener) {
        // Cloud variant of getUserTree: it stores the whole parsed list with saveUserNewHomeTree
        // instead of splitting it, then posts USER_HOME_TREE_CHANGE_NEW.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("appId", AppUtils.getDeviceId());
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());
        HttpUtils.sendAppIdAndasyncWithUriPost(AppUtils.getDeviceId(), LMAppConfig.MAIN_URL_CLOUD, HttpUri.GET_USER_TREE_NEW, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }


            @Override

            public void onResponse(HttpStatus httpStatus) {

                if (httpStatus.success) {
                    try {
                        //解析菜单树
                        List<TreeBean> list = new ArrayList<>();
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            TreeBean treeBean = (TreeBean)
                                    ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), TreeBean.class);
                            list.add(treeBean);
                        }
                        httpStatus.obj = list;

                        PreferencesUtils.saveUserNewHomeTree(context, list);

                        EventBus.getDefault().post(new BaseMessage(MessageType.USER_HOME_TREE_CHANGE_NEW));
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        httpStatus.success = false;
                    }
                } else {
                    XLog.d("upload FAIL");
                }


                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }


    /**
     * Same parsing as getNewUserTree against the home tree endpoint. The list is saved with
     * saveFirstTree, and no event is posted, so only the listener learns of the result.
     */
    public void getFirstTree(Context context, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("appId", AppUtils.getDeviceId());
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());
        HttpUtils.sendAppIdAndasyncWithUriPost(AppUtils.getDeviceId(), LMAppConfig.MAIN_URL_CLOUD, HttpUri.GET_HOME_TREE_NEW, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }


            @Override

            public void onResponse(HttpStatus httpStatus) {

                if (httpStatus.success) {
                    try {
                        //解析菜单树
                        List<TreeBean> list = new ArrayList<>();
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            TreeBean treeBean = (TreeBean)
                                    ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), TreeBean.class);
                            list.add(treeBean);
                        }
                        httpStatus.obj = list;

                        PreferencesUtils.saveFirstTree(context, list);

                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        httpStatus.success = false;
                    }
                } else {
                    XLog.d("upload FAIL");
                }


                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }


    /**
     * Parses a successful reply array into MechntTypeInfBean items. A failed reply is passed on
     * without a log line, unlike most calls here.
     */
    public void getMchntTypeInf(GetMechntTypeInfReq req, OnDataListener<List<MechntTypeInfBean>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put(req);

        HttpUtils.sendAppIdAndasyncWithUriPost(AppUtils.getDeviceId(), LMAppConfig.HTML_BASE_URL, HttpUri.GET_MECHNT_RANGE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }


            @Override

            public void onResponse(HttpStatus httpStatus) {

                if (httpStatus.success) {
                    try {
                        //解析商户类型
                        List<MechntTypeInfBean> list = new ArrayList<>();
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            MechntTypeInfBean treeBean = (MechntTypeInfBean)
                                    ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), MechntTypeInfBean.class);
                            list.add(treeBean);
                        }
                        httpStatus.obj = list;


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
     * Same request and parsing as getMchntTypeInf against the bank range endpoint, producing
     * GetSelectListRes.DataBean items.
     */
    public void getBankTypeInf(GetMechntTypeInfReq req, OnDataListener<List<GetSelectListRes.DataBean>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put(req);

        HttpUtils.sendAppIdAndasyncWithUriPost(AppUtils.getDeviceId(), LMAppConfig.HTML_BASE_URL, HttpUri.GET_BANK_RANGE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }


            @Override

            public void onResponse(HttpStatus httpStatus) {

                if (httpStatus.success) {
                    try {
                        //解析商户银行类型
                        List<GetSelectListRes.DataBean> list = new ArrayList<>();
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            GetSelectListRes.DataBean treeBean = (GetSelectListRes.DataBean)
                                    ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), GetSelectListRes.DataBean.class);
                            list.add(treeBean);
                        }
                        httpStatus.obj = list;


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
     * Same as getBankTypeInf but for the bank info endpoint; both return DataBean lists, so a
     * listener cannot tell the two results apart by type.
     */
    public void getBankListInf(GetMechntTypeInfReq req, OnDataListener<List<GetSelectListRes.DataBean>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put(req);

        HttpUtils.sendAppIdAndasyncWithUriPost(AppUtils.getDeviceId(), LMAppConfig.HTML_BASE_URL, HttpUri.GET_BANK_INFO, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }


            @Override

            public void onResponse(HttpStatus httpStatus) {

                if (httpStatus.success) {
                    try {
                        //解析银行列表
                        List<GetSelectListRes.DataBean> list = new ArrayList<>();
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            GetSelectListRes.DataBean treeBean = (GetSelectListRes.DataBean)
                                    ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), GetSelectListRes.DataBean.class);
                            list.add(treeBean);
                        }
                        httpStatus.obj = list;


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
     * Clears the params, then uploads the file under the form key file with appId, imageNm taken
     * from type, and mchntCd; on success obj is replaced by its string form, with a dialog shown
     * during the upload.
     */
    public void uploadMicroPicture(String path, String mchntCd, String type, OnDataListener<GetUploadFileRes> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();
        HttpFile httpFile = new HttpFile();
        httpFile.setKey("file");
        httpFile.setFilePath(path);
        httpParams.picFile = httpFile;
        httpParams.put("appId", AppUtils.getDeviceId());
        httpParams.put("imageNm", type);
        httpParams.put("mchntCd", mchntCd);


        HttpUtils.sendAppIdAndasyncWithUriPost(AppUtils.getDeviceId(), LMAppConfig.HTML_BASE_URL, HttpUri.MICRO_UPLOAD_PIC, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override

            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        //解析
                        httpStatus.obj = (String) httpStatus.obj.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        httpStatus.success = false;
                    }
                } else {
                    XLog.d("upload FAIL");
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }

    /**
     * Builds the full URL itself, HTML_BASE_URL plus the endpoint path plus ?appId= and the device
     * id, and hands it to sendAppIdPostOnlyBaseUrl with the HttpUri. The image is referenced by
     * URL under the key imgeUrl, and a successful reply is parsed into IdCardOcrRes.
     */
    public void idCardOcr(String mchntCd, String imgUrl, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();
        httpParams.put("imgeUrl", imgUrl);
        httpParams.put("mchntCd", mchntCd);
        String url = LMAppConfig.HTML_BASE_URL + HttpUri.MICRO_IDCARD_OCR + "?appId=" + AppUtils.getDeviceId();

        HttpUtils.sendAppIdPostOnlyBaseUrl(AppUtils.getDeviceId(), url, HttpUri.MICRO_IDCARD_OCR, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override

            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        //解析
                        httpStatus.obj = (IdCardOcrRes) ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                                IdCardOcrRes.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        httpStatus.success = false;
                    }
                } else {
                    XLog.d("upload FAIL");
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }


    /**
     * Same URL building and imgeUrl field as idCardOcr; the reply is parsed into
     * BusinessLicenseOcrRes, and the dialog closes before the listener runs.
     */
    public void businessLicenseOcr(String mchntCd, String imgUrl, OnDataListener<BusinessLicenseOcrRes> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();
        httpParams.put("imgeUrl", imgUrl);
        httpParams.put("mchntCd", mchntCd);
        String url = LMAppConfig.HTML_BASE_URL + HttpUri.MICRO_BUSINESS_OCR + "?appId=" + AppUtils.getDeviceId();

        HttpUtils.sendAppIdPostOnlyBaseUrl(AppUtils.getDeviceId(), url, HttpUri.MICRO_BUSINESS_OCR, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override

            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        //解析
                        httpStatus.obj = (BusinessLicenseOcrRes) ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                                BusinessLicenseOcrRes.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        httpStatus.success = false;
                    }
                } else {
                    XLog.d("upload FAIL");
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }



    /**
     * Third OCR call with the same shape as idCardOcr; the result type is BankCardOcrRes.
     */
    public void bankCardOcr(String mchntCd, String imgUrl, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();
        httpParams.put("imgeUrl", imgUrl);
        httpParams.put("mchntCd", mchntCd);
        String url = LMAppConfig.HTML_BASE_URL + HttpUri.MICRO_BANKCARD_OCR + "?appId=" + AppUtils.getDeviceId();

        HttpUtils.sendAppIdPostOnlyBaseUrl(AppUtils.getDeviceId(), url, HttpUri.MICRO_BANKCARD_OCR, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override

            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        //解析
                        httpStatus.obj = (BankCardOcrRes) ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                                BankCardOcrRes.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        httpStatus.success = false;
                    }
                } else {
                    XLog.d("upload FAIL");
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }

    /**
     * Posts the ComponentBean to SHOU_BASE_URL joined with the endpoint path and, on success,
     * parses the reply back into a ComponentBean, so the listener gets the page as the server
     * returns it.
     */
    public void addPageAndComponent(ComponentBean bean, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();
        httpParams.put(bean);
        String url = LMAppConfig.SHOU_BASE_URL + HttpUri.ADD_PAGE_AND_COMPONENT;
        HttpUtils.sendAppIdPostOnlyBaseUrl(AppUtils.getDeviceId(), url, HttpUri.ADD_PAGE_AND_COMPONENT, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override

            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        //解析
                        httpStatus.obj = (ComponentBean) ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                                ComponentBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        httpStatus.success = false;
                    }
                } else {
                    XLog.d("upload FAIL");
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }


    /**
     * Sends the edited ComponentBean to the edit endpoint; unlike addPageAndComponent, the reply
     * is not parsed.
     */
    public void editPageAndComponent(ComponentBean bean, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();
        httpParams.put(bean);
        String url = LMAppConfig.SHOU_BASE_URL + HttpUri.EDIT_SINGLE_CFG;

        HttpUtils.sendAppIdPostOnlyBaseUrl(AppUtils.getDeviceId(), url, HttpUri.EDIT_SINGLE_CFG, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override

            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (!httpStatus.success) {
                    XLog.d("upload FAIL");
                }


                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }


    /**
     * Deletes by rowId and pageType with a dialog around the call; failure is only logged, and the
     * reply is passed through.
     */
    public void deletePageAndComponent(String rowId, String pageType, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();
        httpParams.put("rowId", rowId);
        httpParams.put("pageType", pageType);
        String url = LMAppConfig.SHOU_BASE_URL + HttpUri.DELETE_PAGE_CFG;
        HttpUtils.sendAppIdPostOnlyBaseUrl(AppUtils.getDeviceId(), url, HttpUri.DELETE_PAGE_CFG, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override

            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (!httpStatus.success) {
                    XLog.d("upload FAIL");
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }


    /**
     * Sends only the device id as appId; the reply is forwarded unparsed once the dialog has
     * closed.
     */
    public void appSsoLogin(OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();
        httpParams.put("appId", AppUtils.getDeviceId());
        String url = LMAppConfig.SHOU_BASE_URL + HttpUri.APP_SSO_LOGIN;
        HttpUtils.sendAppIdPostOnlyBaseUrl(AppUtils.getDeviceId(), url, HttpUri.APP_SSO_LOGIN, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override

            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (!httpStatus.success) {
                    XLog.d("upload FAIL");
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }


    /**
     * operatorCode goes out as operatorType for the given merchant code; the reply is not parsed.
     */
    public void openOrCloseBusi(String operatorCode, String mchntCd, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();
        httpParams.put("mchntCd", mchntCd);
        httpParams.put("operatorType", operatorCode);
        String url = LMAppConfig.SHOU_BASE_URL + HttpUri.OPEN_OR_CLOSE_BUSI;
        HttpUtils.sendAppIdPostOnlyBaseUrl(AppUtils.getDeviceId(), url, HttpUri.OPEN_OR_CLOSE_BUSI, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override

            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (!httpStatus.success) {
                    XLog.d("upload FAIL");
                }


                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }

    /**
     * Links terminals to a page. The serial list is put into the params as serialNoList, so how a
     * List is encoded depends on HttpParams.put. getCfgBindTermList returns the same kind of
     * serial-number list.
     */
    public void savePageTerm(String pageId, List<String> termDataList, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();
        httpParams.put("pageId", pageId);
        httpParams.put("serialNoList", termDataList);
        String url = LMAppConfig.SHOU_BASE_URL + HttpUri.SAVE_PAGE_TERM;
        HttpUtils.sendAppIdPostOnlyBaseUrl(AppUtils.getDeviceId(), url, HttpUri.SAVE_PAGE_TERM, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override

            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (!httpStatus.success) {
                    XLog.d("upload FAIL");
                }


                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }

    /**
     * Changes a page's expirationDate for the current merchant and passes the reply through
     * unparsed.
     */
    public void updatePageValiate(String pageId, String expirationDate, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();
        httpParams.put("pageId", pageId);
        httpParams.put("expirationDate", expirationDate);
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());
        String url = LMAppConfig.SHOU_BASE_URL + HttpUri.UPDATE_VALIATE;

        HttpUtils.sendAppIdPostOnlyBaseUrl(AppUtils.getDeviceId(), url, HttpUri.UPDATE_VALIATE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override

            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (!httpStatus.success) {
                    XLog.d("upload FAIL");
                }


                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }


    /**
     * Sends pageId with a new pageName and expirationDate for the current merchant; the reply is
     * unparsed.
     */
    public void copyPage(String pageId, String pageName, String expirationDate, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();
        httpParams.put("pageId", pageId);
        httpParams.put("pageName", pageName);
        httpParams.put("expirationDate", expirationDate);
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());
        String url = LMAppConfig.SHOU_BASE_URL + HttpUri.COPY_PAGE;
        HttpUtils.sendAppIdPostOnlyBaseUrl(AppUtils.getDeviceId(), url, HttpUri.COPY_PAGE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override

            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (!httpStatus.success) {
                    XLog.d("upload FAIL");
                }


                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }


    /**
     * On success, reduces the bound terminals to their serial numbers, so the listener receives a
     * List of String.
     */
    public void getCfgBindTermList(String pageId, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();
        httpParams.put("pageId", pageId);
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());
        String url = LMAppConfig.SHOU_BASE_URL + HttpUri.LIST_BING_CFG_PAGE;
        HttpUtils.sendAppIdPostOnlyBaseUrl(AppUtils.getDeviceId(), url, HttpUri.LIST_BING_CFG_PAGE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override

            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        // obj is cast directly to JSONArray rather than parsed from a string. A
                        // string or any other type throws ClassCastException and fails with 异常错误,
                        // while a null obj gives an empty list.
                        JSONArray datajson = (JSONArray) httpStatus.obj;
                        List<String> dataList = new ArrayList<>();
                        if (datajson != null && datajson.length() > 0) {
                            for (int i = 0; i < datajson.length(); i++) {
                                // optJSONObject returns null for a non-object element, and
                                // toString on that null throws, which fails the whole list rather
                                // than skipping the element.
                                BindTermModel bindTermModel = (BindTermModel) ObjectJsonMapper.parseJsonObject(datajson.optJSONObject(i).toString(), BindTermModel.class);
                                dataList.add(bindTermModel.serialNo);
                            }
                        }
                        //只保留终端序列号
                        httpStatus.obj = dataList;
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        httpStatus.success = false;
                    }
                } else {
                    XLog.d("upload FAIL");
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }


    /**
     * Reads one terminal's binding for pageId and serialNo and parses it into BindTermModel.
     */
    public void getCfgBindTerm(String pageId, String serialNo, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();
        httpParams.put("pageId", pageId);
        httpParams.put("serialNo", serialNo);
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());
        String url = LMAppConfig.SHOU_BASE_URL + HttpUri.FIND_BING_CFG_PAGE;
        HttpUtils.sendAppIdPostOnlyBaseUrl(AppUtils.getDeviceId(), url, HttpUri.FIND_BING_CFG_PAGE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override

            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        //解析
                        httpStatus.obj = (BindTermModel) ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                                BindTermModel.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        httpStatus.success = false;
                    }
                } else {
                    XLog.d("upload FAIL");
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }


    /**
     * Sets backgroundImage for one terminal on a page, without a dialog; the reply is forwarded
     * unparsed.
     */
    public void setTermBg(String pageId, String serialNo, String backgroundImage, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();
        httpParams.put("pageId", pageId);
        httpParams.put("serialNo", serialNo);
        httpParams.put("backgroundImage", backgroundImage);
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());
        String url = LMAppConfig.SHOU_BASE_URL + HttpUri.SET_TERM_BG;
        HttpUtils.sendAppIdPostOnlyBaseUrl(AppUtils.getDeviceId(), url, HttpUri.SET_TERM_BG, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();

            }


            @Override

            public void onResponse(HttpStatus httpStatus) {


                if (!httpStatus.success) {
                    XLog.d("upload FAIL");
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }


    /**
     * Loads a page by id and parses it into ComponentBean, the type addPageAndComponent and
     * editPageAndComponent send.
     */
    public void getSingleCfg(String id, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();
        httpParams.put("pageId", id);
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());
        String url = LMAppConfig.SHOU_BASE_URL + HttpUri.FIND_SINGLE_CFG;
        HttpUtils.sendAppIdPostOnlyBaseUrl(AppUtils.getDeviceId(), url, HttpUri.FIND_SINGLE_CFG, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override

            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        //解析
                        httpStatus.obj = (ComponentBean) ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), ComponentBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        httpStatus.success = false;
                    }
                } else {
                    XLog.d("upload FAIL");
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }

    public void handlePage(int type, String id, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();
        httpParams.put("pageId", id);
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());

        // PUBLISH_PAGE is the starting value, so a type outside 1 to 4, such as 0 or 5, also
        // publishes; 1 deletes, 2 closes and 3 opens the page.
        HttpUri httpUri = HttpUri.PUBLISH_PAGE;
        if (type == 1) {
            //删除页面
            httpUri = HttpUri.DELETE_PAGE;
        } else if (type == 2) {
            //关闭页面
            httpUri = HttpUri.CLOSE_PAGE;
        } else if (type == 3) {
            //打开页面
            httpUri = HttpUri.OPEN_PAGE;
        } else if (type == 4) {
            //发布页面
            httpUri = HttpUri.PUBLISH_PAGE;
        }


        // The URL is SHOU_BASE_URL joined with the string form of the chosen HttpUri, and the same
        // HttpUri is passed again beside it.
        String url = LMAppConfig.SHOU_BASE_URL + httpUri;
        HttpUtils.sendAppIdPostOnlyBaseUrl(AppUtils.getDeviceId(), url, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();

            }


            @Override

            public void onResponse(HttpStatus httpStatus) {


                if (!httpStatus.success) {
                    XLog.d("upload FAIL");
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }

    /**
     * Deletes the activity identified by huoldCd for the current merchant, with no dialog; the
     * reply is unparsed.
     */
    public void deleteMarketActivity(String huoldCd, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();
        httpParams.put("huoldCd", huoldCd);
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());


        HttpUri httpUri = HttpUri.DELETE_TEACHACTIVITY;
        String url = LMAppConfig.SHOU_BASE_URL + httpUri;
        HttpUtils.sendAppIdPostOnlyBaseUrl(AppUtils.getDeviceId(), url, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();

            }


            @Override

            public void onResponse(HttpStatus httpStatus) {


                if (!httpStatus.success) {
                    XLog.d("upload FAIL");
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }


    /**
     * Sends the new rowSt for activity huoldCd under the current merchant; the reply is unparsed.
     */
    public void setMarketActivityState(String rowSt, String huoldCd, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();
        httpParams.put("huoldCd", huoldCd);
        httpParams.put("rowSt", rowSt);
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());


        HttpUri httpUri = HttpUri.SET_TEACHACTIVITY;
        String url = LMAppConfig.SHOU_BASE_URL + httpUri;
        HttpUtils.sendAppIdPostOnlyBaseUrl(AppUtils.getDeviceId(), url, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();

            }


            @Override

            public void onResponse(HttpStatus httpStatus) {


                if (!httpStatus.success) {
                    XLog.d("upload FAIL");
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }


    /**
     * Posts empty params and parses a successful reply into GetHlCdRes.
     */
    public void getHuoldCd(OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();

        HttpUri httpUri = HttpUri.GET_HUOLDCD;
        String url = LMAppConfig.SHOU_BASE_URL + httpUri;
        HttpUtils.sendAppIdPostOnlyBaseUrl(AppUtils.getDeviceId(), url, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();

            }


            @Override

            public void onResponse(HttpStatus httpStatus) {

                if (httpStatus.success) {
                    try {
                        //解析
                        httpStatus.obj = (GetHlCdRes) ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                                GetHlCdRes.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        httpStatus.success = false;
                    }
                } else {
                    XLog.d("upload FAIL");
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }


    /**
     * Same as getHuoldCd against the course code endpoint; both parse into GetHlCdRes, so a
     * listener knows which code it got only from the method it called.
     */
    public void getCourseCd(OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();

        HttpUri httpUri = HttpUri.GET_COURSECD;
        String url = LMAppConfig.SHOU_BASE_URL + httpUri;
        HttpUtils.sendAppIdPostOnlyBaseUrl(AppUtils.getDeviceId(), url, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();

            }


            @Override

            public void onResponse(HttpStatus httpStatus) {

                if (httpStatus.success) {
                    try {
                        //解析
                        httpStatus.obj = (GetHlCdRes) ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                                GetHlCdRes.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        httpStatus.success = false;
                    }
                } else {
                    XLog.d("upload FAIL");
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }


    /**
     * Posts empty params and parses the reply array into MarketTerminalRes items in order; an obj
     * that is not an array fails the call.
     */
    public void getMarketTerminalList(OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();

        HttpUri httpUri = HttpUri.GET_MARKET_TERMINAL;
        String url = LMAppConfig.SHOU_BASE_URL + httpUri;
        HttpUtils.sendAppIdPostOnlyBaseUrl(AppUtils.getDeviceId(), url, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }


            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        List<MarketTerminalRes> list = new ArrayList<>();
                        //解析终端列表
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            MarketTerminalRes treeBean = (MarketTerminalRes)
                                    ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), MarketTerminalRes.class);
                            list.add(treeBean);
                        }
                        httpStatus.obj = list;
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        httpStatus.success = false;
                    }
                } else {
                    XLog.d("upload FAIL");
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }


    /**
     * Posts the SaveCourseBean as one object with a dialog; failure is logged as save FAIL, and
     * the reply is not parsed.
     */
    public void saveOrUpdateCourse(SaveCourseBean saveCourseBean, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();
        httpParams.put(saveCourseBean);

        HttpUri httpUri = HttpUri.SAVE_TEACH_COURSE;
        String url = LMAppConfig.SHOU_BASE_URL + httpUri;
        HttpUtils.sendAppIdPostOnlyBaseUrl(AppUtils.getDeviceId(), url, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override

            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();

                if (!httpStatus.success) {
                    XLog.d("save FAIL");
                }


                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }


    /**
     * Activity counterpart of saveOrUpdateCourse, posting a SubmitCourseBean to the activity
     * endpoint.
     */
    public void saveOrUpdateActivity(SubmitCourseBean submitCourseBean, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();
        httpParams.put(submitCourseBean);
        HttpUri httpUri = HttpUri.SAVE_TEACH_ACTIVITY;
        String url = LMAppConfig.SHOU_BASE_URL + httpUri;
        HttpUtils.sendAppIdPostOnlyBaseUrl(AppUtils.getDeviceId(), url, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override

            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();

                if (!httpStatus.success) {
                    XLog.d("save FAIL");
                }


                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }


    /**
     * Sends the argument as courseCd and parses a successful reply into SaveCourseBean, the type
     * saveOrUpdateCourse posts.
     */
    public void queryCourse(String activityTitle, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();
        httpParams.put("courseCd", activityTitle);

        HttpUri httpUri = HttpUri.QUERY_TEACH_COURSE;
        String url = LMAppConfig.SHOU_BASE_URL + httpUri;
        HttpUtils.sendAppIdPostOnlyBaseUrl(AppUtils.getDeviceId(), url, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override

            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();

                if (httpStatus.success) {
                    try {
                        httpStatus.obj =
                                (SaveCourseBean) ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), SaveCourseBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        httpStatus.success = false;
                    }
                } else {
                    XLog.d("query FAIL");
                }


                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }


    /**
     * Loads one activity by huoldCd into a SubmitCourseBean, the type saveOrUpdateActivity posts.
     */
    public void queryActivityDetail(String huoldCd, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();
        httpParams.put("huoldCd", huoldCd);

        HttpUri httpUri = HttpUri.QUERY_ACTIVITY_DETAIL;
        String url = LMAppConfig.SHOU_BASE_URL + httpUri;
        HttpUtils.sendAppIdPostOnlyBaseUrl(AppUtils.getDeviceId(), url, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override

            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();

                if (httpStatus.success) {
                    try {
                        httpStatus.obj =
                                (SubmitCourseBean) ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), SubmitCourseBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        httpStatus.success = false;
                    }
                } else {
                    XLog.d("query FAIL");
                }


                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }


    /**
     * Sends only busiTp, without a dialog, and logs a failure under the method's name; the reply
     * is unparsed.
     */
    public void addCourseByBusiTp(String busiTp, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();
        httpParams.put("busiTp", busiTp);

        HttpUri httpUri = HttpUri.ADD_COURSE_BY_BUSITP;
        String url = LMAppConfig.SHOU_BASE_URL + httpUri;
        HttpUtils.sendAppIdPostOnlyBaseUrl(AppUtils.getDeviceId(), url, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }


            @Override

            public void onResponse(HttpStatus httpStatus) {

                if (!httpStatus.success) {
                    XLog.d("addCourseByBusiTp FAIL");
                }


                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }


    /**
     * Parses the reply array into SubmitCourseBean items, so a template has the same shape as an
     * activity from queryActivityDetail.
     */
    public void queryTemplateList(OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();
        HttpUri httpUri = HttpUri.QUERY_LIST_TEMPLATE;
        String url = LMAppConfig.SHOU_BASE_URL + httpUri;
        HttpUtils.sendAppIdPostOnlyBaseUrl(AppUtils.getDeviceId(), url, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override

            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        List<SubmitCourseBean> list = new ArrayList<>();
                        //解析模板列表
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            SubmitCourseBean treeBean = (SubmitCourseBean)
                                    ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), SubmitCourseBean.class);
                            list.add(treeBean);
                        }
                        httpStatus.obj = list;
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        httpStatus.success = false;
                    }
                } else {
                    XLog.d("query FAIL");
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }


    /**
     * isGoods picks both the endpoint and the id field: false uploads to the activity image
     * endpoint with huoldCd, true to the course image endpoint with courseCd, and the other id
     * argument is not sent. A successful reply becomes GetUploadFileRes.
     */
    public void uploadHdImage(String path, String huoldCd, String courseCd, boolean isGoods, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();
        HttpUri httpUri;
        if (!isGoods) {
            httpParams.put("huoldCd", huoldCd);
            httpUri = HttpUri.UPLOAD_APP_HDIMAGE;
        } else {
            httpParams.put("courseCd", courseCd);
            httpUri = HttpUri.UPLOAD_APP_COURSEIMAGE;
        }
        HttpFile httpFile = new HttpFile();
        httpFile.setKey("file");
        httpFile.setFilePath(path);
        httpParams.picFile = httpFile;
        String url = LMAppConfig.SHOU_BASE_URL + httpUri;
        HttpUtils.sendAppIdPostOnlyBaseUrl(AppUtils.getDeviceId(), url, httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();

            }


            @Override

            public void onResponse(HttpStatus httpStatus) {

                if (httpStatus.success) {
                    try {
                        //解析
                        httpStatus.obj = (GetUploadFileRes) ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                                GetUploadFileRes.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        httpStatus.success = false;
                    }
                } else {
                    XLog.d("upload FAIL");
                }


                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }


    /**
     * Uploads the file under the form key file to MAIN_URL with no other fields.
     */
    public void uploadGoodsImage(String path, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();
        HttpFile httpFile = new HttpFile();
        httpFile.setKey("file");
        httpFile.setFilePath(path);
        httpParams.picFile = httpFile;
        HttpUtils.sendAppIdAndasyncWithUriPost(AppUtils.getDeviceId(), LMAppConfig.MAIN_URL, HttpUri.UPLOAD_PIC, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();

            }


            @Override

            public void onResponse(HttpStatus httpStatus) {

                if (httpStatus.success) {
                    try {
                        //返回信息即图片地址
                        httpStatus.obj = (String) httpStatus.msg;
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        httpStatus.success = false;
                    }
                } else {
                    XLog.d("upload FAIL");
                }


                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });
    }


    /**
     * 查询是否允许弹窗
     *
     * @param popType 业务标识
     * @param onDataListener
     */


    public void isExistPopView(String popType, String mchntCd, OnDataListener onDataListener) {
        // Sends popType as busiType with the merchant code read from LoginCtrl, and parses a
        // successful reply into PopJdRes.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();
        httpParams.put("busiType", popType);
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());


        HttpUri httpUri = HttpUri.POP_EXIST_ALL;
        // The full URL is MAIN_URL joined with the string form of httpUri, and the HttpUri is also
        // passed separately.
        HttpUtils.sendAppIdPostOnlyBaseUrl(AppUtils.getDeviceId(), LMAppConfig.MAIN_URL + httpUri,
                httpUri, httpParams, new HttpCallback() {
                    @Override
                    public void onHttpStart() {
                        super.onHttpStart();
                    }


                    @Override

                    public void onResponse(HttpStatus httpStatus) {

                        if (httpStatus.success) {
                            try {
                                //解析
                                httpStatus.obj = (PopJdRes) ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                                        PopJdRes.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                                httpStatus.msg = "异常错误";
                                httpStatus.success = false;
                            }
                        } else {
                            XLog.d("isExistJdPopView FAIL");
                        }


                        if (onDataListener != null) {
                            onDataListener.callBack(httpStatus);
                        }
                    }


                });
    }

    /**
     * Sends only the given appId to the cloud user-info endpoint and forwards the reply unparsed,
     * logging failure.
     */
    public void getMainUserInf(String appId, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();
        httpParams.put("appId", appId);

        HttpUri httpUri = HttpUri.MAIN_GET_USERINF;
        HttpUtils.sendAppIdPostOnlyBaseUrl(AppUtils.getDeviceId(), LMAppConfig.MAIN_URL_CLOUD + httpUri,
                httpUri, httpParams, new HttpCallback() {
                    @Override
                    public void onHttpStart() {
                        super.onHttpStart();
                    }


                    @Override

                    public void onResponse(HttpStatus httpStatus) {

                        if (!httpStatus.success) {
                            XLog.d("getMainUserInf FAIL");
                        }


                        if (onDataListener != null) {
                            onDataListener.callBack(httpStatus);
                        }
                    }


                });
    }

    /**
     * 今日概况查询
     */
    public void getTodaySummary(OnDataListener onDataListener) {
        // Posts the identity fields to MAIN_URL_CLOUD joined with the endpoint path and parses a
        // successful reply into SummaryRes.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();
        httpParams.put("appId", AppUtils.getDeviceId());
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());

        HttpUri httpUri = HttpUri.GET_TODAY_SUMMARY;
        HttpUtils.sendAppIdPostOnlyBaseUrl(AppUtils.getDeviceId(), LMAppConfig.MAIN_URL_CLOUD + httpUri,
                httpUri, httpParams, new HttpCallback() {
                    @Override
                    public void onHttpStart() {
                        super.onHttpStart();
                    }


                    @Override

                    public void onResponse(HttpStatus httpStatus) {

                        if (httpStatus.success) {
                            try {
                                //解析
                                httpStatus.obj = (SummaryRes) ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                                        SummaryRes.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                                httpStatus.msg = "异常错误";
                                httpStatus.success = false;
                            }
                        } else {
                            XLog.d("getTodaySummary FAIL");
                        }


                        if (onDataListener != null) {
                            onDataListener.callBack(httpStatus);
                        }
                    }


                });
    }

    /**
     * 经营信息查询
     */
    public void getBusinessInfo(OnDataListener onDataListener) {
        // Same shape as getTodaySummary but on MAIN_URL, parsing into BusinessRes; a failure is
        // logged with the getTodaySummary text.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();
        httpParams.put("appId", AppUtils.getDeviceId());
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());

        HttpUri httpUri = HttpUri.GET_BUSINESS_INF;
        HttpUtils.sendAppIdPostOnlyBaseUrl(AppUtils.getDeviceId(), LMAppConfig.MAIN_URL + httpUri,
                httpUri, httpParams, new HttpCallback() {
                    @Override
                    public void onHttpStart() {
                        super.onHttpStart();
                    }


                    @Override

                    public void onResponse(HttpStatus httpStatus) {

                        if (httpStatus.success) {
                            try {
                                //解析
                                httpStatus.obj = (BusinessRes) ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                                        BusinessRes.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                                httpStatus.msg = "异常错误";
                                httpStatus.success = false;
                            }
                        } else {
                            XLog.d("getTodaySummary FAIL");
                        }


                        if (onDataListener != null) {
                            onDataListener.callBack(httpStatus);
                        }
                    }


                });
    }


    /**
     * 个人中心信息查询
     */
    public void getMyCenterInfo(OnDataListener onDataListener) {
        // Same identity-field request on MAIN_URL, parsing a successful reply into MyCenterRes.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();
        httpParams.put("appId", AppUtils.getDeviceId());
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());

        HttpUri httpUri = HttpUri.GET_MYCENTER_INF;
        HttpUtils.sendAppIdPostOnlyBaseUrl(AppUtils.getDeviceId(), LMAppConfig.MAIN_URL + httpUri,
                httpUri, httpParams, new HttpCallback() {
                    @Override
                    public void onHttpStart() {
                        super.onHttpStart();
                    }


                    @Override

                    public void onResponse(HttpStatus httpStatus) {

                        if (httpStatus.success) {
                            try {
                                //解析
                                httpStatus.obj = (MyCenterRes) ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                                        MyCenterRes.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                                httpStatus.msg = "异常错误";
                                httpStatus.success = false;
                            }
                        } else {
                            XLog.d("getTodaySummary FAIL");
                        }


                        if (onDataListener != null) {
                            onDataListener.callBack(httpStatus);
                        }
                    }


                });
    }

    /**
     * 个人中心菜单查询
     */
    public void getMyCenterMenu(Context context, OnDataListener onDataListener) {
        // Adds a fixed version of 2.0, parses the reply array into TreeBean items and stores them
        // with saveUserMyNewTree; unlike getUserTree, it posts no event.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();
        httpParams.put("appId", AppUtils.getDeviceId());
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());
        httpParams.put("version", "2.0");

        HttpUri httpUri = HttpUri.GET_MYCENTER_MENU;
        HttpUtils.sendAppIdPostOnlyBaseUrl(AppUtils.getDeviceId(), LMAppConfig.MAIN_URL_CLOUD + httpUri,
                httpUri, httpParams, new HttpCallback() {
                    @Override
                    public void onHttpStart() {
                        super.onHttpStart();
                    }


                    @Override

                    public void onResponse(HttpStatus httpStatus) {

                        if (httpStatus.success) {
                            try {
                                List<TreeBean> list = new ArrayList<>();
                                //解析
                                JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    TreeBean treeBean = (TreeBean)
                                            ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), TreeBean.class);
                                    list.add(treeBean);
                                }

                                // Saved before obj is replaced. If saving throws, the catch marks
                                // the call failed even though the list was parsed.
                                PreferencesUtils.saveUserMyNewTree(context, list);

                                httpStatus.obj = list;
                            } catch (Exception e) {
                                e.printStackTrace();
                                httpStatus.msg = "异常错误";
                                httpStatus.success = false;
                            }
                        } else {
                            XLog.d("getTodaySummary FAIL");
                        }


                        if (onDataListener != null) {
                            onDataListener.callBack(httpStatus);
                        }
                    }


                });
    }


    /**
     * Parses the reply array into MainDataModel.RecentFiveTxnDetailBean items, the
     * recent-transaction type of the home model, keeping the server's order.
     */
    public void getFiveTxnData(OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();
        httpParams.put("appId", AppUtils.getDeviceId());
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());

        HttpUri httpUri = HttpUri.GET_FIVE_TXN;
        HttpUtils.sendAppIdPostOnlyBaseUrl(AppUtils.getDeviceId(), LMAppConfig.MAIN_URL_CLOUD + httpUri,
                httpUri, httpParams, new HttpCallback() {
                    @Override
                    public void onHttpStart() {
                        super.onHttpStart();
                    }


                    @Override

                    public void onResponse(HttpStatus httpStatus) {

                        if (httpStatus.success) {
                            try {
                                List<MainDataModel.RecentFiveTxnDetailBean> list = new ArrayList<>();
                                //解析
                                JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    MainDataModel.RecentFiveTxnDetailBean treeBean = (MainDataModel.RecentFiveTxnDetailBean)
                                            ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), MainDataModel.RecentFiveTxnDetailBean.class);
                                    list.add(treeBean);
                                }

                                httpStatus.obj = list;
                            } catch (Exception e) {
                                e.printStackTrace();
                                httpStatus.msg = "异常错误";
                                httpStatus.success = false;
                            }
                        } else {
                            XLog.d("getTodaySummary FAIL");
                        }


                        if (onDataListener != null) {
                            onDataListener.callBack(httpStatus);
                        }
                    }


                });
    }

    /**
     * Uses MAIN_URL rather than the cloud URL and parses into MainDataModel.TwoWeeksTxnTrendsBean
     * items.
     */
    public void getTwoWeeksTxnData(OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();
        httpParams.put("appId", AppUtils.getDeviceId());
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());

        HttpUri httpUri = HttpUri.GET_TWO_TXN_LIST;
        HttpUtils.sendAppIdPostOnlyBaseUrl(AppUtils.getDeviceId(), LMAppConfig.MAIN_URL + httpUri,
                httpUri, httpParams, new HttpCallback() {
                    @Override
                    public void onHttpStart() {
                        super.onHttpStart();
                    }


                    @Override

                    public void onResponse(HttpStatus httpStatus) {

                        if (httpStatus.success) {
                            try {
                                List<MainDataModel.TwoWeeksTxnTrendsBean> list = new ArrayList<>();
                                //解析
                                JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    MainDataModel.TwoWeeksTxnTrendsBean treeBean = (MainDataModel.TwoWeeksTxnTrendsBean)
                                            ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), MainDataModel.TwoWeeksTxnTrendsBean.class);
                                    list.add(treeBean);
                                }

                                httpStatus.obj = list;
                            } catch (Exception e) {
                                e.printStackTrace();
                                httpStatus.msg = "异常错误";
                                httpStatus.success = false;
                            }
                        } else {
                            XLog.d("getTodaySummary FAIL");
                        }


                        if (onDataListener != null) {
                            onDataListener.callBack(httpStatus);
                        }
                    }


                });
    }

    /**
     * 设置是否不再提示该弹窗
     *
     * @param popType  弹窗标识
     * @param busiType 业务标识
     * @param onDataListener
     */

    public void setPopType(String popType, String busiType, OnDataListener onDataListener) {
        // Sends popType with busiType and the current merchant code; a successful reply is parsed
        // into PopJdRes, the type isExistPopView returns.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();
        httpParams.put("busiType", busiType);
        httpParams.put("popType", popType);
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());

        HttpUri httpUri = HttpUri.POP_UP_WHITE_STATE;
        HttpUtils.sendAppIdPostOnlyBaseUrl(AppUtils.getDeviceId(), LMAppConfig.MAIN_URL + httpUri,
                httpUri, httpParams, new HttpCallback() {
                    @Override
                    public void onHttpStart() {
                        super.onHttpStart();
                    }


                    @Override

                    public void onResponse(HttpStatus httpStatus) {

                        if (httpStatus.success) {
                            try {
                                //解析
                                httpStatus.obj = (PopJdRes) ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                                        PopJdRes.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                                httpStatus.msg = "异常错误";
                                httpStatus.success = false;
                            }
                        } else {
                            XLog.d(" FAIL");
                        }


                        if (onDataListener != null) {
                            onDataListener.callBack(httpStatus);
                        }
                    }


                });
    }

    /**
     * 获取页面列表
     *
     * @param pageNumber
     * @param number
     * @param pageName
     * @param onDataListener
     */
    public void getPageMchntCfgPage(int pageNumber, int number, String pageName, OnDataListener onDataListener) {
        // Sends page, limit, merchant code and pageNameLike by GET to SHOU_BASE_URL, with a
        // dialog; a successful reply is read as SkdBean, and obj becomes its dataList.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();
        httpParams.put("page", pageNumber);
        httpParams.put("limit", number);
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());
        httpParams.put("pageNameLike", pageName);


        HttpUtils.asyncWithUriGet(LMAppConfig.SHOU_BASE_URL, AppUtils.getDeviceId(), HttpUri.PAGE_MCHNT_CFG_PAGE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override

            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {

                        //解析
                        SkdBean skdList = (SkdBean)
                                ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), SkdBean.class);
                        if (skdList != null) {
                            httpStatus.obj = skdList.dataList;
                            //是否有下一页的判断
                            if ((skdList.page * skdList.limit) < skdList.total) {
                                httpStatus.hasNext = true;
                            } else {
                                httpStatus.hasNext = false;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        httpStatus.success = false;
                    }
                } else {
                    XLog.d("upload FAIL");
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });


    }


    /**
     * 获取活动列表
     *
     * @param pageNumber
     * @param number
     * @param pageName
     * @param onDataListener
     */
    public void getPageTeachPage(int pageNumber, int number, String pageName, OnDataListener onDataListener) {
        // Same paging rule and SkdBean parsing as getPageMchntCfgPage, filtering activities by
        // activityTitleLike.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();
        httpParams.put("page", pageNumber);
        httpParams.put("limit", number);
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());
        httpParams.put("activityTitleLike", pageName);


        HttpUtils.asyncWithUriGet(LMAppConfig.SHOU_BASE_URL, AppUtils.getDeviceId(), HttpUri.PAGE_TEACHACTIVITY, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override

            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {

                        //解析
                        SkdBean skdList = (SkdBean)
                                ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), SkdBean.class);
                        if (skdList != null) {
                            httpStatus.obj = skdList.dataList;
                            //是否有下一页的判断
                            if (skdList.page * skdList.limit < skdList.total) {
                                httpStatus.hasNext = true;
                            } else {
                                httpStatus.hasNext = false;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        httpStatus.success = false;
                    }
                } else {
                    XLog.d("upload FAIL");
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });


    }


    /**
     * 获取课程列表
     *
     * @param pageNumber
     * @param number
     * @param pageName
     * @param onDataListener
     */
    public void getPageGoodsPage(int pageNumber, int number, String pageName, String state, String byState, String modelId, OnDataListener onDataListener) {
        // Course list with the same paging rule, read as GoodsBean. courseTp, busiTp and courseCd
        // are sent only when state, byState and modelId are non-empty, so null or an empty string
        // removes that filter.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();
        httpParams.put("page", pageNumber);
        httpParams.put("limit", number);
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());
        httpParams.put("courseNameLike", pageName);


        if (!TextUtils.isEmpty(state)) httpParams.put("courseTp", state);


        if (!TextUtils.isEmpty(byState)) httpParams.put("busiTp", byState);

        if (!TextUtils.isEmpty(modelId)) httpParams.put("courseCd", modelId);


        HttpUtils.asyncWithUriGet(LMAppConfig.SHOU_BASE_URL, AppUtils.getDeviceId(), HttpUri.GET_TEACH_COURSE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override

            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {

                        //解析
                        GoodsBean skdList = (GoodsBean)
                                ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), GoodsBean.class);
                        if (skdList != null) {
                            httpStatus.obj = skdList.dataList;
                            //是否有下一页的判断
                            if (skdList.page * skdList.limit < skdList.total) {
                                httpStatus.hasNext = true;
                            } else {
                                httpStatus.hasNext = false;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        httpStatus.success = false;
                    }
                } else {
                    XLog.d("upload FAIL");
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });


    }


    /**
     * 绑定终端列表
     *
     * @param pageId
     * @param serialNo
     * @param onDataListener
     */
    public void getTermCfgList(String pageId, String serialNo, OnDataListener onDataListener) {
        // Lists a page's terminals matching serialNoLike for the current merchant and parses a
        // successful reply into TermPageModel, with a dialog while the request runs.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.clear();
        httpParams.put("pageId", pageId);
        httpParams.put("serialNoLike", serialNo);
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());


        HttpUtils.asyncWithUriGet(LMAppConfig.SHOU_BASE_URL, AppUtils.getDeviceId(), HttpUri.LIST_CFG_TERM, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override

            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        //解析
                        httpStatus.obj = (TermPageModel) ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                                TermPageModel.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        httpStatus.success = false;
                    }
                } else {
                    XLog.d("upload FAIL");
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }


        });


    }


}
