/*
 * Two-button prompt: confirm calls OnButtonSelectListener.onStop and then closes, while cancel or
 * a tap outside just closes. Unlike StopTipsDialog, it keeps the gravity from its theme and only
 * widens the window to full width after show.
 */
package com.melvirex.aliyun.talvatia.mobilepush.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.DialogNewTipsBinding;

/**
 * 提示对话框
 */
public class TipsDialog extends Dialog {

    private DialogNewTipsBinding binding;

    private OnButtonSelectListener listener;

    public Context context;

    /**
     * Chains to the theme constructor to store context, then keeps the listener.
     */
    public TipsDialog(@NonNull Context context, OnButtonSelectListener listener) {
        this(context, R.style.Dialog);

        this.listener = listener;
    }

    public TipsDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DialogNewTipsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Together these let back presses and outside taps close the dialog without notifying the
        // listener.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        initView();
    }

    private void initView() {

        binding.cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.confirmTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm button reuses the onStop callback, and the listener runs before
                // dismiss.
                if (listener != null) {
                    listener.onStop();
                }

                dismiss();
            }
        });
    }

    @Override
    public void show() {
        try {
            // A failing show is logged, and the width change below still runs.
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        dialogWindow.setAttributes(lp);
    }

    private void toast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public interface OnButtonSelectListener {
        void onStop();
    }
}
