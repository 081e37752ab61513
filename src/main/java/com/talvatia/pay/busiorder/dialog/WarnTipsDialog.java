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
 * A warning with a cancel and a confirm button. Confirm closes the dialog, then tells the
 * listener; cancel only closes it. An empty title is not shown.
 */
public class WarnTipsDialog extends Dialog {

    private final String title;
    private final String message;
    private OnOkListener okListener;

    public interface OnOkListener {
        void confirm();
    }

    public WarnTipsDialog(Context context, String title, String message) {
        super(context, R.style.Dialog);
        this.title = title;
        this.message = message;
    }

    public void setOkListener(OnOkListener okListener) {
        this.okListener = okListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = dp(20);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, dp(10));

        if (!TextUtils.isEmpty(title)) {
            TextView titleTv = new TextView(getContext());
            titleTv.setText(title);
            titleTv.setTextColor(Color.BLACK);
            titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            titleTv.setGravity(Gravity.CENTER);
            root.addView(titleTv);
        }
        TextView messageTv = new TextView(getContext());
        messageTv.setText(message);
        messageTv.setTextColor(Color.DKGRAY);
        messageTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageTv.setGravity(Gravity.CENTER);
        messageTv.setPadding(0, dp(12), 0, dp(12));
        root.addView(messageTv);

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancelTv = button("取消", Color.GRAY);
        TextView confirmTv = button("确定", Color.rgb(0x1E, 0x88, 0xE5));
        buttons.addView(cancelTv, new LinearLayout.LayoutParams(0, dp(44), 1));
        buttons.addView(confirmTv, new LinearLayout.LayoutParams(0, dp(44), 1));
        root.addView(buttons);
        setContentView(root);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (okListener != null) {
                    okListener.confirm();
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
