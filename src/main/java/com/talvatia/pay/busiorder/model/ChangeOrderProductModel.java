/*
 * Pairs an order product with a change type, ADD or DELETE. The default type 0 is neither, so
 * isDeleteProduct returns false for it.
 */
package com.talvatia.pay.busiorder.model;

/**
 * 描述:修改订单商品数量或规格
 */
public class ChangeOrderProductModel extends BaseModel{
    public static final int ADD = 1;
    public static final int DELETE = 2;
    /**
     * 商品
     */
    public OrderProductModel model;
    public int type = 0;

    public ChangeOrderProductModel() {
    }

    public ChangeOrderProductModel(OrderProductModel model, int type) {
        this.model = model;
        this.type = type;
    }

    public boolean isDeleteProduct(){
        return type == DELETE;
    }
}
