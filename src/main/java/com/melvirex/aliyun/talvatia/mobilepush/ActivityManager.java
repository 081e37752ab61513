/*
 * Keeps one shared registry of BaseActivity instances and a reference to the activity currently in
 * front, and sends progress-dialog requests to that activity. currentActivity changes only through
 * setCurrentActivity, so callers must keep it up to date, and they must register and unregister
 * activities themselves. A delayed dialog is posted as MSG_DIALOG to an internal Handler whose
 * callback is this object. dismissDialog drops any pending message before hiding, so a dialog that
 * is scheduled and then dismissed never appears.
 */
package com.melvirex.aliyun.talvatia.mobilepush;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.elvishew.xlog.XLog;
import com.melvirex.aliyun.talvatia.mobilepush.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityManager implements Handler.Callback {

    private static final String TAG = "ActivityManager";
    private static final int MSG_DIALOG = 1;

    private static ActivityManager instance;
    /**
     * Handler(Callback) binds to the looper of the thread that first calls getInstance, so delayed
     * MSG_DIALOG messages are handled on that thread.
     */
    private Handler handler = new Handler(this);
    private List<BaseActivity> activityList = new ArrayList<>();

    public BaseActivity getCurrentActivity() {
        return currentActivity;
    }

    private BaseActivity currentActivity;

    /**
     * Lazily creates the single instance; synchronized so two threads cannot both see null and
     * build separate registries.
     */
    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public List<BaseActivity> getActivityList() {
        return activityList;
    }

    public void setCurrentActivity(BaseActivity activity) {
        this.currentActivity = activity;
    }

    /**
     * Schedules the no-text showDialog() after delayTime milliseconds through handleMessage;
     * dismissDialog cancels it if it has not fired yet.
     */
    public void showDialog(int delayTime) {
        handler.sendEmptyMessageDelayed(MSG_DIALOG, delayTime);
    }

    public synchronized void showDialog() {
        XLog.i(TAG + " showDialog()-currentActivity: " + currentActivity);
        // Skips an activity that is finishing, so no dialog is attached to a window being torn
        // down; exceptions from showing are logged and swallowed.
        if (currentActivity != null && !currentActivity.isFinishing()) {
            try {
                currentActivity.showProgressDialog("");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public synchronized void showDialog(String txt) {
        XLog.i(TAG + " showDialog()-txt: " + txt);
        XLog.i(TAG + " showDialog()-currentActivity: " + currentActivity);
        if (currentActivity != null && !currentActivity.isFinishing()) {
            try {
                currentActivity.showProgressDialog(txt);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void dismissDialog() {
        XLog.i(TAG + " showDialog()-currentActivity: " + currentActivity);
        // Removing pending MSG_DIALOG first stops a delayed show from appearing after this hide.
        handler.removeMessages(MSG_DIALOG);
        if (currentActivity != null) {
            currentActivity.hideProgressDialog();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_DIALOG:
                showDialog();
                break;
            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well, which does nothing for
        // a plain Handler.
        return false;
    }

    /**
     * 添加Activity到容器中
     */
    public void addActivity(BaseActivity activity) {
        activityList.add(activity);
    }

    /**
     * 从容器移除Activity
     */
    public void removeActivity(BaseActivity activity) {
        activityList.remove(activity);
    }

    public void removeActivity(Class<? extends Activity> cls) {
        try {
            if (activityList != null) {
                for (Iterator<BaseActivity> it = activityList.iterator(); it.hasNext(); ) {
                    //如果列表中的实例的类型为要移除的类型，那么将其移除
                    Activity activity = it.next();
                    // Matches by exact class name, so instances of subclasses of cls are kept;
                    // every match is removed through the iterator, which avoids
                    // ConcurrentModificationException, and is finished unless already finishing.
                    if (activity.getClass().getName().equals(cls.getName())) {
                        //如果Activity列表中移除了这个Activity，就结束这个Activity
                        it.remove();
                        if (!activity.isFinishing()) {
                            activity.finish();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 遍历所有Activity，并finish
     */
    public void exitApp() {
        for (Activity activity : activityList) {
            if (activity != null) {
                activity.finish();
            }
        }
        MainApplication.applicaiton.stopNotification();
        // finish() only requests closing, and System.exit(0) then terminates the process at once.
        System.exit(0);
    }

    public void clearAll() {
        XLog.i("do ActivityManager-clearAll()");
        if (activityList != null && activityList.size() > 0) {
            for (int i = 0; i < activityList.size(); i++) {
                Activity activity = activityList.get(i);
                if (activity != null) {
                    activity.finish();
                }
            }
        }
        // Entries are dropped in one step after every finish() call; removing inside the index
        // loop would shift the list and skip items.
        activityList.clear();
    }
}
