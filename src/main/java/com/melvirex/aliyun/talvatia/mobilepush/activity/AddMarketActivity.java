/*
 * Shows a grid of templates fetched from the server, plus a button that opens BlankMarketActivity
 * to start from a blank page. The grid adapter is attached empty first, and the template list is
 * filled in when the asynchronous query returns.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.adapter.MarketAdapter;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;

import java.util.List;

/**
 * 新增活动页
 */
public class AddMarketActivity extends ActionBarActivity {

    private GridView marketGv;
    private MarketAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_market);
        initBar();
        initView();
        setListener();
    }

    private void setListener() {

        findViewById(R.id.addBlankRl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a quick second tap, so a double tap does not open two
                // BlankMarketActivity screens.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                AddMarketActivity.this.startActivity(new Intent(AddMarketActivity.this, BlankMarketActivity.class));
            }
        });
    }

    private void initView() {
        marketGv = (GridView) findViewById(R.id.marketGv);

        adapter = new MarketAdapter(this);
        marketGv.setAdapter(adapter);

        // The grid is filled only on success with a non-empty list. Failures and empty results
        // leave the adapter as constructed, with no message shown.
        DataManager.getInstance().queryTemplateList(new OnDataListener() {
            @Override
            public void callBack(HttpStatus hs) {


                if (hs.success) {
                    List tList = (List) hs.obj;
                    if (tList != null && tList.size() > 0) {
                        adapter.setList(tList);
                    }
                }
            }
        });
    }


    /**
     * A back button is added to the action bar and the bar is then hidden, so the layout's
     * skBackIv is the visible way back.
     */
    private void initBar() {
        setActionBarTitle("新增活动");
        addBackButton(this, "", R.mipmap.icon_arrowback, new View.OnClickListener() {

            public void onClick(View v) {
                finish();
            }
        });
        hideActionBar();

        findViewById(R.id.skBackIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
