/*
 * Drives a home screen list made of four kinds of rows, each chosen by the itemType of the
 * BaseItem at that position. The type number passes through three switches that must agree:
 * getRootViewLayoutId picks the layout, newViewHolder wraps it in the matching holder, and
 * initViewHolder routes binding to a handler for that type. Holders only look up their child views
 * by id and expose them as public fields. Each handler passes its holder to the MainDataHelp
 * singleton, which fills those fields, and the refresh listener and lifecycle owner are kept here
 * only to be handed on to the top and bottom rows.
 */
package com.melvirex.aliyun.talvatia.mobilepush.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.busiorder.views.BaseRecyclerAdapter;
import com.talvatia.pay.busiorder.views.ListViewForScrollView;
import com.github.mikephil.charting.charts.LineChart;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.bean.item.BaseItem;
import com.melvirex.aliyun.talvatia.mobilepush.bean.item.CenterDetailsItem;
import com.melvirex.aliyun.talvatia.mobilepush.bean.item.CenterNoticeItem;
import com.melvirex.aliyun.talvatia.mobilepush.bean.item.SettingConst;
import com.melvirex.aliyun.talvatia.mobilepush.utils.MainDataHelp;
import com.melvirex.aliyun.talvatia.mobilepush.views.notice.view.BulletinView;
import com.youth.banner.Banner;

public class Main2020RecycleAdapter extends BaseRecyclerAdapter implements SettingConst.ItemType {

    /**
     * Set through setOnRefreshListener and read each time the top row binds; it is null until set.
     */
    private OnRefreshListener onRefreshListener;
    /**
     * Lifecycle owner from the constructor, passed only to the bottom row's binding.
     */
    LifecycleOwner owner;

    public Main2020RecycleAdapter(Context context, LifecycleOwner owner) {
        super(context);
        this.owner = owner;
    }

    @Override
    public int getItemViewType(int position) {
        // The cast assumes every item in the data is a BaseItem, otherwise it throws
        // ClassCastException. Its itemType becomes the view type, so rows of the same type share
        // recycled holders.
        BaseItem item = (BaseItem) getItem(position);
        return item.itemType;
    }

    // View types: 0 top static, 1 center details, 2 center notice, 3 bottom more
    @Override
    protected MyViewHolder newViewHolder(View itemView, int viewType) {
        // Types outside 0..3 fall back to TopStaticHolder, which pairs with the fallback layout in
        // getRootViewLayoutId, so the ids that holder looks up exist in the layout it receives.
        switch (viewType) {
            case 0:
                return new TopStaticHolder(itemView);
            case 1:
                return new CenterDetailsHolder(itemView);
            case 2:
                return new CenterNoticeHolder(itemView);
            case 3:
                return new BottomMoreHolder(itemView);
            default:
                return new TopStaticHolder(itemView);
        }
    }

    @Override
    protected void initViewHolder(final MyViewHolder holder, int position, Object object) {
        BaseItem item = (BaseItem) object;
        // Dispatches on the item's own type, which matches what getItemViewType returned, so each
        // handler's cast matches the holder built for it. Types outside 0..3 bind nothing here,
        // even though they were given a top static holder.
        switch (item.itemType) {
            case 0:
                handleTopStaticHolder(holder, item);
                break;
            case 1:
                handleCenterDetailsHolder(holder, item);
                break;
            case 2:
                handleCenterNoticeHolder(holder, item);
                break;
            case 3:
                handleBottomMoreHolder(holder, item);
                break;
        }
    }

    private void handleTopStaticHolder(MyViewHolder vholder, Object object) {
        TopStaticHolder holder = (TopStaticHolder) vholder;

        // Only the context, holder and current refresh listener are passed; the item itself is not
        // used.
        MainDataHelp.getInstance().handleTopStaticViewData(mContext,holder,onRefreshListener);
    }

    private void handleCenterDetailsHolder(MyViewHolder vholder, Object object) {
        CenterDetailsHolder holder = (CenterDetailsHolder) vholder;
        // The cast throws if a type 1 item is of another class; the item is not passed on, so
        // binding depends only on the holder and context.
        CenterDetailsItem itemData = (CenterDetailsItem) object;
        MainDataHelp.getInstance().handleCenterViewData(mContext,holder);
    }

    private void handleCenterNoticeHolder(MyViewHolder vholder, Object object) {
        CenterNoticeHolder holder = (CenterNoticeHolder) vholder;
        // As with the details row, the cast item is not passed to MainDataHelp.
        CenterNoticeItem item = (CenterNoticeItem) object;

        MainDataHelp.getInstance().handleNoticeViewData(mContext,holder);
    }

    private void handleBottomMoreHolder(MyViewHolder vholder, Object object) {
        BottomMoreHolder holder = (BottomMoreHolder) vholder;

        // The bottom row is the only one that receives the lifecycle owner.
        MainDataHelp.getInstance().handleBottomMoreViewData(owner,mContext, holder);
    }

    /**
     * Stores the listener for later binds; a top row that is already bound was given the value
     * stored at its bind and keeps it until it is bound again.
     */
    public void setOnRefreshListener(OnRefreshListener l) {
        this.onRefreshListener = l;
    }

    /**
     * Callback handed to the top row's binding; when it fires is up to MainDataHelp.
     */
    public interface OnRefreshListener {
        public void onRefresh();
    }


    /**
     * Holder for type 0. MainDataHelp fills its public fields, so every id looked up here must
     * exist in item_main_top_static.
     */
    public class TopStaticHolder extends BaseRecyclerAdapter.MyViewHolder {


        public View homeTopLl;
        public ImageView picIv;
        public View moneyInLl;
        public TextView acntBalanceTotalTv;
        public TextView nameTv;
        public TextView todayTxnAmtTv;
        public TextView todayTipsTv;
        public TextView todayTxnCountTv;
        public LinearLayout refreshLinearLayout;
        public LinearLayout linearAccountBalance;
        public LinearLayout layoutNumberTransactions;
        public TextView tvAccountBalance;

        public TopStaticHolder(View rootView) {
            super(rootView);
        }

        @Override
        protected void initView() {

            refreshLinearLayout = findViewById(R.id.refreshLinearLayout);
            homeTopLl = findViewById(R.id.homeTopLl);
            moneyInLl = findViewById(R.id.moneyInLl);
            picIv = findViewById(R.id.picIv);
            nameTv = findViewById(R.id.nameTv);
            todayTxnAmtTv = findViewById(R.id.todayTxnAmtTv);
            todayTipsTv = findViewById(R.id.todayTipsTv);
            todayTxnCountTv = findViewById(R.id.todayTxnCountTv);
            acntBalanceTotalTv = findViewById(R.id.acntBalanceTotalTv);
            linearAccountBalance = findViewById(R.id.linearAccountBalance);
            layoutNumberTransactions = findViewById(R.id.layoutNumberTransactions);
            tvAccountBalance = findViewById(R.id.tvAccountBalance);
        }
    }

    /**
     * Holder for type 1, built on item_main_center_details: a line chart plus an account list with
     * its empty-state view.
     */
    public class CenterDetailsHolder extends BaseRecyclerAdapter.MyViewHolder {

        public LinearLayout leftChartLl;
        public TextView leftTv;
        public TextView rightTv;
        public LinearLayout chartLl;
        public LineChart chart1;
        public LinearLayout rightAcountLl;
        public LinearLayout acountLl;
        public RecyclerView acountRv;
        public View acountEmptyTv;

        public CenterDetailsHolder(View rootView) {
            super(rootView);
        }

        @Override
        protected void initView() {

            leftChartLl = findViewById(R.id.leftChartLl);
            leftTv = findViewById(R.id.leftTv);
            rightTv = findViewById(R.id.rightTv);
            chartLl = findViewById(R.id.chartLl);
            chart1 = findViewById(R.id.chart1);
            rightAcountLl = findViewById(R.id.rightAcountLl);
            acountLl = findViewById(R.id.acountLl);
            acountRv = findViewById(R.id.acountRv);
            acountEmptyTv = findViewById(R.id.acountEmptyTv);
        }
    }

    /**
     * Holder for type 2; bulletinView is the notice widget from item_main_center_notice.
     */
    public class CenterNoticeHolder extends BaseRecyclerAdapter.MyViewHolder {

        public View noticeRootLl;
        public View noticeLl;
        public BulletinView bulletinView;

        public CenterNoticeHolder(View rootView) {
            super(rootView);
        }

        @Override
        protected void initView() {
            noticeRootLl = findViewById(R.id.noticeRootLl);
            noticeLl = findViewById(R.id.noticeLl);
            bulletinView = findViewById(R.id.bulletinView);
        }
    }

    /**
     * Holder for type 3, built on item_main_bottom_more, exposing the banner and the menu list for
     * MainDataHelp to fill.
     */
    public class BottomMoreHolder extends BaseRecyclerAdapter.MyViewHolder {
        public View unionLl;
        public TextView wxAuthStatusTv;
        public TextView jrTv;

        public LinearLayout curVersionLl;
        public TextView curVersionTv;
        public Banner homeBanner;
        public ListViewForScrollView homeMenuLv;

        public RelativeLayout smrRz;

        public BottomMoreHolder(View rootView) {
            super(rootView);
        }

        @Override
        protected void initView() {
            unionLl = findViewById(R.id.unionLl);
            wxAuthStatusTv = findViewById(R.id.wxAuthStatusTv);
            jrTv = findViewById(R.id.jrTv);

            curVersionLl = findViewById(R.id.curVersionLl);
            curVersionTv = findViewById(R.id.curVersionTv);
            homeBanner = findViewById(R.id.homeBanner);
            homeMenuLv = findViewById(R.id.homeMenuLv);

            smrRz = findViewById(R.id.smrRz);
        }
    }

    @Override
    protected int getRootViewLayoutId(int viewType) {
        int viewId = 0;
        // Each type must map to the layout whose ids the matching holder in newViewHolder looks
        // up. The default pairs with that method's TopStaticHolder fallback.
        switch (viewType) {
            case 0:
                viewId = R.layout.item_main_top_static;
                break;
            case 1:
                viewId = R.layout.item_main_center_details;
                break;
            case 2:
                viewId = R.layout.item_main_center_notice;
                break;
            case 3:
                viewId = R.layout.item_main_bottom_more;
                break;
            default:
                viewId = R.layout.item_main_top_static;
                break;
        }
        return viewId;
    }

    public void handleOnPause() {
    }

    public void handleOnDestroy() {

    }
}
