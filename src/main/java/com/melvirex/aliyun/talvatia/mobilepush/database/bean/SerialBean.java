/*
 * Holds one transaction record as a set of string fields and lets it travel between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must write and read the
 * same twenty strings in the same order. CREATOR is the entry point the platform uses to rebuild
 * an instance from a parcel. Besides plain getters and setters, getShowTraceNo picks a trace
 * number for display with a fallback, and isPlusMinusSt turns the plusMinusSt flag into a boolean.
 */
package com.melvirex.aliyun.talvatia.mobilepush.database.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class SerialBean implements Parcelable {

    /**
     * Every field starts as an empty string, so a bean built with the no-arg constructor returns
     * "" rather than null from its getters. Setters and the Parcel constructor can still store
     * null.
     */
    private String amt = "";
    private String txnSsn = "";
    private String traceNo = "";
    private String transactionId = "";//交易订单号
    private String orderNo = "";
    private String goodsDes = "";
    private String mchntName = "";
    private String termName = "";
    private String mchntCd = "";
    private String busiCd = "";
    private String termId = "";
    private String cardNo = "";
    private String txTime = "";
    private String opType = "";
    private String busiCdDesc = "";
    private String txnSt = "";
    private String isBroadCast = "";
    private String msgType = "";
    private String kindsBusiCd = "";
    private String plusMinusSt = "";

    public SerialBean() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. msgType comes last here, after
     * plusMinusSt, not in declaration order. Adding or moving a field on one side only would shift
     * every later value into the wrong field.
     */
    protected SerialBean(Parcel in) {
        amt = in.readString();
        txnSsn = in.readString();
        traceNo = in.readString();
        transactionId = in.readString();
        orderNo = in.readString();
        goodsDes = in.readString();
        mchntName = in.readString();
        termName = in.readString();
        mchntCd = in.readString();
        busiCd = in.readString();
        termId = in.readString();
        cardNo = in.readString();
        txTime = in.readString();
        opType = in.readString();
        busiCdDesc = in.readString();
        txnSt = in.readString();
        isBroadCast = in.readString();
        kindsBusiCd = in.readString();
        plusMinusSt = in.readString();
        msgType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the format the Parcel constructor expects, from amt first to msgType
        // last.
        dest.writeString(amt);
        dest.writeString(txnSsn);
        dest.writeString(traceNo);
        dest.writeString(transactionId);
        dest.writeString(orderNo);
        dest.writeString(goodsDes);
        dest.writeString(mchntName);
        dest.writeString(termName);
        dest.writeString(mchntCd);
        dest.writeString(busiCd);
        dest.writeString(termId);
        dest.writeString(cardNo);
        dest.writeString(txTime);
        dest.writeString(opType);
        dest.writeString(busiCdDesc);
        dest.writeString(txnSt);
        dest.writeString(isBroadCast);
        dest.writeString(kindsBusiCd);
        dest.writeString(plusMinusSt);
        dest.writeString(msgType);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Used by the platform to rebuild beans from a parcel. newArray only allocates an array of the
     * requested size filled with nulls.
     */
    public static final Creator<SerialBean> CREATOR = new Creator<SerialBean>() {
        @Override
        public SerialBean createFromParcel(Parcel in) {
            return new SerialBean(in);
        }

        @Override
        public SerialBean[] newArray(int size) {
            return new SerialBean[size];
        }
    };

    public String getBusiCdDesc() {
        return busiCdDesc;
    }

    public void setBusiCdDesc(String busiCdDesc) {
        this.busiCdDesc = busiCdDesc;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getTxnSsn() {
        return txnSsn;
    }

    public void setTxnSsn(String txnSsn) {
        this.txnSsn = txnSsn;
    }

    public String getTraceNo() {
        return traceNo;
    }

    /**
     * Returns traceNo, except when kindsBusiCd is "1" and traceNo is null, empty or the literal
     * text "null"; then it returns txnSsn instead. A null or empty result becomes "". For example,
     * kindsBusiCd "1", traceNo "null" and txnSsn "000123" give "000123", while kindsBusiCd "2"
     * with traceNo "null" returns "null" unchanged.
     */
    public String getShowTraceNo(){
        String traceNumber = traceNo;
        // kindsBusiCd "1": fall back to txnSsn when traceNo is missing
        if ("1".equals(kindsBusiCd)) {
            if (TextUtils.isEmpty(traceNo) || "null".equals(traceNo)) {
                traceNumber = txnSsn;
            }
        }

        // TextUtils.isEmpty treats null as empty, so a null traceNo or txnSsn reaches callers as
        // an empty string.
        if (TextUtils.isEmpty(traceNumber)) {
            return "";
        }else {
            return traceNumber;
        }
    }

    public void setTraceNo(String traceNo) {
        this.traceNo = traceNo;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getGoodsDes() {
        return goodsDes;
    }

    public void setGoodsDes(String goodsDes) {
        this.goodsDes = goodsDes;
    }

    public String getMchntName() {
        return mchntName;
    }

    public void setMchntName(String mchntName) {
        this.mchntName = mchntName;
    }

    public String getTermName() {
        return termName;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }

    public String getMchntCd() {
        return mchntCd;
    }

    public void setMchntCd(String mchntCd) {
        this.mchntCd = mchntCd;
    }

    public String getBusiCd() {
        return busiCd;
    }

    public void setBusiCd(String busiCd) {
        this.busiCd = busiCd;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getTxTime() {
        return txTime;
    }

    public void setTxTime(String txTime) {
        this.txTime = txTime;
    }

    public String getOpType() {
        return opType;
    }

    public void setOpType(String opType) {
        this.opType = opType;
    }

    public String getTxnSt() {
        return txnSt;
    }

    public void setTxnSt(String txnSt) {
        this.txnSt = txnSt;
    }

    public String getIsBroadCast() {
        return isBroadCast;
    }

    public void setIsBroadCast(String isBroadCast) {
        this.isBroadCast = isBroadCast;
    }

    public String getKindsBusiCd() {
        return kindsBusiCd;
    }

    public void setKindsBusiCd(String kindsBusiCd) {
        this.kindsBusiCd = kindsBusiCd;
    }

    public String getPlusMinusSt() {
        return plusMinusSt;
    }

    public void setPlusMinusSt(String plusMinusSt) {
        this.plusMinusSt = plusMinusSt;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    /**
     * 是否是收入
     *
     * @return false 支出 true 收入
     */
    public boolean isPlusMinusSt() {
        // Only the exact string "1" counts; null, "", "0" or " 1" all give false.
        return "1".equals(plusMinusSt);
    }

}
