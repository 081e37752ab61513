/*
 * Plain holder of a response's code, message and data text.
 */
package com.talvatia.pay.http.decryption;

public class SendCheckResponse {
    public String retCode;
    public String retMsg;
    public String data;
}
