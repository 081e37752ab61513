package com.talvatia.pay.busiorder;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the started activities (CustomApplicaiton.isAppBackground reads the count) and keeps
 * CustomApplicaiton's current activity on the one last resumed.
 */
public class MyActivityLifecycle implements Application.ActivityLifecycleCallbacks {

    private int startCount = 0;

    public int getStartCount() {
        return startCount;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (CustomApplicaiton.applicaiton != null) {
            CustomApplicaiton.applicaiton.setCurrentActivity(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startCount > 0) {
            startCount--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // A finished activity is not kept as the current one.
        if (CustomApplicaiton.applicaiton != null && CustomApplicaiton.applicaiton.getCurrentActivity() == activity) {
            CustomApplicaiton.applicaiton.setCurrentActivity(null);
        }
    }
}
