package com.talvatia.pay.busiorder.model;

/**
 * A named amount row of the order's price list (discounts, totals, payments), in fen.
 */
public class OfferPriceModel extends PriceModel {
    private String key;
    private String name;
    private long price;

    public OfferPriceModel(String name, long price) {
        this(name, name, price);
    }

    /**
     * key names the row for lookups (e.g. "orderRealAmt"); name is the text shown.
     */
    public OfferPriceModel(String key, String name, long price) {
        this.key = key;
        this.name = name;
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public long getPrice() {
        return price;
    }

    @Override
    public int getType() {
        return TYPE_OFFER;
    }
}
