/*
 * Shows a subsidy landing screen with two tappable rows: goodCenterLl opens GoodsCenterActivity
 * and goodCjLl opens GoodsCjActivity. onCreate sets up and then hides the action bar, wires
 * skBackIv to close the screen, and binds each row to its click method.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.talvatia.pay.busiorder.util.ClickUtils;
import com.melvirex.aliyun.talvatia.mobilepush.R;

public class AlipayGbActivity extends ActionBarActivity {
    LinearLayout goodCenterLl;
    LinearLayout goodCjLl;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_alipay_gb);
        setActionBarTitle("国家补贴");
        addBackButton(this, "", R.mipmap.icon_arrowback, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlipayGbActivity.this.finish();
            }
        });
        hideActionBar();
        findViewById(R.id.skBackIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlipayGbActivity.this.finish();
            }
        });
        this.goodCenterLl = (LinearLayout) findViewById(R.id.goodCenterLl);
        this.goodCjLl = (LinearLayout) findViewById(R.id.goodCjLl);
        this.goodCenterLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AlipayGbActivity.this.onGoodCenterClick(view);
            }
        });
        this.goodCjLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AlipayGbActivity.this.onGoodCjClick(view);
            }
        });
    }

    /**
     * Returns without starting anything when ClickUtils.isFastDoubleClick() returns true, so a tap
     * it flags as a repeat opens no screen.
     */
    private void onGoodCenterClick(View view) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        startActivity(new Intent(this, GoodsCenterActivity.class));
    }

    /**
     * Uses the same guard as onGoodCenterClick, then starts GoodsCjActivity; the view argument is
     * not read.
     */
    private void onGoodCjClick(View view) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        startActivity(new Intent(this, GoodsCjActivity.class));
    }

    @Override
    public void finish() {
        super.finish();
    }
}
