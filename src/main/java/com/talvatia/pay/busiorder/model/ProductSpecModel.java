package com.talvatia.pay.busiorder.model;

/**
 * One chosen spec option of a product.
 */
public class ProductSpecModel extends BaseModel {
    private String specDetailDesc;

    public String getSpecDetailDesc() {
        return specDetailDesc;
    }
}
