/*
 * Shows a confirm/cancel tip dialog from the view_bind_phone_tips layout and passes each button
 * press to an optional BindPhoneTipsListener. The views are looked up in onCreate, so the buttons
 * exist only once the dialog has been created. Each button first calls its own listener method and
 * then dismiss. The overridden dismiss then calls the listener's dismiss, so one press delivers
 * two callbacks in that order. The listener is read at click and dismiss time, so it can be set or
 * replaced at any point.
 */
package com.melvirex.aliyun.talvatia.mobilepush.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public class BindPhoneTipsDialog extends Dialog {
    private static final String TAG = "ShopVerifyDialog";

    private View confirmTv;
    private View cancelTv;

    public BindPhoneTipsDialog(Context context) {
        super(context, R.style.fullDialog);
    }

    public BindPhoneTipsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BindPhoneTipsDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_bind_phone_tips);
        init();
    }

    private void init() {
        cancelTv = findViewById(R.id.cancelTv);
        confirmTv = findViewById(R.id.confirmTv);
        // Touches outside the dialog do not close it; only the buttons or a cancel such as the
        // back key do.
        setCanceledOnTouchOutside(false);
        initData();
        setListener();
    }

    private void setListener() {
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the button then just closes the dialog.
                if(bindPhoneListener != null){
                    bindPhoneListener.cancel();
                }
            dismiss();
            }

        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bindPhoneListener != null){
                    bindPhoneListener.confirm();
                }
                dismiss();
            }
        });

    }

    private void initData() {

    }

    @Override
    public void show() {
        super.show();

    }

    @Override
    public void dismiss() {
        // Both button handlers end here, so listener.dismiss always follows listener.cancel or
        // listener.confirm.
        super.dismiss();
        if(bindPhoneListener != null){
            bindPhoneListener.dismiss();
        }

    }


    public interface BindPhoneTipsListener{
        void cancel();

        void confirm();

        void dismiss();
    }

    private BindPhoneTipsListener bindPhoneListener;

    /**
     * Replaces any earlier listener; passing null silences all three callbacks.
     */
    public void setBindPhoneListener(BindPhoneTipsListener listener){

        bindPhoneListener = listener;
    }

}
