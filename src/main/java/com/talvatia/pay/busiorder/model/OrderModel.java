/*
 * Models one order record and turns its raw JSON into the item lists, counts and price breakdown
 * that other code reads. Callers set the plain fields (state codes, amounts, payment type, times)
 * and then call setJson, which stores the JSON and runs parseWithJSON. That method rebuilds
 * detailList, noConfirmDetailList, the item and label counts, and both price lists from scratch on
 * every call. priceList holds the top-level items followed by summary rows (discounts, settlement,
 * payment, refund). pricePckList holds the same items with package children expanded, followed by
 * the same summary rows. The boolean helpers derive the allowed actions from the string codes in
 * orderState, expressState, channelType, isMealOrder and thirdOrderNo.
 */
package com.talvatia.pay.busiorder.model;

import android.text.TextUtils;

import com.talvatia.pay.busiorder.data.DBConstHelps;
import com.talvatia.pay.busiorder.data.DataConstants;
import com.talvatia.pay.busiorder.login.LoginCtrl;
import com.talvatia.pay.busiorder.util.DateFormatCacher;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 简要订单信息
 */
public class OrderModel extends DBBaseModel {
    @Expose(deserialize = false, serialize = false)
    private boolean hasPckList = true;


    private long orderNo;//订单号
    private long shopId;//商户号
    private String tmTalvatiaId;//报文流水
    private String termName;//桌台名称 标记点单
    private String orderType;//订单类别，下单类型 02=外卖
    private long orderAmt;//订单金额，折扣前的金额

    /**
     * Shown as the original-amount row in priceList. Together with cashierDisAmt it yields the
     * custom discount: orderDisAmt minus cashierDisAmt is split into a per-item row and an
     * order-level row.
     */
    private long orderDisAmt;//订单折扣金额

    @Expose(deserialize = false, serialize = false)
    private long goodsDisAmt;//单品自定义折扣

    /**
     * parseWithJSON treats both "" and "00" as no discount code. getDiscountType replaces null or
     * empty with "00" and stores it back.
     */
    private String discountType = "";//优惠类型  01=使用积分抵现，02=使用优惠券，03=会员优惠 04=菜单会员价
    private long fullMinusAmt;//满减优惠金额

    /**
     * Passed through addDiscountType after discountType, so a second code adds its own discount
     * row.
     */
    private String discountTypeExtra = "";//优惠类型扩展 刷卡兼容使用  00 无优惠
    //优惠
    private long expressAmt;  //配送费金额
    private long mchntExpressCost; //商户 配送费成本金额

    /**
     * Returned by displayPayAmt except for non-third-party orders in state 01 or 00. It also
     * becomes refundAmt for a third-party order in state 00.
     */
    private long payAmt;//支付金额 折扣后的金额
    /**
     * Only the exact value "CASH" selects the cash rows in parseWithJSON; getPayType stores "" in
     * place of null.
     */
    private String payType;//支付类型  CASH 现金
    private String payTm = "";//支付完成时间
    @Expose(deserialize = false, serialize = false)
    private String paySsn = "";//支付ssn
    @Expose(deserialize = false, serialize = false)
    private List<PriceModel> priceList = new ArrayList<>();
    @Expose(deserialize = false, serialize = false)
    private List<PriceModel> pricePckList = new ArrayList<>();

    private long guestsCount;//用餐人数

    private String userMemo;//用户备注

    private String mealCode;//取餐号

    /**
     * parseWithJSON turns an empty value into "00". isCanRefund switches on this field directly
     * and lets only "00" and "01" through.
     */
    private String channelType = "";//下单类型，00 自助点单，01 线上扫码点单，02 网络外卖

    private String orderState;//订单状态

    private long couponId;//优惠券ID
    private long couponAmt;//优惠券折扣金额

    private long integralDeductionAmt;//积分抵现金额
    private long integral;//使用积分

    @Expose(deserialize = false, serialize = false)
    private String crtTmStr;//crtTMStr
    private String recUpdTm;//更新时间
    /**
     * Set by parseWithJSON from recUpdTm, using the format returned by
     * DateFormatCacher.getYYYY_MM_dd_HHmmss().
     */
    @Expose(deserialize = false, serialize = false)
    private Date recUpdTmDate;
    private Date crtTm; //创建时间

    private String finshTm;//完成时间

    private String payDeadlineTm;//支付最后期限

    /**
     * The amount due after cashier discounts. It is the basis of changeAmt and getScanPay, and of
     * displayPayAmt for non-third-party orders in state 01 or 00.
     */
    private long cashierDisAmt;//收银员折后金额

    @Expose(deserialize = false, serialize = false)
    private double cashierDiscount;//收银员自定义折扣

    @Expose(deserialize = false, serialize = false)
    private long cashierDisId;

    @Expose(deserialize = false, serialize = false)
    private String cashierDisName;

    private String cashierId;//收银员id

    @Expose(deserialize = false, serialize = false)
    private List<OrderProductModel> detailList;
    @Expose(deserialize = false, serialize = false)
    private List<OrderProductModel> noConfirmDetailList;

    /**
     * Raw order JSON; setJson reparses it immediately, so this field and the derived fields stay
     * in step.
     */
    @Expose(deserialize = false, serialize = false)
    private String json;//整个json
    @Expose(deserialize = false, serialize = false)
    public boolean useDeskPrint = false;
    private String expressState = "1";//配送状态 8 取消 1 店家配送

    private String orderCancelReason = "";//订单取消原因
    /**
     * parseWithJSON resets this to 0 and then sets it to the size of noConfirmDetailList, so a
     * value from the setter lasts only until the next parse.
     */
    private long notConfirmDishCount = 0;//未确认商品数量

    private String commentState = "";//备注订单状态 9 金额错误 8 合并订单

    private String memberNickName = "";//会员信息
    private String memberPhone = "";//会员手机号

    private String expressCompany = "";//配送公司


    //以下为非返回数据
    @Expose(deserialize = false, serialize = false)
    private List<CellStatusModel> cellStatusList = new ArrayList<CellStatusModel>();
    @Expose(deserialize = false, serialize = false)
    private boolean showProduct = false;
    @Expose(deserialize = false, serialize = false)
    private boolean showCellStatus;

    private String isMealOrder;//是否堂食订单
    @Expose(deserialize = false, serialize = false)
    private OrderAddressModel orderAddressInfo;//配送地址
    @Expose(deserialize = false, serialize = false)
    private OrderCourierModel orderCourierInfo;//快递配送信息
    @Expose(deserialize = false, serialize = false)
    private int labelProductCount;//打印标签数量

    @Expose(deserialize = false, serialize = false)
    private long cashReceivedAmt;//收取现金

    @Expose(deserialize = false, serialize = false)
    private long changeAmt;//找零金额

    private String accountMemo;

    @Expose(deserialize = false, serialize = false)
    private boolean pendingOrder;//是否是挂单，缓存未发送的订单

    @Expose(deserialize = false, serialize = false)
    private String payTypeExtra = "";//混合支付 扫码方式

    @Expose(deserialize = false, serialize = false)
    private long payAmtExtra = 0;//扫码支付金额

    @Expose(deserialize = false, serialize = false)
    private long refundAmt = 0;

    @Expose(deserialize = false, serialize = false)
    private String refundTm;

    @Expose(deserialize = false, serialize = false)
    private boolean hasReverse;

    @Expose(deserialize = false, serialize = false)
    private String reverseTm;

    @Expose(deserialize = false, serialize = false)
    public boolean newOrderVoice;

    @Expose(deserialize = false, serialize = false)
    private String mealConfirmChannel = "";

    //方位信息
    public String getDistance() {
        // Returns the fixed text "0m" on every call; no location data is read.
        return "0m";
    }

    @Expose(deserialize = false, serialize = false)
    private boolean isPadConfirm;//用于绑定同步确认状态，1 待确认 0 已确认

    @Expose(deserialize = false, serialize = false)
    public boolean usePadPrint = false;

    @Expose(deserialize = false, serialize = false)
    public boolean allTicketPrint = false;//平板

    @Expose(deserialize = false, serialize = false)
    private String tableTalvatiaId = "";

    @Expose(deserialize = false, serialize = false)
    private String tableTermName = "";

    @Expose(deserialize = false, serialize = false)
    private boolean updateGoods = false;

    @Expose(deserialize = false, serialize = false)
    private List<ChangeOrderProductModel> updateGoodsList = new ArrayList<>();

    @Expose(deserialize = false, serialize = false)
    private String curGoodsListJSON = "";

    @Expose(deserialize = false, serialize = false)
    private long platHongBao = 0;//平台红包

    @Expose(deserialize = false, serialize = false)
    private long productDisAmt = 0;//商品总金额-折后总金额

    @Expose(deserialize = false, serialize = false)
    private String mealTm = "";//期望送餐时间

    private String invoiceState = "0";//开票状态  0-未开票 1-已开票

    private long invoiceAmt = 0;//开票金额

    @Expose(deserialize = false, serialize = false)
    private boolean isLabelProduct;//是否有需要标签打印订单

    @Expose(deserialize = false, serialize = false)
    private String deliverTm;

    @Expose(deserialize = false, serialize = false)
    private String orderVersion;

    @Expose(deserialize = false, serialize = false)
    private String isOrderLocked;

    @Expose(deserialize = false, serialize = false)
    private String isPrintSettleList;

    @Expose(deserialize = false, serialize = false)
    private long memberPriceDisAmt;//菜单会员价格优惠金额

    @Expose(deserialize = false, serialize = false)
    private long memberLevelDisAmt;//会员折扣、会员等级折扣

    @Expose(deserialize = false, serialize = false)
    private String mqttSendState;

    @Expose(deserialize = false, serialize = false)
    private String thirdOrderNo;//第三方订单号

    @Expose(deserialize = false, serialize = false)
    private long thirdMchntIncome;//第三方商户收入

    @Expose(deserialize = false, serialize = false)
    private double productCount;//商品件数

    @Expose(deserialize = false, serialize = false)
    private double refundProductCount;

    @Expose(deserialize = false, serialize = false)
    private int noWeightCount;//待称重商品数量

    @Expose(deserialize = false, serialize = false)
    private String contactMobile;//默认手机号

    @Expose(deserialize = false, serialize = false)
    private boolean canChooseCustomDis;//是否支持折扣

    @Expose(deserialize = false, serialize = false)
    public boolean needPrint;//独立票据需要打印
    
    public boolean isHasPckList() {
        return hasPckList;
    }

    public void setHasPckList(boolean hasPckList) {
        this.hasPckList = hasPckList;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public String getOrderNoStr() {
        // Decimal text of the number, e.g. 1024 gives "1024".
        return orderNo + "";
    }


    /**
     * Takes a boxed Long. Passing null throws NullPointerException when the value is unboxed into
     * the long field. The other Long setters work the same way.
     */
    public void setOrderNo(Long orderNo) {
        this.orderNo = orderNo;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public String getTmTalvatiaId() {
        return tmTalvatiaId;
    }

    public void setTmTalvatiaId(String tmTalvatiaId) {
        this.tmTalvatiaId = tmTalvatiaId;
    }

    public String getTermName() {

        // The null is replaced in the field itself, so later reads of termName also see "".
        // getMealCode, getPayType, getChannelType, getThirdOrderNo, getOrderVersion and
        // getTableTalvatiaId do the same.
        if (termName == null) {
            termName = "";
        }

        return termName;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public long getOrderAmt() {
        return orderAmt;
    }

    public void setOrderAmt(Long orderAmt) {
        this.orderAmt = orderAmt;
    }

    public long getOrderDisAmt() {
        return orderDisAmt;
    }

    public void setOrderDisAmt(Long orderDisAmt) {
        this.orderDisAmt = orderDisAmt;
    }

    public long getGoodsDisAmt() {
        return goodsDisAmt;
    }

    public long getPayAmt() {
        return payAmt;
    }

    public void setPayAmt(Long payAmt) {
        this.payAmt = payAmt;
    }

    public long getGuestsCount() {
        return guestsCount;
    }

    public void setGuestsCount(Long guestsCount) {
        this.guestsCount = guestsCount;
    }

    public String getUserMemo() {
        return userMemo;
    }

    public void setUserMemo(String userMemo) {
        this.userMemo = userMemo;
    }

    public String getMealCode() {
        if (this.mealCode == null) {
            this.mealCode = "";
        }
        return this.mealCode;
    }

    public String getMealCodeStr() {
        // Orders whose isMealOrder is "1" show no meal code; others get the null-safe code from
        // getMealCode.
        if (isHeavyOrder()) {
            return "";
        }
        return getMealCode();
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }

    public long getCouponAmt() {
        return couponAmt;
    }

    public void setCouponAmt(Long couponAmt) {
        this.couponAmt = couponAmt;
    }

    public long getIntegralDeductionAmt() {
        return integralDeductionAmt;
    }

    public void setIntegralDeductionAmt(Long integralDeductionAmt) {
        this.integralDeductionAmt = integralDeductionAmt;
    }

    public long getIntegral() {
        return integral;
    }

    public void setIntegral(Long integral) {
        this.integral = integral;
    }

    public String getCrtTmStr() {
        return crtTmStr;
    }

    public Date getCrtTm() {
        return crtTm;
    }

    public void setCrtTm(Date crtTm) {
        this.crtTm = crtTm;
    }

    public String getFinshTm() {
        return finshTm;
    }

    public void setFinshTm(String finshTm) {
        this.finshTm = finshTm;
    }

    public String getRecUpdTm() {
        return recUpdTm;
    }

    public void setRecUpdTm(String recUpdTm) {
        this.recUpdTm = recUpdTm;
    }

    public Date getRecUpdTmDate() {
        return recUpdTmDate;
    }

    public void setRecUpdTmDate(Date recUpdTm) {
        this.recUpdTmDate = recUpdTm;
    }

    public String getPayDeadlineTm() {
        return payDeadlineTm;
    }

    public void setPayDeadlineTm(String payDeadlineTm) {
        this.payDeadlineTm = payDeadlineTm;
    }

    public long getCashierDisAmt() {
        return cashierDisAmt;
    }

    public void setCashierDisAmt(Long cashierDisAmt) {
        this.cashierDisAmt = cashierDisAmt;
    }

    public double getCashierDiscount() {
        return cashierDiscount;
    }

    public String getCashierId() {
        return cashierId;
    }

    public void setCashierId(String cashierId) {
        this.cashierId = cashierId;
    }

    public String getChannelType() {

        if (channelType == null) {
            channelType = "";
        }

        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public List<OrderProductModel> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<OrderProductModel> detailList) {
        this.detailList = detailList;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
        // parseWithJSON also reads fields already on this object: orderState, orderType, payType,
        // crtTm, recUpdTm, the discount codes and the amounts. Set those before calling this, or
        // the derived lists and rows use stale values.
        parseWithJSON();
    }

    public String getCurGoodsListJSON() {
        return curGoodsListJSON;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    @Override
    public long getId() {
        // The order number doubles as the record id for DBBaseModel.
        return orderNo;
    }

    public String getExpressState() {
        return expressState;
    }

    public void setExpressState(String expressState) {
        this.expressState = expressState;
    }

    public String getPayType() {
        if (payType == null) {
            payType = "";
        }
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getDiscountType() {
        // Both null and "" become "00" and are stored back, so later reads and parseWithJSON see
        // "00".
        if (discountType == null || discountType.length() < 1) {
            discountType = "00";
        }
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getDiscountTypeExtra() {
        return discountTypeExtra;
    }

    public void setDiscountTypeExtra(String discountTypeExtra) {
        this.discountTypeExtra = discountTypeExtra;
    }

    public long getExpressAmt() {
        return expressAmt;
    }

    public void setExpressAmt(long expressAmt) {
        this.expressAmt = expressAmt;
    }

    public long getFullMinusAmt() {
        return fullMinusAmt;
    }

    public void setFullMinusAmt(long fullMinusAmt) {
        this.fullMinusAmt = fullMinusAmt;
    }

    public long getMchntExpressCost() {
        return mchntExpressCost;
    }

    public void setMchntExpressCost(long mchntExpressCost) {
        this.mchntExpressCost = mchntExpressCost;
    }

    public List<PriceModel> getPriceList() {
        return priceList;
    }

    public void setPriceList(List<PriceModel> priceList) {
        this.priceList = priceList;
    }

    public List<PriceModel> getPricePckList() {
        return pricePckList;
    }

    public boolean isShowProduct() {
        return showProduct;
    }

    public void setShowProduct(boolean showProduct) {
        this.showProduct = showProduct;
    }

    public List<CellStatusModel> getCellStatusList() {
        return cellStatusList;
    }

    public void setCellStatusList(List<CellStatusModel> cellStatusList) {
        this.cellStatusList = cellStatusList;
    }

    public boolean isShowCellStatus() {
        return showCellStatus;
    }

    public void setShowCellStatus(boolean showCellStatus) {
        this.showCellStatus = showCellStatus;
    }

    public OrderAddressModel getOrderAddressInfo() {
        return orderAddressInfo;
    }

    public void setOrderAddressInfo(OrderAddressModel orderAddressInfo) {
        this.orderAddressInfo = orderAddressInfo;
    }

    public OrderCourierModel getOrderCourierInfo() {
        return orderCourierInfo;
    }

    public void setOrderCourierInfo(OrderCourierModel orderCourierInfo) {
        this.orderCourierInfo = orderCourierInfo;
    }

    public String getOrderCancelReason() {
        return orderCancelReason;
    }

    public void setOrderCancelReason(String orderCancelReason) {
        this.orderCancelReason = orderCancelReason;
    }


    public int getLabelProductCount() {
        return labelProductCount;
    }

    public long getCashReceivedAmt() {
        return cashReceivedAmt;
    }

    public void setCashReceivedAmt(long cashReceivedAmt) {
        this.cashReceivedAmt = cashReceivedAmt;
    }

    public long getChangeAmt() {
        return changeAmt;
    }

    public void setChangeAmt(long changeAmt) {
        this.changeAmt = changeAmt;
    }

    public boolean isPendingOrder() {
        return pendingOrder;
    }

    public void setPendingOrder(boolean pendingOrder) {
        this.pendingOrder = pendingOrder;
    }

    public String getPayTypeExtra() {
        return payTypeExtra;
    }

    public void setPayTypeExtra(String payTypeExtra) {
        this.payTypeExtra = payTypeExtra;
    }

    public long getPayAmtExtra() {
        return payAmtExtra;
    }

    public void setPayAmtExtra(long payAmtExtra) {
        this.payAmtExtra = payAmtExtra;
    }

    public String getThirdOrderNo() {
        if (this.thirdOrderNo == null) {
            this.thirdOrderNo = "";
        }
        return this.thirdOrderNo;
    }

    public String getDeliverTm() {
        return deliverTm;
    }

    public String getOrderVersion() {
        if (this.orderVersion == null) {
            this.orderVersion = "";
        }
        return orderVersion;
    }

    public String getIsOrderLocked() {
        // Null or "" becomes "0" and is stored back. parseWithJSON may set it to "" again from a
        // missing JSON key, until the next call here.
        if (TextUtils.isEmpty(isOrderLocked)) {
            isOrderLocked = "0";
        }
        return isOrderLocked;
    }

    public void setIsOrderLocked(String isOrderLocked) {
        this.isOrderLocked = isOrderLocked;
    }

    public String getIsPrintSettleList() {
        return isPrintSettleList;
    }

    public void setIsPrintSettleList(String isPrintSettleList) {
        this.isPrintSettleList = isPrintSettleList;
    }

    public String getMqttSendState() {
        return this.mqttSendState;
    }

    public long getMemberLevelDisAmt() {
        return memberLevelDisAmt;
    }

    public long getMemberPriceDisAmt() {
        return this.memberPriceDisAmt;
    }

    public String getPayTm() {
        return payTm;
    }

    public String getInvoiceState() {
        return invoiceState;
    }

    public long getInvoiceAmt() {
        return invoiceAmt;
    }

    public void setInvoiceState(String invoiceState) {
        this.invoiceState = invoiceState;
    }

    public void setInvoiceAmt(long invoiceAmt) {
        this.invoiceAmt = invoiceAmt;
    }

    public String getMealConfirmChannel() {
        return this.mealConfirmChannel;
    }

    public long getProductDisAmt() {
        return productDisAmt;
    }

    public long getNotConfirmDishCount() {
        return notConfirmDishCount;
    }

    public void setNotConfirmDishCount(long notConfirmDishCount) {
        this.notConfirmDishCount = notConfirmDishCount;
    }


    public String getPaySsn() {
        return this.paySsn;
    }

    public String getCommentState() {
        return commentState;
    }


    public void setCommentState(String commentState) {
        this.commentState = commentState;
    }


    public List<OrderProductModel> getNoConfirmDetailList() {
        return this.noConfirmDetailList;
    }


    public String getMemberNickName() {
        return memberNickName;
    }

    public void setMemberNickName(String memberNickName) {
        this.memberNickName = memberNickName;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public boolean isPadConfirm() {
        return this.isPadConfirm;
    }

    public int getNoWeightCount() {
        return this.noWeightCount;
    }

    public String getAccountMemo() {
        return this.accountMemo;
    }

    public String getExpressCompany() {
        return this.expressCompany;
    }

    // 解析json
    @Override
    public void parseWithJSON() {

        try {
            // Both conversions share one try block. If formatting crtTm fails (format throws on a
            // null date), the recUpdTm parse is skipped and recUpdTmDate keeps its previous value.
            crtTmStr = DateFormatCacher.getYYYY_MM_dd_HHmmss().format(crtTm);
            recUpdTmDate = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(recUpdTm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Lists are emptied in place rather than replaced, so references handed out earlier see
        // the new contents after a reparse.
        if (detailList == null) {
            detailList = new ArrayList<>();
        } else {
            detailList.clear();
        }
        // All counters start at zero so that a repeated parse does not add onto the previous
        // totals.
        notConfirmDishCount = 0;

        if (noConfirmDetailList == null) {
            noConfirmDetailList = new ArrayList<>();
        } else {
            noConfirmDetailList.clear();
        }

        noWeightCount = 0;
        labelProductCount = 0;

        productCount = 0;
        refundProductCount = 0;

        isLabelProduct = false;


        if (TextUtils.isEmpty(channelType)) {
            channelType = "00";
        }

        // These three flags are read from orderState and thirdOrderNo as they stand before the
        // JSON below is read. thirdOrderNo is reassigned at the thirdOrderNo line, so isRefund is
        // read again after the JSON, before the price list is built. Later isThirdOrder
        // calls in this method see the new value.
        boolean isPay = !isNotPay();
        boolean isRefund = isRefundOrder();
        boolean canPay = isCanPay();

        try {

            // A null or malformed json makes this constructor throw. The catch below then leaves
            // the lists empty and the counts at zero, but the price rows are still built from the
            // fields already set.
            JSONObject _json = new JSONObject(json);
            accountMemo = _json.optString("accountMemo");
            cashReceivedAmt = _json.optLong("cashReceivedAmt");
            cashierDiscount = _json.optDouble("cashierDiscount");
            cashierDisId = _json.optLong("cashierDisId");
            cashierDisName = _json.optString("cashierDisName");
            payAmtExtra = _json.optLong("payAmtExtra");
            payTypeExtra = _json.optString("payTypeExtra");
            refundAmt = _json.optLong("refundAmt");
            refundTm = _json.optString("refundTm");
            thirdOrderNo = _json.optString("thirdOrderNo");
            platHongBao = _json.optLong("platHongBao");
            deliverTm = _json.optString("deliverTm");
            thirdMchntIncome = _json.optLong("thirdMchntIncome");
            orderVersion = _json.optString("orderVersion");
            isOrderLocked = _json.optString("isOrderLocked");
            isPrintSettleList = _json.optString("isPrintSettleList");
            contactMobile = _json.optString("contactMobile");
            mqttSendState = _json.optString("mqttSendState");
            memberLevelDisAmt = _json.optLong("memberLevelDisAmt");
            memberPriceDisAmt = _json.optLong("memberPriceDisAmt");
            mealTm = _json.optString("mealTm");
            paySsn = _json.optString("paySsn");
            hasReverse = "1".equals(_json.optString("hasReverse"));//1 已经撤销
            reverseTm = _json.optString("reverseTm");
            memberNickName = _json.optString("memberNickName");
            memberPhone = _json.optString("memberPhone");
            isPadConfirm = "1".equals(_json.optString("isPadConfirm"));//1 待确认
            canChooseCustomDis = _json.optBoolean("canChooseCustomDis");
            expressCompany = _json.optString("expressCompany");

            mealConfirmChannel = _json.optString("mealConfirmChannel");//非确认渠道

            tableTalvatiaId = _json.optString("tableTalvatiaId");
            tableTermName = _json.optString("tableTermName");

            // Keeps the raw array text alongside the parsed items.
            curGoodsListJSON = _json.optString("detailList");

            // optJSONArray returns null when detailList is missing. The length call then throws,
            // and the catch skips the address and courier parsing further down.
            JSONArray detailArray = _json.optJSONArray("detailList");
            // Deleted items are collected here and appended after the loop, so they come after the
            // live items in detailList.
            List<OrderProductModel> deleteList = new ArrayList<>(10);
            for (int i = 0; i < detailArray.length(); i++) {
                OrderProductModel orderProductModel = new OrderProductModel();
                orderProductModel.parseWithJSON(detailArray.optJSONObject(i));
                // Every parsed item gets the same paid flag, computed from orderState before the
                // JSON was read.
                orderProductModel.setPayDone(isPay);
                // Unconfirmed items never enter the counts or detailList. They are kept in
                // noConfirmDetailList only when the order is payable; otherwise they are dropped.
                if (!orderProductModel.isDishConfirm()) {//已退菜也算确认
                    if (canPay)
                        noConfirmDetailList.add(orderProductModel);
                    continue;
                }

                if (orderProductModel.isWeighNoConfirm()) {// 待称重
                    ++noWeightCount;
                }

                // Quantities are doubles. A deleted item still adds to productCount and also adds
                // to refundProductCount.
                productCount += orderProductModel.getGoodsNumber();

                if (orderProductModel.isDelete()) {
                    refundProductCount += orderProductModel.getGoodsNumber();
                    deleteList.add(orderProductModel);
                } else {
                    detailList.add(orderProductModel);
                }

                // For a package, only its children are checked for label printing. For example, a
                // printable unweighed child with quantity 2.5 adds 3 labels, and a printable
                // weighed child adds 1.
                if (orderProductModel.isPackage()) {
                    for (OrderProductModel child : orderProductModel.getPackageDetailList()) {
                        if (child.isPrintProduct()) {
                            labelProductCount += child.isWeighGoods() ? 1 : (int) Math.ceil(child.getGoodsNumber());

                            if (!isLabelProduct) {
                                isLabelProduct = true;
                            }
                        }
                    }
                } else {
                    if (orderProductModel.isPrintProduct()) {
                        labelProductCount += orderProductModel.isWeighGoods() ? 1 : (int) Math.ceil(orderProductModel.getGoodsNumber());

                        if (!isLabelProduct) {
                            isLabelProduct = true;
                        }
                    }
                }
            }

            detailList.addAll(deleteList);
            // Derived from the list rather than counted in the loop, so the two always match after
            // a successful parse.
            notConfirmDishCount = noConfirmDetailList.size();

            // Existing address and courier objects are reused and reparsed. A missing key hands
            // null to their parseWithJSON, since optJSONObject returns null when absent.
            if (orderAddressInfo == null) {
                orderAddressInfo = new OrderAddressModel();
            }
            orderAddressInfo.parseWithJSON(_json.optJSONObject("orderAddressInfo"));
            if (orderCourierInfo == null) {
                orderCourierInfo = new OrderCourierModel();
            }
            orderCourierInfo.parseWithJSON(_json.optJSONObject("orderCourierInfo"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //价格单 部分
        priceList.clear();
        pricePckList.clear();

        // Both discount totals are rebuilt from detailList below, so they start again from zero on
        // each parse.
        productDisAmt = 0;
        goodsDisAmt = 0;

        // Read again here because thirdOrderNo may have changed while the JSON was read.
        isRefund = isRefundOrder();

        // priceList starts with exactly the detailList entries in order. The subList call at the
        // end of this method relies on this to find where the summary rows begin.
        if (detailList != null && detailList.size() > 0) {
            priceList.addAll(detailList);

            for (OrderProductModel orderProductModel : detailList) {

                // Each item is followed in pricePckList by its package children, so pricePckList
                // can be longer than detailList.
                pricePckList.add(orderProductModel);
                if (orderProductModel.isPackage()) {
                    pricePckList.addAll(orderProductModel.getPackageDetailList());
                }

                // Deleted items stay in both lists for display but add nothing to the discount
                // totals.
                if (orderProductModel.isDelete()) {
                    continue;
                }
                productDisAmt += orderProductModel.getTotalAmt() - orderProductModel.getTotalDisAmt();
                goodsDisAmt += orderProductModel.getTotalDisAmt();
            }
        }

        // Only orderType "02" gets the delivery-fee section, and only when expressAmt is positive.
        if (isCellOrder()) {
            if (expressAmt > 0) {
                priceList.add(new PriceTitleModel("其他", 1));
                priceList.add(new OfferPriceModel("配送费", expressAmt));
            }
        }

        // Decides between the split-payment path and the single-payment path. The decision is used
        // for change, the cash row and the payment rows.
        boolean hadExtraPayType = payAmtExtra >= 0 && !TextUtils.isEmpty(payTypeExtra);

        // Example: orderDisAmt 10000 and cashierDisAmt 9000 give 1000 of custom discount, which is
        // split further below.
        long normalDiscountAmt = orderDisAmt - cashierDisAmt;
        long orderPayAmt = cashReceivedAmt;

        // Split example: displayPayAmt 5000 and payAmtExtra 2000 leave 3000 for the first payment
        // type, with no change. Without a split: 10000 cash received and cashierDisAmt 8800 give a
        // change of 1200. A change of 0 or less adds no change row.
        if (hadExtraPayType) {
            orderPayAmt = displayPayAmt() - payAmtExtra;
            changeAmt = 0;
        } else {
            //找零 = 收取现金 - 收银员折后金额
            changeAmt = orderPayAmt - cashierDisAmt;
        }

        // This row is always added, and shows orderDisAmt rather than orderAmt.
        priceList.add(new OfferPriceModel("orderAmt", "订单原金额", orderDisAmt));

        // The discount section is skipped for refund orders. Otherwise it appears when either
        // discount code is set to something other than "00", or when a full-minus or custom
        // discount is positive.
        if (!isRefund && (!TextUtils.isEmpty(discountType) && !"00".equals(discountType)
                || fullMinusAmt > 0 || normalDiscountAmt > 0
                || (!TextUtils.isEmpty(discountTypeExtra) && !"00".equals(discountTypeExtra)))) {
            priceList.add(new PriceTitleModel("优惠", 2));

            // With the numbers above and productDisAmt 300, a -300 per-item row is added and the
            // remaining 700 is added as the order-level row. If productDisAmt exceeds the custom
            // discount, the remainder is negative and is still added, because only zero is
            // skipped.
            if (normalDiscountAmt > 0) {
                if (productDisAmt > 0) {
                    priceList.add(new OfferPriceModel("单品自定义折扣", -productDisAmt));
                }
                normalDiscountAmt -= productDisAmt;

                if (normalDiscountAmt != 0) {


                    // The named discount from the JSON labels the row when present; otherwise a
                    // generic order custom-discount label is used.
                    if (cashierDisName != null && cashierDisName.length() > 0) {
                        priceList.add(new OfferPriceModel(cashierDisName, -normalDiscountAmt));
                    } else {
                        priceList.add(new OfferPriceModel("订单自定义折扣", -normalDiscountAmt));
                    }
                }
            }
            // Both codes go through the same switch, so two different codes produce two rows.
            addDiscountType(discountType);
            addDiscountType(discountTypeExtra);

            if (fullMinusAmt > 0) {
                priceList.add(new OfferPriceModel("满减优惠", -fullMinusAmt));
            }
        }

        // The settlement title is added on every parse, whatever the discounts.
        priceList.add(new PriceTitleModel("结算清单", 2));

        if (platHongBao > 0) {
            priceList.add(new OfferPriceModel("红包金额", platHongBao));
        }

        // For cash, the received-cash row appears only when cash was recorded, payAmt is non-zero
        // and the order is not split.
        if ("CASH".equals(payType)) {
            priceList.add(new OfferPriceModel("orderRealAmt", "订单实收金额", displayPayAmt()));

            if (cashReceivedAmt > 0 && payAmt != 0 && !hadExtraPayType) {
                priceList.add(new OfferPriceModel("cashRealAmt", "现金实收金额", cashReceivedAmt));
            }

            if (changeAmt > 0) {
                priceList.add(new OfferPriceModel("现金找零金额", changeAmt));
            }
        } else {
            // Payable orders (state 01 or 88) label the amount as due; all others label it as
            // received.
            if (canPay) {
                priceList.add(new OfferPriceModel("orderRealAmt", "应付金额", displayPayAmt()));
            } else {
                priceList.add(new OfferPriceModel("orderRealAmt", "实收金额", displayPayAmt()));
            }
        }

        // In a split, the first row shows orderPayAmt under the payType name, or under a
        // to-be-paid label while unpaid. The second row always shows payAmtExtra under
        // payTypeExtra's name.
        if (hadExtraPayType) {
            priceList.add(new PriceTitleModel("payType", "支付方式", 2));

            if (!TextUtils.isEmpty(payType) && isPay) {
                priceList.add(new OfferPriceModel("payType", DBConstHelps.getPayTypeStr(payType), orderPayAmt));
            } else {
                priceList.add(new OfferPriceModel("payType", "待付金额", orderPayAmt));
            }

            priceList.add(new OfferPriceModel("payType", DBConstHelps.getPayTypeStr(payTypeExtra), payAmtExtra));
        } else {
            // With a single payment type, the payment section appears only once the order is paid
            // and payType is set.
            if (!TextUtils.isEmpty(payType) && isPay) {
                priceList.add(new PriceTitleModel("payType", "支付方式", 2));
                priceList.add(new OfferPriceModel("payType", DBConstHelps.getPayTypeStr(payType), payAmt));
            }
        }

        // For a third-party order in state 00, refundAmt is replaced by payAmt whatever the JSON
        // said.
        if (isThirdOrder()) {
            if ("00".equals(orderState)) {
                //第三方 外卖取消后 退款金额
                refundAmt = payAmt;
            }
        }
        if (isRefund) {
            priceList.add(new PriceTitleModel("退款清单", 2));
            priceList.add(new OfferPriceModel("退款金额", refundAmt));
        }

        // Copies the summary rows (everything after the item entries in priceList) onto the end of
        // pricePckList, so both lists end with the same rows.
        pricePckList.addAll(priceList.subList(detailList.size(), priceList.size()));
    }


    /**
     * Adds one negative row for codes "01" (points) and "02" (coupon) whatever the amount. Codes
     * "03" and "04" add a row only when their member amount is positive. Any other code adds
     * nothing.
     */
    private void addDiscountType(String discountType) {
        if (TextUtils.isEmpty(discountType)) {
            return;
        }
        switch (discountType) {
            case "01":
                priceList.add(new OfferPriceModel("积分抵扣", -integralDeductionAmt));
                break;

            case "02":

                priceList.add(new OfferPriceModel("优惠券抵扣", -couponAmt));
                break;

            case "03":
                if (memberLevelDisAmt > 0) {
                    priceList.add(new OfferPriceModel("会员等级优惠", -memberLevelDisAmt));
                }
                break;

            case "04":
                if (memberPriceDisAmt > 0) {
                    priceList.add(new OfferPriceModel("会员折扣优惠", -memberPriceDisAmt));
                }
                break;
        }

    }

    /**
     * Returns the live updateGoodsList, not a copy.
     */
    public List<ChangeOrderProductModel> checkGoodsUpdate() throws Exception {
        return updateGoodsList;
    }

    public boolean isUpdateGoods() {
        return updateGoods;
    }

    public double getProductCount() {
        return productCount;
    }

    public double getRefundProductCount() {
        return refundProductCount;
    }

    public boolean isCellOrder() {
        // Only orderType "02" counts; null or any other value gives false.
        return "02".equals(orderType);
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getMealTm() {
        return mealTm;
    }

    /**
     * States listed in thirdRefundStates never count as a customer cancel. Otherwise only
     * expressState "8" does.
     */
    public boolean isCustomerCancel() {

        if (DataConstants.OrderStatus.thirdRefundStates.contains(orderState)) {
            return false;
        }
        return "8".equals(expressState);
    }

    /**
     * Only the exact string "1" counts; null or any other value gives false.
     */
    public boolean isHeavyOrder() {
        return "1".equals(isMealOrder);
    }

    public String getTableTalvatiaId() {
        if (this.tableTalvatiaId == null) {
            this.tableTalvatiaId = "";
        }
        return tableTalvatiaId;
    }

    public void setTableTalvatiaId(String tableTalvatiaId) {
        this.tableTalvatiaId = tableTalvatiaId;
    }

    /**
     * States "01" and "88" are payable. The same two states also keep unconfirmed items during
     * parsing.
     */
    public boolean isCanPay() {
        return "01".equals(orderState) || "88".equals(orderState);
    }

    /**
     * Only channels "00" and "01" may refund. States 99, 88, 00 and 01 never can. States 05 and 06
     * defer to the logged-in user's isSupportRefund. Every other state allows a refund.
     */
    public boolean isCanRefund() {


        boolean isPay;
        switch (channelType) {
            case "00":
            case "01":
                isPay = true;
                break;
            default:
                isPay = false;
        }
        if (!isPay) {
            return false;
        }
        if ("99".equals(orderState) || "88".equals(orderState)
                || "00".equals(orderState)
                || "01".equals(orderState)
                ) {
            return false;
        }

        if ("05".equals(orderState) ||
                "06".equals(orderState)
                ) {
            return LoginCtrl.getInstance().getUserModel().isSupportRefund();
        }


        return true;
    }

    /**
     * True only for states "02", "03" and "04".
     */
    public boolean isCanComplete() {
        return "02".equals(orderState) || "03".equals(orderState) || "04".equals(orderState);
    }

    //非第三方订单在待付款(01)或取消(00)时取收银员折后金额，否则取支付金额
    public long displayPayAmt() {
        if (!isThirdOrder()) {
            if ("01".equals(orderState) || "00".equals(orderState)) {
                return cashierDisAmt;
            }
        }
        return payAmt;
    }

    public boolean hasLabelProduct() {
        return isLabelProduct;
    }


    //获取外卖地址订单
    public String getAddress() {
        // Joins the address and door number with one space; returns "" when no address object
        // exists.
        if (orderAddressInfo != null) {
            return orderAddressInfo.getAddres() + " " + orderAddressInfo.getDoorNum();
        } else {
            return "";
        }
    }


    public boolean isCellSending() {

        // True unless expressState is exactly "1" or "0", so a null state counts as sending.
        return !("1".equals(expressState) || "0".equals(expressState));
    }


    public boolean isCanExpressCancel() {
        // Any order with expressState "1" qualifies, while "0" qualifies only for orderType "02".
        return (isCellOrder() && "0".equals(expressState)) || "1".equals(expressState);
    }

    public boolean isCancelOrder() {
        return "00".equals(orderState);
    }

    /**
     * States "00", "01" and "88" count as unpaid; the paid flag in parseWithJSON is the negation
     * of this.
     */
    public boolean isNotPay() {
        return "00".equals(orderState) || "01".equals(orderState)
                || "88".equals(orderState);
    }

    public boolean isDoneOrder() {
        // True only for states "05" and "06"; these are the states where isCanRefund asks the
        // logged-in user.
        return "05".equals(orderState) ||
                "06".equals(orderState);
    }

    public String showUserMemo() {
        // Null or empty memos give "", so callers can append the result without a check.
        if (TextUtils.isEmpty(userMemo)) {
            return "";
        }

        return "【备注：" + userMemo + "】";

    }

    @Override
    public boolean equals(Object o) {
        // Any object with the same orderNo is equal, whatever its other fields. Otherwise the
        // check falls back to DBBaseModel's equals.
        if (o != null) {
            OrderModel order = (OrderModel) o;
            if (this.orderNo == order.getOrderNo()) {
                return true;
            }
        }
        return super.equals(o);
    }


    public boolean getPendingOrder() {

        return pendingOrder;
    }

    public long getScanPay() {
        // Example: cashierDisAmt 8800 and payAmtExtra 3000 leave 5800.
        return getCashierDisAmt() - getPayAmtExtra();
    }

    public String getRefundTm() {
        return refundTm;
    }

    public void setRefundTm(String refundTm) {
        this.refundTm = refundTm;
    }

    public long getRefundAmt() {
        return this.refundAmt;
    }


    public void setRefundAmt(long refundAmt) {
        this.refundAmt = refundAmt;
    }


    public boolean isPreOrder() {
        // Only orders whose isMealOrder is "1" qualify. They then need state "88", or state "01"
        // together with mealConfirmChannel "00".
        if (!isHeavyOrder()) {
            return false;
        }
        return "88".equals(orderState) || ("00".equals(mealConfirmChannel) && "01".equals(orderState));
    }

    public String getDeskName() {
        // Orders whose isMealOrder is "1" use tableTermName, which parseWithJSON reads from the
        // JSON. Others use the null-safe termName.
        if (isHeavyOrder()) {
            return tableTermName;
        } else {
            return getTermName();
        }
    }

    public String getPrintNo() {
        // Orders whose isMealOrder is "1" print the table name. Others print the meal code with a
        // hash, e.g. meal code "12" gives "#12".
        if (isHeavyOrder()) {
            return tableTermName;
        }
        return "#" + getMealCode();
    }


    public String getIsMealOrder() {
        return isMealOrder;
    }

    public void setIsMealOrder(String isMealOrder) {
        this.isMealOrder = isMealOrder;
    }


    public boolean isThirdOrder() {
        // After a parse this reflects the thirdOrderNo read from the JSON; a missing key leaves it
        // empty, so the order counts as not third-party.
        return !TextUtils.isEmpty(thirdOrderNo);
    }


    public long getOrderInAmt() {
        // Third-party orders report thirdMchntIncome. Others report displayPayAmt.
        return isThirdOrder() ? thirdMchntIncome : displayPayAmt();
    }

    public boolean isCanDrawInvoice() {
        // Needs no invoice yet, a displayed amount of at least 100 (99 fails, 100 passes), a paid
        // state, and a state other than "99".
        return !"1".equals(invoiceState) && displayPayAmt() >= 100 && !isNotPay() && !"99".equals(orderState);
    }

    public boolean isCanAntiCheckout() {
        // Needs isMealOrder "1", a paid state other than "99", and a payType not listed in
        // NOT_ANTI_CHECKOUT.
        if (!isHeavyOrder()) {
            return false;
        }
        return !isNotPay() && !orderState.equals("99") &&
                !DataConstants.SSPayType.NOT_ANTI_CHECKOUT.contains(payType);

    }

    public boolean isRefundOrder() {
        // Third-party orders are refunds when their state is in thirdRefundStates. Others are
        // refunds only in state "99".
        boolean thirdOrder = isThirdOrder();
        if ((thirdOrder && DataConstants.OrderStatus.thirdRefundStates.contains(orderState)) ||
                !thirdOrder && "99".equals(orderState)) {
            return true;
        }
        return false;
    }

    public boolean hasNotConfirmDish() {
        // Meaningful only after parseWithJSON has set notConfirmDishCount.
        return notConfirmDishCount > 0;
    }

    public boolean isErrorAmt() {
        // commentState "9" marks the amount flag, and "8" is checked separately by isMergeOrder.
        return "9".equals(commentState);
    }

    public boolean isMergeOrder() {
        return "8".equals(commentState);
    }

    public OrderProductModel getOrderProductModelById(long detailNo) {
        // Searches pricePckList, so package children are found as well as top-level items. Only
        // entries whose getType is 1 are cast and compared. Returns null when no detailNo matches.
        for (PriceModel orderProduct : pricePckList) {
            if (1 != orderProduct.getType()) {
                continue;
            }
            OrderProductModel orderProductModel = (OrderProductModel) orderProduct;
            if (orderProductModel.getDetailNo() == detailNo) {
                return orderProductModel;
            }
        }

        return null;
    }

    public boolean isAntiCheckouted() {
        return hasReverse;
    }

    public boolean isCanChooseCustomDis() {
        return canChooseCustomDis;
    }

    public String getCashierDisName() {
        return cashierDisName;
    }

    public void setCashierDisName(String cashierDisName) {
        this.cashierDisName = cashierDisName;
    }


    public long getPlatHongBao() {
        return platHongBao;
    }

    public void setPlatHongBao(long platHongBao) {
        this.platHongBao = platHongBao;
    }

    @Override
    public String toString() {
        // Includes only the identity and amount fields, not the lists or derived rows.
        return "OrderModel{" +
                "orderNo=" + orderNo +
                ", shopId=" + shopId +
                ", termName='" + termName + '\'' +
                ", orderType='" + orderType + '\'' +
                ", orderAmt=" + orderAmt +
                ", orderDisAmt=" + orderDisAmt +
                ", payAmt=" + payAmt +
                '}';
    }


}
