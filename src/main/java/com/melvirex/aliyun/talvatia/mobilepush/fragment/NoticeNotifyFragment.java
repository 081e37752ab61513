/*
 * Shows the user's notice messages in a list loaded from the server. It reloads the list when the
 * view is built, on every resume and on pull-to-refresh. getRefreshData replaces the shared
 * mDataList with the server's list, redraws, jumps to the last row and posts the new-message count
 * over EventBus. onHandleNotifyMsg appends a pushed notice 100 ms later on the main thread and
 * shows a banner, which hides when tapped or once the last row is fully visible. Tapping a row
 * opens its URL or a detail screen, and asks the server to mark an unread row as read.
 */
package com.melvirex.aliyun.talvatia.mobilepush.fragment;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.adapter.QuickAdapter;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.fragment.BaseFragment;
import com.talvatia.pay.busiorder.message.NotifyNumMessage;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.LoginCtrl;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.activity.NoticeDetailActivity;
import com.melvirex.aliyun.talvatia.mobilepush.database.bean.SerialBean;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.QueryMsgRes;
import com.melvirex.aliyun.talvatia.mobilepush.utils.WebUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NoticeNotifyFragment extends BaseFragment {
    private static final String TAG = NoticeNotifyFragment.class.getSimpleName();
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView mRecyclerView;
    private View emptyLl;
    private LinearLayout newMsgLl;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The list given to the adapter; it is changed in place and then notifyDataSetChanged is
     * called so the rows follow it.
     */
    private List<QueryMsgRes.ListBean> mDataList = new ArrayList<>();
    private QuickAdapter mAdapter;
    /**
     * Bound to the main looper so the delayed work in onHandleNotifyMsg touches views on the UI
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private int pageSize = 20;

    @Override
    protected int contentViewId() {
        return R.layout.fragment_notice_notify;
    }

    @Override
    protected void initView() {
        // Must come before getRefreshData, which uses smartRefreshLayout and the adapter that
        // initViews assigns.
        initViews();
        setListener();

        getRefreshData();
    }

    private void initViews() {
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        mRecyclerView = findViewById(R.id.recyclerView);
        emptyLl = findViewById(R.id.emptyLl);
        newMsgLl = findViewById(R.id.newMsgLl);
        mRecyclerView.setNestedScrollingEnabled(false);
        linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter = new QuickAdapter<QueryMsgRes.ListBean>(mDataList) {

            @Override
            public void convert(VH holder, final QueryMsgRes.ListBean data, int position) {
                TextView noticeTimeTv = holder.getView(R.id.noticeTimeTv);
                TextView titleTv = holder.getView(R.id.titleTv);
                TextView redTextView = holder.getView(R.id.redTextView);
                TextView contentTv = holder.getView(R.id.contentTv);
                View lineView = holder.getView(R.id.lineView);
                View moreLl = holder.getView(R.id.moreLl);
                View contentLl = holder.getView(R.id.contentLl);
                ImageView nextImageV = holder.getView(R.id.nextImageV);
                View itemRootLl = holder.getView(R.id.itemRootLl);

                // The red marker shows only while the notice is unread.
                redTextView.setVisibility(data.isRead() ? View.GONE : View.VISIBLE);
                // Concatenating with "" always yields a String; a null field is shown as the text
                // "null".
                titleTv.setText("" + data.msgTitle);
                noticeTimeTv.setText("" + data.sendTime);

                contentTv.setText("" + data.msgContent);
                // The more row and the divider hide only when both msgUrl and sendTime are empty;
                // a non-empty sendTime alone keeps them visible.
                moreLl.setVisibility(TextUtils.isEmpty(data.msgUrl) && TextUtils.isEmpty(data.sendTime) ? View.GONE : View.VISIBLE);
                lineView.setVisibility(TextUtils.isEmpty(data.msgUrl) && TextUtils.isEmpty(data.sendTime) ? View.GONE : View.VISIBLE);
                // The arrow appears only when a URL exists, matching the branch taken on click.
                nextImageV.setVisibility(TextUtils.isEmpty(data.msgUrl) ? View.GONE : View.VISIBLE);

                itemRootLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(data.msgUrl)) {
                            // Users flagged by isHasIndustrialBank get a toast instead of the web
                            // page.
                            if (LoginCtrl.getInstance().getUserModel().isHasIndustrialBank()) {
                                toast("该功能尚不支持");
                            } else {
                                WebUtils.toAdDetail(getContext(), data.msgUrl);
                            }
                        } else {
                            // Without a URL the title and content open in a detail screen.
                            NoticeDetailActivity.toThere(getContext(), "公告详情", "" + data.msgTitle, "" + data.msgContent);
                        }

                        // The request passes a null listener, so its result is ignored, and
                        // nothing here changes the local bean, so the marker stays until a later
                        // reload.
                        if (!data.isRead()) {
                            //设置为已读
                            DataManager.getInstance().marketReadMsg(data.msgId, null);
                        }
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_notice_notify;
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRefreshData();

                // Ends the refresh animation after 1000 ms whether or not the request has
                // returned, reporting success and leaving no-more-data unset.
                smartRefreshLayout.finishRefresh(1000, true, false);
            }
        });

        smartRefreshLayout.setEnableRefresh(true);
        // Only pull-down refresh is offered; the whole list comes back in one request.
        smartRefreshLayout.setEnableLoadMore(false);
        newMsgLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                newMsgLl.setVisibility(View.GONE);
                // Pushed notices are appended at the end, so the banner scrolls to the last row.
                mRecyclerView.smoothScrollToPosition(mAdapter.getItemCount() - 1);
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int fia = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                int lia = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                // Hides the banner once the last row is fully on screen; with an empty list both
                // sides are -1 (NO_POSITION minus nothing), so it also hides.
                if (lia == linearLayoutManager.getItemCount() - 1) {
                    newMsgLl.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setListener() {

    }

    /**
     * Set true after each successful query, and settable from outside through setLoaded.
     */
    boolean isLoaded;

    public void setLoaded(boolean loaded) {
        isLoaded = loaded;
    }

    private void getRefreshData() {
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);
        DataManager.getInstance().marketQueryMsg(new OnDataListener<QueryMsgRes>() {
            @Override
            public void callBack(HttpStatus<QueryMsgRes> dataBack) {
                try {
                    // On failure only the server's message is toasted; the list and views stay as
                    // they were.
                    if (dataBack.success) {
                        isLoaded = true;
                        int newMsgNum = 0;
                        // A null or empty list switches to the empty view without clearing
                        // mDataList, and the count posted stays 0.
                        if (dataBack.obj != null && dataBack.obj.list != null && dataBack.obj.list.size() > 0) {
                            showDataView();
                            mDataList.clear();
                            List<QueryMsgRes.ListBean> list = dataBack.obj.list;
                            mDataList.addAll(list);
                            mAdapter.notifyDataSetChanged();
                            // Jumps to the last row, the same end where pushed notices land.
                            mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                            newMsgNum = dataBack.obj.getNewMsgNum();
                        } else {
                            showEmptyView();
                        }

                        // Posted on every successful reply so listeners can update the unread
                        // badge, with 0 when nothing came back.
                        EventBus.getDefault().post(new NotifyNumMessage(newMsgNum));
                    } else {
                        toast(dataBack.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getLoadMoreData() {
        smartRefreshLayout.setEnableRefresh(true);
    }

    private void showDataView() {
        mRecyclerView.setVisibility(View.VISIBLE);
        emptyLl.setVisibility(View.GONE);
    }

    private void showEmptyView() {
        mRecyclerView.setVisibility(View.GONE);
        emptyLl.setVisibility(View.VISIBLE);
    }

    public void onHandleNotifyMsg(SerialBean serializableMap, QueryMsgRes.ListBean notifyData) throws Exception {
        XLog.i(TAG + " onHandleNotifyMsg()-notifyData: " + notifyData);

        // A null notice returns at once, before anything is scheduled.
        if (notifyData == null) return;

        //这里延迟0.1s发送
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (notifyData == null) {
                        return;
                    }

                    // Appended without a duplicate check; the next refresh replaces the whole list
                    // with the server's copy.
                    mDataList.add(notifyData);

                    mAdapter.notifyDataSetChanged();
                    showDataView();

                    // The banner stays until tapped or until the scroll listener sees the last
                    // row.
                    newMsgLl.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 100);
    }

    private void checkLayoutDirection() {
        try {
            boolean e = linearLayoutManager.getStackFromEnd();
            // With zero or one item rows stack from the top; with two or more they stack from the
            // bottom, and the setter is called only when the mode must change.
            if (mDataList.size() <= 1) {
                if (e) {
                    linearLayoutManager.setStackFromEnd(false);
                }
            } else {
                if (!e) {
                    linearLayoutManager.setStackFromEnd(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground reloads the list and resends the new-message count.
        getRefreshData();
    }
}
