/*
 * Holds one token string, initialized to empty rather than null.
 */
package com.melvirex.aliyun.talvatia.mobilepush.model.res;

public class UnionPayGetTokenRes {
    public String token = "";
}
