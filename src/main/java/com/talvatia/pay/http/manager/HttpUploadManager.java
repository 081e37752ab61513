/*
 * Uploads files as a multipart form through a lazily created singleton whose OkHttp builder has
 * longer timeouts than the base. uploadFile checks the parameters, builds the body with
 * requestBody, wraps it for progress reporting and passes it to doUploadFile with an inner
 * callback. doUploadFile runs the call asynchronously and fills one shared HttpStatus. For a JSON
 * response it routes that status through handleResponse before the caller's onResponse is posted
 * to the main thread.
 */
package com.talvatia.pay.http.manager;

import android.content.Context;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpFile;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.http.listener.HttpCallback;
import com.talvatia.pay.http.progress.ProgressHelper;
import com.talvatia.pay.http.progress.UIProgressRequestListener;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 文件上传管理
 */
public class HttpUploadManager extends BaseHttpManager {

    private static volatile HttpUploadManager manager;

    private HttpUploadManager() {
        super();

        // Replaces the builder made by the base constructor with 60 s connect, 60 s write and 300
        // s read timeouts; the base Handler is kept.
        mOkHttpClientBuilder = new OkHttpClient.Builder()
                .retryOnConnectionFailure(false)
                .connectTimeout(60, TimeUnit.SECONDS)//设置连接超时时间
                .writeTimeout(60, TimeUnit.SECONDS)//设置写入缓存超时时间
                .readTimeout(300, TimeUnit.SECONDS)//设置读取数据缓存超时时间
                .protocols(Collections.singletonList(Protocol.HTTP_1_1));
    }

    /**
     * Uses double-checked locking; the volatile field keeps other threads from seeing a partly
     * built instance.
     */
    public static HttpUploadManager getInstance() {
        if (null == manager) {
            synchronized (HttpUploadManager.class) {
                if (null == manager) {
                    manager = new HttpUploadManager();
                }
            }
        }
        return manager;
    }

    @Override
    public void init(Context context) {

    }

    public void uploadFile(final String url,
                           final HttpParams params,
                           Map<String, String> headers,
                           UIProgressRequestListener uiProgressRequestListener,
                           final HttpCallback callback) {

        // This rejection calls callback.onResponse directly on the caller's thread, while the
        // normal path posts it to the main thread.
        if (null == params
                || null == params.httpFiles
                || params.isEmpty()) {
            XLog.d("uploadLogFile-上传的文件为空");
            HttpStatus httpStatus = new HttpStatus();
            httpStatus.success = false;
            httpStatus.msg = "上传的文件为空";
            if (null != callback) callback.onResponse(httpStatus);
            return;
        }

        final HttpStatus result = new HttpStatus();
        RequestBody requestBody = requestBody(params);
        Request.Builder requestBuilder = new Request.Builder();
        if (null != headers) {
            requestBuilder.headers(Headers.of(headers));
        }
        requestBuilder.url(url);
        requestBuilder.post(ProgressHelper.addProgressRequestListener(requestBody, uiProgressRequestListener));
        Request request = requestBuilder.build();

        doUploadFile(url, request, result, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (null != callback) {
                    callback.onHttpStart();
                }
            }

            // Called from doUploadFile on the OkHttp callback thread. The body is checked with
            // handleResponse only when the caller asked for a JSON response, and handleResponse
            // may then pass it on to the caller's onParseRspData.
            @Override
            public void onParseRspData(HttpStatus result) {
                super.onParseRspData(result);
                if (params.isResponseJson) {
                    handleResponse(result, true, callback, url);
                }
            }

            @Override
            public void onResponse(HttpStatus result) {
                if (null != callback) {
                    callback.onResponse(result);
                }
            }
        });
    }

    private void doUploadFile(final String url, final Request request, final HttpStatus result, final HttpCallback callback) {

        // A new client is built from the shared builder for each upload.
        OkHttpClient httpClient = mOkHttpClientBuilder.build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                result.endTime = System.currentTimeMillis();
                XLog.d("url=" + url);
                XLog.d("rsp:请求失败 耗时：" + (result.endTime - result.startTime));

                // Timeouts are flagged on the result so the caller can tell them apart from other
                // failures.
                if (e instanceof SocketTimeoutException) {
                    result.setTimeOut(true);
                }
                if (null != callback) {
                    result.msg = "网络请求失败,请检查网络";
                    notifyCallback(callback, result);
                }

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Here success only means that a response arrived, whatever its HTTP status; the
                // envelope check in onParseRspData may still clear it.
                result.success = true;
                result.httpCode = response.code();
                result.msg = "成功";
                try {
                    result.obj = response.body().string();
                } catch (IOException e) {
                    result.success = false;
                    // A body that cannot be read is reported through the failure path, with
                    // success already false.
                    onFailure(call, e);
                    return;
                }
                result.endTime = System.currentTimeMillis();
                XLog.d("url=" + url);
                XLog.d("httpCode=" + response.code() + " 耗时：" + (result.endTime - result.startTime));
                XLog.d("rsp:\n" + result.obj);

                if (null != callback) {
                    // Parsing runs on this background thread before notifyCallback, so the result
                    // is complete when onResponse runs on the main thread.
                    callback.onParseRspData(result);// 参考handleResponse()
                    notifyCallback(callback, result);
                }
            }
        });
    }

    /**
     * File parts come first, each under its HttpFile key with the file's own name as filename.
     * Then every key of params becomes a text field built from its value's toString, so no value
     * may be null.
     */
    public RequestBody requestBody(HttpParams params) {
        List<HttpFile> fileArr = params.httpFiles;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        for (HttpFile httpFile : fileArr) {
            File file = new File(httpFile.getFilePath());
            builder.addFormDataPart(httpFile.getKey(), file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }

        Set<String> keys = params.keySet();
        Iterator<String> iterator = keys.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            builder.addFormDataPart(key, params.get(key).toString());
        }

        return builder.build();
    }
}
