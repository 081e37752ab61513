/*
 * Sends device and location information to the server through DataManager, with each outcome only
 * logged. doTermLocationReport asks LocationManager for a fix and, when one arrives, builds a
 * DeviceInfoReportReq from the coordinates, the stored device id and login user, build values, MAC
 * and app version. report starts location without a listener and then, if the logged-in user model
 * shows the credit menu, posts an access log. termCollect forwards the coordinates and address
 * held in LMAppConfig, plus the stored device id, and hands the result to the caller's listener.
 * Instances come from a synchronized lazy singleton.
 */
package com.melvirex.aliyun.talvatia.mobilepush.manager;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.LMAppConfig;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.LoginCtrl;
import com.melvirex.aliyun.talvatia.mobilepush.MainApplication;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.model.req.DeviceInfoReportReq;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.ReadMsgRes;
import com.melvirex.aliyun.talvatia.mobilepush.utils.PreferencesUtils;

public class DeviceInfoReportManager {
    private final static String TAG = "DeviceInfoReportManager";
    private static volatile DeviceInfoReportManager mInstance;
    private Context mContext = MainApplication.applicaiton;

    private DeviceInfoReportManager() {
        XLog.d(TAG + " 初始化");
    }

    /**
     * The class lock makes the null check and the construction one step, so two threads cannot
     * create two instances.
     */
    public static synchronized DeviceInfoReportManager getIntance() {
        if (mInstance == null) {
            mInstance = new DeviceInfoReportManager();
        }
        return mInstance;
    }

    public void report(Context context) {
        doReport("", "", context);
    }

    public void doTermLocationReport(final Context context) {
        // The report is sent only from inside the location callback, so nothing is posted until
        // LocationManager delivers a location.
        LocationManager.getInstance().initLocation(context, new LocationManager.LocationListaner() {
            @Override
            public void onReceiveLocation(AMapLocation aMapLocation) {
                //上报位置
                XLog.i(TAG + " 高德-定位后跳转");
                doTermReport(context, aMapLocation);
            }

        });
    }

    /**
     * 上报终端信息及地理位置
     */
    private void doTermReport(Context context, final AMapLocation aMapLocation) {
        XLog.i(TAG + " doReport()-deviceInfoMac：" + AppInfoUtils.DEVICE_MAC);
        XLog.i(TAG + " doReport()-VERSION.SDK_INT：" + android.os.Build.VERSION.SDK_INT);
        XLog.i(TAG + " doReport()-VERSION.RELEASE：" + android.os.Build.VERSION.RELEASE);

        //上报终端信息
        DeviceInfoReportReq req = new DeviceInfoReportReq();
        // aMapLocation is dereferenced directly, so a null location throws here; the double
        // becomes its decimal string, e.g. 31.2 becomes "31.2".
        req.latitude = "" + aMapLocation.getLatitude();
        req.longitude = "" + aMapLocation.getLongitude();
        // String concatenation turns a null return into the text "null", so the request field
        // itself is never null.
        req.deviceId = "" + PreferencesUtils.getDeviceId(context);
        req.loginId = "" + PreferencesUtils.getLoginUser(context);
        req.sysVer = "" + android.os.Build.VERSION.SDK_INT;
        req.mobModel = "" + android.os.Build.MODEL;
        req.brand = "" + android.os.Build.BRAND;
        req.opeSys = "andriod";
        req.mac = "" + AppInfoUtils.DEVICE_MAC;
        req.ver = "" + AppInfoUtils.VERSION_NAME;

        DataManager.getInstance().deviceInfoReport(req, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    XLog.d(TAG + " ===doTermReport()-上报地理位置成功");
                } else {
                    XLog.d(TAG + " ===doTermReport()-上报地理位置失败：" + status.msg);
                }
            }
        });
    }

    public void termCollect(Context context, OnDataListener onDataListener) {

        // As in doTermReport, a null device id is sent as the string "null".
        String deviceId = "" + PreferencesUtils.getDeviceId(context);
        DataManager.getInstance().doTermCollect(LMAppConfig.latitude, LMAppConfig.longtitude,
                deviceId, LMAppConfig.termAdress, onDataListener);
    }

    private void doReport(String merNo, String shopId, Context context) {
        // The null listener only starts location here; the access-log post below does not wait for
        // a fix.
        LocationManager.getInstance().initLocation(context, null);
        /**
         * 生意金上报
         */


        if (!LoginCtrl.getInstance().getUserModel().isShowCreditMenu()) {
            XLog.d(TAG + " ======================================当前账号不支持生意金Log上报");
            return;
        }

        // Reached only when isShowCreditMenu is true; otherwise the method returns after logging,
        // and no access log is posted.
        XLog.i(TAG + " ======================================开始上报======================================");

        //上报Log
        DataManager.getInstance()
                .creditAddAccessLog(new OnDataListener<ReadMsgRes>() {
                    @Override
                    public void callBack(HttpStatus<ReadMsgRes> status) {
                        if (status.success) {
                            XLog.d(TAG + " ======================================doReport()-上报成功");
                        } else {
                            XLog.d(TAG + " ======================================doReport()-上报失败：" + status.msg);
                        }
                    }
                });


    }
}
