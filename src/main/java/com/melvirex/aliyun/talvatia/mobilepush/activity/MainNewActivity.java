/*
 * Main screen after login. It hosts three fragment tabs in a ViewPager2 driven by a custom bottom
 * bar, and on creation runs a chain of startup checks: battery-optimization exemption on first
 * login, password strength, phone binding, notification permission, a home ad, business-type
 * popups, and runtime permissions every 48 hours. Push broadcasts, push-connection changes,
 * network changes and EventBus messages arrive here, and trade pushes go to the home fragment only
 * while it is the selected tab. The token is checked on resume and on tab selection, and a "1008"
 * result logs out and replaces this screen with the login page. currentFragment is the shared
 * state that the receiver and onActivityResult use to route work to the selected tab.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.Manifest;
import android.annotation.SuppressLint;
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
import com.melvirex.aliyun.talvatia.mobilepush.fragment.BusinessFragment;
import com.melvirex.aliyun.talvatia.mobilepush.fragment.FirstNewFragment;
import com.melvirex.aliyun.talvatia.mobilepush.fragment.MyNewFragment;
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
import com.melvirex.aliyun.talvatia.mobilepush.service.AccessibilitySettingHelper;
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

/**
 * Relies on the base class for permission requests (appRequestPermissions and the granted/denied
 * callbacks), the isResume flag, toast, goToSetting and the status-bar and action-bar helpers used
 * below.
 */
public class MainNewActivity extends ActionBarActivity  {

    private static final String TAG = "MainNewActivity";
    /**
     * Used as the request code when the whole permissions array is requested, not only the
     * phone-state permission.
     */
    public static final int REQUEST_READ_PHONE_STATE = 1; // 权限申请自定义码
    private ViewPager2 viewPager;
    private MainBottomView homeMv, notifyMv, myMv;
    /**
     * Order is fixed: index 0 home, 1 business, 2 my. handleBottonSelect, the bottom-bar click
     * handlers and the adapter all index this list with the same numbers.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Tab labels. The bottom bar is populated only when this holds exactly three entries and is
     * hidden otherwise.
     */
    private List<String> contents = new ArrayList<>();
    public static final int REQUEST_CODE_CHOOSE=51;
    private LinearLayout ntbll;
    private RequestUserLogout logoutConn;
    private NetworkHandler logoutHandler;
    private NetworkHandler checkTokenHandler;
    private RequestCheckToken mCheckTokenConn;

    private NetworkConnectChangedReceiver netReceiver;

    private BusinessFragment notifyFragment;
    private FirstNewFragment homeFragment;
    /**
     * Fragment of the selected tab. It is set by handleBottonSelect and by showViewInfo when not
     * opened from a system notice, read by MyReceiver to decide whether a trade push is forwarded,
     * and used as the target for onActivityResult. It stays null until one of those runs.
     */
    private BaseFragment currentFragment;

    private MyReceiver receiver = null;

    private RelativeLayout mainLayout;
    private ImageButton draggableButton;

    /**
     * View position and raw finger position captured on ACTION_DOWN. Every ACTION_MOVE offsets
     * from them, so the drag does not accumulate rounding from earlier moves.
     */
    private int initialX, initialY;
    private float initialTouchX, initialTouchY;
    /**
     * Requested together by getSystemService. onPermissionsGranted and onPermissionsDenied react
     * to subsets of this array.
     */
    private String[] permissions = new String[]{
            Manifest.permission.READ_PHONE_STATE, //设备信息
            Manifest.permission.READ_EXTERNAL_STORAGE,  //读写权限1
            Manifest.permission.WRITE_EXTERNAL_STORAGE, //读写权限2
            Manifest.permission.ACCESS_COARSE_LOCATION, //定位权限1
            Manifest.permission.ACCESS_FINE_LOCATION //定位权限2

    };
    /**
     * Main-looper handler, so the delayed bind-phone check (2 s) and the push reconnection logic
     * (30 s) run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Filled by isSystemNotifyIn from the intent's msgType extra, or "01" when that is empty, and
     * passed to NotifyNewActivity as "realMsgType".
     */
    private String realMsgType = "";
    @Override
    public void onCreate(Bundle saveInstance){
        super.onCreate(saveInstance);
        setWindowStatusBarColor(MainNewActivity.this, R.color.main_status_blue2);
        setContentView(R.layout.activity_new_main);
        hideActionBar();
        // Must run before isFirstLogin and before initView, because showViewInfo reads the user
        // model for user type and bank flags.
        LoginCtrl.getInstance().init(this);
        if(LoginCtrl.getInstance().isFirstLogin()){
            doWhite();
        }
        try {
            // Any registration exception is only logged. The screen then continues without
            // receiving the EventBus messages handled in onEventMainThread.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // initView assigns draggableButton and the tab views, so it has to precede the touch
        // listener set further down and every method that touches the bar.
        initView();
        handleAliPushSet();
        initData();
        setListener();
        handleAdShow();
        checkPwdStrong();

        DeviceInfoReportManager.getIntance().report(this);

        checkBindPhone();
        checkNotificationEnabled();
        try {
            setAliServiceListener();
        } catch (Exception e) {
            e.printStackTrace();
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);//监听网络状态
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        netReceiver = new NetworkConnectChangedReceiver();
        // Registered without flags. It is unregistered in onDestroy through the netReceiver null
        // check.
        registerReceiver(netReceiver, intentFilter);

        mainLayout = findViewById(R.id.main_layout);

        // One listener handles both dragging and tapping the floating button. Movement beyond 10
        // px turns the gesture into a drag, otherwise ACTION_UP opens online customer service.
        draggableButton.setOnTouchListener(new View.OnTouchListener() {
            private boolean isClick;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        initialX = (int) v.getX();
                        initialY = (int) v.getY();
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();
                        isClick = true;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // Deltas use raw screen coordinates, so moving the view itself does not
                        // change the reference point. Example: the view starts at x=100, the
                        // finger goes down at rawX=300 and moves to rawX=350, giving deltaX=50 and
                        // newX=150.
                        int deltaX = (int) (event.getRawX() - initialTouchX);
                        int deltaY = (int) (event.getRawY() - initialTouchY);

                        // 计算新的位置坐标
                        int newX = initialX + deltaX;
                        int newY = initialY + deltaY;

                        // 限制在布局范围内
                        int maxX = mainLayout.getWidth() - v.getWidth();
                        int maxY = mainLayout.getHeight() - v.getHeight();

                        newX = Math.max(0, Math.min(newX, maxX));
                        newY = Math.max(0, Math.min(newY, maxY));

                        v.setX(newX);
                        v.setY(newY);

                        float deltaStartX = Math.abs(event.getRawX() - initialTouchX);
                        float deltaStartY = Math.abs(event.getRawY() - initialTouchY);

                        // The touch stops counting as a click once the finger has moved more than
                        // 10 px on either axis from the down point, measured in raw screen
                        // coordinates.
                        if (deltaStartX > 10 || deltaStartY > 10) {
                            isClick = false;
                        }

                        return false;
                    case MotionEvent.ACTION_UP:
                        // A tap counts only if no move exceeded the 10 px threshold. The
                        // fast-double-click guard then drops repeated taps before the analytics
                        // event and the customer-service web page are triggered.
                        if (isClick) {
                            // 触发点击事件
                            if (!ClickUtils.isFastDoubleClick()) {
                                UMengEventManager.getIntance().recordUMengClickEvent("my_online_customer");
                                WebUtils.toOnLineCustomer(MainNewActivity.this, LMAppConfig.onlineServiceNew);
                            }
                        }
                        return false;
                }
                return false;
            }


        });
    }

    /**
     * Shows the notification-permission prompt at most once every three days while notifications
     * are disabled. Any exception, including from the preference or the helper calls, is only
     * logged.
     */
    private void checkNotificationEnabled() {
        try {
            if (AccessibilitySettingHelper.isNotificationEnabled(this)) {
                return;
            }

            long lastNotifyPermissionTipTime = SharedPreferencesUtil.get("lastNotifyPermissionTipTime", 0L);
            //3天一次
            if (System.currentTimeMillis() - lastNotifyPermissionTipTime < 3 * 24 * 3600 * 1000) {
                return;
            }

            // The timestamp is saved before the dialog is shown, so choosing "暂不" still starts the
            // next three-day wait.
            SharedPreferencesUtil.put("lastNotifyPermissionTipTime", System.currentTimeMillis());
            new AlertDialog.Builder(this).setTitle("通知权限未开启").setMessage("检测到通知权限未开启，将无法收到收款推送通知，请前往设置开启")
                    .setNegativeButton("暂不", null)
                    .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AccessibilitySettingHelper.goToNotificationSettingPage(MainNewActivity.this);
                        }
                    }).show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to check password strength. Only a failed result with code "98" leads to
     * ResetPwdActivity, prefilled with the mobile number taken from the response.
     */
    private void checkPwdStrong(){
        DataManager.getInstance().checkPwdStrong(new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if(!status.success){
                    Log.d("dbg","retcode:"+status.code);
                    //强密码校验失败，引导去改密码
                    if("98".equals(status.code)){
                        String mobile = "";
                        try {
                            // If status.obj is not JSON or has no "mobile" key, the exception is
                            // logged and the reset screen still opens with an empty mobile extra.
                            mobile = new JSONObject(status.obj.toString()).getString("mobile");
                            Log.d("dbg","mobile:"+mobile);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(MainNewActivity.this,ResetPwdActivity.class);
                        intent.putExtra("mobile",mobile);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Recovers the push connection after a disconnect. Whether the network was down is captured at
     * disconnect time, and 30 s later, if still disconnected, that captured value chooses between
     * a plain reconnect and a full reset plus cloud-channel re-initialization.
     */
    private void setAliServiceListener(){
        PushControlService controlService = PushServiceFactory.getPushControlService();
        if (controlService != null) {
            controlService.setConnectionChangeListener(new PushControlService.ConnectionChangeListener() {
                @Override
                public void onConnect() {
                    XLog.d("aliyun connect success");

                }

                @Override
                public void onDisconnect(final String code, final String msg) {
                    // Read now rather than in the delayed runnable, so the branch reflects the
                    // network state at the moment of disconnection, not 30 s later.
                    boolean isNetworkIssue = !CustomApplicaiton.applicaiton.isNetworkConnect();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            XLog.d("CustomApplicaiton.applicaiton.isNetworkIssue():" + isNetworkIssue);
                            // A connection restored during the 30 s wait makes the runnable do
                            // nothing.
                            if (!controlService.isConnected()) {
                                XLog.d("aliyun disconnect:" + code + ",msg:" + msg);
                                // Example: disconnect while offline gives isNetworkIssue=true, so
                                // the code only calls reconnect. Disconnect while online gives
                                // false, so the service is reset and the channel is set up again
                                // from the application context.
                                if (isNetworkIssue) {
                                    controlService.reconnect();
                                } else {
                                    controlService.reset();
                                    InitUtils.initCloudChannel(CustomApplicaiton.applicaiton, null);
                                }
                            }
                        }
                    }, 30 * 1000);
                }
            });
        }
    }


    private void checkBindPhone() {
        // Runs 2 s after creation. The request needs the merchant code from the logged-in user
        // model.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // isBindChecked is set only when a response carries bind info. A failed request or
                // one without bindInf leaves it false.
                if (isBindChecked) {
                    XLog.i(TAG + " checkBindPhone()-已检测过");
                    return;
                }
                DataManager.getInstance().getMchAttInf(LoginCtrl.getInstance().getUserModel().getMchntCd(), new OnDataListener<GetMchAttInfRes>() {
                    @Override
                    public void callBack(HttpStatus<GetMchAttInfRes> status) {
                        if (status.success && status.obj != null) {
                            if (status.obj.bindInf != null) {
                                isBindChecked = true;
                                GetMchAttInfRes.BindInfBean binfInf = status.obj.getCurBindPhone();
                                // The tips dialog appears when there is no current bound phone or
                                // it is not marked bound. Confirming opens the bind-phone window,
                                // and cancel and dismiss do nothing.
                                if (binfInf == null || !binfInf.isBindMobile()) {
                                    BindMobileUtil.showBindPhoneTipsWindow(MainNewActivity.this, new BindPhoneTipsDialog.BindPhoneTipsListener() {
                                        @Override
                                        public void confirm() {
                                            BindMobileUtil.showBindPhoneWindow(MainNewActivity.this, false,  null);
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

    private void handleAdShow() {
        // The idle handler runs once the main message queue first goes idle, after the startup
        // work queued by onCreate. Returning false in both branches removes it, so an ad not yet
        // loaded at that moment is not retried from here.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (!FyAdManager.getIntance().isLoaded()) {
                    XLog.i(TAG + " handleAdShow()-广告未加载，暂不处理");
                    return false;
                } else {
                    XLog.i(TAG + " handleAdShow()-广告已加载，开始处理展示");
                    FyAdManager.getIntance().getHomeAd(new FyAdManager.FyAdListener() {
                        @Override
                        public void goAdPage(QueryAdvertRes advertRes) {
                            // Posted to the UI thread so the dialog is created on the main thread
                            // whatever thread the ad manager calls back on.
                            MainNewActivity.this.runOnUiThread(new Runnable() {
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
            }
        });
    }


    private void showHomeAd(QueryAdvertRes advertRes) {
        XLog.i(TAG + " showHomeAd()-advertRes: " + advertRes);
        QueryAdvertRes.AdBean homeAd = advertRes.getHomeAd();
        // The dialog is shown only for a home ad with a non-empty image path. A null or empty path
        // shows nothing.
        if (homeAd != null && !TextUtils.isEmpty(homeAd.imgPath)) {
            new HomeAdDialog(this).show();
        }
    }

    /**
     * 处理阿里推送设置
     */
    private void handleAliPushSet() {
        // The receiver listens for an app-specific action and is registered not exported, so it
        // only gets broadcasts from this app. The field is kept so onDestroy can unregister it.
        receiver = new MyReceiver();
        IntentFilter filter=new IntentFilter();
        filter.addAction("com.melvirex.aliyun.talvatia.mobilepush.MyMessageIntentService");
        registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onStop() {
        // Stops IndexDataManager data handling while the screen is not visible. onStart turns it
        // back on.
        IndexDataManager.getInstance().setCanData(false);
        super.onStop();

    }

    @Override
    protected void onStart() {
        IndexDataManager.getInstance().setCanData(true);
        super.onStart();
    }

    /**
     * 是否是系统消息推送进入的
     */
    private boolean isSystemNotifyIn(){
        boolean isNotifyIn =false;
        try{
            if(this.getIntent()!=null){
                String msgType = this.getIntent().getStringExtra("msgType");
                XLog.i(TAG + " isSystemNotifyIn()-msgType: " + msgType);
                isNotifyIn = "SysMsg".equals(msgType);

                if (notifyFragment != null) {
                    realMsgType = msgType;
                    if (TextUtils.isEmpty(realMsgType)) {
                        realMsgType = "01";
                    }
                }
            }
        } catch (Exception e ){
            e.printStackTrace();
        }
        XLog.i(TAG + " isSystemNotifyIn()-isNotifyIn: " + isNotifyIn);
        return isNotifyIn;
    }

    private void initData() {

    }

    private void selectPosition(int index) {

    }

    private void initView() {
        viewPager = findViewById(R.id.viewPager);
        homeMv = findViewById(R.id.homeMv);
        notifyMv = findViewById(R.id.notifyMv);
        myMv = findViewById(R.id.myMv);
        ntbll=findViewById(R.id.ntb_layout);
        draggableButton=findViewById(R.id.draggableButton);
        showViewInfo();
        // Calls this class's no-argument getSystemService, the 48-hour permission scheduler, not
        // Context.getSystemService.
        getSystemService();

    }

    private void setListener() {
    }

    private void updateNotifyMsgNum() {

    }

    /**
     * Builds the three tabs and the bottom bar, wires navigation, then picks the start tab and
     * fires the launch-time popups and push-click handling that depend on the intent and user
     * model.
     */
    protected void showViewInfo() {
        contents.add("首页");
        contents.add("经营");
        contents.add("我的");
        homeFragment = new FirstNewFragment();
        notifyFragment = new BusinessFragment();
        fragments.add(homeFragment);
        fragments.add(notifyFragment);
        fragments.add(new MyNewFragment());

        // Swiping is disabled, so pages change only through bottom-bar clicks, onResume and the
        // REFRESH_HOME_FRAGMENT event, each calling setCurrentItem.
        viewPager.setUserInputEnabled(false);
        // A limit of 3 with three pages keeps every tab's fragment alive beside the current one.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new FragmentStateAdapter(MainNewActivity.this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the instances already held in fragments, so homeFragment and
                // notifyFragment refer to the fragments actually displayed.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Each page change updates the bar highlight, currentFragment and the token check,
                // then records an analytics event.
                handleBottonSelect(position);
                recordUMengEvent(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        viewPager.getAdapter().notifyDataSetChanged();

        // The bar is filled only with exactly three labels, matching the three drawable pairs
        // assigned below.
        if (contents.size() == 3) {
            homeMv.setImageResId(R.mipmap.pic_sy_no_select, R.mipmap.pic_sy_select);
            homeMv.setContent(contents.get(0));
            homeMv.setSelectStatus();
            notifyMv.setImageResId(R.mipmap.pic_jy_no_select, R.mipmap.pic_jy_select);
            notifyMv.setContent(contents.get(1));
            notifyMv.setNormalStatus();
            myMv.setImageResId(R.mipmap.pic_wd_no_select, R.mipmap.pic_wd_select);
            myMv.setContent(contents.get(2));
            myMv.setNormalStatus();
        } else {
            ntbll.setVisibility(View.GONE);
        }

        homeMv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition(0);
                handleBottonSelect(0);
                viewPager.setCurrentItem(0);
                UMengEventManager.getIntance().recordUMengMenuClickEvent("首页曝光");
            }
        });
        notifyMv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition(1);
                handleBottonSelect(1);
                viewPager.setCurrentItem(1);
                // Posts UPDATE_NOTIFY so subscribers can refresh when the business tab is chosen.
                EventBus.getDefault().post(new BaseMessage(MessageType.UPDATE_NOTIFY));
                UMengEventManager.getIntance().recordUMengMenuClickEvent("经营页面曝光");

            }
        });
        myMv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition(2);
                handleBottonSelect(2);
                viewPager.setCurrentItem(2);
                UMengEventManager.getIntance().recordUMengMenuClickEvent("我的页面曝光");
            }
        });
        // When not opened from a "SysMsg" notification, home is forced as the start tab and
        // recorded as currentFragment.
        if(!isSystemNotifyIn()){
            viewPager.setCurrentItem(0);
            currentFragment = homeFragment;
        }
        isAliFzJump();
        // Popup types are chosen by user profile: user type "1" or "2" checks type "25", a user
        // without the industrial-bank flag checks "26" and "27", and every user checks "28".
        if("1".equals(LoginCtrl.getInstance().getUserModel().getUserTp())||"2".equals(LoginCtrl.getInstance().getUserModel().getUserTp())){
            isShowJdPopView();
        }
        if(!LoginCtrl.getInstance().getUserModel().isHasIndustrialBank()) {
            isShowSimPopView();
        }
        isShowRzPopView();
    }

    /**
     * Asks the server whether a popup exists for busiType and shows it when hasPop is set. The
     * type chosen in the dialog is reported back with the same busiType. Type "-7" also opens
     * res.link in a web page when the link is non-empty.
     */
    private void isShowPopViewByBusiType(final String busiType){
        DataManager.getInstance().isExistPopView(busiType, "", new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if(status.success){
                    final PopJdRes res = (PopJdRes) status.obj;
                    if(res!=null){
                        if(res.hasPop){
                            DialogUtils.showJdDialog(MainNewActivity.this,res, new JdPopDialog.OnNextComfirmListener() {
                                @Override
                                public void onNextNotifyType(String type) {
                                    DataManager.getInstance().setPopType(type,busiType,null);
                                    if("-7".equals(type)){
                                        if(!TextUtils.isEmpty(res.link))
                                            WebUtils.toJdPop(MainNewActivity.this,res.link,res.title);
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
     * 是否可以显示弹窗
     */
    private void isShowSimPopView(){
        isShowPopViewByBusiType("26");
        isShowPopViewByBusiType("27");
    }
    /**
     * 是否可以显示弹窗
     */
    private void isShowJdPopView(){
        isShowPopViewByBusiType("25");

    }
    /**
     * 是否可以显示弹窗
     */
    private void isShowRzPopView(){
        isShowPopViewByBusiType("28");

    }

    /**
     * 是否是阿里放专场进入的
     */
    private void isAliFzJump(){
        // A push click is handled only when both msgType and detailDataStr extras are non-empty.
        // The extras are not removed here, so this runs once per showViewInfo call.
        try{
            if(this.getIntent()!=null){
                String msgType = this.getIntent().getStringExtra("msgType");
                String detailDataStr = this.getIntent().getStringExtra("detailDataStr");
                if(!TextUtils.isEmpty(msgType)&&!TextUtils.isEmpty(detailDataStr)){
                    XLog.i(TAG + " isAliFzJump()-msgType: " + msgType);
                    XLog.i(TAG + " isAliFzJump()-detailDataStr: " + detailDataStr);
                    AliyunMsgUtils.handleMsgClick(this,detailDataStr);
                }
            }
        } catch (Exception e ){
            e.printStackTrace();
        }

    }

    /**
     * All three items are reset to normal first so exactly one stays highlighted.
     * fragments.get(index) requires 0 to 2; any other index throws IndexOutOfBoundsException after
     * the bar was reset.
     */
    public void handleBottonSelect(int index) {
        selectPosition(index);
        initBottonView();
        switch (index) {
            case 0:
                //首页
                homeMv.setSelectStatus();
                break;
            case 1:
                //经营
                notifyMv.setSelectStatus();
                break;
            case 2:
                //我的
                myMv.setSelectStatus();
                break;
            default:
                break;
        }
        currentFragment = fragments.get(index);
        checkToken();
    }

    /**
     * Maps tab index to its analytics event name. Other indexes record nothing.
     */
    public void recordUMengEvent(int index){
        XLog.i(TAG + " recordUMengEvent()-position: " + index);
        XLog.i(TAG + " recordUMengEvent()-isSystemNotifyIn: " + isSystemNotifyIn());
        switch (index) {
            case 0:
                //首页
                UMengEventManager.getIntance().recordUMengClickEvent("menu_home");
                break;
            case 1:
                //经营
                UMengEventManager.getIntance().recordUMengClickEvent("menu_notify");
                break;
            case 2:
                //我的
                UMengEventManager.getIntance().recordUMengClickEvent("menu_my");
                break;
            default:
                break;
        }
    }



    private void initBottonView() {
        homeMv.setNormalStatus();
        notifyMv.setNormalStatus();
        myMv.setNormalStatus();
    }


    /**
     * Runs only for a logged-in user on API 23 or later, where battery-optimization exemption
     * exists, and only asks when the app is not already exempt.
     */
    private void doWhite(){
        if (LoginCtrl.getInstance().isLogin()) {
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                boolean hasWhite = isIgnoringBatteryOptimizations();
                if(!hasWhite){
                    requestIgnoreBatteryOptimizations();
                }
            }
        }
    }

    private boolean isIgnoringBatteryOptimizations() {
        boolean isIgnoring = false;
        // A null PowerManager is treated as not exempt, which leads doWhite to request the
        // exemption.
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(getPackageName());
        }
        XLog.i("isIgnoringBatteryOptimizations: " + isIgnoring);
        return isIgnoring;
    }

    public void requestIgnoreBatteryOptimizations() {
        try {
            @SuppressLint("BatteryLife") Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            // The package URI targets this app in the system exemption dialog. A failure to start
            // the settings intent is only logged.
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

        // Before the notification check, so a notification launch still gets a token check and
        // wallet refresh afterwards on the same resume.
        updateNotifyMsgNum();
        // When the stored intent's msgType is "SysMsg", NotifyNewActivity opens once and the
        // extra is then removed. The realMsgType it passes was refreshed by the call just made.
        if (isSystemNotifyIn()) {
            Intent inSe = new Intent(this, NotifyNewActivity.class);
            inSe.putExtra("realMsgType",realMsgType);
            startActivity(inSe);
            getIntent().removeExtra("msgType");

        }

        checkToken();
        // The global flag moves to the business tab once and is cleared, so later resumes keep the
        // user's tab.
        if (LMAppConfig.IS_TO_ZZSERVICE) {
            viewPager.setCurrentItem(1);
            LMAppConfig.IS_TO_ZZSERVICE = false;
        }
        checkWallet();
    }

    /**
     * Refreshes whether the wallet entry is shown. On success the flag is reset to false and set
     * true only when showQrCode is "01". A failed request keeps the previous value.
     */
    private void checkWallet(){
        DataManager.getInstance().getWalletData(new OnDataListener<WalletModel>() {
            @Override
            public void callBack(HttpStatus<WalletModel> status) {
                if(status.success){
                    LoginCtrl.getInstance().getUserModel().setShowWalletEnter(false);
                    WalletModel model = status.obj;
                    if(model!=null){
                        if("01".equals(model.showQrCode)){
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
        // Replacing the stored intent makes isSystemNotifyIn, and the onResume that follows, read
        // the new extras. The call after it refreshes realMsgType from the new msgType.
        this.setIntent(intent);
        isSystemNotifyIn();
    }

    /**
     * A positive count shows the badge on the "my" tab with the number, and zero or less hides it.
     * Nothing happens while myMv is still unassigned.
     */
    public void setBottomTipsCount(int tipsCount) {
        if (myMv != null && tipsCount > 0) {
            myMv.setShowMsgView(true,tipsCount);
        } else if (myMv != null) {
            myMv.setShowMsgView(false);
        }
    }
    /**
     * Guard read and written inside the delayed bind-phone check.
     */
    private boolean isBindChecked;
    /**
     * The first run only stores the current time and requests nothing. Later calls request all
     * permissions when more than 48 h have passed and restart the wait. Example: stored t0, now t0
     * + 50 h gives a gap of 180,000,000 ms > 172,800,000, so the request is made and the stored
     * time is set to now.
     */
    private synchronized void getSystemService() {
        XLog.i(TAG + " getSystemService()");
        long time = System.currentTimeMillis();
        long isPermissionTime = SharedPreferencesUtil.get("isPermissionTime", 0L);// 记录申请权限的时间
        long time1 = time - isPermissionTime;
        boolean is48hour = false;
        if (time1 > 172800000L) {  //毫秒  86400000*2表示是48小时   86400000是一天
            is48hour = true;
        }
        Log.d("dbg", "gapTime:" + time1 + ",48hour:" + is48hour);
        if (isPermissionTime <= 0) {
            SharedPreferencesUtil.put("isPermissionTime", System.currentTimeMillis());
        } else if (is48hour) {
            appRequestPermissions(permissions, getResources().getString(R.string.tips_message), REQUEST_READ_PHONE_STATE);
            SharedPreferencesUtil.put("isPermissionTime", System.currentTimeMillis());
        }
    }

    /**
     * Keeps the version-update check to one run per activity instance, even when storage
     * permission is granted more than once.
     */
    boolean isCheckUpdate = false;
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        XLog.i(TAG + " onPermissionsGranted()-requestCode:" + requestCode);
        // With phone-state access granted, a supported POS device is locked and the token is
        // checked again, since the check sends AppUtils.getDeviceId().
        if (perms.contains(Manifest.permission.READ_PHONE_STATE)) {
            if (PosDeviceManager.getInstance().isSupportDevice()) {
                PosDeviceManager.getInstance().lockDevice();
            }
            checkToken();
        }
        if(perms.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            if(!isCheckUpdate){
                VersionUpdateUtil.checkUpdate(this, true);
                isCheckUpdate=true;
            }


        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        // The warning dialog appears only when phone state, external storage write or fine
        // location is among the denied permissions. Denials of the other two are ignored.
        if (perms.contains(Manifest.permission.READ_PHONE_STATE) || perms.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE ) || perms.contains(Manifest.permission.ACCESS_FINE_LOCATION )) {
            new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.warning))
                    .setMessage(getResources().getString(R.string.warning_message))
                    .setNegativeButton("不再请求权限", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Stores "1" after "不再请求权限" and "0" after "继续请求授权" under the
                            // "permission" key.
                            SharedPreferencesUtil.put("permission", "1");
                        }
                    })
                    .setPositiveButton("继续请求授权", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SharedPreferencesUtil.put("permission", "0");
                            // 选择了继续
                            // 再次调用权限申请方法
                            // 第一次拒绝过以后，这里就会返回true了
                            if (ActivityCompat.shouldShowRequestPermissionRationale(MainNewActivity.this, Manifest.permission.READ_PHONE_STATE)) {
                                getSystemService();
                            } else {
                                //  已经拒绝，引导去系统权限设置中，去手动打开
                                Log.d(TAG, "已经拒绝权限"); //第二次拒绝后，这里就会返回false
                                toast("请至手机系统设置-应用管理-富掌柜商户版应用-权限中打开电话和读写以及位置的权限");
                                goToSetting(MainNewActivity.this);
                            }
                        }
                    }).show();
        }

    }



    private void onExit() {
        // finish() runs first so this activity leaves ActivityManager's list before System.exit
        // ends the process.
        finish();
        System.exit(0);
    }

    @Override
    public void finish() {
        // Every finish path, including the logout path in checkAppIsFirstOpen, removes this
        // activity from the app's own ActivityManager list.
        ActivityManager.getInstance().removeActivity(this);
        super.finish();
    }

    /**
     * Receives push data broadcast to the action registered in handleAliPushSet. "tradeData"
     * carries a Parcelable SerialBean and "notifyData" a Serializable notice item, and either or
     * both may be present.
     */
    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            XLog.e("当前线程onReceive:"+Thread.currentThread().getName());
            try{
                Bundle bundle=intent.getExtras();
                // An intent with no extras makes bundle null. The resulting NullPointerException
                // is caught and logged below, and nothing is forwarded.
                SerialBean serialBean= (SerialBean) bundle.getParcelable("tradeData");
                QueryMsgRes.ListBean notifyData= (QueryMsgRes.ListBean) bundle.getSerializable("notifyData");
                if(serialBean==null&&notifyData==null)
                    return;
                if(serialBean!=null){
                    XLog.i(TAG + " 接收到交易推送：" + serialBean.getBusiCdDesc());
                    XLog.i(TAG + " currentFragment：" + currentFragment);
                    // A trade push reaches the home fragment only while home is the selected tab.
                    // It is dropped on other tabs or while currentFragment is null.
                    if (currentFragment instanceof FirstNewFragment) {
                        homeFragment.onHandleNotifyMsg(serialBean);
                    }
                }
                if(notifyData!=null){
                    XLog.i(TAG + " 接收到公告推送：" + notifyData);
                    XLog.i(TAG + " currentFragment：" + currentFragment);
                    // A notice push is logged only, and no fragment receives it.
                    if (currentFragment instanceof FirstNewFragment) {
                    }
                }


            }catch (Exception e ){
                e.printStackTrace();
            }
        }
    }

    /**
     *
     * {@link Subscribe} 还支持接收 Sticky 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage baseMessage) {

        // Case 3 opens the shop-order page only while resumed. REFRESH_HOME_FRAGMENT switches to
        // the home tab. NOTIFY_NUM toggles the business-tab badge only while resumed, with any
        // cast failure caught and logged.
        switch (baseMessage.what) {
            case 3:
                if (isResume) {
                    MainDataPresenter.toShopOrder(this);
                }
                break;
            case MessageType.REFRESH_HOME_FRAGMENT:
                selectPosition(0);
                handleBottonSelect(0);
                viewPager.setCurrentItem(0);
                break;
            case MessageType.NOTIFY_NUM:
                try{
                    if (isResume) {
                        NotifyNumMessage gsBaseMessage = (NotifyNumMessage) baseMessage;
                        notifyMv.setShowMsgView(gsBaseMessage.num > 0 ? true : false);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Pairs with onCreate's registrations and the POS lock taken in onPermissionsGranted.
            EventBus.getDefault().unregister(this);
            if (PosDeviceManager.getInstance().isSupportDevice()) {

                PosDeviceManager.getInstance().unLockDevice();
            }

            if(receiver!=null)
                unregisterReceiver(receiver);
            if(netReceiver!=null)
                unregisterReceiver(netReceiver);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Skipped whenever ClickUtils.isFastDoubleClick() returns true, which also covers calls from
     * onResume, tab selection and permission grants.
     */
    private void checkToken() {

        XLog.i(TAG + " checkToken two()");

        if (ClickUtils.isFastDoubleClick()) {
            XLog.i(TAG + " checkToken()-快速点击");
            return;
        }
        checkTokenNew();
    }

    public void checkTokenNew(){
        // Only code "1008" is treated as an invalid session: login is marked false and logout
        // runs. Any other failure is only ignored.
        DataManager.getInstance().getMainUserInf(AppUtils.getDeviceId(),new OnDataListener(){
            @Override
            public void callBack(HttpStatus status) {
                if(status.success){
                    XLog.i(TAG + " checkToken()-正常");
                }else{
                    if ("1008".equals(status.code)) {
                        XLog.i(TAG + " checkToken()-异常-重新登录");
                        LoginCtrl.getInstance().setLogin(false);
                        logout();
                    }
                }
            }
        });
    }

    public void logout() {
        logoutNew();
    }

    /**
     * 登出
     */
    public void logoutNew() {
        // Logs out with the stored user name and device ID. On success the stored token is
        // cleared, and in both outcomes the login page opens and this activity finishes.
        String usrNm= PreferencesUtils.getLoginUser(MainNewActivity.this);
        String deviceId= AppUtils.getDeviceId();
        DataManager.getInstance().logoutNew(usrNm,deviceId,new OnDataListener(){
            @Override
            public void callBack(HttpStatus status) {
                if(status.success){
                    PreferencesUtils.saveToken(MainNewActivity.this, "", "");
                    checkAppIsFirstOpen(MainNewActivity.this);
                }else{
                    checkAppIsFirstOpen(MainNewActivity.this);
                }
            }
        });
    }


    /**
     * 跳转登录页并关闭当前页
     */
    private void checkAppIsFirstOpen(Activity activity) {
        // finish() is the override above, so this activity also leaves the ActivityManager list.
        LoginActivity.toThere(activity);
        finish();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        XLog.i(TAG + " onActivityResult()-requestCode: " + requestCode);
        XLog.i(TAG + " onActivityResult()-resultCode: " + resultCode);
        XLog.i(TAG + " onActivityResult()-data: " + data);

        // Results go to the selected tab's fragment and are dropped when no tab has been recorded
        // yet.
        if (currentFragment != null) {
            currentFragment.onHandleActivityResult(requestCode, resultCode, data);
        }
    }
}
