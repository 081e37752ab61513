package com.talvatia.pay.busiorder.pictureselector;

/**
 * The picker result callback under busiorder's name. The app's pictureselector.MyResultCallback
 * already does the work (logs the picked media and fills in missing sizes); callers override
 * onResult and call super.
 */
public class MyResultCallback extends com.melvirex.aliyun.talvatia.mobilepush.pictureselector.MyResultCallback {
}
