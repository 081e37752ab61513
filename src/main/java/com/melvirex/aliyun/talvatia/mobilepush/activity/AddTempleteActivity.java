/*
 * Shows a three-page picker of template images and keeps a title and description in step with the
 * page on screen. initView fills the ViewPager with three drawable ids and adds a page-change
 * listener that stores the selected index in currentPosition and rewrites the two text views. The
 * left and right arrow handlers read currentPosition to move one page back or forward. The
 * blank-template row opens AddBlankActivity. onCreate must run initView before setListener,
 * because the arrow handlers use selectViewPager.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.adapter.PictureDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddTempleteActivity extends ActionBarActivity {
    private TextView changNameTv;
    private TextView descTv;
    private ViewPager selectViewPager;
    /**
     * Index of the selected page, from 0 to 2. Only onPageSelected writes it, so the arrows always
     * start from the page the user last landed on, whether that came from a swipe or an arrow.
     */
    private int currentPosition = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_template);
        initBar();
        initView();
        setListener();
    }

    private void setListener() {
        findViewById(R.id.leftIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back one page, from 2 to 1 or from 1 to 0. At 0 nothing happens, so the
                // pager never moves before the first page.
                if (AddTempleteActivity.this.currentPosition == 2) {
                    AddTempleteActivity.this.selectViewPager.setCurrentItem(1);
                } else if (AddTempleteActivity.this.currentPosition == 1) {
                    AddTempleteActivity.this.selectViewPager.setCurrentItem(0);
                }
            }
        });
        findViewById(R.id.rightIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the left arrow: 0 goes to 1, 1 goes to 2, and at 2 nothing happens. The
                // handler does not set currentPosition itself; setCurrentItem fires
                // onPageSelected, which updates it along with the texts.
                if (AddTempleteActivity.this.currentPosition == 0) {
                    AddTempleteActivity.this.selectViewPager.setCurrentItem(1);
                } else if (AddTempleteActivity.this.currentPosition == 1) {
                    AddTempleteActivity.this.selectViewPager.setCurrentItem(2);
                }
            }
        });
        findViewById(R.id.addBlankRl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                AddTempleteActivity.this.startActivity(new Intent(AddTempleteActivity.this, AddBlankActivity.class));
            }
        });
    }

    private void initView() {
        this.changNameTv = (TextView) findViewById(R.id.changNameTv);
        this.descTv = (TextView) findViewById(R.id.descTv);
        this.selectViewPager = (ViewPager) findViewById(R.id.selectViewPager);
        List<Integer> arrayList = new ArrayList<>();
        arrayList.add(Integer.valueOf(R.mipmap.pic_icon_peixf));
        arrayList.add(Integer.valueOf(R.mipmap.pic_icon_xuef));
        arrayList.add(Integer.valueOf(R.mipmap.pic_icon_pfsc));
        this.selectViewPager.setAdapter(new PictureDetailAdapter(this, arrayList));
        this.selectViewPager.setPageMargin(20);
        // A limit of 2 on each side keeps all three pages built, so moving across them does not
        // tear down and rebuild page views.
        this.selectViewPager.setOffscreenPageLimit(2);
        // The listener is added after this call, so it is not told about the starting page. Until
        // the first page change, the texts for page 0 are whatever the layout holds.
        this.selectViewPager.setCurrentItem(this.currentPosition);
        this.selectViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                XLog.d("position:" + i);
                AddTempleteActivity.this.currentPosition = i;
                if (AddTempleteActivity.this.currentPosition == 0) {
                    AddTempleteActivity.this.changNameTv.setText("培训费收取");
                    AddTempleteActivity.this.descTv.setText("培训机构收取项目培训费，如逻辑思维培训课程");
                } else if (AddTempleteActivity.this.currentPosition == 1) {
                    AddTempleteActivity.this.changNameTv.setText("学费收取");
                    AddTempleteActivity.this.descTv.setText("机构或者学校，集中收取学费，杂费等相关费用");
                } else {
                    AddTempleteActivity.this.changNameTv.setText("批发市场货款收取");
                    AddTempleteActivity.this.descTv.setText("用于收取货款，送货信息登记等情况");
                }
            }
        });
    }

    private void initBar() {
        setActionBarTitle("收款单");
        addBackButton(this, "", R.mipmap.icon_arrowback, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddTempleteActivity.this.finish();
            }
        });
        // The standard action bar is set up and then hidden, and skBackIv in the layout gives the
        // visible way to close the screen.
        hideActionBar();
        findViewById(R.id.skBackIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddTempleteActivity.this.finish();
            }
        });
    }
}
