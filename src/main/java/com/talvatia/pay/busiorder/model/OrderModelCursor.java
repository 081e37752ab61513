/*
 * Writes OrderModel objects into an ObjectBox store by copying each field into a native put buffer
 * through a fixed series of collect calls. Property ids are read once from OrderModel_ into static
 * ints, Factory lets the store build a cursor bound to a transaction, and getId reads the key
 * through the id getter shared with OrderModel_. A put opens with PUT_FLAG_FIRST, passes strings
 * four at a time and numbers in typed batches, and ends with PUT_FLAG_COMPLETE carrying orderNo.
 * The key that call returns is written back into the entity.
 */
package com.talvatia.pay.busiorder.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

public final class OrderModelCursor extends Cursor<OrderModel> {

    /**
     * Shared with OrderModel_, so getId here and the metadata class both take the key from
     * orderNo.
     */
    private static final OrderModel_.OrderModelIdGetter ID_GETTER = OrderModel_.__ID_GETTER;

    /**
     * Each constant copies the numeric property id of one field (1 to 39, orderNo excluded), which
     * put pairs with a value so the store knows which column it fills; reading them forces
     * OrderModel_ to initialise first.
     */
    private final static int __ID_shopId = OrderModel_.shopId.id;
    private final static int __ID_tmTalvatiaId = OrderModel_.tmTalvatiaId.id;
    private final static int __ID_termName = OrderModel_.termName.id;
    private final static int __ID_orderType = OrderModel_.orderType.id;
    private final static int __ID_orderAmt = OrderModel_.orderAmt.id;
    private final static int __ID_orderDisAmt = OrderModel_.orderDisAmt.id;
    private final static int __ID_payAmt = OrderModel_.payAmt.id;
    private final static int __ID_guestsCount = OrderModel_.guestsCount.id;
    private final static int __ID_userMemo = OrderModel_.userMemo.id;
    private final static int __ID_mealCode = OrderModel_.mealCode.id;
    private final static int __ID_discountType = OrderModel_.discountType.id;
    private final static int __ID_discountTypeExtra = OrderModel_.discountTypeExtra.id;
    private final static int __ID_couponAmt = OrderModel_.couponAmt.id;
    private final static int __ID_integralDeductionAmt = OrderModel_.integralDeductionAmt.id;
    private final static int __ID_expressAmt = OrderModel_.expressAmt.id;
    private final static int __ID_fullMinusAmt = OrderModel_.fullMinusAmt.id;
    private final static int __ID_integral = OrderModel_.integral.id;
    private final static int __ID_crtTm = OrderModel_.crtTm.id;
    private final static int __ID_recUpdTm = OrderModel_.recUpdTm.id;
    private final static int __ID_recUpdTmDate = OrderModel_.recUpdTmDate.id;
    private final static int __ID_payTm = OrderModel_.payTm.id;
    private final static int __ID_finshTm = OrderModel_.finshTm.id;
    private final static int __ID_payDeadlineTm = OrderModel_.payDeadlineTm.id;
    private final static int __ID_cashierDisAmt = OrderModel_.cashierDisAmt.id;
    private final static int __ID_cashierId = OrderModel_.cashierId.id;
    private final static int __ID_channelType = OrderModel_.channelType.id;
    private final static int __ID_orderState = OrderModel_.orderState.id;
    private final static int __ID_expressState = OrderModel_.expressState.id;
    private final static int __ID_payType = OrderModel_.payType.id;
    private final static int __ID_mchntExpressCost = OrderModel_.mchntExpressCost.id;
    private final static int __ID_orderCancelReason = OrderModel_.orderCancelReason.id;
    private final static int __ID_isMealOrder = OrderModel_.isMealOrder.id;
    private final static int __ID_pendingOrder = OrderModel_.pendingOrder.id;
    private final static int __ID_notConfirmDishCount = OrderModel_.notConfirmDishCount.id;
    private final static int __ID_commentState = OrderModel_.commentState.id;
    private final static int __ID_json = OrderModel_.json.id;
    private final static int __ID_invoiceState = OrderModel_.invoiceState.id;
    private final static int __ID_invoiceAmt = OrderModel_.invoiceAmt.id;

    /**
     * Binds the native cursor handle for tx to the OrderModel_ metadata instance; Factory calls
     * this for each cursor the store requests.
     */
    public OrderModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OrderModel_.__INSTANCE, boxStore);
    }

    /**
     * Returns orderNo as the key; a value of 0 marks an object that has not yet been stored.
     */
    @Override
    public long getId(OrderModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(OrderModel entity) {
        // A slot id of 0 makes the collect call skip that pair, so a null string is left out of
        // the record instead of being written; for example a null tmTalvatiaId gives __id3 = 0 and
        // the property reads back as null.
        String tmTalvatiaId = entity.getTmTalvatiaId();
        int __id3 = tmTalvatiaId != null ? __ID_tmTalvatiaId : 0;
        String termName = entity.getTermName();
        int __id4 = termName != null ? __ID_termName : 0;
        String orderType = entity.getOrderType();
        int __id5 = orderType != null ? __ID_orderType : 0;
        String userMemo = entity.getUserMemo();
        int __id10 = userMemo != null ? __ID_userMemo : 0;
        // The first batch must carry PUT_FLAG_FIRST to start a fresh buffer; its key argument is 0
        // because only the completing call uses the key.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id3, tmTalvatiaId, __id4, termName, __id5, orderType, __id10, userMemo);

        String mealCode = entity.getMealCode();
        int __id11 = mealCode != null ? __ID_mealCode : 0;
        String discountType = entity.getDiscountType();
        int __id12 = discountType != null ? __ID_discountType : 0;
        String discountTypeExtra = entity.getDiscountTypeExtra();
        int __id13 = discountTypeExtra != null ? __ID_discountTypeExtra : 0;
        String recUpdTm = entity.getRecUpdTm();
        int __id20 = recUpdTm != null ? __ID_recUpdTm : 0;
        // Middle batches pass flag 0 so they add to the buffer opened above; grouping four strings
        // per call follows the collect400000 shape, not any link between these fields.
        collect400000(cursor, 0, 0,
                __id11, mealCode, __id12, discountType, __id13, discountTypeExtra, __id20, recUpdTm);

        String payTm = entity.getPayTm();
        int __id22 = payTm != null ? __ID_payTm : 0;
        String finshTm = entity.getFinshTm();
        int __id23 = finshTm != null ? __ID_finshTm : 0;
        String payDeadlineTm = entity.getPayDeadlineTm();
        int __id24 = payDeadlineTm != null ? __ID_payDeadlineTm : 0;
        String cashierId = entity.getCashierId();
        int __id26 = cashierId != null ? __ID_cashierId : 0;
        collect400000(cursor, 0, 0,
                __id22, payTm, __id23, finshTm, __id24, payDeadlineTm, __id26, cashierId);

        String channelType = entity.getChannelType();
        int __id27 = channelType != null ? __ID_channelType : 0;
        String orderState = entity.getOrderState();
        int __id28 = orderState != null ? __ID_orderState : 0;
        String expressState = entity.getExpressState();
        int __id29 = expressState != null ? __ID_expressState : 0;
        String payType = entity.getPayType();
        int __id30 = payType != null ? __ID_payType : 0;
        collect400000(cursor, 0, 0,
                __id27, channelType, __id28, orderState, __id29, expressState, __id30, payType);

        String orderCancelReason = entity.getOrderCancelReason();
        int __id32 = orderCancelReason != null ? __ID_orderCancelReason : 0;
        String isMealOrder = entity.getIsMealOrder();
        int __id33 = isMealOrder != null ? __ID_isMealOrder : 0;
        String commentState = entity.getCommentState();
        int __id36 = commentState != null ? __ID_commentState : 0;
        String json = entity.getJson();
        int __id37 = json != null ? __ID_json : 0;
        collect400000(cursor, 0, 0,
                __id32, orderCancelReason, __id33, isMealOrder, __id36, commentState, __id37, json);

        String invoiceState = entity.getInvoiceState();
        int __id38 = invoiceState != null ? __ID_invoiceState : 0;
        // collect313311 takes three strings, one byte array, three longs, three ints, one float
        // and one double, each as an id and value pair. Here only the first string slot, the three
        // long slots and the first int slot are used, and pendingOrder goes in as 1 for true or 0
        // for false; every unused pair has id 0.
        collect313311(cursor, 0, 0,
                __id38, invoiceState, 0, null,
                0, null, 0, null,
                __ID_shopId, entity.getShopId(),
                __ID_orderAmt, entity.getOrderAmt(),
                __ID_orderDisAmt, entity.getOrderDisAmt(),
                __ID_pendingOrder, entity.isPendingOrder() ? 1 : 0,
                0, 0, 0, 0, 0, 0, 0, 0);
        // Only the three long slots carry values; the ten trailing zeros blank the three int, the
        // float and the double pairs.
        collect313311(cursor, 0, 0,
                0, null, 0, null,
                0, null, 0, null,
                __ID_payAmt, entity.getPayAmt(),
                __ID_guestsCount, entity.getGuestsCount(),
                __ID_couponAmt, entity.getCouponAmt(),
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Same layout as the previous call, finishing the remaining amount fields.
        collect313311(cursor, 0, 0,
                0, null, 0, null,
                0, null, 0, null,
                __ID_integralDeductionAmt, entity.getIntegralDeductionAmt(),
                __ID_expressAmt, entity.getExpressAmt(),
                __ID_fullMinusAmt, entity.getFullMinusAmt(),
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // collect004000 takes four long pairs; numeric fields always get their real id, so a zero
        // amount is still stored rather than skipped.
        collect004000(cursor, 0, 0,
                __ID_integral, entity.getIntegral(),
                __ID_cashierDisAmt, entity.getCashierDisAmt(),
                __ID_mchntExpressCost, entity.getMchntExpressCost(),
                __ID_notConfirmDishCount, entity.getNotConfirmDishCount());
        // Dates go in as epoch milliseconds; a null date gets id 0 and value 0, and the guard on
        // the id means getTime is never called on null.
        Date crtTim = entity.getCrtTm();
        int __id16 = crtTim != null ? __ID_crtTm : 0;
        Date recUpdTmDate = entity.getRecUpdTmDate();
        int __id21 = recUpdTmDate != null ? __ID_recUpdTmDate : 0;
        // The completing call passes orderNo as the key with PUT_FLAG_COMPLETE; with key 0 the
        // store assigns a new id, otherwise it writes over the object with that key. The fourth
        // long pair is unused.
        long __assignedId = collect004000(cursor, entity.getOrderNo(), PUT_FLAG_COMPLETE,
                __ID_invoiceAmt, entity.getInvoiceAmt(),
                __id16, __id16 != 0 ? crtTim.getTime() : 0,
                __id21, __id21 != 0 ? recUpdTmDate.getTime() : 0,
                0, 0);

        // Writing the key back keeps the entity in step with the store, so a later put of the same
        // object updates it rather than inserting another copy.
        entity.setOrderNo(__assignedId);
        return __assignedId;
    }

    /**
     * Reached through OrderModel_.__CURSOR_FACTORY, which is how the store obtains a typed cursor
     * for a transaction.
     */
    static final class Factory implements CursorFactory<OrderModel> {
        @Override
        public Cursor<OrderModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new OrderModelCursor(tx, cursor, boxStore);
        }
    }
}
