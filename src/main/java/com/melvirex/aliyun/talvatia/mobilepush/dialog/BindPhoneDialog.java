/*
 * Dialog that binds or changes the login phone number using an SMS code. Tapping send checks the
 * 11-digit number and requests a code. On success a Timer counts down 60 seconds, and its ticks
 * reach sendSmsTv through handler on the main thread. Confirm then calls bindMobile with the shown
 * login id, the new number and the code. BindPhoneListener hears cancel, a successful bind and
 * every dismiss, and dismiss also stops the countdown and hides the keyboard.
 */
package com.melvirex.aliyun.talvatia.mobilepush.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.talvatia.pay.busiorder.util.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.LoginCtrl;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.model.BindMobileRes;

import java.util.Timer;
import java.util.TimerTask;

public class BindPhoneDialog extends Dialog {

    private static final String TAG = "ShopVerifyDialog";

    private TextView loginUserTv,titleTv;
    private EditText phoneEt,smsEt;
    private TextView sendSmsTv;
    private View cancelTv;

    /**
     * While true, taps on send are ignored. It is set when a send starts and cleared when the
     * countdown ends or the send fails.
     */
    private boolean isSendAgain = false;
    /**
     * Seconds left in the countdown; reset to 60 on each successful send and decreased once a
     * second on the timer thread.
     */
    private int count = 60;

    private View confirmTv;

    /**
     * Non-null only while a countdown runs; the task itself nulls it when count reaches zero.
     */
    private Timer timer;

    /**
     * When true the title and success toast speak of changing the number; otherwise they speak of
     * binding it.
     */
    private boolean isBind;

    private BindPhoneListener bindPhoneListener;


    /**
     * Runs on the main looper, so ticks from the timer thread can update sendSmsTv safely. Message
     * 1 carries the remaining seconds in obj, and zero or less restores the send label.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                int count = (Integer) msg.obj;
                if (count > 0) {
                    sendSmsTv.setText(count + "秒");
                } else {
                    sendSmsTv.setText("获取验证码");
                }
            }
        }
    };

    public BindPhoneDialog(Context context) {
        super(context, R.style.fullDialog);
    }

    public BindPhoneDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public BindPhoneDialog(Context context, boolean isBind) {
        super(context, R.style.fullDialog);
        this.isBind = isBind;
    }

    protected BindPhoneDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_bind_phone);
        init();
    }

    private void init() {
        titleTv = findViewById(R.id.titleTv);
        cancelTv = findViewById(R.id.cancelTv);
        confirmTv = findViewById(R.id.confirmTv);
        loginUserTv = findViewById(R.id.loginUserTv);
        phoneEt = findViewById(R.id.phoneEt);
        smsEt = findViewById(R.id.smsEt);
        sendSmsTv = findViewById(R.id.sendSmsTv);

        setCanceledOnTouchOutside(false);

        initData();

        setListener();
    }

    private void initData() {
        // The login id is read from LoginCtrl's current user model; doBindPhone later reads the
        // same text back as the loginId it sends.
        loginUserTv.setText(LoginCtrl.getInstance().getUserModel().getLoginId());
        titleTv.setText(isBind ? "修改登录手机号" : "绑定登录手机号");
    }

    private void setListener() {
        sendSmsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reSend();
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bindPhoneListener != null) {
                    bindPhoneListener.cancel();
                }
                BindPhoneDialog.this.dismiss();
            }
        });

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doBindPhone();
            }
        });
    }

    private void doBindPhone() {
        String loginId = loginUserTv.getText().toString();
        String newPhone = phoneEt.getText().toString();
        String code = smsEt.getText().toString();

        // checkPhone shows its own toast, so this return needs no further message.
        if (!checkPhone(newPhone)) {
            return;
        }

        if (TextUtils.isEmpty(code)) {
            AppInfoUtils.toast("请先输入验证码");
            return;
        }

        // Only a successful response reports true and closes the dialog; a failure shows the
        // server message and keeps the dialog open for another try.
        DataManager.getInstance().bindMobile(loginId, newPhone, code, new OnDataListener<BindMobileRes>() {
            @Override
            public void callBack(HttpStatus<BindMobileRes> httpStatus) {
                if (httpStatus.success) {
                    AppInfoUtils.toast(isBind ? "修改成功" : "绑定成功");
                    if (bindPhoneListener != null) {
                        bindPhoneListener.bindResult(true);
                    }
                    BindPhoneDialog.this.dismiss();
                } else {
                    AppInfoUtils.toast(httpStatus.msg);
                }
            }
        });
    }

    private void reSend() {
        // Taps are ignored while a send is waiting for its reply or a countdown is running.
        if (!isSendAgain) {
            String phone = phoneEt.getText().toString();
            if (!checkPhone(phone)) {
                return;
            }
            // Set before the request is made, so a second tap cannot send twice while the first
            // reply is pending.
            isSendAgain = true;
            DataManager.getInstance().sendCode(phone, "", new OnDataListener() {
                @Override
                public void callBack(HttpStatus httpStatus) {
                    if (httpStatus.success) {
                        AppInfoUtils.toast("验证码发送成功，请注意查收");
                        isSendAgain = true;
                        count = 60;
                        timer = new Timer();
                        // The first tick comes after one second, then one every second. From 60,
                        // the ticks post 59, 58 and so on down to 0; at 0 the handler restores the
                        // label, and the task cancels the timer and allows sending again.
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                count--;
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = count;
                                handler.sendMessage(msg);
                                if (count <= 0) {
                                    if (timer != null) {
                                        timer.cancel();
                                    }
                                    isSendAgain = false;
                                    timer = null;
                                }
                            }
                        }, 1000, 1000);
                    } else {
                        // A failed send unlocks the button at once so the user can retry.
                        isSendAgain = false;
                        AppInfoUtils.toast(httpStatus.msg);
                    }
                }
            });
        }
    }

    /**
     * Checks only that the number is present and exactly 11 characters long, with a toast giving
     * the reason on failure; the characters themselves are not checked.
     */
    public boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            AppInfoUtils.toast("手机号不能为空");
            return false;
        }
        if (phone.length() != 11) {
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
        // Reads the field into a local because the timer task may null it on its own thread
        // between the check and the cancel.
        Timer t = timer;
        if (t != null) {
            t.cancel();
        }
        // Hides the keyboard using the code field before the dialog closes.
        KeyboardUtils.hideInput(smsEt,getContext());
        super.dismiss();
        // Runs on every close, so after a cancel or a successful bind it follows cancel() or
        // bindResult(true).
        if (bindPhoneListener != null) {
            bindPhoneListener.dismiss();
        }
    }

    public void setBindPhoneListener(BindPhoneListener bindPhoneListener) {
        this.bindPhoneListener = bindPhoneListener;
    }

    /**
     * Host callbacks: cancel for the cancel button, bindResult(true) after a successful bind, and
     * dismiss whenever the dialog closes.
     */
    public interface BindPhoneListener {
        void dismiss();

        void bindResult(boolean isBind);

        void cancel();
    }
}
