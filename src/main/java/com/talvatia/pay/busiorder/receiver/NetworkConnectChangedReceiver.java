/*
 * Copies network changes into flags on the application object. Wi-Fi radio on/off broadcasts set
 * the Wi-Fi-enabled flag, and Wi-Fi network-state broadcasts are only logged. Connectivity
 * broadcasts check the active network: a connected network marks Wi-Fi, mobile or other as
 * available, while no active network or a disconnected one calls setNetworkDisconnct. An intent
 * carries one action, so at most one of the three branches runs.
 */
package com.talvatia.pay.busiorder.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;
import android.util.Log;

import com.talvatia.pay.busiorder.CustomApplicaiton;

public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    private final static String TAG = "Network";

    @Override
    public void onReceive(Context context, Intent intent) {

        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // 这个监听wifi的打开与关闭，与wifi的连接无关
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            Log.e(TAG, "wifiState" + wifiState);
            // Transitional states change nothing, and a missing extra reads as 0, which matches
            // neither case.
            switch (wifiState) {
                case WifiManager.WIFI_STATE_DISABLED:
                    CustomApplicaiton.applicaiton.setEnablaWifi(false);
                    break;
                case WifiManager.WIFI_STATE_ENABLED:
                    CustomApplicaiton.applicaiton.setEnablaWifi(true);
                    break;
            }
        }
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            Parcelable networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (networkInfo != null) {
                // The connected state is only logged here; no application flag changes.
                boolean isConnected = ((NetworkInfo) networkInfo).getState()
                        == NetworkInfo.State.CONNECTED;
                Log.e(TAG, "isConnected" + isConnected);
            }
        }
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Log.i(TAG, "CONNECTIVITY_ACTION");
            // getActiveNetworkInfo returns null when there is no default network, which the outer
            // else handles.
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null) {
                if (info.isConnected()) {
                    if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                        // Only the flag for the connected type is set to true; this code never
                        // sets a type flag back to false.
                        CustomApplicaiton.applicaiton.setWifi(true);
                        Log.e(TAG, "当前WiFi连接可用 ");
                    } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        CustomApplicaiton.applicaiton.setMobile(true);
                        Log.e(TAG, "当前移动网络连接可用 ");
                    } else {
                        CustomApplicaiton.applicaiton.setOtherNetwork(true);
                        Log.e(TAG, "当前移动网络连接可用 ");
                    }
                } else {
                    Log.e(TAG, "当前没有网络连接，请确保你已经打开网络 ");
                    CustomApplicaiton.applicaiton.setNetworkDisconnct();
                }

                // These logs run for connected and unconnected networks alike.
                Log.e(TAG, "info.getTypeName()" + info.getTypeName());
                Log.e(TAG, "getSubtypeName()" + info.getSubtypeName());
                Log.e(TAG, "getState()" + info.getState());
                Log.e(TAG, "getDetailedState()" + info.getDetailedState().name());
                Log.e(TAG, "getDetailedState()" + info.getExtraInfo());
                Log.e(TAG, "getType()" + info.getType());
            } else {
                Log.e(TAG, "当前没有网络连接，请确保你已经打开网络 ");
                CustomApplicaiton.applicaiton.setNetworkDisconnct();
            }
        }
    }

}
