/*
 * Builds the ObjectBox store configuration for a single entity, OrderModel. builder() gives the
 * serialized model bytes from getModel() to BoxStoreBuilder and registers the generated
 * OrderModel_ entity info. getModel() records the last entity, index and relation ids, adds the
 * entity through buildEntityOrderModel, then serializes. Each id and uid pair must stay in step
 * with the stored database model.
 */
package com.talvatia.pay.busiorder.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Expose the generated MyObjectBox class that gives you access to the used entities and the database using Java code.
 */
public class MyObjectBox {
    /** The {@link BoxStoreBuilder} required to construct a {@link BoxStore}. Called by {@link BoxStore}. */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(OrderModel_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Entity id 1 and its uid repeat the pair set on the entity below. No indexes or relations
        // are defined, so both stay at 0.
        modelBuilder.lastEntityId(1, 4267541374843808044L);
        modelBuilder.lastIndexId(0,0L);
        modelBuilder.lastRelationId(0,0L);
        buildEntityOrderModel(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityOrderModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OrderModel");
        // lastPropertyId names the highest property: id 39, with the same uid as invoiceAmt.
        // Adding a property therefore means raising both.
        entityBuilder.id(1, 4267541374843808044L).lastPropertyId(39, 6877907368006592678L);
        entityBuilder.flags(1);
        // orderNo alone gets its own flags value. Each later property sets only a name, a type
        // code, an id and a uid.
        entityBuilder.property("orderNo", 6).id(1, 5099023481959485782L).flags(129);
        entityBuilder.property("shopId", 6).id(2, 907505202858248602L);
        entityBuilder.property("tmTalvatiaId", 9).id(3, 1904056014863911667L);
        entityBuilder.property("termName", 9).id(4, 8121063356633766651L);
        entityBuilder.property("orderType", 9).id(5, 2080852989370163203L);
        entityBuilder.property("orderAmt", 6).id(6, 4961187647511993812L);
        entityBuilder.property("orderDisAmt", 6).id(7, 3533293625806165418L);
        entityBuilder.property("payAmt", 6).id(8, 1145044477832063822L);
        entityBuilder.property("guestsCount", 6).id(9, 1091377753388588423L);
        entityBuilder.property("userMemo", 9).id(10, 4893425388698395076L);
        entityBuilder.property("mealCode", 9).id(11, 3715925200600676940L);
        entityBuilder.property("discountType", 9).id(12, 507229496907305987L);
        entityBuilder.property("discountTypeExtra", 9).id(13, 3702140242344767596L);
        entityBuilder.property("couponAmt", 6).id(14, 3795656577401954985L);
        entityBuilder.property("integralDeductionAmt", 6).id(15, 5590447100428456173L);
        entityBuilder.property("expressAmt", 6).id(16, 6762745480488783087L);
        entityBuilder.property("fullMinusAmt", 6).id(17, 3314029980313794656L);
        entityBuilder.property("integral", 6).id(18, 2842338318150635127L);
        entityBuilder.property("crtTm", 10).id(19, 6378520196599562719L);
        entityBuilder.property("recUpdTm", 9).id(20, 7682556083290542382L);
        entityBuilder.property("recUpdTmDate", 10).id(21, 7413558633895574011L);
        entityBuilder.property("payTm", 9).id(22, 6462837803249422610L);
        entityBuilder.property("finshTm", 9).id(23, 7955826413389818364L);
        entityBuilder.property("payDeadlineTm", 9).id(24, 9134772174069224468L);
        entityBuilder.property("cashierDisAmt", 6).id(25, 5117565130226943854L);
        entityBuilder.property("cashierId", 9).id(26, 651540421915825314L);
        entityBuilder.property("channelType", 9).id(27, 3736827007687719423L);
        entityBuilder.property("orderState", 9).id(28, 7834795712584130307L);
        entityBuilder.property("expressState", 9).id(29, 2889228691678749766L);
        entityBuilder.property("payType", 9).id(30, 8002146521828066798L);
        entityBuilder.property("mchntExpressCost", 6).id(31, 3520014899739087492L);
        entityBuilder.property("orderCancelReason", 9).id(32, 181318168585058699L);
        entityBuilder.property("isMealOrder", 9).id(33, 1503444933527589407L);
        entityBuilder.property("pendingOrder", 1).id(34, 6145343080342509640L);
        entityBuilder.property("notConfirmDishCount", 6).id(35, 6921937706273494077L);
        entityBuilder.property("commentState", 9).id(36, 659990165506298861L);
        entityBuilder.property("json", 9).id(37, 1011937168398306559L);
        entityBuilder.property("invoiceState", 9).id(38, 6657169383274660845L);
        entityBuilder.property("invoiceAmt", 6).id(39, 6877907368006592678L);
        // Closes this entity so that modelBuilder.build() can serialize it.
        entityBuilder.entityDone();
    }
}
