/*
 * Takes a six-character code through one input field that is mirrored as asterisks in six separate
 * slots. Every text change refills the slots, and once a sixth character arrives, checkPwd
 * compares the text with a fixed code. A match notifies the listener and dismisses the dialog; a
 * mismatch only shows a toast. show opens the keyboard shortly after the dialog appears, and
 * dismiss hides it again.
 */
package com.melvirex.aliyun.talvatia.mobilepush.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.talvatia.pay.busiorder.listener.OnTextChangeListener;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.talvatia.pay.busiorder.util.KeyboardUtils;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.DialogInputPwdBinding;

public class InputEnvPwdDialog extends Dialog {

    private OnInputListener listener;
    private DialogInputPwdBinding binding;
    /**
     * Passed to KeyboardUtils.hideInput in dismiss; assigned only by the single-argument
     * constructor.
     */
    private Context context;

    public InputEnvPwdDialog(Context context) {
        // Falls back to the Dialog style as the theme.
        this(context, R.style.Dialog);
        this.context = context;
    }

    public InputEnvPwdDialog(Context context, int themeResId) {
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
            public void onClick(View v) {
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
                // Slot n shows "*" when the text length is at least n. For example, "123" fills
                // slots one to three and clears four to six. Any non-empty text also hides the
                // error view.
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
                // Runs the check for any length above five, so a longer text is checked too and
                // fails the exact comparison.
                if (text.length() > 5) {
                    binding.sixTv.setText("*");
                    checkPwd(text);
                } else {
                    binding.sixTv.setText("");
                }
            }
        });


        binding.waTipsTv.setText("请输入切换密码进行验证");
    }

    private void checkPwd(String pwd) {
        // Requires an exact match, and the listener is told before the dialog is dismissed.
        if ("888888".equals(pwd)) {
            if (listener != null) {
                listener.onInputSuccess();
            }
            try {
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The input is not cleared on a mismatch, so the six slots stay filled.
            AppInfoUtils.toast("密码错误");
        }
    }

    public void setListener(OnInputListener listener) {
        this.listener = listener;
    }

    public interface OnInputListener {
        void onInputSuccess();
    }


    @Override
    public void dismiss() {
        // Clears focus before the keyboard is hidden, so the field no longer holds the input
        // connection.
        binding.inputEt.clearFocus();
        KeyboardUtils.hideInput(binding.inputEt, context);
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
        // Waits 300 ms after showing before the field takes focus and the keyboard is opened.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.inputEt.requestFocus();
                KeyboardUtils.showInput(binding.inputEt, getContext());
            }
        }, 300);
    }
}
