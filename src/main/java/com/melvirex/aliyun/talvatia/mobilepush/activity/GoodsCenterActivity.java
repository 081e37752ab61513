/*
 * Menu screen with two entries. Tapping goodAddLl opens GoodsAddActivity and tapping goodPriceLl
 * opens GoodsPriceActivity, each guarded against rapid repeat taps. The screen holds no data of
 * its own.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.talvatia.pay.busiorder.util.ClickUtils;
import com.melvirex.aliyun.talvatia.mobilepush.R;

public class GoodsCenterActivity extends ActionBarActivity {
    LinearLayout goodAddLl;
    LinearLayout goodPriceLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_center);
        setActionBarTitle("商品中心");
        addBackButton(GoodsCenterActivity.this, "", R.mipmap.icon_arrowback,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        finish();
                    }
                });
        hideActionBar();
        // The layout's own skBackIv also closes this screen, alongside the back button added to
        // the action bar above.
        findViewById(R.id.skBackIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        goodAddLl = findViewById(R.id.goodAddLl);
        goodPriceLl = findViewById(R.id.goodPriceLl);
        goodAddLl.setOnClickListener(view -> {
            // The fast-click check keeps one press from starting two copies of the target screen,
            // since each accepted tap starts a new activity.
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            Intent intent = new Intent(GoodsCenterActivity.this, GoodsAddActivity.class);
            startActivity(intent);
        });
        goodPriceLl.setOnClickListener(view -> {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            Intent intent = new Intent(GoodsCenterActivity.this, GoodsPriceActivity.class);
            startActivity(intent);

        });
    }

    @Override
    public void finish() {
        super.finish();
    }
}
