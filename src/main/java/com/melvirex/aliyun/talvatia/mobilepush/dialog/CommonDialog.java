/*
 * Wraps an Android Dialog in a fluent builder for a message dialog with an optional title and up
 * to two buttons. The constructor only reads the default display. builder() must run next, because
 * it inflates view_commondialog, creates the Dialog and fills the view fields that every setter
 * uses. Setters store texts and show flags, and setLayout applies those flags only when show() is
 * called. Each button closes the dialog before it calls the caller's listener.
 */
package com.melvirex.aliyun.talvatia.mobilepush.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public class CommonDialog {
    private Context context;
    private Dialog dialog;
    TextView titleTv;
    TextView msgTv;
    Button noBtn;
    Button okBtn;
    LinearLayout msgLl;
    ConstraintLayout rootViewCl;
    private Display display;
    /**
     * These four flags start false, so only parts turned on through setters appear; setLayout
     * reads them at show time.
     */
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    public CommonDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Hides the title, message area and both buttons up front, so only parts later enabled by
     * setters appear. Calling it again creates a new Dialog and replaces every view reference.
     */
    public CommonDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_commondialog, null);

        // 获取自定义Dialog布局中的控件
        rootViewCl = view.findViewById(R.id.rootViewCl);
        titleTv = (TextView) view.findViewById(R.id.titleTv);
        titleTv.setVisibility(View.GONE);
        msgTv = (TextView) view.findViewById(R.id.msgTv);
        noBtn = (Button) view.findViewById(R.id.noBtn);
        noBtn.setVisibility(View.GONE);
        okBtn = (Button) view.findViewById(R.id.okBtn);
        okBtn.setVisibility(View.GONE);
        msgLl = (LinearLayout) view.findViewById(R.id.msgLl);
        msgLl.setVisibility(View.GONE);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.MyDialogStyle);
        dialog.setContentView(view);
        // Outside touches do not close the dialog unless setCanceledOnTouchOutside changes this
        // later. The root width set below is 85% of the display width: a 1080-pixel display gives
        // 918 pixels.
        dialog.setCanceledOnTouchOutside(false);
        // 调整dialog背景大小
        rootViewCl
                .setLayoutParams(new FrameLayout.LayoutParams(
                        (int) (display.getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT));

        return this;
    }

    public CommonDialog setTitle(String title) {
        showTitle = true;
        // An empty title is replaced with a default placeholder text. A null title is not equal to
        // "" and is passed to setText as it is.
        if ("".equals(title)) {
            titleTv.setText("标题");
        } else {
            titleTv.setText(title);
        }
        return this;
    }

    public CommonDialog setMsg(String msg) {
        showMsg = true;
        // The same rule applies to the message: empty text gets a placeholder and the message area
        // is marked for display.
        if ("".equals(msg)) {
            msgTv.setText("内容");
        } else {
            msgTv.setText(msg);
        }
        return this;
    }

    public CommonDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public CommonDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public CommonDialog setPositiveButton(String text,
                                          final View.OnClickListener listener) {
        showPosBtn = true;
        // An empty label falls back to a default confirm text. Clicks go through onOkPressed,
        // which a subclass can override.
        if ("".equals(text)) {
            okBtn.setText("确定");
        } else {
            okBtn.setText(text);
        }
        okBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onOkPressed(v,listener);
            }
        });
        return this;
    }

    /**
     * Only changes the visibility flag and sets no text or listener. Turning the button on this
     * way shows the layout's own label and any listener set earlier.
     */
    public CommonDialog setPositiveButton(boolean isShow) {
        this.showPosBtn = isShow;
        return this;
    }

    public CommonDialog setNegativeButton(boolean isShow) {
        this.showNegBtn = isShow;
        return this;
    }

    public CommonDialog setPositiveButtonColor(int color) {
        okBtn.setBackgroundColor(color);
        return this;
    }

    public CommonDialog setNegativeButtonColor(int color) {
        noBtn.setBackgroundColor(color);
        return this;
    }

    /**
     * The dialog closes before the listener runs; with a null listener the click only closes it.
     */
    protected void onOkPressed(View v,View.OnClickListener listener) {
        dialog.dismiss();
        if (listener != null) {
            listener.onClick(v);
        }

    }

    public CommonDialog setContentHeight(int height) {
        ViewGroup.LayoutParams layoutParams = msgLl.getLayoutParams();
        // The height is given in dp and converted to pixels by dip2px.
        layoutParams.height = dip2px(context, height);
        msgLl.setLayoutParams(layoutParams);
        return this;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 33 dp at
        // density 1.5 gives 49.5 + 0.5 = 50.
        return (int) (dpValue * scale + 0.5f);
    }

    public CommonDialog setNegativeButton(String text,
                                          final View.OnClickListener listener) {
        showNegBtn = true;
        if ("".equals(text)) {
            noBtn.setText("取消");
        } else {
            noBtn.setText(text);
        }
        noBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onCancelPressed(v,listener);
            }
        });
        return this;
    }

    protected void onCancelPressed(View v,View.OnClickListener listener) {
        dialog.dismiss();
        if (listener != null) {
            listener.onClick(v);
        }
    }

    private void setLayout() {
        // Title and message are only ever made visible here, never hidden again. The buttons
        // follow their flags both ways, so setPositiveButton(false) hides a button that was
        // labelled earlier.
        if (showTitle) {
            titleTv.setVisibility(View.VISIBLE);
        }

        if (showMsg) {
            msgLl.setVisibility(View.VISIBLE);
        }

        if (showPosBtn) {
            okBtn.setVisibility(View.VISIBLE);
        } else {
            okBtn.setVisibility(View.GONE);
        }

        if (showNegBtn) {
            noBtn.setVisibility(View.VISIBLE);
        } else {
            noBtn.setVisibility(View.GONE);
        }
    }

    public void show() {
        // Applies the flags just before showing. Any exception is printed instead of thrown,
        // including the NullPointerException raised when builder() never ran.
        try {
            setLayout();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void dismiss(){
        try {
            // The null check covers the case where builder() was never called.
            if(dialog != null && dialog.isShowing()){
                dialog.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public boolean isShowing(){
        return dialog !=null && dialog.isShowing();
    }



}
