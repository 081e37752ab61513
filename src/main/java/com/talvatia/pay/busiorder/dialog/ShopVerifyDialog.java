package com.talvatia.pay.busiorder.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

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
public class ShopVerifyDialog extends CodeDialog {

    private VerifyAction action;
    private OnVerifyActionListener onVerifyActionListener;
    private boolean verifying;

    public ShopVerifyDialog(Context context) {
        super(context);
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
        LinearLayout root = column(20, 10);
        root.addView(text("门店密码验证", Color.BLACK, 17));

        final EditText pwdEt = new EditText(getContext());
        pwdEt.setHint("请输入门店密码");
        pwdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        pwdEt.setSingleLine(true);
        LinearLayout.LayoutParams pwdParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        pwdParams.topMargin = dp(12);
        pwdParams.bottomMargin = dp(12);
        root.addView(pwdEt, pwdParams);
        buttons(root, "取消", "确定").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pwd = pwdEt.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    AppInfoUtils.toast("请输入门店密码");
                    return;
                }
                if (verifying) {
                    return;
                }
                verifying = true;
                DataManager.getInstance().verifyMenuInfo(action, pwd, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus httpStatus) {
                        if (!verifying) {
                            return;
                        }
                        verifying = false;
                        dismiss();
                        if (onVerifyActionListener != null) {
                            onVerifyActionListener.onVerifyAction(httpStatus.success, httpStatus.msg);
                        }
                    }
                });
            }
        });
    }

    @Override
    void cancelled() {
        verifying = false;
        dismiss();
        if (onVerifyActionListener != null) {
            onVerifyActionListener.onVerifyAction(false, "已取消验证");
        }
    }
}
