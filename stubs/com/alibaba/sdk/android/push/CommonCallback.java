// Stand-in for the Aliyun mobile push SDK's CommonCallback (result of an SDK call).
package com.alibaba.sdk.android.push;

public interface CommonCallback {

    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
