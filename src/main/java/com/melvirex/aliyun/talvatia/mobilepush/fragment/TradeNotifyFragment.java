/*
 * Shows trade push notifications in a pull-to-refresh list, oldest row on top and newest at the
 * bottom. getRefreshData loads the first page with an empty cursor and replaces the list. Pulling
 * down on a non-empty list calls getLoadMoreData, which sends the top row's txnTime as a cursor
 * and prepends the older page. onHandleNotifyMsg appends live notifications at the end and shows a
 * new-message banner; EventBus UPDATE_NOTIFY messages and an account switch seen in onResume
 * reload the list. Every change to mDataList calls checkLayoutDirection before the adapter is
 * notified.
 */
package com.melvirex.aliyun.talvatia.mobilepush.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.adapter.QuickAdapter;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.dialog.DialogUtils;
import com.talvatia.pay.busiorder.fragment.BaseFragment;
import com.talvatia.pay.busiorder.listener.NotifyOptionListener;
import com.talvatia.pay.busiorder.listener.TipsListener;
import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.message.MessageType;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.talvatia.pay.busiorder.util.StringHelp;
import com.talvatia.pay.busiorder.views.CustomPopWindow;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.LoginCtrl;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.database.bean.SerialBean;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.manager.UMengEventManager;
import com.melvirex.aliyun.talvatia.mobilepush.model.DelPushRecordModel;
import com.melvirex.aliyun.talvatia.mobilepush.model.HomeNotifyModel;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.QueryMsgRes;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TradeNotifyFragment extends BaseFragment {

    private static final String TAG = "TradeNotifyFragment";

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView mRecyclerView;
    private View emptyLl;
    private QuickAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Rows handed to the adapter at construction: index 0 is the top row, the last index is the
     * bottom (newest) row. Every mutation below is followed by an adapter notify call.
     */
    private List<HomeNotifyModel.ListBean> mDataList = new ArrayList<>();
    /**
     * Set true after a successful first-page fetch, or from outside through setLoaded.
     */
    boolean isLoaded;
    /**
     * Bound to the main looper, so runnables posted from onHandleNotifyMsg touch views on the UI
     * thread whatever thread the caller is on.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Banner shown when a live notification is appended; hidden when tapped or when the last row
     * becomes fully visible.
     */
    private LinearLayout newMsgLl;

    /**
     * Row count requested per fetch, used for both the first page and older pages.
     */
    private int pageSize = 20;

    @Override
    protected int contentViewId() {
        return R.layout.fragment_trade_notify;
    }

    @Override
    protected void initView() {
        // initViews must run before getRefreshData, which uses smartRefreshLayout, mAdapter and
        // mRecyclerView.
        initViews();
        setListener();
        getRefreshData();
    }

    private void initViews(){
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        emptyLl = findViewById(R.id.emptyLl);
        newMsgLl = (LinearLayout) findViewById(R.id.newMsgLl);

        mRecyclerView.setNestedScrollingEnabled(false);

        // Starts stacked from the end; checkLayoutDirection switches this on or off by row count
        // after each change to the list.
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setStackFromEnd(true);//列表再底部开始展示，反转后由上面开始展示
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Binds each bean to item_home_notify. Each optional row is set VISIBLE or GONE in both
        // branches because holders are recycled; leaving out an else branch would let a row keep
        // the visibility of the bean bound to it before.
        mAdapter = new QuickAdapter<HomeNotifyModel.ListBean>(mDataList) {
            @Override
            public void convert(VH holder, HomeNotifyModel.ListBean data, int position) {
                LinearLayout itemRootLl = holder.getView(R.id.itemRootLl);
                LinearLayout titleLl = holder.getView(R.id.titleLl);

                LinearLayout mchntNameLl = holder.getView(R.id.mchntNameLl);
                TextView mchntNameTv = holder.getView(R.id.mchntNameTv);

                TextView titleNotifyTv = holder.getView(R.id.titleNotifyTv);
                ImageView titleNotifyIv = holder.getView(R.id.titleNotifyIv);

                LinearLayout txnTimeLl = holder.getView(R.id.txnTimeLl);
                TextView txnTimeTv = holder.getView(R.id.txnTimeTv);
                LinearLayout busiCdLl = holder.getView(R.id.busiCdLl);
                TextView busiCdTv = holder.getView(R.id.busiCdTv);
                TextView txnAmtTv = holder.getView(R.id.txnAmtTv);
                LinearLayout termIdLl = holder.getView(R.id.termIdLl);
                TextView termIdTv = holder.getView(R.id.termIdTv);
                LinearLayout termNameLl = holder.getView(R.id.termNameLl);
                TextView termNameTv = holder.getView(R.id.termNameTv);
                LinearLayout shopNameLl = holder.getView(R.id.shopNameLl);
                TextView shopNameTv = holder.getView(R.id.shopNameTv);
                LinearLayout traceNoLl = holder.getView(R.id.traceNoLl);
                TextView traceNoTv = holder.getView(R.id.traceNoTv);
                LinearLayout orderNoLl = holder.getView(R.id.orderNoLl);
                TextView orderNoTv = holder.getView(R.id.orderNoTv);
                LinearLayout cardNoLl = holder.getView(R.id.cardNoLl);
                TextView cardNoTv = holder.getView(R.id.cardNoTv);
                LinearLayout remarkLl = holder.getView(R.id.remarkLl);
                TextView remarkTv = holder.getView(R.id.remarkTv);

                //长按删除
                //总的item
                itemRootLl.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        DialogUtils.showNotifyPopWindow(titleLl.getContext(), titleLl, new NotifyOptionListener() {
                            @Override
                            public void onClickDelete(CustomPopWindow popWindow) {
                                popWindow.dissmiss();
                                XLog.i(TAG+"  onClickDelete()-data: "+String.valueOf(data));
                                // Beans built in onHandleNotifyMsg get no pushId, so a live row
                                // cannot be deleted until a refresh replaces it with server rows.
                                if (TextUtils.isEmpty(data.pushId)){
                                    AppInfoUtils.toast("请刷新后重试");
                                    return;
                                }
                                UMengEventManager.getIntance().recordUMengClickEvent("notify_delete");
                                DataManager.getInstance().delPushRecord(data.pushId,false, new OnDataListener<DelPushRecordModel>() {
                                    @Override
                                    public void callBack(HttpStatus<DelPushRecordModel> obj) {
                                        if (obj.success){
                                            AppInfoUtils.toast("删除成功");
                                            // Removes the captured bean itself. The layout
                                            // direction is re-checked before the notify, and the
                                            // empty view replaces the list once the last row is
                                            // gone.
                                            mDataList.remove(data);
                                            checkLayoutDirection();
                                            mAdapter.notifyDataSetChanged();
                                            if (mDataList.isEmpty()){
                                                showEmptyView();
                                            }
                                        }else {
                                            AppInfoUtils.toast(obj.msg);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onClickCancel() {

                            }
                        });

                        // Returning true consumes the long press.
                        return true;
                    }
                });
                // Concatenating with "" turns a null field into the text "null" rather than
                // throwing inside setText.
                mchntNameTv.setText(""+data.mchntName);
                txnTimeTv.setText(""+data.txnTime);
                busiCdTv.setText(""+data.busiDesc);
                // txnType "9" picks the cancel title and icon; any other value, null included,
                // gets the normal result title.
                if ("9".equals(data.txnType)) {//消费撤销
                    titleNotifyTv.setText("取消支付提醒");
                    titleNotifyIv.setImageResource(R.mipmap.pic_icon_cancel_warn);
                } else {
                    titleNotifyTv.setText("交易结果通知");
                    titleNotifyIv.setImageResource(R.mipmap.pic_icon_jxtz);
                }
                // The amount is green only for txnType "1" and red for everything else, including
                // "0", "9" and null.
                txnAmtTv.setTextColor(Color.parseColor("1".equals(data.txnType)?"#00B42A":"#F53645"));
                txnAmtTv.setText(data.getTxnAmtDesc());

                if (TextUtils.isEmpty(data.termId)){
                    termIdLl.setVisibility(View.GONE);
                }else {
                    termIdLl.setVisibility(View.VISIBLE);
                    termIdTv.setText(""+data.termId);
                }

                if (TextUtils.isEmpty(data.termName)){
                    termNameLl.setVisibility(View.GONE);
                }else {
                    termNameLl.setVisibility(View.VISIBLE);
                    termNameTv.setText(""+data.termName);
                }

                if (TextUtils.isEmpty(data.shopName)){
                    shopNameLl.setVisibility(View.GONE);
                }else {
                    shopNameLl.setVisibility(View.VISIBLE);
                    shopNameTv.setText(""+data.shopName);
                }

                if (TextUtils.isEmpty(data.traceNo)){
                    traceNoLl.setVisibility(View.GONE);
                }else {
                    traceNoLl.setVisibility(View.VISIBLE);
                    traceNoTv.setText(""+data.traceNo);
                }

                if (TextUtils.isEmpty(data.orderNo)){
                    orderNoLl.setVisibility(View.GONE);
                }else {
                    orderNoLl.setVisibility(View.VISIBLE);
                    orderNoTv.setText(""+data.orderNo);
                }
                if (TextUtils.isEmpty(data.cardNo)){
                    cardNoLl.setVisibility(View.GONE);
                }else {
                    cardNoLl.setVisibility(View.VISIBLE);//这里需要脱敏处理
                    // The card number goes through StringHelp.keepCardScreat before it is shown.
                    cardNoTv.setText(StringHelp.keepCardScreat(""+data.cardNo));
                }
                if (TextUtils.isEmpty(data.remark)){
                    remarkLl.setVisibility(View.GONE);
                }else {
                    remarkLl.setVisibility(View.VISIBLE);
                    remarkTv.setText(""+data.remark);
                }
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.item_home_notify;
            }
        };
        mRecyclerView.setAdapter(mAdapter);

        //下拉时加载更早的数据，列表为空时重新获取
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // With no rows there is no cursor, so the first page is fetched; otherwise the
                // page older than the top row is fetched.
                if (mDataList.isEmpty()){
                    getRefreshData();
                }else {
                    getLoadMoreData();
                }

                // Closes the header after 1000 ms, independent of when the request returns.
                smartRefreshLayout.finishRefresh(1000,true, Boolean.FALSE);
                smartRefreshLayout.finishLoadMore(1000);
            }
        });

        //这里开启上拉加载更多
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more is turned off below and again in getRefreshData, so pull-down is the
                // gesture that drives paging.
                getRefreshData();
                smartRefreshLayout.finishRefresh(1000,true, Boolean.FALSE);
                smartRefreshLayout.finishLoadMore(1000);
            }
        });
        smartRefreshLayout.setEnableRefresh(true);//启用刷新
        smartRefreshLayout.setEnableLoadMore(false);//禁用加载更多
        newMsgLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The banner is only shown after a row is appended, so the item count is at least
                // 1 and the scroll target is the newest row.
                newMsgLl.setVisibility(View.GONE);
                mRecyclerView.smoothScrollToPosition(mAdapter.getItemCount()-1);
            }
        });

        //滚动到最后一条时隐藏新消息提示
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                layoutManager.findFirstCompletelyVisibleItemPosition();
                // When the last fully visible position equals the last index, the newest row is on
                // screen and the banner is no longer needed.
                int l = layoutManager.findLastCompletelyVisibleItemPosition();
                int lastPosition= layoutManager.getItemCount()-1;
                if (l == lastPosition) {
                    newMsgLl.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setListener(){
    }

    /**
     * Clears every notification: an empty id with the flag set to true. On success it reloads from
     * the server instead of clearing locally; an empty page then clears the list and shows the
     * empty view.
     */
    private void handleClearNotify(){
        UMengEventManager.getIntance().recordUMengClickEvent("notify_clear");
        DataManager.getInstance().delPushRecord("",true, new OnDataListener<DelPushRecordModel>() {
            @Override
            public void callBack(HttpStatus<DelPushRecordModel> obj) {
                if (obj.success){
                    AppInfoUtils.toast("清除成功");
                    getRefreshData();
                }else {
                    AppInfoUtils.toast(obj.msg);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus eventBus = EventBus.getDefault();
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy unregisters.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
        super.onEventMainThread(message);
        // Delivered on the main thread, so the reload may touch views directly; other message
        // types are ignored here.
        if (message.what==MessageType.UPDATE_NOTIFY){//收到新通知后刷新
            getRefreshData();
        }
    }

    public void setLoaded(boolean loaded) {
        isLoaded = loaded;
    }

    /**
     * 获取首页通知列表数据
     */
    private void getRefreshData(){
        // Restores the gesture state, then requests the first page; the empty cursor makes the
        // request independent of any loaded rows.
        smartRefreshLayout.setEnableRefresh(true);//启用刷新
        smartRefreshLayout.setEnableLoadMore(false);//禁用加载更多
        DataManager.getInstance().getPushData(pageSize,"", new OnDataListener<HomeNotifyModel>() {
            @Override
            public void callBack(HttpStatus<HomeNotifyModel> obj) {
                try {
                    if (obj.success){
                        isLoaded=true;
                    if (obj.obj!=null){
                        // A page of rows [r1, r2, r3] is reversed and stored as [r3, r2, r1], so
                        // r1 sits at the bottom, where scrollToPosition below brings it into view.
                        if (obj.obj.list!=null&&obj.obj.list.size()>0){
                            showDataView();
                            // The old rows are replaced by the new page.
                            mDataList.clear();
                            List<HomeNotifyModel.ListBean> list = obj.obj.list;
                            Collections.reverse(list);//刷新列表反转
                            mDataList.addAll(list);
                            checkLayoutDirection();
                            mAdapter.notifyDataSetChanged();
                            mRecyclerView.scrollToPosition(mAdapter.getItemCount()-1);
                        }else {
                            // An empty page drops any earlier rows and hides the list view, so a
                            // later pull-down does a full first-page fetch.
                            mDataList.clear();
                            checkLayoutDirection();
                            mAdapter.notifyDataSetChanged();
                            showEmptyView();
                        }
                    }else {
                        // A missing body shows the empty view but, unlike the empty-page branch,
                        // leaves mDataList as it was.
                        showEmptyView();
                    }
                }else {
                    toast(obj.msg);
                }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 加载更多 获取首页通知列表数据
     */
    private void getLoadMoreData(){
        // Requires a non-empty mDataList, since get(0) throws on an empty list; onRefresh only
        // calls this when rows exist.
        smartRefreshLayout.setEnableRefresh(true);//启用刷新
        //确定列表插入操作  反转后第一条数据是上一页最后一条
        HomeNotifyModel.ListBean listBean = mDataList.get(0);
        // The top row's txnTime is the cursor for the page before it.
        String lastTime = listBean.txnTime;

        DataManager.getInstance().getPushData(pageSize,lastTime, new OnDataListener<HomeNotifyModel>() {
            @Override
            public void callBack(HttpStatus<HomeNotifyModel> obj) {
                try {
                    if (obj.success){
                    if (obj.obj!=null){
                        if (obj.obj.list!=null&&obj.obj.list.size()>0){
                            showDataView();
                            List<HomeNotifyModel.ListBean> list = obj.obj.list;
                            // Reversed the same way as in getRefreshData, so older rows keep the
                            // same top-to-bottom order.
                            Collections.reverse(list);//刷新列表反转
                            // Inserting at index 0 with a range notify keeps the current rows in
                            // place: 20 loaded rows plus 20 older rows put the new ones at 0–19
                            // and shift the old ones to 20–39.
                            mDataList.addAll(0,list);
                            checkLayoutDirection();
                            mAdapter.notifyItemRangeInserted(0,list.size());
                        }else {
                            // An empty page only informs the user; the list and the cursor stay as
                            // they are.
                            toast("暂无更多数据");
                        }
                    }else {
                        toast("暂无更多数据");
                    }
                }else {
                    toast(obj.msg);
                }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Always paired with showEmptyView, so exactly one of the list and the empty layout is
     * visible.
     */
    private void showDataView() {
        mRecyclerView.setVisibility(View.VISIBLE);
        emptyLl.setVisibility(View.GONE);
    }

    private void showEmptyView(){
        mRecyclerView.setVisibility(View.GONE);
        emptyLl.setVisibility(View.VISIBLE);
    }

    //刷新列表反转后 由下往上展示
    public void onHandleNotifyMsg(SerialBean serialBean, QueryMsgRes.ListBean item) throws Exception {
        XLog.i(TAG+" onHandleNotifyMsg()-serialBean: "+String.valueOf(serialBean));
        // A null bean is ignored. Otherwise the row is built and added 100 ms later on the main
        // looper.
        if (serialBean==null){
            return;
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Maps the live notification onto the server row type. Fields it has no value
                    // for are set to empty strings, and pushId is left unset.
                    HomeNotifyModel.ListBean listBean = new HomeNotifyModel.ListBean();
                    listBean.loginId="";
                    listBean.appId="";
                    listBean.mchntCd = serialBean.getMchntCd();
                    listBean.mchntName = serialBean.getMchntName();
                    listBean.orderNo= serialBean.getOrderNo();
                    listBean.traceNo= serialBean.getShowTraceNo();
                    listBean.txnTime= serialBean.getTxTime();
                    listBean.busiCd= serialBean.getBusiCd();
                    listBean.busiDesc= serialBean.getBusiCdDesc();
                    listBean.txnAmt= serialBean.getAmt();
                    // A plusMinusSt of "2" leaves txnType unset, which shows the normal title and
                    // a red amount. Otherwise true maps to "1" (green) and false to "0" (red).
                    if (!"2".equals(serialBean.getPlusMinusSt())){
                        listBean.txnType= serialBean.isPlusMinusSt()?"1":"0";
                    }
                    listBean.termId= serialBean.getTermId();
                    listBean.termName= serialBean.getTermName();
                    listBean.shopName="";
                    listBean.remark= serialBean.getGoodsDes();
                    listBean.pushDate= "";
                    listBean.cardNo= serialBean.getCardNo();

                    // Appended at the end because the newest row sits at the bottom. There is no
                    // duplicate check; a later refresh replaces the whole list with server rows.
                    mDataList.add(listBean);
                    checkLayoutDirection();
                    mAdapter.notifyDataSetChanged();
                    showDataView();
                    // The banner stays up until the user taps it or scrolls to the last row.
                    newMsgLl.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        },100);

    }
    private void checkLayoutDirection(){
        try {
            boolean isFlag = linearLayoutManager.getStackFromEnd();
            // With 0 or 1 rows, stackFromEnd is turned off so a single row sits at the top; from 2
            // rows on, it is turned back on and the list is anchored at the bottom. The setter is
            // called only when the value actually changes.
            if (mDataList.size()<=1) {//0 1 的时候改为false
                if (isFlag){
                    linearLayoutManager.setStackFromEnd(false);
                }
            }else {//2 3 的时候改为true
                if (!isFlag){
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
        // LoginCtrl's flag marks an account switch. The list is reloaded and the flag cleared, so
        // later resumes do not refetch.
        boolean isChangeAccount = LoginCtrl.getInstance().isChangeAccountTradeNotify();
        XLog.i(TAG + " getMchAttInf()-isChangeAccount："+isChangeAccount);
        if(isChangeAccount){//账号切换后刷新
            getRefreshData();
            LoginCtrl.getInstance().setIsChangeAccountTradeNotify(false);
        }
    }

    //清空通知
    public synchronized void handleClickClearBtn(View anchor){
        // With nothing to clear, a toast is shown and no confirmation popup opens.
        if (mDataList==null||mDataList.isEmpty()){
            AppInfoUtils.toast("暂无通知");
            return;
        }
        // Only confirming triggers the server-side clear; cancelling does nothing.
        DialogUtils.showNotifyClearWindow(getActivity(), anchor, "通知清空后，无法恢复，请确认？", new TipsListener() {
            @Override
            public void onConfirm(CustomPopWindow popWindow) {
                handleClearNotify();
            }

            @Override
            public void onCancel() {

            }
        });

    }
}
