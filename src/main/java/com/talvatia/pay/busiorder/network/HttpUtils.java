/*
 * Sends app requests by joining a base URL taken from LMAppConfig with an HttpUri path. The
 * request tag is set to that path, a header map is attached, and the request is passed to
 * HttpManager, HttpUploadManager or HttpDownloadManager. Headers carry a token and a version read
 * from SPUtil storage, which setSpKeyToken and setSpKeyVersion write. Parameter builders seed
 * HttpParams with merchant and app fields and, once logged in, the cashier id and ticket.
 * getHttpParamJSON merges those fields into a serialized object. Only asyncWithUri and its
 * no-send-check twin handle offline routing and signing; the other senders post params as given.
 */
package com.talvatia.pay.busiorder.network;

import android.content.Context;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.LMAppConfig;
import com.talvatia.pay.busiorder.login.LoginCtrl;
import com.talvatia.pay.busiorder.model.UserModel;
import com.talvatia.pay.busiorder.util.ObjectJsonMapper;
import com.talvatia.pay.busiorder.util.SPUtil;
import com.talvatia.pay.http.HttpMethod;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.http.listener.HttpCallback;
import com.talvatia.pay.http.manager.HttpDownloadManager;
import com.talvatia.pay.http.manager.HttpManager;
import com.talvatia.pay.http.manager.HttpUploadManager;
import com.talvatia.pay.http.progress.UIProgressRequestListener;
import com.talvatia.pay.http.progress.UIProgressResponseListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils {

    /**
     * SPUtil keys under which the header version and token are persisted between runs.
     */
    private static final String SP_KEY_VERSION = "SP_KEY_VERSION";
    private static final String SP_KEY_TOKEN = "SP_KEY_TOKEN";

    /**
     * Passes the context to the request and upload managers; the download manager is not
     * initialized here.
     */
    public static void init(Context context) {
        HttpManager.getInstance().init(context);
        HttpUploadManager.getInstance().init(context);
    }

    /**
     *
     * @param urlSuffix http 请求的基础地址，为 null 时使用 saas 地址
     * @param httpUri httpUri
     * @param httpParams httpParams
     * @param callBack 回调
     */
    public static void asyncWithUri(String urlSuffix, final HttpUri httpUri, HttpParams httpParams,
                                    final HttpCallback callBack) {
        // The tag is set to the path before the base is chosen, so it stays the same whichever
        // base URL ends up in front.
        httpParams.tag = httpUri.value;
        // A null base falls back to the SaaS URL, but an offline request replaces it again just
        // below.
        if (urlSuffix == null) {
            urlSuffix = LMAppConfig.getSaasUrl();
        }
        String fullUrl;
        // Offline routing needs both the per-request flag and the global ENABLE_OFFLINE switch;
        // either one false sends the request online.
        boolean isOfflineRequest = (httpParams.offlineRequest && LMAppConfig.ENABLE_OFFLINE);
        // Signing happens only on the online branch, so an offline request is never signed here
        // even with enableSign set.
        if (isOfflineRequest) {
            urlSuffix = LMAppConfig.getOfflineUrl();
        } else if (httpParams.enableSign) {
            httpParams.calcMacSign(LMAppConfig.signKey);
        }
        fullUrl = urlSuffix + httpUri.toString();

        if (isOfflineRequest) {
            XLog.i("发起离线请求：" + fullUrl);
        }
        HttpManager.getInstance().fyPostJsonAsync(fullUrl, getFyHeader(), httpParams, callBack);
    }

    /**
     * Same flow as asyncWithUri, but the header comes from getFyHeader(sendAppId). A non-empty id
     * becomes the appId header; a null or empty id leaves appId out entirely instead of falling
     * back to the device id.
     */
    public static void asyncWithUriNoSendCheckPost(String urlSuffix,String sendAppId, final HttpUri httpUri, HttpParams httpParams,
                                    final HttpCallback callBack) {
        httpParams.tag = httpUri.value;
        if (urlSuffix == null) {
            urlSuffix = LMAppConfig.getSaasUrl();
        }
        String fullUrl;
        boolean isOfflineRequest = (httpParams.offlineRequest && LMAppConfig.ENABLE_OFFLINE);
        if (isOfflineRequest) {
            urlSuffix = LMAppConfig.getOfflineUrl();
        } else if (httpParams.enableSign) {
            httpParams.calcMacSign(LMAppConfig.signKey);
        }
        fullUrl = urlSuffix + httpUri.toString();

        if (isOfflineRequest) {
            XLog.i("发起离线请求：" + fullUrl);
        }
        HttpManager.getInstance().fyPostJsonAsync(fullUrl, getFyHeader(sendAppId), httpParams, callBack);
    }

    /**
     * The GET variant defaults to the Fybussess base, not SaaS, and does no offline routing or
     * signing.
     */
    public static void asyncWithUriGet(String urlSuffix, final HttpUri httpUri, HttpParams httpParams,
                                    final HttpCallback callBack) {
        httpParams.tag = httpUri.value;
        if (urlSuffix == null) {
            urlSuffix = LMAppConfig.getFybussessUrl();
        }
        String fullUrl = urlSuffix + httpUri.toString();
        HttpManager.getInstance().fyPostJsonAsyncWithGet(fullUrl, getFyHeader(), httpParams, callBack);
    }

    /**
     * Same as the GET overload above, but the header carries the given app id.
     */
    public static void asyncWithUriGet(String urlSuffix,String sendAppId, final HttpUri httpUri, HttpParams httpParams,
                                       final HttpCallback callBack) {
        httpParams.tag = httpUri.value;
        if (urlSuffix == null) {
            urlSuffix = LMAppConfig.getFybussessUrl();
        }
        String fullUrl = urlSuffix + httpUri.toString();
        HttpManager.getInstance().fyPostJsonAsyncWithGet(fullUrl, getFyHeader(sendAppId), httpParams, callBack);
    }

    /**
     * Always uses the Fybussess base and delegates to the four-argument overload.
     */
    public static void asyncWithUriPost(final HttpUri httpUri, HttpParams httpParams,
                                    final HttpCallback callBack) {
        String urlSuffix = LMAppConfig.getFybussessUrl();
        asyncWithUriPost(urlSuffix, httpUri, httpParams, callBack);
    }

    /**
     * Sends the params as given, with no signing and no offline routing.
     */
    public static void asyncWithUriPost(String urlSuffix, final HttpUri httpUri, HttpParams httpParams,
                                    final HttpCallback callBack) {
        httpParams.tag = httpUri.value;
        if (urlSuffix == null) {
            urlSuffix = LMAppConfig.getFybussessUrl();
        }
        String fullUrl = urlSuffix + httpUri.toString();
        HttpManager.getInstance().fyPostJsonAsync(fullUrl, getFyHeader(), httpParams, callBack);
    }

    /**
     * Same as asyncWithUriPost, except that the appId header comes from the given id.
     */
    public static void sendAppIdAndasyncWithUriPost(String appId, String urlSuffix, final HttpUri httpUri, HttpParams httpParams,
                                        final HttpCallback callBack) {
        httpParams.tag = httpUri.value;
        if (urlSuffix == null) {
            urlSuffix = LMAppConfig.getFybussessUrl();
        }
        String fullUrl = urlSuffix + httpUri.toString();
        HttpManager.getInstance().fyPostJsonAsync(fullUrl, getFyHeader(appId), httpParams, callBack);
    }

    public static void sendAppIdPost(String appId, String urlSuffix, final HttpUri httpUri, HttpParams httpParams,
                                     final HttpCallback callBack) {
        httpParams.tag = httpUri.value;
        if (urlSuffix == null) {
            urlSuffix = LMAppConfig.getFybussessUrl();
        }
        // The app id also goes into the query string; a null appId yields "?appId=null" through
        // Java string concatenation, while the header then leaves appId out.
        String fullUrl = urlSuffix + httpUri.toString() + "?appId=" + appId;
        HttpManager.getInstance().fyPostJsonAsync(fullUrl, getFyHeader(appId), httpParams, callBack);
    }

    /**
     * The path is used only for the tag; the URL is the base exactly as passed, or the Fybussess
     * URL when the base is null.
     */
    public static void sendAppIdPostOnlyBaseUrl(String appId, String urlSuffix, final HttpUri httpUri, HttpParams httpParams,
                                     final HttpCallback callBack) {
        httpParams.tag = httpUri.value;
        if (urlSuffix == null) {
            urlSuffix = LMAppConfig.getFybussessUrl();
        }
        String fullUrl = urlSuffix;
        HttpManager.getInstance().fyPostJsonAsync(fullUrl, getFyHeader(appId), httpParams, callBack);
    }

    /**
     * The base is always the Fybussess URL, so no null check is needed.
     */
    public static void asyncWithUriPostNoCheck(final HttpUri httpUri, HttpParams httpParams,
                                        final HttpCallback callBack) {
        httpParams.tag = httpUri.value;
        String urlSuffix = LMAppConfig.getFybussessUrl();
        String fullUrl = urlSuffix + httpUri.toString();
        HttpManager.getInstance().fyPostJsonAsync(fullUrl, getFyHeader(), httpParams, callBack);
    }

    /**
     * Delegates to asyncWithUri, so the offline and signing rules apply; if the upload URL is
     * null, the SaaS base is used.
     */
    public static void asyncIpFileUploadWithUri(final HttpUri httpUri, HttpParams httpParams,
                                        final HttpCallback callBack) {
        String urlSuffix = LMAppConfig.getIpFileUploadUrl();
        asyncWithUri(urlSuffix, httpUri, httpParams, callBack);
    }

    /**
     * This overload always uses the scan-app base, unlike the four-argument form, which defaults
     * to SaaS.
     */
    public static void asyncWithUri(final HttpUri httpUri, HttpParams httpParams,
                                    final HttpCallback callBack) {
        String urlSuffix = LMAppConfig.getScanAppUrl();
        asyncWithUri(urlSuffix, httpUri, httpParams, callBack);
    }

    /**
     * Synchronous: returns the HttpStatus instead of using a callback, sends no header map and
     * sets no tag; it signs when enableSign is set.
     */
    public static HttpStatus syncWithUri(String urlFullPath, HttpParams httpParams) {
        if (httpParams.enableSign) {
            httpParams.calcMacSign(LMAppConfig.signKey);
        }
        return HttpManager.getInstance().fyPostSync(urlFullPath, HttpMethod.POST_JSON, httpParams);
    }

    /**
     * Uses the SaaS base with no tag and no offline routing, then signs through the overload
     * above.
     */
    public static HttpStatus syncWithUri(final HttpUri httpUri, HttpParams httpParams) {
        String urlSuffix = LMAppConfig.getSaasUrl();
        String fullUrl = urlSuffix + httpUri.toString();
        return syncWithUri(fullUrl, httpParams);
    }


    /**
     * Uploads to the Fybussess base with the default header; the listener receives request
     * progress.
     */
    public static void uploadFile(final HttpUri uri, HttpParams params, UIProgressRequestListener listener,
                                  final HttpCallback callback) {
        String urlSuffix = LMAppConfig.getFybussessUrl();
        String fullpath = urlSuffix + uri.toString();
        HttpUploadManager.getInstance().uploadFile(fullpath, params, getFyHeader(), listener, callback);
    }

    public static void downloadFile(HttpUri httpUri, HttpMethod method, HttpParams params,
                                    final UIProgressResponseListener progressListener, HttpCallback callback) {
        // Uses the fixed MAIN_URL constant as the base, not a per-call or configurable one.
        String requestUrl = LMAppConfig.MAIN_URL + httpUri.toString();
        HttpDownloadManager.getInstance().downloadFile(requestUrl, method, params, getFyHeader(), progressListener, callback);
    }

    public static void downloadFile(String requestUrl, HttpMethod method, HttpParams params,
                                    final UIProgressResponseListener progressListener, HttpCallback callback) {
        HttpDownloadManager.getInstance().downloadFile(requestUrl, method, params, getFyHeader(), progressListener, callback);
    }

    /**
     * Alias for the scan-app base params, so getHttpParamJSON with null params starts from these
     * fields.
     */
    public static HttpParams getHttpParams() {
        return getScanAppBaseParams();
    }

    /**
     * With addDefaultParams empty, this returns params with no fields and signing off.
     */
    public static HttpParams getHttpEmptyParams() {
        HttpParams httpParams = new HttpParams();
        httpParams.enableSign = false;
        addDefaultParams(httpParams);
        return httpParams;
    }

    /**
     * Empty as shown; both param builders call it, so anything added here reaches both.
     */
    public static void addDefaultParams(HttpParams httpParams) {
    }

    public static HttpParams getScanAppBaseParams() {
        HttpParams params = new HttpParams();
        // The user model is fetched before the login check but is read only inside it.
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        params.put("mchntCd", LMAppConfig.mchntCd);
        params.put("appSn", LMAppConfig.appSn);
        params.put("appVersion", LMAppConfig.appVersion);
        params.put("shopId", LMAppConfig.shopId);
        addDefaultParams(params);

        if (LoginCtrl.getInstance().isLogin()) {
            params.put("cashierId", userModel.getCashierId());
            params.put("ticket", userModel.getTicket());
        }
        // Signing stays off, so asyncWithUri will not sign these params unless the caller sets
        // enableSign.
        params.enableSign = false;
        return params;
    }

    public static HttpParams getHttpParamJSON(Object object) {
        return getHttpParamJSON(null, object);
    }

    /**
     * calcMacSign is called directly, whatever the flag; enableSign is then left false so
     * asyncWithUri does not sign a second time.
     */
    public static HttpParams getHttpParamJSON(HttpParams params, Object object) {
        if (params == null) {
            params = getHttpParams();
        }
        params.enableSign = false;
        // 计算签名
        params.calcMacSign(LMAppConfig.signKey);
        try {
            // The object is serialized first and each param key is written over it, so a param
            // wins a name clash; for example object shopId "A" and param shopId "B" give "B". On
            // JSONException, setJson is skipped and the params come back unchanged.
            JSONObject currentjson = new JSONObject(ObjectJsonMapper.toJson(object));
            for (String key : params.keySet()) {
                currentjson.put(key, params.get(key));
            }
            params.setJson(currentjson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }


    /**
     * Default header: the stored token, or "" when it is empty, the literal "null", or its read
     * throws; appId is always the device id.
     */
    private static Map<String, String> getFyHeader() {
        Map<String, String> headers = new HashMap<>();
        try {
            String tempToken = getSpKeyToken();
            headers.put("token", TextUtils.isEmpty(tempToken) || "null".equals(tempToken) ? "" : tempToken);
        } catch (Exception e) {
            e.printStackTrace();
            headers.put("token", "");
        }
        headers.put("opeSys", "andriod");//操作系统
        // version and appVersionNumber both carry the same stored version string.
        headers.put("version", getSpKeyVersion());//版本号
        headers.put("sourceTp", "app");//来源
        headers.put("appVersionNumber", getSpKeyVersion());//app版本号
        headers.put("appId", LMAppConfig.deviceId);
        headers.put("mchntCd", LMAppConfig.mchntCdNew);
        headers.put("loginId", LMAppConfig.loginId);
        return headers;
    }

    /**
     * Unlike the default header, appId here is added only when non-empty, and there is no
     * device-id fallback.
     */
    private static Map<String, String> getFyHeader(String appId) {
        Map<String, String> headers = new HashMap<>();
        try {
            String tempToken = getSpKeyToken();
            headers.put("token", TextUtils.isEmpty(tempToken) || "null".equals(tempToken) ? "" : tempToken);
        } catch (Exception e) {
            e.printStackTrace();
            headers.put("token", "");
        }
        if (!TextUtils.isEmpty(appId)) {
            headers.put("appId", appId);
        }
        headers.put("opeSys", "andriod");//操作系统
        headers.put("sourceTp", "app");//来源
        headers.put("version", getSpKeyVersion());//版本号
        headers.put("appVersionNumber", getSpKeyVersion());//app版本号
        headers.put("mchntCd", LMAppConfig.mchntCdNew);
        headers.put("loginId", LMAppConfig.loginId);
        return headers;
    }

    public static void setSpKeyVersion(String version) {
        SPUtil.put(SP_KEY_VERSION, version);
    }

    public static String getSpKeyVersion() {
        // Falls back to "3.7.0" until setSpKeyVersion has stored a value.
        return SPUtil.get(SP_KEY_VERSION, "3.7.0");
    }

    public static void setSpKeyToken(String token) {
        SPUtil.put(SP_KEY_TOKEN, token);
    }

    public static String getSpKeyToken() {
        // Returns "" when no token is stored, which the header builders send as an empty token.
        return SPUtil.get(SP_KEY_TOKEN, "");
    }
}
