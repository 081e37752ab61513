package com.melvirex.aliyun.talvatia.mobilepush.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.listener.OnTextChangeListener;
import com.talvatia.pay.busiorder.util.KeyboardUtils;
import com.talvatia.pay.busiorder.util.MD5Utils;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.DialogPayPwdBinding;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.model.OrderInfoBean;

/**
 * 钱包付款框：先显示付款金额与付款钱包，点付款后输入6位支付密码，输满即付款。
 */
public class PayPwdDialog extends Dialog {

    private DialogPayPwdBinding binding;

    private Context context;

    private OrderInfoBean bean;

    private String walletName;

    private OnInputListener listener;

    /**
     * Set once the payment has been answered, so closing the dialog afterwards does not report
     * onInputFial as well.
     */
    private boolean answered;

    /**
     * Set once the payment request has been sent; its callback then reports the result.
     */
    private boolean sent;

    public PayPwdDialog(@NonNull Context context, OrderInfoBean bean, String walletName) {
        super(context, R.style.Dialog);
        this.context = context;
        this.bean = bean;
        this.walletName = walletName;
    }

    public PayPwdDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogPayPwdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        init();
    }

    private void init() {
        if (bean != null) {
            binding.amountTv.setText(bean.orderAmount);
        }
        binding.walletNameTv.setText(walletName);
        // Step one: amount and wallet with the pay button. The password row shows after the tap.
        binding.inputLl.setVisibility(View.GONE);
        binding.errorTv.setVisibility(View.INVISIBLE);

        binding.closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        binding.rightPayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.amountLl.setVisibility(View.GONE);
                binding.qbLl.setVisibility(View.GONE);
                binding.rightPayTv.setVisibility(View.GONE);
                binding.inputLl.setVisibility(View.VISIBLE);
                binding.inputEt.requestFocus();
                KeyboardUtils.showInput(binding.inputEt, context);
            }
        });
        binding.inputEt.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                TextView[] boxes = {binding.oneTv, binding.twoTv, binding.threeTv,
                        binding.fourTv, binding.fiveTv, binding.sixTv};
                for (int i = 0; i < boxes.length; i++) {
                    boxes[i].setText(text.length() > i ? "*" : "");
                }
                if (text.length() > 0) {
                    binding.errorTv.setVisibility(View.INVISIBLE);
                }
                if (text.length() > 5) {
                    pay(text);
                }
            }
        });
    }

    private void pay(String pwd) {
        if (bean == null) {
            return;
        }
        String local = MD5Utils.MD5Encode(pwd, "utf-8");
        sent = true;
        DataManager.getInstance().walletToPay(bean.orderNo, local, bean.inMchntCd, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                answered = true;
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (listener == null) {
                    return;
                }
                if (status.success) {
                    listener.onInputSuccess();
                } else {
                    listener.onInputFail(status.code, status.msg);
                }
            }
        });
    }

    public void setListener(OnInputListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        if (binding != null) {
            binding.inputEt.clearFocus();
            KeyboardUtils.hideInput(binding.inputEt, context);
        }
        super.dismiss();
        // Closed without an answer: the caller only refreshes its wallet state.
        if (!answered && !sent) {
            answered = true;
            if (listener != null) {
                listener.onInputFial();
            }
        }
    }

    public interface OnInputListener {
        void onInputSuccess();

        void onInputFail(String errCode, String errMsg);

        /**
         * The dialog was closed before the payment was sent.
         */
        void onInputFial();
    }
}
