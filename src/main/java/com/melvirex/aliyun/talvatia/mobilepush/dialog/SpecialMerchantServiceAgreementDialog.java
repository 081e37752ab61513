/*
 * Shows a merchant service agreement notice as a DialogFragment that back presses and outside taps
 * cannot close. The agreement title inside the text is a clickable link that opens
 * WebAgreementActivity with the agreement URL. Agree uploads the consent through DataManager; when
 * that call answers, it sets MainApplication.merchantServiceAgreementState to "1" and closes.
 * Disagree just closes without recording anything.
 */
package com.melvirex.aliyun.talvatia.mobilepush.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.MainApplication;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.activity.WebAgreementActivity;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.network.ConnectionType;
import com.melvirex.aliyun.talvatia.mobilepush.utils.Tools;

/**
 * 特约商户服务协议dialog
 */
public class SpecialMerchantServiceAgreementDialog extends DialogFragment {

    private final String TAG = getClass().getName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.dialog_special_merchant_service_agreement, container, false);

        initView(view);

        return view;
    }


    private void initView(View view) {

        TextView content = view.findViewById(R.id.tvAgreementContent);
        TextView ok = view.findViewById(R.id.tvAgreementOk);
        TextView noOk = view.findViewById(R.id.tvAgreementNoOk);

        ok.setOnClickListener(v->clickAgree(v));
        noOk.setOnClickListener(v->clickDisagree(v));

        String text = "特约商户服务协议" +
                "尊敬的商户，为提供更完善的服务，在您使用富掌柜产品前请仔细阅读" +
                "《特约商户服务协议》。点击“同意”即表示您已阅读并同意本协议。";

        // Spans index into this string by character, so any change to the text before or inside
        // the title must move the 39 and 49 bounds passed below. SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // text inserted at either edge out of the link.
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);

        // 39-49 covers the "《特约商户服务协议》" link text
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebAgreementActivity.toWebAgreementActivity(getContext(), "特约商户服务协议", ConnectionType.URL_SPECIALLY_ENGAGED_AGREEMENT);
            }


            // Overriding the draw state gives the link the app's blue with no underline or shadow,
            // in place of the default link styling.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.pwd_btn_blue));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, 39, 49, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod routes taps to the ClickableSpan; without it the link would be drawn
        // but would not respond. The transparent highlight hides the press tint on the link.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setText(ssb, TextView.BufferType.SPANNABLE);
        content.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    @Override
    public void onStart() {
        super.onStart();

        // Width is the screen width minus a 26 dp margin on each side. For example, if dipToPx
        // turns 26 dp into 78 px on a 1080 px screen, the dialog is 1080 - 156 = 924 px wide.
        int screenWidth = Tools.getScreenWidth();
        int dp = 26;
        int screenWidthMarginDp = Tools.dipToPx(getContext(), dp);
        int dialogWith = screenWidth - screenWidthMarginDp * 2;

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = dialogWith;
        window.setAttributes(layoutParams);
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Non-cancelable, so back and outside taps leave it open and the user must press one of
        // the two buttons.
        setCancelable(false);
    }

    public void clickAgree(View view) {

        // The callback does not read status: any reply sets the state to "1" and closes the
        // dialog.
        DataManager.getInstance().uploadAgreeProtocol(new OnDataListener<HttpStatus>() {
            @Override
            public void callBack(HttpStatus status) {
                MainApplication.merchantServiceAgreementState = "1";
                SpecialMerchantServiceAgreementDialog.this.dismiss();
            }
        });
    }

    public void clickDisagree(View view) {
        dismiss();
    }

}
