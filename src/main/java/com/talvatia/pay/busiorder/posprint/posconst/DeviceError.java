/*
 * Result codes given to notifyMsg: zero for success and one value for each failure kind.
 */
package com.talvatia.pay.busiorder.posprint.posconst;

public interface DeviceError {
    int SUCCESS = 0;
    int ERROR_OPEN_DEVICE = 1;
    int ERROR_DEVICE_EMPTY = 2;
    int ERROR_SETTING = 3;
    int ERROR_CONNECT = 4;
    int ERROR_WRITE = 5;
    int ERROR_DATA = 6;

}
