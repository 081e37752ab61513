/*
 * Response entity that carries a server time value, filled in by the inherited read step.
 */
package com.melvirex.aliyun.talvatia.mobilepush.bean;

public class CheckTokenRespEntity extends FyBaseJsonDataInteractEntity {
	// 时间校验
	Long serverTm;
	
	public Long getServerTm() {
		return serverTm;
	}
	
	/**
	 * This setter takes a Long, so the XML fallback, which looks only for String setters, cannot
	 * set serverTm.
	 */
	public void setServerTm(Long serverTm) {
		this.serverTm = serverTm;
	}
}
