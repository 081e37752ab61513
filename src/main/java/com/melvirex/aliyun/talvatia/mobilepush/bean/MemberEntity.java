/*
 * Carries a set of string fields with plain getters and setters and implements Parcelable, so the
 * object can be passed between Android components. writeToParcel and the private Parcel
 * constructor must handle the same nineteen fields in the same order. Any mismatch shifts every
 * later value into the wrong field. Only the fields declared in this class are written and read
 * back.
 */
package com.melvirex.aliyun.talvatia.mobilepush.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberEntity extends FyBaseJsonDataInteractEntity implements Parcelable {
    private String userTp;
    private String userCd;
    private String userPwd;
    private String mchntCd;
    private String randomCd;
    private String isCheckRandom;
    private String termId;
    private String userName;
    private String mchntName;
    private String url;
    private String cookies;
    private String appSettingInfo;
    private String tmModel;
    private String producer;
    private String insCd;
    private String serverTm;
    private String carryCashStatus; //挂账机具状态
    private String shopTp;
    private String shopId;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopTp() {
        return shopTp;
    }

    public void setShopTp(String shopTp) {
        this.shopTp = shopTp;
    }

    public String getUserTp() {
        return userTp;
    }

    public void setUserTp(String userTp) {
        this.userTp = userTp;
    }

    public String getUserCd() {
        return userCd;
    }

    public void setUserCd(String userCd) {
        this.userCd = userCd;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public String getMchntCd() {
        return mchntCd;
    }

    public void setMchntCd(String mchntCd) {
        this.mchntCd = mchntCd;
    }

    public String getRandomCd() {
        return randomCd;
    }

    public void setRandomCd(String randomCd) {
        this.randomCd = randomCd;
    }

    public String getIsCheckRandom() {
        return isCheckRandom;
    }

    public void setIsCheckRandom(String isCheckRandom) {
        this.isCheckRandom = isCheckRandom;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMchntName() {
        return mchntName;
    }

    public void setMchntName(String mchntName) {
        this.mchntName = mchntName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCookies() {
        return cookies;
    }

    public void setCookies(String cookies) {
        this.cookies = cookies;
    }

    public String getAppSettingInfo() {
        return appSettingInfo;
    }

    public void setAppSettingInfo(String appSettingInfo) {
        this.appSettingInfo = appSettingInfo;
    }

    public String getTmModel() {
        return tmModel;
    }

    public void setTmModel(String tmModel) {
        this.tmModel = tmModel;
    }

    public String getProducer() {
        return producer;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public String getServerTm() {
        return serverTm;
    }

    public void setServerTm(String serverTm) {
        this.serverTm = serverTm;
    }

    public String getCarryCashStatus() {
        return carryCashStatus;
    }

    public void setCarryCashStatus(String carryCashStatus) {
        this.carryCashStatus = carryCashStatus;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract the Parcel constructor reads against: userTp first,
     * shopId last, and insCd fifteenth, between producer and serverTm. A new field must be added
     * here and in the constructor at the same position. writeString accepts null, and readString
     * gives the null back, so unset fields round-trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userTp);
        dest.writeString(this.userCd);
        dest.writeString(this.userPwd);
        dest.writeString(this.mchntCd);
        dest.writeString(this.randomCd);
        dest.writeString(this.isCheckRandom);
        dest.writeString(this.termId);
        dest.writeString(this.userName);
        dest.writeString(this.mchntName);
        dest.writeString(this.url);
        dest.writeString(this.cookies);
        dest.writeString(this.appSettingInfo);
        dest.writeString(this.tmModel);
        dest.writeString(this.producer);
        dest.writeString(this.insCd);
        dest.writeString(this.serverTm);
        dest.writeString(this.carryCashStatus);
        dest.writeString(this.shopTp);
        dest.writeString(this.shopId);
    }

    /**
     * Leaves every field null. Values are then filled in through the setters.
     */
    public MemberEntity() {
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them. It is private, so the
     * only way in is CREATOR.createFromParcel.
     */
    private MemberEntity(Parcel in) {
        this.userTp = in.readString();
        this.userCd = in.readString();
        this.userPwd = in.readString();
        this.mchntCd = in.readString();
        this.randomCd = in.readString();
        this.isCheckRandom = in.readString();
        this.termId = in.readString();
        this.userName = in.readString();
        this.mchntName = in.readString();
        this.url = in.readString();
        this.cookies = in.readString();
        this.appSettingInfo = in.readString();
        this.tmModel = in.readString();
        this.producer = in.readString();
        this.insCd = in.readString();
        this.serverTm = in.readString();
        this.carryCashStatus = in.readString();
        this.shopTp = in.readString();
        this.shopId = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a parcel.
     * createFromParcel hands the parcel to the private constructor. newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Parcelable.Creator<MemberEntity> CREATOR = new Parcelable.Creator<MemberEntity>() {
        @Override
        public MemberEntity createFromParcel(Parcel source) {
            return new MemberEntity(source);
        }

        @Override
        public MemberEntity[] newArray(int size) {
            return new MemberEntity[size];
        }
    };

    /**
     * Although these accessors come after CREATOR, insCd is still the fifteenth value in the
     * parcel order.
     */
    public void setInsCd(String insCd) {
        this.insCd = insCd;
    }

    public String getInsCd() {
        return insCd;
    }
}
