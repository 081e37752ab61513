package com.melvirex.aliyun.talvatia.mobilepush.bean;

/**
 * 版本更新应答. updateFlag: "0" up to date, "1" optional update, "2" forced update; url is
 * URL-encoded.
 */
public class UpdateVersionRespEntity extends FyBaseJsonDataInteractEntity {
	private String updateFlag;
	private String url;
	private String version;
	private String versionDesc;

	public String getUpdateFlag() {
		return updateFlag;
	}

	public void setUpdateFlag(String updateFlag) {
		this.updateFlag = updateFlag;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getVersionDesc() {
		return versionDesc;
	}

	public void setVersionDesc(String versionDesc) {
		this.versionDesc = versionDesc;
	}
}
