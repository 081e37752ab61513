// Stand-in for the vivo push SDK's Logger2: logs to logcat.
package com.vivo.push.util;

import android.util.Log;

public class Logger2 {

    public static void log(String msg) {
        Log.i("VivoPush", msg);
    }
}
