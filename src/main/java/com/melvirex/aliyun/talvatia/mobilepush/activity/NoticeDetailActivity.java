/*
 * Shows a single notice. The static toThere packs a page title, notice title and body into Intent
 * extras. onCreate then reads them back in initView to fill the window title and the theme and
 * content views. initBar runs before initView, so the bar title is set first and initView's
 * setTitle call follows it.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public class NoticeDetailActivity extends ActionBarActivity{

    /**
     * These extra keys are shared by toThere, which writes them, and initView, which reads them.
     * Changing one side alone breaks the handoff.
     */
    private static String KEY_TITLE = "KEY_TITLE";
    private static String KEY_THEME = "KEY_THEME";
    private static String KEY_BODY = "KEY_BODY";

    private String title = "";
    private String theme = "";
    private String body = "";

    private TextView themeTv;
    private TextView contentTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        initBar();
        initView();
        initData();
        setListener();
    }

    private void initView() {
        this.title = getIntent().getStringExtra(KEY_TITLE);
        this.theme = getIntent().getStringExtra(KEY_THEME);
        this.body = getIntent().getStringExtra(KEY_BODY);

        // An empty or missing title extra falls back to the same default text that initBar sets.
        setTitle(TextUtils.isEmpty(this.title) ? "公告详情" : this.title);

        this.themeTv = findViewById(R.id.themeTv);
        this.contentTv = findViewById(R.id.contentTv);

        // Prefixing "" turns a null extra into the text "null" instead of passing null to setText.
        this.themeTv.setText("" + theme);
        this.contentTv.setText("" + body);
    }

    private void initData() {

    }

    private void setListener() {

    }

    private void initBar() {
        setActionBarTitle("公告详情");
        addBackButton(this, "", R.mipmap.icon_arrowback, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    public static void toThere(Context mContext, String pageTitle,String noticeTitle,String body) {
        Intent intent = new Intent(mContext, NoticeDetailActivity.class);
        // The ""+ prefix makes every extra a non-null String, so a null argument arrives as "null"
        // and the fallback in initView only fires for an empty page title.
        intent.putExtra(KEY_TITLE,""+pageTitle);
        intent.putExtra(KEY_THEME,""+noticeTitle);
        intent.putExtra(KEY_BODY,""+body);
        mContext.startActivity(intent);
    }
}
