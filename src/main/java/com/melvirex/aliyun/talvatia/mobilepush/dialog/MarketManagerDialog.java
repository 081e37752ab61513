package com.melvirex.aliyun.talvatia.mobilepush.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.DialogMarketManagerBinding;

/**
 * Bottom sheet with the actions on a marketing activity. Each option passes its number to the
 * listener and closes the dialog: 1 上线/下线, 2 编辑, 3 删除.
 */
public class MarketManagerDialog extends Dialog {
    private DialogMarketManagerBinding binding;
    private OnTypeSelectListener listener;
    /**
     * Activity state: "1" online shows 下线 (closeTv), "0" offline shows 上线 (onTv). In any
     * other state neither is shown.
     */
    private String rowSt;

    public MarketManagerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public MarketManagerDialog(Context context, String rowSt, OnTypeSelectListener listener) {
        this(context, R.style.Dialog);
        this.rowSt = rowSt;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        binding = DialogMarketManagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initView();
    }

    private void initView() {
        boolean online = "1".equals(rowSt);
        boolean offline = "0".equals(rowSt);
        binding.closeTv.setVisibility(online ? View.VISIBLE : View.GONE);
        binding.closeLine.setVisibility(online ? View.VISIBLE : View.GONE);
        binding.onTv.setVisibility(offline ? View.VISIBLE : View.GONE);
        binding.onLine.setVisibility(offline ? View.VISIBLE : View.GONE);
        binding.closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setSelect(binding.onTv, 1);
        setSelect(binding.closeTv, 1);
        setSelect(binding.bjTv, 2);
        setSelect(binding.deleteTv, 3);
    }

    private void setSelect(View view, final int type) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onSelect(type);
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Set after showing so the sheet spans the full screen width.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    public interface OnTypeSelectListener {
        void onSelect(int type);
    }
}
