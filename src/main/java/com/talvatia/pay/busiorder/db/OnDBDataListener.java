/*
 * Callback SqliteManager.findOrderList uses to deliver a success flag and result.
 */
package com.talvatia.pay.busiorder.db;

/**数据库操作回调监听
 */

public interface OnDBDataListener<T> {
    public void onDbResult(boolean success, T t);
}
