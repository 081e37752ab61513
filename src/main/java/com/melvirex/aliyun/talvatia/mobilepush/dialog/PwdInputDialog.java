/*
 * Collects a six-character wallet password and uses it to switch the wallet on or off. Each text
 * change in the input redraws six masked cells. When the text reaches six characters, checkPwd
 * hashes it with MD5 and openOrCloseWallet sends it with an open or close flag through
 * DataManager. On success the caller's OnInputListener is notified and the dialog closes; on
 * failure the input is cleared and the server message is shown. show and dismiss wrap the dialog
 * with showing and hiding the soft keyboard.
 */
package com.melvirex.aliyun.talvatia.mobilepush.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.listener.OnTextChangeListener;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.talvatia.pay.busiorder.util.KeyboardUtils;
import com.talvatia.pay.busiorder.util.MD5Utils;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.DialogInputPwdBinding;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;

/**
 * 输入密码框
 */
public class PwdInputDialog extends Dialog {

    /**
     * Inflated in onCreate. dismiss and the delayed task in show both dereference it, so they
     * depend on onCreate having run first.
     */
    private DialogInputPwdBinding binding;

    /**
     * Chooses both the flag sent to the server ("01" when true, "00" when false) and the success
     * toast. Only the first constructor sets it; the others leave it false.
     */
    private boolean isOpen;

    private Context context;

    private String msg;

    /**
     * Set through setListener and may stay null, which openOrCloseWallet checks before calling it.
     */
    private OnInputListener listener;

    public PwdInputDialog(@NonNull Context context,boolean isOpen) {
        super(context, R.style.Dialog);

        this.context=context;
        this.isOpen=isOpen;
    }

    /**
     * Leaves isOpen false, so a completed password sends the close flag "00".
     */
    public PwdInputDialog(@NonNull Context context,String msg) {
        super(context, R.style.Dialog);
        this.msg = msg;
    }

    public PwdInputDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DialogInputPwdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        init();
    }

    private void init() {

        binding.closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss is wrapped so that a failure while hiding the keyboard or closing cannot
                // escape the click handler.
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        binding.inputEt.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                // Each cell shows an asterisk once the text is longer than its index. For "123",
                // oneTv, twoTv and threeTv show "*" and the other three are blank. Typing any
                // character also hides an earlier error message.
                if (text.length() > 0) {
                    binding.oneTv.setText("*");
                    binding.errorTv.setVisibility(View.INVISIBLE);
                } else {
                    binding.oneTv.setText("");
                }

                if (text.length() > 1) {
                    binding.twoTv.setText("*");
                } else {
                    binding.twoTv.setText("");
                }

                if (text.length() > 2) {
                    binding.threeTv.setText("*");
                } else {
                    binding.threeTv.setText("");
                }

                if (text.length() > 3) {
                    binding.fourTv.setText("*");
                } else {
                    binding.fourTv.setText("");
                }

                if (text.length() > 4) {
                    binding.fiveTv.setText("*");
                } else {
                    binding.fiveTv.setText("");
                }

                // Reaching six characters fills the last cell and submits at once. Every later
                // change that still leaves six or more characters submits again.
                if (text.length() > 5) {
                    binding.sixTv.setText("*");

                    checkPwd(text);

                } else {
                    binding.sixTv.setText("");
                }
            }
        });
    }

    private void openOrCloseWallet(String flag,String pwd){
        // The callback runs when the update request finishes, and its outcome decides between
        // closing and showing the error.
        DataManager.getInstance().updateWalletStatus(flag,pwd, new OnDataListener<HttpStatus>() {
            @Override
            public void callBack(HttpStatus status) {
                try {
                    if (status.success){
                        AppInfoUtils.toast(isOpen?"开启成功":"关闭成功");
                        if (listener!=null){
                            listener.onInputSuccess();
                        }
                        try {
                            dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Clearing the input calls the text listener with an empty string. That
                        // blanks all six cells through the else branches, which do not touch
                        // errorTv, so the message set next stays visible.
                        binding.inputEt.setText("");
                        binding.errorTv.setText(status.msg);
                        binding.errorTv.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void checkPwd(String pwd) {
        // Only the MD5 result of the password, encoded as UTF-8, is passed on, not the typed text.
        String local = MD5Utils.MD5Encode(pwd, "utf-8");
        openOrCloseWallet(isOpen?"01":"00",local);
    }

    public void setListener(OnInputListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        // Focus is cleared and the keyboard hidden before the window closes, while the input is
        // still attached.
        binding.inputEt.clearFocus();

        KeyboardUtils.hideInput(binding.inputEt,getContext());

        super.dismiss();
    }

    @Override
    public void show() {
        super.show();

        // The 300 ms delay lets the window appear before focus is requested and the keyboard
        // opened. new Handler() binds to the calling thread's Looper, so show must run on a thread
        // that has one, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.inputEt.requestFocus();

                KeyboardUtils.showInput(binding.inputEt,getContext());
            }
        },300);
    }

    /**
     * Notified only after the server reports success, just before the dialog closes.
     */
    public interface OnInputListener {
        void onInputSuccess();
    }
}
