/*
 * Receives connection-state changes through three callbacks, each given a connected flag.
 */
package com.talvatia.pay.http;

public interface OnNetworkChangeListener {
    void onNetworkChange(boolean isConnect,boolean isWifiConn);
    void onNetworkEthChange(boolean isConnect);
    void onNetworkHttpWifi(boolean isConnect);
}
