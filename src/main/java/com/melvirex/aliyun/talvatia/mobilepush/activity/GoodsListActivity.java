/*
 * Shows a pull-to-refresh list of goods so the user can pick one item and return it to the calling
 * screen. initView reads the intent extras and builds a paging presenter. Its getHttpData requests
 * a page filtered by the search text and the course code, then posts the reply to the presenter's
 * handler. setAdapterList fills the adapter, puts an intent-supplied course at the top and
 * preselects a row. setListener must run after initView because it uses the views that initView
 * looks up. Search taps, pull-down, and a goods-list update event all restart loading through
 * refresh.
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

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.message.MessageType;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.adapter.GoodsAdapter;
import com.melvirex.aliyun.talvatia.mobilepush.bean.GoodsBean;
import com.melvirex.aliyun.talvatia.mobilepush.bean.SaveCourseBean;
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

public class GoodsListActivity extends ActionBarActivity {

    private SmartRefreshLayout refreshView;
    private LoadingListView skdLv;
    private GoodsAdapter goodsAdapter;
    /**
     * Set by the adapter's select callback; it stays null until the user taps a row, and while it
     * is null confirming is refused.
     */
    private GoodsBean.GataBean currentBean;
    private LoadListViewPresent<GoodsBean.GataBean> present;
    /**
     * Course passed in under "_model"; when present it is inserted at the head of every fresh
     * list.
     */
    private SaveCourseBean firstBean;
    /**
     * These "" defaults are replaced by null when the caller omits the extras, because
     * getStringExtra returns null for a missing key.
     */
    private String queryCourseCd = "";
    private String guigeRowId = "";
    private EditText searchEt;
    private ImageView searchIv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        // Paired with the unregister call in onDestroy; while registered, UPDATE_GOODS_LIST
        // messages reload the list.
        EventBusHelp.register(this);
        initBar();
        initView();
        setListener();
    }

    private void setListener() {

        findViewById(R.id.addSkdLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming with nothing selected only shows a toast and keeps the screen open.
                if (currentBean == null) {
                    toast("请先选择商品");
                    return;
                }
                XLog.d("选择的商品:" + currentBean.toString());
                Intent resultIntent = new Intent();
                // The caller reads the chosen item from the "selectData" extra when the result
                // code is RESULT_OK.
                resultIntent.putExtra("selectData", currentBean);
                GoodsListActivity.this.setResult(RESULT_OK, resultIntent);
                finish();
            }
        });

        searchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops a tap that follows the previous one too quickly, so a double tap does not
                // start two loads.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                refresh();
            }
        });

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    refresh();
                }
                // Returning false leaves the editor action unconsumed, so the keyboard's default
                // handling still runs.
                return false;
            }
        });
    }

    private void initView() {
        firstBean = (SaveCourseBean) getIntent().getSerializableExtra("_model");
        queryCourseCd = getIntent().getStringExtra("courseCd");
        guigeRowId = getIntent().getStringExtra("guigeRowId");
        skdLv = findViewById(R.id.skdLv);
        refreshView = findViewById(R.id.refreshView);
        searchEt = findViewById(R.id.searchEt);
        searchIv = findViewById(R.id.searchIv);
        // The adapter receives guigeRowId for preselection, and it reports taps back so that
        // currentBean always holds the latest selection.
        goodsAdapter = new GoodsAdapter(GoodsListActivity.this, guigeRowId, new GoodsAdapter.OnSelectGoodsListener() {
            @Override
            public void onSelect(GoodsBean.GataBean bean) {
                currentBean = bean;
            }
        });
        present = new LoadListViewPresent<GoodsBean.GataBean>(skdLv, this) {

            @Override
            public void getHttpData(final boolean first, int pageNo, int pageSize, final Handler handler) {

                try {
                    // The search text is read when the request starts, so each refresh uses
                    // whatever is typed at that moment.
                    String content = searchEt.getText().toString();
                    DataManager.getInstance().getPageGoodsPage(pageNo, pageSize,
                            content,
                            "",
                            "",
                            queryCourseCd,
                            new OnDataListener() {
                                @Override
                                public void callBack(HttpStatus httpStatus) {
                                    // The first flag from the presenter decides which message code
                                    // tags the reply, so its handler can tell a fresh page from an
                                    // appended one.
                                    Message msg = new Message();
                                    // 3: 刷新结果, 4: 加载更多结果
                                    if (first) {
                                        msg.what = MSG_FIRST_PAGE;
                                    } else {
                                        msg.what = MSG_NEXT_PAGE;
                                    }
                                    msg.obj = httpStatus;
                                    handler.sendMessage(msg);
                                }
                            });
                } catch (Exception e) {
                    // A failure while starting the request is only printed, and no message is sent
                    // to the handler.
                    e.printStackTrace();
                }
            }

            @Override
            public void addAdapterList(List<GoodsBean.GataBean> dataList) {
                goodsAdapter.addList(dataList);
            }

            @Override
            public void setAdapterList(List<GoodsBean.GataBean> dataList) {
                skdLv.setVisibility(View.VISIBLE);
                goodsAdapter.setList(dataList);
                // The adapter is attached again on each fresh page, after its list has been
                // replaced.
                skdLv.setAdapter(goodsAdapter);
                if (refreshView != null) {
                    // Stops both the pull-refresh and the load-more animations once data has
                    // arrived.
                    refreshView.finishRefresh(true);
                    refreshView.finishLoadMore(true);
                }
                // Turns the passed-in course into a list row by copying its display fields and
                // keeping the original in apiCourseData. The row is then put first, so it appears
                // above the fetched goods after every fresh load.
                if (firstBean != null) {
                    GoodsBean.GataBean model = new GoodsBean.GataBean();
                    model.courseCd = firstBean.courseCd;
                    model.courseName = firstBean.courseName;
                    model.courseTp = firstBean.courseTp;
                    model.courseDesc = firstBean.courseDesc;
                    model.courseImage1UrlDesc = firstBean.courseImage1UrlDesc;
                    model.rowStDesc = firstBean.rowStDesc;
                    model.amtDesc = firstBean.amtDesc;
                    model.courseTimeDataList = firstBean.courseTimeDataList;
                    model.apiCourseData = firstBean;
                    goodsAdapter.addFirst(model);
                }
                // Called after the optional addFirst, so the preselection by guigeRowId sees the
                // final row order.
                goodsAdapter.selectFirst(guigeRowId);
            }

            @Override
            public void hideListView() {
                // INVISIBLE keeps the list's space in the layout while no results are shown.
                skdLv.setVisibility(View.INVISIBLE);
                if (refreshView != null) {
                    refreshView.finishRefresh(true);
                    refreshView.finishLoadMore(true);
                }
            }
        };
        // The first load starts here, once present exists; refresh does nothing while present is
        // null.
        refresh();


        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        refreshView.setEnableRefresh(true);//启用刷新
        // Only pull-down refresh is enabled, so no further pages are requested through a load-more
        // gesture.
        refreshView.setEnableLoadMore(false);//禁用加载

    }

    public void refresh() {
        if (present != null) {
            present.init();
        }

    }


    private void initBar() {
        setActionBarTitle("商品列表");
        addBackButton(this, "", R.mipmap.icon_arrowback, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The stock action bar is hidden, so the layout's own skBackIv icon handles going back.
        hideActionBar();
        findViewById(R.id.skBackIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        findViewById(R.id.rightTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the add-goods screen without waiting for a result.
                startActivity(new Intent(GoodsListActivity.this,AddGoodsActivity.class));
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage msg) {
        if (msg.what == MessageType.UPDATE_GOODS_LIST) {
            refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelp.unregister(this);
    }
}
