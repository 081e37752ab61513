// Stand-in for smallbuer jsbridge's BridgeHandler (a native handler a page calls by name).
package com.smallbuer.jsbridge.core;

import android.content.Context;

public interface BridgeHandler {

    void handler(Context context, String data, CallBackFunction function);
}
