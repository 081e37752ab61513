/*
 * Wraps an Android Dialog built from a fixed layout in a chainable builder. The constructor reads
 * the default display, builder() inflates the layout and creates the Dialog, and the setters fill
 * in text and record which parts to show. show() then turns those flags into view visibility
 * before displaying the Dialog. Every setter except the two boolean button toggles touches views
 * or the Dialog that builder() creates, so builder() must run first. A button click dismisses the
 * dialog and then calls the caller's listener through overridable hooks, which subclasses extend.
 */
package com.fy.printlibrary.dialog;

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

import com.fy.printlibrary.R;
import com.fy.printlibrary.utils.TransformUtils;

public class CommonDialog {
    private Context context;
    private Dialog dialog;
    private Display display;
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    /**
     * 根布局
     */
    ConstraintLayout rootViewCl;
    /**
     * 标题
     */
    TextView titleTv;
    /**
     * 信息体
     */
    TextView msgTv;
    /**
     * 取消键
     */
    Button noBtn;
    /**
     * 确认键
     */
    Button okBtn;
    /**
     * 信息体Layout
     */
    LinearLayout msgLl;

    public CommonDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Every optional part starts hidden: the title, both buttons and the message container. Each
     * one becomes visible only when setLayout() runs during show().
     */
    public CommonDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_commondialog, null);

        // 获取控件
        rootViewCl = view.findViewById(R.id.rootViewCl);
        titleTv = view.findViewById(R.id.titleTv);
        titleTv.setVisibility(View.GONE);
        msgTv = view.findViewById(R.id.msgTv);
        noBtn = view.findViewById(R.id.noBtn);
        noBtn.setVisibility(View.GONE);
        okBtn = view.findViewById(R.id.okBtn);
        okBtn.setVisibility(View.GONE);
        msgLl = view.findViewById(R.id.msgLl);
        msgLl.setVisibility(View.GONE);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, com.fy.printlibrary.R.style.MyDialogStyle);
        dialog.setContentView(view);
        // Touching outside the dialog does not close it by default; setCanceledOnTouchOutside can
        // change that afterwards.
        dialog.setCanceledOnTouchOutside(false);
        // 调整dialog背景大小
        rootViewCl.setLayoutParams(new FrameLayout.LayoutParams((int) (display
                .getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT));

        return this;
    }

    /**
     * 标题
     *
     * @param titlestr
     * @return
     */
    public CommonDialog setTitle(String titlestr) {
        showTitle = true;
        // Only the empty string takes the placeholder title; null is passed straight to setText.
        if ("".equals(titlestr)) {
            titleTv.setText("标题");
        } else {
            titleTv.setText(titlestr);
        }
        return this;
    }

    /**
     * 内容
     *
     * @param msgstr
     * @return
     */
    public CommonDialog setMsg(String msgstr) {
        showMsg = true;
        if ("".equals(msgstr)) {
            msgTv.setText("内容");
        } else {
            msgTv.setText(msgstr);
        }
        return this;
    }

    /**
     * 设置Dialog可否手动取消
     *
     * @param cancel
     * @return
     */
    public CommonDialog setCancelable(boolean cancel) {
        // This and setCanceledOnTouchOutside act on the Dialog directly, so they need builder() to
        // have run.
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * 设置Dialog点击外部是否取消
     *
     * @param cancel
     * @return
     */
    public CommonDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * 确定键
     *
     * @param text     按钮文字
     * @param listener 按钮点击
     * @return
     */
    public CommonDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        if ("".equals(text)) {
            okBtn.setText("确定");
        } else {
            okBtn.setText(text);
        }
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOkPressed(v, listener);
            }
        });
        return this;
    }

    /**
     * Only flips the visibility flag, without setting text or a click listener. Turning it on
     * without the text overload shows the button with whatever text and click handling it already
     * has.
     */
    public CommonDialog setPositiveButton(boolean need) {
        showPosBtn = need;
        return this;
    }

    public CommonDialog setNegativeButton(boolean need) {
        showNegBtn = need;
        return this;
    }

    /**
     * 点击确认
     *
     * @param v
     */
    protected void onOkPressed(View v, View.OnClickListener listener) {
        // Dismisses before notifying, so the listener runs with the dialog already closed; the
        // listener must be non-null.
        dialog.dismiss();
        listener.onClick(v);
    }

    public CommonDialog setContentHeight(int height) {
        //设置对话框Content高度
        ViewGroup.LayoutParams lp = msgLl.getLayoutParams();
        // The argument is converted by TransformUtils.dip2px and then set as the height of the
        // message container only.
        lp.height = TransformUtils.dip2px(context, height);
        msgLl.setLayoutParams(lp);
        return this;
    }

    /**
     * 取消键
     *
     * @param text     按钮文字
     * @param listener 按钮点击
     * @return
     */
    public CommonDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNegBtn = true;
        if ("".equals(text)) {
            noBtn.setText("取消");
        } else {
            noBtn.setText(text);
        }
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelPressed(v, listener);
            }
        });
        return this;
    }

    /**
     * 点击取消
     *
     * @param v
     */
    protected void onCancelPressed(View v, View.OnClickListener listener) {
        dialog.dismiss();
        listener.onClick(v);
    }

    /**
     * The title and message are only ever made visible here and never hidden again, while both
     * buttons are set either way. A setPositiveButton(false) before a later show() therefore hides
     * the OK button, but a title once shown stays.
     */
    private void setLayout() {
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
        // Any exception from the layout step or Dialog.show() is printed and swallowed, so the
        // caller can only check isShowing().
        try {
            setLayout();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        try {
            // The null check lets dismiss() and isShowing() be called before builder() without
            // touching a missing Dialog.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
