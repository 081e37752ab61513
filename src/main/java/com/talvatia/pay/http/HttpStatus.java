package com.talvatia.pay.http;

import org.json.JSONObject;

/**
 * Result of one request. The managers first fill the transport part (success, httpCode, msg and
 * the raw body in obj); the response handlers then replace it from the server reply
 * {"code":"0000","msg":...,"data":...}: code, msg, success, obj (the data) and rspJSONObject (the
 * whole reply). Callers may put their parsed model into obj afterwards.
 */
public class HttpStatus<T> {

    public boolean success;
    /**
     * "-1" until a reply or the caller sets it, so a failed transport reads "[-1]..." once the
     * handlers prefix the code to msg.
     */
    public String code = "-1";
    public String msg = "";
    public T obj;
    public JSONObject rspJSONObject;
    public int httpCode;
    /**
     * For list replies: whether another page follows.
     */
    public boolean hasNext;
    /**
     * The request tag (HttpParams.tag), copied when the request is sent.
     */
    public String tag;
    public long startTime = System.currentTimeMillis();
    public long endTime;
    private boolean timeOut;

    public HttpStatus() {
    }

    public HttpStatus(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public HttpStatus(boolean success, String code, String msg) {
        this.success = success;
        this.code = code;
        this.msg = msg;
    }

    public boolean isTimeOut() {
        return timeOut;
    }

    public void setTimeOut(boolean timeOut) {
        this.timeOut = timeOut;
    }
}
