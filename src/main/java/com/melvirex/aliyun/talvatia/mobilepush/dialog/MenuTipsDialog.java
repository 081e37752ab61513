package com.melvirex.aliyun.talvatia.mobilepush.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.DialogMenuTipsBinding;

/**
 * 菜单说明提示框：标题 + 说明文字，“我知道了”或关闭按钮关闭。
 */
public class MenuTipsDialog extends Dialog {
    private DialogMenuTipsBinding binding;
    private String title;
    private String msg;

    /**
     * An empty title keeps the layout's own title, and an empty msg the layout's text.
     */
    public MenuTipsDialog(Context context, String title, String msg) {
        this(context, R.style.Dialog);
        this.title = title;
        this.msg = msg;
    }

    public MenuTipsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogMenuTipsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    private void init() {
        if (!TextUtils.isEmpty(title)) {
            binding.waTipsTv.setText(title);
        }
        if (!TextUtils.isEmpty(msg)) {
            binding.walContTv.setText(msg);
        }
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MenuTipsDialog.this.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        binding.closeImageView.setOnClickListener(close);
        binding.iKnowTv.setOnClickListener(close);
    }
}
