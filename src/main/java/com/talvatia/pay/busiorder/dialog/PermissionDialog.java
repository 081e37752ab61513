package com.talvatia.pay.busiorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.busiorder.R;

/**
 * Says why a permission is needed before it is asked for. "去授权" closes the dialog and tells the
 * listener, which then asks; "取消" only closes it. A null or empty message is not shown.
 */
public class PermissionDialog extends Dialog {

    private final String title;
    private final String message;
    private OnOkComfirmListener listener;

    public interface OnOkComfirmListener {
        void onOk();
    }

    public PermissionDialog(Context context, String title, String message) {
        super(context, R.style.Dialog);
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
        int pad = dp(20);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, dp(10));

        TextView titleTv = new TextView(getContext());
        titleTv.setText(title);
        titleTv.setTextColor(Color.BLACK);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setPadding(0, 0, 0, dp(12));
        root.addView(titleTv);
        if (!TextUtils.isEmpty(message)) {
            TextView messageTv = new TextView(getContext());
            messageTv.setText(message);
            messageTv.setTextColor(Color.DKGRAY);
            messageTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            messageTv.setPadding(0, 0, 0, dp(12));
            root.addView(messageTv);
        }

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancelTv = button("取消", Color.GRAY);
        TextView okTv = button("去授权", Color.rgb(0x1E, 0x88, 0xE5));
        buttons.addView(cancelTv, new LinearLayout.LayoutParams(0, dp(44), 1));
        buttons.addView(okTv, new LinearLayout.LayoutParams(0, dp(44), 1));
        root.addView(buttons);
        setContentView(root);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onOk();
                }
            }
        });
    }

    private TextView button(String text, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private int dp(int dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
