/*
 * Drives the merchant home screen: it binds its views once, then fills them from several
 * independent DataManager requests whose callbacks write straight into the widgets. getMainData
 * issues four requests (today's summary, a two-week income trend for the line chart, the five most
 * recent transactions and the banner/business info), and it runs on every onResume, on
 * pull-to-refresh and 4 seconds after a notification message. initTree reads cached menu trees
 * from PreferencesUtils to decide which shortcut panels and menu rows appear, and stores the
 * chosen entries in fields that the click listeners read later. EventBus messages tie these
 * together: a tree change rebuilds the menus, a refresh request starts the pull-to-refresh, and a
 * chart message schedules a delayed redraw.
 */
package com.melvirex.aliyun.talvatia.mobilepush.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.LMAppConfig;
import com.talvatia.pay.busiorder.adapter.QuickAdapter;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.fragment.BaseFragment;
import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.message.MessageType;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.busiorder.util.DateFormatCacher;
import com.talvatia.pay.busiorder.util.GlideHelp;
import com.talvatia.pay.busiorder.util.ObjectJsonMapper;
import com.talvatia.pay.busiorder.util.SharedPreferencesUtil;
import com.talvatia.pay.busiorder.util.StringHelp;
import com.talvatia.pay.busiorder.views.ListViewForScrollView;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.http.listener.HttpCallback;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.melvirex.aliyun.talvatia.mobilepush.ActivityManager;
import com.melvirex.aliyun.talvatia.mobilepush.LoginCtrl;
import com.melvirex.aliyun.talvatia.mobilepush.MainApplication;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.activity.Main2020Activity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.MainNewActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.ScanAmtActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.WalletPayActivity;
import com.melvirex.aliyun.talvatia.mobilepush.adapter.MyBean;
import com.melvirex.aliyun.talvatia.mobilepush.adapter.TreeAdapter;
import com.melvirex.aliyun.talvatia.mobilepush.bean.TreeBean;
import com.melvirex.aliyun.talvatia.mobilepush.database.bean.SerialBean;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.SpecialMerchantServiceAgreementDialog;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.UnionSignDialog;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.WarnTipsDialog;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.manager.UMengEventManager;
import com.melvirex.aliyun.talvatia.mobilepush.manager.UnionMiniManager;
import com.melvirex.aliyun.talvatia.mobilepush.manager.WxMiniManager;
import com.melvirex.aliyun.talvatia.mobilepush.model.MainDataModel;
import com.melvirex.aliyun.talvatia.mobilepush.model.MenuItemModel;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.BusinessRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.GetMenuUrlResponse;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.QueryAdvertRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.SummaryRes;
import com.melvirex.aliyun.talvatia.mobilepush.utils.BindMobileUtil;
import com.melvirex.aliyun.talvatia.mobilepush.utils.DialogUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.MainDataHelp;
import com.melvirex.aliyun.talvatia.mobilepush.utils.PreferencesUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.WebUtils;
import com.melvirex.aliyun.talvatia.mobilepush.views.MenuPopuView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Home fragment whose layout comes from contentViewId; it registers on the default EventBus in
 * onCreate and unregisters in onDestroy, so messages are only handled between those two calls.
 */
public class FirstFragment extends BaseFragment {

    public LinearLayout leftChartLl;
    public TextView leftTv;
    public TextView rightTv;
    public LinearLayout chartLl;
    public LineChart chart1;
    public LinearLayout rightAcountLl;
    public LinearLayout acountLl;
    public RecyclerView acountRv;
    public View acountEmptyTv;
    public View unionLl;
    public TextView jrTv;
    public LinearLayout curVersionLl;
    public TextView curVersionTv;
    public Banner homeBanner;
    public ListViewForScrollView homeMenuLv;
    public RelativeLayout smrRz;
    public LinearLayout refreshLinearLayout;
    public View homeTopLl;
    public View moneyInLl;

    /**
     * Pull-to-refresh container; getMainData's today-summary callback is the only place that ends
     * the refresh animation, whether that request succeeds or fails.
     */
    private SmartRefreshLayout smartRefreshLayout;
    public ImageView picIv;
    public TextView wxAuthStatusTv;
    public TextView nameTv;
    public TextView todayTxnAmtTv;
    public TextView todayTipsTv;
    public TextView todayTxnCountTv;
    public TextView acntBalanceTotalTv;
    public LinearLayout layoutNumberTransactions;

    private static final String TAG = "FirstFragment";
    /**
     * Bound to the main looper so that delayed work (the 4 second data reload and the 300 ms chart
     * redraw) runs on the UI thread; onDestroy clears every pending callback on it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public Gson gson = new Gson();
    public List<MainDataModel.RecentFiveTxnDetailBean> recentFiveTxnDetailCache = new ArrayList<>();
    public MainDataModel.RecentFiveTxnDetailBean cacheComparisonObj;
    private MenuPopuView menuPopuView;
    private SpecialMerchantServiceAgreementDialog specialMerchantServiceAgreementDialog;
    /**
     * Remembers which Banner instance already got a lifecycle observer, so that repeated
     * getMainData calls don't attach a second observer to the same banner.
     */
    private Banner observedBanner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes before any view work so that messages posted while the views are
        // being built, such as the chart refresh, are not lost.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void initView() {
        // Views and listeners must exist before the request below, although its callback touches
        // only shared preferences.
        initViews();
        getBusinessAnalysisOrTransactionQuery();

    }

    /**
     * Fetches server-provided page links and flags and caches each under a fixed key in
     * SharedPreferencesUtil. Only a response code of "0000" with a non-null body is stored; a
     * parse failure is printed and skipped, leaving the previously saved values in place. Fields
     * that come back null are passed to put as they are.
     */
    public void getBusinessAnalysisOrTransactionQuery() {
        //业务概况
        DataManager.getInstance().getBusinessAnalysisOrTransactionQuery(new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpResultData) {
                String respCd = httpResultData.code;
                if ("0000".equals(respCd)) {
                    if (httpResultData.obj != null) {
                        GetMenuUrlResponse response = null;
                        try {
                            response = (GetMenuUrlResponse) ObjectJsonMapper.
                                    parseJsonObject(httpResultData.obj.toString(), GetMenuUrlResponse.class);
                            // Each key is overwritten on every successful call, so the values
                            // always match the latest response.
                            if (response != null) {
                                SharedPreferencesUtil.put("txnQueryUrl",
                                        response.txnQueryUrl);
                                SharedPreferencesUtil.put("txnQueryNewUrl",
                                        response.txnQueryNewUrl);
                                SharedPreferencesUtil.put("manageAnalysisUrl",
                                        response.manageAnalysisUrl);
                                SharedPreferencesUtil.put("wxAuthUrl",
                                        response.wxAuthUrl);
                                SharedPreferencesUtil.put("mchntPolicyUrl",
                                        response.mchntPolicyUrl);
                                SharedPreferencesUtil.put("fundTxn",
                                        response.fundTxn);
                                SharedPreferencesUtil.put("feeTxn",
                                        response.feeTxn);
                                SharedPreferencesUtil.put("notCleanTxn",
                                        response.notCleanTxn);
                                SharedPreferencesUtil.put("marketingAwardUrl",
                                        response.marketingAwardUrl);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        });
    }

    /**
     * Binds every view field by id and wires all click handlers, then hides the banner and the
     * verification row until getBusinessInfo decides, builds the menus from cached trees, and sets
     * up pull-to-refresh. It must run before getMainData, because every callback writes to these
     * fields.
     */
    private void initViews() {
        leftChartLl = (LinearLayout) findViewById(R.id.leftChartLl);
        leftTv = (TextView) findViewById(R.id.leftTv);
        rightTv =  findViewById(R.id.rightTv);
        chartLl = findViewById(R.id.chartLl);
        chart1 =  findViewById(R.id.chart1);
        rightAcountLl = findViewById(R.id.rightAcountLl);
        acountLl = findViewById(R.id.acountLl);
        acountRv =  findViewById(R.id.acountRv);
        acountEmptyTv = findViewById(R.id.acountEmptyTv);
        unionLl = findViewById(R.id.unionLl);
        wxAuthStatusTv = findViewById(R.id.wxAuthStatusTv);

        jrTv = findViewById(R.id.jrTv);
        curVersionLl = findViewById(R.id.curVersionLl);
        curVersionTv = findViewById(R.id.curVersionTv);
        homeBanner =  findViewById(R.id.homeBanner);
        homeMenuLv = findViewById(R.id.homeMenuLv);
        smrRz = findViewById(R.id.smrRz);
        refreshLinearLayout = findViewById(R.id.refreshLinearLayout);
        homeTopLl = findViewById(R.id.homeTopLl);
        moneyInLl = findViewById(R.id.moneyInLl);
        picIv = (ImageView) findViewById(R.id.picIv);
        nameTv = (TextView) findViewById(R.id.nameTv);
        todayTxnAmtTv = (TextView) findViewById(R.id.todayTxnAmtTv);
        todayTipsTv = (TextView) findViewById(R.id.todayTipsTv);
        todayTxnCountTv = (TextView) findViewById(R.id.todayTxnCountTv);
        acntBalanceTotalTv = (TextView) findViewById(R.id.acntBalanceTotalTv);
        layoutNumberTransactions = findViewById(R.id.layoutNumberTransactions);


        // The collect-money entry is hidden entirely when LMAppConfig.IS_TEMP_VERSION is true, so
        // its listener below can't fire in that build.
        moneyInLl.setVisibility(LMAppConfig.IS_TEMP_VERSION ? View.GONE : View.VISIBLE);

        // Opens the page of the tree entry flagged "accountbook"; while initTree has found no such
        // entry, the tap does nothing.
        todayTxnAmtTv.setOnClickListener(view -> {
            UMengEventManager.getIntance().recordUMengClickEvent("home_top_money");
            //账单查询
            if (finalTreeBean1 != null) {
                WebUtils.toCustomUrl(getActivity(), finalTreeBean1.menuName, finalTreeBean1.url);
            }

        });
        findViewById(R.id.changeNewLl).setOnClickListener(v -> {

            // A confirmation dialog guards the switch; only its onStop callback performs it, and a
            // fast double tap is ignored there.
            DialogUtils.showWarnTipsDialog(getActivity(), "确认切换回新版本界面吗？", new WarnTipsDialog.OnButtonSelectListener() {


                @Override
                public void onStop() {
                    //切换到新版首页
                    if (!ClickUtils.isFastDoubleClick()) {
                        // Starts the other home activity before removing Main2020Activity from the
                        // activity manager, then saves the choice so later launches use the new
                        // view.
                        startActivity(MainNewActivity.class);
                        ActivityManager.getInstance().removeActivity(Main2020Activity.class);
                        PreferencesUtils.saveIsNewView(getActivity(), true);
                        UMengEventManager.getIntance().recordUMengChangelickEvent("切换新界面");
                    }
                }
            });


        });

        // Builds a popup of collection methods whose entries depend on the user model. User type
        // "5" skips the popup and opens the WeChat mini-program payment directly.
        moneyInLl.setOnClickListener(view -> {
            String userType = LoginCtrl.getInstance().getUserModel().getUserTp();
            //用户类型5直接调起微信收款
            if ("5".equals(userType)) {
                WxMiniManager.getIntance().pay(getActivity());
                return;
            }

            // Entry order sets the positions used by the click handler: the product entry (only
            // when isShowProductMenu is true), then scan, then wallet (only when isShowWalletEnter
            // is true). With every entry shown the list is product 0, scan 1, wallet 2; without
            // the product entry it is scan 0, wallet 1.
            ArrayList<MenuItemModel> list = new ArrayList<>();
            boolean isShowProductCenter = LoginCtrl.getInstance().getUserModel().isShowProductMenu();
            if (isShowProductCenter) {
                list.add(new MenuItemModel("缴费通", R.mipmap.pic_icon_jf));
            }
            list.add(new MenuItemModel("扫码", R.mipmap.pic_icon_sm));
            if (LoginCtrl.getInstance().getUserModel().isShowWalletEnter()) {
                list.add(new MenuItemModel("钱包付款", R.mipmap.pic_icon_qbqt));
            }

            // The popup is dismissed first, then the position is mapped back to an action using
            // the same isShowProductCenter value captured when the list was built, so the mapping
            // matches the list shown.
            menuPopuView = new MenuPopuView(getActivity(), (parent, view1, position, id) -> {
                XLog.d("position:" + position);
                if (menuPopuView != null) {
                    menuPopuView.dismiss();
                }
                // Wallet is always last, so a missing wallet entry only removes the highest
                // position and leaves the lower indexes valid.
                if (isShowProductCenter) {
                    //第一项为缴费通
                    if (position == 0) {
                        WxMiniManager.getIntance().pay(getActivity());
                    } else if (position == 1) {
                        //扫码收款
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), ScanAmtActivity.class);
                        startActivity(intent);
                    } else if (position == 2) {
                        //钱包付款
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), WalletPayActivity.class);
                        startActivity(intent);
                    }
                } else {
                    //不显示缴费通
                    if (position == 0) {
                        //扫码收款
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), ScanAmtActivity.class);
                        startActivity(intent);
                    } else if (position == 1) {
                        //钱包付款
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), WalletPayActivity.class);
                        startActivity(intent);
                    }
                }
            }, list);

            // A new MenuPopuView is created on every tap, replacing the previous instance held in
            // menuPopuView.
            menuPopuView.show(moneyInLl);


        });

        // The panel and the chart open the same "businessAnalyse" entry; with no such entry both
        // taps do nothing.
        leftChartLl.setOnClickListener(view -> {
            //业务动态分析
            if (finalTreeBean != null) {
                WebUtils.toCustomUrl(getActivity(), finalTreeBean.menuName, finalTreeBean.url);
            }
        });
        chart1.setOnClickListener(view -> {
            //业务动态分析
            if (finalTreeBean != null) {
                WebUtils.toCustomUrl(getActivity(), finalTreeBean.menuName, finalTreeBean.url);
            }

        });

        rightAcountLl.setOnClickListener(view -> {
            //账单查询
            if (finalTreeBean1 != null) {
                WebUtils.toCustomUrl(getActivity(), finalTreeBean1.menuName, finalTreeBean1.url);
            }
        });
        // Every touch that ends on the transaction list counts as a tap on the account panel,
        // including the end of a scroll gesture.
        acountRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP) {
                    rightAcountLl.performClick();
                }
                // Returning false leaves the event unconsumed, so the RecyclerView still receives
                // it and can scroll.
                return false;
            }
        });
        // The version label is a fixed string, and the click listener on its row does nothing.
        curVersionTv.setText("V4.2.4");

        smrRz.setOnClickListener(v -> {
            //实名认证
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            WebUtils.toWxAuth(getActivity());
        });

        curVersionLl.setOnClickListener(v -> {
        });
        // Both start hidden; the getBusinessInfo callback makes them visible only when the
        // response asks for them.
        homeBanner.setVisibility(View.GONE);
        smrRz.setVisibility(View.GONE);
        // Builds the menus from whatever trees are already cached; getUserTree below may later
        // replace them, which initTree handles through the USER_HOME_TREE_CHANGE message.
        initTree();
        specialMerchantServiceAgreementDialog = new SpecialMerchantServiceAgreementDialog();
        //支持刷新
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        // A pull reloads the user tree, all home data and the cached links. The spinner stops when
        // the today-summary callback returns, not when every request is done.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                DataManager.getInstance().getUserTree(getContext(), null);
                getMainData();
                getBusinessAnalysisOrTransactionQuery();
            }
        });
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);

        DataManager.getInstance().getUserTree(getContext(), null);
    }


    @Override
    public void onEventMainThread(BaseMessage message) {
        super.onEventMainThread(message);
        int type = message.what;
        if (type == MessageType.USER_HOME_TREE_CHANGE) {
            //初始化菜单
            initTree();
        } else if (type == MessageType.REFRESH_HOME_FRAGMENT) {
            //刷新整个页面
            XLog.d("change REFRESH_HOME_FRAGMENT");
            // Runs the same listener as a manual pull, including its reload of the user tree and
            // links, not just getMainData.
            smartRefreshLayout.autoRefresh();
        } else if (type == MessageType.REFRESH_HOME_LINCHART) {
            XLog.d("change REFRESH_HOME_LINCHART");
            // The redraw waits 300 ms so that it follows the setData call made in initChart.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    chart1.invalidate();
                }
            }, 300);
        }
    }


    private static final long MAX_NOTIFY_REFRESH_TIME = 15 * 1000;
    private boolean isNotifyRefreshed;
    private volatile long lastNotifyTime;

    public void onHandleNotifyMsg(SerialBean serialBean) throws Exception {
        // Waits 4 seconds before reloading the home data; the serial bean passed in is not read,
        // so every notification causes the same full reload.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //延时刷新首页数据
                getMainData();
            }
        }, 4 * 1000);
    }


    /**
     * One MyBean per day of the two-week trend, filled by the trend callback and read by initChart
     * and the x-axis formatter, which is given this list.
     */
    private final List<MyBean> list = new ArrayList<>();


    /**
     * Tree entries chosen by initTree: finalTreeBean is flagged "businessAnalyse" and
     * finalTreeBean1 "accountbook". Null means the matching tap handlers do nothing.
     */
    private TreeBean finalTreeBean = null;
    private TreeBean finalTreeBean1 = null;

    /**
     * Reads the cached top tree and the cached "more" tree and rebuilds the two shortcut panels
     * and the menu list from them. It is safe to call again; each call replaces the stored entries
     * and the adapter.
     */
    private void initTree() {
        XLog.d("change tree");
        //首页右上
        TreeBean treeBean = PreferencesUtils.getUserHomeTopTree(getActivity());
        // Locals shadow the fields while scanning; they are copied to the fields at the end, so
        // the fields are reset to null when the tree is missing or holds no matching entry.
        TreeBean finalTreeBean = null;
        TreeBean finalTreeBean1 = null;
        // When several children share a flag, the last one wins. When the top tree is missing or
        // empty, the panels keep their current visibility while the fields are still cleared.
        if (treeBean != null && treeBean.childrenList != null && treeBean.childrenList.size() > 0) {
            for (TreeBean item : treeBean.childrenList) {
                if ("businessAnalyse".equals(item.fieldFlag)) {
                    finalTreeBean = item;
                } else if ("accountbook".equals(item.fieldFlag)) {
                    finalTreeBean1 = item;
                }
            }
            // The empty string prefix turns a null menuName into the text "null" instead of
            // passing null to setText.
            if (finalTreeBean != null) {
                leftChartLl.setVisibility(View.VISIBLE);
                leftTv.setText("" + finalTreeBean.menuName);
            } else {
                leftChartLl.setVisibility(View.GONE);
            }

            if (finalTreeBean1 != null) {
                rightAcountLl.setVisibility(View.VISIBLE);
                rightTv.setText("" + finalTreeBean1.menuName);
            } else {
                rightAcountLl.setVisibility(View.GONE);
            }
        }

        this.finalTreeBean = finalTreeBean;
        this.finalTreeBean1 = finalTreeBean1;

        //功能列表treeBean1
        TreeBean treeBean1 = PreferencesUtils.getUserHomeMoreTree(getActivity());
        // A new TreeAdapter is built on every call; without children the whole menu list is
        // hidden.
        if (treeBean1 != null && treeBean1.childrenList != null && treeBean1.childrenList.size() > 0) {
            homeMenuLv.setVisibility(View.VISIBLE);
            TreeAdapter treeAdapter = new TreeAdapter(getActivity());
            treeAdapter.setList(treeBean1.childrenList);
            homeMenuLv.setAdapter(treeAdapter);
        } else {
            homeMenuLv.setVisibility(View.GONE);
        }


    }

    public void getMainData() {

        // Title fallback order: homeTitleNm, then shopName, then merchant name; the merchant name
        // is set even when it is empty.
        String homeTitleNm = LoginCtrl.getInstance().getUserModel().getHomeTitleNm();
        if (!TextUtils.isEmpty(homeTitleNm)) {
            nameTv.setText(homeTitleNm);
        } else {
            String name = LoginCtrl.getInstance().getUserModel().getMchntName();
            String shopName = LoginCtrl.getInstance().getUserModel().getShopName();
            if (!TextUtils.isEmpty(shopName)) {
                nameTv.setText(shopName);
            } else {
                nameTv.setText(name);
            }

        }

        /**
         * 首页今日交易汇总数据
         */
        DataManager.getInstance().getTodaySummary(new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpResultData) {
                // On success the summary fills the tips, income, count and average text. A null
                // body leaves the old values on screen, and the refresh is stopped in every case.
                if (httpResultData.success) {
                    SummaryRes summaryRes = (SummaryRes) httpResultData.obj;
                    if (summaryRes != null) {
                        //提示
                        todayTipsTv.setText("" + summaryRes.itemDesc);
                        todayTxnAmtTv.setText(summaryRes.incomeAmt);
                        todayTxnCountTv.setText("" + summaryRes.txnNum);

                        acntBalanceTotalTv.setText(summaryRes.avgAmt);
                    }
                }

                smartRefreshLayout.finishRefresh();

            }
        });

        /**
         * 获取最近两周数据
         */
        DataManager.getInstance().getTwoWeeksTxnData(new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpResultData) {
                if (httpResultData.success) {
                    // The list is cleared only on a successful response, so a failed request keeps
                    // the previous chart points.
                    list.clear();
                    List<MainDataModel.TwoWeeksTxnTrendsBean> twoWeeksTxnTrendsBeans = (List<MainDataModel.TwoWeeksTxnTrendsBean>) httpResultData.obj;
                    if (twoWeeksTxnTrendsBeans != null && twoWeeksTxnTrendsBeans.size() > 0) {
                        for (MainDataModel.TwoWeeksTxnTrendsBean chartItem : twoWeeksTxnTrendsBeans) {
                            String incomeAmt = chartItem.incomeAmt;
                            // An amount that can't be parsed, or is null, becomes a 0 point
                            // instead of dropping the day. For example, amounts "120.5", "abc",
                            // "80" give points 120.5, 0 and 80.
                            float result = 0;
                            try {
                                result = Float.parseFloat(incomeAmt);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            MyBean myBean = new MyBean(chartItem.fasSettleDt, result);
                            list.add(myBean);
                        }
                    }
                    // getActivity() is null once the fragment is detached, and initChart then
                    // returns without touching the chart.
                    initChart(getActivity(), chart1);
                    // The posted message reaches onEventMainThread's chart branch, which redraws
                    // chart1 300 ms later.
                    EventBus.getDefault().post(new BaseMessage(MessageType.REFRESH_HOME_LINCHART));

                }
            }
        });

        /**
         *  最近五笔详情
         */
        DataManager.getInstance().getFiveTxnData(new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpResultData) {
                if (httpResultData.success) {
                    List<MainDataModel.RecentFiveTxnDetailBean> recentFiveTxnDetail = (List<MainDataModel.RecentFiveTxnDetailBean>) httpResultData.obj;
                    // An empty or null list shows the empty view instead; a failed request leaves
                    // both views as they were.
                    if (recentFiveTxnDetail != null && recentFiveTxnDetail.size() > 0) {
                        acountEmptyTv.setVisibility(View.GONE);
                        acountRv.setVisibility(View.VISIBLE);
                        // A new layout manager and adapter are set on every successful load, so
                        // each refresh rebinds the list from scratch.
                        acountRv.setLayoutManager(new LinearLayoutManager(getActivity()));
                        QuickAdapter<MainDataModel.RecentFiveTxnDetailBean> adapter = new QuickAdapter<MainDataModel.RecentFiveTxnDetailBean>(recentFiveTxnDetail) {

                            @Override
                            public int getLayoutId(int viewType) {
                                return R.layout.item_main_center_recent_five_datas;
                            }

                            @Override
                            public void convert(VH holder, MainDataModel.RecentFiveTxnDetailBean item, int position) {
                                ImageView icon = holder.getView(R.id.payTypeIv);
                                GlideHelp.requestManager().load(item.payTypeIcon).placeholder(R.mipmap.tn_def_in).error(R.mipmap.tn_def_in).dontAnimate().skipMemoryCache(false)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(icon);


                                // The sign comes from hasPositive, not from the amount string:
                                // incomeAmt "12.50" shows "+12.50" in black when true and "-12.50"
                                // in red when false.
                                String amt = item.hasPositive ? "+" + item.incomeAmt : "-" + item.incomeAmt;
                                TextView acountAmtTv = holder.getView(R.id.acountAmtTv);
                                acountAmtTv.setText(amt);
                                int amtTextColor = item.hasPositive ? getResources().getColor(R.color.main_black) : getResources().getColor(R.color.edit_item_red);
                                acountAmtTv.setTextColor(amtTextColor);
                                //解析失败时显示原始时间
                                String format = item.txnTime;
                                String text = item.txnTime;
                                try {
                                    // Transactions on the current day show only the time, such as
                                    // 14:05:09; older ones show month/day. A ParseException leaves
                                    // the raw txnTime, as the comment above says.
                                    Date parse = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(text);

                                    SimpleDateFormat yyyy_mm_dd = new SimpleDateFormat("MM/dd");
                                    SimpleDateFormat yyyy_mm_dd_fullTime = new SimpleDateFormat("HH:mm:ss");

                                    boolean curDate = StringHelp.checkCurDate(text);
                                    if (curDate) {
                                        format = yyyy_mm_dd_fullTime.format(parse);
                                    } else {
                                        format = yyyy_mm_dd.format(parse);
                                    }

                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                holder.setText(R.id.acountDateTv, format);


                            }
                        };


                        acountRv.setAdapter(adapter);
                    } else {
                        acountEmptyTv.setVisibility(View.VISIBLE);
                        acountRv.setVisibility(View.GONE);
                    }

                }
            }
        });

        /**
         * 营销活动图片
         */
        DataManager.getInstance().getBusinessInfo(new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpResultData) {
                if (httpResultData.success) {
                    BusinessRes businessRes = (BusinessRes) httpResultData.obj;
                    // The banner is rebuilt only when the response has at least one advert;
                    // otherwise it is hidden.
                    if (businessRes != null && businessRes.banerAdverts != null && businessRes.banerAdverts.size() > 0) {
                        // Without this check, a response that arrives after the fragment has
                        // detached would reach getActivity() and the indicator constructor with no
                        // activity.
                        if (!isAdded() || getActivity() == null) {
                            return;
                        }
                        //轮播图片
                        homeBanner.setVisibility(View.VISIBLE);
                        List<QueryAdvertRes.AdBean> liat_listBeans = businessRes.banerAdverts;
                        BannerImageAdapter myAdapter = new BannerImageAdapter<QueryAdvertRes.AdBean>(liat_listBeans) {
                            @Override
                            public void onBindView(BannerImageHolder holder, QueryAdvertRes.AdBean data, int position, int size) {
                                Glide.with(homeBanner).load(data.imgPath).into(holder.imageView);
                                holder.imageView.setOnClickListener(view -> {
                                    // Only the first slide with that exact advert name opens the
                                    // signing dialog, and the serial number entered there starts
                                    // the UnionPay mini-program payment. Every other slide opens
                                    // its advert URL and logs the click by rowId.
                                    if (position == 0 && "收银赢好礼".equals(data.advertName)) {

                                        if (getActivity() instanceof Activity){
                                            BindMobileUtil.showUnionSignWindow(getActivity(), new UnionSignDialog.SignInfoListener() {
                                                @Override
                                                public void confirm(String sn) {
                                                    UnionMiniManager.getIntance().pay(getActivity(), sn);
                                                }
                                            });
                                        }
                                    } else {
                                        WebUtils.toHomeBannerInfo(getActivity(), data.advertUrl, data.advertName);
                                        DataManager.getInstance().addLog(data.rowId, true, null);
                                    }


                                });


                            }
                        };
                        homeBanner.setAdapter(myAdapter).setIndicator(new CircleIndicator(getActivity()));
                        // addBannerLifecycleObserver is called once per banner instance, even
                        // though this callback runs on every reload.
                        if (observedBanner != homeBanner) {
                            homeBanner.addBannerLifecycleObserver(getActivity());
                            observedBanner = homeBanner;
                        }

                    } else {
                        homeBanner.setVisibility(View.GONE);
                    }

                    // Merchants with the industrial bank flag never see the banner, whatever the
                    // advert result.
                    if (LoginCtrl.getInstance().getUserModel().isHasIndustrialBank()) {
                        homeBanner.setVisibility(View.GONE);
                    }

                    //实名认证
                    if (businessRes != null && businessRes.authInf != null) {
                        // The verification row appears only when showAuth is "1"; the status text
                        // is updated whenever authInf is present.
                        smrRz.setVisibility("1".equals(businessRes.authInf.showAuth) ? View.VISIBLE : View.GONE);
                        jrTv.setVisibility(View.VISIBLE);
                        wxAuthStatusTv.setText(businessRes.authInf.authDesc);
                    } else {
                        smrRz.setVisibility(View.GONE);
                    }


                    if (businessRes != null && businessRes.serviceImInf != null) {
                        // The online service link is written to a static config field, so it is
                        // shared app-wide and replaced on each load.
                        LMAppConfig.onlineServiceNew = businessRes.serviceImInf.url;
                    }
                    if (businessRes != null && businessRes.busiOpenInf != null) {
                        //是否同意了开通协议（0 否 1是）
                        String hasAgreeProtocol = businessRes.busiOpenInf.hasAgreeProtocol ? "1" : "0";
                        // The boolean is stored as the string "1" or "0" in a static field for
                        // other screens to read.
                        MainApplication.merchantServiceAgreementState = hasAgreeProtocol;
                        //老板角色未同意协议时，首次进入首页弹出协议弹窗
                        boolean roleBoss = LoginCtrl.getInstance().getUserModel().isRoleBoss();
                        // The agreement dialog appears at most once per process, because
                        // MainApplication.isLoadHome is set after showing it. It needs a boss role
                        // and an unaccepted protocol, and it is skipped when the fragment is
                        // detached or its state is already saved, since a fragment transaction
                        // after saving state throws IllegalStateException.
                        if (!MainApplication.isLoadHome && !businessRes.busiOpenInf.hasAgreeProtocol && roleBoss && isAdded()
                                && !getParentFragmentManager().isStateSaved()) {
                            specialMerchantServiceAgreementDialog.show(getParentFragmentManager(), TAG);
                            MainApplication.isLoadHome = true;
                        }


                    }

                }


            }
        });
    }


    /**
     * 初始化chart
     */
    private void initChart(Context context, LineChart chart) {
        // Turns the day list into chart entries, x being the day's index and y its amount, and
        // configures the axes and line style before setting the data.
        if (context == null) {
            return;
        }
        List<Float> needList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            needList.add(list.get(i).getV());
        }

        // With no points, setData is never called and the chart keeps whatever it showed before.
        if (needList.isEmpty()) return;

        //生成折线图的坐标
        List<Entry> entries = new ArrayList<>();
        //求得最大值，最小值
        Float max, min;
        min = max = needList.get(0);
        for (int i = 0; i < needList.size(); i++) {
            if (min > needList.get(i)) {
                min = needList.get(i);
            }
            if (max < needList.get(i)) {
                max = needList.get(i);
            }
            // The x value is the position in the list, not a date; the x-axis formatter, given the
            // same list, produces the labels.
            entries.add(new Entry(i, needList.get(i)));
        }
        //折线chart相关设置
        chart.setTouchEnabled(true);
        // Touch stays on for highlighting, while drag, scale and zoom are off, so the chart can't
        // be panned or resized.
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setScaleYEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);
        chart.setPinchZoom(false);

        Legend mLegend = chart.getLegend();
        mLegend.setEnabled(false);

        Description mDescription = chart.getDescription();
        mDescription.setEnabled(false);

        YAxis rightYAxis = chart.getAxisRight();
        rightYAxis.setEnabled(false);


        //X轴设置显示位置在底部
        XAxis xAxis = chart.getXAxis();
        xAxis.setTextColor(ContextCompat.getColor(context, R.color.main_black));

        xAxis.setTextSize(4);
        xAxis.setEnabled(true);
        xAxis.setGridLineWidth(0);

        //最多显示5个文字
        xAxis.setLabelCount(5, true);
        // setLabelCount(5, true) forces exactly five evenly spaced labels whatever the number of
        // days, and granularity 1 keeps labels on whole indexes.
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setGridLineWidth(0.5f);
        xAxis.setGridColor(ContextCompat.getColor(context, R.color.main_chart_gray));
        xAxis.setValueFormatter(new MainDataHelp.XAxisValueFormatter(list));

        //Y轴设置显示位置在左侧
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(true);//左侧水平线
        leftAxis.setTextColor(ContextCompat.getColor(context, R.color.main_black));
        leftAxis.setTextSize(6f);
        leftAxis.setEnabled(true);//y轴文字
        leftAxis.setLabelCount(5, false);

        leftAxis.setValueFormatter(new MainDataHelp.YAxisValueFormatter());
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(4f);
        // The y-axis starts at 0, so a series of equal amounts still appears above the bottom edge
        // instead of collapsing onto it.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGridColor(ContextCompat.getColor(context, R.color.main_chart_gray));

        //折线设置
        LineDataSet dataSet = new LineDataSet(entries, "");
        //折线是否用曲线
        dataSet.setMode(LineDataSet.Mode.LINEAR);
        //折线线条颜色
        dataSet.setColor(ContextCompat.getColor(context, R.color.main_chart_blue));
        //折线宽度dip
        dataSet.setLineWidth(0.8f);
        //折线圆圈颜色
        dataSet.setCircleColor(ContextCompat.getColor(context, R.color.main_chart_blue));
        dataSet.setCircleColorHole(ContextCompat.getColor(context, R.color.main_chart_blue));
        //设置折线在左Y轴靠左那条轴，另一种是右Y轴
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        //折线填充颜色 去掉底层梯度色
        dataSet.setDrawFilled(false);
        //折线上是否显示数值
        dataSet.setDrawValues(false);

        // Tapping a point draws a dashed highlight line of 10 on and 5 off.
        dataSet.enableDashedHighlightLine(10f, 5f, 0f);
        dataSet.setCircleRadius(1f);
        dataSet.setFormSize(10f);
        dataSet.setForm(Legend.LegendForm.LINE);

        LineData data = new LineData(dataSet);
        // setData does not redraw on its own; the REFRESH_HOME_LINCHART message posted afterwards
        // triggers the invalidate.
        chart.setData(data);

    }


    @Override
    public void onResume() {
        super.onResume();
        XLog.e(TAG + "-" + "initData()");
        // An account switch flag set elsewhere forces a reload and is cleared afterwards, so it
        // only affects the first resume after the switch.
        boolean isChangeAccount = LoginCtrl.getInstance().isChangeAccountHome();
        XLog.i(TAG + " getMchAttInf()-isChangeAccount：" + isChangeAccount);
        if (isChangeAccount) {
            getMainData();
            LoginCtrl.getInstance().setIsChangeAccountHome(false);
        } else {
            // isNotifyRefreshed becomes true on the first resume that takes this branch and stays
            // true; getMainData runs either way, so home data reloads on every resume.
            if (!isNotifyRefreshed) {
                XLog.i(TAG + " onResume()-刷新公告");
                isNotifyRefreshed = true;
            }
            getMainData();
        }

    }

    @Override
    public void onResumeCommon() {
        super.onResumeCommon();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping pending callbacks stops the delayed reload and chart redraw from touching views
        // after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected int contentViewId() {
        // Layout inflated by BaseFragment; every id bound in initViews must exist in it, or
        // findViewById returns null and the listener setup fails.
        return R.layout.fragment_first;
    }
}
