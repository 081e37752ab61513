/*
 * Holds two code strings, both null until assigned.
 */
package com.melvirex.aliyun.talvatia.mobilepush.model.res;

public class GetHlCdRes {
    public String courseCd;
    public String huolCd;
}
