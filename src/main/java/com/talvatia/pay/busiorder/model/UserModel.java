/*
 * Holds one terminal's merchant and shop profile as string fields, most with plain accessors. Some
 * getters turn null into a default, and several boolean checks compare a code field against a
 * fixed value. openHours builds a display string from the two hhmm fields. setShopDataModel
 * refills the not-yet-enabled menu list from a VerifyMenuListRes response.
 */
package com.talvatia.pay.busiorder.model;

import java.util.ArrayList;
import java.util.List;

public class UserModel extends BaseModel {
	private String    ticket; //设备ticket
	private String    termId; //终端号
	private String    mchntCd; //商户号
	private String    merLogo; //商户logo
	private String    mchntName; //商户名称
	private String    shopId; //门店编号
	private String    shopCode; //门店code
	private String    shopName; //门店名称
	private String receiptAdUrl;//小票广告页地址

	/**
	 * Replaces a null value with an empty string in the field itself, so callers never get null,
	 * and later reads return the stored empty string.
	 */
	public String getReceiptAdUrl() {
		if (receiptAdUrl == null) {
			receiptAdUrl = "";
		}
		return receiptAdUrl;

	}


	public String getTicket() {
		return ticket;
	}

	public void setTicket(String ticket) {
		this.ticket = ticket;
	}

	public String getTermId() {
		return termId;
	}

	public void setTermId(String termId) {
		this.termId = termId;
	}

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

	public String getMchntName() {
		return mchntName;
	}

	public void setMchntName(String mchntName) {
		this.mchntName = mchntName;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getShopCode() {
		return shopCode;
	}

	public void setShopCode(String shopCode) {
		this.shopCode = shopCode;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	
	private String address;// 商户地址
	public String getAddress() {
		if (address == null)
			address = "";
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
	
	/**
	 * Both times default to empty rather than null because openHours calls length() on them
	 * directly; an empty value means no hour is set.
	 */
	private String openHoursBegin = "";//营业开始时间hhmm格式
	private String openHoursEnd = "";//营业结束时间hhmm格式
	
	public String getOpenHoursBegin() {
		return openHoursBegin;
	}

	public void setOpenHoursBegin(String openHoursBegin) {
		this.openHoursBegin = openHoursBegin;
	}

	public String getOpenHoursEnd() {
		return openHoursEnd;
	}

	public void setOpenHoursEnd(String openHoursEnd) {
		this.openHoursEnd = openHoursEnd;
	}

	private String gitu = "";//在餐标识
	private String titu = "";//外卖标识

	
	/**
	 * A null field reads as "0" and any other value is trimmed, so " 1 " comes back as "1"; the
	 * default empty field returns an empty string, not "0".
	 */
	public String getGitu() {
		return gitu == null ? "0" : gitu.trim();
	}

	public void setGitu(String gitu) {
		this.gitu = gitu;
	}


	public String getTitu() {
		return titu == null ? "0" : titu.trim();
	}

	public void setTitu(String titu) {
		this.titu = titu;
	}
	
	private String autoOrder = "";     //是否支持自动接单 0：否 1：是
	private String autoComplete = "";  //是否支持自动完成 0：否 1：是
	public String getAutoOrder() {
		return autoOrder;
	}

	public void setAutoOrder(String autoOrder) {
		this.autoOrder = autoOrder;
	}

	public String getAutoComplete() {
		return autoComplete;
	}

	public void setAutoComplete(String autoComplete) {
		this.autoComplete = autoComplete;
	}
	
	/**
	 * Only the exact string "1" counts as enabled, so the empty default, "0" or " 1" all give
	 * false.
	 */
	public boolean isAutoOrder(){
		return "1".equals(autoOrder);
	}
	public boolean isAutoComplete(){
		return "1".equals(autoComplete);
	}

	private String appSn;

	public String getAppSn() {
		return appSn;
	}

	public void setAppSn(String appSn) {
		this.appSn = appSn;
	}
	private String busiModel;//商户类型 
	private String defaultVersion;//默认程序版本号
	public String getBusiModel() {
		return busiModel;
	}
	
	
	/**
	 * True only when the business model code is exactly "6"; the check goes through the getter, so
	 * a null model gives false.
	 */
	public boolean isBusiGas() {
		return "6".equals(getBusiModel());
	}

	public String getDefaultVersion() {
		return defaultVersion;
	}

	public void setDefaultVersion(String defaultVersion) {
		this.defaultVersion = defaultVersion;
	}
	private String orderRefundMark = "";
	public String getOrderRefundMark() {
		return orderRefundMark;
	}

	public void setOrderRefundMark(String orderRefundMark) {
		this.orderRefundMark = orderRefundMark;
	}

	//01-第三方物流 02-自己配送
	private String expressCompany;

	public String getExpressCompany() {
		return expressCompany;
	}

	public void setExpressCompany(String expressCompany) {
		this.expressCompany = expressCompany;
	}

	/**
	 * 商户联系电话
	 */
	private String phone;
	public String getPhone() {
		if (phone == null)
			phone = "";
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}


	private String qrcodeUrl;//二维码地址
	private int labelPrintCount=1;

	public String getCashierId() {
		return cashierId;
	}

	public void setCashierId(String cashierId) {
		this.cashierId = cashierId;
	}

	private String cashierId;

	public String getQrcodeUrl() {
		if (qrcodeUrl==null) {
			qrcodeUrl = "";
		}
		return qrcodeUrl;
	}
	/**
	 * Values below 1, such as 0 or -3 stored by setLabelPrintCount, are raised to 1 in the field
	 * before returning, so at least one label is always reported.
	 */
	public int getLabelPrintCount(){
		if (labelPrintCount<1){
			labelPrintCount=1;
		}
		return labelPrintCount;
	}

	public void setLabelPrintCount(int count){
		labelPrintCount=count;
	}

	public void setQrcodeUrl(String qrcodeUrl) {
		this.qrcodeUrl = qrcodeUrl;
	}
	private String eatInState;
	private String takeOut;
	public String getEatInState() {
		return eatInState;
	}

	public void setEatInState(String eatInState) {
		this.eatInState = eatInState;
	}

	public String getTakeOut() {
		return takeOut;
	}

	public void setTakeOut(String takeOut) {
		this.takeOut = takeOut;
	}

	public void setReceiptAdUrl(String receiptAdUrl) {
		this.receiptAdUrl = receiptAdUrl;
	}

	/**
	 * When both times are empty it returns the fixed all-day text; otherwise both sides are
	 * formatted, e.g. "0830" and "2200" give "08:30 ~ 22:00", while an empty begin with end "2200"
	 * gives " ~ 22:00".
	 */
	public String openHours(){
		if (openHoursBegin.length()<1&&openHoursEnd.length()<1){
			return "全天营业";
		}else{
			return formatHour(openHoursBegin)+" ~ "+formatHour(openHoursEnd);
		}
	}
	/**
	 * Strings shorter than four characters come back unchanged ("930" stays "930"); longer ones
	 * use only the first four, so "083015" becomes "08:30".
	 */
	private static String formatHour(String hhmm) {
		if (hhmm.length() < 4) {
			return hhmm;
		}
		return hhmm.substring(0,2)+":"+hhmm.substring(2,4);
	}
	/**
	 * Refund is supported only when the mark is exactly "01"; the empty default gives false.
	 */
	public boolean isSupportRefund(){
		return "01".equals(orderRefundMark);
	}
	/**终端是商超*/
	public boolean isRetailBusi() {
		return "5".equals(busiModel);
	}

	/**
	 * Matches the "02" own-delivery code from the field comment; null or "01" give false.
	 */
	public boolean isSelfDistribution() {
		return "02".equals(expressCompany);
	}


	/**
	 * Clears and refills the existing list instead of replacing it, so a list reference taken
	 * earlier from getVerifyMenuList sees the new contents; a null list in the response leaves it
	 * empty, and mod itself must not be null.
	 */
	public void setShopDataModel(VerifyMenuListRes mod) {
		getVerifyMenuList().clear();
		if(mod.verifyMenuList!=null) {
			getVerifyMenuList().addAll(mod.verifyMenuList);
		}
	}

	private List<String> verifyMenuList = new ArrayList<>();//未开通菜单集合

	/**
	 * Returns the live mutable list, recreating it if the field was null, so changes made by
	 * callers change this model.
	 */
	public List<String> getVerifyMenuList() {
		if (verifyMenuList == null)
			verifyMenuList = new ArrayList<>();
		return verifyMenuList;
	}

}
