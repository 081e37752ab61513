/*
 * Shows a dialog where the user enters a phone number, which is pre-filled from a DataManager
 * lookup when the response reports a bound mobile. On confirm, the number goes through checkPhone,
 * is handed to the registered SignInfoListener, and the dialog closes. Create the dialog and call
 * setBindPhoneListener before confirm is tapped; otherwise a valid number is accepted and the
 * dialog simply dismisses.
 */
package com.melvirex.aliyun.talvatia.mobilepush.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.talvatia.pay.busiorder.util.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.LoginCtrl;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.model.GetMchAttInfRes;

import java.util.Timer;

/**
 * 银联-签约
 */
public class UnionSignDialog extends Dialog {

    private static final String TAG = UnionSignDialog.class.getSimpleName();
    private View cancelTv, confirmTv;
    private EditText phoneEt;
    //再次点击发送
    private boolean isSendAgain = false;
    private Timer timer;
    private int count = 60;
    /**
     * Receives the validated number on confirm; it may stay null, in which case confirm only
     * dismisses.
     */
    private SignInfoListener bindPhoneListener;


    /**
     * Uses the full-screen dialog style; the other constructors let the caller choose the theme or
     * cancel behaviour.
     */
    public UnionSignDialog(Context context) {
        super(context, R.style.fullDialog);
    }

    public UnionSignDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected UnionSignDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views looked up in init come from this layout, so init must run after
        // setContentView.
        setContentView(R.layout.view_union_sign);
        init();
    }

    private void init() {
        cancelTv = findViewById(R.id.cancelTv);
        confirmTv = findViewById(R.id.confirmTv);
        phoneEt = findViewById(R.id.phoneEt);
        // Turns off closing by outside touches, so the dialog is closed through the cancel button,
        // back, or a successful confirm.
        setCanceledOnTouchOutside(false);
        initData();
        setListener();
    }

    private void initData(){
        // The request is keyed by the merchant code from LoginCtrl's user model, and the result
        // arrives through the OnDataListener callback.
        DataManager.getInstance().getMchAttInf(LoginCtrl.getInstance().getUserModel().getMchntCd(), new OnDataListener<GetMchAttInfRes>() {
            @Override
            public void callBack(HttpStatus<GetMchAttInfRes> status) {
                // Any failed request or missing payload leaves the field as it is, with no message
                // to the user.
                if(status.success && status.obj != null && status.obj.bindInf != null){
                    GetMchAttInfRes.BindInfBean curBindPhone =  status.obj.getCurBindPhone();
                    // Pre-fills only when the current binding reports a bound mobile and has a
                    // non-empty number.
                    if(curBindPhone != null && curBindPhone.isBindMobile() && !TextUtils.isEmpty(curBindPhone.bindMobileNo)){
                        phoneEt.setText(curBindPhone.bindMobileNo);
                    }
                }
            }
        });
    }

    private void setListener() {
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doBindPhone();
            }
        });

    }

    /**
     * Validation happens before the listener runs, so an invalid number keeps the dialog open with
     * a toast and the listener is never called.
     */
    private void doBindPhone() {
        String phoneStr = phoneEt.getText().toString();
        if (!checkPhone(phoneStr)) {
            return;
        }
        if (bindPhoneListener != null) {
            bindPhoneListener.confirm(phoneStr);
        }
        // Dismisses only after the listener has received the number.
        dismiss();
    }


    /**
     * Checks only emptiness and an exact length of 11 characters, not the characters themselves.
     * For example, "1380013800" has 10 characters and shows the length toast, while any
     * 11-character string passes.
     */
    public boolean checkPhone(String phoneStr) {

        if (TextUtils.isEmpty(phoneStr)) {
            AppInfoUtils.toast("手机号不能为空");
            return false;
        }
        if (phoneStr.length() != 11) {
            AppInfoUtils.toast("手机号长度不对");
            return false;
        }
        return true;
    }


    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        // Hides the soft keyboard tied to the phone field before the window goes away, on every
        // dismiss path.
        KeyboardUtils.hideInput(phoneEt, getContext());
        super.dismiss();
    }


    /**
     * 确认手机号后的监听
     */
    public interface SignInfoListener {
        void confirm(String phoneStr);
    }

    public void setBindPhoneListener(SignInfoListener bindPhoneListener) {
        this.bindPhoneListener = bindPhoneListener;
    }
}
