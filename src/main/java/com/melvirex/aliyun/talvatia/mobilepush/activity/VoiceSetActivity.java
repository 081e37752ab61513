/*
 * Builds the broadcast-settings screen. onCreate registers with EventBus, sets up the action bar,
 * binds views and restores saved state in initView, then wires the click handlers in setListener.
 * Choices are persisted through LoginCtrl (notification toggle) and SharedPreferencesUtil
 * (IS_VOICE_QUICK_SPEED). The broadcast-strength label is derived from notification,
 * battery-optimisation, overlay and saved-permission checks. Permission requests start during
 * initView, and onPermissionsDenied offers a retry or the system settings, while posted
 * BaseMessage events drive the accessibility-assisted setup steps until onDestroy unregisters.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.message.MessageType;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.busiorder.util.SharedPreferencesUtil;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.LoginCtrl;
import com.melvirex.aliyun.talvatia.mobilepush.MainApplication;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.activity.webview.WebviewActivity;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.keeplive.IntentWrapper;
import com.melvirex.aliyun.talvatia.mobilepush.network.ConnectionType;
import com.melvirex.aliyun.talvatia.mobilepush.service.AccessCommon;
import com.melvirex.aliyun.talvatia.mobilepush.service.AccessibilitySettingHelper;
import com.melvirex.aliyun.talvatia.mobilepush.service.AncillaryService;
import com.melvirex.aliyun.talvatia.mobilepush.utils.DialogUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.WhiteUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 播报设置
 */
public class VoiceSetActivity extends ActionBarActivity {
    /**
     * Request code shared by the startup request and the download-button request, so
     * onPermissionsDenied distinguishes them only by which permissions were denied.
     */
    public static final int REQUEST_READ_PHONE_STATE = 1;
    /**
     * Full set requested when the screen opens via getSystemService; adds phone state on top of
     * the storage pair.
     */
    private String[] permissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Storage-only subset requested by the download button before any voice files are fetched.
     */
    private String[] permissions2 = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private CheckBox openNotifyCb;
    private LinearLayout systemSetLl;
    private LinearLayout helpLl;
    private LinearLayout whiteLl;

    private View downLineV;
    private View speedLineV;

    private LinearLayout voiceDownLl;
    private LinearLayout voiceSpeedLl;
    private RadioGroup speedSelectLl;

    /**
     * leftRb stores false and rightRb stores true under IS_VOICE_QUICK_SPEED; initView restores
     * the group from that flag.
     */
    private RadioButton leftRb;
    private RadioButton rightRb;

    private TextView downloadVoiceTv;

    /**
     * acessLl is visible only when isOpenAncservice reports true; tapping acessTv inside it starts
     * the accessibility setup.
     */
    private TextView acessTv;
    private LinearLayout acessLl;
    /**
     * Holds the two-colour strength label built by handleAudioView.
     */
    private TextView radioInfoTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_set);
        // Paired with the unregister in onDestroy; without that, the bus would keep a reference to
        // and deliver events to a destroyed activity.
        EventBus.getDefault().register(this);
        initBar();
        // initView must precede setListener, because setListener dereferences the views that
        // initView binds.
        initView();
        setListener();
    }

    private void setListener() {
        openNotifyCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // initView reads the same value back through isNotifyCheck to restore the box on
                // the next visit.
                LoginCtrl.getInstance().setNotifyCheck(isChecked);
            }
        });
        systemSetLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApplication.getInstance().openNotificationSetting();
            }
        });
        helpLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VoiceSetActivity.this, WebviewActivity.class);
                intent.putExtra("web_title", getString(R.string.normal_helps));
                intent.putExtra("web_url", ConnectionType.URL_NROMAL_HELPS);
                startActivity(intent);
            }
        });
        whiteLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHandle();
            }
        });
        downloadVoiceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap within 1000 ms is dropped, so overlapping getVoiceFile requests and
                // duplicate dialogs are not started.
                if (ClickUtils.isFastDoubleClick(1000)) {
                    return;
                }
                // Runtime permissions start at API 23, so older devices download directly. If
                // either storage permission is missing, only the request is made and no download
                // starts from this tap.
                if (android.os.Build.VERSION.SDK_INT >= 23) {
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                            checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        appRequestPermissions(permissions2, "为保证语音下载功能正常使用，请授权访问读写权限", REQUEST_READ_PHONE_STATE);
                    } else {
                        downDivVoice();
                    }
                } else {
                    downDivVoice();
                }
            }
        });
        acessTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccessCommon.initStepFlag();
                // Three outcomes: if the AncillaryService accessibility service is off, the user
                // is sent to enable it; if it is on and overlay permission holds, the floating
                // window is shown; otherwise this handler does nothing further.
                if (!AccessibilitySettingHelper.isAccessibilitySettingsOn(VoiceSetActivity.this
                        , AncillaryService.class.getName())) {
                    AccessibilitySettingHelper.goToAccessSettingPage(VoiceSetActivity.this);
                } else if (AccessibilitySettingHelper.checkOverlayPermission(VoiceSetActivity.this)) {
                    AccessibilitySettingHelper.showFloat(VoiceSetActivity.this);
                }
            }
        });
    }

    private void downDivVoice() {
        // Looks up voice files for the logged-in merchant code with an empty second argument;
        // getUserModel() is dereferenced directly, so a user model is expected to exist.
        DataManager.getInstance().getVoiceFile(LoginCtrl.getInstance().getUserModel().getMchntCd(), "", new OnDataListener() {
            @Override
            public void callBack(HttpStatus obj) {
                if (obj.success) {
                    // The payload is cast to a raw List. A non-empty list opens the selection
                    // dialog, null or empty shows an empty-data toast, and a failed call toasts
                    // the server message obj.msg.
                    List files = (List) obj.obj;
                    if (files != null && files.size() > 0) {
                        DialogUtils.showVoiceDialog(VoiceSetActivity.this, files);
                    } else {
                        toast("语音数据为空");
                    }
                } else {

                    toast(obj.msg);
                }
            }
        });
    }

    /**
     * 厂商手机后台优化处理
     */
    private void showHandle() {
        // Vendors that have their own guidance dialog are checked first; every other device falls
        // back to IntentWrapper's generic whitelist flow with a reason text.
        if (WhiteUtils.isOPPO()) {
            WhiteUtils.showOppoDialog(this);
        } else if (WhiteUtils.isVIVO()) {
            WhiteUtils.showVivoDialog(this);
        } else {
            IntentWrapper.whiteListMatters(this, "轨迹跟踪服务的持续运行");
        }
    }


    private void initView() {
        downLineV = findViewById(R.id.downLineV);
        speedLineV = findViewById(R.id.speedLineV);

        voiceDownLl = (LinearLayout) findViewById(R.id.voiceDownLl);
        voiceSpeedLl = (LinearLayout) findViewById(R.id.voiceSpeedLl);
        speedSelectLl = (RadioGroup) findViewById(R.id.speedSelectLl);
        leftRb = (RadioButton) findViewById(R.id.leftRb);
        rightRb = (RadioButton) findViewById(R.id.rightRb);

        downloadVoiceTv = (TextView) findViewById(R.id.downloadVoiceTv);
        openNotifyCb = (CheckBox) findViewById(R.id.openNotifyCb);
        systemSetLl = (LinearLayout) findViewById(R.id.systemSetLl);
        helpLl = (LinearLayout) findViewById(R.id.helpLl);
        whiteLl = (LinearLayout) findViewById(R.id.whiteLl);
        acessTv = (TextView) findViewById(R.id.acessTv);
        acessLl = (LinearLayout) findViewById(R.id.acessLl);
        radioInfoTv = (TextView) findViewById(R.id.radioInfoTv);
        openNotifyCb.setChecked(LoginCtrl.getInstance().isNotifyCheck());
        // The background-whitelist row is offered only from API 23, the level where
        // battery-optimisation exemptions exist.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            whiteLl.setVisibility(View.VISIBLE);
        } else {
            whiteLl.setVisibility(View.GONE);
        }
        if (AccessibilitySettingHelper.isOpenAncservice()) {
            acessLl.setVisibility(View.VISIBLE);
        }else{
            acessLl.setVisibility(View.GONE);
        }
        // The label is also recomputed when a SHOW_TOAST event arrives.
        handleAudioView();
        //重要权限
        getSystemService();
        // The default of false means normal speed is checked on first run. check() is applied
        // before the listener is attached, so restoring the state does not write the preference
        // back.
        final boolean isVoiceSpeedCheck = SharedPreferencesUtil.get("IS_VOICE_QUICK_SPEED", false);
        int id = isVoiceSpeedCheck ? rightRb.getId() : leftRb.getId();
        speedSelectLl.check(id);
        speedSelectLl.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id, such as -1 when the group is cleared, leaves the stored preference
                // unchanged.
                switch (checkedId) {
                    case R.id.leftRb:
                        SharedPreferencesUtil.put("IS_VOICE_QUICK_SPEED", false);
                        break;
                    case R.id.rightRb:
                        SharedPreferencesUtil.put("IS_VOICE_QUICK_SPEED", true);
                        break;
                }
            }
        });
    }

    /**
     * 处理判断播报强度
     */
    private void handleAudioView() {
        boolean isNotificationEnable = AccessibilitySettingHelper.isNotificationEnabled(this);
        XLog.d("isNotificationEnable:" + isNotificationEnable);
        boolean isBatteryEnable = AccessibilitySettingHelper.isIgnoringBatteryOptimizations(this);
        XLog.d("isBatteryEnable:" + isBatteryEnable);
        // Defaults to false when the key has never been written, which alone forces a weak rating.
        boolean isOpenPermission = SharedPreferencesUtil.get("IS_OPEN_PERMISSION", false);
        boolean floatEnable = AccessibilitySettingHelper.checkOverlayPermission(this);
        String tips;
        // Strong needs all four checks true; any single false gives weak. For example, with
        // notifications, battery exemption and overlay all granted but IS_OPEN_PERMISSION unset,
        // the label reads weak.
        if (isNotificationEnable && isBatteryEnable && floatEnable && isOpenPermission) {
            tips = "强";
        } else {
            tips = "弱";
        }
        try {

            // The 7-character prefix is coloured black over [0,7), and the appended one-character
            // tip is coloured blue over [7,8).
            SpannableStringBuilder spannable = new SpannableStringBuilder(
                    "当前播报强度：");
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.home_black)), 0, "当前播报强度：".length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannable.append(tips);
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.home_blue)), "当前播报强度：".length(), spannable.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            radioInfoTv.setText(spannable);
        } catch (Exception e) {
            e.printStackTrace();
            radioInfoTv.setText("当前播报强度：" + tips);
        }

    }


    /**
     * Also re-entered from the retry button in onPermissionsDenied.
     */
    private synchronized void getSystemService() {
        XLog.i(" voice getSystemService()");
        String loginId = LoginCtrl.getInstance().getUserModel().getLoginId();
        // This login id skips the permission request entirely.
        if ("TESTUSER01".equals(loginId)) {
            //测试账号不请求权限
        } else {
            appRequestPermissions(permissions, "为保证语音播报功能正常使用，请授权访问手机信息和读写权限", REQUEST_READ_PHONE_STATE);
        }
    }

    /**
     * 拒绝权限后提示用户重新授权
     *
     * @param requestCode
     * @param perms
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        // Both request paths arrive here. The dialog appears only when phone-state or
        // write-storage is among the denied set, so denying just READ_EXTERNAL_STORAGE shows
        // nothing.
        if (perms.contains(Manifest.permission.READ_PHONE_STATE) || perms.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new AlertDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.warning))
                    .setMessage("您之前已经拒绝过授权，如果不授权手机信息权限和读写权限，语音播报功能将受到影响。是否选择重新授权？")
                    .setNegativeButton("不再请求权限", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("继续请求授权", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // After a denial, a true rationale result means the system prompt can
                            // still appear, so the request is repeated. Otherwise the prompt is
                            // suppressed, so the user is told where to grant it and sent to the
                            // app settings.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(VoiceSetActivity.this,
                                    Manifest.permission.READ_PHONE_STATE)) {
                                getSystemService();
                            } else {
                                toast("请至手机系统设置-应用管理-富掌柜商户版应用-权限中打开电话和读写以及位置的权限");
                                goToSetting(VoiceSetActivity.this);
                            }
                        }
                    }).show();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    private void initBar() {
        setActionBarTitle("播报设置");
        addBackButton(this, "", R.mipmap.icon_arrowback, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * EventBus处理机制
     *
     * @param message 消息entity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
        // Each message.what selects one settings page or overlay action, and unknown values are
        // ignored. ThreadMode.MAIN allows these handlers to touch views and start activities even
        // when the event is posted from a background thread.
        int what = message.what;
        switch (what) {
            case MessageType.OPEN_FLOAT:
                AccessibilitySettingHelper.showFloat(this);
                break;
            case MessageType.DIMISS_FLOAT:
                AccessibilitySettingHelper.dismissFloat(this);
                break;
            case MessageType.OPEN_MANAGER_LIST:
                AccessibilitySettingHelper.goToManagerAppSettingPage(this);
                break;
            case MessageType.OPEN_SETTING:
                AccessibilitySettingHelper.goToSystemSettingPage(this);
                break;
            case MessageType.OPEN_OTHER_APP:
                AccessibilitySettingHelper.goToOverlaySettingPage(this);
                break;
            case MessageType.OPEN_BATTERY:
                AccessibilitySettingHelper.goToBatterySettingPage(this);
                break;
            case MessageType.OPEN_VOICE_SET:
                AccessibilitySettingHelper.goToVoiceSetPage(this);
                break;

            // Marks the end of the one-tap optimisation, so the strength label is rebuilt to
            // reflect any newly granted permissions before the toast.
            case MessageType.SHOW_TOAST://一键优化的提示
                handleAudioView();
                Toast.makeText(this, "一键优化结束", Toast.LENGTH_LONG).show();
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no further events reach the activity while it is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
