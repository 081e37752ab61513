/*
 * Store login screen: it checks the account and password fields, logs in through DataManager with
 * an MD5 hash of the password and then opens the MQTT order link. Leaving the screen is driven by
 * events rather than by the HTTP reply: toMain runs only when a what-4 MqttStatusMessage reports a
 * connected link, which BaseActivity posts after a successful subscribe. Phone-state and storage
 * permissions are checked as the last validation step, and back presses go through the
 * double-press exit prompt.
 */
package com.talvatia.pay.busiorder.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.busiorder.ActivityManager;
import com.talvatia.pay.busiorder.CustomApplicaiton;
import com.talvatia.pay.busiorder.R;
import com.talvatia.pay.busiorder.data.DataManager;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.message.MqttStatusMessage;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.talvatia.pay.http.utils.Convert;
import com.talvatia.pay.busiorder.util.SharedPreferencesUtil;
import com.talvatia.pay.http.HttpStatus;

import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class LoginActivity extends BaseActivity {

    /**
     * Never read in this document.
     */
    private static final String TAG = null;

    private HashMap<String, String> requestParams;

    private TextView buildTypeTv;
    private AutoCompleteTextView acountEditText;
    private EditText password;
    private View usernamePromptView;
    private CheckBox savePassBox;

    public static final int REQUEST_READ_PHONE_STATE = 1;
    /**
     * Checked in checkValue; a missing permission blocks login until it is granted.
     */
    private String[] permissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,  //IMEI
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.od_activity_login_layout);
        AppInfoUtils.init(this);
    }

    @Override
    protected void initViews() {
        setTitle("门店登录");
        requestParams = new HashMap<>();
        usernamePromptView = findViewById(R.id.login_id_text);
        acountEditText = (AutoCompleteTextView) findViewById(R.id.account);
        password = (EditText) findViewById(R.id.account_pass);
        savePassBox = (CheckBox) findViewById(R.id.checkbox_remem_pass);
        buildTypeTv = findViewById(R.id.buildTypeTv);
        findViewById(R.id.user_logon).setOnClickListener(this);
        findViewById(R.id.next).setOnClickListener(this);

        // Prefills the account saved after the last successful login, or an empty string if none
        // is saved.
        acountEditText.setText((String) SharedPreferencesUtil.get("lastLoginAct", ""));

        // Always hidden here.
        buildTypeTv.setVisibility(View.GONE);
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    private synchronized void getSystemService() {
        appRequestPermissions(permissions, "为保证程序正常使用，请授权访问手机信息和读写权限", REQUEST_READ_PHONE_STATE);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Exits the whole app when phone-state permission is not among the granted ones.
        if (!perms.contains(Manifest.permission.READ_PHONE_STATE)) {
            ActivityManager.getInstance().exitApp();
        }
    }

    @Override
    protected boolean checkValue(boolean showMsg) {
        // Checks run in order and stop at the first failure, each with its own toast; e.g. a
        // five-character password passes the empty check and fails the length check.
        if (acountEditText.getText() == null || acountEditText.getText().length() < 1) {
            toast("请输入账号");
            return false;
        }
        if (password.getText() == null || password.getText().length() < 1) {
            toast("登录密码不能为空");
            return false;
        }
        if (password.getText().length() < 6) {
            toast("登录密码长度不能少于6位");
            return false;
        }
        // Missing permissions trigger a request and fail this attempt, so the user taps login
        // again after granting.
        if (!EasyPermissions.hasPermissions(this, permissions)) {
            getSystemService();
            return false;
        }
        return super.checkValue(showMsg);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.next) {
            // The next button only opens the account dropdown.
            acountEditText.showDropDown();
        } else if (v.getId() == R.id.user_logon) {
            if (checkValue(true)) {
                String passwrod = password.getText().toString();
                // The server gets the lowercase hex MD5 of the password, never the plain text.
                passwrod = Convert.MD5EncodeToHex(passwrod).toLowerCase();
                DataManager.getInstance().login(acountEditText.getText().toString(), passwrod, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus status) {
                        if (status.success) {
                            // The account is stored only on success, so a failed attempt does not
                            // replace the remembered name.
                            SharedPreferencesUtil.put("lastLoginAct", acountEditText.getText().toString());
                            // Login success only starts the MQTT link; the screen closes later in
                            // onEventMainThread.
                            connectMqtt();
                        } else{
                            toast(status.msg);
                        }
                    }
                });
            }
        }
    }


    private void toMain() {
        // Starts the application's notification service, then closes the login screen.
        CustomApplicaiton.applicaiton.startNotification();
        finish();

    }


    @Override
    public void onEventMainThread(BaseMessage event) {
        // super first updates the reconnect banner and handles network events.
        super.onEventMainThread(event);
        switch (event.what) {
            case 4: // MQTT 状态变化
                // Assumes every what-4 event is an MqttStatusMessage; a disconnected status keeps
                // the user on this screen.
                MqttStatusMessage status = (MqttStatusMessage) event;
                if (status.connect){
                    toMain();
                }
            break;
        }

    }

    @Override
    public boolean onBackAction() {
        // Back goes through the double-press exit prompt instead of finishing this activity.
        onExitPrompt();
        return false;
    }
}
