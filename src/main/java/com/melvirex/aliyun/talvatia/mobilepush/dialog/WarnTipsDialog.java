/*
 * Shows a cancellable confirmation prompt with a message. Confirm calls the
 * OnButtonSelectListener's onStop and then dismisses. The cancel button, an outside touch or back
 * only dismiss. The message and listener are passed in the three-argument constructor, which
 * applies the Dialog style.
 */
package com.melvirex.aliyun.talvatia.mobilepush.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.DialogNewTipsBinding;

/**
 * 提示框
 */
public class WarnTipsDialog extends Dialog {
    private OnButtonSelectListener listener;
    /**
     * Kept for building toasts in the toast helper.
     */
    public Context context;
    private String msg;
    private DialogNewTipsBinding binding;
    public interface OnButtonSelectListener {
        void onStop();
    }

    public WarnTipsDialog(Context context, String msg, OnButtonSelectListener listener) {
        this(context, R.style.Dialog);
        this.listener = listener;
        this.msg = msg;
    }

    public WarnTipsDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogNewTipsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Unlike the other dialogs here, this one may be closed by an outside touch or back, and
        // those paths never call the listener.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initView();
    }

    private void initView() {
        // A null or empty message shows as blank text.
        binding.msgTv.setText(!TextUtils.isEmpty(msg) ?  msg : "");
        binding.cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WarnTipsDialog.this.dismiss();
            }
        });

        binding.confirmTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is notified before the dialog closes, and only from the confirm
                // button.
                if(listener!=null){
                    listener.onStop();
                }
                WarnTipsDialog.this.dismiss();
            }
        });
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sets the window to full width after super.show. This runs even if show threw, since the
        // exception is only printed.
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = -1; //LayoutParams.MATCH_PARENT
        this.getWindow().setAttributes(params);
    }

    private void toast(String warn) {
        Toast.makeText(context, warn, Toast.LENGTH_SHORT).show();
    }
}
