package com.melvirex.aliyun.talvatia.mobilepush.bean;

/**
 * A login name and password kept on the device (PreferencesUtils, inside SavedUserInfo).
 */
public class LocalUserInfo {
    private String userName;
    private String pwd;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
