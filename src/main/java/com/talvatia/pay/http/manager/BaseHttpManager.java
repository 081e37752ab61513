/*
 * Shared base for the HTTP managers. It prepares an OkHttp client builder with fixed timeouts, no
 * retry on connection failure and HTTP/1.1 only, plus a main-looper Handler. Subclasses fill an
 * HttpStatus, run handleResponse to apply the server's JSON envelope, then call notifyCallback so
 * onResponse runs on the main thread. An optional TokenCallback is told about business code 0007.
 */
package com.talvatia.pay.http.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.http.listener.HttpCallback;
import com.talvatia.pay.http.listener.TokenCallback;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基础类
 */

public abstract class BaseHttpManager {

    protected final String TAG = getClass().getSimpleName();
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public long connectTimeSecond = 30;
    public long readTimeSecond = 35;
    public long writeTimeSecond = 30;
    public static final boolean httpRetry = false;

    public OkHttpClient.Builder mOkHttpClientBuilder;
    public Handler mHandler;

    public TokenCallback mTokenCallback;

    public BaseHttpManager() {
        // Field initializers run before this body, so this builder gets 30 s connect, 30 s write
        // and 35 s read timeouts.
        mOkHttpClientBuilder = new OkHttpClient.Builder()
                .retryOnConnectionFailure(httpRetry)
                .connectTimeout(connectTimeSecond, TimeUnit.SECONDS)//设置连接超时时间
                .writeTimeout(writeTimeSecond, TimeUnit.SECONDS)//设置写入缓存超时时间
                .readTimeout(readTimeSecond, TimeUnit.SECONDS)//设置读取数据缓存超时时间
                .protocols(Collections.singletonList(Protocol.HTTP_1_1));
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * callback must not be null, because it is dereferenced only later, inside the Runnable on the
     * main thread.
     */
    protected void notifyCallback(final HttpCallback callback, final HttpStatus httpStatus) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(httpStatus);
            }
        });
    }

    public void setTokenCallback(TokenCallback tokenCallback){
        this.mTokenCallback = tokenCallback;
    }

    /**
     * Only the exact code "0000" counts as success; any other or missing code sets success false.
     */
    protected void handleFybussessResponse(HttpStatus result, JSONObject bussenssJSONObject, String url) {
        XLog.i(TAG + " handleFybussessResponse()");
        result.code = bussenssJSONObject.optString("code");
        result.success = "0000".equals(result.code);// 0000:正常，其他都视为错误
        result.msg = bussenssJSONObject.optString("msg");
        result.obj = bussenssJSONObject.opt("data");
        result.rspJSONObject = bussenssJSONObject;
        // 0007: token失效，获取token的请求除外
        if("0007".equals(result.code) && mTokenCallback!=null && !url.contains("user/getToken.talvatia")){
            mTokenCallback.tokenInvalid();
        }
    }

    /**
     * The JSON check runs only while result.success holds. An envelope with a code then decides
     * success, and only a result that is still successful reaches callback.onParseRspData.
     * Example: {"code":"0001"} sets success false and skips that callback.
     */
    protected void handleResponse(HttpStatus result, boolean isParseJson, HttpCallback callback, String url) {
        if (result.success) {
            try {
                JSONObject jsonData = new JSONObject(result.obj.toString());
                // 处理带code的业务响应
                //{"code":"0000","msg":"sucess","data":null}
                if (jsonData.has("code")) {
                    handleFybussessResponse(result, jsonData, url);
                }
                // 处理json data
                if (result.success) {
                    if (callback != null) {
                        callback.onParseRspData(result);
                    }
                }
            } catch (JSONException e) {
                XLog.d("rsp: " + result.obj.toString());
                e.printStackTrace();
                result.success = false;
                // isParseJson only decides whether the message carries the "[-2]" prefix.
                result.msg = isParseJson ?
                        "请求数据错误，请稍后再试" : "[-2]请求数据错误，请稍后再试";
            }
        } else {
            // A result that had already failed on entry gets its code prepended, e.g. code "500"
            // and msg "x" give "[500]x".
            result.msg = "[" + result.code + "]" + result.msg;
        }
    }

    public abstract void init(Context context);

}
