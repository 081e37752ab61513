/*
 * Settings screen for the logged-in merchant user. On create it builds the action bar and binds
 * the rows, showing or hiding them by role, by login type and by an invoice switch read from the
 * server. Each resume refreshes the management-password and bound-phone status text. Switching
 * account loads the bound login list, lets the user pick one, checks for a push device id, logs in
 * with no password and writes the returned session into preferences. Logout, and unbinding a list
 * that includes the current account, both end in logoutNew, which returns to LoginActivity after a
 * fixed delay.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.push.CommonCallback;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.dialog.WarnTipsDialog;
import com.talvatia.pay.busiorder.listener.SelectAccountListener;
import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.message.MessageType;
import com.talvatia.pay.busiorder.model.MainLoginRes;
import com.talvatia.pay.busiorder.model.PreLoginRes;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.ActivityManager;
import com.melvirex.aliyun.talvatia.mobilepush.LoginCtrl;
import com.melvirex.aliyun.talvatia.mobilepush.MainApplication;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.BindPhoneDialog;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.manager.UMengEventManager;
import com.melvirex.aliyun.talvatia.mobilepush.model.GetMchAttInfRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.InvoiceModel;
import com.melvirex.aliyun.talvatia.mobilepush.model.IsSetManagePwdModel;
import com.melvirex.aliyun.talvatia.mobilepush.model.MainLoginReq;
import com.melvirex.aliyun.talvatia.mobilepush.network.NetworkHandler;
import com.melvirex.aliyun.talvatia.mobilepush.utils.AppUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.BindMobileUtil;
import com.melvirex.aliyun.talvatia.mobilepush.utils.DialogUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.PreferencesUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.WebUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MySetActivity extends ActionBarActivity {
    /**
     * Account picked in the switch dialog. onSelect stores it before calling requestLogin, and
     * doLogin reads it only after the device-id check succeeds, so it must be set before
     * requestLogin runs.
     */
    private PreLoginRes.LoginIdListBean preLoginBean = new PreLoginRes.LoginIdListBean();
    /**
     * Starts as an empty bean and is replaced on each successful resume by getCurBindPhone(),
     * which can store null; the bind-phone click handler checks for null before reading it.
     */
    private GetMchAttInfRes.BindInfBean bindInfBean = new GetMchAttInfRes.BindInfBean();
    private TextView setBindPhoneDescTv,setManagerPwdDescTv,aboutUsTv;
    private LinearLayout unbindAccountLl,setChangeAccountLl;
    private LinearLayout setBindPhoneLl;
    /**
     * Kept as a field so the anonymous dialog listeners can write it in onSelectList and read it
     * later in confirm().
     */
    private boolean isCurrentId = false;
    private LinearLayout modifyPwdLl,msgManagerLl,setManagerPwdLl;
    private Button logoutBtn;
    private LinearLayout layoutPlaySet;//播报
    private LinearLayout layoutLogoff;
    private LinearLayout layoutKpSet;
    private View kpLineView;
    /**
     * Runs the same local logout steps as the delayed runnable in logoutNew on the main looper: it
     * clears the token, opens LoginActivity, finishes this screen and clears tracked activities,
     * then dispatches the message. Any exception is caught and only printed.
     */
    NetworkHandler logoutHandler = new NetworkHandler(Looper.getMainLooper()) {
        @Override
        public void dispatchMessage(Message msg) {
            try{
                hideProgressDialog();
                //清除token
                PreferencesUtils.saveToken(MainApplication.getInstance(), "", "");
                Intent intentLogin = new Intent(MySetActivity.this, LoginActivity.class);
                MySetActivity.this.startActivity(intentLogin);
                MySetActivity.this.finish();
                ActivityManager.getInstance().clearAll();
                super.dispatchMessage(msg);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_set);

        // Order matters: setListener dereferences the views that initView looks up, so calling it
        // first would throw a NullPointerException.
        initBar();
        initView();
        setListener();
    }

    /**
     * Finds tvTest, attaches a click listener that does nothing, and hides the view with GONE.
     */
    public void test()
    {
        TextView tvTest = findViewById(R.id.tvTest);
        tvTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
            }
        });

        tvTest.setVisibility(View.GONE);

    }

    @Override
    public void finish(){
        super.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the text is current again after returning from the web page
        // that sets the password. On failure the text is blanked. The try block catches anything
        // thrown, such as a null obj on success, and only prints it, leaving the text as it was.
        DataManager.getInstance().isSetManagePwd(new OnDataListener<IsSetManagePwdModel>() {
            @Override
            public void callBack(HttpStatus<IsSetManagePwdModel> ret) {
                try{
                    if(ret.success){
                        if(ret.obj.hasManagePwd){
                            setManagerPwdDescTv.setText("已设置,去修改");
                        }else{
                            setManagerPwdDescTv.setText("暂未设置,去设置");
                        }
                    }else{
                        setManagerPwdDescTv.setText("");
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        // The text changes only when the call succeeds and both obj and bindInf are non-null;
        // otherwise the previous text and bindInfBean stay. bindInfBean is overwritten even when
        // getCurBindPhone returns null, and that case shows the not-bound text.
        DataManager.getInstance().getMchAttInf(LoginCtrl.getInstance().getUserModel().getMchntCd(), new OnDataListener<GetMchAttInfRes>() {
            @Override
            public void callBack(HttpStatus<GetMchAttInfRes> ret) {
                if(ret.success && ret.obj != null){
                    if(ret.obj.bindInf != null){
                        bindInfBean = ret.obj.getCurBindPhone();
                        if(bindInfBean != null && bindInfBean.isBindMobile()){
                            setBindPhoneDescTv.setText("已绑定"+bindInfBean.getBindMobileNo()+"，去修改");
                        }else{
                            setBindPhoneDescTv.setText("暂未绑定，去绑定");
                        }
                    }
                }
            }
        });
    }

    private void setListener() {
        setBindPhoneLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UMengEventManager.getIntance().recordUMengClickEvent("my_set_bind_phone");
                // Uses the bind state from the last resume to choose whether the dialog binds a
                // new number or changes the existing one.
                boolean isbind = bindInfBean != null && bindInfBean.isBindMobile();

                BindMobileUtil.showBindPhoneWindow(MySetActivity.this, isbind, new BindPhoneDialog.BindPhoneListener() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void bindResult(boolean success) {
                        if(success){
                            // Calls onResume directly to rerun both status queries, so the new
                            // number shows without leaving the screen.
                            onResume();
                        }
                    }

                    @Override
                    public void dismiss() {

                    }
                });
            }
        });
        setManagerPwdLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMengEventManager.getIntance().recordUMengClickEvent("my_set_mchnt_pwd");
                WebUtils.toSetManagePwd(MySetActivity.this);
            }
        });
        modifyPwdLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMengEventManager.getIntance().recordUMengClickEvent("my_set_modify_pwd");
                startActivity(new Intent(MySetActivity.this,ModifyPwdActivity.class));
            }
        });
        msgManagerLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMengEventManager.getIntance().recordUMengClickEvent("my_set_push_manager");
                startActivity(new Intent(MySetActivity.this, PushMsgSetActivity.class));
            }
        });
        layoutLogoff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that isFastDoubleClick reports as a repeat is dropped before the dialog
                // opens.
                if(ClickUtils.isFastDoubleClick()){
                    return;
                }
                DialogUtils.showLogoffDialog(MySetActivity.this);
            }
        });
        layoutKpSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ClickUtils.isFastDoubleClick()){
                    return;
                }
                startActivity(new Intent(MySetActivity.this, InvoiceSetActivity.class));
            }
        });
        logoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XLog.d("请求登出开始");
                // A repeat tap inside the debounce window is logged and dropped, so only one
                // logout sequence starts.
                if(ClickUtils.isFastDoubleClick()){
                    XLog.d("请求登出请勿一秒内重复操作");
                    return;
                }
                UMengEventManager.getIntance().recordUMengClickEvent("my_set_logout");
                logoutNew();
            }
        });

        aboutUsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMengEventManager.getIntance().recordUMengClickEvent("my_set_about_us");
                AboutUsActivity.toThere(MySetActivity.this);
            }
        });
        setChangeAccountLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMengEventManager.getIntance().recordUMengClickEvent("my_set_change_account");
                // The listener is raw, so obj is cast to the account list without a check.
                DataManager.getInstance().getBindloginList(new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus ret) {
                        if (ret.success) {
                            if (ret.obj != null){
                                List<PreLoginRes.LoginIdListBean> beanList = (List<PreLoginRes.LoginIdListBean>)ret.obj;
                                if(beanList != null && beanList.size() > 0){
                                    String currentId = PreferencesUtils.getLoginUser(MySetActivity.this);//当前登录账号
                                    for(PreLoginRes.LoginIdListBean bean : beanList){
                                        // Marks the first bean whose loginId matches the stored
                                        // current login so the dialog can show it as checked. For
                                        // example, stored "A" and list [B, A] sets A.isChecked and
                                        // stops.
                                        if(currentId.equals(bean.loginId)){
                                            bean.isChecked = true;
                                            break;
                                        }
                                    }
                                    com.talvatia.pay.busiorder.dialog.DialogUtils.showSelectAccountWindow(MySetActivity.this, "切换登录账号", setChangeAccountLl, beanList, false, new SelectAccountListener() {
                                        @Override
                                        public void onSelect(PreLoginRes.LoginIdListBean bean) {
                                            XLog.i(" onSelect()-bean: " + bean);
                                            // Stores the pick before requestLogin, because doLogin
                                            // reads preLoginBean rather than a parameter.
                                            preLoginBean = bean;
                                            requestLogin();
                                        }

                                        @Override
                                        public void onCancel() {

                                        }

                                        @Override
                                        public void onSelectList(List<PreLoginRes.LoginIdListBean> beanList) {
                                        }
                                    });
                                }
                                else {
                                    toast("暂无数据，请登出后重新登录");
                                }
                            }else {
                                XLog.i(" onSelect()-bean:暂无数据 "  );
                                toast("暂无其他账号，请登出后重新登录");
                            }
                        }else {
                            toast(ret.msg);
                            // Only code "1008" forces a logout: the login flag is cleared and
                            // logoutNew runs. Every other failure only shows the server message.
                            if("1008".equals(ret.code)){
                                XLog.i(" checkToken()-异常-重新登录" );
                                LoginCtrl.getInstance().setLogin(false);
                                logoutNew();
                            }
                        }
                    }
                });
            }
        });
        // In the lambda, this is the activity, so WebUtils gets the activity as its context.
        layoutPlaySet.setOnClickListener(v->{
            UMengEventManager.getIntance().recordUMengClickEvent("home_voice_set");
            WebUtils.toVoiceSet(this);
        });
        unbindAccountLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unBindPhone();
            }
        });
    }

    //解绑登录账号
    private void unBindPhone() {
        // Unbind flow: load the bound accounts, pick several in a multi-select dialog, confirm a
        // warning, then send the request. Each empty or failed result ends with a toast.
        DataManager.getInstance().getBindloginList(new OnDataListener() {
            @Override
            public void callBack(HttpStatus ret) {
                if (ret.success) {
                    if (ret.obj != null){
                        List<PreLoginRes.LoginIdListBean> beanList = (List<PreLoginRes.LoginIdListBean>)ret.obj;
                        if(beanList != null && beanList.size() > 0){
                            com.talvatia.pay.busiorder.dialog.DialogUtils.showMultSelectAccountWindow(MySetActivity.this, "解绑登录账号", unbindAccountLl, beanList,new SelectAccountListener() {
                                @Override
                                public void onSelect(PreLoginRes.LoginIdListBean bean) {
                                    XLog.i(" onSelect()-bean: " + bean);
                                }

                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onSelectList(List<PreLoginRes.LoginIdListBean> dataList) {
                                    if(dataList != null && dataList.size() > 0){
                                        // Reset on each new selection so a current account in an
                                        // earlier, cancelled choice does not carry over.
                                        isCurrentId = false;
                                        String tips = "是否确认解绑当前所选账号?";
                                        String currentId = PreferencesUtils.getLoginUser(MySetActivity.this);//当前登录账号
                                        // For example, with stored login "A" and selection [B, A],
                                        // the loop finds A, sets isCurrentId and uses the warning
                                        // that unbinding also logs out.
                                        for(PreLoginRes.LoginIdListBean bean : dataList){
                                            if(currentId.equals(bean.loginId)){
                                                isCurrentId = true;
                                                tips = "所选账号中包含当前账号，是否确认解绑并退出登录?";
                                                break;
                                            }
                                        }
                                        com.talvatia.pay.busiorder.dialog.DialogUtils.showWarnTipsDialog(MySetActivity.this, "", tips, new WarnTipsDialog.OnOkListener() {
                                            @Override
                                            public void confirm() {
                                                // Passes the field's value as it is when confirm
                                                // fires, that is, the result of the latest
                                                // selection.
                                                requestUnbind(dataList, isCurrentId);
                                            }
                                        });
                                    }
                                }
                            });
                        }else {
                            toast("暂无数据");
                        }
                    }else {
                        toast("异常错误");
                    }
                }else {
                    toast(ret.msg);
                }
            }
        });
    }

    private void requestUnbind(List<PreLoginRes.LoginIdListBean> dataList, boolean isCurrentId) {

        // A null list returns without a request; the caller here only passes a non-null, non-empty
        // selection.
        if(dataList == null){
            return;
        }
        // Collects the loginIds in selection order, one per selected bean, duplicates included.
        List<String> loginIds = new ArrayList<>();
        for (PreLoginRes.LoginIdListBean bean: dataList) {
            loginIds.add(bean.loginId);
        }

        DataManager.getInstance().unBindPhone(loginIds, new OnDataListener() {
            @Override
            public void callBack(HttpStatus ret) {
                if (ret.success) {
                    toast("解绑成功");
                    // Logs out only when the current account was among those unbound; otherwise
                    // the user stays on this screen.
                    if(isCurrentId){
                        logoutNew();
                    }
                }else {
                    toast(ret.msg);
                }
            }
        });
    }

    private void requestLogin() {
        // The device-id check runs before any login request. Both outcomes switch to the UI thread
        // with runOnUiThread before showing a toast or starting doLogin.
        AppUtils.getDeviceIdWithCheck(new CommonCallback() {

            @Override
            public void onFailed(String code, String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The long toast shows the SDK's failure code and message in brackets
                        // after the text.
                        Toast.makeText(MySetActivity.this,"阿里云初始化失败，请重新登录【"+code+"-"+message+"】",Toast.LENGTH_LONG).show();
                    }
                });

            }

            @Override
            public void onSuccess(String deviceId) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        doLogin();
                    }
                });
            }
        });
    }


    private void doLogin() {
        MainLoginReq mainLoginReq = new MainLoginReq();
        // loginId is built by appending to an empty string. If preLoginBean is null it stays empty
        // and loginWay is not set; if bean.loginId is null, Java string concatenation produces
        // "null".
        String loginId = "";
        if(preLoginBean != null){
            loginId += preLoginBean.loginId;
            mainLoginReq.loginWay = preLoginBean.loginWay;
        }
        mainLoginReq.loginId = loginId;
        // An account switch sends an empty password and verify code; only the login id, login way
        // and device id carry values.
        mainLoginReq.userPwd = "";
        mainLoginReq.verifyCode = "";
        mainLoginReq.deviceId = AppUtils.getDeviceId();
        DataManager.getInstance().mainlogin(mainLoginReq, new OnDataListener<MainLoginRes>() {
            @Override
            public void callBack(HttpStatus<MainLoginRes> ret) {
                if (ret.success) {
                    if (ret.obj != null) {
                        toast("切换成功");
                        //设置切换账号标识
                        LoginCtrl.getInstance().setIsChangeAccount(true);
                        // Raises the change-account flags for the home, trade-notify and
                        // notice-notify views as well, each set separately here.
                        LoginCtrl.getInstance().setIsChangeAccountHome(true);
                        LoginCtrl.getInstance().setIsChangeAccountTradeNotify(true);
                        LoginCtrl.getInstance().setIsChangeAccountNoticeNotify(true);

                        // Passes the login id that was sent in the request, not one from the
                        // response, so that id is the one saved as the current user.
                        processFinishLogin(mainLoginReq.loginId, ret.obj);
                    } else {
                        toast("切换异常，请重试");
                    }
                }else {
                    toast(ret.msg);
                }
            }
        });
    }

    private void processFinishLogin(String loginId,MainLoginRes data) {
        // Posts a home refresh message, then overwrites the stored session fields with the new
        // account's values one by one.
        EventBus.getDefault().post(new BaseMessage(MessageType.REFRESH_HOME_FRAGMENT));
        // The new token replaces the old one, with an empty second argument.
        PreferencesUtils.saveToken(MySetActivity.this, data.token,"");
        PreferencesUtils.saveLoginUser(MySetActivity.this, loginId);
        PreferencesUtils.saveMchantName(MySetActivity.this, data.mchntNm);
        PreferencesUtils.saveHomeTitleNm(MySetActivity.this, data.homeTitleNm);
        PreferencesUtils.saveMchantCd(MySetActivity.this, data.mchntCd);
        // Stored as a boolean that is true only when isOpenScte is exactly "1"; null or any other
        // value stores false.
        PreferencesUtils.saveOpenScte(MySetActivity.this, "1".equals(data.isOpenScte));
        PreferencesUtils.saveShopId(MySetActivity.this, data.shopId);
        PreferencesUtils.saveShopName(MySetActivity.this, data.shopName);
        PreferencesUtils.saveUserTp(this,data.userTp);
        PreferencesUtils.saveIsShowCreditMenu(this,data.showCreditMenu);
        PreferencesUtils.saveIsShowProductMenu(this,data.showProductMenu);
        PreferencesUtils.saveHasIndustrialBank(this,data.hasIndustrialBank);
        PreferencesUtils.saveHasBazaarMchnt(this,data.hasBazaarMchnt);
        PreferencesUtils.saveHasGovActive(this,data.hasGovActive);
        // The login flag and LoginCtrl.init come last, after every preference above has been
        // written.
        LoginCtrl.getInstance().setLogin(true);
        LoginCtrl.getInstance().init(MySetActivity.this);
    }
    public void logoutNew(){
        // Reads the current login user and device id before any token is cleared, so the logout
        // request names the account being left.
        String loginUser = PreferencesUtils.getLoginUser(this);
        String deviceId = AppUtils.getDeviceId();
        // The callback is empty: the server's result is ignored and the local logout below goes
        // ahead whether it succeeds or fails.
        DataManager.getInstance().logoutNew(loginUser, deviceId, new OnDataListener() {
            @Override
            public void callBack(HttpStatus ret) {
            }
        });
        showProgressDialog(getString(R.string.exiting));
        // A no-argument Handler uses the calling thread's Looper, so logoutNew has to be called on
        // a thread that has one, such as the main thread.
        final Handler handler = new Handler();
        // A fixed 1500 ms delay while the exiting dialog shows, timed apart from the request;
        // after it the token is cleared and the login screen opened.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try{
                    hideProgressDialog();
                    //清除token
                    PreferencesUtils.saveToken(MainApplication.getInstance(), "", "");
                    Intent intentLogin = new Intent(MySetActivity.this, LoginActivity.class);
                    startActivity(intentLogin);
                    XLog.d( "请求登出操作结束");
                    // finish() runs before clearAll so this screen closes along with every other
                    // tracked activity, leaving LoginActivity on top.
                    finish();
                    ActivityManager.getInstance().clearAll();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }, 1500);

    }

    private void initView() {
        layoutKpSet = findViewById(R.id.layoutKpSet);
        kpLineView = findViewById(R.id.kpLineView);
        layoutPlaySet = findViewById(R.id.layoutPlaySet);
        setBindPhoneDescTv = findViewById(R.id.setBindPhoneDescTv);
        setBindPhoneLl = findViewById(R.id.setBindPhoneLl);
        unbindAccountLl = findViewById(R.id.unbindAccountLl);
        setChangeAccountLl = findViewById(R.id.setChangeAccountLl);
        setManagerPwdLl = findViewById(R.id.setManagerPwdLl);
        setManagerPwdDescTv = findViewById(R.id.setManagerPwdDescTv);
        modifyPwdLl = findViewById(R.id.modifyPwdLl);
        msgManagerLl = findViewById(R.id.msgManagerLl);
        logoutBtn = findViewById(R.id.logoutBtn);
        aboutUsTv = findViewById(R.id.aboutUsTv);
        layoutLogoff = findViewById(R.id.layoutLogoff);
        // The management-password row is shown only for the boss role and hidden with GONE for
        // every other role.
        if(LoginCtrl.getInstance().getUserModel().isRoleBoss()){
            setManagerPwdLl.setVisibility(View.VISIBLE);
        }else{
            setManagerPwdLl.setVisibility(View.GONE);
        }
        //非兴业银行商户才查询开票开关
        boolean isHasIndustrialBank = LoginCtrl.getInstance().getUserModel().isHasIndustrialBank();
        // For a merchant with the industrial bank flag no query is made and the invoice row keeps
        // its layout visibility. Otherwise hasVieInvoice equal to "1" shows the row and its
        // divider, any other value or a null model hides both, and a failed call leaves them
        // unchanged.
        if(!isHasIndustrialBank){
            DataManager.getInstance().getInvoiceSwitchStatus(new OnDataListener() {
                @Override
                public void callBack(HttpStatus ret) {
                    if (ret.success){
                        InvoiceModel model = (InvoiceModel) ret.obj;
                        if (model != null){
                            if ("1".equals(model.hasVieInvoice)){
                                layoutKpSet.setVisibility(View.VISIBLE);
                                kpLineView.setVisibility(View.VISIBLE);
                            }else {
                                layoutKpSet.setVisibility(View.GONE);
                                kpLineView.setVisibility(View.GONE);
                            }
                        }else{
                            layoutKpSet.setVisibility(View.GONE);
                            kpLineView.setVisibility(View.GONE);
                        }
                    }
                }
            });

        }
        // With a password login, the switch-account and unbind rows and their two dividers are all
        // hidden; other login types show all four.
        boolean isPwd = LoginCtrl.getInstance().isPwdLogin();
        setChangeAccountLl.setVisibility(isPwd ? View.GONE : View.VISIBLE);
        View view1 = findViewById(R.id.line001);
        View view2 = findViewById(R.id.line002);
        unbindAccountLl.setVisibility(isPwd ? View.GONE : View.VISIBLE);
        view1.setVisibility(isPwd ? View.GONE : View.VISIBLE);
        view2.setVisibility(isPwd ? View.GONE : View.VISIBLE);

    }

    private void initBar() {
        setActionBarTitle("设置");
        // The back button only finishes this activity.
        addBackButton(MySetActivity.this, "", R.mipmap.icon_arrowback, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


}
