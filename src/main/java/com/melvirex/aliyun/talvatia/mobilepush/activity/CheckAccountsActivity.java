/*
 * Lists the child nodes of a TreeBean that arrives as the "_model" intent extra, under a fixed
 * title with a back button that closes the screen.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.os.Bundle;
import android.view.View;

import com.talvatia.pay.busiorder.views.ListViewForScrollView;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.adapter.AccTreeAdapter;
import com.melvirex.aliyun.talvatia.mobilepush.bean.TreeBean;

public class CheckAccountsActivity extends ActionBarActivity {

    private ListViewForScrollView accountMenuLv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_account);
        setActionBarTitle("我要查账");
        addBackButton(this, "", R.mipmap.icon_arrowback, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        accountMenuLv = (ListViewForScrollView) findViewById(R.id.accountMenuLv);
        TreeBean treeBean = (TreeBean) getIntent().getSerializableExtra("_model");
        // When the extra is absent, no adapter is set, so the list stays empty.
        if (treeBean != null) {
            AccTreeAdapter accTreeAdapter = new AccTreeAdapter(this);
            // Only the node's childrenList is shown; the TreeBean itself is not displayed.
            accTreeAdapter.setList(treeBean.childrenList);
            accountMenuLv.setAdapter(accTreeAdapter);
        }
    }
}
