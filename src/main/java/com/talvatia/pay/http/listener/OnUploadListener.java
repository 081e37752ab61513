/*
 * Receives an upload's start, its progress (sizes and a percent string) and its final result.
 */
package com.talvatia.pay.http.listener;

public interface OnUploadListener {
    void onStart();

    void onProgress(long totalSize, long remainSize, String progressNum, boolean over100);

    void onResult(boolean isUploadSuccess, String code, String msg);
}
