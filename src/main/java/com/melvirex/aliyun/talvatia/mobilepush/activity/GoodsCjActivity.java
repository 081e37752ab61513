/*
 * Shows a searchable, pull-to-refresh list of GoodsCjBean records, loaded from
 * DataManager.getGoodsCjList through a LoadListViewPresent bound to skdLv. The search icon, the
 * search text button, the keyboard search action, a pull-down and an UPDATE_GOODS EventBus message
 * all call refresh, which re-initialises the presenter and hides the keyboard. The presenter asks
 * getHttpData for each page, sending the current search text and the stored device id. Results
 * come back through setAdapterList, addAdapterList or hideListView, which swap between the list
 * and the inforLinearLayout placeholder. The EventBus subscription is held from onCreate until
 * onDestroy.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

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

import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.message.MessageType;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.busiorder.util.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.adapter.GoodCJAdapter;
import com.melvirex.aliyun.talvatia.mobilepush.bean.GoodsCjBean;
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

public class GoodsCjActivity extends ActionBarActivity {

    private EditText searchEt;
    private TextView searchTV;//搜索
    /**
     * Search icon; tapping it only reruns the query with the typed text, the same as searchTV.
     */
    private ImageView searchIv;
    /**
     * One adapter for the activity's life: setAdapterList replaces its rows and addAdapterList
     * appends a further page.
     */
    private GoodCJAdapter skdAadpter;
    private LoadingListView skdLv;
    /**
     * Built once in onCreate and null before that, which is why refresh checks it.
     */
    private LoadListViewPresent<GoodsCjBean> present;
    private SmartRefreshLayout refreshView;
    /**
     * Placeholder shown in place of the list when hideListView runs, and hidden again whenever
     * data is set.
     */
    private LinearLayout inforLinearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_cj);
        // Paired with the unregister in onDestroy, so UPDATE_GOODS messages reach this activity
        // only while it exists.
        EventBus.getDefault().register(this);
        setActionBarTitle("销售商品信息采集");
        addBackButton(GoodsCjActivity.this, "", R.mipmap.icon_arrowback,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        finish();
                    }
                });
        hideActionBar();
        // A close control from the layout itself, finishing the activity like the action-bar back
        // button.
        findViewById(R.id.skBackIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        searchTV = findViewById(R.id.searchTV);
        skdLv = findViewById(R.id.skdLv);
        searchEt = findViewById(R.id.searchEt);
        searchIv = findViewById(R.id.searchIv);
        refreshView = findViewById(R.id.refreshView);
        inforLinearLayout = findViewById(R.id.inforLinearLayout);

        searchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops a tap the helper reports as a fast repeat, so one press does not start two
                // reloads.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                refresh();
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
        skdAadpter = new GoodCJAdapter(GoodsCjActivity.this);
        // The anonymous subclass supplies the hooks the presenter calls: fetch a page, replace the
        // list, append to it, or show the placeholder.
        present = new LoadListViewPresent<GoodsCjBean>(skdLv, GoodsCjActivity.this) {
            @Override
            public void addAdapterList(List<GoodsCjBean> list) {
                skdAadpter.addList(list);
            }

            @Override
            public void getHttpData(boolean isFirst, int page, int pageSize, Handler handler) {

                try {
                    // Read on every request, so a pull-down reuses whatever text the search box
                    // holds at that moment.
                    String keyword = searchEt.getText().toString();
                    // The device id comes from stored preferences on each call and is sent with
                    // the keyword and paging values.
                    String deviceId = PreferencesUtils.getDeviceId(GoodsCjActivity.this);
                    // Page and page size go to the server as strings; the listener only wraps the
                    // HttpStatus in a Message for the presenter's handler instead of updating
                    // views.
                    DataManager.getInstance().getGoodsCjList(deviceId, keyword, page + "", pageSize + "", new OnDataListener() {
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
                    // so the handler gets nothing for that page.
                    e.printStackTrace();
                }

            }

            @Override
            public void setAdapterList(List<GoodsCjBean> list) {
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
                // Shows the placeholder in place of the list and stops the refresh indicators the
                // same way as a successful load.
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
            KeyboardUtils.hideInput(searchEt, GoodsCjActivity.this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
        // Any BaseMessage other than UPDATE_GOODS is ignored; that one reloads the list with the
        // current search text, on the main thread.
        if (message.what == MessageType.UPDATE_GOODS) {
            refresh();
        }
    }
}
