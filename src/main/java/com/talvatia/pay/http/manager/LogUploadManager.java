/*
 * Zips the app's log files and uploads the archive as a multipart form, reporting start, progress
 * and result to one OnUploadListener on the main thread. uploadFile first posts onStart. Then, on
 * the calling thread, it takes the zip path from FULog.logToZipPath, pauses and points the
 * parameters at the zip, after which it queues the request with OkHttp. The request body streams
 * the file and turns byte counts into percent strings for notifyProgress. makeResponse judges the
 * reply, which succeeds only for HTTP 200 with resultCode 000000.
 */
package com.talvatia.pay.http.manager;

import android.os.Handler;
import android.os.Looper;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.FULog;
import com.talvatia.pay.http.HttpFile;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.http.listener.OnUploadListener;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import org.json.JSONObject;

public class LogUploadManager {
    private static final String TAG = "fyzPos-LogUploadManager";
    private static LogUploadManager manager;
    // 创建一个Handler
    private Handler handler;
    private OkHttpClient httpClient;
    /**
     * This field is read when each posted notification runs, so a later uploadFile or
     * setOnUploadListener call also redirects notifications still pending from an earlier upload.
     */
    private OnUploadListener onUploadListener;
    public final MediaType FORM_DATA = MediaType.parse("multipart/form-data");
    private int maxSize = 10;

    private LogUploadManager() {
        handler = new Handler(Looper.getMainLooper());
        httpClient = new OkHttpClient();
    }

    /**
     * Synchronized on the class, so only one instance is ever created.
     */
    public static synchronized LogUploadManager getInstance() {
        if (manager == null) {
            manager = new LogUploadManager();
        }
        return manager;
    }

    /**
     * Blocks the calling thread for the zip step and a 500 ms pause, so a call on the main thread
     * would stall it. The listener given here replaces any earlier one.
     */
    public void uploadFile(String urlStr, HttpParams httpParams, final int maxSize, final OnUploadListener onUploadListener) {
        this.onUploadListener = onUploadListener;
        this.maxSize = maxSize;
        notifyStart();

        conmpressLogFile(httpParams);
        if (null == httpParams || null == httpParams.httpFiles) {
            return;
        }

        uploadZipFile(urlStr, httpParams);
    }

    private void uploadZipFile(String url, HttpParams httpParams) {
        if (null == httpParams
                || null == httpParams.httpFiles
                || httpParams.isEmpty()) {
            XLog.d("uploadLogFile-上传的文件为空");
            // An empty request reaches the listener on the main thread with code -1.
            notifyResult(new HttpStatus(false, "-1", "上传的文件为空"));
            return;
        }

        Request.Builder builder = requestBuilder(url, null, httpParams);
        Request request = builder.build();

        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                XLog.d(" url=" + url);
                XLog.d(e.getLocalizedMessage() + "");
                e.printStackTrace();

                HttpStatus result = new HttpStatus();
                // Timeouts are recognised by class name: SocketTimeoutException lowercases to a
                // name containing "timeout", so it gets code -10.
                if (e.getClass().getSimpleName().toLowerCase().contains("timeout")) {
                    result.httpCode = -10;
                    result.code = "-10";
                    result.msg = "数据接收超时";
                } else {
                    result.msg = "网络请求失败,请检查网络";
                }
                notifyResult(result);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // makeResponse runs on OkHttp's callback thread, and its result is then posted to
                // the main thread.
                HttpStatus result = makeResponse(response);

                XLog.d(" url=" + url);
                XLog.d(" httpCode=" + response.code());
                XLog.d(" rsp:" + result.obj);
                notifyResult(result);
            }
        });
    }

    /**
     * Posts progress messages with zero sizes. On a null zip path it posts a failure result with
     * code -1 and leaves httpFiles untouched.
     */
    private void conmpressLogFile(HttpParams httpParams) {
        notifyProgress(0, 0, "日志文件已定位，开始压缩", false);
        String zippath = FULog.logToZipPath();

        // zip文件为空，不需要上传
        if (null == zippath) {
            XLog.d("uploadLogFile-上传的zip文件为空");
            notifyResult(new HttpStatus(false, "-1", "上传的zip文件为空"));
            return;
        }

        XLog.d("uploadLogFile-压缩完成开始上传");
        notifyProgress(0, 0, "日志压缩完成,开始上传", false);
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        HttpFile uploadFile = new HttpFile();
        uploadFile.setKey("file");
        uploadFile.setFilePath(zippath);
        // Replaces any files already in httpParams with one part under the form key "file";
        // Arrays.asList gives a fixed-size list.
        httpParams.httpFiles = Arrays.asList(new HttpFile[]{uploadFile});
    }

    /**
     * Only HTTP 200 reads the body, and it succeeds only when the text starts with "{" and its
     * resultCode is "000000". Example: {"resultCode":"000000"} gives success with code "200",
     * while plain text stays a failure with code "200". Any exception, including unreadable JSON,
     * gives code "-1".
     */
    private HttpStatus makeResponse(Response response) {
        HttpStatus result = new HttpStatus();
        result.httpCode = response.code();
        try {
            if (result.httpCode == 200) {
                result.obj = response.body().string();
                result.code = "" + result.httpCode;
                result.success = false;
                result.msg = "失败";
                String rspstr = "" + result.obj.toString();
                if (rspstr.startsWith("{")) {
                    JSONObject resultJSONObject = new JSONObject(rspstr);
                    if ("000000".equals(resultJSONObject.optString("resultCode"))) {
                        result.code = "" + result.httpCode;
                        result.success = true;
                        result.msg = "成功";
                    }
                }
            } else {
                // Any other status leaves code unset by this method and closes the response
                // without reading the body.
                result.msg = "网络请求失败,请检查网络";
                response.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
            result.code = "-1";
            result.success = false;
            result.msg = "网络请求失败,请检查网络";
        }
        return result;
    }

    /**
     * The only caller passes null headers. Each file gets a body that reports progress, and each
     * params key becomes a text field.
     */
    private Request.Builder requestBuilder(String url, Map<String, String> headers, HttpParams httpParams) {
        Request.Builder builder = new Request.Builder();
        if (null != headers) {
            builder.headers(Headers.of(headers));
        }
        builder.url(url);
        List<HttpFile> fileArr = httpParams.httpFiles;
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        for (HttpFile httpFile : fileArr) {
            File file = new File(httpFile.getFilePath());
            // Logs the file size in bytes, then in megabytes.
            XLog.i("file:" + file.length());
            XLog.i("file:" + file.length() / 1024.0 / 1024.0);
            RequestBody stringBody = createCustomRequestBody(FORM_DATA, file, new ProgressListener() {
                @Override
                public void onProgress(long totalSize, long remainSize, boolean over) {
                    // Integer arithmetic truncates the percent: a total of 5000 with 3000
                    // remaining gives 2000*100/5000 = 40%.
                    String progress = (totalSize - remainSize) * 100 / totalSize + "%";
                    notifyProgress(totalSize, remainSize, progress, over);
                }
            });
            multipartBuilder.addFormDataPart(httpFile.getKey(), file.getName(), stringBody);
        }

        Set<String> keys = httpParams.keySet();
        Iterator<String> iterator = keys.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            multipartBuilder.addFormDataPart(key, httpParams.get(key).toString());
        }
        builder.post(multipartBuilder.build());
        XLog.d(" request url=" + url);
        XLog.d(" request params:\n" + httpParams.toString());
        return builder;
    }

    /**
     * 进度条的监听
     */
    interface ProgressListener {
        /**
         * Implemented in requestBuilder, where the sizes become a percent string.
         */
        void onProgress(long totalSize, long remainSize, boolean over);
    }


    /**
     * Streams the file in reads of up to 2048 bytes and reports after each write. over becomes
     * true once remaining reaches 0. Exceptions are printed and rethrown as IOException.
     */
    public static RequestBody createCustomRequestBody(final MediaType contentType, final File file, final ProgressListener listener) {
        // contentLength calls file.length() each time, so the size and the progress total follow
        // the file as it stands when it is written.
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                Source source = null;
                try {
                    source = Okio.source(file);
                    Buffer buf = new Buffer();
                    // Counts down from the file length by each chunk read. Progress is reported on
                    // the thread writing the request and reaches the main thread through
                    // notifyProgress.
                    Long remaining = contentLength();
                    for (long readCount; (readCount = source.read(buf, 2048)) != -1; ) {
                        sink.write(buf, readCount);
                        if (listener != null) {
                            Long totalSize = contentLength();
                            remaining -= readCount;
                            listener.onProgress(totalSize, remaining, remaining == 0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new IOException(e);
                } finally {
                    if (source != null) {
                        // Closing in finally releases the file even when a read or write fails.
                        source.close();
                    }
                }
            }
        };
    }

    /**
     * Each notify method posts to the main looper and checks the listener only when the Runnable
     * runs, so a null listener just drops the event.
     */
    private void notifyStart() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (null != onUploadListener) {
                    onUploadListener.onStart();
                }
            }
        });
    }

    private void notifyResult(final HttpStatus result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (null != onUploadListener) {
                    onUploadListener.onResult(result.success, result.code, result.msg);
                }
            }
        });
    }

    private void notifyProgress(final long totalSize, final long remainSize, final String progressNum, final boolean over100) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (null != onUploadListener) {
                    onUploadListener.onProgress(totalSize, remainSize, progressNum, over100);
                }
            }
        });
    }

    /**
     * Can swap the listener mid-upload; pending and later notifications go to the new one.
     */
    public void setOnUploadListener(OnUploadListener onUploadListener) {
        this.onUploadListener = onUploadListener;
    }
}
