package com.talvatia.pay.busiorder.model;

/**
 * One entry of an order's delivery status history (the courier log reply).
 */
public class CellStatusModel extends BaseModel {
    private String crtTm;
    private String status;
    private String cancelReason;

    public String getCrtTm() {
        return crtTm;
    }

    public String getStatus() {
        return status;
    }

    /**
     * "" when the reply has none.
     */
    public String getCancelReason() {
        return cancelReason == null ? "" : cancelReason;
    }
}
