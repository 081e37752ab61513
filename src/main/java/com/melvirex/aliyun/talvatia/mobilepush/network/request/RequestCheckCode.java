/*
 * Fetches an image for a login account. The GET URL is URL_CHECKCODE_IMAGE followed by the push
 * device id, and cookies from the client are saved to ConnectionConfig.savedCookie. An HTTP 200
 * body is decoded into a Bitmap and posted via onGetData.
 */
package com.melvirex.aliyun.talvatia.mobilepush.network.request;

import android.graphics.BitmapFactory;
import android.os.Handler;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.melvirex.aliyun.talvatia.mobilepush.network.ConnectionConfig;
import com.melvirex.aliyun.talvatia.mobilepush.network.ConnectionType;
import com.melvirex.aliyun.talvatia.mobilepush.network.DataInteract;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.cookie.Cookie;

public class RequestCheckCode extends ConnectGetTask{

	String loginId;//登录账号

	public RequestCheckCode(String loginId, Handler handler) {
		super(null, handler);
		this.loginId = loginId;
	}

	@Override
	protected String getRequestUrl() {
		String deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
		return ConnectionType.URL_CHECKCODE_IMAGE + deviceId;
	}

	@Override
	protected void onResponse(HttpResponse httpResponse) throws Exception {

		// Each pass overwrites savedCookie, so it ends up holding only the last cookie in the
		// store as name=value; an empty store leaves it unchanged.
		List<Cookie> cookies=httpClient.getCookieStore().getCookies();
        if (cookies!=null) {
        int size=cookies.size();
        for (int i = 0; i < size; i++) {
        ConnectionConfig.savedCookie=cookies.get(i).getName()+ "="+cookies.get(i).getValue();
         } }
		// Any status other than 200 is reported as a connection error rather than a data error.
		if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
			// 服务端正常响应
			onGetData(BitmapFactory.decodeStream(httpResponse.getEntity().getContent()));
		} else {
			// 服务端异常
			onConnError("服务器没有响应，请尝试重新连接！");
		}
	}

	@Override
	protected DataInteract createEmptyResponseEntity() {
		return null;
	}
}
