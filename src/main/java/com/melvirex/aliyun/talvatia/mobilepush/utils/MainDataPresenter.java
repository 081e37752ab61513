/*
 * Opens the ordering home screen through two chained requests: it logs in with the shop id and
 * merchant code kept in preferences, then on success fetches the verify menu list, stores it in
 * the logged-in user's model and starts MainActivity. A failed login shows a short toast with the
 * server message and goes no further.
 */
package com.melvirex.aliyun.talvatia.mobilepush.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.talvatia.pay.busiorder.LMAppConfig;
import com.talvatia.pay.busiorder.activity.MainActivity;
import com.talvatia.pay.busiorder.data.DataManager;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.login.LoginCtrl;
import com.talvatia.pay.busiorder.model.VerifyMenuListRes;
import com.talvatia.pay.busiorder.util.ObjectJsonMapper;
import com.talvatia.pay.http.HttpStatus;

public class MainDataPresenter {
    /**
     * 跳转到点餐首页，需要同步一些基础数据
     */
    public static void toShopOrder(final Context mContext) {
        loginOrderManager(new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    syncVerifyMenuList(mContext);
                } else {
                    Toast.makeText(mContext, status.msg, Toast.LENGTH_SHORT).show();
                }
            }
        }, mContext);
    }

    /**
     * 使用商户号登录点餐管理
     *
     * @param listener
     * @param context
     */
    public static void loginOrderManager(final OnDataListener listener, Context context) {
        // The stored ids are copied into the global LMAppConfig before the login request is
        // issued.
        LMAppConfig.shopId = PreferencesUtils.getShopId(context);
        LMAppConfig.mchntCd = PreferencesUtils.getMchantCd(context);

        DataManager.getInstance().loginWithMchntCd(listener);
    }

    private static void syncVerifyMenuList(Context mContext) {
        DataManager.getInstance().getVerifyMenuList(new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    VerifyMenuListRes res = ObjectJsonMapper.parseJsonObject(status.obj.toString(), VerifyMenuListRes.class);
                    LoginCtrl.getInstance().getUserModel().setShopDataModel(res);
                }
                // MainActivity is started even when the menu sync fails, just without fresh shop
                // data; a failure to start it is printed and swallowed.
                try {
                    Intent mIntent = new Intent(mContext, MainActivity.class);
                    mContext.startActivity(mIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
