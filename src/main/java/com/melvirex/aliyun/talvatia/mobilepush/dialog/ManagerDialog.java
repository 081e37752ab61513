package com.melvirex.aliyun.talvatia.mobilepush.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.DialogManagerBinding;

/**
 * Bottom sheet with the actions on a receipt page. Each option passes its number to the listener
 * and closes the dialog: 1 更新有效期, 2 编辑, 3 重命名, 4 删除, 5 关闭/启用.
 */
public class ManagerDialog extends Dialog {
    private DialogManagerBinding binding;
    private OnTypeSelectListener listener;
    /**
     * Page state: "2" in use (option 5 closes it), "3" stopped (option 5 enables it). In any other
     * state option 5 is hidden.
     */
    private String rowSt;

    public ManagerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ManagerDialog(Context context, String rowSt, OnTypeSelectListener listener) {
        this(context, R.style.Dialog);
        this.rowSt = rowSt;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        binding = DialogManagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initView();
    }

    private void initView() {
        if ("2".equals(rowSt)) {
            binding.closeTv.setText("关闭");
        } else if ("3".equals(rowSt)) {
            binding.closeTv.setText("启用");
        } else {
            binding.closeTv.setVisibility(View.GONE);
            binding.closeLine.setVisibility(View.GONE);
        }
        binding.closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setSelect(binding.yxqTv, 1);
        setSelect(binding.bjTv, 2);
        setSelect(binding.fzTv, 3);
        setSelect(binding.deleteTv, 4);
        setSelect(binding.closeTv, 5);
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
