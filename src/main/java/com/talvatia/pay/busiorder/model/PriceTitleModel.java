package com.talvatia.pay.busiorder.model;

/**
 * A section title of the order's price list.
 */
public class PriceTitleModel extends PriceModel {
    private String key;
    private String title;
    private int level;

    public PriceTitleModel(String title, int level) {
        this(title, title, level);
    }

    /**
     * key names the section for lookups (e.g. "payType"); title is the text shown; level is the
     * section level the order gives it (1 or 2).
     */
    public PriceTitleModel(String key, String title, int level) {
        this.key = key;
        this.title = title;
        this.level = level;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getType() {
        return TYPE_TITLE;
    }
}
