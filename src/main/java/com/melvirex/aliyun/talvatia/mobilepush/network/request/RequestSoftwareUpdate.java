/*
 * Version-update request built on ConnectTask: the request carries an UpdateVersionReqEntity, the
 * endpoint is URL_APPVERUPDATE, and each createEmptyResponseEntity call returns a new
 * UpdateVersionRespEntity.
 */
package com.melvirex.aliyun.talvatia.mobilepush.network.request;

import android.os.Handler;

import com.melvirex.aliyun.talvatia.mobilepush.bean.UpdateVersionReqEntity;
import com.melvirex.aliyun.talvatia.mobilepush.bean.UpdateVersionRespEntity;
import com.melvirex.aliyun.talvatia.mobilepush.network.ConnectTask;
import com.melvirex.aliyun.talvatia.mobilepush.network.ConnectionType;
import com.melvirex.aliyun.talvatia.mobilepush.network.DataInteract;

public class RequestSoftwareUpdate extends ConnectTask {
	
	/**
	 * The typed parameter limits callers to an UpdateVersionReqEntity before it is handed to
	 * ConnectTask.
	 */
	public RequestSoftwareUpdate(UpdateVersionReqEntity entityRequest, Handler handler) {
		super(entityRequest, handler);
	}

	@Override
	protected String getRequestUrl() {
		return ConnectionType.URL_APPVERUPDATE;
	}

	@Override
	protected DataInteract createEmptyResponseEntity() {
		return new UpdateVersionRespEntity();
	}
}
