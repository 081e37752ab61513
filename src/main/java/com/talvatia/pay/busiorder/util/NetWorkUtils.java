/*
 * Classifies the current connection and finds a local IP address. getNetworkType fetches the Wi-Fi
 * and connectivity services from the application object on every call and stores them in the
 * static fields. It checks Wi-Fi first and only then the mobile network, returning one of the int
 * constants. getLocalIpAddress walks the network interfaces on its own and does not depend on that
 * result.
 */
package com.talvatia.pay.busiorder.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.talvatia.pay.busiorder.CustomApplicaiton;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * 网络连接类型与本机IP地址工具
 */
public class NetWorkUtils {
    public static final String TAG = "NetWorkUtils";
    private static ConnectivityManager mConnMgr = null;
    private static WifiManager wifiManager = null;
    public static final int WAP_CONNECTED = 0;
    public static final int NET_CONNECTED = 1;
    public static final int WIFI_CONNECT = 2;
    public static final int NO_NET_CONNECT = -1;
    public static final int NO_WAP_NET = 3;
    public static int getNetworkType() {
        mConnMgr = (ConnectivityManager) CustomApplicaiton.applicaiton.getSystemService(Context.CONNECTIVITY_SERVICE);
        wifiManager = (WifiManager) CustomApplicaiton.applicaiton.getSystemService(Context.WIFI_SERVICE);
        int checkWifiState = wifiManager.getWifiState();
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        Log.e("network","网络状态="+wifiInfo.getNetworkId());

        // Wi-Fi wins when the adapter is enabled or enabling and the connection info reports a
        // network id other than -1, the value used when no network id is present.
        if (wifiInfo.getNetworkId() != -1 && (checkWifiState == WifiManager.WIFI_STATE_ENABLED || checkWifiState == WifiManager.WIFI_STATE_ENABLING)) {
            return WIFI_CONNECT;
        }

        NetworkInfo info = mConnMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // Without a connected mobile network that reports extra info, the result is
        // NO_NET_CONNECT. Extra info equal to "cmwap" in any letter case gives WAP_CONNECTED, and
        // any other value gives NET_CONNECTED.
        if (null == info || !info.isConnected() || info.getExtraInfo() == null) {
            return NO_NET_CONNECT;
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE
                && info.getExtraInfo().toLowerCase().equals("cmwap")) {
            return WAP_CONNECTED;
        } else {
            return NET_CONNECTED;
        }
    }

    public static String getLocalIpAddress() {

        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = (InetAddress) enumIpAddr
                            .nextElement();
                    // Returns the first non-loopback address in enumeration order, which may be
                    // IPv4 or IPv6. An empty string means none was found or the interfaces could
                    // not be listed.
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException e) {
            Log.e(TAG, e.toString());
        }
        return "";
    }

}
