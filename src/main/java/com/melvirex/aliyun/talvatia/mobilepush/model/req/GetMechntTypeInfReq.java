/*
 * Request carrying a dictionary key and extra parameters; every field starts as an empty string.
 */
package com.melvirex.aliyun.talvatia.mobilepush.model.req;

public class GetMechntTypeInfReq {
    public String mutilPar = "";
    public String key = "";//数据字典中对应的key，应该是用于区分数据是哪个
    public String reqP1 = "";//存储特殊数据需要的key
    public String reqP2 = "";

    public GetMechntTypeInfReq() {

    }
}
