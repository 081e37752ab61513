/*
 * Shows a waiting-for-payment screen. onCreate sets a dark translucent status bar, inflates the
 * layout, then builds the bar and looks up the merchant input field. The action bar gets a back
 * button but is then hidden, so the user leaves through the layout's own back image, which also
 * finishes the activity.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.melvirex.aliyun.talvatia.mobilepush.R;

/**
 * 等待付款页面
 */
public class PayingActivity extends ActionBarActivity {

    private EditText inputMchntEt;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInfoUtils.setTranslucentStatusBlack(this);
        setContentView(R.layout.activity_pay_ing);
        initBar();
        initView();
        setListener();
    }

    private void setListener() {

    }

    private void initView() {
        inputMchntEt = findViewById(R.id.inputMchntEt);
    }

    private void initBar() {
        setActionBarTitle("");
        addBackButton(this, "",
                R.mipmap.icon_arrowback, new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        finish();
                    }
                });
        // The bar is hidden right after its back button is added, so the skBackIv listener below
        // is the visible way back.
        hideActionBar();
        findViewById(R.id.skBackIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
