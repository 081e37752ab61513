/*
 * Lists notices fetched through DataManager.getNoticeList in a RecyclerView and opens
 * NoticeDetailActivity for a tapped row. mDataList is the one list shared by the adapter and the
 * network callback: initData clears and refills it, then notifies the adapter. initView must
 * therefore create quickAdapter before initData runs, which onCreate's call order ensures.
 * Pull-to-refresh reruns initData, and load-more is disabled, so each fetch replaces the whole
 * list.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.busiorder.adapter.QuickAdapter;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.model.GetNoticeListRes;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NoticeListActivity extends ActionBarActivity {

    private SmartRefreshLayout smartRefreshLayout;

    private RecyclerView recyclerView;

    private QuickAdapter quickAdapter;

    /**
     * This list is handed to QuickAdapter by reference. It is changed in place, never reassigned,
     * so the adapter keeps showing the current rows.
     */
    private List<GetNoticeListRes.ListBean> mDataList = new ArrayList<>();

    private Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_list);
        this.mContext = this;
        initBar();
        initView();
        initData();
        setListener();
    }

    private void initData() {
        // 历史通知
        DataManager.getInstance().getNoticeList(new OnDataListener<GetNoticeListRes>() {
            @Override
            public void callBack(HttpStatus<GetNoticeListRes> hs) {
                // Only a successful response with a non-null list replaces the rows. Any other
                // outcome keeps the current rows and toasts the response message.
                if (hs.success && hs.obj != null && hs.obj.list != null) {
                    // The list is cleared before addAll so that a refresh replaces rows rather
                    // than appending them. For example, 5 rows followed by a reply of 3 leaves 3
                    // rows.
                    mDataList.clear();
                    mDataList.addAll(hs.obj.list);
                    quickAdapter.notifyDataSetChanged();
                } else {
                    AppInfoUtils.toast(hs.msg, mContext);
                }
            }
        });
    }

    private void initView() {
        this.smartRefreshLayout = findViewById(R.id.noticeRefreshLayout);
        this.recyclerView = findViewById(R.id.noticeRv);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is assigned inline so that initData's callback can call notifyDataSetChanged
        // on the same instance.
        this.recyclerView.setAdapter(this.quickAdapter = new QuickAdapter<GetNoticeListRes.ListBean>(mDataList) {
            @Override
            public void convert(VH holder, GetNoticeListRes.ListBean data, int position) {
                // The ""+ prefix shows a null field as "null" rather than passing null to setText.
                holder.setText(R.id.themeTv,""+data.themeName);
                holder.setText(R.id.contentTv,""+data.mainBody);
                holder.setText(R.id.timeTv,""+data.publishTime);
                // Tapping the row body opens the detail page with this row's theme name and main
                // body, under the fixed page title.
                holder.getView(R.id.topLl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (data == null) {
                            AppInfoUtils.toast("异常错误", mContext);
                        } else {
                            NoticeDetailActivity.toThere(NoticeListActivity.this, "公告详情", data.themeName, data.mainBody);
                        }
                    }
                });
                holder.getView(R.id.moreLl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (data == null) {
                            AppInfoUtils.toast("异常错误", mContext);
                        } else {
                            // The more area opens the detail page only when publishUrl is empty.
                            // When a URL is set, this handler does nothing.
                            if (TextUtils.isEmpty(data.publishUrl)) {
                                NoticeDetailActivity.toThere(NoticeListActivity.this, "公告详情", data.themeName, data.mainBody);
                            }
                        }
                    }
                });
            }

            @Override
            public int getLayoutId(int type) {
                return R.layout.item_notice_item;
            }
        });

        this.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh is called right after starting the request and does not wait for
                // its callback.
                initData();
                smartRefreshLayout.finishRefresh();
            }
        });
        this.smartRefreshLayout.setEnableRefresh(true);
        this.smartRefreshLayout.setEnableLoadMore(false);
    }

    private void setListener() {

    }

    private void initBar() {
        setActionBarTitle("公告列表");
        addBackButton(this, "", R.mipmap.icon_arrowback, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Starts the list without extras, so all of its content comes from the network fetch.
     */
    public static void toThere(Context mContext) {
        mContext.startActivity(new Intent(mContext, NoticeListActivity.class));
    }
}
