/*
 * Shows the About screen: a fixed version label, the device serial plus a fixed string, a
 * cache-clearing row, an update check and links to agreement pages. onCreate sets up the action
 * bar, looks up the views, then attaches listeners, which need those views to exist. An update
 * check first requests storage permissions through the base class. When write access is granted,
 * VersionUpdateUtil runs the check; when it is denied, a dialog offers to ask again or to open
 * system settings. Clearing the cache runs in an AsyncTask behind a progress dialog and then
 * refreshes the views.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.dialog.DialogUtils;
import com.talvatia.pay.busiorder.listener.TipsListener;
import com.talvatia.pay.busiorder.views.CustomPopWindow;
import com.melvirex.aliyun.talvatia.mobilepush.ActivityManager;
import com.melvirex.aliyun.talvatia.mobilepush.LoginCtrl;
import com.melvirex.aliyun.talvatia.mobilepush.MainApplication;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.SpecialMerchantServiceAgreementDialog;
import com.melvirex.aliyun.talvatia.mobilepush.manager.FileCacheManager;
import com.melvirex.aliyun.talvatia.mobilepush.network.ConnectionType;
import com.melvirex.aliyun.talvatia.mobilepush.utils.VersionUpdateUtil;

import java.util.List;

public class AboutUsActivity extends ActionBarActivity {

    /**
     * Tag prefixed to the XLog messages from the permission callbacks.
     */
    public final static String TAG = AboutUsActivity.class.getName();

    private TextView checkUpdateTv, versionTv, snTv, cacheSizeTv;
    private View clearCacheLl;
    private LinearLayout layoutPersonalInformation, layoutUserUseInformation;

    /**
     * Request code passed with the storage permission request, and logged back in
     * onPermissionsGranted.
     */
    final public static int REQUEST_READ_PHONE_STATE = 0x001;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_about_us);
        initBar();
        // Must come before setListener(), which calls methods on the fields assigned here.
        initView();
        setListener();
    }

    /**
     * Both storage permissions are requested together; only the write permission decides what
     * happens next.
     */
    private String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private void checkUpdate() {
        // Asks the base class for the permissions, with an explanation message from resources. The
        // outcome arrives in onPermissionsGranted or onPermissionsDenied below.
        appRequestPermissions(permissions, getResources().getString(R.string.tips_versionupdate_message), REQUEST_READ_PHONE_STATE);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        XLog.i(TAG + " onPermissionsGranted()-requestCode:" + requestCode);
        //必须设置文件读写权限，否则无法下载和安装apk
        if (perms.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            VersionUpdateUtil.checkUpdate(this, false);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        //处理权限被拒时的操作
        if (perms.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new AlertDialog.Builder(AboutUsActivity.this)
                    .setTitle(getResources().getString(R.string.warning))
                    .setMessage("您之前已经拒绝过授权，如果不授权手机读写权限，程序功能将无法使用。是否选择重新授权？")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Returns true while the permission can still be requested with a
                            // prompt, so the request is repeated. Returns false once the user has
                            // blocked further prompts, so the only route left is system settings.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(AboutUsActivity.this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                checkUpdate();
                            } else {
                                //已经拒绝权限，去系统设置打开详细权限
                                XLog.d(TAG, "已经拒绝权限");
                                toast("请至手机系统设置-应用管理-富掌柜商户版应用-权限中打开读写的权限");
                                goToSetting(AboutUsActivity.this);
                            }
                        }
                    })
                    .show();
        }
    }

    /**
     * Only delegates to the superclass; the back button below also ends up here.
     */
    @Override
    public void finish() {
        super.finish();
    }

    private void setListener() {
        clearCacheLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showTipsWindow(AboutUsActivity.this, clearCacheLl, "清除后，可能影响程序加载性能，确认清除？",
                        new TipsListener() {
                            @Override
                            public void onConfirm(CustomPopWindow myPopWindow) {
                                // onPreExecute shows the progress dialog on the main thread,
                                // doInBackground clears the cache off it, and onPostExecute
                                // dismisses the dialog back on the main thread.
                                new AsyncTask() {
                                    @Override
                                    protected void onPreExecute() {
                                        super.onPreExecute();
                                        ActivityManager.getInstance().showDialog();
                                    }

                                    @Override
                                    protected Void doInBackground(Object... params) {
                                        // The exception is printed and swallowed, so onPostExecute
                                        // still runs and the dialog is always dismissed.
                                        try {
                                            FileCacheManager.getIntance().clearCache(AboutUsActivity.this);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return null;
                                    }

                                    @Override
                                    protected void onPostExecute(Object o) {
                                        super.onPostExecute(o);
                                        ActivityManager.getInstance().dismissDialog();
                                        // Looks the views up again and resets their texts after
                                        // the cache is cleared.
                                        initView();
                                        toast("清除成功");
                                    }
                                }.execute();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });
        checkUpdateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkUpdate();
            }
        });
        // The two agreement rows differ only in the code ("0" or "1") passed to
        // WebAgreementActivity.toThere.
        findViewById(R.id.yinsiLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebAgreementActivity.toThere(AboutUsActivity.this, true, "0");
            }
        });
        findViewById(R.id.userXyLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebAgreementActivity.toThere(AboutUsActivity.this, true, "1");
            }
        });
        // Both flags are read once, when the listeners are attached. The lambda below captures
        // these values, so later changes in the user model are not seen until the activity is
        // created again.
        boolean roleBoss = LoginCtrl.getInstance().getUserModel().isRoleBoss();
        boolean hasIndustrialBank = LoginCtrl.getInstance().getUserModel().isHasIndustrialBank();
        findViewById(R.id.tvSpecial).setOnClickListener(v -> {
            // Calling equals on the constant tolerates a null state. The dialog appears only for a
            // boss role whose state is "0"; everyone else is sent to the agreement web page.
            if ("0".equals(MainApplication.merchantServiceAgreementState) && roleBoss) {
                SpecialMerchantServiceAgreementDialog dialogFragment = new SpecialMerchantServiceAgreementDialog();
                dialogFragment.show(getSupportFragmentManager(), AboutUsActivity.class.getName());
            } else {
                WebAgreementActivity.toWebAgreementActivity(AboutUsActivity.this, "特约商户服务协议", ConnectionType.URL_SPECIALLY_ENGAGED_AGREEMENT);
            }
        });
        //隐私政策和用户使用协议
        layoutPersonalInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebAgreementActivity.toWebAgreementActivity(AboutUsActivity.this, "隐私政策", ConnectionType.URL_Personal_Information_AGREEMENT);
            }
        });
        layoutUserUseInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebAgreementActivity.toWebAgreementActivity(AboutUsActivity.this, "用户使用协议", ConnectionType.URL_User_USE_AGREEMENT);
            }
        });
        //下面条件需要登录获得参数
        findViewById(R.id.userSpecial).setVisibility(roleBoss && !hasIndustrialBank ? View.VISIBLE : View.GONE);
    }

    private void initView() {
        versionTv = findViewById(R.id.versionTv);
        snTv = findViewById(R.id.snTv);
        checkUpdateTv = findViewById(R.id.checkUpdateTv);
        clearCacheLl = findViewById(R.id.clearCacheLl);
        cacheSizeTv = findViewById(R.id.cacheSizeTv);
        layoutPersonalInformation = (LinearLayout) findViewById(R.id.layoutPersonalInformation);
        layoutUserUseInformation = (LinearLayout) findViewById(R.id.layoutUserUseInformation);
        // The version label is a fixed literal, not read from the installed package.
        versionTv.setText("v4.2.4(202610090)");
        try {
            String desString = "000006049210040250";
            // Build.SERIAL is shown on the first line and the fixed string on the second.
            snTv.setText(Build.SERIAL + "\n" + desString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initBar() {
        setActionBarTitle("关于我们");
        // Passes an empty title and the back-arrow icon; the click ends this screen.
        addBackButton(this, "", R.mipmap.icon_arrowback, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutUsActivity.this.finish();
            }
        });
    }

    /**
     * Starts the screen with no extras, using the caller's context.
     */
    public static void toThere(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }
}
