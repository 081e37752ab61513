package com.talvatia.pay.busiorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.busiorder.R;
import com.talvatia.pay.busiorder.constants.VerifyAction;
import com.talvatia.pay.busiorder.data.DataManager;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.listener.OnVerifyActionListener;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.talvatia.pay.http.HttpStatus;

/**
 * Asks for the shop password before an action that needs it, checks it with the server for that
 * action, closes, and reports the result. Cancelling closes it and reports a failure.
 */
public class ShopVerifyDialog extends Dialog {

    private VerifyAction action;
    private OnVerifyActionListener onVerifyActionListener;

    public ShopVerifyDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public void setAction(VerifyAction action) {
        this.action = action;
    }

    public void setOnVerifyActionListener(OnVerifyActionListener onVerifyActionListener) {
        this.onVerifyActionListener = onVerifyActionListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        int pad = dp(20);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, dp(10));

        TextView titleTv = new TextView(getContext());
        titleTv.setText("门店密码验证");
        titleTv.setTextColor(Color.BLACK);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleTv.setGravity(Gravity.CENTER);
        root.addView(titleTv);

        final EditText pwdEt = new EditText(getContext());
        pwdEt.setHint("请输入门店密码");
        pwdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        pwdEt.setSingleLine(true);
        LinearLayout.LayoutParams pwdParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        pwdParams.topMargin = dp(12);
        pwdParams.bottomMargin = dp(12);
        root.addView(pwdEt, pwdParams);

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancelTv = button("取消", Color.GRAY);
        TextView confirmTv = button("确定", Color.rgb(0x1E, 0x88, 0xE5));
        buttons.addView(cancelTv, new LinearLayout.LayoutParams(0, dp(44), 1));
        buttons.addView(confirmTv, new LinearLayout.LayoutParams(0, dp(44), 1));
        root.addView(buttons);
        setContentView(root);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onVerifyActionListener != null) {
                    onVerifyActionListener.onVerifyAction(false, "已取消验证");
                }
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pwd = pwdEt.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    AppInfoUtils.toast("请输入门店密码");
                    return;
                }
                DataManager.getInstance().verifyMenuInfo(action, pwd, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus httpStatus) {
                        dismiss();
                        if (onVerifyActionListener != null) {
                            onVerifyActionListener.onVerifyAction(httpStatus.success, httpStatus.msg);
                        }
                    }
                });
            }
        });
    }

    private TextView button(String text, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private int dp(int dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
