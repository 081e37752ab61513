/*
 * Lets the signed-in user pick another account bound to the same login and switch to it without a
 * password. On creation it registers with EventBus, builds the views and fetches the bound account
 * list, checking the entry whose loginId matches the current user. Tapping a card moves the check
 * mark and stores that entry in preLoginBean. Confirming in a warning dialog first obtains the
 * device id, then sends a login request for the chosen loginId. On success the new token and
 * merchant settings are saved, LoginCtrl is updated, the home screen is told to refresh and this
 * screen closes.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.push.CommonCallback;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.adapter.QuickAdapter;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.message.MessageType;
import com.talvatia.pay.busiorder.model.MainLoginRes;
import com.talvatia.pay.busiorder.model.PreLoginRes;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.busiorder.util.StringHelp;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.ActivityManager;
import com.melvirex.aliyun.talvatia.mobilepush.LoginCtrl;
import com.melvirex.aliyun.talvatia.mobilepush.MainApplication;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.WarnTipsDialog;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.manager.UMengEventManager;
import com.melvirex.aliyun.talvatia.mobilepush.model.MainLoginReq;
import com.melvirex.aliyun.talvatia.mobilepush.utils.AppUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.DialogUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.EventBusHelp;
import com.melvirex.aliyun.talvatia.mobilepush.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangeAccountActivity extends ActionBarActivity{

    private LinearLayout addAccountLl;
    private TextView phoneTv;
    /**
     * Backs the adapter: the same list instance is handed to QuickAdapter, so it is refreshed in
     * place with clear and addAll rather than reassigned.
     */
    private final List<PreLoginRes.LoginIdListBean> mAccountList = new ArrayList<>();
    private RecyclerView accountRv;
    private QuickAdapter<PreLoginRes.LoginIdListBean> accountAdapter;
    /**
     * The account chosen as the switch target. It starts as an empty bean, so confirm is refused
     * until a card is tapped. It is set to null after a successful switch.
     */
    private PreLoginRes.LoginIdListBean preLoginBean = new PreLoginRes.LoginIdListBean();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy.
        EventBusHelp.register(this);
        setContentView(R.layout.activity_change_account);
        initBar();
        initView();
        setListener();
        // Must run after initView, because its callback calls notifyDataSetChanged on
        // accountAdapter, which initView creates.
        initData();
    }

    private void initData() {
        DataManager.getInstance().getBindloginList(new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    // Clearing before the refill keeps repeated calls from duplicating entries. A
                    // null or empty result leaves the list empty.
                    mAccountList.clear();
                    List<PreLoginRes.LoginIdListBean> list = (List<PreLoginRes.LoginIdListBean>) httpStatus.obj;
                    if (list != null && list.size() > 0){
                        mAccountList.addAll(list);
                    }
                    // Checks only the entry for the currently logged-in loginId. preLoginBean is
                    // not set here, so confirm still needs a tap on some other account.
                    for (PreLoginRes.LoginIdListBean loginIdListBean : mAccountList) {
                        if (loginIdListBean.loginId.equals(LoginCtrl.getInstance().getUserModel().getLoginId())) {
                            loginIdListBean.isChecked = true;
                        } else {
                            loginIdListBean.isChecked = false;
                        }
                    }
                    accountAdapter.notifyDataSetChanged();
                } else {
                    toast(httpStatus.msg);
                    // On result code "1008", the user is marked as logged out and logoutNew sends
                    // them back to the login screen.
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
     * Sends a logout request with the stored login user and device id, and ignores its response.
     * It shows a progress dialog and, after a fixed 1500 ms delay, clears the token, opens
     * LoginActivity, finishes this screen and clears ActivityManager's list.
     */
    public void logoutNew() {
        final String loginUser = PreferencesUtils.getLoginUser(this);
        final String deviceId = AppUtils.getDeviceId();
        DataManager.getInstance().logoutNew(loginUser, deviceId, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
            }
        });
        showProgressDialog(getString(R.string.exiting));

        // The delayed work runs whether or not the logout request has returned by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    hideProgressDialog();
                    PreferencesUtils.saveToken(MainApplication.getInstance(), "", "");//清除TOKEN
                    Intent intent = new Intent(ChangeAccountActivity.this, LoginActivity.class);
                    startActivity(intent);
                    XLog.d("请求登出操作结束");
                    finish();
                    ActivityManager.getInstance().clearAll();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1500);
    }

    private void initView() {
        phoneTv = findViewById(R.id.phoneTv);
        addAccountLl = findViewById(R.id.addAccountLl);
        accountRv = findViewById(R.id.accountRv);

        phoneTv.setText(StringHelp.getFormatPhone(LoginCtrl.getInstance().getLoginPhone()));
        accountRv.setLayoutManager(new LinearLayoutManager(this));
        accountAdapter = new QuickAdapter<PreLoginRes.LoginIdListBean>(mAccountList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_account;
            }

            @Override
            public void convert(VH vh, final PreLoginRes.LoginIdListBean data, final int position) {
                TextView userNmTv = vh.getView(R.id.userNmTv);
                TextView roleTagTv = vh.getView(R.id.roleTagTv);
                TextView mchntCdTv = vh.getView(R.id.mchntCdTv);
                TextView mchntNmTv = vh.getView(R.id.mchntNmTv);
                ImageView checkIv = vh.getView(R.id.checkIv);
                LinearLayout curAccountTagLv = vh.getView(R.id.curAccountTagLv);
                RelativeLayout cardRl = vh.getView(R.id.cardRl);
                // Shows userNm when it is non-empty; when it is empty or null, the merchant name
                // is shown instead.
                userNmTv.setText(!TextUtils.isEmpty(data.userNm) ? data.userNm : "" + data.mchntNm);
                roleTagTv.setText("" + data.roleTag);
                mchntCdTv.setText(data.loginId + " " + data.mobile);
                // Example: mchntNmJc "Shop", userType "2" and mchntCd "123" give "Shop.123". Any
                // other userType shows just "Shop".
                mchntNmTv.setText(data.mchntNmJc + "" + ("2".equals(data.userType) ? "." + data.mchntCd : ""));
                // isCurrent drives the "current account" tag, while isChecked drives the card
                // border and check icon. The two differ once the user taps another card.
                final boolean isCurrent = data.loginId.equals(LoginCtrl.getInstance().getUserModel().getLoginId());
                final boolean isChecked = data.isChecked;
                curAccountTagLv.setVisibility(isCurrent ? View.VISIBLE : View.GONE);
                cardRl.setBackgroundResource(isChecked ? R.drawable.bg_blue_line_6 : R.drawable.bg_white_6);
                checkIv.setImageResource(isChecked ? R.mipmap.pic_icon_sel : R.mipmap.pic_icon_not_sel);
                cardRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignores rapid repeated taps so the selection is not toggled twice.
                        if (ClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        // The logged-in account is refused here, so it can never become
                        // preLoginBean.
                        if (isCurrent) {
                            toast("当前账号已登录");
                            return;
                        }
                        // Single selection: the whole list is walked, only the entry matching
                        // isSame is checked and stored, every other entry is unchecked, and all
                        // rows are redrawn.
                        for (PreLoginRes.LoginIdListBean loginIdListBean : mAccountList) {
                            if (loginIdListBean.isSame(data)) {
                                loginIdListBean.isChecked = true;
                                preLoginBean = loginIdListBean;
                            } else {
                                loginIdListBean.isChecked = false;
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        };
        accountRv.setAdapter(accountAdapter);

        findViewById(R.id.confirmTextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Requires a selection with a non-empty loginId. Both the initial empty bean and
                // the null left after a switch lead to the "select first" toast.
                if (preLoginBean != null && !TextUtils.isEmpty(preLoginBean.loginId)) {
                    DialogUtils.showWarnTipsDialog(ChangeAccountActivity.this, "是否确认切换账号？", new WarnTipsDialog.OnButtonSelectListener() {
                        @Override
                        public void onStop() {
                            // Login starts only from the dialog's onStop callback, that is, after
                            // the user confirms. The click event is recorded afterwards.
                            requestLogin();
                            UMengEventManager.getIntance().recordUMengClickEvent("confirm_change_account");
                        }
                    });
                } else {
                    toast("请先选择要切换的账号");
                }
            }
        });
    }

    /**
     * Both outcomes of the device-id check are posted through runOnUiThread before the login
     * starts or the toast is shown. The failure toast includes both error strings it receives.
     */
    private void requestLogin() {
        AppUtils.getDeviceIdWithCheck(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        doLogin();
                    }
                });
            }

            @Override
            public void onFailed(String s, final String s1) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ChangeAccountActivity.this, "阿里云初始化失败，请重新登录【" + s + "-" + s1 + "】", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }

    /**
     * Builds a login request from the selected loginId and loginWay, with an empty password and
     * verify code plus the device id.
     */
    private void doLogin() {
        MainLoginReq mMainLoginReq = new MainLoginReq();
        String loginInId = "";
        if (preLoginBean != null) {
            loginInId = "" + preLoginBean.loginId;
            mMainLoginReq.loginWay = preLoginBean.loginWay;
        }
        mMainLoginReq.loginId = loginInId;
        mMainLoginReq.userPwd = "";
        mMainLoginReq.verifyCode = "";
        mMainLoginReq.deviceId = AppUtils.getDeviceId();
        DataManager.getInstance().mainlogin(mMainLoginReq, new OnDataListener<MainLoginRes>() {
            @Override
            public void callBack(HttpStatus<MainLoginRes> httpStatus) {
                // A switch counts as done only when success is set and the response body is
                // non-null. Success with a null body shows the retry toast.
                if (httpStatus.success) {
                    if (httpStatus.obj != null) {
                        toast("切换成功");
                        // Clears the selection so a second confirm is refused until a new card is
                        // tapped.
                        preLoginBean = null;
                        // Sets the four LoginCtrl account-changed flags before the new session is
                        // stored.
                        LoginCtrl.getInstance().setIsChangeAccount(true);
                        LoginCtrl.getInstance().setIsChangeAccountHome(true);
                        LoginCtrl.getInstance().setIsChangeAccountTradeNotify(true);
                        LoginCtrl.getInstance().setIsChangeAccountNoticeNotify(true);
                        // Runs before the REFRESH_HOME_FRAGMENT post, so the new token and
                        // merchant data are already stored when that event is sent.
                        processFinishLogin(mMainLoginReq.loginId, httpStatus.obj);
                        accountAdapter.notifyDataSetChanged();
                        EventBus.getDefault().post(new BaseMessage(MessageType.REFRESH_HOME_FRAGMENT));
                        // Drops AccountManagerActivity from ActivityManager's list as well as
                        // closing this screen.
                        ActivityManager.getInstance().removeActivity(AccountManagerActivity.class);
                        finish();
                    } else {
                        toast("切换异常，请重试");
                    }
                } else {
                    toast(httpStatus.msg);
                }
            }
        });
    }

    /**
     * Persists the new session: the token with an empty second argument, the login id and the
     * merchant, shop and menu fields from the response. isOpenScte is stored as true only when it
     * equals "1". LoginCtrl is marked logged in and initialised only after the preferences are
     * written.
     */
    private void processFinishLogin(String loginUser, MainLoginRes mainLoginRes) {
        //保存TOKEN、登录用户名
        PreferencesUtils.saveToken(this, mainLoginRes.token, "");
        PreferencesUtils.saveLoginUser(this, loginUser);
        PreferencesUtils.saveMchantName(this, mainLoginRes.mchntNm);
        PreferencesUtils.saveHomeTitleNm(this, mainLoginRes.homeTitleNm);
        PreferencesUtils.saveMchantCd(this, mainLoginRes.mchntCd);
        PreferencesUtils.saveOpenScte(this, "1".equals(mainLoginRes.isOpenScte));
        PreferencesUtils.saveShopId(this, mainLoginRes.shopId);
        PreferencesUtils.saveShopName(this, mainLoginRes.shopName);
        PreferencesUtils.saveUserTp(this, mainLoginRes.userTp);
        PreferencesUtils.saveIsShowCreditMenu(this, mainLoginRes.showCreditMenu);
        PreferencesUtils.saveIsShowProductMenu(this, mainLoginRes.showProductMenu);
        PreferencesUtils.saveHasIndustrialBank(this, mainLoginRes.hasIndustrialBank);
        PreferencesUtils.saveHasBazaarMchnt(this, mainLoginRes.hasBazaarMchnt);
        PreferencesUtils.saveHasGovActive(this, mainLoginRes.hasGovActive);
        LoginCtrl.getInstance().setLogin(true);
        LoginCtrl.getInstance().init(this);
    }

    private void setListener() {
        addAccountLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }

            }
        });
    }

    private void doSwitchAccount(PreLoginRes.LoginIdListBean loginIdListBean) {

    }

    /**
     * The action bar gets a title and back button but is then hidden. The layout's own skBackIv
     * view is the visible way to close the screen.
     */
    private void initBar() {
        setActionBarTitle("切换账号");
        addBackButton(this, "", R.mipmap.icon_arrowback, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        hideActionBar();
        findViewById(R.id.skBackIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)  //在ui线程执行
    public void onEventMainThread(BaseMessage msg) {
        switch (msg.what) {

        }
    }

    /**
     * Matches the EventBus registration made in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelp.unregister(this);
    }

}
