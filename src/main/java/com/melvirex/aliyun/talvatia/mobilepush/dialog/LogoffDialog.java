package com.melvirex.aliyun.talvatia.mobilepush.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.DialogLogOffBinding;

/**
 * 注销申请说明框。说明文字（tipsMsgTv、wxTipsTv）来自布局，“我知道了”或关闭按钮关闭。
 */
public class LogoffDialog extends Dialog {
    private DialogLogOffBinding binding;

    public LogoffDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public LogoffDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogLogOffBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    LogoffDialog.this.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        binding.closeImageView.setOnClickListener(close);
        binding.iKnowTv.setOnClickListener(close);
    }
}
