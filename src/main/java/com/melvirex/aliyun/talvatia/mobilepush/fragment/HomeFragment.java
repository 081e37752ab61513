/*
 * Builds the home screen as one RecyclerView driven by Main2020RecycleAdapter, starting with three
 * items and later replacing them with rows derived from MainDataModel. Data arrives through the
 * listener registered on IndexDataManager: getMainData only triggers IndexDataManager.request, and
 * the listener caches the latest transactions and hands the model to showUIData. showUIData
 * updates shared app settings, may show the merchant agreement dialog once, and swaps the adapter
 * rows after a 100 ms delay. Pull-to-refresh, the REFRESH_HOME_FRAGMENT event, onResume and
 * incoming notifications all lead to getMainData. Menu URLs are fetched separately and stored in
 * SharedPreferences.
 */
package com.melvirex.aliyun.talvatia.mobilepush.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.LMAppConfig;
import com.talvatia.pay.busiorder.fragment.BaseFragment;
import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.message.MessageType;
import com.talvatia.pay.busiorder.posprint.PosDeviceManager;
import com.talvatia.pay.busiorder.util.ObjectJsonMapper;
import com.talvatia.pay.busiorder.util.SharedPreferencesUtil;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.http.listener.HttpCallback;
import com.google.gson.Gson;
import com.melvirex.aliyun.talvatia.mobilepush.LoginCtrl;
import com.melvirex.aliyun.talvatia.mobilepush.MainApplication;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.adapter.Main2020RecycleAdapter;
import com.melvirex.aliyun.talvatia.mobilepush.bean.item.BaseItem;
import com.melvirex.aliyun.talvatia.mobilepush.bean.item.BottomMoreItem;
import com.melvirex.aliyun.talvatia.mobilepush.bean.item.CenterDetailsItem;
import com.melvirex.aliyun.talvatia.mobilepush.bean.item.TopStaticItem;
import com.melvirex.aliyun.talvatia.mobilepush.database.bean.SerialBean;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.SpecialMerchantServiceAgreementDialog;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.manager.IndexDataManager;
import com.melvirex.aliyun.talvatia.mobilepush.model.GetNoticeListRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.MainDataModel;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.GetMenuUrlResponse;
import com.melvirex.aliyun.talvatia.mobilepush.utils.MainDataHelp;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 账户，收益信息等
 */
public class HomeFragment extends BaseFragment {

    private static final String TAG = "HomeFragment";
    private RecyclerView recyclerView;
    private Main2020RecycleAdapter mAdapter;

    private List<BaseItem> mDataList = null;
    private SmartRefreshLayout smartRefreshLayout;
    private SpecialMerchantServiceAgreementDialog specialMerchantServiceAgreementDialog;
    private final static long MAX_NOTIFY_REFRESH_TIME = 15 * 1000;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    public GetNoticeListRes noticeListRes;
    /**
     * Set to System.currentTimeMillis() on each successful index-data reply.
     */
    private volatile long lastNotifyTime;
    /**
     * Set after onResume first redraws from an already loaded model, so that redraw happens at
     * most once per fragment instance.
     */
    private boolean isNotifyRefreshed;
    private MainDataModel mainDataModel;

    public Gson gson = new Gson();

    /**
     * First entry of the latest reply whose recentFiveTxnDetail is non-empty. A later reply with
     * an empty or null list leaves the old value in place. It is exposed through
     * getFirstRecentFiveTxnDetailBeanData.
     */
    public MainDataModel.RecentFiveTxnDetailBean cacheComparisonObj;
    /**
     * Holds the entries from the most recent successful notify.
     */
    public List<MainDataModel.RecentFiveTxnDetailBean> recentFiveTxnDetailCache = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        initViews();
        // The menu URL request runs independently of the main data; its result is only stored, not
        // shown.
        getBusinessAnalysisOrTransactionQuery();
    }

    public void getBusinessAnalysisOrTransactionQuery() {
        DataManager.getInstance().getBusinessAnalysisOrTransactionQuery(new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                // Only code "0000" with a non-null body is handled, and each URL is stored under a
                // key named like its field. Any other code, a null body, a null parse result or a
                // parse exception leaves the previously stored values untouched.
                if ("0000".equals(httpStatus.code)) {
                    if (httpStatus.obj != null) {
                        try {
                            GetMenuUrlResponse getMenuUrlResponse = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), GetMenuUrlResponse.class);
                            if (getMenuUrlResponse != null) {
                                SharedPreferencesUtil.put("txnQueryUrl", getMenuUrlResponse.txnQueryUrl);
                                SharedPreferencesUtil.put("txnQueryNewUrl", getMenuUrlResponse.txnQueryNewUrl);
                                SharedPreferencesUtil.put("manageAnalysisUrl", getMenuUrlResponse.manageAnalysisUrl);
                                SharedPreferencesUtil.put("wxAuthUrl", getMenuUrlResponse.wxAuthUrl);
                                SharedPreferencesUtil.put("mchntPolicyUrl", getMenuUrlResponse.mchntPolicyUrl);
                                SharedPreferencesUtil.put("fundTxn", getMenuUrlResponse.fundTxn);
                                SharedPreferencesUtil.put("feeTxn", getMenuUrlResponse.feeTxn);
                                SharedPreferencesUtil.put("notCleanTxn", getMenuUrlResponse.notCleanTxn);
                                SharedPreferencesUtil.put("marketingAwardUrl", getMenuUrlResponse.marketingAwardUrl);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    private void initViews() {
        specialMerchantServiceAgreementDialog = new SpecialMerchantServiceAgreementDialog();
        mDataList = new ArrayList<>();
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created once and reused if initViews runs again, while mDataList is a new
        // list each time.
        if (mAdapter == null) {
            mAdapter = new Main2020RecycleAdapter(getContext(), this);
        }

        mAdapter.setOnRefreshListener(new Main2020RecycleAdapter.OnRefreshListener() {
            @Override
            public void onRefresh() {
                smartRefreshLayout.autoRefresh();
            }
        });
        recyclerView.setAdapter(mAdapter);

        // These three placeholder items are built from mainDataModel as it stands, which is null
        // on the first call. They remain until showUIData installs rows from MainDataHelp.
        mDataList.add(new TopStaticItem(mainDataModel));
        mDataList.add(new CenterDetailsItem(mainDataModel));
        mDataList.add(new BottomMoreItem(mainDataModel));
        mAdapter.setModels(mDataList);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh sends three requests. Only the main-data path ends the spinner, through
                // finishRefresh in showUIData's delayed task.
                DataManager.getInstance().getUserTree(getContext(), null);
                getMainData();
                getBusinessAnalysisOrTransactionQuery();
            }
        });
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);

        // A failed reply, or a body that is not a MainDataModel, shows a fresh empty MainDataModel
        // and leaves the mainDataModel field unchanged. A failure also shows the server message in
        // a long toast. Exceptions anywhere in this handler are caught and printed.
        IndexDataManager.getInstance().setListener(new IndexDataManager.OnIndexDataListener() {
            @Override
            public void onIndexDataNotify(HttpStatus<MainDataModel> httpStatus) {
                try {
                    if (httpStatus.success) {
                        // Stamped for any successful reply, including one with no usable body.
                        lastNotifyTime = System.currentTimeMillis();
                        if (httpStatus.obj == null || !(httpStatus.obj instanceof MainDataModel)) {
                            showUIData(new MainDataModel(), true);
                        } else {
                            mainDataModel = httpStatus.obj;
                            if (mainDataModel != null && mainDataModel.recentFiveTxnDetail != null) {
                                if (mainDataModel.recentFiveTxnDetail.size() > 0) {
                                    cacheComparisonObj = mainDataModel.recentFiveTxnDetail.get(0);
                                }
                                // The cache is replaced rather than appended to. For example, a
                                // reply with two entries leaves exactly those two, whatever the
                                // cache held before.
                                recentFiveTxnDetailCache.clear();
                                recentFiveTxnDetailCache.addAll(mainDataModel.recentFiveTxnDetail);
                            }
                            showUIData(mainDataModel, true);
                        }
                    } else {
                        showUIData(new MainDataModel(), true);
                        Toast.makeText(getActivity(), httpStatus.msg, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Initial tree request; no listener is passed, so the reply is not awaited here.
        DataManager.getInstance().getUserTree(getContext(), null);
    }

    @Override
    public void onEventMainThread(BaseMessage event) {
        super.onEventMainThread(event);
        // A tree change only redraws the existing rows. A refresh request starts the
        // pull-to-refresh animation, which triggers the refresh listener above.
        if (event.what == MessageType.USER_HOME_TREE_CHANGE) {
            XLog.d("change tree");
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        } else if (event.what == MessageType.REFRESH_HOME_FRAGMENT) {
            XLog.d("change REFRESH_HOME_FRAGMENT");
            smartRefreshLayout.autoRefresh();
        }
    }

    /**
     * Only fires the request. The result comes back through the listener set in initViews.
     */
    public void getMainData() {
        IndexDataManager.getInstance().request();
    }

    /**
     * 首页刷新状态
     */
    private synchronized void showUIData(MainDataModel mainDataModel, boolean isTrue) {
        // Does nothing before the views exist or when the model is null.
        if (recyclerView == null || mainDataModel == null) {
            return;
        }

        // Copies the agreement state and online service URL into static fields shared with other
        // screens.
        MainApplication.merchantServiceAgreementState = mainDataModel.moreMap.agreeProtocol;
        LMAppConfig.onlineServiceNew = mainDataModel.moreMap.imUrl;

        boolean isRoleBoss = LoginCtrl.getInstance().getUserModel().isRoleBoss();
        // Shows the agreement dialog only if MainApplication.isLoadHome is still false, the
        // protocol flag is "0" and the user has the boss role. Setting isLoadHome keeps it from
        // reappearing on later refreshes while the process lives.
        if (!MainApplication.isLoadHome && mainDataModel != null && "0".equals(mainDataModel.moreMap.agreeProtocol) && isRoleBoss) {
            specialMerchantServiceAgreementDialog.show(getParentFragmentManager(), TAG);
            MainApplication.isLoadHome = true;
        }

        if (mainDataModel.moreMap != null) {
            if (!TextUtils.isEmpty(mainDataModel.moreMap.awardAdvertPicUrl)) {
            }
        }

        // The rows are swapped 100 ms later, and noticeListRes is attached at that moment, so the
        // latest notice list set by then is used. finishRefresh here ends the spinner started by
        // pull-to-refresh or autoRefresh.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    mainDataModel.noticeListRes = noticeListRes;
                    mAdapter.setModels(MainDataHelp.getInstance().getMainRvData(mainDataModel));
                    smartRefreshLayout.finishRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 100L);
    }

    @Override
    public void onResume() {
        super.onResume();
        XLog.e(TAG + "-initData()");
        // After an account switch, the flag is cleared and only a fresh request is made. Device
        // locking and the cached redraw are skipped for that resume.
        boolean isChangeAccount = LoginCtrl.getInstance().isChangeAccountHome();
        XLog.i(TAG + " getMchAttInf()-isChangeAccount：" + isChangeAccount);
        if (isChangeAccount) {
            getMainData();
            LoginCtrl.getInstance().setIsChangeAccountHome(false);
            return;
        }
        if (PosDeviceManager.getInstance().isSupportDevice()) {
            PosDeviceManager.getInstance().lockDevice();
        }

        // When data is already loaded, it is redrawn once from the cached model before new data is
        // requested.
        if (!isNotifyRefreshed && mainDataModel != null) {
            XLog.i(TAG + " onResume()-刷新公告");
            showUIData(mainDataModel, false);
            isNotifyRefreshed = true;
        }

        // Every normal resume requests fresh main data.
        getMainData();
    }

    @Override
    public void onResumeCommon() {
        super.onResumeCommon();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The adapter's pause handling runs 100 ms after the fragment pauses.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter.handleOnPause();
            }
        }, 100L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the listener stops later IndexDataManager replies from reaching this fragment.
        // The adapter's teardown is posted 100 ms later, and the EventBus registration made in
        // onCreate is removed last.
        IndexDataManager.getInstance().setListener(null);
        MainDataHelp.getInstance().release();
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter.handleOnDestroy();
            }
        }, 100L);
        EventBus.getDefault().unregister(this);
    }

    public void onHandleNotifyMsg(SerialBean serialBean) throws Exception {
        // Waits 4 seconds before requesting. Each call schedules its own request, so three
        // notifications in a row cause three requests.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getMainData();
            }
        }, 4000L);
    }

    /**
     * Returns null until a reply arrives that has at least one recent transaction.
     */
    public MainDataModel.RecentFiveTxnDetailBean getFirstRecentFiveTxnDetailBeanData() {
        return cacheComparisonObj;
    }

    @Override
    protected int contentViewId() {
        return R.layout.fragment_home;
    }
}
