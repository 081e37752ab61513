package com.talvatia.pay.busiorder.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


/**
 * A warning with a cancel and a confirm button. Confirm closes the dialog, then tells the
 * listener; cancel only closes it. An empty title is not shown.
 */
public class WarnTipsDialog extends CodeDialog {

    private final String title;
    private final String message;
    private OnOkListener okListener;

    public interface OnOkListener {
        void confirm();
    }

    public WarnTipsDialog(Context context, String title, String message) {
        super(context);
        this.title = title;
        this.message = message;
    }

    public void setOkListener(OnOkListener okListener) {
        this.okListener = okListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = column(20, 10);
        if (!TextUtils.isEmpty(title)) {
            root.addView(text(title, Color.BLACK, 17));
        }
        TextView messageTv = text(message, Color.DKGRAY, 15);
        messageTv.setPadding(0, dp(12), 0, dp(12));
        root.addView(messageTv);
        buttons(root, "取消", "确定").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (okListener != null) {
                    okListener.confirm();
                }
            }
        });
    }
}
