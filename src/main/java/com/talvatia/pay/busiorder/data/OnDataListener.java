/*
 * Callback with one method that receives an HttpStatus carrying payload type T.
 */
package com.talvatia.pay.busiorder.data;

import com.talvatia.pay.http.HttpStatus;

public interface OnDataListener<T> {
    void callBack(HttpStatus<T> httpStatus);
}
