/*
 * Check-token request built on ConnectTask: it names URL_CHECKTOKEN as the endpoint and supplies a
 * new CheckTokenRespEntity as the empty response entity.
 */
package com.melvirex.aliyun.talvatia.mobilepush.network.request;

import android.os.Handler;

import com.melvirex.aliyun.talvatia.mobilepush.bean.CheckTokenRespEntity;
import com.melvirex.aliyun.talvatia.mobilepush.network.ConnectTask;
import com.melvirex.aliyun.talvatia.mobilepush.network.ConnectionType;
import com.melvirex.aliyun.talvatia.mobilepush.network.DataInteract;

public class RequestCheckToken extends ConnectTask {
	
	/**
	 * Takes the request entity as a plain Object and passes it to ConnectTask unchanged.
	 */
	public RequestCheckToken(Object entityRequest, Handler handler) {
		super(entityRequest, handler);
	}

	@Override
	protected String getRequestUrl() {
		return ConnectionType.URL_CHECKTOKEN;
	}

	@Override
	protected DataInteract createEmptyResponseEntity() {
		return new CheckTokenRespEntity();
	}
}
