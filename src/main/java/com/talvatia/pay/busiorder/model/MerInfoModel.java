/*
 * Holds a merchant code, a logo and an InsNmJcCn value with plain accessors; toString prints all
 * three.
 */
package com.talvatia.pay.busiorder.model;

public class MerInfoModel extends BaseModel {

    private String mchntCd;

    private String merLogo;

    private String InsNmJcCn;

    public String getMchntCd() {
        return mchntCd;
    }

    public void setMchntCd(String mchntCd) {
        this.mchntCd = mchntCd;
    }

    public String getMerLogo() {
        return merLogo;
    }

    public void setMerLogo(String merLogo) {
        this.merLogo = merLogo;
    }

    public String getInsNmJcCn() {
        return InsNmJcCn;
    }

    public void setInsNmJcCn(String insNmJcCn) {
        // The field name is capitalized InsNmJcCn, so the bare name on the left assigns the field,
        // not the lowercase parameter.
        InsNmJcCn = insNmJcCn;
    }

    @Override
    public String toString() {
        return "MerInfoModel{" +
                "mchntCd='" + mchntCd + '\'' +
                ", merLogo='" + merLogo + '\'' +
                ", InsNmJcCn='" + InsNmJcCn + '\'' +
                '}';
    }
}
