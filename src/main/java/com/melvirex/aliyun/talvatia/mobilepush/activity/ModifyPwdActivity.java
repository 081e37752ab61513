/*
 * Lets the user change the login password and, once that succeeds, logs out and returns to the
 * login screen. onCreate runs initBar, initView and then setListener. That order is needed because
 * the listeners are attached to views that initView looks up. doSubmit checks the three fields and
 * then asks DataManager to change the password. On success it saves the login user's info and
 * calls logoutNew. logoutNew then clears the token, empties the activity stack and opens
 * LoginActivity. Each password field has its own ABCKeyboard instance.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.talvatia.pay.busiorder.LMAppConfig;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.http.decryption.AESUtils;
import com.melvirex.aliyun.talvatia.mobilepush.ActivityManager;
import com.melvirex.aliyun.talvatia.mobilepush.LoginCtrl;
import com.melvirex.aliyun.talvatia.mobilepush.MainApplication;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.framework.DialogFragmentInterface;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.network.NetworkHandler;
import com.melvirex.aliyun.talvatia.mobilepush.network.request.RequestUserLogout;
import com.melvirex.aliyun.talvatia.mobilepush.utils.AppUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.PreferencesUtils;
import com.melvirex.aliyun.talvatia.mobilepush.views.keyborad.ABCKeyboard;
import com.melvirex.aliyun.talvatia.mobilepush.views.keyborad.BaseKeyboard;
import com.melvirex.aliyun.talvatia.mobilepush.views.keyborad.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class ModifyPwdActivity extends ActionBarActivity {

    private static final String TAG = "ModifyPwdActivity";

    private Button submitBtn;
    private EditText oldPwdEt, newPwdEt, newPwdAgainEt;
    private ImageView newPwdSeeIv, newPwdAgainSeeIv;
    /**
     * Each flag tracks whether its field currently shows plain text. Both start false, so the
     * fields begin masked.
     */
    private boolean isShowNewPwdText, isShowNewPwdAgainText;
    /**
     * Login id passed in by the caller under "loginId". It is used only when the logged-in user
     * model has no id of its own, and it may be null.
     */
    private String tempLoginId;
    private BaseKeyboard keyboardBase;
    private BaseKeyboard keyboardBase1;
    private BaseKeyboard keyboardBase2;
    private List<String> keyData = new ArrayList<>();
    private List<String> keyData1 = new ArrayList<>();
    private List<String> keyData2 = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        initBar();
        initView();
        setListener();
    }

    /**
     * The two eye buttons work the same way, each on its own field and flag. Only the new-password
     * fields can be revealed; the old-password field has no toggle.
     */
    private void setListener() {

        newPwdSeeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Flips the flag first, then chooses the matching transformation. The icon
                    // swaps to show what tapping again will do.
                    isShowNewPwdText = !isShowNewPwdText;
                    if (isShowNewPwdText) {
                        newPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        newPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    newPwdSeeIv.setImageResource(isShowNewPwdText ? R.mipmap.pic_pwd_not_see : R.mipmap.pic_pwd_see);
                    // Puts the cursor at the end again, because changing the transformation method
                    // moves it. The trimmed length is never longer than the text, so the index
                    // stays in range.
                    newPwdEt.setSelection(newPwdEt.getText().toString().trim().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        newPwdAgainSeeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    isShowNewPwdAgainText = !isShowNewPwdAgainText;
                    if (isShowNewPwdAgainText) {
                        newPwdAgainEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        newPwdAgainEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    newPwdAgainSeeIv.setImageResource(isShowNewPwdAgainText ? R.mipmap.pic_pwd_not_see : R.mipmap.pic_pwd_see);
                    newPwdAgainEt.setSelection(newPwdAgainEt.getText().toString().trim().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSubmit();
            }
        });


    }

    private String getListPassword(List<String> list) {
        String temp = "";
        if (list != null && list.size() > 0) {
            for (String s : list) {
                temp += AESUtils.decrypt(s, LMAppConfig.CURRENT_AES_PASSWORD);
            }
        }
        return temp;
    }

    /**
     * All three values are trimmed, so a field holding only spaces counts as empty.
     */
    private void doSubmit() {
        String oldPwd = oldPwdEt.getText().toString().trim();
        String newPwd = newPwdEt.getText().toString().trim();
        String newPwdAgain = newPwdAgainEt.getText().toString().trim();

        // The checks run in a fixed order and stop at the first failure, showing one toast. Each
        // field must be non-empty. Both new values must be at least 8 characters; no upper bound
        // is checked here. The new password must differ from the old one, and the two new values
        // must match. For example, old "abc12345" with new "abc12345" passes the length checks and
        // then fails the equality check.
        if (TextUtils.isEmpty(oldPwd)) {
            toast("旧密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            toast("新密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(newPwdAgain)) {
            toast("确认新密码不能为空");
            return;
        }
        if (newPwd.length() < 8) {
            toast("新密码长度过短，请输入8-20位新密码");
            return;
        }
        if (newPwdAgain.length() < 8) {
            toast("确认新密码长度过短，请输入8-20位确认新密码");
            return;
        }
        if (oldPwd.equals(newPwd)) {
            toast("新密码不能与旧密码相同");
            return;
        }
        if (!newPwd.equals(newPwdAgain)) {
            toast("两次新密码不一致");
            return;
        }

        String loginName = LoginCtrl.getInstance().getUserModel().getLoginId();
        // Falls back to the id from the intent only when the user model has none. It also saves
        // that id so PreferencesUtils.getLoginUser can return it later in the success callback and
        // in logoutNew.
        if (TextUtils.isEmpty(loginName) && !TextUtils.isEmpty(tempLoginId)) {
            loginName = tempLoginId;
            PreferencesUtils.saveLoginUser(this, tempLoginId);
        }

        DataManager.getInstance().changePwd(oldPwd, newPwd, loginName, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                // On success the stored user info for the current login user is saved with an
                // empty second value before logging out. On failure the server's message is shown
                // and the user stays on the screen.
                if (httpStatus.success) {
                    toast("修改成功");
                    String userId = PreferencesUtils.getLoginUser(ModifyPwdActivity.this);
                    PreferencesUtils.saveUserInfo(ModifyPwdActivity.this, userId, "");
                    logout();
                    keyData.clear();
                    keyData1.clear();
                    keyData2.clear();
                } else {
                    toast(httpStatus.msg);
                }
            }
        });
    }

    public void logout() {
        logoutNew();
    }


    RequestUserLogout logoutConn;
    //项目登出
    public void logoutNew() {
        String userId = PreferencesUtils.getLoginUser(this);
        String deviceId = AppUtils.getDeviceId();
        // The callback does not check httpStatus.success, so the local logout happens whether or
        // not the server call succeeds. It hides the dialog, blanks the saved token, finishes this
        // screen, clears the activity stack and opens LoginActivity. Any exception there is
        // printed and the rest is skipped.
        DataManager.getInstance().logoutNew(userId,deviceId, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                try {
                    hideProgressDialog();
                    PreferencesUtils.saveToken(MainApplication.getInstance(), "", "");
                    finish();
                    ActivityManager.getInstance().clearAll();
                    LoginActivity.toThere(ModifyPwdActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The progress dialog is shown after the request has been sent. Its cancel listener does
        // nothing, so cancelling it does not stop the logout.
        showProgressDialog(getString(R.string.exiting), new DialogFragmentInterface.OnCancelListener() {
            @Override
            public void onClick() {
            }
        });
    }

    NetworkHandler logoutHandler = new NetworkHandler(Looper.getMainLooper()) {
        @Override
        public void dispatchMessage(Message msg) {
            try {
                ModifyPwdActivity.this.hideProgressDialog();
                PreferencesUtils.saveToken(MainApplication.getInstance(), "", "");
                LoginActivity.toThere(ModifyPwdActivity.this);
                ModifyPwdActivity.this.finish();
                ActivityManager.getInstance().clearAll();
                super.dispatchMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // These key lists are also emptied after a successful change, so leaving the screen and
        // changing the password both clear them.
        keyData.clear();
        keyData1.clear();
        keyData2.clear();
    }

    private void initView() {
        oldPwdEt = findViewById(R.id.oldPwdEt);
        newPwdEt = findViewById(R.id.newPwdEt);
        newPwdSeeIv = findViewById(R.id.newPwdSeeIv);
        newPwdAgainEt = findViewById(R.id.newPwdAgainEt);
        newPwdAgainSeeIv = findViewById(R.id.newPwdAgainSeeIv);
        submitBtn = findViewById(R.id.submitBtn);
        tempLoginId = getIntent().getStringExtra("loginId");

        // Each field gets a separate ABCKeyboard instance, bound one-to-one by KeyboardUtils, so
        // the three inputs don't share keyboard state.
        keyboardBase = new ABCKeyboard(this);
        keyboardBase1 = new ABCKeyboard(this);
        keyboardBase2 = new ABCKeyboard(this);

        KeyboardUtils.bindEditTextEvent(keyboardBase, oldPwdEt);
        KeyboardUtils.bindEditTextEvent(keyboardBase1, newPwdEt);
        KeyboardUtils.bindEditTextEvent(keyboardBase2, newPwdAgainEt);
    }

    private void initBar() {
        setActionBarTitle("修改密码");
        addBackButton(this, "", R.mipmap.icon_arrowback, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
