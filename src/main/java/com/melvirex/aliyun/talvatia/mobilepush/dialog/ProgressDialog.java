/*
 * Shows a centred dialog that holds a progress bar, a title and a message from
 * layout_dialog_progress. Callers fill the title, message and progress through the getters. The
 * getters return null until onCreate has run during the first show.
 */
package com.melvirex.aliyun.talvatia.mobilepush.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melvirex.aliyun.talvatia.mobilepush.R;

/**
 * 进度显示对话框
 */
public class ProgressDialog extends Dialog {
    public Context context;

    public ProgressDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ProgressDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    protected ProgressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }


    /**
     * These views are null until onCreate looks them up.
     */
    ProgressBar progressBar;// 进度条
    TextView titleTv, msgTv;// 标题和内容文字

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(View.inflate(context, R.layout.layout_dialog_progress, null));// 自定义布局应用
        // Only outside touches are ignored. Back can still cancel unless the caller calls
        // setCancelable(false).
        setCanceledOnTouchOutside(false);// 点击屏幕不消失
        getWindow().setGravity(Gravity.CENTER);// 居中显示
        // 初始化控件
        progressBar = (ProgressBar) this.findViewById(R.id.progressBar);
        titleTv = (TextView) this.findViewById(R.id.titleTv);
        msgTv = (TextView) this.findViewById(R.id.msgTv);
    }

    //获取进度条控件
    public ProgressBar getProgressBar() {
        return progressBar;
    }

    //获取标题控件
    public TextView getTitleTv() {
        return titleTv;
    }

    //获取内容控件
    public TextView getMsgTv() {
        return msgTv;
    }
}
