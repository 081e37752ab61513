package com.talvatia.pay.http;

/**
 * Events of HttpManager.downloadFile; both are called on the OkHttp worker thread.
 */
public interface OnDownloadListener {
    /**
     * @param progress percent of the body written so far
     */
    void onDownloadProgress(int progress);

    void onDownloadCallback(boolean isSuccess, String msg);
}
