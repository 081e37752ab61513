/*
 * Shows one order's details and lets the user choose one of four material options before moving on
 * to the next step. onCreate reads a GoodsCjBean from the "_model" extra and fills in the amount,
 * a colored status label and the order number. The submit button reveals the four option rows and
 * preselects the first. Tapping a row calls select, which stores the choice in the type field. The
 * confirm button sends the bean and that type to InfoGetActivity.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.busiorder.util.ClickUtils;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.bean.GoodsCjBean;

/**
 * 我的订单详情
 */
public class MaterialTipsActivity extends ActionBarActivity {

    private GoodsCjBean bean;

    private ImageView jdIv;
    private ImageView c3Iv;
    private ImageView phoneIv;
    private ImageView computerIv;
    private LinearLayout jdLl;
    private LinearLayout c3Ll;
    private LinearLayout phoneLl;
    private LinearLayout computerLl;
    private TextView tip1Tv;
    private TextView tip2Tv;
    private TextView confirmTv;
    private TextView subimtTv;
    private LinearLayout tipLl;

    private int type = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_tips);
        // The bean is the only source of the shown data. Without it the method stops after
        // inflating the layout, so no views are bound and no listeners are set.
        bean = (GoodsCjBean) getIntent().getSerializableExtra("_model");
        if (bean == null) {
            return;
        }
        setActionBarTitle("订单详情");
        addBackButton(this, "", R.mipmap.icon_arrowback, v -> finish());
        // the layout provides its own title bar with a back button
        hideActionBar();
        findViewById(R.id.skBackIv).setOnClickListener(v -> finish());
        jdIv = findViewById(R.id.jdIv);
        phoneIv = findViewById(R.id.phoneIv);
        computerIv = findViewById(R.id.computerIv);
        c3Iv = findViewById(R.id.c3Iv);
        jdLl = findViewById(R.id.jdLl);
        tip1Tv = findViewById(R.id.tip1Tv);
        tip2Tv = findViewById(R.id.tip2Tv);
        tipLl = findViewById(R.id.tipLl);
        c3Ll = findViewById(R.id.c3Ll);
        computerLl = findViewById(R.id.computerLl);
        phoneLl = findViewById(R.id.phoneLl);
        confirmTv = findViewById(R.id.confirmTv);
        subimtTv = findViewById(R.id.subimtTv);
        TextView amtTv = findViewById(R.id.amtTv);
        TextView statusTv = findViewById(R.id.statusTv);
        TextView orderTv = findViewById(R.id.orderTv);
        TextView orderTimeTv = findViewById(R.id.orderTimeTv);

        amtTv.setText("￥" + bean.addnAmt);
        // The submitStatus codes map to labels: "1" and "2" in orange, "3" in green, "4" in red.
        // Any other value, including null, hides the label, since the constant-first equals never
        // throws.
        if ("1".equals(bean.submitStatus)) {
            statusTv.setTextColor(Color.parseColor("#FF7D00"));
            statusTv.setText("待提交");
        } else if ("2".equals(bean.submitStatus)) {
            statusTv.setTextColor(Color.parseColor("#FF7D00"));
            statusTv.setText("已提交");
        } else if ("3".equals(bean.submitStatus)) {
            statusTv.setTextColor(Color.parseColor("#00B42A"));
            statusTv.setText("信息已上传");
        } else if ("4".equals(bean.submitStatus)) {
            statusTv.setTextColor(Color.parseColor("#F53645"));
            statusTv.setText("审核拒绝");
        } else {
            statusTv.setVisibility(View.GONE);
        }
        orderTv.setText(bean.srcOrderNo);
        orderTimeTv.setText(bean.srcPriAcntNoR);

        // The option rows, tips and confirm button appear only after this click, so confirm can't
        // be pressed before select(0) has set a known choice.
        subimtTv.setOnClickListener(v -> {
            // Returns early when ClickUtils reports a repeated fast click, so a rapid double tap
            // doesn't run the reveal twice.
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            tip1Tv.setVisibility(View.VISIBLE);
            tip2Tv.setVisibility(View.VISIBLE);
            confirmTv.setVisibility(View.VISIBLE);
            jdLl.setVisibility(View.VISIBLE);
            phoneLl.setVisibility(View.VISIBLE);
            computerLl.setVisibility(View.VISIBLE);
            c3Ll.setVisibility(View.VISIBLE);
            subimtTv.setVisibility(View.GONE);
            tipLl.setVisibility(View.GONE);
            select(0);
        });

        // Forwards the same bean under "_model" together with the current choice under "type".
        // After the reveal that choice is always 0 to 3.
        confirmTv.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            // Repeat fast clicks are ignored the same way, which keeps a double tap from starting
            // InfoGetActivity twice.
            Intent intent = new Intent(MaterialTipsActivity.this, InfoGetActivity.class);
            intent.putExtra("_model", bean);
            intent.putExtra("type", type);
            startActivity(intent);
        });
        jdLl.setOnClickListener(v -> {
            select(0);
        });
        phoneLl.setOnClickListener(v -> {
            select(1);
        });
        computerLl.setOnClickListener(v -> {
            select(2);
        });
        c3Ll.setOnClickListener(v -> {
            select(3);
        });


    }

    /**
     * Resets all four rows to the white background and the empty circle, then highlights only the
     * chosen row. For example, select(2) stores 2 and marks the computer row, and confirm then
     * sends type 2. A value outside 0 to 3 is still stored but leaves every row unselected.
     */
    private void select(int type) {
        this.type = type;
        computerLl.setBackgroundResource(R.drawable.bg_white_6);
        c3Ll.setBackgroundResource(R.drawable.bg_white_6);
        phoneLl.setBackgroundResource(R.drawable.bg_white_6);
        jdLl.setBackgroundResource(R.drawable.bg_white_6);
        jdIv.setImageResource(R.mipmap.pic_icon_unselect_circle);
        phoneIv.setImageResource(R.mipmap.pic_icon_unselect_circle);
        computerIv.setImageResource(R.mipmap.pic_icon_unselect_circle);
        c3Iv.setImageResource(R.mipmap.pic_icon_unselect_circle);
        if (type == 0) {
            jdIv.setImageResource(R.mipmap.pic_icon_select_circle);
            jdLl.setBackgroundResource(R.drawable.bg_select_goods);
        } else if (type == 1) {
            phoneIv.setImageResource(R.mipmap.pic_icon_select_circle);
            phoneLl.setBackgroundResource(R.drawable.bg_select_goods);
        } else if (type == 2) {
            computerIv.setImageResource(R.mipmap.pic_icon_select_circle);
            computerLl.setBackgroundResource(R.drawable.bg_select_goods);
        } else if (type == 3) {
            c3Iv.setImageResource(R.mipmap.pic_icon_select_circle);
            c3Ll.setBackgroundResource(R.drawable.bg_select_goods);
        }
    }
}
