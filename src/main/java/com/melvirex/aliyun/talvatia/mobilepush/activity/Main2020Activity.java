/*
 * Hosts the three-tab home screen: a non-swipeable ViewPager2 of home, notification and "my"
 * fragments driven by a custom bottom bar, plus a draggable floating button that opens online
 * customer service. onCreate builds the tabs, registers a push-message broadcast receiver, a
 * network-change receiver and EventBus, and starts one-off background checks for a weak password,
 * phone binding, an idle-time ad popup and several risk popups. onResume refreshes badge counts,
 * the wallet-entry flag and the login token, and jumps to the notification tab when launched from
 * a system notification. Incoming push broadcasts are routed to the fragment fields, so initView
 * must run before the receiver is registered. A failed token check logs the user out, opens the
 * login screen and finishes this activity.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.sdk.android.push.PushControlService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.CustomApplicaiton;
import com.talvatia.pay.busiorder.LMAppConfig;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.fragment.BaseFragment;
import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.message.MessageType;
import com.talvatia.pay.busiorder.message.NotifyNumMessage;
import com.talvatia.pay.busiorder.posprint.PosDeviceManager;
import com.talvatia.pay.busiorder.receiver.NetworkConnectChangedReceiver;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.busiorder.util.SharedPreferencesUtil;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.ActivityManager;
import com.melvirex.aliyun.talvatia.mobilepush.LoginCtrl;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.database.bean.SerialBean;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.BindPhoneTipsDialog;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.HomeAdDialog;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.JdPopDialog;
import com.melvirex.aliyun.talvatia.mobilepush.fragment.FirstFragment;
import com.melvirex.aliyun.talvatia.mobilepush.fragment.MyFragment;
import com.melvirex.aliyun.talvatia.mobilepush.fragment.NotifyFragment;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.manager.DeviceInfoReportManager;
import com.melvirex.aliyun.talvatia.mobilepush.manager.FyAdManager;
import com.melvirex.aliyun.talvatia.mobilepush.manager.IndexDataManager;
import com.melvirex.aliyun.talvatia.mobilepush.manager.UMengEventManager;
import com.melvirex.aliyun.talvatia.mobilepush.model.GetMchAttInfRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.WalletModel;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.PopJdRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.QueryAdvertRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.QueryMsgRes;
import com.melvirex.aliyun.talvatia.mobilepush.network.NetworkHandler;
import com.melvirex.aliyun.talvatia.mobilepush.network.request.RequestCheckToken;
import com.melvirex.aliyun.talvatia.mobilepush.network.request.RequestUserLogout;
import com.melvirex.aliyun.talvatia.mobilepush.utils.AliyunMsgUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.AppUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.BindMobileUtil;
import com.melvirex.aliyun.talvatia.mobilepush.utils.DialogUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.InitUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.MainDataPresenter;
import com.melvirex.aliyun.talvatia.mobilepush.utils.PreferencesUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.VersionUpdateUtil;
import com.melvirex.aliyun.talvatia.mobilepush.utils.WebUtils;
import com.melvirex.aliyun.talvatia.mobilepush.views.MainBottomView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class Main2020Activity extends ActionBarActivity {
    private static final String TAG = Main2020Activity.class.getSimpleName();
    public static final int REQUEST_CODE_CHOOSE = 51;
    /**
     * Tab fragment currently shown; updated by handleBottonSelect, by the notification jump in
     * onResume and at startup, and read by the push receiver and onActivityResult. It stays null
     * when the activity was opened from a system notification until onResume sets it.
     */
    private BaseFragment currentFragment;

    private ViewPager2 viewPager;
    /**
     * Pager pages in tab order: index 0 home, 1 notification, 2 "my". The adapter returns these
     * same instances, so homeFragment and notifyFragment point at the objects the pager shows.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    private FirstFragment homeFragment;
    private NotifyFragment notifyFragment;

    private MainBottomView homeMv, notifyMv, myMv;

    /**
     * Tab labels in the same order as fragments; the bottom bar is configured only when exactly
     * three are present.
     */
    private List<String> contents = new ArrayList<>();
    private LinearLayout ntbll;

    private NetworkHandler checkTokenHandler;
    private NetworkHandler logoutHandler;
    private RequestCheckToken mCheckTokenConn;
    private RequestUserLogout logoutConn;
    /**
     * Created and registered in handleAliPushSet and unregistered in onDestroy when non-null.
     */
    private MyReceiver receiver = null;

    private NetworkConnectChangedReceiver netReceiver;
    private ImageButton draggableButton;
    /**
     * Button position and raw touch position captured on ACTION_DOWN; every ACTION_MOVE measures
     * its offset from these, not from the previous move.
     */
    private int initialX, initialY;
    private float initialTouchX, initialTouchY;

    /**
     * Requested together by getSystemService; element 0 (READ_PHONE_STATE) is also the one checked
     * for a rationale after a denial.
     */
    private String[] permissions = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * 权限请求requestCode
     */
    public static final int REQUEST_READ_PHONE_STATE = 1;
    private RelativeLayout mainLayout;
    /**
     * Bound to the main looper, so the delayed reconnect check and the phone-binding check run on
     * the UI thread and may touch views.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindowStatusBarColor(this, R.color.main_status_blue);
        setContentView(R.layout.activity_main_2020);

        hideActionBar();

        // LoginCtrl must be initialised before isFirstLogin and before initView, which reads the
        // user model to decide which risk popups to request.
        LoginCtrl.getInstance().init(this);

        // The battery-optimisation prompt is only considered on the first login; doWhite further
        // requires a logged-in user.
        if (LoginCtrl.getInstance().isFirstLogin()) {
            doWhite();
        }

        try {
            // Registration failure is only logged, so the activity still opens but receives no
            // EventBus messages.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // initView creates homeFragment and notifyFragment, which MyReceiver dereferences; it must
        // run before handleAliPushSet registers that receiver.
        initView();

        handleAliPushSet();


        initData();
        setListener();

        // 请求广告数据
        handleAdShow();

        // Fire-and-forget server checks; each handles its own result in a callback and none blocks
        // the rest of onCreate.
        checkPwdStrong();
        //埋点上报
        DeviceInfoReportManager.getIntance().report(this);

        // 检验是否已经绑定手机号
        checkBindPhone();
        //阿里云长链接状态监听
        try {
            setAliServiceListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Connectivity and both Wi-Fi actions go to one NetworkConnectChangedReceiver, which
        // onDestroy unregisters.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // 注册网络连接状态变化监听广播
        netReceiver = new NetworkConnectChangedReceiver();
        registerReceiver(netReceiver, filter);
        //在线客服悬浮按钮
        draggableButton = findViewById(R.id.draggableButton);
        mainLayout = findViewById(R.id.main_layout); // 获取根布局
        // Moves the floating button with the finger and treats a gesture as a tap only if it never
        // strays more than 10 px on either axis.
        draggableButton.setOnTouchListener(new View.OnTouchListener() {
            private boolean isClick; // 标记是否为点击事件


            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    // Returning true here claims the gesture so the following MOVE and UP events
                    // are delivered to this listener.
                    case MotionEvent.ACTION_DOWN:
                        initialX = (int) v.getX();
                        initialY = (int) v.getY();
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();
                        isClick = true;       // 初始为点击事件
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // 计算拖动的偏移量
                        int deltaX = (int) (event.getRawX() - initialTouchX);
                        int deltaY = (int) (event.getRawY() - initialTouchY);
                        // 更新按钮位置
                        int x = initialX + deltaX;
                        int y = initialY + deltaY;
                        // 获取屏幕尺寸和按钮尺寸
                        int screenWidth = mainLayout.getWidth();
                        int screenHeight = mainLayout.getHeight();
                        int buttonWidth = v.getWidth();
                        int buttonHeight = v.getHeight();
                        // 计算按钮可以移动的最大范围
                        int maxX = screenWidth - buttonWidth;
                        int maxY = screenHeight - buttonHeight;
                        // 限制按钮位置在屏幕范围内
                        x = Math.max(0, Math.min(x, maxX));
                        y = Math.max(0, Math.min(y, maxY));
                        v.setX(x); // 设置按钮的X坐标
                        v.setY(y); // 设置按钮的Y坐标
                        // 如果位移超过一定阈值，视为拖动事件
                        if (Math.abs(deltaX) > 10 || Math.abs(deltaY) > 10) {
                            isClick = false;
                        }
                        return false;
                    // A tap opens the online customer-service page and records a UMeng click,
                    // unless ClickUtils reports a fast repeat click.
                    case MotionEvent.ACTION_UP:
                        if (isClick && !ClickUtils.isFastDoubleClick()) {
                            // 点击事件：打开在线客服界面
                            UMengEventManager.getIntance().recordUMengClickEvent("my_online_customer");
                            WebUtils.toOnLineCustomer(Main2020Activity.this, LMAppConfig.onlineServiceNew);
                        }
                        return false;
                }
                return false;
            }
        });
    }

    /**
     * 校验密码是否弱密码，如是，跳转至修改密码页
     */
    private void checkPwdStrong() {
        // Only a failed response with code "98" acts; success or any other code does nothing.
        DataManager.getInstance().checkPwdStrong(new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (!httpStatus.success) {
                    Log.d("debug", "retcode:" + httpStatus.code);
                    if ("98".equals(httpStatus.code)) {
                        String mobile = "";
                        try {
                            // If the payload cannot be parsed or lacks "mobile", the exception is
                            // logged and ResetPwdActivity still opens with an empty mobile extra.
                            JSONObject json = new JSONObject(httpStatus.obj.toString());
                            mobile = json.getString("mobile");
                            Log.d("debug", "mobile:" + mobile);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        Intent intent = new Intent(Main2020Activity.this, ResetPwdActivity.class);
                        intent.putExtra("mobile", mobile);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    private void setAliServiceListener() {
        // If the push SDK returns no control service, no connection listener is installed.
        PushControlService controlService = PushServiceFactory.getPushControlService();
        if (controlService != null) {
            controlService.setConnectionChangeListener(new PushControlService.ConnectionChangeListener() {
                @Override
                public void onConnect() {
                    XLog.d("aliyun connect success");
                    // 连接成功不处理
                }

                @Override
                public void onDisconnect(final String code, final String msg) {
                    //断开后处理逻辑
                    final boolean isNetworkIssue = !CustomApplicaiton.applicaiton.isNetworkConnect();
                    // Waits 30 000 ms so a short drop can recover by itself before anything is
                    // done.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            XLog.d("CustomApplicaiton.applicaiton.isNetworkIssue():" + isNetworkIssue);
                            // Only acts if the push channel is still down after the delay.
                            if (!controlService.isConnected()) {
                                XLog.d("aliyun disconnect:" + code + ",msg:" + msg);
                                // Disconnect during a network outage: a plain reconnect.
                                // Disconnect while the network was up: reset the service and run
                                // the full cloud-channel initialisation again.
                                if (isNetworkIssue) {
                                    controlService.reconnect();
                                } else {
                                    //重置控制服务
                                    controlService.reset();
                                    //初始化阿里云推送并注册到服务器
                                    InitUtils.initCloudChannel(CustomApplicaiton.applicaiton, null);
                                }
                            }
                        }
                    }, 30 * 1000);//延迟30秒后再检查连接状态
                }
            });
        }
    }

    /**
     * 绑定手机号检测
     */
    private boolean isBindChecked = false;

    /**
     * Runs once, 2000 ms after onCreate, and shows the bind-phone tip when the merchant has no
     * current bound phone or it is not marked as a bound mobile.
     */
    private void checkBindPhone() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Set only after a successful response carrying bindInf, so a failed request
                // leaves it false.
                if (isBindChecked) {
                    XLog.i(TAG + " checkBindPhone()-已检测过");
                    return;
                }
                DataManager.getInstance().getMchAttInf(LoginCtrl.getInstance().getUserModel().getMchntCd(), new OnDataListener<GetMchAttInfRes>() {
                    @Override
                    public void callBack(HttpStatus<GetMchAttInfRes> httpStatus) {
                        if (httpStatus.success) {
                            if (httpStatus.obj != null
                                    && httpStatus.obj.bindInf != null) {
                                isBindChecked = true;
                                GetMchAttInfRes.BindInfBean bindPhone = httpStatus.obj.getCurBindPhone();
                                // Confirming the tip opens the phone-binding window; cancel and
                                // dismiss do nothing.
                                if (bindPhone == null || !bindPhone.isBindMobile()) {
                                    BindMobileUtil.showBindPhoneTipsWindow(Main2020Activity.this, new BindPhoneTipsDialog.BindPhoneTipsListener() {
                                        @Override
                                        public void confirm() {
                                            BindMobileUtil.showBindPhoneWindow(Main2020Activity.this, false, null);
                                        }

                                        @Override
                                        public void cancel() {

                                        }

                                        @Override
                                        public void dismiss() {

                                        }
                                    });
                                }
                            }
                        }
                    }
                });
            }
        }, 2000);
    }

    /**
     * 请求广告数据
     */
    private void handleAdShow() {
        //主线程空闲时处理弹窗
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                // Returning false removes this idle handler, so if the ad is not loaded at the
                // first idle moment the popup is not attempted again here.
                if (!FyAdManager.getIntance().isLoaded()) {
                    XLog.i(TAG + " handleAdShow()-广告未加载，暂不处理");
                    return false;
                }
                XLog.i(TAG + " handleAdShow()-广告已加载，开始处理展示");
                FyAdManager.getIntance().getHomeAd(new FyAdManager.FyAdListener() {
                    @Override
                    public void goAdPage(QueryAdvertRes advertRes) {
                        // getHomeAd's callback may arrive off the main thread, so the dialog is
                        // shown via runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showHomeAd(advertRes);
                            }
                        });
                    }

                    @Override
                    public void goMainPage() {
                    }
                });
                return false;
            }
        });
    }

    /**
     * 处理广告数据
     *
     * @param advertRes
     */
    private void showHomeAd(QueryAdvertRes advertRes) {
        XLog.i(TAG + " showHomeAd()-advertRes: " + advertRes);
        QueryAdvertRes.AdBean homeAd = advertRes.getHomeAd();
        String imgPath = "";
        if (homeAd != null) {
            imgPath = homeAd.imgPath;
        }
        // The dialog is skipped when there is no home ad or its image path is empty.
        if (TextUtils.isEmpty(imgPath)) {
            return;
        }

        HomeAdDialog homeAdDialog = new HomeAdDialog(this);
        homeAdDialog.show();
    }

    /**
     * 处理阿里云推送透传消息
     */
    private void handleAliPushSet() {
        receiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.melvirex.aliyun.talvatia.mobilepush.MyMessageIntentService");
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps away from this receiver.
        registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onStop() {
        // Clears the IndexDataManager flag while hidden; onStart sets it again before
        // super.onStart.
        IndexDataManager.getInstance().setCanData(false);
        super.onStop();
    }

    @Override
    protected void onStart() {
        IndexDataManager.getInstance().setCanData(true);

        super.onStart();
    }

    /**
     * 自定义广播接收器，用于接收推送服务发送的广播消息，并根据接收到的消息类型，进行相应的操作或展示相应的UI界面
     */
    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            XLog.e("当前线程onReceive:" + Thread.currentThread().getName());
            try {
                // A missing extras bundle or a wrong extra type throws and is caught below,
                // dropping that broadcast.
                Bundle bundle = intent.getExtras();
                SerialBean bean = bundle.getParcelable("tradeData");
                QueryMsgRes.ListBean notifyData = (QueryMsgRes.ListBean) bundle.getSerializable("notifyData");

                if (bean != null || notifyData != null) {
                    if (bean != null) {
                        // 接收到交易推送
                        XLog.i(TAG + " 接收到交易推送：" + bean.getBusiCdDesc());
                        XLog.i(TAG + " currentFragment：" + currentFragment);
                        // Trade pushes refresh the home fragment only when it is the visible tab,
                        // but always go to notifyFragment.
                        if (currentFragment instanceof FirstFragment) {
                            //处理首页
                            homeFragment.onHandleNotifyMsg(bean);
                        }
                        notifyFragment.onHandleNotifyMsg(bean, notifyData);
                    }
                    if (notifyData != null) {
                        // 接收到服务公告推送亦或是 在线的营销广告
                        XLog.i(TAG + " 接收到公告推送：" + notifyData);
                        XLog.i(TAG + " currentFragment：" + currentFragment);
                        // 首页不用处理消息列表
                        if (!(currentFragment instanceof FirstFragment)) {
                            if (currentFragment instanceof NotifyFragment) {
                                //处理通知
                                notifyFragment.onHandleNotifyMsg(bean, notifyData);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 判断是否从通知栏进入
     *
     * @return
     */
    private boolean isSystemNotifyIn() {
        // Besides returning whether msgType is "SysMsg", this sets notifyFragment's message type
        // as a side effect, using "01" when msgType is missing or empty.
        boolean isNotifyIn = false;
        try {
            if (getIntent() != null) {
                String msgType = getIntent().getStringExtra("msgType");
                XLog.i(TAG + " isSystemNotifyIn()-msgType: " + msgType);
                isNotifyIn = "SysMsg".equals(msgType);
                // 未带消息类型时默认为"01"
                if (notifyFragment != null) {
                    // Example: an intent with no msgType leaves isNotifyIn false and sets
                    // notifyFragment's type to "01".
                    notifyFragment.setMsgType(TextUtils.isEmpty(msgType) ? "01" : msgType);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        XLog.i(TAG + " isSystemNotifyIn()-isNotifyIn: " + isNotifyIn);
        return isNotifyIn;
    }

    private void initData() {
    }

    private void selectPosition(int position) {
    }

    private void setListener() {
    }

    private void initView() {
        // Finds the pager and bottom-bar views, then builds the tabs in showViewInfo and runs the
        // 48-hour permission check.
        viewPager = findViewById(R.id.viewPager);
        homeMv = findViewById(R.id.homeMv);
        notifyMv = findViewById(R.id.notifyMv);
        myMv = findViewById(R.id.myMv);
        ntbll = findViewById(R.id.ntb_layout);

        showViewInfo();

        /* 获取系统服务*/
        getSystemService();
    }

    protected void showViewInfo() {
        // Labels for the home, notification and "my" tabs.
        contents.add("首页");
        contents.add("通知");
        contents.add("我的");

        homeFragment = new FirstFragment();
        notifyFragment = new NotifyFragment();
        MyFragment dynamicFragment = new MyFragment();

        fragments.add(homeFragment);
        fragments.add(notifyFragment);
        fragments.add(dynamicFragment);

        // Swiping is disabled, so pages change only through the bottom-bar clicks and
        // setCurrentItem calls in this class.
        viewPager.setUserInputEnabled(false);
        // createFragment returns the prebuilt instance at that index rather than creating a new
        // one.
        FragmentStateAdapter fragmentStateAdapter = new FragmentStateAdapter(this) {

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        };
        viewPager.setAdapter(fragmentStateAdapter);

        /*添加viewpager滑动改变事件，将tab和viewpager关联起来*/
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            // Also fires for programmatic setCurrentItem, so a tab tap reaches handleBottonSelect
            // once from the click listener and again here if the page actually changes.
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                //需要重新定位当前fragment,否则出现fragment错位现象
                handleBottonSelect(position);
                recordUMengEvent(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        // Refreshes the adapter right after it is attached.
        viewPager.getAdapter().notifyDataSetChanged();

        // Home starts selected and the other two tabs start in the normal state.
        if (contents.size() == 3) {
            homeMv.setImageResId(R.mipmap.pic_main_home_normal, R.mipmap.pic_main_home_selected);
            homeMv.setContent(contents.get(0));
            homeMv.setSelectStatus();
            notifyMv.setImageResId(R.mipmap.pic_main_notify_normal, R.mipmap.pic_main_notify_selected);
            notifyMv.setContent(contents.get(1));
            notifyMv.setNormalStatus();
            myMv.setImageResId(R.mipmap.pic_main_my_normal, R.mipmap.pic_main_my_selected);
            myMv.setContent(contents.get(2));
            myMv.setNormalStatus();
        } else {
            ntbll.setVisibility(View.GONE);
        }

        // Each tab click updates the bar and currentFragment before moving the pager.
        homeMv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition(0);
                handleBottonSelect(0);
                viewPager.setCurrentItem(0);
            }
        });
        notifyMv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition(1);
                handleBottonSelect(1);
                viewPager.setCurrentItem(1);
                // Tells EventBus subscribers to refresh notifications whenever the notification
                // tab is tapped.
                EventBus.getDefault().post(new BaseMessage(MessageType.UPDATE_NOTIFY));
            }
        });
        myMv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition(2);
                handleBottonSelect(2);
                viewPager.setCurrentItem(2);
            }
        });
        // When opened from a system notification, the tab stays unchosen here; onResume then
        // switches to the notification tab.
        if (!isSystemNotifyIn()) {
            viewPager.setCurrentItem(0);
            currentFragment = homeFragment;
        }
        // 处理是否为阿里资讯进入
        isAliFzJump();
        //是否展示营销风控弹窗
        if ("1".equals(LoginCtrl.getInstance().getUserModel().getUserTp())
                || "2".equals(LoginCtrl.getInstance().getUserModel().getUserTp())) {
            // Risk popup type "25" is requested only for user types "1" and "2".
            isShowJdPopView();
        }
        //未开通营销通，需要判断sim风控
        if (!LoginCtrl.getInstance().getUserModel().isHasIndustrialBank()) {
            // Types "26" and "27" are requested only when the user model reports no industrial
            // bank; type "28" is requested for every user.
            isShowSimPopView();
        }
        //是否展示认证风控弹窗
        isShowRzPopView();
    }


    /**
     * 按业务类型判断是否展示风控弹窗
     */
    private void isShowPopViewByBusiType(String busiType) {
        // Asks the server whether a popup exists for this business type; only a successful
        // response with hasPop true shows the dialog.
        DataManager.getInstance().isExistPopView(busiType, "", new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    PopJdRes res = (PopJdRes) httpStatus.obj;
                    if (res != null) {
                        if (res.hasPop) {
                            DialogUtils.showJdDialog(Main2020Activity.this, res, new JdPopDialog.OnNextComfirmListener() {
                                @Override
                                public void onNextNotifyType(String pop_type) {
                                    // The chosen pop_type is reported with the same busiType, with
                                    // no callback.
                                    DataManager.getInstance().setPopType(pop_type, busiType, null);
                                    // For pop_type "-7" a web page is also opened, but only when
                                    // the response carries a non-empty link.
                                    if ("-7".equals(pop_type)) {
                                        if (!TextUtils.isEmpty(res.link)) {
                                            WebUtils.toJdPop(Main2020Activity.this, res.link, res.title);
                                        }
                                    }
                                }
                            });

                        }
                    }

                }
            }
        });
    }

    /**
     * 判断sim卡风控
     */
    private void isShowSimPopView() {
        // Two independent requests, so up to two dialogs can appear.
        isShowPopViewByBusiType("26");
        isShowPopViewByBusiType("27");
    }

    /**
     * 判断营销风控
     */
    private void isShowJdPopView() {
        isShowPopViewByBusiType("25");
    }

    /**
     * 判断认证
     */
    private void isShowRzPopView() {
        isShowPopViewByBusiType("28");
    }

    /**
     * 处理是否为阿里资讯进入
     */
    private void isAliFzJump() {
        try {
            // Both the msgType and detailDataStr extras must be non-empty before the click is
            // handed to AliyunMsgUtils.
            if (getIntent() != null) {
                String msgType = getIntent().getStringExtra("msgType");
                String detailData = getIntent().getStringExtra("detailDataStr");
                if (!TextUtils.isEmpty(msgType)) {
                    if (!TextUtils.isEmpty(detailData)) {
                        XLog.i(TAG + " isAliFzJump()-msgType: " + msgType);
                        XLog.i(TAG + " isAliFzJump()-detailDataStr: " + detailData);
                        // 处理阿里通知
                        AliyunMsgUtils.handleMsgClick(this, detailData);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换底部标签
     *
     * @param what
     */
    public void handleBottonSelect(int what) {
        // Clears every tab to normal, highlights the one at what, and points currentFragment at
        // fragments[what]; an index outside 0..2 would make fragments.get throw.
        selectPosition(what);
        initBottonView();
        switch (what) {
            case 0:
                homeMv.setSelectStatus();
                break;
            case 1:
                notifyMv.setSelectStatus();
                break;
            case 2:
                myMv.setSelectStatus();
                break;
        }
        currentFragment = fragments.get(what);
        // Each tab change also re-validates the login token.
        checkToken();
    }

    /**
     * 记录友盟事件
     *
     * @param position
     */
    public void recordUMengEvent(int position) {
        XLog.i(TAG + " recordUMengEvent()-position: " + position);
        // Logging here calls isSystemNotifyIn, which also resets notifyFragment's message type
        // from the current intent.
        XLog.i(TAG + " recordUMengEvent()-isSystemNotifyIn: " + isSystemNotifyIn());
        switch (position) {
            case 0:
                // 首页点击
                UMengEventManager.getIntance().recordUMengClickEvent("menu_home");
                break;
            case 1:
                // 消息点击
                UMengEventManager.getIntance().recordUMengClickEvent("menu_notify");
                break;
            case 2:
                // 我的点击
                UMengEventManager.getIntance().recordUMengClickEvent("menu_my");
                break;
        }
    }

    /**
     * 初始化底部标签
     */
    private void initBottonView() {
        // All three tabs are cleared before one is highlighted, so exactly one shows as selected
        // after handleBottonSelect.
        homeMv.setNormalStatus();
        notifyMv.setNormalStatus();
        myMv.setNormalStatus();
    }

    /**
     * 已登录且未忽略电池优化时，申请忽略电池优化
     */
    private void doWhite() {
        if (LoginCtrl.getInstance().isLogin()) {
            // 如果应用已经是忽略电池优化状态，则返回true，否则要申请忽略电池优化
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isIgnoringBatteryOptimizations()) {
                // Only on API 23 (M) and above, and only when the app is not already exempt.
                requestIgnoreBatteryOptimizations();
            }
        }
    }

    /**
     * 检测电池优化是否已设置为忽略
     *
     * @return true表示电池优化已经设置为忽略，false表示电池优化还没有设置为忽略
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean isIgnoringBatteryOptimizations() {
        boolean isIgnoring = false;
        // Reports false when the PowerManager service is unavailable.
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(getPackageName());
        }
        XLog.i("isIgnoringBatteryOptimizations: " + isIgnoring);
        return isIgnoring;
    }

    /**
     * 向系统申请忽略电池优化
     */
    public void requestIgnoreBatteryOptimizations() {
        try {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            // The package URI targets the system dialog at this app; a missing handler for the
            // action is caught and logged.
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        XLog.e(TAG + "-onResume()");
        // Badge counts are refreshed on every resume.
        updateNotifyMsgNum();

        // 如果是通知栏进入，则自动显示到对应页面
        if (isSystemNotifyIn()) {
            // Removing msgType afterwards makes later isSystemNotifyIn calls return false, so this
            // jump happens once per notification intent.
            viewPager.setCurrentItem(1);
            currentFragment = notifyFragment;
            getIntent().removeExtra("msgType");
        }

        // Re-validated on every resume; a "1008" response leads to logout.
        checkToken();


        // One-shot flag: switching to the notification tab clears it so the next resume stays
        // where it is.
        if (LMAppConfig.IS_TO_ZZSERVICE) {
            viewPager.setCurrentItem(1);
            LMAppConfig.IS_TO_ZZSERVICE = false;//关闭

        }

        //检查钱包是否进入
        checkWallet();
    }

    /**
     * 检查钱包是否进入
     */
    private void checkWallet() {
        DataManager.getInstance().getWalletData(new OnDataListener<WalletModel>() {
            @Override
            public void callBack(HttpStatus<WalletModel> httpStatus) {
                if (httpStatus.success) {
                    // On success the flag is reset to false first, then set true only when
                    // showQrCode is "01"; a failed request leaves the previous value.
                    LoginCtrl.getInstance().getUserModel().setShowWalletEnter(false);
                    if (httpStatus.obj != null) {
                        WalletModel obj = httpStatus.obj;
                        if ("01".equals(obj.showQrCode)) {
                            LoginCtrl.getInstance().getUserModel().setShowWalletEnter(true);
                        }
                    }

                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        XLog.e(TAG + "-onNewIntent()");
        // Replaces the stored intent so the next onResume reads the new notification extras.
        setIntent(intent);
        // Called for its side effect of updating notifyFragment's message type.
        isSystemNotifyIn();
    }

    /**
     * 更新通知消息数及"我的"红点
     */
    private void updateNotifyMsgNum() {
        // The notification badge shows only when the list exists and the new-message count is
        // positive; it is hidden only when obj or its list is null.
        DataManager.getInstance().marketQueryMsg(new OnDataListener<QueryMsgRes>() {
            @Override
            public void callBack(HttpStatus<QueryMsgRes> httpStatus) {
                try {
                    if (httpStatus.success) {
                        if (httpStatus.obj != null && httpStatus.obj.list != null) {
                            if (httpStatus.obj.getNewMsgNum() > 0) {
                                notifyMv.setShowMsgView(true, httpStatus.obj.getNewMsgNum());
                            }
                        } else {
                            // 其他逻辑
                            notifyMv.setShowMsgView(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //获取"我的"红点
        DataManager.getInstance().getAwardCount(new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    try {
                        JSONObject json = status.rspJSONObject;
                        if (json != null && json.has("data")) {
                            // optInt yields 0 when "data" is not a number, which falls through to
                            // hiding the badge.
                            int awardCount = json.optInt("data");
                            if (awardCount > 0) {
                                // Only users whose role is boss see the "my" badge; the early
                                // return skips the hide call below.
                                if (LoginCtrl.getInstance().getUserModel().isRoleBoss()) {
                                    setBottomTipsCount(awardCount);
                                    return;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Reached on failure, missing data, a non-positive count, a non-boss user or an
                // exception.
                myMv.setShowMsgView(false);
            }
        });
    }

    /**
     * 设置"我的"标签角标数
     *
     * @param count
     */
    public void setBottomTipsCount(int count) {
        // A zero or negative count hides the badge.
        if (myMv != null && count > 0) {
            myMv.setShowMsgView(true, count);
        } else {
            myMv.setShowMsgView(false);
        }
    }

    /**
     * 获取系统服务
     */
    private synchronized void getSystemService() {
        XLog.i(TAG + " getSystemService()");
        //获取当前时间
        long ctime = System.currentTimeMillis();
        // Time of the last permission request; 0 means it was never stored.
        long ptime = SharedPreferencesUtil.get("isPermissionTime", 0L);
        long time = ctime - ptime;
        // 48 hours is 172,800,000 ms; e.g. a stamp three days old gives a gap of 259,200,000 ms,
        // which triggers a new request.
        boolean is48hour = time > (48 * 60 * 60 * 1000);
        Log.d("debug", "gapTime:" + time + ",48hour:" + is48hour);
        // First run only stores the current time, so the first permission request happens 48 hours
        // later at the earliest.
        if (ptime <= 0) {
            SharedPreferencesUtil.put("isPermissionTime", System.currentTimeMillis());
        } else {
            // After requesting, the stamp is reset so the next request waits another 48 hours.
            if (is48hour) {
                appRequestPermissions(permissions, getResources().getString(R.string.tips_message), REQUEST_READ_PHONE_STATE);
                SharedPreferencesUtil.put("isPermissionTime", System.currentTimeMillis());
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        XLog.i(TAG + " onPermissionsGranted()-requestCode:" + requestCode);

        // With phone-state access, supported POS devices are locked and the token is checked.
        if (perms.contains(Manifest.permission.READ_PHONE_STATE)) {
            if (PosDeviceManager.getInstance().isSupportDevice()) {
                PosDeviceManager.getInstance().lockDevice();
            }

            // 发送请求
            checkToken();
        }
        if (perms.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Guards the version check so it runs at most once per activity instance.
            if (!isCheckUpdate) {
                // 版本检测
                VersionUpdateUtil.checkUpdate(this, true);
                isCheckUpdate = true;
            }
        }
    }

    /**
     * Set after the first update check triggered by a storage-permission grant.
     */
    boolean isCheckUpdate = false;

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        // The warning dialog appears only when phone-state, write-storage or fine-location
        // permission is among those denied.
        if (perms.contains(Manifest.permission.READ_PHONE_STATE) ||
                perms.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                perms.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {

            new AlertDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.warning))
                    .setMessage(getResources().getString(R.string.warning_message)).setNegativeButton("不再请求权限",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    dialog.dismiss();
                                    // Stores "1" for stop asking; the other button stores "0".
                                    SharedPreferencesUtil.put("permission", "1");

                                }
                            }).setPositiveButton("继续请求授权",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {//按下确定键后的事件

                                    dialog.dismiss(); //关闭dialog
                                    //确定继续请求
                                    SharedPreferencesUtil.put("permission", "0");
                                    //获取是不是勾选不再提醒了
                                    boolean isRequest = ActivityCompat.shouldShowRequestPermissionRationale(Main2020Activity.this, permissions[0]);
                                    // A rationale still being allowed means the user did not
                                    // choose "don't ask again"; getSystemService then re-runs,
                                    // subject to its 48-hour rule. Otherwise the user is sent to
                                    // system settings.
                                    if (isRequest) {
                                        getSystemService();
                                    } else {
                                        Log.d(TAG, "已经拒绝权限");
                                        toast("请至手机系统设置-应用管理-富掌柜商户版应用-权限中打开电话和读写以及位置的权限");
                                        goToSetting(Main2020Activity.this);
                                    }
                                }
                            }).show();

        }
    }


    /**
     * 退出整个APP
     */
    private void onExit() {
        finish();
        System.exit(0);
    }

    @Override
    public void finish() {
        // Drops this activity from the app's ActivityManager list before finishing.
        ActivityManager.getInstance().removeActivity(this);
        super.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
        switch (message.what) {
            // Message type 3 opens the shop order screen, but only while the inherited isResume
            // flag is set.
            case 3:
                // 刷新操作
                if (isResume) {
                    MainDataPresenter.toShopOrder(this);
                }
                break;
            case MessageType.NOTIFY_NUM:
                // 更新当前通知栏消息数
                try {
                    if (isResume) {
                        // A NOTIFY_NUM message that is not a NotifyNumMessage throws here and is
                        // caught.
                        NotifyNumMessage numMessage = (NotifyNumMessage) message;
                        notifyMv.setShowMsgView(numMessage.num > 0);
                        if (notifyFragment != null) {
                            notifyFragment.showBadgeNumber(numMessage.num);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes what onCreate registered: EventBus, the POS device lock and both broadcast
        // receivers.
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);

            if (PosDeviceManager.getInstance().isSupportDevice()) {
                PosDeviceManager.getInstance().unLockDevice();
            }
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
            if (netReceiver != null) {
                //注销广播，避免内存泄漏
                unregisterReceiver(netReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 检验Token
     */
    private void checkToken() {
        XLog.i(TAG + " checkToken two()");
        // The check is skipped whenever ClickUtils reports a fast repeat click.
        if (ClickUtils.isFastDoubleClick()) {
            // 快速点击
            XLog.i(TAG + " checkToken()-快速点击");
            return;
        }
        checkTokenNew();
    }

    public void checkTokenNew() {
        DataManager.getInstance().getMainUserInf(AppUtils.getDeviceId(), new OnDataListener() {

            @Override
            public void callBack(HttpStatus hs) {
                if (hs.success) {
                    // 处理正常登陆进入
                    XLog.i(TAG + " checkToken()-正常");
                } else {
                    // Only code "1008" forces a logout; other failures are just ignored.
                    if ("1008".equals(hs.code)) {
                        XLog.i(TAG + " checkToken()-异常-重新登录");
                        // The login flag is cleared before the server logout, so it stays cleared
                        // even if logout fails.
                        LoginCtrl.getInstance().setLogin(false);
                        //让用户重新登录
                        logout();
                    }
                }
            }
        });
    }

    /**
     * 退出登录
     */
    public void logout() {
        logoutNew();
    }

    public void logoutNew() {
        // Sends the saved login user and device id; on success the saved token is cleared with
        // empty strings.
        String loginUser = PreferencesUtils.getLoginUser(this);
        String deviceId = AppUtils.getDeviceId();
        DataManager.getInstance().logoutNew(loginUser, deviceId, new OnDataListener() {
            @Override
            public void callBack(HttpStatus hs) {
                if (hs.success) {
                    // Success and failure both end on the login screen; only the token clearing
                    // differs.
                    PreferencesUtils.saveToken(Main2020Activity.this, "", "");
                    checkAppIsFirstOpen(Main2020Activity.this);
                } else {
                    checkAppIsFirstOpen(Main2020Activity.this);
                }
            }
        });
    }

    /**
     * 跳转登录页并关闭当前页
     *
     * @param activity
     */
    private void checkAppIsFirstOpen(Activity activity) {
        // Opens the login screen, then finishes, which also removes this activity from
        // ActivityManager.
        LoginActivity.toThere(activity);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        XLog.i(TAG + " onActivityResult()-requestCode: " + requestCode);
        XLog.i(TAG + " onActivityResult()-resultCode: " + resultCode);
        XLog.i(TAG + " onActivityResult()-data: " + data);
        // Results go only to the currently shown tab fragment; none is forwarded while
        // currentFragment is null.
        if (currentFragment != null) {
            currentFragment.onHandleActivityResult(requestCode, resultCode, data);
        }
    }
}
