/*
 * Lists marketing entries with a search box, pull-to-refresh and paging handled by a
 * LoadListViewPresent. Each reload goes through refresh, which calls present.init. Reloads come
 * from onCreate, the search icon, the keyboard search action, pull-to-refresh and an UPDATE_SKD
 * bus message. getHttpData queries getPageTeachPage with the current search text and posts the
 * HttpStatus to the presenter's handler. The presenter then calls setAdapterList, addAdapterList
 * or hideListView to update the list and stop the refresh indicators. The adapter can ask the
 * activity to request storage permissions.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.Manifest;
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

public class MarketingActivity extends ActionBarActivity{

    private LoadingListView skdLv;
    private SkdAadpter skdAadpter;
    private LoadListViewPresent<SkdBean.DataBean> present;
    private SmartRefreshLayout refreshView;
    private EditText searchEt;
    private ImageView searchIv;

    // 权限请求
    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marketing);
        EventBusHelp.register(this);
        initBar();
        // initView must run before setListener, because searchIv and searchEt are assigned there
        // and dereferenced by setListener.
        initView();
        setListener();
    }

    private void setListener(){
        findViewById(R.id.addSkdLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MarketingActivity.this, AddMarketActivity.class);
                startActivity(intent);
            }
        });
        searchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ClickUtils.isFastDoubleClick()){
                    return;
                }
                refresh();
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Returning false leaves the editor's default handling of the action in place
                // after the reload starts.
                if (EditorInfo.IME_ACTION_SEARCH == i) {
                    refresh();
                }
                return false;
            }
        });
    }

    private void initView(){
        skdLv = findViewById(R.id.skdLv);
        refreshView = findViewById(R.id.refreshView);
        searchEt = findViewById(R.id.searchEt);
        searchIv = findViewById(R.id.searchIv);
        skdAadpter = new SkdAadpter(this,1);
        // The adapter raises needPermission, and the activity requests both storage permissions
        // with request code 0.
        skdAadpter.setPermissionsListener(new SkdAadpter.PermissionListener() {
            @Override
            public void needPermission() {
               appRequestPermissions(permissions, "分享小程序图片请求相关权限", 0);
            }
        });
        present = new LoadListViewPresent<SkdBean.DataBean>(skdLv,this) {
            @Override
            public void getHttpData(boolean isRefresh, int pageNum, int totalPage, final Handler mHandler) {
                try {
                    // The search text is read on every request, so a later page uses whatever the
                    // box holds then, which may differ from the text used for the first page.
                    String searchContent = searchEt.getText().toString();
                    DataManager.getInstance().getPageTeachPage(pageNum, totalPage, searchContent, new OnDataListener() {
                        @Override
                        public void callBack(HttpStatus status) {
                            Message message=new Message();
                            // 3: first page loaded, 4: further page loaded
                            if (isRefresh) {
                                message.what = MSG_FIRST_PAGE;
                            } else {
                                message.what = MSG_NEXT_PAGE;
                            }
                            message.obj = status;
                            // The status travels in message.obj, so the presenter's handler
                            // receives the raw HttpStatus. If getText or the request throws, the
                            // catch below only prints the trace and no message is sent.
                            mHandler.sendMessage(message);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void setAdapterList(List<SkdBean.DataBean> data) {
                // A first page replaces the adapter's list, reattaches the adapter and stops both
                // refresh and load-more indicators.
                skdLv.setVisibility(View.VISIBLE);
                skdAadpter.setList(data);
                skdLv.setAdapter(skdAadpter);
                if (refreshView != null) {
                    refreshView.finishRefresh(true);
                    refreshView.finishLoadMore(true);
                }
            }

            @Override
            public void addAdapterList(List<SkdBean.DataBean> data) {
                // Appends a further page to the existing adapter without touching the refresh
                // indicators.
                skdAadpter.addList(data);
            }

            @Override
            public void hideListView() {
                // INVISIBLE rather than GONE keeps the list's space in the layout when there is
                // nothing to show.
                skdLv.setVisibility(View.INVISIBLE);
                if (refreshView != null) {
                    refreshView.finishRefresh(true);
                    refreshView.finishLoadMore(true);
                }
            }
        };
        // The first load starts here, after the presenter exists; the refresh method skips
        // silently while present is still null.
        refresh();

        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        refreshView.setEnableRefresh(true);
        // The layout's load-more gesture is off, so only pull-to-refresh drives this view.
        refreshView.setEnableLoadMore(false);

    }

    public void refresh() {
        if (present != null) {
            present.init();
        }
    }

    private void initBar() {
        setActionBarTitle("营销活动");
        addBackButton(this, "", R.mipmap.icon_arrowback,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With the action bar hidden, skBackIv in the layout is the visible back control, and it
        // also just finishes.
        hideActionBar();
        findViewById(R.id.skBackIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage value) {
        switch (value.what) {
            // list refresh request
            case MessageType.UPDATE_SKD:
                // An UPDATE_SKD message reloads the list from the start through present.init,
                // using the current search text.
                refresh();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so bus messages stop reaching this activity
        // after it is destroyed.
        EventBusHelp.unregister(this);
    }
}
