/*
 * Shows a tip message with an optional toggle for further reminders. The toggle flips isNotify and
 * swaps its icon on each tap. The confirm button passes the current isNotify value to the listener
 * and dismisses; the close icon dismisses without notifying.
 */
package com.melvirex.aliyun.talvatia.mobilepush.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.DialogJoinTipsBinding;

/**
 * 提示弹窗，可勾选下次是否继续提醒
 */
public class JoinTipsDialog extends Dialog {

    private OnNextComfirmListener listener;
    /**
     * Defaults to showing the toggle; the three-argument constructor can hide it.
     */
    private boolean isShowNextTips = true;
    /**
     * Starts false, so if the toggle is hidden or never tapped the listener receives false.
     */
    private boolean isNotify = false;
    private DialogJoinTipsBinding binding;

    private String msg;

    /**
     * Leaves msg null, so the layout's own text stays in place.
     */
    public JoinTipsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public JoinTipsDialog(Context context, String msg) {
        super(context, R.style.Dialog);
        this.msg = msg;
    }

    public JoinTipsDialog(Context context, String msg, boolean isShowNextTips) {
        super(context, R.style.Dialog);
        this.msg = msg;
        this.isShowNextTips = isShowNextTips;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogJoinTipsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    private void init() {

        // Hiding the row with GONE also removes its space from the layout.
        binding.selectLinearLayout.setVisibility(isShowNextTips? View.VISIBLE : View.GONE);

        binding.closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // A null or empty message keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(msg)) {
            binding.tipsMsgTv.setText(msg);
        }
        binding.selectLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNotify) {
                    isNotify = false;
                    binding.selectImageView.setImageResource(R.mipmap.pic_no_select_circle);
                } else {
                    isNotify = true;
                    binding.selectImageView.setImageResource(R.mipmap.pic_select_circle);
                }
            }
        });

        binding.iKnowTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no listener set, confirm only dismisses the dialog.
                if (listener != null) {
                    listener.onNextNotify(isNotify);
                }
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setListener(OnNextComfirmListener listener) {
        this.listener = listener;
    }

    public interface OnNextComfirmListener {
        void onNextNotify(boolean isNotify);
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }
}
