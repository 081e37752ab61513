/*
 * Describes the OrderModel entity to ObjectBox: its database name, numeric entity id, key
 * property, each stored property with its Java type, and how to create cursors and read keys. Each
 * Property records an ordinal, which is its index in __ALL_PROPERTIES, and a property id one
 * higher; OrderModelCursor copies those ids when it writes. The interface methods return the
 * static fields unchanged, so the single __INSTANCE acts as shared metadata for every cursor.
 */
package com.talvatia.pay.busiorder.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

public final class OrderModel_ implements EntityInfo<OrderModel> {

    public static final String __DB_NAME = "OrderModel";

    /**
     * Returned by getEntityId to identify this type within the store's model.
     */
    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "OrderModel";

    public static final Class<OrderModel> __ENTITY_CLASS = OrderModel.class;

    /**
     * Returned by getCursorFactory; each cursor it creates writes through OrderModelCursor.put.
     */
    public static final CursorFactory<OrderModel> __CURSOR_FACTORY = new OrderModelCursor.Factory();

    /**
     * Also read directly by OrderModelCursor, so both classes take the key from orderNo.
     */
    static final OrderModelIdGetter __ID_GETTER = new OrderModelIdGetter();

    /**
     * Declared before the Property fields because static fields initialise in textual order: each
     * Property is built with __INSTANCE, which would still be null if it were declared after them.
     */
    public final static OrderModel_ __INSTANCE = new OrderModel_();

    /**
     * The arguments are owner, ordinal, property id, Java type and name; the extra true marks
     * orderNo as the id property and the last argument is its database name. Ordinal 0 is its
     * index in __ALL_PROPERTIES and 1 is its property id.
     */
    public final static Property<OrderModel> orderNo = new Property<>(__INSTANCE, 0, 1, long.class,
            "orderNo", true, "orderNo");

    /**
     * Every later property follows the same rule of property id = ordinal + 1, here ordinal 1 and
     * id 2.
     */
    public final static Property<OrderModel> shopId = new Property<>(__INSTANCE, 1, 2, long.class,
            "shopId");

    public final static Property<OrderModel> tmTalvatiaId = new Property<>(__INSTANCE, 2, 3,
            String.class, "tmTalvatiaId");

    public final static Property<OrderModel> termName = new Property<>(__INSTANCE, 3, 4,
            String.class, "termName");

    public final static Property<OrderModel> orderType = new Property<>(__INSTANCE, 4, 5,
            String.class, "orderType");

    public final static Property<OrderModel> orderAmt = new Property<>(__INSTANCE, 5, 6,
            long.class, "orderAmt");

    public final static Property<OrderModel> orderDisAmt = new Property<>(__INSTANCE, 6, 7,
            long.class, "orderDisAmt");

    public final static Property<OrderModel> payAmt = new Property<>(__INSTANCE, 7, 8, long.class,
            "payAmt");

    public final static Property<OrderModel> guestsCount = new Property<>(__INSTANCE, 8, 9,
            long.class, "guestsCount");

    public final static Property<OrderModel> userMemo = new Property<>(__INSTANCE, 9, 10,
            String.class, "userMemo");

    public final static Property<OrderModel> mealCode = new Property<>(__INSTANCE, 10, 11,
            String.class, "mealCode");

    public final static Property<OrderModel> discountType = new Property<>(__INSTANCE, 11, 12,
            String.class, "discountType");

    public final static Property<OrderModel> discountTypeExtra = new Property<>(__INSTANCE, 12, 13,
            String.class, "discountTypeExtra");

    public final static Property<OrderModel> couponAmt = new Property<>(__INSTANCE, 13, 14,
            long.class, "couponAmt");

    public final static Property<OrderModel> integralDeductionAmt = new Property<>(__INSTANCE, 14,
            15, long.class, "integralDeductionAmt");

    public final static Property<OrderModel> expressAmt = new Property<>(__INSTANCE, 15, 16,
            long.class, "expressAmt");

    public final static Property<OrderModel> fullMinusAmt = new Property<>(__INSTANCE, 16, 17,
            long.class, "fullMinusAmt");

    public final static Property<OrderModel> integral = new Property<>(__INSTANCE, 17, 18,
            long.class, "integral");

    /**
     * Date-typed, so the cursor stores it as milliseconds and leaves it out when it is null.
     */
    public final static Property<OrderModel> crtTm = new Property<>(__INSTANCE, 18, 19, Date.class,
            "crtTm");

    /**
     * Kept as a String column with id 20, separate from the Date-typed recUpdTmDate with id 21.
     */
    public final static Property<OrderModel> recUpdTm = new Property<>(__INSTANCE, 19, 20,
            String.class, "recUpdTm");

    public final static Property<OrderModel> recUpdTmDate = new Property<>(__INSTANCE, 20, 21,
            Date.class, "recUpdTmDate");

    public final static Property<OrderModel> payTm = new Property<>(__INSTANCE, 21, 22,
            String.class, "payTm");

    public final static Property<OrderModel> finshTm = new Property<>(__INSTANCE, 22, 23,
            String.class, "finshTm");

    public final static Property<OrderModel> payDeadlineTm = new Property<>(__INSTANCE, 23, 24,
            String.class, "payDeadlineTm");

    public final static Property<OrderModel> cashierDisAmt = new Property<>(__INSTANCE, 24, 25,
            long.class, "cashierDisAmt");

    public final static Property<OrderModel> cashierId = new Property<>(__INSTANCE, 25, 26,
            String.class, "cashierId");

    public final static Property<OrderModel> channelType = new Property<>(__INSTANCE, 26, 27,
            String.class, "channelType");

    public final static Property<OrderModel> orderState = new Property<>(__INSTANCE, 27, 28,
            String.class, "orderState");

    public final static Property<OrderModel> expressState = new Property<>(__INSTANCE, 28, 29,
            String.class, "expressState");

    public final static Property<OrderModel> payType = new Property<>(__INSTANCE, 29, 30,
            String.class, "payType");

    public final static Property<OrderModel> mchntExpressCost = new Property<>(__INSTANCE, 30, 31,
            long.class, "mchntExpressCost");

    public final static Property<OrderModel> orderCancelReason = new Property<>(__INSTANCE, 31, 32,
            String.class, "orderCancelReason");

    public final static Property<OrderModel> isMealOrder = new Property<>(__INSTANCE, 32, 33,
            String.class, "isMealOrder");

    /**
     * Boolean property; the cursor writes it into an int slot as 1 or 0.
     */
    public final static Property<OrderModel> pendingOrder = new Property<>(__INSTANCE, 33, 34,
            boolean.class, "pendingOrder");

    public final static Property<OrderModel> notConfirmDishCount = new Property<>(__INSTANCE, 34,
            35, long.class, "notConfirmDishCount");

    public final static Property<OrderModel> commentState = new Property<>(__INSTANCE, 35, 36,
            String.class, "commentState");

    public final static Property<OrderModel> json = new Property<>(__INSTANCE, 36, 37,
            String.class, "json");

    public final static Property<OrderModel> invoiceState = new Property<>(__INSTANCE, 37, 38,
            String.class, "invoiceState");

    public final static Property<OrderModel> invoiceAmt = new Property<>(__INSTANCE, 38, 39,
            long.class, "invoiceAmt");

    /**
     * The listing order matches each property's ordinal from 0 to 38, since the ordinal is an
     * index into this array; inserting a property in the middle would misalign them.
     */
    @SuppressWarnings("unchecked")
    public final static Property<OrderModel>[] __ALL_PROPERTIES = new Property[] {
            orderNo,
            shopId,
            tmTalvatiaId,
            termName,
            orderType,
            orderAmt,
            orderDisAmt,
            payAmt,
            guestsCount,
            userMemo,
            mealCode,
            discountType,
            discountTypeExtra,
            couponAmt,
            integralDeductionAmt,
            expressAmt,
            fullMinusAmt,
            integral,
            crtTm,
            recUpdTm,
            recUpdTmDate,
            payTm,
            finshTm,
            payDeadlineTm,
            cashierDisAmt,
            cashierId,
            channelType,
            orderState,
            expressState,
            payType,
            mchntExpressCost,
            orderCancelReason,
            isMealOrder,
            pendingOrder,
            notConfirmDishCount,
            commentState,
            json,
            invoiceState,
            invoiceAmt
    };

    /**
     * Same object as orderNo, returned by getIdProperty.
     */
    public final static Property<OrderModel> __ID_PROPERTY = orderNo;

    @Override
    public Class<OrderModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * Returns the shared array itself, so a caller that changes an element changes it for every
     * other user of this metadata.
     */
    @Override
    public Property<OrderModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<OrderModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<OrderModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<OrderModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Reads the key as orderNo; used through getIdGetter and by OrderModelCursor.getId.
     */
    static final class OrderModelIdGetter implements IdGetter<OrderModel> {
        @Override
        public long getId(OrderModel object) {
            return object.getOrderNo();
        }
    }
}
