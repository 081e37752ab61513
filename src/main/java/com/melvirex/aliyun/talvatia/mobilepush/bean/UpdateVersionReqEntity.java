package com.melvirex.aliyun.talvatia.mobilepush.bean;

/**
 * 版本更新请求: the installed version, the login user as appId and the platform.
 */
public class UpdateVersionReqEntity {
	private String version;
	private String appId;
	private String appType;

	public void setVersion(String version) {
		this.version = version;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setAppType(String appType) {
		this.appType = appType;
	}
}
