/*
 * Carries one OCR result as a message tagged MessageType.MECHNT_OCR. It is tied to an information
 * item by itemKey and to the tapped image by clickPosition. Up to eight string values, an upload
 * type and a three-to-one flag travel with it. Each constructor fills a wider set of fields, and
 * any field it skips keeps its default.
 */
package com.melvirex.aliyun.talvatia.mobilepush.pictureselector;

import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.message.MessageType;
import com.melvirex.aliyun.talvatia.mobilepush.bean.UploadType;

public class MechntOcrMessage extends BaseMessage {
    public String itemKey;  //信息项key
    public String clickPosition;//点击位置，0/1 代表正面 反面、1，2，3......n
    public String sysFileNm;
    public String value1;
    /**
     * value2 to value8 default to empty strings, so a constructor that omits them leaves "" rather
     * than null.
     */
    public String value2 = "";
    public String value3 = "";
    public String value4 = "";
    public String value5 = "";
    public String value6 = "";
    public String value7 = "";
    public String value8 = "";
    /**
     * Null unless one of the two longest constructors is used.
     */
    public UploadType uploadType;
    public boolean isThreeToOne = false;

    /**
     * Sets the inherited field what so receivers can tell this message kind apart; the five- and
     * six-argument constructors chain here and get the same tag.
     */
    public MechntOcrMessage(String itemKey, String clickPosition, String sysFileNm, String value1) {
        this.itemKey = itemKey;
        this.clickPosition = clickPosition;
        this.sysFileNm = sysFileNm;
        this.value1 = value1;
        this.what = MessageType.MECHNT_OCR;
    }

    public MechntOcrMessage(String itemKey, String clickPosition, String sysFileNm, String value1, String value2) {
        this(itemKey, clickPosition, sysFileNm, value1);
        this.value2 = value2;
    }

    public MechntOcrMessage(String itemKey, String clickPosition, String sysFileNm, String value1, String value2, String value3) {
        this(itemKey, clickPosition, sysFileNm, value1, value2);
        this.value3 = value3;
    }


    /**
     * Sets fields directly rather than chaining, so it must set what itself; value7 and value8
     * stay "" and isThreeToOne stays false.
     */
    public MechntOcrMessage(String itemKey, String clickPosition, String sysFileNm, String value1, String value2, String value3, String value4, String value5, String value6, UploadType uploadType) {
        this.itemKey = itemKey;
        this.clickPosition = clickPosition;
        this.sysFileNm = sysFileNm;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.uploadType = uploadType;
        this.what = MessageType.MECHNT_OCR;
    }

    /**
     * The only constructor that sets value7, value8 and isThreeToOne.
     */
    public MechntOcrMessage(String itemKey, String clickPosition, String sysFileNm, String value1, String value2, String value3,
                            String value4, String value5, String value6, String value7, String value8, boolean isThreeToOne, UploadType uploadType) {
        this.itemKey = itemKey;
        this.clickPosition = clickPosition;
        this.sysFileNm = sysFileNm;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.value7 = value7;
        this.value8 = value8;
        this.isThreeToOne = isThreeToOne;
        this.uploadType = uploadType;
        this.what = MessageType.MECHNT_OCR;
    }
}
