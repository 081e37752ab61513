/*
 * Lets the user pick one of three back-end environments and, on confirm, stores the choice and
 * ends the process so the next launch uses it. The view binding is inflated in onCreate, and init
 * wires every click. The three row handlers write the shared type field, which the confirm handler
 * reads. type stays -1 until a row is tapped, and confirm refuses to go on in that state.
 */
package com.melvirex.aliyun.talvatia.mobilepush.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.talvatia.pay.busiorder.util.SPUtil;
import com.melvirex.aliyun.talvatia.mobilepush.LoginCtrl;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.DialogEnvBinding;

public class EnvDialog extends Dialog {

    private DialogEnvBinding binding;

    /**
     * -1 means no row has been tapped yet; each row handler overwrites it with one of SPUtil's
     * environment constants.
     */
    private int type = -1;

    public EnvDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public EnvDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogEnvBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    private void init() {
        // The close icon and the cancel text only dismiss the dialog; nothing is stored.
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
        binding.cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        binding.confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the chosen type through SPUtil and flags LoginCtrl for a first login, so
                // the next start treats the login as new. A toast then asks the user to reopen the
                // app.
                if (type >= 0) {
                    SPUtil.put(SPUtil.ENVIR_TYPE, type);
                    LoginCtrl.getInstance().setFirstLogin(true);
                    AppInfoUtils.toast("切换成功,请重新打开应用");
                    try {
                        dismiss();
                        // Ends the process right after the dialog closes, so the stored
                        // environment takes effect only when the app starts again.
                        System.exit(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // With no row chosen, confirm only shows a toast asking for an environment
                    // first, and the dialog stays open.
                    AppInfoUtils.toast("请先选择环境");
                }


            }
        });
        binding.csLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row sets its environment and checks only its own checkbox, so the three
                // boxes act like a radio group.
                type = SPUtil.TEST;
                binding.agreementCb1.setChecked(true);
                binding.agreementCb2.setChecked(false);
                binding.agreementCb3.setChecked(false);

            }
        });

        binding.hdLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = SPUtil.UAT;
                binding.agreementCb1.setChecked(false);
                binding.agreementCb2.setChecked(true);
                binding.agreementCb3.setChecked(false);

            }
        });
        binding.scLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = SPUtil.PRO;
                binding.agreementCb1.setChecked(false);
                binding.agreementCb2.setChecked(false);
                binding.agreementCb3.setChecked(true);

            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }


}
