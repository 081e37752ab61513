/*
 * Holds string key names, each equal to its own constant name, for example orderNo is "orderNo";
 * keep that pairing when adding or renaming, because the string value, not the identifier, is what
 * a lookup matches, and matching is case-sensitive.
 */
package com.talvatia.pay.busiorder.data;

public interface FieldKey {
    /*服务器返回字段定义*/
    String orderNo="orderNo";
    String isShowGroupName="isShowGroupName";
    String mealCode="mealCode";
    String payType="payType";
    String tableName="tableName";
    String consigneeName="consigneeName";
    String consigneePhone="consigneePhone";
    String serialNo="serialNo";
    String goodsName="goodsName";
    String channelType="channelType";
    String guestsCount="guestsCount";
    String dishCancelReason="dishCancelReason";
    String cashRealAmt="cashRealAmt";
    String crtTm="crtTm";
    String goodsTotalNumber="goodsTotalNumber";
    String price="price";
    /**
     * The value ends in capital NO, so "otherOrderNo" would not match this key.
     */
    String otherOrderNO="otherOrderNO";
    String expectDeliverTime="expectDeliverTime";
    String goodsAmt="goodsAmt";
    String dishUserMemo="dishUserMemo";
    String totalAmt="totalAmt";
    String openTableTm="openTableTm";
    String goodsDisPercentage="goodsDisPercentage";
    String orderRealAmt="orderRealAmt";
    String userMemo="userMemo";


    String invoiceName = "invoiceName";
    /*格式化字段*/
    String goodsNumber="goodsNumber";
    /*订单总额*/
    String orderAmt="orderAmt";
    String remark="remark";
    String shopAddr="shopAddr";
    String shopPhone="shopPhone";
    String shopName="shopName";
    String address="address";
    String orderPhone="orderPhone";
    String printTime="printTime";

    /*二维码信息字段*/
    String mchntQRCode="mchntQRCode";
    String payQRCode="payQRCode";
    String billQRCode="billQRCode";
    String mchntLogo="mchntLogo";

    /*主桌台*/
    String orgTableName="orgTableName";
    String dinnerTime="dinnerTime";
    String orderType="orderType";
    String cashierId="cashierId";
    String unit="unit";
    String settleTime="settleTime";
}
