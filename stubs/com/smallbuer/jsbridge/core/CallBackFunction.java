// Stand-in for smallbuer jsbridge's CallBackFunction (the answer back to the page).
package com.smallbuer.jsbridge.core;

public interface CallBackFunction {

    void onCallBack(String data);
}
