package com.melvirex.aliyun.talvatia.mobilepush.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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
import com.talvatia.pay.busiorder.message.NotifyNumMessage;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.busiorder.util.GlideHelp;
import com.talvatia.pay.busiorder.views.GridViewForScrollView;
import com.talvatia.pay.http.HttpStatus;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.Utils;
import com.google.gson.Gson;
import com.melvirex.aliyun.talvatia.mobilepush.ActivityManager;
import com.melvirex.aliyun.talvatia.mobilepush.LoginCtrl;
import com.melvirex.aliyun.talvatia.mobilepush.MainApplication;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.activity.Main2020Activity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.MainNewActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.NotifyNewActivity;
import com.melvirex.aliyun.talvatia.mobilepush.adapter.MyBean;
import com.melvirex.aliyun.talvatia.mobilepush.adapter.TreeNewAdapter;
import com.melvirex.aliyun.talvatia.mobilepush.bean.TreeBean;
import com.melvirex.aliyun.talvatia.mobilepush.database.bean.SerialBean;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.SpecialMerchantServiceAgreementDialog;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.UnionSignDialog;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.WarnTipsDialog;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.manager.UMengEventManager;
import com.melvirex.aliyun.talvatia.mobilepush.manager.UnionMiniManager;
import com.melvirex.aliyun.talvatia.mobilepush.model.MainDataModel;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.BusinessRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.QueryAdvertRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.QueryMsgRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.SummaryRes;
import com.melvirex.aliyun.talvatia.mobilepush.utils.BindMobileUtil;
import com.melvirex.aliyun.talvatia.mobilepush.utils.DialogUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.MainDataHelp;
import com.melvirex.aliyun.talvatia.mobilepush.utils.PreferencesUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.RoundedBarChartRenderer;
import com.melvirex.aliyun.talvatia.mobilepush.utils.WebUtils;
import com.melvirex.aliyun.talvatia.mobilepush.views.MenuPopuView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Home screen fragment. It shows the merchant name, today's summary, the unread message count, a
 * two-week bar chart, the recent transactions, the banner and the menu tree. It is registered with
 * EventBus from onCreate until onDestroy, so its message handler can run whenever the fragment
 * exists.
 */
public class FirstNewFragment extends BaseFragment {
    public RecyclerView acountRv;
    public ImageView picIv;
    public TextView nameTv;
    public TextView todayTxnAmtTv;
    public TextView todayTipsTv;
    public TextView todayTxnCountTv;
    public BarChart chart1;
    public LinearLayout chartLl;
    public Banner homeBanner;
    public LinearLayout leftChartLl;
    public TextView leftTv;
    public LinearLayout refreshLinearLayout;
    public TextView countMsgTv;
    public View acountEmptyTv;
    public LinearLayout acountLl;
    public LinearLayout chartEmptyLv;
    public LinearLayout rightAcountLl;
    public View homeTopLl;
    public TextView acntBalanceTotalTv;
    private SmartRefreshLayout smartRefreshLayout;
    public TextView rightTv;
    public View unionLl;
    public TextView wxAuthStatusTv;
    public TextView jrTv;
    public RelativeLayout smrRz;
    private GridViewForScrollView meunGv;
    private LinearLayout menuLl;
    private MenuPopuView menuPopuView;
    private TreeNewAdapter treeNewAdapter;
    private static final String TAG = "FirstNewFragment";

    /**
     * Bound to the main looper, so the delayed refresh and the chart redraw run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    public Gson gson = new Gson();
    /**
     * Holds the chart points. It is shared by the two-week callback, initChart and the X axis
     * formatter, which all get this same reference. It is cleared and refilled only on a
     * successful response.
     */
    private List<MyBean> list = new ArrayList<>();
    /**
     * Tree entry with positionNum 3, which drives the chart area. It is null until the tree loads,
     * and clicks that need it do nothing until then.
     */
    private TreeBean finalTreeBean = null;
    /**
     * Tree entry with positionNum 2, which drives the recent bill area and the amount tap. It is
     * null until the tree loads.
     */
    private TreeBean finalTreeBean1 = null;
    private Banner observedBanner;

    @Override
    protected int contentViewId() {
        return R.layout.fragment_first_new;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy. Registering twice without unregistering makes
        // EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        initViews();
    }

    private SpecialMerchantServiceAgreementDialog specialMerchantServiceAgreementDialog;

    /**
     * 初始化控件
     */
    private void initViews() {
        leftChartLl = findViewById(R.id.leftChartLl);
        leftTv = findViewById(R.id.leftTv);
        rightTv = findViewById(R.id.rightTv);
        chartLl = findViewById(R.id.chartLl);
        chart1 = findViewById(R.id.chart1);
        countMsgTv = findViewById(R.id.countMsgTv);
        chartEmptyLv = findViewById(R.id.chartEmptyLv);
        rightAcountLl = findViewById(R.id.rightAcountLl);
        acountLl = findViewById(R.id.acountLl);
        acountRv = findViewById(R.id.acountRv);
        acountEmptyTv = findViewById(R.id.acountEmptyTv);
        unionLl = findViewById(R.id.unionLl);
        wxAuthStatusTv = findViewById(R.id.wxAuthStatusTv);
        jrTv = findViewById(R.id.jrTv);
        homeBanner = findViewById(R.id.homeBanner);
        smrRz = findViewById(R.id.smrRz);
        meunGv = findViewById(R.id.meunGv);
        menuLl = findViewById(R.id.menuLl);
        refreshLinearLayout = findViewById(R.id.refreshLinearLayout);
        homeTopLl = findViewById(R.id.homeTopLl);
        picIv = findViewById(R.id.picIv);
        nameTv = findViewById(R.id.nameTv);
        todayTxnAmtTv = findViewById(R.id.todayTxnAmtTv);
        todayTipsTv = findViewById(R.id.todayTipsTv);
        todayTxnCountTv = findViewById(R.id.todayTxnCountTv);
        acntBalanceTotalTv = findViewById(R.id.acntBalanceTotalTv);
        treeNewAdapter = new TreeNewAdapter(getContext());
        meunGv.setAdapter(treeNewAdapter);

        todayTxnAmtTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMengEventManager.getIntance().recordUMengClickEvent("home_top_money");
                if (finalTreeBean1 != null) {
                    WebUtils.toCustomUrl(getActivity(), finalTreeBean1.menuName, finalTreeBean1.url);
                    UMengEventManager.getIntance().recordUMengMenuClickEvent(finalTreeBean1.menuName);
                }
            }
        });

        findViewById(R.id.ssZIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) return;
                DialogUtils.showMenuTipsDialog(getActivity(), "", "实时收款交易播报(部分业务类型暂不支持播报，查账请查看历史交易)");
            }
        });

        findViewById(R.id.businessIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) return;
                DialogUtils.showMenuTipsDialog(getActivity(), "", "今日实际收款金额走势概览");
            }
        });
        findViewById(R.id.skTipsIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) return;
                String str = todayTipsTv.getText().toString();
                String des;
                // When the summary tip mentions 未结算, the explanation for the last settlement cycle
                // is shown instead of the one for today.
                if (str != null && str.contains("未结算")) {
                    des = "最近一个结算周期内实收金额，不含失败交易（详细记录请查看历史交易）";
                } else {
                    des = "今日实收金额，不含失败交易（详细记录请查看历史交易）";
                }
                DialogUtils.showMenuTipsDialog(getActivity(), "", des);
            }
        });

        leftChartLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalTreeBean != null) {
                    WebUtils.toCustomUrl(getActivity(), finalTreeBean.menuName, finalTreeBean.url);
                    UMengEventManager.getIntance().recordUMengMenuClickEvent(finalTreeBean.menuName);
                }
            }
        });

        findViewById(R.id.serviceIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) return;
                //在线客服
                UMengEventManager.getIntance().recordUMengClickEvent("my_online_customer");
                WebUtils.toOnLineCustomer(getActivity(), LMAppConfig.onlineServiceNew);
            }
        });

        findViewById(R.id.oldLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showWarnTipsDialog(getActivity(), "确认切换回旧版本界面吗？",
                        new WarnTipsDialog.OnButtonSelectListener() {
                            @Override
                            public void onStop() {
                                // Opens the old main screen, drops MainNewActivity from the
                                // manager and stores the choice of the old view.
                                if (!ClickUtils.isFastDoubleClick()) {
                                    startActivity(Main2020Activity.class);
                                    ActivityManager.getInstance().removeActivity(MainNewActivity.class);
                                    PreferencesUtils.saveIsNewView(getActivity(), false);
                                    UMengEventManager.getIntance().recordUMengChangelickEvent("切换旧界面");
                                }
                            }
                        });
            }
        });

        findViewById(R.id.msgRl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastDoubleClick()) {
                    startActivity(NotifyNewActivity.class);
                    UMengEventManager.getIntance().recordUMengClickEvent("menu_notify");
                }
            }
        });

        //柱状图
        chart1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalTreeBean != null) {
                    WebUtils.toCustomUrl(getActivity(), finalTreeBean.menuName, finalTreeBean.url);
                    UMengEventManager.getIntance().recordUMengMenuClickEvent(finalTreeBean.menuName);
                }
            }
        });

        //最近账单
        rightAcountLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalTreeBean1 != null) {
                    WebUtils.toCustomUrl(getActivity(), finalTreeBean1.menuName, finalTreeBean1.url);
                    UMengEventManager.getIntance().recordUMengMenuClickEvent(finalTreeBean1.menuName);
                }

            }
        });


        // Forwards taps on the transaction list to rightAcountLl. Only vertical travel between
        // DOWN and UP is measured. For example, down at y=100 and up at y=106 gives 6, which is
        // below 10 and counts as a click; up at y=115 does not. Returning false lets the
        // RecyclerView keep scrolling normally.
        acountRv.setOnTouchListener(new View.OnTouchListener() {
            private static final float CLICK_THRESHOLD = 10;
            private float startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startY = event.getY();
                        break;

                    case MotionEvent.ACTION_UP:
                        float endY = event.getY();
                        float difference = Math.abs(endY - startY);
                        if (difference < CLICK_THRESHOLD) {
                            // 处理垂直移动小于阈值的情况
                            // 例如：认为是点击事件
                            rightAcountLl.performClick();
                        }
                        break;
                }
                return false;
            }
        });

        //实名认证
        smrRz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) return;
                WebUtils.toWxAuth(getActivity());
                UMengEventManager.getIntance().recordUMengClickEvent("first_people_auth");
            }
        });
        // The banner and the real-name row stay hidden until getBusinessInfo decides.
        // handleTreeView reads smrRz's visibility at the moment it runs.
        homeBanner.setVisibility(View.GONE);
        smrRz.setVisibility(View.GONE);
        specialMerchantServiceAgreementDialog = new SpecialMerchantServiceAgreementDialog();
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        // Pull-to-refresh reloads both the menu tree and all home data. Only the today-summary
        // callback ends the refresh animation.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                DataManager.getInstance().getFirstTree(getContext(), new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus httpStatus) {
                        handleTreeView();
                    }
                });
                getMainData();

            }
        });
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);
        // First tree load. Home data itself is loaded from onResume.
        DataManager.getInstance().getFirstTree(getContext(), new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                handleTreeView();
            }
        });
    }

    /**
     * Reads the cached tree rather than the callback status, so it runs the same way after success
     * or failure. positionNum 1 goes to the grid menu, 2 to the right account area and 3 to the
     * left chart area; other values are ignored. If two entries share 2 or 3, the last one wins.
     * This method only ever makes those two areas visible, never hides them.
     */
    private void handleTreeView() {
        List<TreeBean> tree1 = PreferencesUtils.getFirstTree(getActivity());
        List<TreeBean> list = new ArrayList<>();
        if (tree1 != null && tree1.size() > 0) {
            for (TreeBean t : tree1) {
                if (t.positionNum == 1) {
                    list.add(t);
                } else if (t.positionNum == 2) {
                    XLog.d("change tree22");
                    finalTreeBean1 = t;
                    rightAcountLl.setVisibility(View.VISIBLE);
                    rightTv.setText(finalTreeBean1.menuName + "");
                } else if (t.positionNum == 3) {
                    XLog.d("change tree33");
                    finalTreeBean = t;
                    leftChartLl.setVisibility(View.VISIBLE);
                    leftTv.setText(finalTreeBean.menuName + "");
                }
            }
        }

        // The menu block is shown if there are grid items or the real-name row is already visible.
        // If the tree arrives before business info reveals smrRz, an empty tree leaves the block
        // hidden until the next tree load.
        if (list.size()>0 || smrRz.getVisibility()==View.VISIBLE){
            menuLl.setVisibility(View.VISIBLE);
        }else {
            menuLl.setVisibility(View.GONE);
        }
        treeNewAdapter.setList(list);
    }

    @Override
    public void onEventMainThread(BaseMessage baseMessage) {
        super.onEventMainThread(baseMessage);
        // 118 is ignored. 119 starts an auto refresh, which goes through the refresh listener
        // above. 120 redraws the chart 300 ms later; this class posts it after loading chart data.
        // 100 carries the unread count.
        if (baseMessage.what == MessageType.USER_HOME_TREE_CHANGE) {
        } else if (baseMessage.what == MessageType.REFRESH_HOME_FRAGMENT) {
            XLog.d("change REFRESH_HOME_FRAGMENT");
            smartRefreshLayout.autoRefresh();
        } else if (baseMessage.what == MessageType.REFRESH_HOME_LINCHART) {
            XLog.d("change REFRESH_HOME_LINCHART");
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    chart1.invalidate();
                }
            }, 300);
        } else if (baseMessage.what == MessageType.NOTIFY_NUM) {
            try {
                // A message with what 100 that is not a NotifyNumMessage throws here and is only
                // logged.
                NotifyNumMessage m = (NotifyNumMessage) baseMessage;
                countMsgTv.setVisibility(m.num > 0 ? View.VISIBLE : View.GONE);
                // Single digits are padded with spaces so the badge keeps its width: 5 shows as "
                // 5 " and 12 shows as "12". The unread-count callback uses the same format.
                if (m.num >= 10) {
                    countMsgTv.setText(m.num + "");
                } else {
                    countMsgTv.setText(" " + m.num + " ");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Each notification schedules its own reload 4 s later, so a burst of three notifications
     * gives three reloads. serialBean is not read.
     */
    public void onHandleNotifyMsg(SerialBean serialBean) throws Exception {
        //接收到消息，延时4秒刷新
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getMainData();
            }
        }, 4000);
    }

    /**
     * Fires five independent requests whose callbacks may arrive in any order. The title falls
     * back from homeTitleNm to shopName, then to the merchant name.
     */
    public void getMainData() {

        String homeTitleNm = LoginCtrl.getInstance().getUserModel().getHomeTitleNm();
        if (!TextUtils.isEmpty(homeTitleNm)) {
            nameTv.setText(homeTitleNm);
        } else {
            String user = LoginCtrl.getInstance().getUserModel().getMchntName();
            String shopName = LoginCtrl.getInstance().getUserModel().getShopName();
            if (!TextUtils.isEmpty(shopName)) {
                nameTv.setText(shopName);
            } else {
                nameTv.setText(user);
            }
        }

        DataManager.getInstance().getTodaySummary(new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    SummaryRes item = (SummaryRes) httpStatus.obj;
                    if (item != null) {
                        todayTipsTv.setText(item.itemDesc + "");
                        todayTxnAmtTv.setText(item.incomeAmt);
                        todayTxnCountTv.setText("交易笔数：" + item.txnNum + "笔");
                        acntBalanceTotalTv.setText("笔均价：" + item.avgAmt + "元");
                    }
                }
                // Called whether or not the summary succeeded, so a failed request still ends
                // pull-to-refresh.
                smartRefreshLayout.finishRefresh();
            }
        });

        //消息未读数
        DataManager.getInstance().marketQueryMsg(new OnDataListener<QueryMsgRes>() {
            @Override
            public void callBack(HttpStatus<QueryMsgRes> httpStatus) {
                try {
                    if (httpStatus.success) {
                        // Hidden first, so a successful response with zero new messages clears an
                        // old badge. A failed response leaves the badge as it was. A count is
                        // shown only when list is also non-null.
                        countMsgTv.setVisibility(View.GONE);
                        if (httpStatus.obj != null) {
                            if (httpStatus.obj.list != null) {
                                if (httpStatus.obj.getNewMsgNum() > 0) {
                                    countMsgTv.setVisibility(View.VISIBLE);
                                    if (httpStatus.obj.getNewMsgNum() >= 10) {
                                        countMsgTv.setText(httpStatus.obj.getNewMsgNum() + "");
                                    } else {
                                        countMsgTv.setText(" " + httpStatus.obj.getNewMsgNum() + " ");
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


        DataManager.getInstance().getTwoWeeksTxnData(new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    // The old points are kept on failure, but the chart is hidden in that case.
                    list.clear();
                    List<MainDataModel.TwoWeeksTxnTrendsBean> daylist = (List<MainDataModel.TwoWeeksTxnTrendsBean>) httpStatus.obj;
                    if (daylist != null && daylist.size() > 0) {
                        chartEmptyLv.setVisibility(View.GONE);
                        chart1.setVisibility(View.VISIBLE);
                        for (MainDataModel.TwoWeeksTxnTrendsBean twoWeeksTxnTrendsBean : daylist) {
                            String incomeAmt = twoWeeksTxnTrendsBean.incomeAmt;
                            // An amount that does not parse becomes a 0 bar. The point is still
                            // added, so the dates stay in step with the bars.
                            float v = 0f;
                            try {
                                v = Float.parseFloat(incomeAmt);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            list.add(new MyBean(twoWeeksTxnTrendsBean.fasSettleDt, v));
                        }

                        initChart(getActivity(), chart1);
                        // Triggers the delayed redraw in onEventMainThread after initChart.
                        EventBus.getDefault().post(new BaseMessage(MessageType.REFRESH_HOME_LINCHART));
                    } else {
                        //空数据
                        chartEmptyLv.setVisibility(View.VISIBLE);
                        chart1.setVisibility(View.GONE);
                    }

                } else {
                    //空数据
                    chartEmptyLv.setVisibility(View.VISIBLE);
                    chart1.setVisibility(View.GONE);
                }
            }
        });

        DataManager.getInstance().getFiveTxnData(new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    List<MainDataModel.RecentFiveTxnDetailBean> fiveTxns = (List<MainDataModel.RecentFiveTxnDetailBean>) httpStatus.obj;
                    if (fiveTxns != null && fiveTxns.size() > 0) {
                        acountEmptyTv.setVisibility(View.GONE);
                        acountRv.setVisibility(View.VISIBLE);
                        //最近交易
                        acountRv.setLayoutManager(new LinearLayoutManager(getActivity()));
                        //实例化适配器
                        QuickAdapter<MainDataModel.RecentFiveTxnDetailBean> adapter1 =
                                new QuickAdapter<MainDataModel.RecentFiveTxnDetailBean>(fiveTxns) {
                                    @Override
                                    public int getLayoutId(int position) {
                                        return R.layout.item_new_four_datas;
                                    }

                                    @Override
                                    public void convert(VH vh, MainDataModel.RecentFiveTxnDetailBean item, int position) {
                                        ImageView payTypeIv = (ImageView) vh.getView(R.id.payTypeIv);
                                        TextView payTypeDesTv = (TextView) vh.getView(R.id.payTypeDesTv);
                                        if (item.hasPositive) {
                                            GlideHelp.requestManager()
                                                    .load(item.payTypeIcon)
                                                    .placeholder(R.mipmap.tn_def_in)
                                                    .error(R.mipmap.tn_def_in)
                                                    .dontAnimate()
                                                    .skipMemoryCache(false)
                                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                    .into(payTypeIv);
                                        } else {
                                            payTypeIv.setImageResource(R.mipmap.pic_icon_tuik);
                                        }
                                        // The sign comes from hasPositive, not from the amount
                                        // text. For example, "12.00" shows as "+12.00" for a
                                        // payment and "-12.00" for a refund.
                                        String realAmt = item.incomeAmt;
                                        if (item.hasPositive) {
                                            realAmt = "+" + realAmt;
                                        } else {
                                            realAmt = "-" + realAmt;
                                        }
                                        TextView acountAmtTv = (TextView) vh.getView(R.id.acountAmtTv);
                                        acountAmtTv.setText(realAmt);
                                        payTypeDesTv.setText(item.hasPositive ? "收款成功" : "退款");
                                        acountAmtTv.setTextColor(item.hasPositive ? getResources().getColor(R.color.main_black) : getResources().getColor(R.color.edit_item_red));
                                        vh.setText(R.id.acountDateTv, item.txnTime);
                                    }
                                };
                        //设置适配器
                        acountRv.setAdapter(adapter1);
                    } else {
                        //空数据
                        acountEmptyTv.setVisibility(View.VISIBLE);
                        acountRv.setVisibility(View.GONE);
                    }
                }

            }
        });
        DataManager.getInstance().getBusinessInfo(new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    BusinessRes obj = (BusinessRes) httpStatus.obj;
                    if (obj != null && obj.banerAdverts != null && obj.banerAdverts.size() > 0) {
                        //轮播
                        if (!isAdded() || getActivity() == null) return;
                        homeBanner.setVisibility(View.VISIBLE);
                        homeBanner.setAdapter(new BannerImageAdapter<QueryAdvertRes.AdBean>(obj.banerAdverts) {
                            @Override
                            public void onBindView(BannerImageHolder holder, QueryAdvertRes.AdBean data, int position, int size) {
                                Glide.with(homeBanner).load(data.imgPath).into(holder.imageView);
                                holder.imageView.setOnClickListener(view -> {
                                    // Only the first banner with this exact name opens the union
                                    // sign dialog. That path records no addLog; every other banner
                                    // opens its web page and is logged.
                                    if (position == 0 && "收银赢好礼".equals(data.advertName)) {
                                        if (getActivity() instanceof Activity) {
                                            BindMobileUtil.showUnionSignWindow(getActivity(), new UnionSignDialog.SignInfoListener() {
                                                @Override
                                                public void confirm(String json) {
                                                    UnionMiniManager.getIntance().pay(getActivity(), json);
                                                }
                                            });
                                        }
                                    } else {
                                        WebUtils.toHomeBannerInfo(getActivity(), data.advertUrl, data.advertName);
                                        DataManager.getInstance().addLog(data.rowId, true, null);
                                    }
                                    //点击格栅banner
                                    UMengEventManager.getIntance().recordUMengClickEvent("first_banner");
                                });
                            }
                        }).setIndicator(new CircleIndicator(getActivity()));
                        if (observedBanner != homeBanner) {
                            homeBanner.addBannerLifecycleObserver(getActivity());
                            observedBanner = homeBanner;
                        }
                    } else {
                        homeBanner.setVisibility(View.GONE);
                    }

                    // The industrial bank flag hides the banner even when adverts exist.
                    boolean isIndb = LoginCtrl.getInstance().getUserModel().isHasIndustrialBank();
                    if (isIndb) {
                        homeBanner.setVisibility(View.GONE);
                    }

                    //实名认证
                    if (obj != null && obj.authInf != null) {
                        // The row shows only when showAuth is "1". The jrTv label is shown
                        // whenever authInf is present, whatever showAuth is.
                        smrRz.setVisibility("1".equals(obj.authInf.showAuth) ? View.VISIBLE : View.GONE);
                        jrTv.setVisibility(View.VISIBLE);
                        //用户认证状态描述
                        wxAuthStatusTv.setText(obj.authInf.authDesc);
                    } else {
                        smrRz.setVisibility(View.GONE);
                    }
                    if (obj != null && obj.serviceImInf != null) {
                        // The online service button reads this value at click time. Before this
                        // response it uses whatever LMAppConfig already holds.
                        LMAppConfig.onlineServiceNew = obj.serviceImInf.url;
                    }

                    if (obj != null && obj.busiOpenInf != null) {
                        // Stored as "0" for not agreed and "1" for agreed.
                        MainApplication.merchantServiceAgreementState = !obj.busiOpenInf.hasAgreeProtocol ? "0" : "1";
                        boolean isBoss = LoginCtrl.getInstance().getUserModel().isRoleBoss();
                        // Shown only to the boss role, only if not yet agreed, and only while
                        // isLoadHome is false. Setting the flag stops later home loads from
                        // showing the dialog again.
                        if (!MainApplication.isLoadHome && !obj.busiOpenInf.hasAgreeProtocol && isBoss
                                && isAdded() && !getParentFragmentManager().isStateSaved()) {
                            specialMerchantServiceAgreementDialog.show(getParentFragmentManager(), TAG);
                            MainApplication.isLoadHome = true;
                        }
                    }
                }
            }
        });
    }


    /**
     * 绘制柱状图
     */
    private void initChart(Context context, BarChart mBarChart) {
        // Draws two overlapping sets: a gray background bar per point and the real amount on top.
        // It does nothing when there is no context or no data.
        if (context == null) return;

        /* ---------------- 1. 准备数据 ---------------- */
        List<Float> y = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) y.add(list.get(i).getV());
        if (y.isEmpty()) return;

        // 找到最大值，背景柱固定为最大值的 115%（最大值不大于 0 时为 100）
        float max = 0f;
        for (float v : y) if (v > max) max = v;
        // For example, a maximum of 200 gives background bars of 230. If every value is 0 or
        // negative, the background bars are 100.
        final float backgroundValue = max > 0 ? max * 1.15f : 100f;

        List<BarEntry> entries = new ArrayList<>();      // 数据
        List<BarEntry> bgEntries = new ArrayList<>();     // 背景
        for (int i = 0; i < y.size(); i++) {
            entries.add(new BarEntry(i, y.get(i)));
            bgEntries.add(new BarEntry(i, backgroundValue));
        }

        /* ---------------- 2. 背景 Set ---------------- */
        BarDataSet bgSet = new BarDataSet(bgEntries, "");
        bgSet.setColor(Color.parseColor("#E8EAED"));   // 浅灰
        bgSet.setDrawValues(false);
        bgSet.setHighlightEnabled(false);

        /* ---------------- 3. 数据 Set ---------------- */
        final BarDataSet dataSet = new BarDataSet(entries, "");
        dataSet.setColor(Color.parseColor("#147AD6"));
        dataSet.setDrawValues(false);
        dataSet.setHighlightEnabled(false);

        /* ---------------- 4. 合并 Set ---------------- */
        final BarData barData = new BarData(bgSet, dataSet);  // 顺序先背景后数据
        barData.setBarWidth(0.5f);                            // 实际宽度在 post 中动态计算

        /* ---------------- 5. 基本样式 ---------------- */
        mBarChart.setTouchEnabled(true);
        mBarChart.setDragEnabled(false);
        mBarChart.setScaleEnabled(false);
        mBarChart.setDoubleTapToZoomEnabled(false);
        mBarChart.setScaleYEnabled(false);
        mBarChart.setDrawGridBackground(false);
        mBarChart.setDrawBorders(false);
        mBarChart.setPinchZoom(false);
        mBarChart.getLegend().setEnabled(false);
        mBarChart.getDescription().setEnabled(false);
        mBarChart.getAxisRight().setEnabled(false);

        /* ---------------- 6. X 轴 ---------------- */
        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawLabels(true);
        xAxis.setTextColor(ContextCompat.getColor(context, R.color.main_black));
        xAxis.setTextSize(4f);
        // Forces 5 evenly spaced labels whatever the point count. With 14 days, not every bar gets
        // a date.
        xAxis.setLabelCount(5, true);
        xAxis.setCenterAxisLabels(false);
        xAxis.setGranularity(1f);
        // Provisional padding of 0.25 on each side. The posted runnable replaces it once the width
        // is known.
        xAxis.setAxisMinimum(-0.25f);
        xAxis.setAxisMaximum(y.size() - 1 + 0.25f);
        xAxis.setValueFormatter(new MainDataHelp.XAxisValueFormatter(list));

        /* ---------------- 7. 左 Y 轴 ---------------- */
        YAxis leftAxis = mBarChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setTextColor(ContextCompat.getColor(context, R.color.main_black));
        leftAxis.setTextSize(6f);
        leftAxis.setEnabled(true);
        leftAxis.setLabelCount(5, false);
        leftAxis.setValueFormatter(new MainDataHelp.YAxisValueFormatter());
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(4f);
        // Bars start from zero.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGridColor(ContextCompat.getColor(context, R.color.main_chart_gray));

        /* ---------------- 8. 圆角渲染 ---------------- */
        mBarChart.setRenderer(new RoundedBarChartRenderer(
                mBarChart,
                mBarChart.getAnimator(),
                mBarChart.getViewPortHandler(),
                4f // 圆角半径
        ));

        /* ---------------- 9. 绑定数据 & 动态宽度 ---------------- */
        mBarChart.setData(barData);
        final int dataCount = y.size();
        // Runs after layout so contentWidth is real. The range is count - 1 + 0.5 from the
        // provisional padding. For example, 14 points give a range of 13.5; at 600 px that is
        // about 44.4 px per unit. 6 dp at density 3 is 18 px, which gives a bar width of about
        // 0.405 units. Both sets share this width.
        mBarChart.post(new Runnable() {
            @Override
            public void run() {
                float contentW = mBarChart.getViewPortHandler().contentWidth();
                // With one point, or before layout gives a width, the bar width stays at 0.5.
                if (contentW <= 0 || dataCount <= 1) return;

                float xRange = mBarChart.getXAxis().getAxisMaximum() -
                        mBarChart.getXAxis().getAxisMinimum();
                float unitWidth = contentW / xRange;     // 1 个单位对应像素

                float dataBarWidth = Utils.convertDpToPixel(6f) / unitWidth;

                barData.setBarWidth(dataBarWidth);
                // The axis is padded by half a bar so the first and last bars are not cut off.
                mBarChart.getXAxis().setAxisMinimum(-dataBarWidth / 2f);
                mBarChart.getXAxis().setAxisMaximum(dataCount - 1 + dataBarWidth / 2f);
                mBarChart.notifyDataSetChanged();
                mBarChart.invalidate();
            }
        });

        /* ---------------- 10. 刷新 ---------------- */
        mBarChart.invalidate();
    }

    private volatile long lastNotifyTime;

    private static final long MAX_NOTIFY_REFRESH_TIME = 15000L;

    private boolean isNotifyRefreshed;

    /**
     * Both branches reload home data. After an account switch the flag is cleared once the reload
     * has been started.
     */
    @Override
    public void onResume() {
        super.onResume();
        String TAG = FirstNewFragment.TAG;
        XLog.e(TAG + "-initData()");
        boolean isChangeAccount = LoginCtrl.getInstance().isChangeAccountHome();
        XLog.i(TAG + " getMchAttInf()-isChangeAccount：" + isChangeAccount);
        if (isChangeAccount) {
            getMainData();
            LoginCtrl.getInstance().setIsChangeAccountHome(false);
        } else {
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
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }
}
