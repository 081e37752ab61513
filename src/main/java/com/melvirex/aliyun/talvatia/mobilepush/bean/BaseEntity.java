package com.melvirex.aliyun.talvatia.mobilepush.bean;

/**
 * Common reply fields; ConnectTask treats retCode "0000" as success and shows retMsg otherwise.
 */
public class BaseEntity {
	// 返回码
	private String retCode;
	// 返回信息
	private String retMsg;

	public String getRetCode() {
		return retCode;
	}

	public void setRetCode(String retCode) {
		this.retCode = retCode;
	}

	public String getRetMsg() {
		return retMsg;
	}

	public void setRetMsg(String retMsg) {
		this.retMsg = retMsg;
	}
}
