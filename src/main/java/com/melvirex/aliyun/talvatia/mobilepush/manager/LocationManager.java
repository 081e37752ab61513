/*
 * Wraps the AMap location client to get a single sign-in location fix. initLocation stores the
 * caller's listener, builds a client on the application context with the SignIn purpose and the
 * once-latest option, restarts it and registers mLocationListener. Each result goes first to the
 * caller's listener. On error code 0, the latitude, longitude and address are then written as
 * strings into LMAppConfig's static fields and a detailed log entry is written. stopLocation and
 * onDestroy act on the client only once it has been created, and the singleton is created lazily.
 */
package com.melvirex.aliyun.talvatia.mobilepush.manager;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.LMAppConfig;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 定位Manager
 */
public class LocationManager {
    private static final String TAG = LocationManager.class.getSimpleName();

    private static LocationManager instance;

    public static synchronized LocationManager getInstance() {
        if(instance == null) {
            instance = new LocationManager();
        }
        return instance;
    }

    /**
     * Replaced on every initLocation call, so only the most recent caller is notified.
     */
    private LocationListaner mLocationListaner;
    /**
     * Null until initLocation builds it. stopLocation and onDestroy check for null, so they do
     * nothing if called before initialisation.
     */
    public AMapLocationClient mLocationClient = null;// 定位
    public AMapLocationClientOption mLocationOption = null;// 配置


    /***
     * 定位回调：通知监听者，并保存经纬度和地址
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Called before the null and error checks, so the caller's listener also receives null
            // and failed results and must check them itself.
            if (mLocationListaner != null) {
                mLocationListaner.onReceiveLocation(amapLocation);
            }
            if (null != amapLocation) {
                // Error code 0 marks success. Any other code is logged with its info text, and
                // LMAppConfig keeps the values from the last successful fix.
                if (amapLocation.getErrorCode() == 0) {
                    int locationType = amapLocation.getLocationType();//定位方式 1：只有网络定位, 2：只有GPS定位，3：GPS+ 网络定位
                    double latitude = amapLocation.getLatitude();//纬度
                    double longitude = amapLocation.getLongitude();//经度
                    float accuracy = amapLocation.getAccuracy();//精度
                    String address = amapLocation.getAddress();//地址
                    String country = amapLocation.getCountry();//国家
                    String province = amapLocation.getProvince();//省
                    String city = amapLocation.getCity();//市
                    String district = amapLocation.getDistrict();//区
                    String street = amapLocation.getStreet();//街道
                    String streetNumber = amapLocation.getStreetNum();//街道门牌号
                    String cityCode = amapLocation.getCityCode();//城市编码
                    String areaCode = amapLocation.getAdCode();//地区编码
                    String aoiName = amapLocation.getAoiName();//感兴趣的地点
                    String buildingId = amapLocation.getBuildingId();//建筑ID
                    String floor = amapLocation.getFloor();//室内定位时楼层
                    int gpsStatus = amapLocation.getGpsAccuracyStatus();//gps强弱状态

                    // Concatenating with "" turns the numbers into decimal strings, for example
                    // 39.9 becomes "39.9". A null address becomes the four-character string
                    // "null".
                    LMAppConfig.latitude = latitude+"";//纬度
                    LMAppConfig.longtitude = longitude+"";//经度
                    LMAppConfig.termAdress = address+"";//地址

                    // getTime() gives the fix time in epoch milliseconds. It is formatted in the
                    // device's default time zone and used only in the log text.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String date = sdf.format(new Date(amapLocation.getTime()));

                    StringBuffer sb = new StringBuffer();
                    sb.append(TAG + " \nonLocationChanged()-定位信息：\n");
                    sb.append("locationType:" + locationType + "\n"
                            + "latitude:" + latitude + "\n"
                            + "longitude:" + longitude + "\n"
                            + "accuracy:" + accuracy + "\n"
                            + "address:" + address + "\n"
                            + "country:" + country + "\n"
                            + "province:" + province + "\n"
                            + "city:" + city + "\n"
                            + "district:" + district + "\n"
                            + "street:" + street + "\n"
                            + "streetNum:" + streetNumber + "\n"
                            + "cityCode:" + cityCode + "\n"
                            + "adCode:" + areaCode + "\n"
                            + "aoiName:" + aoiName + "\n"
                            + "buildingId:" + buildingId + "\n"
                            + "floor:" + floor + "\n"
                            + "gpsAccuracyStatus:" + gpsStatus + "\n"
                            + "date:" + date + "\n");
                    XLog.i(sb.toString());
                } else {
                    XLog.e(TAG + " AmapError location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    /***
     * 初始化定位
     */
    public void initLocation(Context ctx, LocationListaner listaner) {
        // Stored before the try block, so the listener is kept even if building the client throws.
        mLocationListaner = listaner;
        // Any exception while building, configuring or starting the client is printed and
        // swallowed. The caller gets no error, and if the throw comes before setLocationListener,
        // no location callback is ever delivered.
        try {
            mLocationClient = new AMapLocationClient(ctx.getApplicationContext());
            mLocationOption = new AMapLocationClientOption();
            // The SignIn purpose and the once-latest flag set the client up for a single fix
            // rather than continuous updates.
            mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);

            // 单次定位
            mLocationOption.setOnceLocationLatest(true);

            if(null != mLocationClient){
                mLocationClient.setLocationOption(mLocationOption);
                //设置场景模式后最好调用一次stop，再调用start以保证场景模式生效
                mLocationClient.stopLocation();
                mLocationClient.startLocation();
            }
            //设置定位回调监听
            mLocationClient.setLocationListener(mLocationListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only pauses the client, which can be started again. onDestroy releases it, after which
     * initLocation must build a new client.
     */
    public void stopLocation() {
        if(null != mLocationClient){
            mLocationClient.stopLocation();
        }
    }

    public void onDestroy() {
        if(null != mLocationClient){
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            mLocationClient.onDestroy();
        }
    }

    /**
     * Implemented by callers of initLocation to receive each raw AMap result.
     */
    public interface LocationListaner{
        void onReceiveLocation(AMapLocation amapLocation);
    }
}
