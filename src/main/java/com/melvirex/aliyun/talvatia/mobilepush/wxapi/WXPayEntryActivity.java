/*
 * Receives WeChat SDK callbacks for payment: on create and on each new intent it passes the intent
 * to the SDK, which calls back onReq or onResp on this activity. Requests are logged and close the
 * activity, while pay responses are logged by result code. The activity registers with
 * ActivityManager on create and unregisters on destroy.
 */
package com.melvirex.aliyun.talvatia.mobilepush.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.elvishew.xlog.XLog;
import com.melvirex.aliyun.talvatia.mobilepush.ActivityManager;
import com.melvirex.aliyun.talvatia.mobilepush.activity.BaseActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private static String TAG = "WXPayEntryActivity";

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy.
        ActivityManager.getInstance().addActivity(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        try {
            Intent intent = getIntent();
            // Exceptions from handling are only printed, so the activity stays open.
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it; the api built in onCreate is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        XLog.e(TAG + " onReq:req=" + req);
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        XLog.d(TAG + " resp:code=" + resp.errCode + ",str=" + resp.errStr);
        XLog.d(TAG + " resp.getType()=" + resp.getType());
        // 5: pay response type
        if (resp.getType() == 5) {
            // Here -2 is a cancel, -1 an error and 0 a success; any other code adds no log beyond
            // the two lines above.
            switch (resp.errCode) {
                case -2:
                    XLog.d(TAG + " 用户取消支付");
                    break;
                case -1:
                    XLog.d(TAG + " 发生错误,可能的原因：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等。");
                    break;
                case 0:
                    XLog.d(TAG + " 支付成功");
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().removeActivity(this);
    }

}
