/*
 * Opens the app's screens, mostly web view activities, through static entry points that callers
 * invoke with a Context. Most entries check the network first. They then build a page URL from a
 * server-supplied address cached in SharedPreferencesUtil under a per-feature key, or from a
 * ConnectionType or LMAppConfig base. To that they append the push device id as appId, the stored
 * token, and the current user's loginId or merchant code. The result reaches the target activity
 * through the "web_title", "web_url" and optional "web_hide_title" extras. toBrowseUrl and
 * jumpNextPage instead wait on DataManager callbacks and open the page when the server reply
 * arrives. No state is kept here; the user model is read from LoginCtrl at call time.
 */
package com.melvirex.aliyun.talvatia.mobilepush.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.amap.api.location.AMapLocation;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.LMAppConfig;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.talvatia.pay.busiorder.util.SharedPreferencesUtil;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.LoginCtrl;
import com.melvirex.aliyun.talvatia.mobilepush.MainApplication;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.activity.AboutUsActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.AccountManagerActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.AlipayGbActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.AppUseActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.CheckAccountsActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.JFTDetailActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.MarketingActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.ScanAmtActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.VersionActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.VoiceSetActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.WalletPayActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.webview.CreditWebviewActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.webview.JsBridgeWebviewActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.webview.KSWebviewActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.webview.WebviewActivity;
import com.melvirex.aliyun.talvatia.mobilepush.bean.TreeBean;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.WalletTipsDialog;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.manager.UMengEventManager;
import com.melvirex.aliyun.talvatia.mobilepush.manager.WxMiniManager;
import com.melvirex.aliyun.talvatia.mobilepush.model.MainDataModel;
import com.melvirex.aliyun.talvatia.mobilepush.model.WalletModel;
import com.melvirex.aliyun.talvatia.mobilepush.network.ConnectionType;

public class WebUtils {
    private static final String TAG = "WebUtils";

    /**
     * 不清分交易查询
     */
    public static void toAppFailTxnQuery(Context context) {
        // Offline check shared by most entries: when the network is down the user sees a toast and
        // the method returns before reading any identifiers or starting an activity.
        if (!AppUtils.checkNetworkStatus(context)) {
            AppInfoUtils.toast("当前无网络，请检查网络");
            return;
        }
        // The cloud push device id is what pages receive as appId; it is read fresh on every call
        // together with the stored token and loginId, never cached in this class.
        String cloudNotifyKey = PushServiceFactory.getCloudPushService().getDeviceId();
        String downToken = PreferencesUtils.getToken(MainApplication.getInstance());

        Intent intent = new Intent(context, KSWebviewActivity.class);
        intent.putExtra("web_title", "不清分交易查询");
        // A server-supplied address cached under "notCleanTxn" wins over the built-in constant;
        // the empty default makes the isEmpty test below select the constant.
        String mrl = SharedPreferencesUtil.get("notCleanTxn", "");
        XLog.i("toAppFailTxnQuery-mrl:" + mrl);
        String loginId = LoginCtrl.getInstance().getUserModel().getLoginId();

        if (!TextUtils.isEmpty(mrl)) {
            // The query is opened with "?" whatever the cached address holds, e.g. "base" becomes
            // "base?appId=D&token=T&loginId=L".
            String url = mrl + "?appId=" + cloudNotifyKey + "&token=" + downToken + "&loginId=" + loginId;
            intent.putExtra("web_url", url);
        } else {
            // The device id is appended straight onto the constant with no separator, while the
            // token and loginId bring their own "&", so the constant itself ends where the id
            // value begins.
            intent.putExtra("web_url", ConnectionType.URL_APP_FAIL_TXN_QUERY + cloudNotifyKey + "&token=" + downToken + "&loginId=" + loginId);
        }
        // Started from the given context with no extra flags; only toTradeStatic and toMoneyQuery
        // here can add FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(intent);
    }

    /**
     * 彩票查询
     *
     * @param context
     */
    public static void toFuCai(Context context) {
        if (!AppUtils.checkNetworkStatus(context)) {
            AppInfoUtils.toast("当前无网络，请检查网络");
            return;
        }
        String cloudNotifyKey = PushServiceFactory.getCloudPushService().getDeviceId();
        String downToken = PreferencesUtils.getToken(MainApplication.getInstance());
        String loginId = LoginCtrl.getInstance().getUserModel().getLoginId();
        // Same KSWebviewActivity as the failed-transaction query, but with no cached override: the
        // URL is always built from URL_FUCAI_QUERY.
        Intent intent = new Intent(context, KSWebviewActivity.class);
        intent.putExtra("web_title", "彩票查询");
        intent.putExtra("web_url", ConnectionType.URL_FUCAI_QUERY + cloudNotifyKey + "&token=" + downToken + "&loginId=" + loginId);
        context.startActivity(intent);
    }

    /**
     * 跳转到百度
     *
     * @param context
     */
    public static void toBaiDu(Context context) {
        if (!AppUtils.checkNetworkStatus(context)) {
            AppInfoUtils.toast("当前无网络，请检查网络");
            return;
        }
        String cloudNotifyKey = PushServiceFactory.getCloudPushService().getDeviceId();
        String downToken = PreferencesUtils.getToken(MainApplication.getInstance());
        String loginId = LoginCtrl.getInstance().getUserModel().getLoginId();
        // Opened in JsBridgeWebviewActivity; the URL carries the device id and loginId but not the
        // token.
        Intent intent = new Intent(context, JsBridgeWebviewActivity.class);
        intent.putExtra("web_title", "度小满");
        intent.putExtra("web_url", ConnectionType.URL_CREDIT_BAIDU + cloudNotifyKey + "&loginId=" + loginId);
        context.startActivity(intent);
    }

    /**
     * 跳转到百度
     *
     * @param context
     */
    public static void toBaiDuByScan(Context context,String url) {
        if (!AppUtils.checkNetworkStatus(context)) {
            AppInfoUtils.toast("当前无网络，请检查网络");
            return;
        }
        // The scanned URL is opened exactly as given; no device id, token or loginId is added.
        Intent intent = new Intent(context, JsBridgeWebviewActivity.class);
        intent.putExtra("web_title", "度小满");
        intent.putExtra("web_url", url);
        context.startActivity(intent);
    }

    /*
        跳转到自助服务
     */
    public static void toSelfService(Context context) {
        if (!AppUtils.checkNetworkStatus(context)) {
            AppInfoUtils.toast("当前无网络，请检查网络");
            return;
        }
        String cloudNotifyKey = PushServiceFactory.getCloudPushService().getDeviceId();
        String downToken = PreferencesUtils.getToken(MainApplication.getInstance());

        String loginId = LoginCtrl.getInstance().getUserModel().getLoginId();
        // Also the fallback page for toInstallAcc and toInstallAccNew when isOpenD0 is false, so
        // on that path the network is checked a second time here.
        Intent intent = new Intent(context, KSWebviewActivity.class);
        intent.putExtra("web_title", "自助服务");
        intent.putExtra("web_url", ConnectionType.URL_SELF_SERVICE + cloudNotifyKey + "&token=" + downToken + "&loginId=" + loginId);
        context.startActivity(intent);
    }

    /**
     * 打开自定义url webView 界面
     *
     * @param context
     * @param title
     * @param browserURL
     */
    public static void toCustomUrl(Context context, String title, String browserURL) {
        if (!AppUtils.checkNetworkStatus(context)) {
            AppInfoUtils.toast("当前无网络，请检查网络");
            return;
        }
        // Title and URL pass through untouched and no identifiers are appended, so the caller must
        // build any query the page needs.
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("web_title", title);
        intent.putExtra("web_url", browserURL);
        context.startActivity(intent);
    }

    /**
     * 打开自定义url webView 界面并隐藏titleView
     *
     * @param context
     * @param title
     * @param browserURL
     */
    public static void toCustomUrlHideTitleView(Context context, String title, String browserURL) {
        if (!AppUtils.checkNetworkStatus(context)) {
            AppInfoUtils.toast("当前无网络，请检查网络");
            return;
        }
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("web_title", title);
        intent.putExtra("web_url", browserURL);
        // Same as toCustomUrl plus web_hide_title set to true; jumpNextPage uses this for the
        // wallet pages.
        intent.putExtra("web_hide_title", true);
        context.startActivity(intent);
    }

    /**
     * 交易查询
     *
     * @param context 上下文
     */
    public static void toTradeQuery(Context context) {
        if (!AppUtils.checkNetworkStatus(context)) { //网络检测
            AppInfoUtils.toast("当前无网络，请检查网络");
            return;
        }
        String cloudNotifyKey = PushServiceFactory.getCloudPushService().getDeviceId();
        String downToken = PreferencesUtils.getToken(MainApplication.getInstance());

        String loginId = LoginCtrl.getInstance().getUserModel().getLoginId();
        Intent intent = new Intent(context, KSWebviewActivity.class);
        // The title comes from the string resource R.string.query_trans rather than a literal.
        intent.putExtra("web_title", context.getString(R.string.query_trans));
        // The default URL is built up front even when a cached override replaces it below.
        String defUrl = ConnectionType.URL_QUERY_TRANS_DOC + cloudNotifyKey + "&token=" + downToken + "&loginId=" + loginId;
        // A non-empty "txnQueryNewUrl" preference replaces the constant.
        String txnQueryNewUrl = SharedPreferencesUtil.get("txnQueryNewUrl", "");
        if (TextUtils.isEmpty(txnQueryNewUrl)) {
            intent.putExtra("web_url", defUrl);
            // Only the base address is logged, so the token in the full URL does not reach the log
            // on this path.
            XLog.i("跳转交易查询链接：" + ConnectionType.URL_QUERY_TRANS_DOC);
        } else {
            String symbol = "";
            // The separator follows the cached address: "base?x=1" gets "&appId=..." and "base"
            // gets "?appId=...", so an existing query is extended instead of broken.
            if (txnQueryNewUrl != null && txnQueryNewUrl.contains("?")) {
                symbol = "&";
            } else {
                symbol = "?";
            }
            String url = txnQueryNewUrl + symbol + "appId=" + cloudNotifyKey + "&token=" + downToken + "&loginId=" + loginId;
            intent.putExtra("web_url", url);
            XLog.i("跳转交易查询链接：" + txnQueryNewUrl);
        }
        context.startActivity(intent);
    }

    /**
     * 微信授权
     *
     * @param context
     */
    public static void toWxAuth(Context context) {
        if (!AppUtils.checkNetworkStatus(context)) {
            AppInfoUtils.toast("当前无网络，请检查网络");
            return;
        }
        String cloudNotifyKey = PushServiceFactory.getCloudPushService().getDeviceId();
        String downToken = PreferencesUtils.getToken(MainApplication.getInstance());

        String loginId = LoginCtrl.getInstance().getUserModel().getLoginId();
        Intent intent = new Intent(context, KSWebviewActivity.class);
        intent.putExtra("web_title", "实名认证");
        // Neither branch sends the token; the default gives only merchant code and loginId, while
        // a cached "wxAuthUrl" also adds method=getQrcodeInfo and appId.
        String wxAuthUrl = SharedPreferencesUtil.get("wxAuthUrl", "");
        if (TextUtils.isEmpty(wxAuthUrl)) {
            String webUrl = ConnectionType.URL_WX_AUTH + LoginCtrl.getInstance().getUserModel().getMchntCd() + "&loginId=" + loginId;
            intent.putExtra("web_url", webUrl);
        } else {
            // Example: cached "base?a=1" yields
            // "base?a=1&method=getQrcodeInfo&mchntCd=M&loginId=L&appId=D"; without "?" the same
            // tail starts with "?method=" instead.
            if (wxAuthUrl.contains("?")) {
                String webUrl = wxAuthUrl + "&method=getQrcodeInfo&mchntCd=" + LoginCtrl.getInstance().getUserModel().getMchntCd() + "&loginId=" + loginId + "&appId=" + cloudNotifyKey;
                intent.putExtra("web_url", webUrl);
            } else {
                String webUrl = wxAuthUrl + "?method=getQrcodeInfo&mchntCd=" + LoginCtrl.getInstance().getUserModel().getMchntCd() + "&loginId=" + loginId + "&appId=" + cloudNotifyKey;
                intent.putExtra("web_url", webUrl);
            }
        }
        context.startActivity(intent);
    }

    /**
     * 经营分析
     *
     * @param context
     */
    public static void toTradeStatic(Context context, boolean isNewTask) {
        // Convenience overload that fixes pushType to "03"; the three-argument form passes other
        // values through unchanged.
        toTradeStatic(context, isNewTask, "03");
    }

    /**
     * 经营分析
     *
     * @param context
     */
    public static void toTradeStatic(Context context, boolean isNewTask, String pushType) {
        if (!AppUtils.checkNetworkStatus(context)) {
            AppInfoUtils.toast("当前无网络，请检查网络");
            return;
        }
        String cloudNotifyKey = PushServiceFactory.getCloudPushService().getDeviceId();
        String downToken = PreferencesUtils.getToken(MainApplication.getInstance());

        String loginId = LoginCtrl.getInstance().getUserModel().getLoginId();
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("web_title", "经营分析");
        // Besides the usual identifiers this page gets the merchant code and pushType, and both
        // branches place them in the query.
        String defUrl = ConnectionType.URL_TRADE_STATIC + cloudNotifyKey + "&token=" + downToken + "&mchntCd=" + LoginCtrl.getInstance().getUserModel().getMchntCd() + "&pushType=" + pushType + "&loginId=" + loginId;
        String managAnalUrl = SharedPreferencesUtil.get("manageAnalysisUrl", "");
        if (TextUtils.isEmpty(managAnalUrl)) {
            intent.putExtra("web_url", defUrl);
            XLog.i("跳转调整经营分析URL:" + ConnectionType.URL_TRADE_STATIC);
        } else {
            // The override always opens the query with "?", unlike toTradeQuery, which checks for
            // an existing one.
            String url = managAnalUrl + "?appId=" + cloudNotifyKey + "&mchntCd=" + LoginCtrl.getInstance().getUserModel().getMchntCd() + "&pushType=" + pushType + "&token=" + downToken + "&loginId=" + loginId;
            intent.putExtra("web_url", url);
            XLog.i("跳转调整经营分析URL:" + managAnalUrl);
        }
        // setFlags replaces any flags on the intent with FLAG_ACTIVITY_NEW_TASK, which Android
        // requires when the starting context is not an activity.
        if (isNewTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 商户保障
     *
     * @param context
     */
    public static void toMechntPolicy(Context context) {
        if (!AppUtils.checkNetworkStatus(context)) {
            AppInfoUtils.toast("当前无网络，请检查网络");
            return;
        }
        String cloudNotifyKey = PushServiceFactory.getCloudPushService().getDeviceId();
        String downToken = PreferencesUtils.getToken(MainApplication.getInstance());

        String loginId = LoginCtrl.getInstance().getUserModel().getLoginId();
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("web_title", "商户保障");
        // This page has no built-in constant: without a cached "mchntPolicyUrl" the user is told
        // the address is wrong and nothing opens.
        String mchntPolicyUrl = SharedPreferencesUtil.get("mchntPolicyUrl", "");
        if (TextUtils.isEmpty(mchntPolicyUrl)) {
            AppInfoUtils.toast("跳转地址有误");
            return;
        } else {
            String url = mchntPolicyUrl + "?appId=" + cloudNotifyKey + "&token=" + downToken + "&loginId=" + loginId;
            intent.putExtra("web_url", url);
            XLog.i("跳转商户保障URL:" + mchntPolicyUrl);
        }
        context.startActivity(intent);
    }

    /**
     * 跳转到资金到账查询
     *
     * @param context 上下文
     */
    public static void toMoneyQuery(Context context, boolean isNewTask) {
        // Logged before the network check, so the flag is recorded even when the method returns
        // early.
        XLog.i("toMoneyQuery-isNewTask:" + isNewTask);
        if (!AppUtils.checkNetworkStatus(context)) {
            AppInfoUtils.toast("当前无网络，请检查网络");
            return;
        }
        String cloudNotifyKey = PushServiceFactory.getCloudPushService().getDeviceId();
        String downToken = PreferencesUtils.getToken(MainApplication.getInstance());

        String loginId = LoginCtrl.getInstance().getUserModel().getLoginId();
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("web_title", "资金到账查询");
        // A cached "fundTxn" overrides URL_ACCOUNT_ST; an override is opened with "?" regardless
        // of its content.
        String mrl = SharedPreferencesUtil.get("fundTxn", "");
        XLog.i("toMoneyQuery-mrl:" + mrl);
        if (!TextUtils.isEmpty(mrl)) {
            String url = mrl + "?appId=" + cloudNotifyKey + "&token=" + downToken + "&loginId=" + loginId;
            intent.putExtra("web_url", url);
        } else {
            intent.putExtra("web_url", ConnectionType.URL_ACCOUNT_ST + cloudNotifyKey + "&token=" + downToken + "&loginId=" + loginId);
        }
        if (isNewTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 跳转到手续费查询
     *
     * @param context 上下文
     */
    public static void toFeeQuery(Context context) {
        if (!AppUtils.checkNetworkStatus(context)) {
            AppInfoUtils.toast("当前无网络，请检查网络");
            return;
        }
        String cloudNotifyKey = PushServiceFactory.getCloudPushService().getDeviceId();
        String downToken = PreferencesUtils.getToken(MainApplication.getInstance());

        String loginId = LoginCtrl.getInstance().getUserModel().getLoginId();
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("web_title", "手续费查询");

        // A cached "feeTxn" overrides URL_FEE, using the same "?"-prefixed tail as the other
        // override branches.
        String mrl = SharedPreferencesUtil.get("feeTxn", "");
        XLog.i("toFeeQuery-mrl:" + mrl);
        if (!TextUtils.isEmpty(mrl)) {
            String url = mrl + "?appId=" + cloudNotifyKey + "&token=" + downToken + "&loginId=" + loginId;
            intent.putExtra("web_url", url);
        } else {
            intent.putExtra("web_url", ConnectionType.URL_FEE + cloudNotifyKey + "&token=" + downToken + "&loginId=" + loginId);
        }
        context.startActivity(intent);
    }

    /**
     * 跳转到钱包支付详情
     *
     * @param context 上下文
     */
    public static void toWalletPayUrl(Context context, String url) {
        if (!AppUtils.checkNetworkStatus(context)) {
            AppInfoUtils.toast("当前无网络，请检查网络");
            return;
        }
        String cloudNotifyKey = PushServiceFactory.getCloudPushService().getDeviceId();
        String downToken = PreferencesUtils.getToken(MainApplication.getInstance());

        String loginId = LoginCtrl.getInstance().getUserModel().getLoginId();
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("web_title", "钱包支付");
        // The caller's URL is opened unchanged under the wallet-pay title.
        intent.putExtra("web_url", url);
        context.startActivity(intent);
    }

    /**
     * 跳转到商户信息
     *
     * @param context 上下文
     */
    public static void toMchntInfo(Context context) {
        if (!AppUtils.checkNetworkStatus(context)) {
            AppInfoUtils.toast("当前无网络，请检查网络");
            return;
        }
        String cloudNotifyKey = PushServiceFactory.getCloudPushService().getDeviceId();
        String downToken = PreferencesUtils.getToken(MainApplication.getInstance());

        String loginId = LoginCtrl.getInstance().getUserModel().getLoginId();
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("web_title", "商户信息");
        // Built only from URL_MCHNT_INF plus device id, token and loginId; this page has no cached
        // override.
        intent.putExtra("web_url", ConnectionType.URL_MCHNT_INF + cloudNotifyKey + "&token=" + downToken + "&loginId=" + loginId);
        context.startActivity(intent);
    }

    /**
     * 跳转到京东弹出的页面
     *
     * @param context
     * @param url
     */
    public static void toJdPop(Context context, String url, String tittle) {
        if (!AppUtils.checkNetworkStatus(context)) {
            AppInfoUtils.toast("当前无网络，请检查网络");
            return;
        }
        // Title and URL go straight through; apart from logging, this behaves like toCustomWebview
        // and toWebviewByUrl.
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("web_title", tittle);
        intent.putExtra("web_url", url);
        context.startActivity(intent);
    }

    /**
     * 跳转到Webview页面
     *
     * @param context
     * @param url
     * @param title
     */
    public static void toWebviewByUrl(Context context, String url, String title) {
        if (!AppUtils.checkNetworkStatus(context)) {
            AppInfoUtils.toast("当前无网络，请检查网络");
            return;
        }
        // Unlike the other pass-through entries, the full URL is logged, so anything the caller
        // put in its query ends up in the log.
        XLog.i("toWebviewByUrl-mrl:" + url);
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("web_title", title);
        intent.putExtra("web_url", url);
        context.startActivity(intent);
    }

    /**
     * 跳转到收银员管理
     *
     * @param context
     */
    public static void toCashier(Context context) {
        if (!AppUtils.checkNetworkStatus(context)) {
            AppInfoUtils.toast("当前无网络，请检查网络");
            return;
        }
        String cloudNotifyKey = PushServiceFactory.getCloudPushService().getDeviceId();
        String downToken = PreferencesUtils.getToken(MainApplication.getInstance());

        String loginId = LoginCtrl.getInstance().getUserModel().getLoginId();
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("web_title", "收银员管理");
        // Cashier management uses the same device id, token and loginId tail as the other
        // constant-based pages.
        intent.putExtra("web_url", ConnectionType.URL_CASHIER + cloudNotifyKey + "&token=" + downToken + "&loginId=" + loginId);
        context.startActivity(intent);
    }

    /**
     * 跳转到终端管理
     *
     * @param context
     */
    public static void toTerm(Context context) {
        if (!AppUtils.checkNetworkStatus(context)) {
            AppInfoUtils.toast("当前无网络，请检查网络");
            return;
        }
        String cloudNotifyKey = PushServiceFactory.getCloudPushService().getDeviceId();
        String downToken = PreferencesUtils.getToken(MainApplication.getInstance());

        String loginId = LoginCtrl.getInstance().getUserModel().getLoginId();
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("web_title", "终端管理");
        intent.putExtra("web_url", ConnectionType.URL_TERM + cloudNotifyKey + "&token=" + downToken + "&loginId=" + loginId);
        context.startActivity(intent);
    }

    /**
     * 跳转到自定义的webview页面
     *
     * @param context
     * @param title
     * @param url
     */
    public static void toCustomWebview(Context context, String title, String url) {
        if (!AppUtils.checkNetworkStatus(context)) {
            AppInfoUtils.toast("当前无网络，请检查网络");
            return;
        }
        // Target of toBrowseUrl once the server returns an address, which is why the network is
        // checked here even after that request has gone out.
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("web_title", title);
        intent.putExtra("web_url", url);
        context.startActivity(intent);
    }

    /**
     * 跳转到产品建议
     *
     * @param context
     */
    public static void toSuggest(Context context) {
        if (!AppUtils.checkNetworkStatus(context)) {
            AppInfoUtils.toast("当前无网络，请检查网络");
            return;
        }
        String cloudNotifyKey = PushServiceFactory.getCloudPushService().getDeviceId();
        String downToken = PreferencesUtils.getToken(MainApplication.getInstance());

        String loginId = LoginCtrl.getInstance().getUserModel().getLoginId();
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("web_title", "产品建议");
        intent.putExtra("web_url", ConnectionType.URL_SUGGEST + cloudNotifyKey + "&token=" + downToken + "&loginId=" + loginId);
        context.startActivity(intent);
    }

    /**
     * 跳转到自定义的门店界面
     *
     * @param context
     */
    public static void toStore(Context context) {
        if (!AppUtils.checkNetworkStatus(context)) {
            AppInfoUtils.toast("当前无网络，请检查网络");
            return;
        }
        String cloudNotifyKey = PushServiceFactory.getCloudPushService().getDeviceId();
        String downToken = PreferencesUtils.getToken(MainApplication.getInstance());

        String loginId = LoginCtrl.getInstance().getUserModel().getLoginId();
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("web_title", "门店管理");
        // Store management follows the same constant-plus-identifiers pattern, with no cached
        // override.
        intent.putExtra("web_url", ConnectionType.URL_STORE + cloudNotifyKey + "&token=" + downToken + "&loginId=" + loginId);
        context.startActivity(intent);
    }

    /**
     * 向服务获取跳转地址，成功后打开网页
     *
     * @param context
     * @param json
     * @param jumpKey
     */
    public static void toBrowseUrl(final Context context, String json, String jumpKey) {
        // Asks the server, through DataManager, for the address to open; json and jumpKey are
        // forwarded as given and the page opens only inside the callback, so this method returns
        // before anything is shown.
        DataManager.getInstance().getZzServiceJumpUrl(json, jumpKey, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                // On success status.obj is taken as the address string; on failure the server's
                // message is shown as a toast.
                if (status.success) {
                    String url = (String) status.obj;
                    if (!TextUtils.isEmpty(url)) {
                        // Any exception while opening the page is printed and dropped, so it does
                        // not escape the callback.
                        try {
                            // An empty title is passed; the returned address alone identifies the
                            // page.
                            toCustomWebview(context, "", url);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        AppInfoUtils.toast("地址为空，请重试");
                    }
                } else {
                    AppInfoUtils.toast(status.msg);
                }
            }
        });
    }


    /**
     * Loan entry: sends "loanList" as the json argument with an empty jump key and lets
     * toBrowseUrl open whatever address comes back.
     */
    public static void toCredit(Context context) {
        if (!AppUtils.checkNetworkStatus(context)) {
            AppInfoUtils.toast("当前无网络，请检查网络");
            return;
        }
        toBrowseUrl(context, "loanList", "");
    }

    /**
     * 首页轮播图文章信息跳转
     *
     * @param context
     * @param title
     * @param link
     */
    public static void toHomeBannerInfo(Context context, String title, String link) {
        if (!AppUtils.checkNetworkStatus(context)) {
            AppInfoUtils.toast("当前无网络，请检查网络");
            return;
        }
        // An empty title returns silently, without a toast; the title is what reaches the server
        // as the jump key.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        toBrowseUrl(context, "", title);
    }

    /**
     * Opens an ad's page by sending its id as the jump key to toBrowseUrl.
     */
    public static void toAdDetail(Context context, String id) {
        // The id is checked before the network, so an empty id returns silently even when offline.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        if (!AppUtils.checkNetworkStatus(context)) {
            AppInfoUtils.toast("当前无网络，请检查网络");
            return;
        }
        toBrowseUrl(context, "", id);
    }


    /**
     * 跳转到营销活动奖励记录详情
     *
     * @param context
     */
    public static void toAwardDetail(Context context) {
        // The cached "marketingAwardUrl" is read and logged before the network check; an empty
        // value makes the method return below without a toast.
        String mrl = SharedPreferencesUtil.get("marketingAwardUrl", "");
        XLog.i("marketingAwardUrl-mrl:" + mrl);

        if (!AppUtils.checkNetworkStatus(context)) {
            AppInfoUtils.toast("当前无网络，请检查网络");
            return;
        }
        if (TextUtils.isEmpty(mrl)) {
            return;
        }
        String cloudNotifyKey = PushServiceFactory.getCloudPushService().getDeviceId();
        String downToken = PreferencesUtils.getToken(MainApplication.getInstance());
        String loginId = LoginCtrl.getInstance().getUserModel().getLoginId();
        // Uses CreditWebviewActivity, as toProCenter does, rather than the plain web view.
        Intent intent = new Intent(context, CreditWebviewActivity.class);
        intent.putExtra("web_title", "我的奖励");
        // The separator is chosen as in toTradeQuery: "base?x=1" gets "&appId=..." and "base" gets
        // "?appId=...".
        if (mrl.contains("?")) {
            intent.putExtra("web_url", mrl + "&appId=" + cloudNotifyKey + "&token=" + downToken + "&loginId=" + loginId);
        } else {
            intent.putExtra("web_url", mrl + "?appId=" + cloudNotifyKey + "&token=" + downToken + "&loginId=" + loginId);
        }
        context.startActivity(intent);
    }

    /**
     * 跳转到产品中心
     *
     * @param context
     */
    public static void toProCenter(Context context) {
        if (!AppUtils.checkNetworkStatus(context)) {
            AppInfoUtils.toast("当前无网络，请检查网络");
            return;
        }
        String cloudNotifyKey = PushServiceFactory.getCloudPushService().getDeviceId();
        String downToken = PreferencesUtils.getToken(MainApplication.getInstance());
        String loginId = LoginCtrl.getInstance().getUserModel().getLoginId();
        Intent intent = new Intent(context, CreditWebviewActivity.class);
        intent.putExtra("web_title", "产品中心");
        // Built from URL_PRO_CENTER with device id, token and loginId; there is no cached
        // override.
        intent.putExtra("web_url", ConnectionType.URL_PRO_CENTER + cloudNotifyKey + "&token=" + downToken + "&loginId=" + loginId);
        context.startActivity(intent);
    }

    /**
     * Withdrawal entry driven by the home data: a null model or null moreMap makes the call a
     * no-op, and not even the network check runs.
     */
    public static void toInstallAcc(Context context, MainDataModel model) {
        if (model != null && model.moreMap != null) {
            if (!AppUtils.checkNetworkStatus(context)) {
                AppInfoUtils.toast("当前无网络，请检查网络");
                return;
            }
            String loginId = LoginCtrl.getInstance().getUserModel().getLoginId();
            // isOpenD0 picks the branch: true opens URL_INSTANT_ACC with the usual identifiers,
            // false falls back to the self-service page.
            if (model.moreMap.isOpenD0) {
                String cloudNotifyKey = PushServiceFactory.getCloudPushService().getDeviceId();
                String downToken = PreferencesUtils.getToken(MainApplication.getInstance());

                Intent intent = new Intent(context, WebviewActivity.class);
                intent.putExtra("web_title", "提现");
                intent.putExtra("web_url", ConnectionType.URL_INSTANT_ACC + cloudNotifyKey + "&token=" + downToken + "&loginId=" + loginId);
                context.startActivity(intent);
            } else {
                // Exceptions from the fallback are printed and swallowed, so a failed jump leaves
                // the caller's screen in place.
                try {
                    toSelfService(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same branching as toInstallAcc, but the caller supplies isOpenD0 directly and no model is
     * checked.
     */
    public static void toInstallAccNew(Context context, boolean isOpenD0) {
        if (!AppUtils.checkNetworkStatus(context)) {
            AppInfoUtils.toast("当前无网络，请检查网络");
            return;
        }
        String loginId = LoginCtrl.getInstance().getUserModel().getLoginId();
        if (isOpenD0) {
            String cloudNotifyKey = PushServiceFactory.getCloudPushService().getDeviceId();
            String downToken = PreferencesUtils.getToken(MainApplication.getInstance());

            Intent intent = new Intent(context, WebviewActivity.class);
            intent.putExtra("web_title", "提现");
            intent.putExtra("web_url", ConnectionType.URL_INSTANT_ACC + cloudNotifyKey + "&token=" + downToken + "&loginId=" + loginId);
            context.startActivity(intent);
        } else {
            try {
                toSelfService(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Withdrawal history: a fixed constant plus device id, token and loginId, opened in the plain
     * web view.
     */
    public static void toInstallAccRecord(Context context) {
        if (!AppUtils.checkNetworkStatus(context)) {
            AppInfoUtils.toast("当前无网络，请检查网络");
            return;
        }
        String loginId = LoginCtrl.getInstance().getUserModel().getLoginId();
        String cloudNotifyKey = PushServiceFactory.getCloudPushService().getDeviceId();
        String downToken = PreferencesUtils.getToken(MainApplication.getInstance());
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("web_title", "提现历史记录");
        intent.putExtra("web_url", ConnectionType.URL_INSTANT_ACC_RECORD + cloudNotifyKey + "&token=" + downToken + "&loginId=" + loginId);
        context.startActivity(intent);
    }

    /**
     * 跳转到 忘记密码
     *
     * @param context
     */
    public static void toForgetPwd(Context context) {
        if (!AppUtils.checkNetworkStatus(context)) {
            AppInfoUtils.toast("当前无网络，请检查网络");
            return;
        }
        String cloudNotifyKey = PushServiceFactory.getCloudPushService().getDeviceId();
        // The token is read through the given context here, not through MainApplication as most
        // other entries do.
        String downToken = PreferencesUtils.getToken(context);
        String loginId = LoginCtrl.getInstance().getUserModel().getLoginId();
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("web_title", "忘记密码");
        intent.putExtra("web_url", ConnectionType.URL_FORGET_PWD + cloudNotifyKey + "&token=" + downToken + "&loginId=" + loginId);
        context.startActivity(intent);
    }

    /**
     * 跳转到 忘记用户名和密码
     *
     * @param context
     */
    public static void toForgetUserNameAndPwd(Context context) {
        if (!AppUtils.checkNetworkStatus(context)) {
            AppInfoUtils.toast("当前无网络，请检查网络");
            return;
        }
        String cloudNotifyKey = PushServiceFactory.getCloudPushService().getDeviceId();
        // Same pattern as toForgetPwd, with the constant for the combined user-name and password
        // page.
        String downToken = PreferencesUtils.getToken(context);
        String loginId = LoginCtrl.getInstance().getUserModel().getLoginId();
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("web_title", "忘记用户名和密码");
        intent.putExtra("web_url", ConnectionType.URL_FORGET_USERNAME_PWD + cloudNotifyKey + "&token=" + downToken + "&loginId=" + loginId);
        context.startActivity(intent);
    }

    /**
     * 跳转到收银员天地，带上定位信息
     *
     * @param context
     */
    public static void toUnionMiniApp(Context context, String espsKey, AMapLocation aMapLocation) {
        // aMapLocation is dereferenced at once and before the network check, so it must not be
        // null; of the values read, only longitude, latitude, city, province, district, street,
        // street number and ad code reach the URL.
        int locationType = aMapLocation.getLocationType();//获取当前定位结果来源
        double latitude = aMapLocation.getLatitude();//获取纬度
        double longitude = aMapLocation.getLongitude();//获取经度
        float accuracy = aMapLocation.getAccuracy();//获取精度信息
        String address = aMapLocation.getAddress();//地址
        String country = aMapLocation.getCountry();//国家信息
        String province = aMapLocation.getProvince();//省信息
        String city = aMapLocation.getCity();//城市信息
        String district = aMapLocation.getDistrict();//城区信息
        String street = aMapLocation.getStreet();//街道信息
        String streetNum = aMapLocation.getStreetNum();//街道门牌号信息
        String cityCode = aMapLocation.getCityCode();//城市编码
        String adCode = aMapLocation.getAdCode();//地区编码
        String aoiName = aMapLocation.getAoiName();//获取当前定位点的AOI信息
        String buildingId = aMapLocation.getBuildingId();//获取当前室内定位的建筑物Id
        String floor = aMapLocation.getFloor();//获取当前室内定位的楼层
        int gpsAccuracyStatus = aMapLocation.getGpsAccuracyStatus();//获取GPS的当前状态
        if (!AppUtils.checkNetworkStatus(context)) {
            AppInfoUtils.toast("当前无网络，请检查网络");
            return;
        }
        Intent intent = new Intent(context, JsBridgeWebviewActivity.class);
        intent.putExtra("web_title", "收银员天地");
        // The query is assembled in a fixed order on LMAppConfig.UNION_BASE_URL: tokenKey from
        // espsKey, a constant appType, longitude before latitude, the address parts, an
        // always-empty township and the ad code. Doubles print as decimal strings, e.g. lng 121.47
        // and lat 31.23 give "&lng=121.47&lat=31.23".
        StringBuffer sb = new StringBuffer();
        sb.append(LMAppConfig.UNION_BASE_URL)
                .append("/outer/deviceRoute.html?")
                .append("tokenKey=")
                .append(espsKey)
                .append("&appType=")
                .append("TALVATIA")
                .append("&lng=")
                .append(longitude)
                .append("&lat=")
                .append(latitude)
                .append("&city=")
                .append(city)
                .append("&province=")
                .append(province)
                .append("&district=")
                .append(district)
                .append("&township=")
                .append("")
                .append("&street=")
                .append(street)
                .append("&streetNumber=")
                .append(streetNum)
                .append("&adcode=")
                .append(adCode);
        // No device id, token or loginId is added; espsKey is the only key this page receives.
        intent.putExtra("web_url", sb.toString());
        context.startActivity(intent);
    }


    /**
     * 跳转到 设置管理密码
     *
     * @param context
     */
    public static void toSetManagePwd(Context context) {
        if (!AppUtils.checkNetworkStatus(context)) {
            AppInfoUtils.toast("当前无网络，请检查网络");
            return;
        }
        String cloudNotifyKey = PushServiceFactory.getCloudPushService().getDeviceId();
        String downToken = PreferencesUtils.getToken(context);
        String loginId = LoginCtrl.getInstance().getUserModel().getLoginId();
        // Opened in KSWebviewActivity, like the trade and self-service queries, with the token
        // read through the given context.
        Intent intent = new Intent(context, KSWebviewActivity.class);
        intent.putExtra("web_title", "设置管理密码");
        intent.putExtra("web_url", ConnectionType.URL_SET_MANAGER_PWD + cloudNotifyKey + "&token=" + downToken + "&loginId=" + loginId);
        context.startActivity(intent);
    }



    /**
     * 跳转到语音设置页面
     */
    public static void toVoiceSet(Context context) {
        // Native screens are started without a network check, here and in toVersionHelp.
        context.startActivity(new Intent(context, VoiceSetActivity.class));
    }

    /**
     * 版本介绍
     */
    public static void toVersionHelp(Context context) {
        context.startActivity(new Intent(context, VersionActivity.class));
    }

    /**
     * 跳转到在线客服
     */
    public static void toOnLineCustomer(Context context) {
        if (!AppUtils.checkNetworkStatus(context)) {
            AppInfoUtils.toast("当前无网络，请检查网络");
            return;
        }
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("web_title", "在线客服");
        // Fixed chat address with only the loginId appended; no device id or token is sent.
        intent.putExtra("web_url", "https://im.example/im_client/?web_plugin_id=YOUR_WEB_PLUGIN_ID&channel=wechat&loginId=" + LoginCtrl.getInstance().getUserModel().getLoginId());
        context.startActivity(intent);
    }

    /**
     * 跳转到在线客服
     */
    public static void toOnLineCustomer(Context context, String url) {
        if (!AppUtils.checkNetworkStatus(context)) {
            AppInfoUtils.toast("当前无网络，请检查网络");
            return;
        }
        // An empty URL makes the call do nothing, silently.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(context, WebviewActivity.class);
            String loginId = LoginCtrl.getInstance().getUserModel().getLoginId();
            intent.putExtra("web_title", "智能客服");
            // The loginId starts or extends the query depending on whether the URL already
            // contains "?".
            if (url.contains("?")) {
                url = url + "&loginId=" + loginId;
            } else {
                url = url + "?loginId=" + loginId;
            }
            String mchntId = LoginCtrl.getInstance().getUserModel().getMchntCd();
            String userTp = LoginCtrl.getInstance().getUserModel().getUserTp();
            // The bound phone comes from preferences under "bindPhone"; the empty default means no
            // phone parameter is added.
            String phone = SharedPreferencesUtil.get("bindPhone", "");
            // Merchant code, user type and phone are appended only when non-empty, so missing
            // values leave no empty parameters; e.g. "base" with loginId L, merchant code M, empty
            // user type and phone P gives "base?loginId=L&mchntId=M&phone=P". The merchant code
            // travels under the name mchntId.
            if (!TextUtils.isEmpty(mchntId)) {
                url = url + "&mchntId=" + mchntId;
            }
            if (!TextUtils.isEmpty(userTp)) {
                url = url + "&userTp=" + userTp;
            }
            if (!TextUtils.isEmpty(phone)) {
                url = url + "&phone=" + phone;
            }
            intent.putExtra("web_url", url);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转到钱包链接
     *
     * @param context
     */
    public static void toWallet(Context context, String url) {
        if (!AppUtils.checkNetworkStatus(context)) {
            AppInfoUtils.toast("当前无网络，请检查网络");
            return;
        }
        // An empty URL does nothing; otherwise the page opens with its title hidden and receives
        // appId and loginId but no token.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(context, WebviewActivity.class);
            String loginId = LoginCtrl.getInstance().getUserModel().getLoginId();
            String cloudNotifyKey = PushServiceFactory.getCloudPushService().getDeviceId();
            intent.putExtra("web_title", "钱包");
            intent.putExtra("web_hide_title", true);
            // "base?x=1" gets "&appId=D&loginId=L" and "base" gets "?appId=D&loginId=L", so an
            // existing query is kept.
            if (url.contains("?")) {
                intent.putExtra("web_url", url + "&appId=" + cloudNotifyKey + "&loginId=" + loginId);
            } else {
                intent.putExtra("web_url", url + "?appId=" + cloudNotifyKey + "&loginId=" + loginId);
            }
            context.startActivity(intent);
        }
    }


    /**
     * 跳转到结算信息
     *
     * @param context
     */
    public static void toSettleInfo(Context context) {
        if (!AppUtils.checkNetworkStatus(context)) { //网络检测
            AppInfoUtils.toast("当前无网络，请检查网络");
            return;
        }
        Intent intent = new Intent(context, WebviewActivity.class);
        String loginId = LoginCtrl.getInstance().getUserModel().getLoginId();
        String deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
        intent.putExtra("web_title", "结算信息");
        // The title bar flag is set explicitly to false rather than left unset.
        intent.putExtra("web_hide_title", false);
        // Built on LMAppConfig.HTML_BASE_URL with a fixed path; appId and loginId go in, the token
        // does not.
        intent.putExtra("web_url", LMAppConfig.HTML_BASE_URL + "/mchnt/bazaarStoreInf?appId="+deviceId+"&loginId="+loginId);
        context.startActivity(intent);
    }
    /**
     * 跳转到手续费特惠
     *
     * @param context
     * @param url
     */
    public static void toDerateUrl(Context context, String url) {
        if (!AppUtils.checkNetworkStatus(context)) { //网络检测
            AppInfoUtils.toast("当前无网络，请检查网络");
            return;
        }
        // An empty URL does nothing, without a toast.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(context, WebviewActivity.class);
            String cloudNotifyKey = PushServiceFactory.getCloudPushService().getDeviceId();
            String loginId = LoginCtrl.getInstance().getUserModel().getLoginId();
            String token = PreferencesUtils.getToken(context);//获取授权token
            intent.putExtra("web_title", "手续费特惠");
            // The tail always starts with "?" whatever the URL holds: "base" becomes
            // "base?appId=D&token=T&loginId=L".
            intent.putExtra("web_url", url + "?appId=" + cloudNotifyKey + "&token=" + token + "&loginId=" + loginId);
            context.startActivity(intent);
        }
    }

    /**
     * 点击更多页面跳转到不同页面
     *
     * @param context
     * @param option
     */
    public static void jumpNextPage(Context context, TreeBean option) {
        // Records the menu click under the menu name before any dispatch, so the event is logged
        // even when no branch matches; option must not be null.
        UMengEventManager.getIntance().recordUMengMenuClickEvent(option.menuName);
        // dealWay "1" routes to native screens by the identifier in option.url, and dealWay "2"
        // with menuType "2" routes web flows by fieldFlag. Any other combination does nothing
        // beyond the click event.
        if ("1".equals(option.dealWay)) {
            if ("FzgMarketMainViewController".equals(option.url)) {//营销
                // Marketing needs two server calls in order: the SSO login, then openOrCloseBusi
                // with "1" for the merchant. MarketingActivity opens only after both succeed, and
                // either failure shows its message and stops the chain.
                DataManager.getInstance().appSsoLogin(new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus status) {
                        if (status.success) {
                            DataManager.getInstance().openOrCloseBusi("1", LoginCtrl.getInstance().getUserModel().getMchntCd(), new OnDataListener() {
                                @Override
                                public void callBack(HttpStatus status) {
                                    if (status.success) {
                                        Intent intent = new Intent(context, MarketingActivity.class);
                                        context.startActivity(intent);
                                    } else {
                                        AppInfoUtils.toast(status.msg);
                                    }
                                }
                            });
                        } else {
                            AppInfoUtils.toast(status.msg);
                        }
                    }
                });
            } else if ("FzgReceiptMainViewController".equals(option.url)) {//收款
                // Hands off to WxMiniManager.pay rather than starting an activity here.
                WxMiniManager.getIntance().pay(context);
            } else if ("FzgSSMainViewController".equals(option.url)) {
                context.startActivity(new Intent(context, AlipayGbActivity.class));
            } else if ("FzgAccountMangeViewController".equals(option.url)) {//账户管理
                context.startActivity(new Intent(context, AccountManagerActivity.class));
            } else if ("FzgNReportSetViewController".equals(option.url)) {
                Intent intent = new Intent();
                intent.setClass(context, AppUseActivity.class);
                context.startActivity(intent);
            } else if ("FzgAboutViewController".equals(option.url)) {//关于我们
                UMengEventManager.getIntance().recordUMengClickEvent("my_set_about_us");
                AboutUsActivity.toThere(context);
            } else if ("FzgJFTViewController".equals(option.url)) {
                context.startActivity(new Intent(context, JFTDetailActivity.class));
            } else if ("FzgReceiveSetViewController".equals(option.url)) {//收款设置
                Intent intent = new Intent();
                intent.setClass(context, ScanAmtActivity.class);
                context.startActivity(intent);
            } else if ("FzgWalletPaySegmentViewController".equals(option.url)) {//钱包支付
                // The wallet pay screen opens only when the user model says the wallet entry is
                // shown; otherwise a toast tells the user to open a wallet account first.
                if (LoginCtrl.getInstance().getUserModel().isShowWalletEnter()) {
                    Intent intent = new Intent();
                    intent.setClass(context, WalletPayActivity.class);
                    context.startActivity(intent);
                } else {
                    AppInfoUtils.toast("请先开通钱包账户（我的-钱包）");
                }

            } else {
                // Unmatched identifiers open the statement screen only when url is empty, passing
                // the whole TreeBean as "_model"; a non-empty unknown url does nothing.
                if (TextUtils.isEmpty(option.url)) {//对账单
                    Intent intent = new Intent(context, CheckAccountsActivity.class);
                    intent.putExtra("_model", option);
                    context.startActivity(intent);
                }
            }
        } else if ("2".equals(option.dealWay)) {
            if ("2".equals(option.menuType)) {
                if ("jump_blank".equals(option.fieldFlag)) {//打开链接
                    // The menu's url is sent as the jump key, and the server's answer decides
                    // which page opens.
                    WebUtils.toBrowseUrl(context, "", option.url);
                } else if ("jump_addservice".equals(option.fieldFlag)) {//增值服务
                    // Both json and jump key are empty, so the server alone decides the address.
                    WebUtils.toBrowseUrl(context, "", "");
                } else if ("jump_loan".equals(option.fieldFlag)) {//贷款
                    WebUtils.toCredit(context);
                } else if ("FzgWalletPaySet".equals(option.fieldFlag)) {//钱包支付
                    //跳转之前，检查是否需要弹框
                    DataManager.getInstance().getWalletData(new OnDataListener() {
                        @Override
                        public void callBack(HttpStatus status) {
                            if (status.success) {
                                try {
                                    WalletModel walletModel = (WalletModel) status.obj;
                                    if (walletModel != null) {
                                        String hasWallet = walletModel.hasWallet;//01未开通；02已开通
                                        String urlPre = walletModel.urlPre;
                                        String loginId = LoginCtrl.getInstance().getUserModel().getLoginId();
                                        String cloudNotifyKey = PushServiceFactory.getCloudPushService().getDeviceId();
                                        String url;
                                        // Separator chosen as elsewhere; should urlPre be null,
                                        // contains throws and the catch below shows the
                                        // parse-error toast.
                                        if (urlPre.contains("?")) {
                                            url = urlPre + "&appId=" + cloudNotifyKey + "&loginId=" + loginId;
                                        } else {
                                            url = urlPre + "?appId=" + cloudNotifyKey + "&loginId=" + loginId;
                                        }
                                        // Only "01" and "02" lead to the wallet page; any other
                                        // value, including null, shows the no-permission toast.
                                        if ("01".equals(hasWallet) || "02".equals(hasWallet)) {
                                            if ("01".equals(hasWallet)) {
                                                // The URL is copied into a final local so the dialog
                                                // listener can use it; the page opens from
                                                // onNextNotify, after the tips dialog.
                                                final String realUrl = url;
                                                DialogUtils.showWalletTipsDialog(context, "", new WalletTipsDialog.OnNextComfirmListener() {
                                                    @Override
                                                    public void onNextNotify() {
                                                        WebUtils.toCustomUrlHideTitleView(context, option.menuName, realUrl);
                                                    }
                                                });
                                            } else {
                                                // An opened wallet goes straight to the page, with
                                                // its title hidden, under the menu name.
                                                WebUtils.toCustomUrlHideTitleView(context, option.menuName, url);
                                            }
                                        } else {
                                            AppInfoUtils.toast("暂无业务权限，请联系代理商确认");
                                        }
                                    } else {
                                        AppInfoUtils.toast("数据为空");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    AppInfoUtils.toast("数据解析异常");
                                }
                            } else {
                                AppInfoUtils.toast(status.msg);
                            }
                        }
                    });
                } else {
                    // Any other fieldFlag opens option.url directly under the menu name, with no
                    // identifiers appended.
                    WebUtils.toCustomUrl(context, option.menuName, option.url);//其他网页
                }
            }
        }
    }
}
