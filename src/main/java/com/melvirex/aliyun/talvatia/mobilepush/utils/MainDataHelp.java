/*
 * Builds the merchant home screen. A single shared instance keeps the latest MainDataModel and
 * turns it into the ordered list of row items for a RecyclerView. Separate handle methods then
 * fill each row's holder: the top summary, the chart and account-book panel, the notice ticker and
 * the bottom menu and banner. The chart path rebuilds the shared point list first and then
 * configures the LineChart from it; the X-axis formatter reads that same list for its labels.
 * getMainRvData is expected to run before the handle methods, because it replaces the model they
 * all read.
 */
package com.melvirex.aliyun.talvatia.mobilepush.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.LMAppConfig;
import com.talvatia.pay.busiorder.adapter.QuickAdapter;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.busiorder.util.SharedPreferencesUtil;
import com.talvatia.pay.busiorder.util.StringHelp;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.google.gson.Gson;
import com.melvirex.aliyun.talvatia.mobilepush.LoginCtrl;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.activity.NoticeListActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.ScanAmtActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.TestActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.WalletPayActivity;
import com.melvirex.aliyun.talvatia.mobilepush.adapter.Main2020RecycleAdapter;
import com.melvirex.aliyun.talvatia.mobilepush.adapter.MyBean;
import com.melvirex.aliyun.talvatia.mobilepush.adapter.TreeAdapter;
import com.melvirex.aliyun.talvatia.mobilepush.bean.TreeBean;
import com.melvirex.aliyun.talvatia.mobilepush.bean.item.BottomMoreItem;
import com.melvirex.aliyun.talvatia.mobilepush.bean.item.CenterDetailsItem;
import com.melvirex.aliyun.talvatia.mobilepush.bean.item.CenterNoticeItem;
import com.melvirex.aliyun.talvatia.mobilepush.bean.item.TopStaticItem;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.UnionSignDialog;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.manager.HomeBadgeManager;
import com.melvirex.aliyun.talvatia.mobilepush.manager.UMengEventManager;
import com.melvirex.aliyun.talvatia.mobilepush.manager.UnionMiniManager;
import com.melvirex.aliyun.talvatia.mobilepush.manager.WxMiniManager;
import com.melvirex.aliyun.talvatia.mobilepush.model.GetNoticeListRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.MainDataModel;
import com.melvirex.aliyun.talvatia.mobilepush.model.MenuItemModel;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.QueryAdvertRes;
import com.melvirex.aliyun.talvatia.mobilepush.views.MenuPopuView;
import com.melvirex.aliyun.talvatia.mobilepush.views.notice.adapter.HomeNoticeAdapter;
import com.melvirex.aliyun.talvatia.mobilepush.views.notice.view.BulletinView;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MainDataHelp {
    /**
     * Used as the prefix of the XLog messages written by handleNoticeViewData.
     */
    private static final String TAG = "MainDataHelp";
    /**
     * Shared instance, created lazily in getInstance and cleared by release so that the next
     * getInstance builds a fresh helper.
     */
    private static MainDataHelp instance;
    /**
     * Model read by every handle method; replaced on each getMainRvData call and set to null by
     * release.
     */
    private MainDataModel mainDataModel=new MainDataModel();
    private MainDataHelp() {
    }

    /**
     * Chart points rebuilt by initChartData. The same list object is handed to
     * XAxisValueFormatter, so clearing and refilling it here also changes the labels that
     * formatter returns.
     */
    private List<MyBean> list=new ArrayList<>();
    /**
     * Kept as a field so the item listener created with the popup can dismiss that same popup
     * after a pick.
     */
    private MenuPopuView menuPopuView;
    /**
     * Drops the model, the chart list and the shared instance reference; afterwards getInstance
     * returns a new helper with a fresh model and list.
     */
    public void release(){
        list=null;
        mainDataModel=null;
        instance=null;
    }
    /**
     * Synchronized so two threads calling at the same time cannot each create a separate helper.
     */
    public synchronized static MainDataHelp getInstance() {
        if (instance == null) {
            instance = new MainDataHelp();
        }
        return instance;
    }
    public MainDataModel getMainDataModel() {
        return mainDataModel;
    }

    /**
     * Stores the model and returns the row items in display order: top summary, centre details, an
     * optional notice row and the bottom "more" section. A non-null model gives 4 rows when
     * noticeListRes is present and 3 otherwise. A null model gives an empty list, but it is still
     * stored, so the later handle calls see null.
     */
    public List getMainRvData(MainDataModel mainDataModel ){
        this.mainDataModel=mainDataModel;
        List list = new ArrayList();
        if(null!=mainDataModel){
            list.add(new TopStaticItem(mainDataModel));
            list.add(new CenterDetailsItem(mainDataModel));
            // The notice row is added whenever noticeListRes exists, even if its list is empty;
            // handleNoticeViewData hides that row in the empty case.
            if(null!=mainDataModel.noticeListRes) {
                list.add(new CenterNoticeItem());
            }
            list.add(new BottomMoreItem(mainDataModel));
        }
        return list;
    }



    /**
     * The order matters. initChartData refills the shared point list before initChart reads it,
     * and initAcountViewData then fills the side panels and attaches the click listeners.
     */
    public void handleCenterViewData(final Context context, Main2020RecycleAdapter.CenterDetailsHolder holder){
        initChartData();
        initChart(context,holder.chart1);
        initAcountViewData(context,holder);
    }

    /**
     * Shows the notice block only when the model's notice list has at least one entry; otherwise
     * the whole root layout is set to GONE. A tap on a ticker item or on the notice area does the
     * same three things: mark the notice badge as clicked, record the "home_notice" event and open
     * the notice list.
     */
    public void handleNoticeViewData(final Context context, Main2020RecycleAdapter.CenterNoticeHolder centerNoticeHolder) {
        XLog.i(TAG+" handleNoticeViewData()");
        if (mainDataModel.noticeListRes != null && mainDataModel.noticeListRes.list != null && mainDataModel.noticeListRes.list.size() > 0) {
            centerNoticeHolder.noticeRootLl.setVisibility(View.VISIBLE);
            //绑定数据
            GetNoticeListRes noticeListRes = mainDataModel.noticeListRes;
            // The adapter is built from getThemeList(), not directly from the list that was just
            // checked for size.
            HomeNoticeAdapter adapter = new HomeNoticeAdapter(context, noticeListRes.getThemeList());
            //绑定适配器
            centerNoticeHolder.bulletinView.setAdapter(adapter);
            //绑定点击监听
            centerNoticeHolder.bulletinView.setOnBulletinItemClickListener(new BulletinView.OnBulletinItemClickListener() {
                @Override
                public void onBulletinItemClick(int position) {
                    XLog.i("onItemClick-position: " + position );
                    //标记已点击
                    HomeBadgeManager.getIntance().clickNotifyData();

                    UMengEventManager.getIntance().recordUMengClickEvent("home_notice");
                    NoticeListActivity.toThere(context);
                }
            });

            centerNoticeHolder.noticeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeBadgeManager.getIntance().clickNotifyData();

                    UMengEventManager.getIntance().recordUMengClickEvent("home_notice");

                    NoticeListActivity.toThere(context);
                }
            });
        }else {
            centerNoticeHolder.noticeRootLl.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the cached home top tree to decide which of the two panels appear and what their
     * titles say. It then fills the account-book list from recentFiveTxnDetail, or shows the empty
     * text when there are no rows. The panel visibilities change only when the tree has children;
     * otherwise they keep their earlier state.
     */
    public void initAcountViewData(final Context context, Main2020RecycleAdapter.CenterDetailsHolder h) {
        TreeBean bean=null;
        TreeBean recentFiveTxnDetailBean=null;
        TreeBean treeBean = PreferencesUtils.getUserHomeTopTree(context);
        if(null!=treeBean && null!=treeBean.childrenList && treeBean.childrenList.size()>0){
            List<TreeBean> beanList = treeBean.childrenList;
            // Each matching child overwrites the earlier one, so if a flag appears twice the last
            // child with that flag wins.
            for(TreeBean b:beanList){
                //查找 业务分析
                if("businessAnalyse".equals(b.fieldFlag)){
                    bean=b;
                    // A child already matched as business analysis is not also checked for the
                    // account-book flag.
                    continue;
                }
                //查找 账本
                if("accountbook".equals(b.fieldFlag)){
                    recentFiveTxnDetailBean=b;
                }
            }

            if(null!=bean){
                h.leftChartLl.setVisibility(View.VISIBLE);
                // Concatenating with an empty string turns a null menuName into the text "null"
                // instead of throwing an exception.
                h.leftTv.setText(""+bean.menuName);
            }else{
                h.leftChartLl.setVisibility(View.GONE);
            }

            if(null!=recentFiveTxnDetailBean){
                h.rightAcountLl.setVisibility(View.VISIBLE);
                h.rightTv.setText(""+recentFiveTxnDetailBean.menuName);
            }else{
                h.rightAcountLl.setVisibility(View.GONE);
            }

        }
        if(null!=mainDataModel && null!=mainDataModel.recentFiveTxnDetail && !mainDataModel.recentFiveTxnDetail.isEmpty()){
            // Logs the rows as JSON through Gson before they are bound.
            Log.e("实时账本数据:",new Gson().toJson(mainDataModel.recentFiveTxnDetail));

            h.acountEmptyTv.setVisibility(View.GONE);
            h.acountRv.setVisibility(View.VISIBLE);
            h.acountRv.setLayoutManager(new LinearLayoutManager(context));
            // QuickAdapter binds each row with convert and inflates every row from the layout
            // returned by getLayoutId.
            h.acountRv.setAdapter(new QuickAdapter<MainDataModel.RecentFiveTxnDetailBean>(mainDataModel.recentFiveTxnDetail) {

                @Override
                public void convert(VH holder, MainDataModel.RecentFiveTxnDetailBean item, int position) {
                    ImageView payTypeIv = (ImageView) holder.getView(R.id.payTypeIv);

                    // getPayTypePicUrl returns a resource id here, because it is passed to
                    // setImageResource.
                    payTypeIv.setImageResource(item.getPayTypePicUrl());

                    // When isShowMinusStFlag is true, a sign is put before the formatted amount:
                    // "+" if isPlusMinusSt is true, "-" if not. For example, a flag of true with
                    // isPlusMinusSt false gives "-" followed by the formatted value. When the flag
                    // is false, the amount is shown with no sign.
                    holder.setText(R.id.acountAmtTv,item.isShowMinusStFlag()? (item.isPlusMinusSt()?"+":"-")+ StringHelp.formatMoneyFenStr(item.srcTxnAmt,true):StringHelp.formatMoneyFenStr(item.srcTxnAmt,true));
                    holder.setText(R.id.acountDateTv,item.fasSettleDt);
                }

                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.item_main_center_recent_five_datas;
                }
            });
        }else{
            h.acountEmptyTv.setVisibility(View.VISIBLE);
            h.acountRv.setVisibility(View.GONE);
        }

        // The found beans are copied into final locals so the anonymous listeners below can
        // capture them. The listeners are always attached, and they do nothing when the matching
        // bean was not found.
        final TreeBean finalTreeBean = bean;
        h.leftChartLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(null!= finalTreeBean) WebUtils.toCustomUrl(context, finalTreeBean.menuName,finalTreeBean.url);
            }
        });
        // Tapping the chart opens the same page as tapping the left panel.
        h.chart1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(null!= finalTreeBean) WebUtils.toCustomUrl(context, finalTreeBean.menuName,finalTreeBean.url);
            }
        });
        final TreeBean finalRecentFiveTxnDetailBean = recentFiveTxnDetailBean;
        h.rightAcountLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转
                if(null!= finalRecentFiveTxnDetailBean) {
                    WebUtils.toCustomUrl(context, finalRecentFiveTxnDetailBean.menuName, finalRecentFiveTxnDetailBean.url);
                }

            }
        });
        // On the finger-up event, a tap inside the list is passed on as a click on the right
        // panel, so it opens the account-book page.
        h.acountRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(motionEvent.getAction()==MotionEvent.ACTION_UP){
                    h.rightAcountLl.performClick();
                }
                // Returning false leaves the event unconsumed, so the RecyclerView still gets it
                // and can scroll normally.
                return false;
            }
        });
    }


    /**
     * Fills the top summary. The header prefers the shop name and falls back to the merchant name
     * when the shop name is empty. It shows the amount label, today's amount and count, and the
     * average. It also sets the boss-only balance styling and wires the clicks for trade query,
     * balance and money-in.
     */
    public void handleTopStaticViewData(final Context context, Main2020RecycleAdapter.TopStaticHolder h, Main2020RecycleAdapter.OnRefreshListener l){
        if(null!=mainDataModel){
            String mchntName = LoginCtrl.getInstance().getUserModel().getMchntName();
            String shopName = LoginCtrl.getInstance().getUserModel().getShopName();
            if(!TextUtils.isEmpty(shopName)){
                h.nameTv.setText(shopName);
            }else{
                h.nameTv.setText(mchntName);
            }

            //如果是结算模式，则把收款和未结算更换
            boolean isSettleTp = null != mainDataModel.moreMap && mainDataModel.moreMap.isSettleTp();
            // When moreMap reports settle type, the first figure is labelled as unsettled amount
            // instead of today's receipts; a null moreMap counts as not settle type.
            h.todayTipsTv.setText(isSettleTp? "未结算(元)" : "今日收款(元)");

            h.todayTxnAmtTv.setText(StringHelp.formatMoneyFenStr(mainDataModel.todayTxnAmt,false));
            // todayTxnCount is set directly as text, with no money formatting.
            h.todayTxnCountTv.setText(mainDataModel.todayTxnCount);

            h.acntBalanceTotalTv.setText(StringHelp.formatMoneyFenStr(mainDataModel.avgAmt,false));

        }

        // The money-in entry is hidden whenever LMAppConfig.IS_TEMP_VERSION is set.
        h.moneyInLl.setVisibility(LMAppConfig.IS_TEMP_VERSION ? View.GONE : View.VISIBLE);

        h.moneyInLl.setOnLongClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(context, TestActivity.class);
            context.startActivity(intent);
            return false;
        });

        // The block sits in a try because it casts the layout params to LinearLayout.LayoutParams.
        // If any step fails, the trace is printed and the remaining steps are skipped, including
        // the balance click listener.
        try {
            //老板账户设置总余额背景
            boolean isRoleBoss = LoginCtrl.getInstance().getUserModel().isRoleBoss();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) h.layoutNumberTransactions.getLayoutParams();
            if (isRoleBoss) {
                h.linearAccountBalance.setBackgroundResource(R.drawable.shape_ffffff);
                // An alpha of 63 out of 255 makes the white background about 25% opaque.
                h.linearAccountBalance.getBackground().setAlpha(63);
                //设置margin
                layoutParams.topMargin = Tools.dip2px(context,15);
            } else {
                // Bosses get a 15dp top margin and everyone else 25dp; Tools.dip2px converts the
                // dp value to pixels for this device.
                layoutParams.topMargin = Tools.dip2px(context,25);
            }
            // Setting the params back is what makes the margin change take effect.
            h.layoutNumberTransactions.setLayoutParams(layoutParams);
            //设置总余额
            if (mainDataModel != null && !TextUtils.isEmpty(mainDataModel.acntBalanceTotal)) {
                // The balance text is left unchanged when acntBalanceTotal is empty.
                h.tvAccountBalance.setText("￥"+StringHelp.formatMoneyByThree(mainDataModel.acntBalanceTotal, false));
            }
            h.linearAccountBalance.setOnClickListener(view -> {
                UMengEventManager.getIntance().recordUMengClickEvent("home_all_account");
                // The listener reads the field when it fires, so it uses whichever model is
                // current at tap time.
                WebUtils.toInstallAcc(context, mainDataModel);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


        //点击进入交易查询界面
        h.todayTxnAmtTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                UMengEventManager.getIntance().recordUMengClickEvent("home_top_money");
                WebUtils.toTradeQuery(context);
            }
        });

        // Uses a 2000 ms window for the fast double click check.
        h.refreshLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 if (ClickUtils.isFastDoubleClick(2000)) {
                   XLog.d("刷新点击过快");
                }

            }
        });

        h.moneyInLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Users whose type is "5" skip the menu and go straight to the WeChat mini-program
                // payment. The cast means the context must be an Activity.
                if("5".equals(LoginCtrl.getInstance().getUserModel().getUserTp())) {
                    WxMiniManager.getIntance().pay((Activity) context);
                }else{
                    // The menu entries depend on the user's flags, so the same tap position can
                    // mean different actions. This list and the position checks in the listener
                    // below must be kept in the same order.
                    ArrayList<MenuItemModel> list = new ArrayList<>();
                    boolean isShowProductCenter = LoginCtrl.getInstance().getUserModel().isShowProductMenu();
                    if (isShowProductCenter) {
                        list.add(new MenuItemModel("缴费通", R.mipmap.pic_icon_jf));
                    }
                    list.add(new MenuItemModel("扫码", R.mipmap.pic_icon_sm));
                    if (LoginCtrl.getInstance().getUserModel().isShowWalletEnter()) {
                        list.add(new MenuItemModel("钱包付款", R.mipmap.pic_icon_qbqt));
                    }
                    // A new popup is built on every tap and stored in the field before it is
                    // shown, so the listener dismisses the popup that is actually on screen.
                    menuPopuView = new MenuPopuView(context, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            XLog.d("position:" + position);
                            if (menuPopuView != null) {
                                menuPopuView.dismiss();
                            }
                            // With the product entry shown, positions are 0 = that entry, 1 =
                            // scan, 2 = wallet; without it, 0 = scan and 1 = wallet. For example,
                            // with product hidden and wallet shown, the list is [scan, wallet],
                            // and tapping position 1 opens WalletPayActivity.
                            if (isShowProductCenter) {
                                if (position == 0) {
                                    //微信支付
                                    WxMiniManager.getIntance().pay((Activity) context);
                                } else if (position == 1) {
                                    Intent intent = new Intent();
                                    intent.setClass(context, ScanAmtActivity.class);
                                    context.startActivity(intent);
                                } else if (position == 2) {
                                    Intent intent=new Intent();
                                    intent.setClass(context, WalletPayActivity.class);
                                    context.startActivity(intent);
                                }
                            } else {
                                if (position == 0) {
                                    Intent intent = new Intent();
                                    intent.setClass(context, ScanAmtActivity.class);
                                    context.startActivity(intent);
                                } else if (position == 1) {
                                    Intent intent=new Intent();
                                    intent.setClass(context, WalletPayActivity.class);
                                    context.startActivity(intent);
                                }
                            }
                        }

                    }, list);
                    menuPopuView.show(h.moneyInLl);
                }
            }
        });
    }

    /**
     * Fills the bottom section: the version text, the sign-up and WeChat-auth entries, the advert
     * banner, the menu list from the cached "more" tree, and the WeChat-auth status.
     */
    public void handleBottomMoreViewData(final LifecycleOwner owner, Context context, Main2020RecycleAdapter.BottomMoreHolder h){
        // The version label is a fixed string, not read at runtime.
        h.curVersionTv.setText("V4.2.4");

        //保理业务是否显示
        boolean showCreditMenu= LoginCtrl.getInstance().getUserModel().isShowCreditMenu();
        boolean showProductMenu= LoginCtrl.getInstance().getUserModel().isShowProductMenu();
        boolean showProtocolSign=LoginCtrl.getInstance().getUserModel().isHasGovActive();
        boolean dcFlag=null != mainDataModel && null != mainDataModel.moreMap && !TextUtils.isEmpty(mainDataModel.moreMap.derateUrl);
        LoginCtrl.getInstance().getUserModel().isRoleBoss();
        String mchntPolicyUrl = SharedPreferencesUtil.get("mchntPolicyUrl", "");
        h.unionLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sign-up window needs an Activity, so with any other context the tap does
                // nothing.
                if (context instanceof Activity) {
                    //跳转签约流程
                    BindMobileUtil.showUnionSignWindow((Activity) context, new UnionSignDialog.SignInfoListener() {
                        @Override
                        public void confirm(String weChat) {
                            // Confirming passes the string from the dialog into the
                            // UnionMiniManager payment call.
                            UnionMiniManager.getIntance().pay((Activity) context,weChat);
                        }
                    });
                }
            }
        });
        h.smrRz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that count as a fast double click are ignored.
                if (ClickUtils.isFastDoubleClick()) return;
                WebUtils.toWxAuth(context);
            }
        });


        h.curVersionLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // The banner appears only when moreMap has at least one advert; otherwise it is set to
        // GONE.
        if(null!=mainDataModel && null!=mainDataModel.moreMap&&null != mainDataModel.moreMap.banerAdverts && mainDataModel.moreMap.banerAdverts.size()>0){
            h.homeBanner.setVisibility(View.VISIBLE);
            h.homeBanner.setAdapter(new BannerImageAdapter<QueryAdvertRes.AdBean>(mainDataModel.moreMap.banerAdverts) {
                @Override
                public void onBindView(BannerImageHolder holder, QueryAdvertRes.AdBean data, int position, int size) {
                    // Glide is bound to the banner view, so image loads follow that view's
                    // lifecycle.
                    Glide.with(h.homeBanner)
                            .load(data.imgPath)
                            .into(holder.imageView);
                    holder.imageView.setOnClickListener((view) -> {
                        // Only the first advert, and only when its name exactly matches this
                        // label, opens the sign-up flow. Every other advert opens its advertUrl in
                        // a web page and sends a log entry with its rowId.
                        if (position == 0 && "收银赢好礼".equals(data.advertName)) {
                            if (context instanceof Activity) {
                                //收银赢好礼
                                //跳转签约流程
                                BindMobileUtil.showUnionSignWindow((Activity) context, new UnionSignDialog.SignInfoListener() {
                                    @Override
                                    public void confirm(String weChat) {
                                        UnionMiniManager.getIntance().pay((Activity) context,weChat);
                                    }
                                });
                            }
                        } else {
                            // The log entry is added right after the page is opened, so it records
                            // the click.
                            WebUtils.toHomeBannerInfo(context, data.advertUrl, data.advertName);
                            //添加埋点日志
                            DataManager.getInstance().addLog(data.rowId, true, null);
                        }
                    });

                }
            }).addBannerLifecycleObserver(owner).setIndicator(new CircleIndicator(context));

        }else{
            h.homeBanner.setVisibility(View.GONE);
        }


        //如果有云商银行，banner隐藏
        if(LoginCtrl.getInstance().getUserModel().isHasIndustrialBank()){
            // This check runs after the banner branch above, so it hides the banner even when
            // adverts exist.
            h.homeBanner.setVisibility(View.GONE);
        }



        // The "more" tree comes from preferences, not from mainDataModel; with no children the
        // menu list is hidden.
        TreeBean treeBean = PreferencesUtils.getUserHomeMoreTree(context);
        if(null!=treeBean && null!=treeBean.childrenList && treeBean.childrenList.size()>0){
            h.homeMenuLv.setVisibility(View.VISIBLE);
            TreeAdapter adapter = new TreeAdapter(context);
            adapter.setList(treeBean.childrenList);
            h.homeMenuLv.setAdapter(adapter);
        }else {
            h.homeMenuLv.setVisibility(View.GONE);
        }

        if(null!=mainDataModel && null!=mainDataModel.moreMap){
            // smrRz is shown only when moreMap asks for WeChat auth, while jrTv is made visible
            // whenever moreMap exists. With no moreMap, only smrRz is hidden and the status text
            // stays unchanged.
            h.smrRz.setVisibility(mainDataModel.moreMap.isShowWxAuth()?View.VISIBLE:View.GONE);
            h.jrTv.setVisibility(View.VISIBLE);
            h.wxAuthStatusTv.setText(mainDataModel.moreMap.getWxAuthDesc());
        }else{
            h.smrRz.setVisibility(View.GONE);
        }


    }


    /**
     * Rebuilds the shared point list, one MyBean per trend entry, pairing its fasSettleDt with the
     * amount as a float. A null model leaves the list empty, and initChart then returns early.
     */
    private void initChartData() {
        // Clearing the list in place, instead of replacing it, keeps any earlier
        // XAxisValueFormatter pointing at current data.
        list.clear();
        if (null != mainDataModel) {
            List<MainDataModel.TwoWeeksTxnTrendsBean> twoWeeksTxnTrendsBeans = mainDataModel.getTwoWeeksTxnTrends();
            for (MainDataModel.TwoWeeksTxnTrendsBean bean : twoWeeksTxnTrendsBeans) {
                // The amount goes through StringHelp.formatMoneyFenStr and is then parsed as a
                // float.
                String srcAmt=StringHelp.formatMoneyFenStr(bean.txnAmt,false);
                float amt=0;
                try{
                    // If the formatted string does not parse, the trace is printed and the point
                    // is plotted as 0 instead of being skipped.
                    amt=Float.parseFloat(srcAmt);
                }catch (NumberFormatException e){
                    e.printStackTrace();
                }
                list.add(new MyBean(bean.fasSettleDt,amt));
            }
        }
    }

    /**
     * Turns the shared point list into a single line on the chart. X is each point's index,
     * starting at 0; Y is its amount. If the list is empty it returns before touching the chart,
     * so the chart keeps whatever it showed before.
     */
    private void initChart(Context context, LineChart lineChart) {
        List<Float> valList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            valList.add(list.get(i).getV());
        }
        if (valList.isEmpty()) {
            return;
        }

        List<Entry> entries = new ArrayList<>();
        float min = valList.get(0);// 最小值
        float max = valList.get(0);// 最大值

        for (int i = 0; i < valList.size(); i++) {
            if (min > valList.get(i)) {
                min = valList.get(i);
            }
            if (max < valList.get(i)) {
                max = valList.get(i);
            }
            // The entries use list positions, so XAxisValueFormatter can map each X value straight
            // back to a list index.
            entries.add(new Entry(i, valList.get(i)));
        }

        // Touch is on but drag, scale, pinch and double-tap zoom are off, so touches stay
        // available for the chart click listener.
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setScaleYEnabled(false);
        lineChart.setDrawGridBackground(false);// 不显示表格颜色
        lineChart.setDrawBorders(false);// 不显示边界

        lineChart.setPinchZoom(false);

        // 关闭图例
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);

        // 表格描述
        Description description = lineChart.getDescription();
        description.setEnabled(false);
        //关闭右边Y轴
        lineChart.getAxisRight().setEnabled(false);


        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextColor(ContextCompat.getColor(context, R.color.main_black));//字体颜色
        xAxis.setTextSize(4);//字体大小
        xAxis.setEnabled(true);//是否显示X坐标轴及对应的刻度线
        xAxis.setGridLineWidth(0f);
        // Forces exactly 5 X labels spread across the range; with granularity 1 the values fall on
        // whole indexes, and the formatter turns each one into a date label.
        xAxis.setLabelCount(5, true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1.0f);// 1就是1的时候显示一个
        xAxis.setGridLineWidth(0.5f);//网格线宽度
        xAxis.setGridColor(ContextCompat.getColor(context, R.color.main_chart_gray));//网格线颜色

        // The formatter gets the same list object that initChartData fills.
        xAxis.setValueFormatter(new XAxisValueFormatter(list));// 设置自定义格式

        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.setDrawGridLines(true);
        yAxis.setTextColor(ContextCompat.getColor(context, R.color.main_black));//字体颜色
        yAxis.setTextSize(6f);//字体大小
        yAxis.setEnabled(true);//是否显示Y坐标轴及对应的刻度线
        // Asks for about 5 Y labels without forcing them, letting the chart choose round steps.
        yAxis.setLabelCount(5, false);
        yAxis.setValueFormatter(new YAxisValueFormatter());// 设置自定义格式
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setSpaceTop(4f);//与顶部之间的距离占比
        // The Y axis always starts at 0, and setSpaceTop adds 4% headroom above the highest point.
        yAxis.setAxisMinimum(0);//最小值
        // 设置参考线
        yAxis.setGridColor(ContextCompat.getColor(context, R.color.main_chart_gray));//网格线颜色

        // The empty label is never shown, because the legend is disabled.
        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setMode(LineDataSet.Mode.LINEAR);//折线的样式
        dataSet.setColor(ContextCompat.getColor(context, R.color.main_chart_blue));//折线的颜色
        dataSet.setLineWidth(.8f);
        // 设置折点样式
        dataSet.setCircleColor(ContextCompat.getColor(context, R.color.main_chart_blue));
        dataSet.setCircleColorHole(ContextCompat.getColor(context, R.color.main_chart_blue));
        // The line is tied to the left axis, the only one shown.
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);//线依附于左侧还是右侧
        dataSet.setDrawFilled(false);//是否显示折线下的颜色
        dataSet.setDrawValues(false);//是否显示数值
        // The highlight line is dashed with 10-unit dashes and 5-unit gaps, starting at phase 0.
        dataSet.enableDashedHighlightLine(10f, 5f, 0f);
        dataSet.setCircleRadius(1f);
        dataSet.setFormSize(10f);
        dataSet.setForm(Legend.LegendForm.LINE);

        // setData swaps in the new data set.
        LineData data = new LineData(dataSet);
        lineChart.setData(data);
    }

    /** 自定义x轴格式显示 */
    public static class XAxisValueFormatter implements IAxisValueFormatter {


        /**
         * Shares its list with the helper, so the labels follow any later refills.
         */
        List<MyBean> list;



        public XAxisValueFormatter(List<MyBean> myBeanList) {
            list = myBeanList;
        }
        /**
         * Casts the axis value to an index and returns that point's date string. Values outside
         * the list give an empty label.
         */
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            int index = (int) value;

            try {
                // Also covers labels the chart places beyond the last point, for example index 14
                // when the list holds 14 points.
                if (index >= list.size() || index < 0) {
                    return "";
                }

                // 日期去掉年份，显示为 MM/dd
                String dateStr = list.get(index).getS();
                // Values of 4 or more characters drop their first four and put a slash after the
                // next two. For example "12345678" becomes "56/78", and a 6-character "123456"
                // becomes "56/". Shorter values are returned unchanged.
                if(dateStr.length()>=4){
                    String substring = dateStr.substring(4);
                    dateStr =substring.substring(0,2)+"/"+substring.substring(2);
                }
                return dateStr;
            } catch (Exception e) {
                // A 4- or 5-character value leaves fewer than two characters after the cut, so
                // substring throws; the catch turns that into an empty label.
                e.printStackTrace();
                return "";
            }
        }
    }



/** 自定义Y轴的格式显示 */
public static class YAxisValueFormatter implements IAxisValueFormatter {

    /**
     * Created once per formatter and reused for every label.
     */
    private DecimalFormat mFormat;

    public YAxisValueFormatter() {
        // The pattern groups digits in threes and always keeps two decimals. For example 1234.5
        // becomes "1,234.50" and 0 becomes "0.00".
        mFormat = new DecimalFormat("###,###,###,##0.00");
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return "" + mFormat.format(value);
    }
}

}
