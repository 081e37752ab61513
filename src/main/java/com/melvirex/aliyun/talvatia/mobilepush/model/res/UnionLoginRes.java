/*
 * Login result: a success flag and a token key defaulting to empty.
 */
package com.melvirex.aliyun.talvatia.mobilepush.model.res;

public class UnionLoginRes {
    public boolean sucess;
    public String tokenKey = "";
}
