/*
 * Keeps one process-wide login state: a flag plus the current UserModel. setUserModel also pushes
 * the merchant logo to a supported POS device. saveUserInfo stores the model as Gson JSON in
 * shared preferences under "UserInfo", the key that loadUserInfo reads back.
 */
package com.talvatia.pay.busiorder.login;

import com.talvatia.pay.busiorder.LMAppConfig;
import com.talvatia.pay.busiorder.model.UserModel;
import com.talvatia.pay.busiorder.posprint.PosDeviceManager;
import com.talvatia.pay.busiorder.util.SharedPreferencesUtil;
import com.google.gson.Gson;

public class LoginCtrl {
    private static LoginCtrl instance;

    public static synchronized LoginCtrl getInstance() {
        if (instance == null) {
            instance = new LoginCtrl();
        }
        return instance;
    }

    private boolean login;
    private UserModel userModel = new UserModel();

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean logged) {
        login = logged;
        // Logout clears fields on the existing model rather than replacing it, so callers holding
        // the model see the cleared values. The global merchant code and shop id are reset only in
        // the main order app.
        if (!login) {
            //登出-清空用户数据
            if (userModel != null) {
                userModel.setMchntCd(null);
                userModel.setPhone("");
                userModel.setQrcodeUrl("");
                if (LMAppConfig.isMainOrderApp) {
                    LMAppConfig.mchntCd = null;
                    LMAppConfig.shopId = null;
                }
            }
        }
    }

    public UserModel getUserModel() {
        return userModel;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
        // 更新 logo
        if (PosDeviceManager.getInstance().isSupportDevice()) {
            // Calls getMerLogo on the new model, so a null model throws here on a supported
            // device.
            PosDeviceManager.getInstance().saveLogoBitmap(userModel.getMerLogo());
        }
    }


    public void saveUserInfo() {
        if (userModel != null) {
            Gson gson = new Gson();
            SharedPreferencesUtil.put("UserInfo", gson.toJson(userModel));
        }
    }

    private void loadUserInfo() {
        try {
            Gson gson = new Gson();
            // An empty stored string makes Gson return null, so login becomes false. If parsing
            // throws, the previous model stays and login follows it.
            userModel = gson.fromJson(SharedPreferencesUtil.get("UserInfo", ""), UserModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        login = userModel != null;
    }


}
