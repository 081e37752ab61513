/*
 * Generic callback that passes a success flag along with its result data.
 */
package com.talvatia.pay.busiorder.db;

public interface OnResultListener<T> {
    void onResult(boolean isSuccess, T data);
}
