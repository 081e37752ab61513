/*
 * Declares order and login operations. Ten of the eleven methods return void and report their
 * outcome through the OnDataListener passed in; only getOrderStatusTx returns its result, a status
 * text, directly. The listener parameter is the raw OnDataListener type, so the payload type of
 * the HttpStatus it receives is not checked at compile time.
 */
package com.talvatia.pay.busiorder.data;

import com.talvatia.pay.busiorder.model.OrderModel;
import com.talvatia.pay.busiorder.params.OrderParams;

public interface DataInterface {
    void orderCancel(DataConstants.CancelType type, OrderModel orderModel, String reason, OnDataListener listener);

    void loginWithMchntCd(OnDataListener listener);

    void login(String account, String password, OnDataListener listener);

    void orderCloudPrint(String orderNo, OnDataListener listener);

    void orderHandle(OrderModel orderModel, String type, OnDataListener listener);

    void autoOrderChange(String type, String state, OnDataListener listener);

    void orderList(OrderParams params,  OnDataListener listener);

    void orderInfo(String orderNo, OnDataListener listener);

    void orderCourierLocation(String orderNo, OnDataListener listener);

    void orderCourierLog(OrderModel orderModel, OnDataListener listener);

    String getOrderStatusTx(OrderModel orderModel);

}
