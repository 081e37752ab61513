/*
 * Callback contract: onActionDone receives the item's data object and returns a boolean.
 */
package com.melvirex.aliyun.talvatia.mobilepush.widget;

/**
 * 事件接口
 * 
 */
public interface ActionEvent {
    public boolean onActionDone(Object data);
}
