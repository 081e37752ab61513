package com.talvatia.pay.busiorder.constants;

/**
 * 小程序审批action
 */
public enum VerifyAction {

    /**
     * Each constant wraps the action code that is sent for approval. toString returns that code,
     * so concatenation yields "500101" rather than "OrderDeskCancel", while name() still gives the
     * constant name.
     */
    OrderDeskCancel("500101"),//取消订单
    RefundOrderAmt("500102"), //退款
    ProductDiscountZero("500103"),//商品折扣
    ProductAcrap("500104"),//商品报损
    UpdateProductCount("500105"),//修改商品数量
    QueryLogoutDate("500106"),//退出登录
    StockUpdateCountConfirm("500107"),//商品库存修改确认
    StockInSubmit("500108"),//商品入库提交
    OrderDeskMerge("500109"),//并桌
    OrderRemoveProduct("500110"),//删除菜品
    OrderPayOrder("500111"), //字订单改金额
    OrderAntiCheckOut("500112"),//点餐反结账
    ShiftChange("500113"),//交接班
    CREDIT_ORDER("500114"),//挂账订单
    SHOP_ALL_SYAN("S000001"),//全部同步
    SHOP_MENU("S000002");//菜单同步

    String value;

    VerifyAction(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
