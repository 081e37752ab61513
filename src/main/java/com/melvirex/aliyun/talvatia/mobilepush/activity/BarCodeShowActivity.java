/*
 * Displays a barcode passed in the "barCode" intent extra, first in a portrait layout and then,
 * once the user taps iKnowTv, in a landscape full-screen layout. onCreate renders the bitmap once
 * into barIV and puts the raw text in barTv. The tap switches view visibility and requests
 * landscape, and a later tap on the landscape layout closes the screen.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.king.zxing.util.CodeUtils;
import com.melvirex.aliyun.talvatia.mobilepush.R;

public class BarCodeShowActivity extends Activity {
    private String barCode;
    private ImageView barIV;
    private TextView barTv;
    private ImageView bjIv;
    private LinearLayout horScreenLL;
    private LinearLayout verScreenLL;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppInfoUtils.setTranslucentStatus(this);
        setContentView(R.layout.dialog_barcode_show);
        this.barCode = getIntent().getStringExtra("barCode");
        this.verScreenLL = (LinearLayout) findViewById(R.id.verScreenLL);
        this.horScreenLL = (LinearLayout) findViewById(R.id.horScreenLL);
        this.bjIv = (ImageView) findViewById(R.id.bjIv);
        this.barIV = (ImageView) findViewById(R.id.barIV);
        this.barTv = (TextView) findViewById(R.id.barTv);
        this.barTv.setText(this.barCode);
        // The size is 600 by 180 dp, converted to pixels by dipToPx, which gives a wide 10:3
        // strip.
        Bitmap createBarCode = CodeUtils.createBarCode(this.barCode, AppInfoUtils.dipToPx(600), AppInfoUtils.dipToPx(180));
        this.barIV.setImageBitmap(createBarCode);
        // Switch to the landscape full-screen barcode view
        findViewById(R.id.iKnowTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 0 and 8 are View.VISIBLE and View.GONE: the landscape layout appears while the
                // portrait layout and background image leave the layout.
                // setRequestedOrientation(0) asks for SCREEN_ORIENTATION_LANDSCAPE.
                BarCodeShowActivity.this.horScreenLL.setVisibility(0);
                BarCodeShowActivity.this.verScreenLL.setVisibility(8);
                BarCodeShowActivity.this.bjIv.setVisibility(8);
                BarCodeShowActivity.this.setRequestedOrientation(0);
            }
        });
        this.horScreenLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BarCodeShowActivity.this.finish();
            }
        });
    }
}
