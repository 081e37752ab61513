/*
 * Holds the options for one picture pick: the merchant, the information item, the tapped position
 * and the upload type.
 */
package com.melvirex.aliyun.talvatia.mobilepush.pictureselector;

import com.melvirex.aliyun.talvatia.mobilepush.bean.UploadType;

public class OptionModel {
    public String imageNm;
    public boolean isHH;
    public String itemKey;  //信息项key
    public String mchntCd;
    public String clickPosition;//点击位置，0/1 代表正面 反面、1，2，3,代表几个图片中的第几个......n
    public UploadType uploadType;
    public String alterType;//类型

    /**
     * Sets only itemKey and clickPosition to empty strings; the other fields stay null or false.
     */
    public OptionModel() {
        this.itemKey="";
        this.clickPosition="";
    }

    /**
     * imageNm stays null and isHH stays false.
     */
    public OptionModel(String mchntCd, UploadType type, String itemKey, String clickPosition, String alterType) {
        this.mchntCd = mchntCd;
        this.uploadType = type;
        this.itemKey = itemKey;
        this.clickPosition = clickPosition;
        this.alterType = alterType;
    }
}
