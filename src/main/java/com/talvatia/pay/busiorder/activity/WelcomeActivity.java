/*
 * Startup screen that requests the listed runtime permissions and then routes the app. The
 * main-order build opens LoginActivity after one second, while other builds log in by merchant
 * code and close this screen on success. A denied permission, or a failed merchant login after its
 * message is shown, exits the whole app.
 */
package com.talvatia.pay.busiorder.activity;

import android.Manifest;
import android.os.Bundle;

import com.talvatia.pay.busiorder.ActivityManager;
import com.talvatia.pay.busiorder.LMAppConfig;
import com.talvatia.pay.busiorder.R;
import com.talvatia.pay.busiorder.data.DataManager;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.talvatia.pay.http.HttpStatus;

import java.util.List;

public class WelcomeActivity extends BaseActivity {


    /**
     * Requested together in initViews with request code 0; the grant and deny callbacks below
     * receive the outcome.
     */
    private String[] permissions = {
            Manifest.permission.FOREGROUND_SERVICE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.od_activity_welcome);
    }

    @Override
    void initViews() {
        AppInfoUtils.init(this);
        appRequestPermissions(permissions,
                getString(R.string.app_name) + "需要请求相关权限",
                0);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        super.onPermissionsGranted(requestCode, list);
        if (LMAppConfig.isMainOrderApp) {
            // The delay runs on ActivityManager's shared handler, and finish() follows
            // startActivity, so LoginActivity replaces this screen.
            ActivityManager.getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(LoginActivity.class);
                    finish();
                }
            }, 1000);

        } else {
            DataManager.getInstance().loginWithMchntCd(new OnDataListener() {
                @Override
                public void callBack(HttpStatus status) {
                    if (status.success) {
                        finish();
                    } else {
                        toast(status.msg);
                        ActivityManager.getInstance().exitApp();
                    }
                }
            });
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        super.onPermissionsDenied(requestCode, list);
        ActivityManager.getInstance().exitApp();
    }
}
