/*
 * Shows a searchable, pull-to-refresh list of goods that can be added, loaded from
 * DataManager.getAddGoodsList through a LoadListViewPresent bound to skdLv. Every reload goes
 * through refresh, which re-initialises the presenter. Reloads come from the search button, the
 * keyboard search action, a pull-down, a scanned code, or an UPDATE_GOODS message on EventBus. The
 * presenter asks getHttpData for each page and gets results back through setAdapterList,
 * addAdapterList or hideListView. Those three switch between the list and the inforLinearLayout
 * placeholder. The keyword is read from searchEt at request time, and the EventBus subscription
 * lasts from onCreate to onDestroy.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.activity.WalletCustomCaptureActivity;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.message.MessageType;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.busiorder.util.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.adapter.GoodsAddAdapter;
import com.melvirex.aliyun.talvatia.mobilepush.bean.AddGoodsBean;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.utils.LoadListViewPresent;
import com.melvirex.aliyun.talvatia.mobilepush.utils.PreferencesUtils;
import com.melvirex.aliyun.talvatia.mobilepush.views.LoadingListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsAddActivity extends ActionBarActivity {

    private EditText searchEt;
    private TextView searchTV;//搜索
    private ImageView scanIv;
    /**
     * One adapter for the activity's whole life: setAdapterList replaces its contents and
     * addAdapterList appends a further page to them.
     */
    private GoodsAddAdapter skdAadpter;
    private LoadingListView skdLv;
    /**
     * Built once in onCreate and null before that, which is why refresh checks it before calling
     * init.
     */
    private LoadListViewPresent<AddGoodsBean> present;
    private SmartRefreshLayout refreshView;
    /**
     * Placeholder shown instead of the list when hideListView runs, and hidden again whenever a
     * page of data is set.
     */
    private LinearLayout inforLinearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_add);
        // Paired with the unregister in onDestroy, so UPDATE_GOODS messages reach this activity
        // only while it exists.
        EventBus.getDefault().register(this);
        setActionBarTitle("添加商品");
        addBackButton(GoodsAddActivity.this, "", R.mipmap.icon_arrowback,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        finish();
                    }
                });
        hideActionBar();
        // A close control from the layout itself, finishing the activity just as the action-bar
        // back button does.
        findViewById(R.id.skBackIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        searchTV = findViewById(R.id.searchTV);
        skdLv = findViewById(R.id.skdLv);
        searchEt = findViewById(R.id.searchEt);
        scanIv = findViewById(R.id.scanIv);
        refreshView = findViewById(R.id.refreshView);
		inforLinearLayout = findViewById(R.id.inforLinearLayout);
		
        scanIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops a tap the helper reports as a fast repeat, so one press does not open the
                // scanner twice.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Any exception from launching the scanner is printed and swallowed, leaving the
                // user on this list.
                try {
                    WalletCustomCaptureActivity.toThere(GoodsAddActivity.this,
                            "将二维码/条码放入取景框中即可自动扫描", false,
                            "扫一扫");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        searchTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                refresh();
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    refresh();
                }
                // Returning false leaves the event unconsumed, so the keyboard's default handling
                // still runs after the reload starts.
                return false;
            }
        });

        skdAadpter = new GoodsAddAdapter(GoodsAddActivity.this, 0);
        // The anonymous subclass supplies the hooks the presenter calls: fetch a page, replace the
        // list, append to it, or show the placeholder.
        present = new LoadListViewPresent<AddGoodsBean>(skdLv, GoodsAddActivity.this) {
            @Override
            public void addAdapterList(List<AddGoodsBean> list) {
                skdAadpter.addList(list);

            }

            @Override
            public void getHttpData(boolean isFirst, int page, int pageSize, Handler handler) {

                try {
                    // Read on every request, so a pull-down uses whatever the box holds at that
                    // moment, including a scanned code written there.
                    String keyword = searchEt.getText().toString();
                    String deviceId = PreferencesUtils.getDeviceId(GoodsAddActivity.this);
                    // Page and page size travel as strings; the listener only wraps the HttpStatus
                    // in a Message for the presenter's handler instead of touching views itself.
                    DataManager.getInstance().getAddGoodsList(deviceId, keyword, page + "", pageSize + "", new OnDataListener() {
                        @Override
                        public void callBack(HttpStatus status) {
                            Message message = new Message();
                            // 3: first page, 4: following page
                            if (isFirst) {
                                message.what = MSG_FIRST_PAGE;
                            } else {
                                message.what = MSG_NEXT_PAGE;
                            }
                            message.obj = status;
                            handler.sendMessage(message);
                        }
                    });
                } catch (Exception e) {
                    // If building the request throws, the trace is printed and no message is sent,
                    // so the handler receives nothing for that page.
                    e.printStackTrace();
                }

            }

            @Override
            public void setAdapterList(List<AddGoodsBean> list) {
                skdLv.setVisibility(View.VISIBLE);
                inforLinearLayout.setVisibility(View.GONE);
                skdAadpter.setList(list);
                // The adapter is re-attached on each full load, and both refresh-layout states are
                // closed as successful so the pull-down indicator stops.
                skdLv.setAdapter(skdAadpter);
                if (null != refreshView) {
                    refreshView.finishRefresh(true);
                    refreshView.finishLoadMore(true);
                }
            }

            @Override
            public void hideListView() {
                // Empty or failed results end up here: the list is hidden, the placeholder shown,
                // and the refresh indicators stopped the same way as on success.
                skdLv.setVisibility(View.GONE);
                inforLinearLayout.setVisibility(View.VISIBLE);
                if (null != refreshView) {
                    refreshView.finishRefresh(true);
                    refreshView.finishLoadMore(true);
                }
            }
        };
        // Loads the first page as soon as the presenter exists; the pull-down listener is only
        // attached afterwards.
        refresh();
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        refreshView.setEnableRefresh(true); //启用刷新
        refreshView.setEnableLoadMore(false);   //禁用加载更多
    }

    /**
     * Single entry point for every reload: it re-initialises the presenter and closes the soft
     * keyboard, and does nothing while present is still null.
     */
    public void refresh() {
        if (null != present) {
            present.init();
            KeyboardUtils.hideInput(searchEt, GoodsAddActivity.this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1 with a non-null Intent is used; a cancelled
        // scan leaves the search text as it was.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                // getStringExtra yields null when the extra is absent, and that value is still
                // passed on to the search box.
                String txt = data.getStringExtra("SCAN_RESULT");
                XLog.i("walletPay onActivityResult()-成功-txt: " + txt);
                onScannerResult(txt);
            }
        }
    }

    private void onScannerResult(String txt) {
        // The text must be set before refresh, because getHttpData reads searchEt when the reload
        // asks for data.
        searchEt.setText(txt);
        refresh();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
        // Any BaseMessage other than UPDATE_GOODS is ignored; that one reloads the list with the
        // current keyword, on the main thread.
        if (message.what == MessageType.UPDATE_GOODS) {
            refresh();
        }
    }
}
