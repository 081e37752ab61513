package com.talvatia.pay.busiorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.busiorder.R;

/**
 * The order module's small dialogs, their views built in code: a white column with a title and texts, and a row
 * of a cancel and a confirm button at its foot. Cancel closes the dialog (cancelled).
 */
abstract class CodeDialog extends Dialog {

    CodeDialog(Context context) {
        super(context, R.style.Dialog);
    }

    LinearLayout column(int pad, int bottom) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(dp(pad), dp(pad), dp(pad), dp(bottom));
        return root;
    }

    TextView text(String text, int color, int sp) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    /** Adds the button row to the column and shows it; returns the confirm button. */
    TextView buttons(LinearLayout root, String cancel, String confirm) {
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancelTv = text(cancel, Color.GRAY, 16);
        TextView confirmTv = text(confirm, Color.rgb(0x1E, 0x88, 0xE5), 16);
        buttons.addView(cancelTv, new LinearLayout.LayoutParams(0, dp(44), 1));
        buttons.addView(confirmTv, new LinearLayout.LayoutParams(0, dp(44), 1));
        root.addView(buttons);
        setContentView(root);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelled();
            }
        });
        return confirmTv;
    }

    void cancelled() {
        dismiss();
    }

    int dp(int dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
