package com.melvirex.aliyun.talvatia.mobilepush.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.DialogWalletTipsBinding;

/**
 * 钱包提示对话框
 */
public class WalletTipsDialog extends Dialog {
    private OnNextComfirmListener listener;
   private DialogWalletTipsBinding binding;
    /**
     * When null or empty, the text built into the layout stays in place.
     */
    private String msg;

    public WalletTipsDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public WalletTipsDialog(Context context, String msg){
        this(context, R.style.Dialog);
        this.msg = msg;

    }

    public WalletTipsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses view binding, so the controls are reached through the binding fields instead of
        // findViewById.
        binding = DialogWalletTipsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    private void init() {
        binding.closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Exceptions thrown by dismiss are printed instead of propagating out of the
                    // click handler.
                    WalletTipsDialog.this.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        if(!TextUtils.isEmpty(msg)){
            binding.walContTv.setText(msg);
        }
        // The listener runs before the dismiss, and only for this button, not for the close icon.
        binding.iKnowTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onNextNotify();
                }
                try {
                    WalletTipsDialog.this.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setListener(OnNextComfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnNextComfirmListener{

        public void onNextNotify();
    }
}
