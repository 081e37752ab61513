package com.talvatia.pay.busiorder.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


/**
 * Says why a permission is needed before it is asked for. "去授权" closes the dialog and tells the
 * listener, which then asks; "取消" only closes it. A null or empty message is not shown.
 */
public class PermissionDialog extends CodeDialog {

    private final String title;
    private final String message;
    private OnOkComfirmListener listener;

    public interface OnOkComfirmListener {
        void onOk();
    }

    public PermissionDialog(Context context, String title, String message) {
        super(context);
        this.title = title;
        this.message = message;
    }

    public void setListener(OnOkComfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        LinearLayout root = column(20, 10);
        TextView titleTv = text(title, Color.BLACK, 16);
        titleTv.setPadding(0, 0, 0, dp(12));
        root.addView(titleTv);
        if (!TextUtils.isEmpty(message)) {
            TextView messageTv = text(message, Color.DKGRAY, 14);
            messageTv.setGravity(Gravity.START);
            messageTv.setPadding(0, 0, 0, dp(12));
            root.addView(messageTv);
        }
        buttons(root, "取消", "去授权").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onOk();
                }
            }
        });
    }
}
