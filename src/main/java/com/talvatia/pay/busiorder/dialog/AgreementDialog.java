/*
 * Shows a modal agreement prompt whose text has two clickable bracketed policy titles, and reports
 * every user action to one listener set through setListener. onCreate inflates the layout and
 * calls init, which wires the agree and cancel buttons and then builds the styled text in
 * handleAgreementString. The two inner span classes and both button handlers read the shared
 * listener field when clicked, so a listener set after show still receives events. Back presses
 * and outside touches are disabled, leaving the buttons and the title links as the only ways to
 * act.
 */
package com.talvatia.pay.busiorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvatia.pay.busiorder.R;

public class AgreementDialog extends Dialog {
    /**
     * Kept so the inner span classes can resolve the link color resource when they draw.
     */
    private Context context;

    public AgreementDialog(Context context) {
        super(context, R.style.Dialog);
        this.context = context;
    }

    public AgreementDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement);
        init();
        // With both flags off, neither the back key nor a tap outside closes the dialog; leaving
        // it depends on the buttons.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
    }

    private TextView nrTv;

    private void init() {
        nrTv = (TextView) findViewById(R.id.nrTv);
        findViewById(R.id.agreeTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agreeing only notifies the listener; this handler never calls dismiss, so
                // closing the dialog after confirmation is left to the listener.
                try {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        findViewById(R.id.cancelTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (listener != null) {
                        listener.onCancel();
                    }
                    // Cancel closes the dialog itself after the listener has been notified, even
                    // when no listener was set.
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        handleAgreementString();
    }

    private void handleAgreementString() {
        String signature = "欢迎使用富掌柜商户版！\n\n在使用我们的产品和服务前，请您先阅读并了解" +
                "《隐私政策》" + "和" + "《用户使用协议》" +
                "。\n\n我们将严格按照上述协议为您提供服务，保护您的信息安全，点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。";
        SpannableStringBuilder builder = new SpannableStringBuilder(
                signature);
        // Span bounds come from the lengths of prefixes of the displayed sentence, so the first
        // span covers exactly the first bracketed title and the second span the second; if the
        // message wording changes, these prefix strings must change in step or the links will
        // cover the wrong characters.
        builder.setSpan(new TextViewSpan1(),
                "欢迎使用富掌柜商户版！\n\n在使用我们的产品和服务前，请您先阅读并了解".length(),
                "欢迎使用富掌柜商户版！\n\n在使用我们的产品和服务前，请您先阅读并了解《隐私政策》".length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new TextViewSpan2(),
                "欢迎使用富掌柜商户版！\n\n在使用我们的产品和服务前，请您先阅读并了解《隐私政策》和".length(),
                "欢迎使用富掌柜商户版！\n\n在使用我们的产品和服务前，请您先阅读并了解《隐私政策》和《用户使用协议》".length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        nrTv.setText(builder);
        // LinkMovementMethod is what routes touches on the text to the ClickableSpan onClick
        // methods; without it the titles are colored but not clickable.
        nrTv.setMovementMethod(LinkMovementMethod
                .getInstance());
    }

    /**
     * May stay null; every caller checks it before use.
     */
    private AgreementDialog.OnClickListener listener;

    public void setListener(AgreementDialog.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Drawn over the second bracketed title and forwards clicks to clickYS; updateDrawState sets
     * only the color and does not call super, so no underline is drawn.
     */
    class TextViewSpan2 extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ContextCompat.getColor(context, R.color.home_blue));
        }

        @Override
        public void onClick(View widget) {
            if (listener != null) {
                listener.clickYS();
            }
        }
    }

    /**
     * Drawn over the first bracketed title and forwards clicks to clickXy, with the same
     * color-only styling as the other span.
     */
    class TextViewSpan1 extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ContextCompat.getColor(context, R.color.home_blue));
        }

        @Override
        public void onClick(View widget) {
            if (listener != null) {
                listener.clickXy();
            }
        }
    }

    public interface OnClickListener {
        void clickYS();

        void clickXy();

        void onConfirm();

        void onCancel();
    }

}
