/*
 * Wraps an OrderModel. The super constructor tags it MODEL, and that tag is then replaced with
 * NEW_ORDER.
 */
package com.talvatia.pay.busiorder.message;

import com.talvatia.pay.busiorder.model.OrderModel;

public class OrderStatusMessage extends ModelMessage<OrderModel> {
    public OrderStatusMessage(OrderModel orderModel) {
        super(orderModel);
        this.what = MessageType.NEW_ORDER;
    }
}
