/*
 * Lists the merchant's goods for price editing, searchable by typed text or a scanned code. A
 * paging presenter asks getHttpData for pages, which requests goods for this device's id and the
 * search text and passes the reply to the presenter's handler. setAdapterList shows the rows, and
 * hideListView swaps in an information panel instead. The scan icon opens the capture screen, and
 * onActivityResult writes the scanned text into the search box and reloads. Search taps, the
 * keyboard search key, pull-down, and an UPDATE_GOODS event all go through refresh, which also
 * hides the keyboard.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.app.Activity;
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

public class GoodsPriceActivity extends ActionBarActivity {


    private SmartRefreshLayout refreshView;
    private EditText searchEt;
    private TextView searchTV;
    private ImageView scanIv;
    private LoadingListView skdLv;
    private LinearLayout inforLinearLayout;
    /**
     * Used by both list callbacks: setList replaces its rows on a fresh load, and addList appends
     * rows.
     */
    private GoodsAddAdapter skdAadpter;
    private LoadListViewPresent<AddGoodsBean> present;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_price);
        // Registered for the activity's lifetime and unregistered in onDestroy; meanwhile
        // onEventMainThread refreshes the list on UPDATE_GOODS.
        EventBus.getDefault().register(this);
        setActionBarTitle("商品售价修改");
        addBackButton(this, "", R.mipmap.icon_arrowback, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        hideActionBar();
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
                // Ignores a second tap in quick succession, so the scanner is not opened twice.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Any exception from opening the scanner is printed, and the screen stays as it
                // is.
                try {
                    WalletCustomCaptureActivity.toThere(GoodsPriceActivity.this,
                            "将二维码/条码放入取景框中即可自动扫描",
                            false,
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
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    refresh();
                }
                return false;
            }
        });

        // Created once here; setAdapterList attaches it to the list view each time a fresh page
        // arrives.
        skdAadpter = new GoodsAddAdapter(GoodsPriceActivity.this,1);
        present = new LoadListViewPresent<AddGoodsBean>(skdLv, this) {

            @Override
            public void addAdapterList(List<AddGoodsBean> dataList) {
                skdAadpter.addList(dataList);
            }

            @Override
            public void getHttpData(final boolean first, int pageNo, int pageSize, final Handler handler) {

                try {
                    String content = searchEt.getText().toString();
                    // The device id from preferences is sent with every page request, together
                    // with the current search text.
                    String deviceId = PreferencesUtils.getDeviceId(GoodsPriceActivity.this);
                    DataManager.getInstance().getMechntGoodsList(deviceId,
                            content,
                            pageNo + "",
                            pageSize + "",
                            new OnDataListener() {
                                @Override
                                public void callBack(HttpStatus httpStatus) {
                                    // Tags the reply for the presenter's handler: first-page code
                                    // for a fresh load, next-page code otherwise.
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
                    e.printStackTrace();
                }
            }

            @Override
            public void setAdapterList(List<AddGoodsBean> dataList) {
                skdLv.setVisibility(View.VISIBLE);
                // Rows and the information panel are never visible together: showing rows hides
                // the panel, and hideListView does the reverse.
                inforLinearLayout.setVisibility(View.GONE);
                skdAadpter.setList(dataList);
                skdLv.setAdapter(skdAadpter);
                if (refreshView != null) {
                    refreshView.finishRefresh(true);
                    refreshView.finishLoadMore(true);
                }

            }

            @Override
            public void hideListView() {
                // GONE, unlike INVISIBLE, frees the list's space so the information panel can take
                // it.
                skdLv.setVisibility(View.GONE);
                inforLinearLayout.setVisibility(View.VISIBLE);
                if (refreshView != null) {
                    refreshView.finishRefresh(true);
                    refreshView.finishLoadMore(true);
                }

            }
        };
        refresh();


        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        refreshView.setEnableRefresh(true);//启用刷新
        // Loading happens only through pull-down refresh; the load-more gesture is off.
        refreshView.setEnableLoadMore(false);//禁用加载
    }


    public void refresh() {
        if (present != null) {
            present.init();
            // The keyboard is hidden on every refresh that reaches the presenter, including those
            // triggered by a scan or an event.
            KeyboardUtils.hideInput(searchEt, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 combined with RESULT_OK is handled; a cancelled scan or a null
        // intent leaves the search unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // A missing SCAN_RESULT extra yields null, which setText shows as an empty search
                // box.
                String txt = data.getStringExtra("SCAN_RESULT");
                XLog.i("walletPay onActivityResult()-成功-txt: " + txt);
                onScannerResult(txt);
            }
        }
    }

    private void onScannerResult(String txt) {
        // The scanned text becomes the filter because it is written into the search box before
        // refresh reads it.
        searchEt.setText(txt);
        refresh();

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage msg) {
        if (msg.what == MessageType.UPDATE_GOODS) {
            refresh();
        }

    }

}
