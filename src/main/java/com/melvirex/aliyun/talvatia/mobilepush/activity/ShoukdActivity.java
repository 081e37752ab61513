/*
 * Lists SkdBean.DataBean entries in a pull-to-refresh list, filtered by the text in the search
 * box. Every reload goes through refresh(), which restarts the LoadListViewPresent. getHttpData
 * fetches a page through DataManager and posts the HttpStatus to the supplied handler, and
 * setAdapterList or hideListView then show or hide the results. Reloads come from the pull
 * gesture, the search icon, the keyboard search action and an UPDATE_SKD event; the screen is
 * registered with EventBus from onCreate until onDestroy for that event.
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
import android.widget.TextView;

import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.message.MessageType;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.adapter.SkdAadpter;
import com.melvirex.aliyun.talvatia.mobilepush.bean.SkdBean;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.utils.EventBusHelp;
import com.melvirex.aliyun.talvatia.mobilepush.utils.LoadListViewPresent;
import com.melvirex.aliyun.talvatia.mobilepush.views.LoadingListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收款单
 */
public class ShoukdActivity extends ActionBarActivity {


    private SmartRefreshLayout refreshView;
    private LoadingListView skdLv;
    private EditText searchEt;
    private ImageView searchIv;
    private LoadListViewPresent<SkdBean.DataBean> present;
    private SkdAadpter skdAadpter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoukd);
        // Registered before the first load, so an UPDATE_SKD posted while the screen is open
        // triggers a reload; onDestroy unregisters.
        EventBusHelp.register(this);
        initBar();
        initView();
        setListener();
    }

    private void setListener() {
        findViewById(R.id.addSkdLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ShoukdActivity.this, AddTempleteActivity.class));
            }
        });
        searchIv.setOnClickListener(new View.OnClickListener() {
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
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action reloads. Returning false leaves the event unconsumed,
                // so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    refresh();
                }
                return false;
            }
        });
    }

    private void initView() {
        skdLv = findViewById(R.id.skdLv);
        refreshView = findViewById(R.id.refreshView);
        searchEt = findViewById(R.id.searchEt);
        searchIv = findViewById(R.id.searchIv);
        skdAadpter = new SkdAadpter(this, 0);
        present = new LoadListViewPresent<SkdBean.DataBean>(skdLv, this) {
            @Override
            public void addAdapterList(List<SkdBean.DataBean> successList) {
                // A further page is passed to addList, whereas setAdapterList uses setList and
                // reattaches the adapter.
                skdAadpter.addList(successList);
            }

            @Override
            public void getHttpData(boolean isInitLoading, int page, int rows, Handler handler) {
                try {
                    // The search text is read each time a page is requested, so a fetch uses
                    // whatever is in the box at that moment, not the text present at the last
                    // refresh.
                    String searchKey = searchEt.getText().toString();
                    DataManager.getInstance().getPageMchntCfgPage(page, rows, searchKey, new OnDataListener() {
                        @Override
                        public void callBack(HttpStatus httpStatus) {
                            // The callback touches no views; it hands the status to the handler,
                            // which delivers it on the handler's own thread.
                            Message msg = new Message();
                            // 3: first page loaded, 4: next page loaded
                            if (isInitLoading) {
                                msg.what = MSG_FIRST_PAGE;
                            } else {
                                msg.what = MSG_NEXT_PAGE;
                            }
                            msg.obj = httpStatus;
                            handler.sendMessage(msg);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void setAdapterList(List<SkdBean.DataBean> successList) {
                skdLv.setVisibility(View.VISIBLE);
                skdAadpter.setList(successList);
                skdLv.setAdapter(skdAadpter);
                if (refreshView != null) {
                    refreshView.finishRefresh(true);
                    refreshView.finishLoadMore(true);
                }
            }

            @Override
            public void hideListView() {
                // INVISIBLE rather than GONE keeps the list's space in the layout while no entries
                // are shown.
                skdLv.setVisibility(View.INVISIBLE);
                if (refreshView != null) {
                    refreshView.finishRefresh(true);
                    refreshView.finishLoadMore(true);
                }
            }
        };
        // The first load starts right away, before the pull listener is attached.
        refresh();
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        refreshView.setEnableRefresh(true);
        refreshView.setEnableLoadMore(false);

    }


    public void refresh() {
        // The null check covers calls made before initView has built the presenter.
        if (present != null) {
            present.init();
        }
    }

    private void initBar() {
        setActionBarTitle("收款单");
        View.OnClickListener leftBtnListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        };
        addBackButton(this, "", R.mipmap.icon_arrowback, leftBtnListener);
        hideActionBar();
        findViewById(R.id.skBackIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage msg) {
        // Messages of any other type are ignored.
        switch (msg.what) {
            case MessageType.UPDATE_SKD:
                refresh();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelp.unregister(this);
    }
}
