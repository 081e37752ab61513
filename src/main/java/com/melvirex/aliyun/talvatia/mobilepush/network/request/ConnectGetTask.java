/*
 * Runs HTTP GET requests and reports each outcome to a caller's Handler as a Message. start()
 * hands the task to ConnectionLogic. runTask checks connectivity, then doGetConnect executes a GET
 * on the subclass's getRequestUrl() with a new DefaultHttpClient and passes the response to
 * onResponse for subclasses to parse. Callbacks map to fixed Message.what codes: 0 data, 4096
 * connection error, 4097 timeout, 4098 data error and -400 login timeout. They post nothing once
 * cancel() has set isCancel.
 */
package com.melvirex.aliyun.talvatia.mobilepush.network.request;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.elvishew.xlog.XLog;
import com.melvirex.aliyun.talvatia.mobilepush.MainApplication;
import com.melvirex.aliyun.talvatia.mobilepush.network.ConnectionLogic;
import com.melvirex.aliyun.talvatia.mobilepush.network.DataInteract;
import com.melvirex.aliyun.talvatia.mobilepush.network.IStatusListener;
import com.melvirex.aliyun.talvatia.mobilepush.threadpool.TaskObject;
import com.melvirex.aliyun.talvatia.mobilepush.utils.FyLog;
import com.melvirex.aliyun.talvatia.mobilepush.utils.Tools;

import java.net.SocketTimeoutException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public abstract class ConnectGetTask implements TaskObject, IStatusListener {

	private static final String TAG = ConnectGetTask.class.getSimpleName();

	/**
	 * Rebuilt for each request and kept in a field so an overriding onResponse can read its cookie
	 * store before the connection manager is shut down.
	 */
	protected DefaultHttpClient httpClient;

	private Handler handler;
	/**
	 * Volatile so a cancel() from another thread is seen by the thread that posts results.
	 */
	private volatile boolean isCancel = false;
	private Object mRequestBean;


	public ConnectGetTask(Object entityRequest, Handler handler) {
		this.mRequestBean = entityRequest;
		this.handler = handler;
	}

	@Override
	public void onTimeOut(String errMsg) {
		XLog.i(TAG + " onTimeOut():" + errMsg);
		if (!isCancel) {
			Message msg = new Message();
			msg.obj = errMsg;
			msg.what = 4097;
			handler.sendMessage(msg);
		}
	}

	@Override
	public void onConnError(String errMsg) {
		XLog.i(TAG + " onConnError():" + errMsg);
		if (!isCancel) {
			Message msg = new Message();
			msg.obj = errMsg;
			msg.what = 4096;
			handler.sendMessage(msg);
		}
	}

	@Override
	public void onGetData(Object object) {
		XLog.i(TAG + " onGetData():" + object);
		if (!isCancel) {
			Message msg = new Message();
			msg.obj = object;
			msg.what = 0;
			// When Tools.isMoblieNetwork reports false, the result is posted 1000 ms later;
			// otherwise it is posted at once.
			if(!Tools.isMoblieNetwork(MainApplication.getInstance())) {
				handler.sendMessageDelayed(msg, 1000);
			}else{
				handler.sendMessage(msg);
			}
		}
	}

	@Override
	public void onGetDataError(String responseMsg) {
		XLog.i(TAG + " onGetDataError():" + responseMsg);
		onGetDataError(4098, responseMsg);
	}

	protected void onGetDataError(int what, String responseMsg) {
		if (!isCancel) {
			Message msg = new Message();
			msg.obj = responseMsg;
			msg.what = what;
			handler.sendMessage(msg);
		}
	}

	@Override
	public void onLoginTimeOut(String errMsg) {
		XLog.i(TAG + " onLoginTimeOut():" + errMsg);
		if (!isCancel) {
			Message msg = new Message();
			msg.obj = errMsg;
			msg.what = -400;
			handler.sendMessage(msg);
		}
	}

	@Override
	public void onCancelTask() {
	}

	@Override
	public void runTask() throws InterruptedException {
		try {
			// An unavailable network becomes a plain Exception, so the second catch reports it
			// through onConnError.
			if (!Tools.isNetworkAvailable(MainApplication.getInstance())) {
				throw new Exception("当前网络不可用。");
			} else {
				doGetConnect();
			}
		} catch (SocketTimeoutException exception) {
			// This catch must come before the generic Exception one so that timeouts reach
			// onTimeOut instead of onConnError.
			exception.printStackTrace();
			onTimeOut("连接超时，请尝试重新连接！");
			XLog.i("");
		} catch (Exception e) {
			e.printStackTrace();
			onConnError("连接异常，请检测网络连接！");
		}
	}

	private void doGetConnect() throws Exception {
		XLog.i("getRequestUrl(): "+getRequestUrl());
		// With no push device id the GET is skipped and a 4099 message is posted, without the
		// isCancel check that the callbacks make.
		if (TextUtils.isEmpty(PushServiceFactory.getCloudPushService().getDeviceId())) {
			Message msg = new Message();
			msg.what = 4099;
			msg.obj = "未获取到设备id";
			handler.sendMessage(msg);
			return;
		}
		HttpGet httpGet = new HttpGet(getRequestUrl());
		BasicHttpParams httpParams = new BasicHttpParams();
		// The connect timeout comes from the overridable getTimeOut(), which is 1000 * 60 = 60000
		// ms by default; the read timeout is fixed at 60000 ms.
		HttpConnectionParams.setConnectionTimeout(httpParams, getTimeOut());
		HttpConnectionParams.setSoTimeout(httpParams, 60000);
		httpClient = new DefaultHttpClient(httpParams);
		/*** 服务端返回信息 ***/
		try {
			HttpResponse httpResponse = httpClient.execute(httpGet);
			onResponse(httpResponse);
		} finally {
			// Runs after onResponse has finished or thrown, so response bodies must be consumed
			// inside onResponse; it also runs when execute throws.
			httpClient.getConnectionManager().shutdown();
		}

	}
	protected void onResponse(HttpResponse httpResponse) throws Exception {
		if (httpResponse == null){
			// 服务端无响应:异常
			FyLog.e("Response", "["+this.getClass().getSimpleName()+"] httpResponse is null...");
			onConnError("服务器没有响应，请尝试重新连接！");
		}
	}

	protected abstract String getRequestUrl();

	protected abstract DataInteract createEmptyResponseEntity();

	public void cancel() {
		isCancel = true;
	}

	public void start() {
		ConnectionLogic.getInstance().addRequest(this);
	}

	public int getTimeOut() {
		return 1000 * 60;
	}
}
