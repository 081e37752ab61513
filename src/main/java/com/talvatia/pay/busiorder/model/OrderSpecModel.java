/*
 * Holds one chosen spec option of an order line, filled from JSON by parseWithJSON and read by
 * OrderProductModel when it builds its display name.
 */
package com.talvatia.pay.busiorder.model;

import org.json.JSONObject;

public class OrderSpecModel extends BaseModel {

    private Long specId;
    private String specName;
    private Long specDetailId;
    private Long detailNo;
    private String specDetailDesc;
    private Long detailExtraPrice;

    public Long getSpecId() {
        return specId;
    }

    public void setSpecId(Long specId) {
        this.specId = specId;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public Long getSpecDetailId() {
        return specDetailId;
    }

    public void setSpecDetailId(Long specDetailId) {
        this.specDetailId = specDetailId;
    }

    public Long getDetailNo() {
        return detailNo;
    }

    public void setDetailNo(Long detailNo) {
        this.detailNo = detailNo;
    }

    public String getSpecDetailDesc() {
        return specDetailDesc;
    }

    public void setSpecDetailDesc(String specDetailDesc) {
        this.specDetailDesc = specDetailDesc;
    }

    public Long getDetailExtraPrice() {
        return detailExtraPrice;
    }

    public void setDetailExtraPrice(Long detailExtraPrice) {
        this.detailExtraPrice = detailExtraPrice;
    }

    /**
     * optLong gives 0 and optString gives "" for missing keys, so after this call no field is
     * null. getProductSpecName in OrderProductModel relies on that when it calls equals on
     * specDetailDesc.
     */
    public void parseWithJSON(JSONObject jsonObject) {
        specId = jsonObject.optLong("specId");
        specDetailId = jsonObject.optLong("specDetailId");
        detailNo = jsonObject.optLong("detailNo");
        specName = jsonObject.optString("specName");
        specDetailDesc = jsonObject.optString("specDetailDesc");
        detailExtraPrice = jsonObject.optLong("detailExtraPrice");
    }

}
