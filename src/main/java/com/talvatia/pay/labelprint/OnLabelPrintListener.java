/*
 * Receives each print result with its message, and every printer connection status change.
 */
package com.talvatia.pay.labelprint;

/**
 * Describe:标签打印回调
 */
public interface OnLabelPrintListener {

    public abstract void onLabelPrint(boolean result,String msg);
    /**标签设备状态发生变化-服务主动获取**/
    public abstract void onLabelDeviceStatus(LabelDeviceStatus status);

}
