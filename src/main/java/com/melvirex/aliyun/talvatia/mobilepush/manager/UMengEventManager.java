/*
 * Sends custom click events to the Umeng analytics SDK through one shared instance that keeps the
 * application context taken at construction. Each record method builds a map with click_time fixed
 * at 1, the logged-in user's login id and merchant code, and the device id. It may add one name
 * field, then passes the map to MobclickAgent.onEventObject under an event name. getTestDeviceInfo
 * separately reads the device id and MAC through the SDK's DeviceConfig.
 */
package com.melvirex.aliyun.talvatia.mobilepush.manager;

import android.content.Context;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.CustomApplicaiton;
import com.melvirex.aliyun.talvatia.mobilepush.LoginCtrl;
import com.melvirex.aliyun.talvatia.mobilepush.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import java.util.HashMap;

public class UMengEventManager
{
    private static final String TAG = UMengEventManager.class.getSimpleName();
    /**
     * volatile together with the synchronized getIntance ensures only one instance is built and
     * that all threads see it.
     */
    private static volatile UMengEventManager mInstance;

    private Context mContext;

    private UMengEventManager()
    {
        // Read once and never reassigned. If the static is still null at the first getIntance
        // call, mContext stays null for the life of the singleton.
        mContext = CustomApplicaiton.applicaiton;
    }

    /** 单例 **/
    public static synchronized UMengEventManager getIntance()
    {
        if (mInstance == null)
        {
            mInstance = new UMengEventManager();
        }
        return mInstance;
    }

    /**
     *  通过 onEventObject 方法，统计自定义事件的触发次数，并统计参数分类的具体数值。
     *
     * @param eventName
     */
    public void recordUMengClickEvent(String eventName)
    {
        XLog.i(TAG + " recordUMengClickEvent()-eventName: " + eventName);
        // Any exception while building the map or sending it, including one from the login lookup,
        // is caught and printed, so that event is dropped.
        try
        {
            //每一个pair都会生成一个具体的自定义事件，可以在云后台看到事件的属性集合
            HashMap<String, Object> map = new HashMap<>();

            // Each event counts as one click. Prefixing with "" turns a null value into the string
            // "null" rather than storing null.
            map.put("click_time", 1);
            map.put("click_user", "" + LoginCtrl.getInstance().getUserModel().getLoginId());
            map.put("click_mchnt", "" + LoginCtrl.getInstance().getUserModel().getMchntCd());
            map.put("click_device_id", "" + AppUtils.getDeviceId());

            // 1.上下文context 2.事件名称 3.参数组合map。
            MobclickAgent.onEventObject(mContext, eventName, map);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Sent under the fixed event name change_page_button, with the button name in
     * click_change_name.
     */
    public void recordUMengChangelickEvent(String buttonName)
    {
        XLog.i(TAG + " recordUMengClickEvent()-buttonName: " + buttonName);
        try
        {
            //每一个pair都会生成一个具体的自定义事件，可以在云后台看到事件的属性集合
            HashMap<String, Object> map = new HashMap<>();

            map.put("click_time", 1);
            map.put("click_user", "" + LoginCtrl.getInstance().getUserModel().getLoginId());
            map.put("click_mchnt", "" + LoginCtrl.getInstance().getUserModel().getMchntCd());
            map.put("click_device_id", "" + AppUtils.getDeviceId());
            map.put("click_change_name", "" + buttonName);

            // 1.上下文context 2.事件名称 3.参数组合map。
            MobclickAgent.onEventObject(mContext, "change_page_button", map);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Sent under the fixed event name PAGE_CUSTOMER_EVENT, with the menu name in click_menu_name.
     */
    public void recordUMengMenuClickEvent(String menuName)
    {
        XLog.i(TAG + " recordUMengClickEvent()-eventName: PAGE_CUSTOMER_EVENT,menuName" + menuName);
        try
        {
            //每一个pair都会生成一个具体的自定义事件，可以在云后台看到事件的属性集合
            HashMap<String, Object> map = new HashMap<>();

            map.put("click_time", 1);
            map.put("click_user", "" + LoginCtrl.getInstance().getUserModel().getLoginId());
            map.put("click_mchnt", "" + LoginCtrl.getInstance().getUserModel().getMchntCd());
            map.put("click_device_id", "" + AppUtils.getDeviceId());
            map.put("click_menu_name", "" + menuName);

            // 1.上下文context 2.事件名称 3.参数组合map。
            MobclickAgent.onEventObject(mContext, "PAGE_CUSTOMER_EVENT", map);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 测试真机 device id 和 MAC
     */
    public String[] getTestDeviceInfo()
    {
        Context context = mContext;
        // Both entries start as null and stay null when mContext is null or a DeviceConfig call
        // throws. The exception is ignored and the array is still returned.
        String[] deviceInfo = new String[2];
        try
        {
            if (context != null)
            {
                deviceInfo[0] = DeviceConfig.getDeviceIdForGeneral(context);
                deviceInfo[1] = DeviceConfig.getMac(context);
            }
            XLog.i(TAG + " -->{\"device_id\": \"" + deviceInfo[0] + "\", \"mac\": \"" + deviceInfo[1] + "\"}");
        }
        catch (Exception e)
        {
        }
        return deviceInfo;
    }
}
