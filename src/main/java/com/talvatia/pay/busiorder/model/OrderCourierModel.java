/*
 * Holds a courier's name, mobile, address and gitu and titu values, read from a JSONObject with
 * optString.
 */
package com.talvatia.pay.busiorder.model;

import org.json.JSONObject;

public class OrderCourierModel extends BaseModel {
    private String courier;
    private String courierMobile;
    private String courierAddress;
    private String courierGitu;
    private String courierTitu;

    public String getCourier() {
        return courier;
    }

    public void setCourier(String courier) {
        this.courier = courier;
    }

    public String getCourierMobile() {
        return courierMobile;
    }

    public void setCourierMobile(String courierMobile) {
        this.courierMobile = courierMobile;
    }

    public String getCourierAddress() {
        return courierAddress;
    }

    public void setCourierAddress(String courierAddress) {
        this.courierAddress = courierAddress;
    }

    public String getCourierGitu() {
        // A null value reads as "0" and other values are trimmed, so " 31.2 " reads as "31.2".
        // After parseWithJSON the field is at least "", though a setter can make it null again.
        return courierGitu == null ? "0" : courierGitu.trim();
    }

    public void setCourierGitu(String courierGitu) {
        this.courierGitu = courierGitu;
    }

    public String getCourierTitu() {
        return courierTitu == null ? "0" : courierTitu.trim();
    }

    public void setCourierTitu(String courierTitu) {
        this.courierTitu = courierTitu;
    }

    public void parseWithJSON(JSONObject json) {
        // A null object returns early and leaves the fields unset, so the gitu and titu getters
        // still give "0".
        if (json == null) {
            return;
        }

        courier = json.optString("courier");
        courierMobile = json.optString("courierMobile");
        courierAddress = json.optString("courierAddress");
        courierGitu = json.optString("courierGitu");
        courierTitu = json.optString("courierTitu");

    }

}
