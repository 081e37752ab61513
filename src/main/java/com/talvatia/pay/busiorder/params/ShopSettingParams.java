package com.talvatia.pay.busiorder.params;

/**
 * The shop's order settings, sent whole as the JSON of the change request: autoOrder and
 * autoComplete are "1"/"0", eatInState and takeOut are "01"/"00".
 */
public class ShopSettingParams {
    private String autoOrder;
    private String autoComplete;
    private String eatInState;
    private String takeOut;

    public String getAutoOrder() {
        return autoOrder;
    }

    public void setAutoOrder(String autoOrder) {
        this.autoOrder = autoOrder;
    }

    public String getAutoComplete() {
        return autoComplete;
    }

    public void setAutoComplete(String autoComplete) {
        this.autoComplete = autoComplete;
    }

    public String getEatInState() {
        return eatInState;
    }

    public void setEatInState(String eatInState) {
        this.eatInState = eatInState;
    }

    public String getTakeOut() {
        return takeOut;
    }

    public void setTakeOut(String takeOut) {
        this.takeOut = takeOut;
    }
}
