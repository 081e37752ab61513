package com.melvirex.aliyun.talvatia.mobilepush.utils;

import com.talvatia.pay.http.manager.HttpManager;

import java.io.File;
import java.io.IOException;

/**
 * Downloads a file into a folder through HttpManager and reports progress and the saved file.
 * The listener is called on the download's worker thread.
 */
public class DownloadUtilManager {
    private static DownloadUtilManager instance;

    public static synchronized DownloadUtilManager get() {
        if (instance == null) {
            instance = new DownloadUtilManager();
        }
        return instance;
    }

    public void download(String url, final String saveDir, final String fileName, final OnDownloadListener listener) {
        HttpManager.getInstance().downloadFile(url, saveDir, fileName, new com.talvatia.pay.http.OnDownloadListener() {
            @Override
            public void onDownloadProgress(int progress) {
                listener.onDownloading(progress);
            }

            @Override
            public void onDownloadCallback(boolean isSuccess, String msg) {
                if (isSuccess) {
                    listener.onDownloadSuccess(new File(saveDir, fileName));
                } else {
                    listener.onDownloadFailed(new IOException(msg));
                }
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        /** @param progress percent written so far */
        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }
}
