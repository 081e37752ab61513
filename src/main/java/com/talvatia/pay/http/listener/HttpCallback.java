/*
 * Base callback for an HTTP request. Subclasses must implement onResponse; onHttpStart and
 * onParseRspData only log unless overridden.
 */
package com.talvatia.pay.http.listener;

import android.util.Log;

import com.talvatia.pay.http.HttpStatus;

public abstract class HttpCallback
{
    private static final String TAG = "HttpCallback";

    public void onHttpStart()
    {
        Log.e(TAG, "load...");
    }

    public abstract void onResponse(HttpStatus httpStatus);

    public void onParseRspData(HttpStatus result){
        Log.e(TAG, "onParseRspData...");
    }
}
