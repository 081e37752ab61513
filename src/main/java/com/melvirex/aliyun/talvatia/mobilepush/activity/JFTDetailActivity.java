/*
 * Shows the 缴费通 product screen, whose rows either open a web page or start another activity. The
 * close button builds a product-detail URL from the push device id, the saved token and the
 * logged-in user's login id and merchant code, then hands it to WebUtils. The marketing row and
 * the shop row each call appSsoLogin, then openOrCloseBusi. Only when both succeed do they start
 * MarketingActivity or ShoukdActivity. The activity registers with EventBusHelp in onCreate and
 * unregisters in onDestroy.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.talvatia.pay.busiorder.LMAppConfig;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.LoginCtrl;
import com.melvirex.aliyun.talvatia.mobilepush.MainApplication;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.utils.EventBusHelp;
import com.melvirex.aliyun.talvatia.mobilepush.utils.PreferencesUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.WebUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JFTDetailActivity extends ActionBarActivity {
    private TextView closeBtnTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelp.register(this);
        setContentView(R.layout.activity_jft_detail);
        // initView must run before setListener, because setListener dereferences closeBtnTv, which
        // stays null until initView assigns it.
        initBar();
        initView();
        setListener();
    }

    private void initView(){
        closeBtnTv = findViewById(R.id.closeBtnTv);
    }

    private void setListener(){
        findViewById(R.id.skBackIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        closeBtnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isFastDoubleClick drops rapid repeat taps, so one burst of taps opens a single
                // web page rather than several.
                if(ClickUtils.isFastDoubleClick()){
                    return;
                }
                // The values below are read at click time, not at creation, so a token saved after
                // the screen opened is still used.
                String appId = PushServiceFactory.getCloudPushService().getDeviceId();
                String token = PreferencesUtils.getToken(MainApplication.getInstance());
                String loginId = LoginCtrl.getInstance().getUserModel().getLoginId();
                String mchntCd = LoginCtrl.getInstance().getUserModel().getMchntCd();
                // Values are concatenated without URL encoding, in the order appId, mchntCd,
                // loginId, token. For example, device id abc and merchant M1 give
                // "/proCenter/productDetail/jft?appId=abc&mchntCd=M1&loginId=…&token=…" after
                // HTML_BASE_URL.
                String url = LMAppConfig.HTML_BASE_URL + "/proCenter/productDetail/jft?appId=" + appId + "&mchntCd=" +  mchntCd + "&loginId=" + loginId + "&token=" + token;
                WebUtils.toCustomUrl(JFTDetailActivity.this,"缴费通",url);
            }
        });

        findViewById(R.id.jftMarketingRl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ClickUtils.isFastDoubleClick()){
                    return;
                }
                // The two requests are nested so that openOrCloseBusi starts only after
                // appSsoLogin reports success. A failure at either step shows that step's
                // status.msg as a toast and starts no activity.
                DataManager.getInstance().appSsoLogin(new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus status) {
                        if(status.success){
                            // The merchant code is read again inside this callback, so it reflects
                            // the user model at the moment the first request returns.
                            DataManager.getInstance().openOrCloseBusi("1", LoginCtrl.getInstance().getUserModel().getMchntCd(), new OnDataListener() {
                                @Override
                                public void callBack(HttpStatus status) {
                                    if(status.success){
                                        Intent intent = new Intent(JFTDetailActivity.this, MarketingActivity.class);
                                        startActivity(intent);
                                    }else{
                                        AppInfoUtils.toast(status.msg);
                                    }
                                }
                            });
                        }else{
                            AppInfoUtils.toast(status.msg);
                        }
                    }
                });
            }
        });

        findViewById(R.id.jftSkdRl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ClickUtils.isFastDoubleClick()){
                    return;
                }
                // Same two-step chain as the marketing row; only the target activity,
                // ShoukdActivity, differs.
                DataManager.getInstance().appSsoLogin(new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus status) {
                        if(status.success){
                            DataManager.getInstance().openOrCloseBusi("1", LoginCtrl.getInstance().getUserModel().getMchntCd(), new OnDataListener() {
                                @Override
                                public void callBack(HttpStatus status) {
                                    if(status.success){
                                        Intent intent = new Intent(JFTDetailActivity.this, ShoukdActivity.class);
                                        startActivity(intent);
                                    }else{
                                        AppInfoUtils.toast(status.msg);
                                    }
                                }
                            });
                        }else{
                            AppInfoUtils.toast(status.msg);
                        }
                    }
                });
            }
        });
    }

    /**
     * The action bar gets a title and back button but is then hidden. The back arrow the user
     * actually sees is skBackIv, wired in setListener.
     */
    private void initBar() {
        setActionBarTitle("缴费通");
        addBackButton(this, "", R.mipmap.icon_arrowback, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        hideActionBar();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage value) {
        // The switch has only a default branch, so every BaseMessage delivered here is ignored.
        switch (value.what) {
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in onCreate, so the bus stops delivering
        // to this activity once it is destroyed.
        EventBusHelp.unregister(this);
    }
}
