package com.melvirex.aliyun.talvatia.mobilepush.network.request;

import android.os.Handler;

import com.melvirex.aliyun.talvatia.mobilepush.bean.CheckTokenRespEntity;
import com.melvirex.aliyun.talvatia.mobilepush.network.ConnectTask;
import com.melvirex.aliyun.talvatia.mobilepush.network.ConnectionType;
import com.melvirex.aliyun.talvatia.mobilepush.network.DataInteract;

/**
 * Request to URL_LOGIN. The response, retCode/retMsg and the server time like the token check's,
 * goes into a new CheckTokenRespEntity.
 */
public class RequestUserLogin extends ConnectTask {

	public RequestUserLogin(Object entityRequest, Handler handler) {
		super(entityRequest, handler);
	}

	@Override
	protected String getRequestUrl() {
		return ConnectionType.URL_LOGIN;
	}

	@Override
	protected DataInteract createEmptyResponseEntity() {
		return new CheckTokenRespEntity();
	}
}
