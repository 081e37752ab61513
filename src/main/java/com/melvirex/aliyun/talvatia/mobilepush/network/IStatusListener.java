/*
 * Callbacks for a request's outcome; ConnectTask implements each by posting a Message with the
 * matching ConnectionConfig code.
 */
package com.melvirex.aliyun.talvatia.mobilepush.network;

public interface IStatusListener {
    /** 数据请求异常 */
    public void onConnError(String obj);
    /** 请求失败 */
    public void onGetDataError(String obj);
    /** 数据返回 */
    public void onGetData(Object obj);
    /** 连接超时 */
    public void onTimeOut(String obj);
    /** 用户登录超时*/
    public void onLoginTimeOut(String obj);
}
