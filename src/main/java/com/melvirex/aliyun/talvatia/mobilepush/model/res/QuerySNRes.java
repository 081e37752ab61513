/*
 * Holds a serial number, its key and a title, all null until assigned.
 */
package com.melvirex.aliyun.talvatia.mobilepush.model.res;

public  class QuerySNRes {
    public String sn;
    public String key;//sn的唯一标识
    public String smallNm;//公众号小票轻触标题
}
