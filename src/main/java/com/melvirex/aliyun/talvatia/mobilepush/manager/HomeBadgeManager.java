/*
 * Records in shared preferences whether the home notification badge has been clicked, using the
 * fixed marker "notify_data" as the stored value. clickNotifyData writes the marker under
 * KEY_HOME_NOTIFY_NEW_CLICKED, and isNotifyDataClicked compares the stored value against it. A
 * missing value reads as "", so the badge counts as unclicked until the first click.
 */
package com.melvirex.aliyun.talvatia.mobilepush.manager;

import android.content.Context;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.CustomApplicaiton;
import com.melvirex.aliyun.talvatia.mobilepush.utils.BadgeSharedPreferencesUtil;

public class HomeBadgeManager {

    private static final String TAG = HomeBadgeManager.class.getSimpleName();



    // 消息数据
    private static final String ROW_ID = "notify_data";




    public static final String KEY_HOME_NOTIFY_NEW = "KEY_HOME_NOTIFY_NEW";
    public static final String KEY_HOME_NOTIFY_NEW_CLICKED = "KEY_HOME_NOTIFY_NEW_CLICKED";

    private Context mContext;
    private volatile static HomeBadgeManager mInstance;

    private HomeBadgeManager() {
        // The context is taken from the application's static field once, when the lazily created
        // singleton is first built.
        mContext = CustomApplicaiton.applicaiton;
    }

    public static synchronized HomeBadgeManager getIntance() {
        if(mInstance == null) {
            mInstance = new HomeBadgeManager();
        }
        return mInstance;
    }

    /**
     * 点击标记提示数据
     */
    public void clickNotifyData() {
        String preNowData = BadgeSharedPreferencesUtil.get(KEY_HOME_NOTIFY_NEW_CLICKED, "");
        XLog.i(TAG + " clickNotifyData()-rowId: " + ROW_ID);
        // The write is skipped when the marker is already stored, so repeated clicks cost only one
        // read.
        if(!ROW_ID.equals(preNowData)) {
            BadgeSharedPreferencesUtil.put(KEY_HOME_NOTIFY_NEW_CLICKED, ROW_ID);
            XLog.i(TAG + " clickNotifyData()-nowData: " + ROW_ID);
        }
    }

    /**
     * 消息数据：是否被点击了
     */
    public boolean isNotifyDataClicked() {
        String nowData = BadgeSharedPreferencesUtil.get(KEY_HOME_NOTIFY_NEW_CLICKED, "");
        return (ROW_ID.equals(nowData));
    }
}
