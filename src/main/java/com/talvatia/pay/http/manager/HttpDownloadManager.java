package com.talvatia.pay.http.manager;

import android.content.Context;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpMethod;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.http.listener.HttpCallback;
import com.talvatia.pay.http.progress.ProgressHelper;
import com.talvatia.pay.http.progress.UIProgressResponseListener;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 文件下载管理: the reply is read with progress, then handled like any other reply (a JSON body
 * with code/msg/data when params.isResponseJson), and posted to the main thread.
 */
public class HttpDownloadManager extends BaseHttpManager {

    private static HttpDownloadManager manager;

    private HttpDownloadManager() {
        super();
    }

    public static HttpDownloadManager getInstance() {
        if (null == manager) {
            synchronized (HttpDownloadManager.class) {
                if (null == manager) {
                    manager = new HttpDownloadManager();
                }
            }
        }
        return manager;
    }

    @Override
    public void init(Context context) {

    }

    /**
     * GET sends the params as query parameters, POST as a form, any other method as a JSON body.
     */
    public void downloadFile(final String url, HttpMethod method, final HttpParams params,
                             Map<String, String> headers,
                             UIProgressResponseListener progressListener,
                             final HttpCallback callback) {
        final HttpParams httpParams = params == null ? new HttpParams() : params;
        Request.Builder requestBuilder = new Request.Builder();
        if (null != headers) {
            requestBuilder.headers(Headers.of(headers));
        }
        if (method == HttpMethod.GET) {
            HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
            for (String key : httpParams.keySet()) {
                urlBuilder.addQueryParameter(key, httpParams.get(key).toString());
            }
            requestBuilder.url(urlBuilder.build());
        } else if (method == HttpMethod.POST) {
            FormBody.Builder formBuilder = new FormBody.Builder();
            for (String key : httpParams.keySet()) {
                formBuilder.add(key, httpParams.get(key).toString());
            }
            requestBuilder.url(url).post(formBuilder.build());
        } else {
            requestBuilder.url(url).post(RequestBody.create(JSON, httpParams.getJSON()));
        }
        XLog.d("download url=" + url);

        final HttpStatus result = new HttpStatus();
        result.tag = httpParams.tag;
        if (callback != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onHttpStart();
                }
            });
        }
        OkHttpClient client = ProgressHelper.addProgressResponseListener(mOkHttpClientBuilder, progressListener).build();
        client.newCall(requestBuilder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                result.endTime = System.currentTimeMillis();
                XLog.d("download url=" + url + " 失败 耗时：" + (result.endTime - result.startTime));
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
                result.success = true;
                result.httpCode = response.code();
                result.msg = "成功";
                try {
                    result.obj = response.body().string();
                } catch (IOException e) {
                    result.success = false;
                    onFailure(call, e);
                    return;
                }
                result.endTime = System.currentTimeMillis();
                XLog.d("download url=" + url + " httpCode=" + response.code() + " 耗时：" + (result.endTime - result.startTime));
                if (null != callback) {
                    if (httpParams.isResponseJson) {
                        handleResponse(result, true, callback, url);
                    }
                    notifyCallback(callback, result);
                }
            }
        });
    }
}
