package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.talvatia.pay.busiorder.dialog.DialogUtils;
import com.talvatia.pay.busiorder.dialog.PermissionDialog;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.melvirex.aliyun.talvatia.mobilepush.ActivityManager;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.LoadDialog;
import com.melvirex.aliyun.talvatia.mobilepush.framework.DialogFragmentInterface;

import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of the app's screens: kept in ActivityManager's list while alive (current while resumed),
 * a progress dialog, toasts, status bar colour and runtime permissions through EasyPermissions.
 * Subclasses register with EventBus themselves.
 */
public class BaseActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    /** request code of requestAudioPermission; WebviewActivity starts recording on it */
    private static final int REQUEST_AUDIO = 126;

    /** true between onResume and onPause */
    protected boolean isResume;

    private LoadDialog mProgressDialog;
    private DialogFragmentInterface.OnCancelListener mCancelListener;
    private boolean mHiding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        ActivityManager.getInstance().setCurrentActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
    }

    @Override
    protected void onDestroy() {
        hideProgressDialog();
        ActivityManager.getInstance().removeActivity(this);
        if (ActivityManager.getInstance().getCurrentActivity() == this) {
            ActivityManager.getInstance().setCurrentActivity(null);
        }
        super.onDestroy();
    }

    public void showProgressDialog(String msg) {
        showProgressDialog(msg, null);
    }

    /**
     * With a listener the dialog shows its cancel button; the listener is told when the user
     * closes it that way, not when hideProgressDialog does.
     */
    public void showProgressDialog(String msg, DialogFragmentInterface.OnCancelListener listener) {
        if (isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new LoadDialog(this);
            mProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (!mHiding && mCancelListener != null) {
                        mCancelListener.onClick();
                    }
                }
            });
        }
        mCancelListener = listener;
        mProgressDialog.setCanCancel(listener != null);
        mProgressDialog.setMessage(msg == null ? "" : msg);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mHiding = true;
            mCancelListener = null;
            try {
                mProgressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mHiding = false;
        }
    }

    public void toast(CharSequence text) {
        if (text != null) {
            AppInfoUtils.toast(text.toString(), this);
        }
    }

    /**
     * Tells the user a request went wrong.
     */
    public void showErrorNotice(String msg) {
        toast(msg);
    }

    /**
     * 状态栏颜色修改, color is a colour resource id
     */
    public void setWindowStatusBarColor(Activity activity, int color) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens this app's page in the system settings, where the user can grant what was refused.
     */
    public void goToSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public void appRequestPermissions(String[] perms, String rationale, int requestCode) {
        if (EasyPermissions.hasPermissions(this, perms)) {
            onPermissionsGranted(requestCode, Arrays.asList(perms));
        } else {
            EasyPermissions.requestPermissions(this, rationale, requestCode, perms);
        }
    }

    /**
     * Explains why (title and description) before the system asks; granted ones go straight to
     * onPermissionsGranted.
     */
    public void requestCurrentPermission(String title, String desc, final String[] perms, final int requestCode) {
        if (EasyPermissions.hasPermissions(this, perms)) {
            onPermissionsGranted(requestCode, Arrays.asList(perms));
            return;
        }
        DialogUtils.showPermissionDialog(this, title, desc, new PermissionDialog.OnOkComfirmListener() {
            @Override
            public void onOk() {
                EasyPermissions.requestPermissions(BaseActivity.this, desc, requestCode, perms);
            }
        });
    }

    public void requestAudioPermission() {
        requestCurrentPermission("录音权限使用说明", "用于录制语音等场景",
                new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_AUDIO);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }
}
