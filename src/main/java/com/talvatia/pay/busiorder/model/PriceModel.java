/*
 * Base for models shown as typed list rows; each subclass returns one of the TYPE constants.
 */
package com.talvatia.pay.busiorder.model;

public abstract class PriceModel extends BaseModel{

    public static final int TYPE_TITLE = 0;
    public static final int TYPE_PRICE = 1;
    public static final int TYPE_OFFER = 2;
    /**
     * Equals the number of TYPE constants above.
     */
    public static final int MAX_TYPE_COUNT = 3;

    public abstract int getType();

}
