/*
 * Logout request built on ConnectTask: it takes a UserLogoutReqEntity, targets URL_LOGOUT, and
 * gives ConnectTask a new UserLogoutRespEntity from each createEmptyResponseEntity call.
 */
package com.melvirex.aliyun.talvatia.mobilepush.network.request;

import android.os.Handler;

import com.melvirex.aliyun.talvatia.mobilepush.bean.UserLogoutReqEntity;
import com.melvirex.aliyun.talvatia.mobilepush.bean.UserLogoutRespEntity;
import com.melvirex.aliyun.talvatia.mobilepush.network.ConnectTask;
import com.melvirex.aliyun.talvatia.mobilepush.network.ConnectionType;
import com.melvirex.aliyun.talvatia.mobilepush.network.DataInteract;

public class RequestUserLogout extends ConnectTask {
	
	public RequestUserLogout(UserLogoutReqEntity entityRequest, Handler handler) {
		super(entityRequest, handler);
	}

	@Override
	protected String getRequestUrl() {
		return ConnectionType.URL_LOGOUT;
	}

	@Override
	protected DataInteract createEmptyResponseEntity() {
		return new UserLogoutRespEntity();
	}

}
