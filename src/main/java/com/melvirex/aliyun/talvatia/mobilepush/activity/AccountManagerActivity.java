/*
 * Account settings screen for the logged-in user. onCreate sets the layout, binds views and click
 * handlers, then calls refreshData, which sends three independent async requests: profile,
 * phone-binding info and whether a manage password is set. Each callback fills its own views.
 * onPause sets a flag so every later onResume refetches, which picks up changes made in screens
 * opened from here. The unbind flow and the logout button both end in logoutNew, which sends a
 * logout request, waits 1.5 seconds, clears the saved token and opens the login screen.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.dialog.WarnTipsDialog;
import com.talvatia.pay.busiorder.listener.SelectAccountListener;
import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.model.PreLoginRes;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.busiorder.util.GlideHelp;
import com.talvatia.pay.busiorder.util.StringHelp;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.ActivityManager;
import com.melvirex.aliyun.talvatia.mobilepush.LoginCtrl;
import com.melvirex.aliyun.talvatia.mobilepush.MainApplication;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.BindPhoneDialog;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.manager.UMengEventManager;
import com.melvirex.aliyun.talvatia.mobilepush.model.GetMchAttInfRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.IsSetManagePwdModel;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.ManagerPwdRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.MyCenterRes;
import com.melvirex.aliyun.talvatia.mobilepush.utils.AppUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.BindMobileUtil;
import com.melvirex.aliyun.talvatia.mobilepush.utils.DialogUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.EventBusHelp;
import com.melvirex.aliyun.talvatia.mobilepush.utils.PreferencesUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.WebUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base-class helpers (toast, progress dialog, action bar) come from ActionBarActivity.
 */
public class AccountManagerActivity extends ActionBarActivity {

    private TextView userNmTv;
    private TextView roleTagTv;
    private TextView loginIdTv;
    private TextView mchntJcTv;
    private TextView changeAccoutTv;
    private ImageView changeAccoutIv;

    private ImageView userIv;
    private RelativeLayout changePhoneRl;
    /**
     * Also passed as the anchor view for the multi-select unbind window.
     */
    private RelativeLayout unbindAccountLl;
    private RelativeLayout changePasswordRl;
    /**
     * Shown only for boss-role users; initView decides its visibility once.
     */
    private RelativeLayout changeAdminPwdRl;
    private RelativeLayout cancelAccountRl;
    /**
     * Text is written by the bind-info callback in refreshData.
     */
    private TextView setBindPhoneDescTv;
    private TextView setManagerPwdDescTv;
    private TextView logoutTv;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy.
        EventBusHelp.register(this);
        setContentView(R.layout.activity_account_manager);
        // Must follow setContentView, because initBar looks up skBackIv in the inflated layout.
        initBar();
        initView();

        // Must run after initView, since every listener is attached to a field that initView
        // assigns.
        setListener();

        refreshData();
    }

    /**
     * The three requests are not chained, so their callbacks can arrive in any order. Each one
     * touches separate views, so the order does not matter.
     */
    private void refreshData() {
        DataManager.getInstance().getMyCenterInfo(new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                // The listener is raw, so obj arrives as Object and is cast to MyCenterRes.
                if (httpStatus.success) {
                    MyCenterRes myCenterRes = (MyCenterRes) httpStatus.obj;
                    if (myCenterRes != null) {
                        initTopUserInfo(myCenterRes);

                        handleShowLogo(myCenterRes);
                    }
                }
            }
        });

        // Reads the merchant code from the cached user model, so a user model must be loaded
        // before this screen opens.
        String mchntCd = LoginCtrl.getInstance().getUserModel().getMchntCd();
        DataManager.getInstance().getMchAttInf(mchntCd, new OnDataListener<GetMchAttInfRes>() {
            @Override
            public void callBack(HttpStatus<GetMchAttInfRes> httpStatus) {
                // Checks only that bindInf exists. The current binding picked from it can still be
                // null, which the next check handles.
                if (httpStatus.success && httpStatus.obj != null && httpStatus.obj.bindInf != null) {
                    // Replaces the bean that the changePhoneRl click reads to decide between bind
                    // and modify mode.
                    bindInfBean = httpStatus.obj.getCurBindPhone();
                    if ((bindInfBean != null) && bindInfBean.isBindMobile()) {
                        // For example, a bound number N shows as "已绑定N，去修改".
                        setBindPhoneDescTv.setText("已绑定" + bindInfBean.getBindMobileNo() + "，去修改");
                    } else {
                        setBindPhoneDescTv.setText("暂未绑定，去绑定");
                    }
                }
            }
        });

        // 是否设置了管理密码
        DataManager.getInstance().isSetManagePwd(new OnDataListener<IsSetManagePwdModel>() {
            @Override
            public void callBack(HttpStatus<IsSetManagePwdModel> httpStatus) {
                // If obj is null, the dereference below throws, the catch prints it, and the
                // description keeps its previous text.
                try {
                    if (httpStatus.success) {
                        if (httpStatus.obj.hasManagePwd) {
                            setManagerPwdDescTv.setText("已设置,去修改");
                        } else {
                            setManagerPwdDescTv.setText("暂未设置,去设置");

                        }
                    } else {
                        // When the request fails, the description is blanked rather than left with
                        // stale text.
                        setManagerPwdDescTv.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * False after creation, so the first onResume does not repeat the fetch onCreate just made.
     * Every onPause sets it true.
     */
    private boolean isOtherLoad = false;

    @Override
    public void onResume() {
        super.onResume();
        XLog.d("AccountManagerActivity onResume");
        // For example, returning from ModifyPwdActivity runs onPause then onResume with the flag
        // true, so all three requests run again.
        if (isOtherLoad) {
            refreshData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        XLog.d("AccountManagerActivity onPause");
        isOtherLoad = true;
    }

    private void setListener() {
        changePhoneRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click handler starts with this guard, so a rapid second tap is dropped.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                UMengEventManager.getIntance().recordUMengClickEvent("my_set_bind_phone");
                // Uses the bean stored by the most recent bind-info callback, or the instance
                // created with the field if no callback has replaced it yet.
                boolean hasBindMobile = bindInfBean.isBindMobile();
                BindMobileUtil.showBindPhoneWindow(AccountManagerActivity.this, hasBindMobile, new BindPhoneDialog.BindPhoneListener() {
                    @Override
                    public void bindResult(boolean b) {
                        if (b) {
                            // All three requests are refetched only after a successful bind.
                            // Cancel and dismiss do nothing.
                            refreshData();
                        }
                    }

                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void dismiss() {

                    }
                });
            }
        });

        changePasswordRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                UMengEventManager.getIntance().recordUMengClickEvent("my_set_modify_pwd");
                startActivity(new Intent(AccountManagerActivity.this, ModifyPwdActivity.class));
            }
        });

        changeAdminPwdRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                UMengEventManager.getIntance().recordUMengClickEvent("my_set_mchnt_pwd");

                // The URL is requested again on every tap. A non-empty url opens in a web page
                // titled with the returned name, an empty response shows a toast, and a failure
                // toasts the server message.
                DataManager.getInstance().getAdminPwdUrl(new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus httpStatus) {
                        if (httpStatus.success) {
                            ManagerPwdRes managerPwdRes = (ManagerPwdRes) httpStatus.obj;
                            if (managerPwdRes != null && !TextUtils.isEmpty(managerPwdRes.url)) {
                                WebUtils.toCustomUrl(AccountManagerActivity.this, managerPwdRes.name, managerPwdRes.url);
                            } else {
                                toast("返回数据为空");
                            }
                        } else {
                            toast(httpStatus.msg);
                        }
                    }
                });
            }
        });

        findViewById(R.id.adminPwdTipsIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Tip text explains that the manage password is used for refunds and withdrawals.
                DialogUtils.showMenuTipsDialog(AccountManagerActivity.this, "", "管理密码在退款、提现等操作时使用");
            }
        });

        cancelAccountRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // All logoff handling is delegated to the dialog helper.
                DialogUtils.showLogoffDialog(AccountManagerActivity.this);
            }
        });

        logoutTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged before the double-click guard, so ignored taps are logged too.
                XLog.d("请求登出开始");
                if (ClickUtils.isFastDoubleClick()) {
                    XLog.d("请求登出请勿一秒内重复操作");
                    return;
                }
                UMengEventManager.getIntance().recordUMengClickEvent("my_set_logout");

                // Logout starts immediately, without a confirmation dialog.
                AccountManagerActivity.this.logoutNew();
            }
        });

        // These entries are hidden for password logins (see initView), so this handler is only
        // reachable otherwise.
        unbindAccountLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                unBindPhone();
            }
        });
        // The icon and the text both lead to changeAccount, so they behave identically.
        changeAccoutIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                changeAccount();
            }
        });
        changeAccoutTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                changeAccount();
            }
        });

    }

    /**
     * Fills the header from the profile response. The "" + prefixes turn a null field into the
     * text "null" rather than failing.
     */
    private void initTopUserInfo(MyCenterRes myCenterRes) {
        String nm = myCenterRes.userNm;
        // Falls back to the merchant name when the user name is null or empty.
        userNmTv.setText(TextUtils.isEmpty(nm) ? "" + myCenterRes.mchntNm : nm);
        roleTagTv.setText("" + myCenterRes.roleTag);
        // Login id and formatted mobile number are joined by one space.
        loginIdTv.setText(myCenterRes.loginId + " " + StringHelp.getFormatPhone(myCenterRes.mobile));

        boolean isBoss = LoginCtrl.getInstance().getUserModel().isRoleBoss();
        // For example, mchntJc "Shop" with mchntCd "123" shows "Shop.123" for a boss and "Shop"
        // for anyone else.
        mchntJcTv.setText(myCenterRes.mchntJc + "" + (isBoss ? "." + myCenterRes.mchntCd : ""));
    }

    private void changeAccount() {
        UMengEventManager.getIntance().recordUMengClickEvent("my_set_change_account");
        startActivity(new Intent(AccountManagerActivity.this, ChangeAccountActivity.class));
    }


    /**
     * Set while the user picks accounts and read when they confirm. A newer selection overwrites
     * it.
     */
    private boolean isCurrentId = false;

    /**
     * 解绑手机
     */
    private void unBindPhone() {
        // Fetches the bound login ids and shows them in a multi-select window. The chosen ids go
        // to requestUnbind after a warning dialog.
        DataManager.getInstance().getBindloginList(new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    if (httpStatus.obj != null) {
                        // Unchecked cast: the raw listener hands back the list as Object.
                        List<PreLoginRes.LoginIdListBean> list = (List<PreLoginRes.LoginIdListBean>) httpStatus.obj;
                        if (list != null && list.size() > 0) {
                            com.talvatia.pay.busiorder.dialog.DialogUtils.showMultSelectAccountWindow(AccountManagerActivity.this, "解绑登录账号",
                                    unbindAccountLl, list, new SelectAccountListener() {
                                        @Override
                                        public void onSelect(PreLoginRes.LoginIdListBean selectedBean) {
                                            // Single selection only logs; the work happens in
                                            // onSelectList.
                                            XLog.i(" onSelect()-bean: " + selectedBean);
                                        }

                                        @Override
                                        public void onSelectList(List<PreLoginRes.LoginIdListBean> selectedBeanList) {
                                            if (selectedBeanList != null && selectedBeanList.size() > 0) {
                                                isCurrentId = false;
                                                String curLoginId = PreferencesUtils.getLoginUser(AccountManagerActivity.this);
                                                String showMgs = "是否确认解绑当前所选账号?";
                                                // Stops at the first selected id that equals the
                                                // saved login id. For example, with current "A" and
                                                // selection [B, A], isCurrentId becomes true and the
                                                // warning asks to unbind and log out.
                                                for (PreLoginRes.LoginIdListBean bean : selectedBeanList) {
                                                    if (curLoginId.equals(bean.loginId)) {
                                                        isCurrentId = true;
                                                        showMgs = "所选账号中包含当前账号，是否确认解绑并退出登录?";
                                                        break;
                                                    }
                                                }
                                                com.talvatia.pay.busiorder.dialog.DialogUtils.showWarnTipsDialog(AccountManagerActivity.this, "", showMgs, new WarnTipsDialog.OnOkListener() {
                                                    @Override
                                                    public void confirm() {
                                                        // Passes the field's value at the moment the user
                                                        // confirms.
                                                        requestUnbind(selectedBeanList, isCurrentId);
                                                    }
                                                });
                                            }
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        } else {
                            toast("暂无数据");
                        }
                    } else {
                        toast("异常错误");
                    }
                } else {
                    toast(httpStatus.msg);
                    // Response code "1008" is treated as needing a re-login: the user is marked
                    // logged out and logoutNew runs.
                    if ("1008".equals(httpStatus.code)) {
                        XLog.i(" checkToken()-异常-重新登录");
                        LoginCtrl.getInstance().setLogin(false);
                        logoutNew();
                    }
                }
            }
        });
    }

    /**
     * Sends only the loginId of each selected bean. A null list sends nothing.
     */
    private void requestUnbind(List<PreLoginRes.LoginIdListBean> selectedBeanList, boolean isCurrentId) {
        if (selectedBeanList != null) {
            List<String> codeList = new ArrayList<>();
            for (PreLoginRes.LoginIdListBean item : selectedBeanList) {
                codeList.add(item.loginId);
            }
            DataManager.getInstance().unBindPhone(codeList, new OnDataListener() {
                @Override
                public void callBack(HttpStatus httpStatus) {
                    if (httpStatus.success) {
                        toast("解绑成功");
                        // This parameter shadows the field. Its value was captured when the user
                        // confirmed.
                        if (isCurrentId) {
                            //当前账号被解绑，则退出登录。
                            logoutNew();
                        }
                    } else {
                        toast(httpStatus.msg);
                    }
                }
            });
        }
    }

    /**
     * The server's reply is ignored. Local logout always proceeds after the delay, whether the
     * request succeeds or fails.
     */
    public void logoutNew() {
        String curLoginId = PreferencesUtils.getLoginUser(this);
        String deviceId = AppUtils.getDeviceId();
        DataManager.getInstance().logoutNew(curLoginId, deviceId, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {

            }
        });

        // The spinner covers the 1.5-second wait before local cleanup.
        showProgressDialog(getString(R.string.exiting));
        // A no-argument Handler binds to the calling thread's looper. Callers here are click and
        // UI-thread network callbacks.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    hideProgressDialog();
                    // Overwrites the stored token with empty strings, so a later start cannot
                    // reuse the old session.
                    PreferencesUtils.saveToken(MainApplication.getInstance(), "", "");
                    Intent inToLogin = new Intent(AccountManagerActivity.this, LoginActivity.class);
                    startActivity(inToLogin);

                    XLog.d("请求登出操作结束");
                    // This screen finishes first, then ActivityManager.clearAll is called for the
                    // rest.
                    finish();
                    ActivityManager.getInstance().clearAll();

                } catch (Exception e) {
                    // Any failure during cleanup is only printed, so the spinner or screen could
                    // remain.
                    e.printStackTrace();
                }
            }
        }, 1500);
    }

    /**
     * Starts as an empty bean so the phone click handler has an object before the bind-info reply
     * arrives.
     */
    private GetMchAttInfRes.BindInfBean bindInfBean = new GetMchAttInfRes.BindInfBean();

    /**
     * Chooses between the default head image and an avatar decoded from Base64 in the profile
     * response. Both are shown circle-cropped without animation.
     */
    private void handleShowLogo(MyCenterRes myCenterRes) {
        Integer userLogo = R.mipmap.pic_defaut_icon_head;
        if (myCenterRes == null || TextUtils.isEmpty(myCenterRes.avatarBase64)) {
            //设置默认值
            GlideHelp.requestManager().load(userLogo)
                    .circleCrop() //使用CircleCrop变换
                    .dontAnimate()
                    .into(userIv);
        } else {
            String avatarBase64 = myCenterRes.avatarBase64;
            //去掉前缀后将Base64编码的图像解码为字节数组
            if (avatarBase64.contains(",")) {
                try {
                    avatarBase64 = avatarBase64.split(",")[1];
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Base64.DEFAULT decodes the text after any prefix was removed.
            byte[] bytes = Base64.decode(avatarBase64, Base64.DEFAULT);
            if (bytes != null) {
                // Glide loads the bytes. placeholder and error fall back to the default head
                // image, and DiskCacheStrategy.ALL caches both source and transformed results on
                // disk.
                GlideHelp.requestManager()
                        .load(bytes)
                        .placeholder(R.mipmap.pic_defaut_icon_head)
                        .error(R.mipmap.pic_defaut_icon_head)
                        .circleCrop() //使用CircleCrop变换
                        .dontAnimate()
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(userIv);
            } else {
                //设置默认值
                GlideHelp.requestManager().load(userLogo)
                        .circleCrop() //使用CircleCrop变换
                        .dontAnimate()
                        .into(userIv);
            }
        }
    }

    private void initView() {

        userNmTv = findViewById(R.id.userNmTv);
        roleTagTv = findViewById(R.id.roleTagTv);
        loginIdTv = findViewById(R.id.loginIdTv);
        mchntJcTv = findViewById(R.id.mchntJcTv);
        changeAccoutTv = findViewById(R.id.changeAccoutTv);
        changeAccoutIv = findViewById(R.id.changeAccoutIv);

        userIv = findViewById(R.id.userIv);
        changePhoneRl = findViewById(R.id.changePhoneRl);
        unbindAccountLl = findViewById(R.id.unbindAccountLl);
        changePasswordRl = findViewById(R.id.changePasswordRl);
        changeAdminPwdRl = findViewById(R.id.changeAdminPwdRl);
        cancelAccountRl = findViewById(R.id.cancelAccountRl);
        setBindPhoneDescTv = findViewById(R.id.setBindPhoneDescTv);
        setManagerPwdDescTv = findViewById(R.id.setManagerPwdDescTv);
        logoutTv = findViewById(R.id.logoutTv);

        // Password logins hide the switch-account and unbind entries.
        boolean isPwdLogin = LoginCtrl.getInstance().isPwdLogin();
        changeAccoutIv.setVisibility(isPwdLogin ? View.GONE : View.VISIBLE);
        changeAccoutTv.setVisibility(isPwdLogin ? View.GONE : View.VISIBLE);
        unbindAccountLl.setVisibility(isPwdLogin ? View.GONE : View.VISIBLE);

        //主管理员（角色标签是管理员）会显示这些功能，而收银员等其他登录账号不显示这些功能
        boolean isBoss = LoginCtrl.getInstance().getUserModel().isRoleBoss();
        // Only boss-role users see the manage-password entry.
        if (isBoss) {
            changeAdminPwdRl.setVisibility(View.VISIBLE);
        } else {
            changeAdminPwdRl.setVisibility(View.GONE);
        }
    }

    /**
     * Receives BaseMessage posts on the main thread while registered. The switch has no cases, so
     * no message changes state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage msg) {
        switch (msg.what) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus does not keep delivering to a destroyed activity.
        EventBusHelp.unregister(this);
    }

    /**
     * Sets a title and back button on the action bar, then hides the bar. The layout's own
     * skBackIv is the visible back control.
     */
    private void initBar() {
        setActionBarTitle("账号管理");
        addBackButton(this, "", R.mipmap.icon_arrowback, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        hideActionBar();

        findViewById(R.id.skBackIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
