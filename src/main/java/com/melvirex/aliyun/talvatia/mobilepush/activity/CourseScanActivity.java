/*
 * Shows a read-only preview of a course poster built from a SubmitCourseBean passed as the
 * serializable "_model" extra. The preview shows the top image, the title in two places and the
 * background image, all loaded through Glide. The save button forwards the same bean to
 * BlankMarketActivity and closes this screen.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.busiorder.util.GlideHelp;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.bean.SubmitCourseBean;

public class CourseScanActivity extends ActionBarActivity {
    private SubmitCourseBean courseBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_scan);
        courseBean = (SubmitCourseBean) getIntent().getSerializableExtra("_model");

        // With no bean, onCreate returns right after setContentView, so no bar setup and no
        // listeners are installed. initBar and initView both dereference courseBean and must stay
        // after this check.
        if (courseBean == null) {
            return;
        }

        initBar();
        initView();
        setListener();
    }

    private void setListener() {
        findViewById(R.id.saveTextV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops fast repeat taps so that BlankMarketActivity is not started twice.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                BlankMarketActivity.toThree(CourseScanActivity.this, courseBean);
                // Finishing after the launch means going back from BlankMarketActivity does not
                // return to this preview.
                finish();
            }
        });
    }

    private void initView() {
        ImageView hbTopIv = findViewById(R.id.hbTopIv);
        ImageView courseIv = findViewById(R.id.courseIv);
        TextView courseNameTv = findViewById(R.id.courseNameTv);
        TextView skTitleTv = findViewById(R.id.skTitleTv);

        // The loading image serves as both placeholder and error image, so a failed load looks the
        // same as one still in progress.
        GlideHelp.requestManager().load(courseBean.activityImageUrlDesc)
                .placeholder(R.mipmap.pic_icon_loading)
                .error(R.mipmap.pic_icon_loading).dontAnimate().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(hbTopIv);
        courseNameTv.setText(courseBean.activityTitle);
        skTitleTv.setText(courseBean.activityTitle);

        GlideHelp.requestManager().load(courseBean.activityBackgroundUrlDesc)
                .placeholder(R.mipmap.pic_icon_loading)
                .error(R.mipmap.pic_icon_loading).dontAnimate().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(courseIv);

    }

    private void initBar() {
        // The title is set and then the bar is hidden, so the layout's skBackIv is the visible
        // back control.
        setActionBarTitle(courseBean.activityTitle);
        addBackButton(this, "", R.mipmap.icon_arrowback, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //隐藏本界面标题栏
        hideActionBar();
        findViewById(R.id.skBackIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
