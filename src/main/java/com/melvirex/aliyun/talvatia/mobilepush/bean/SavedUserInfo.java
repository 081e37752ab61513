/*
 * Wraps a single list of LocalUserInfo. It stays null until setUsers is called, and the getter
 * returns the stored reference itself.
 */
package com.melvirex.aliyun.talvatia.mobilepush.bean;

import java.util.List;

public class SavedUserInfo {


    private List<LocalUserInfo> users;

    public List<LocalUserInfo> getUsers() {
        return users;
    }

    public void setUsers(List<LocalUserInfo> users) {
        this.users = users;
    }
}
