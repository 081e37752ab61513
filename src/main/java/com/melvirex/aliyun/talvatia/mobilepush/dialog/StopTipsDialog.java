/*
 * Bottom-anchored confirmation sheet for stopping something. The stop button calls
 * OnButtonSelectListener.onStop and then closes, while the close button or a tap outside just
 * closes. show stretches the window to full screen width once it exists.
 */
package com.melvirex.aliyun.talvatia.mobilepush.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.DialogStopTipsBinding;

/**
 * 停用提示
 */
public class StopTipsDialog extends Dialog {

    private DialogStopTipsBinding binding;

    private OnButtonSelectListener listener;

    public Context context;

    /**
     * Chains to the theme constructor so context is stored, then keeps the listener, which may be
     * null.
     */
    public StopTipsDialog(@NonNull Context context, OnButtonSelectListener listener) {
        this(context, R.style.Dialog);

        this.listener = listener;
    }

    public StopTipsDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before the content so the window sits at the screen bottom. show later changes only
        // the width, so this placement holds.
        getWindow().setGravity(Gravity.BOTTOM);

        binding = DialogStopTipsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        initView();
    }

    private void initView() {

        binding.closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.stopTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, so the caller acts while the dialog is still
                // showing.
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
