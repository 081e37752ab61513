/*
 * Holds the parameters for a picture. alterType and type always start as "" and "2", whichever
 * constructor is used. The no-argument constructor leaves the other four fields null.
 */
package com.melvirex.aliyun.talvatia.mobilepush.bean;

public class PictureBean {
    public String systemNm;
    public String uploadType;
    public String picTitle;
    public String mchntCd;
    public String alterType = ""; // 1 人工修改
    public String type = "2";//1--jpg  2--png

    public PictureBean() {

    }

    public PictureBean(String systemNm, String uploadType, String picTitle) {
        this.systemNm = systemNm;
        this.uploadType = uploadType;
        this.picTitle = picTitle;
    }

    public PictureBean(String systemNm, String uploadType, String picTitle, String mchntCd) {
        this.systemNm = systemNm;
        this.uploadType = uploadType;
        this.picTitle = picTitle;
        this.mchntCd = mchntCd;
    }

    /**
     * Delegates to the four-argument constructor with uploadType taken from
     * UploadType.BC.getBusiType() and an empty picTitle.
     */
    public PictureBean(String systemNm, String mchntCd) {
        this(systemNm, UploadType.BC.getBusiType(), "", mchntCd);
    }

}
