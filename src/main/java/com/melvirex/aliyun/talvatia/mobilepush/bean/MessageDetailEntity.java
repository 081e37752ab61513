/*
 * Three text fields with getters and setters. The time, type and amount are all kept as strings,
 * and the setters store whatever they receive without checking it.
 */
package com.melvirex.aliyun.talvatia.mobilepush.bean;

public class MessageDetailEntity {
	String TradeTime; // 交易时间
	String Tradetype;
	String TradeAmt;

	public String getTradeTime() {
		return TradeTime;
	}

	public void setTradeTime(String tradeTime) {
		TradeTime = tradeTime;
	}

	public void setTradetype(String tradetype) {
		Tradetype = tradetype;
	}

	public String getTradetype() {
		return Tradetype;
	}

	public String getTradeAmt() {
		return TradeAmt;
	}

	public void setTradeAmt(String tradeAmt) {
		TradeAmt = tradeAmt;
	}
}
