/*
 * Shows a progress dialog while DataManager collects and uploads the log file. The dialog's title,
 * message and bar follow the upload listener's events, and the final outcome goes to an optional
 * Callback. The dialog is created and shown before the upload starts and is dismissed only when
 * onResult arrives.
 */
package com.melvirex.aliyun.talvatia.mobilepush.utils;

import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.talvatia.pay.busiorder.util.StringHelp;
import com.talvatia.pay.http.listener.OnUploadListener;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.CommonDialog;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.ProgressDialog;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.listener.Callback;

import java.io.File;

/**
 * 弹出框上传日志
 */
public class LogDialogUtil {

    /**
     * Error codes passed as the third argument of Callback.onCallback, letting callers tell a user
     * cancel from a general failure.
     */
    public static final String USER_CANCEL = "-111";
    public static final String ERROE = "500";

    private static void handleZipResult(boolean success, String file, Activity activity, Callback<String> callback, String msg) {
        if (success) {
            try {
                long length = new File(file).length();
                new CommonDialog(activity).builder()
                        .setTitle("温馨提示")
                        .setMsg("即将上传" + StringHelp.getFormatSize(length) + "日志文件，\n请确认是否上传？")
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .setNegativeButtonColor(ContextCompat.getColor(activity, R.color.orange))
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (callback != null) {
                                    callback.onCallback(false, "上传失败：用户取消", USER_CANCEL);
                                }
                            }
                        }).setPositiveButtonColor(ContextCompat.getColor(activity, R.color.home_blue))
                        .setPositiveButton("上传", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                uploadLogFile(activity, callback);
                            }
                        }).show();
            } catch (Exception e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onCallback(false, "上传失败：异常原因", ERROE);
                }
            }
        } else {
            if (callback != null) {
                callback.onCallback(false, "上传失败：" + msg, ERROE);
            }
        }
    }

    /**
     * 上传日志文件
     *
     * @param activity
     * @param callback
     */
    public static void uploadLogFile(Activity activity, Callback<String> callback) {
        // The dialog cannot be cancelled, so it stays up until onResult dismisses it.
        final ProgressDialog dialog = new ProgressDialog(activity, R.style.Dialog);
        dialog.setCancelable(false);
        dialog.show();

        // The initial texts and an empty 0 to 100 bar are shown at once, before the upload reports
        // anything.
        dialog.getTitleTv().setText("日志文件上传");
        dialog.getMsgTv().setText("开始收集");
        dialog.getProgressBar().setMax(100);
        dialog.getProgressBar().setProgress(0);

        // Every listener method updates the dialog captured above; onStart resets it to the same
        // state that was set before the call.
        DataManager.getInstance().uploadLogFile(new OnUploadListener() {
            @Override
            public void onStart() {
                dialog.getTitleTv().setText("日志文件上传");
                dialog.getMsgTv().setText("开始收集");
                dialog.getProgressBar().setMax(100);
                dialog.getProgressBar().setProgress(0);
            }

            @Override
            public void onProgress(long total, long current, String msg, boolean isError) {
                if (dialog != null) {
                    // With an unknown or zero total, the title drops the size and the bar is reset
                    // to 0, which also keeps the division below from running with a zero total.
                    if (total > 0) {
                        dialog.getTitleTv().setText("日志文件上传（" + StringHelp.getFormatSize(total) + "）");
                        dialog.getMsgTv().setText(msg);
                        dialog.getProgressBar().setProgress((int) ((total - current) / (total * 1.0F) * 100F));
                    } else {
                        dialog.getTitleTv().setText("日志文件上传");
                        dialog.getMsgTv().setText(msg);
                        dialog.getProgressBar().setProgress(0);
                    }
                }
            }

            @Override
            public void onResult(boolean isSuessed, String errCode, String message) {
                // Dismissing can throw once the activity has gone away; the error is printed so
                // that the callback below is still reached.
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The callback gets the result flag, then the message, then the error code, an
                // order that differs from the listener's arguments.
                if (callback != null) {
                    callback.onCallback(isSuessed, message, errCode);
                }
            }
        });

    }
}
