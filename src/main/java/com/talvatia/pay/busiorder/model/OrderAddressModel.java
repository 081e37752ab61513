/*
 * Holds a delivery contact and address for an order. parseWithJSON copies seven string keys from a
 * JSONObject with optString, which gives "" for a missing key, so no field is null after a parse.
 * A null object leaves every field as it was.
 */
package com.talvatia.pay.busiorder.model;

import org.json.JSONObject;

public class OrderAddressModel extends BaseModel {

    private String contacterName;
    private String phone;
    private String mark;
    private String gitu;
    private String titu;
    private String doorNum;
    private String addres;

    public String getContacterName() {
        return contacterName;
    }

    public void setContacterName(String contacterName) {
        this.contacterName = contacterName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getGitu() {
        return gitu;
    }

    public void setGitu(String gitu) {
        this.gitu = gitu;
    }

    public String getTitu() {
        return titu;
    }

    public void setTitu(String titu) {
        this.titu = titu;
    }

    public String getDoorNum() {
        return doorNum;
    }

    public void setDoorNum(String doorNum) {
        this.doorNum = doorNum;
    }

    public String getAddres() {
        return addres;
    }

    public void setAddres(String addres) {
        this.addres = addres;
    }

    public void parseWithJSON(JSONObject json) {
        if (json == null) {
            return;
        }

        contacterName = json.optString("contacterName");
        phone = json.optString("phone");
        mark = json.optString("mark");
        gitu = json.optString("gitu");
        titu = json.optString("titu");
        doorNum = json.optString("doorNum");
        addres = json.optString("addres");

        // optString never returns null, so calling length here is safe. An empty name becomes "顾客"
        // (customer) so the display still has a name.
        if (contacterName.length() < 1) {
            contacterName = "顾客";
        }
    }
}
