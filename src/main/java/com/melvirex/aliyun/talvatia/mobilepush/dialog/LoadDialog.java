/*
 * Shows a centred loading dialog with a progress bar, an optional message and a cancel button, and
 * back-press and outside taps cannot close it. setMessage works before or after the view exists,
 * because the stored message is applied in onCreate. The cancel button's visibility is decided
 * from canCancel each time the dialog is shown.
 */
package com.melvirex.aliyun.talvatia.mobilepush.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public class LoadDialog extends Dialog {

    ProgressBar progressBar;
    TextView msgTv;
    View cancelBtn;
    /**
     * Read in the show listener, so a change takes effect on the next show.
     */
    private boolean canCancel = false;
    private String message = "";
    public Context context;

    public LoadDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected LoadDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public LoadDialog(Context context) {
        this(context, R.style.Dialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates with the stored context rather than the dialog's own context.
        View view = View.inflate(context, R.layout.layout_dialog_load, null);
        setContentView(view);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        progressBar = findViewById(R.id.progressBar);
        msgTv = findViewById(R.id.msgTv);
        // apply a message set before the view existed
        if (!TextUtils.isEmpty(message)) {
            msgTv.setText(message);
        }
        cancelBtn = findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // INVISIBLE hides the button but keeps its space, so the layout does not shift.
                cancelBtn.setVisibility(canCancel ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    public void setMessage(String message) {
        this.message = message;
        // An empty message is stored but not applied, so setMessage("") does not clear text
        // already shown.
        if (msgTv != null && !TextUtils.isEmpty(message)) {
            msgTv.setText(message);
        }
    }

    /**
     * Has no visible effect until the dialog is next shown.
     */
    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }

    @Override
    public void show() {
        // Any exception from showing is only printed, so a failed show does not crash the caller.
        try {
            super.show();
        }  catch (Exception e) {
            e.printStackTrace();
        }
    }
}
