/*
 * Checks the server for a newer app version each time the service is started, then stops itself.
 * update() sends the installed version, the stored login user and the app type through
 * RequestSoftwareUpdate. The reply arrives on mUpdateHandler. Update flag "1" broadcasts an
 * optional-update intent, and "2" first stores the URL and a marker and then broadcasts a
 * strong-update intent. Every handled reply or error code then posts MSG_STOP_SERVICE to mHandler,
 * which calls stopSelf().
 */
package com.melvirex.aliyun.talvatia.mobilepush;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.melvirex.aliyun.talvatia.mobilepush.bean.UpdateVersionReqEntity;
import com.melvirex.aliyun.talvatia.mobilepush.bean.UpdateVersionRespEntity;
import com.melvirex.aliyun.talvatia.mobilepush.network.NetworkHandler;
import com.melvirex.aliyun.talvatia.mobilepush.network.request.RequestSoftwareUpdate;
import com.melvirex.aliyun.talvatia.mobilepush.utils.PreferencesUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.Tools;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 版本(最新版本)对比Service
 * 
 */
public class SoftwareUpdateService extends Service {
	
	/**
	 * Created without a Looper argument inside onStart, so it runs on the main thread. Stopping is
	 * posted here rather than called directly, so stopSelf() runs after the network handler has
	 * finished its current dispatch.
	 */
	private Handler mHandler;
	public static final int MSG_STOP_SERVICE = 0x1022;
	private RequestSoftwareUpdate mUpdateRequest;
	private NetworkHandler mUpdateHandler;
	/**
	 * Holds the decoded download URL of the latest reply and is shared by both broadcast branches.
	 * If decoding throws, it keeps its previous value, which is empty on the first reply.
	 */
	String url="";
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		// Must run before update(), because the request is built with mUpdateHandler and would
		// otherwise get null or a handler from an earlier start.
		initHandler();
		update();
	}

	private void initHandler() {
		mHandler = new Handler() {
			@Override
			public void dispatchMessage(Message msg) {
				switch (msg.what) {
				case MSG_STOP_SERVICE:
					stopSelf();
					break;

				default:
					super.dispatchMessage(msg);
					break;
				}
			}
		};

		mUpdateHandler = new NetworkHandler() {

			@Override
			public void dispatchMessage(Message msg) {
				switch (msg.what) {
				// Code 0 is the only case that casts msg.obj to UpdateVersionRespEntity and reads
				// its fields.
				case 0:
					//返回最新版本
					Log.e("版本升级返回数据",new Gson().toJson(msg.obj));
					UpdateVersionRespEntity entity = (UpdateVersionRespEntity) msg.obj;
					//比较版本，判断是否需要下载更新
					try {
						// The broadcasts carry this decoded URL, while the flag "2" branch saves
						// the undecoded entity.getUrl() in preferences.
						url = URLDecoder.decode(entity.getUrl(), "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					if (entity.getUpdateFlag().equals("0")){
						//无需更新
					} else if (entity.getUpdateFlag().equals("1")){
						//广播可选升级
						Intent updateIntent = new Intent("com.talvatia.mobilepush.action.UPDATE_SOFTWARE");
						updateIntent.putExtra("url", url);
						updateIntent.putExtra("versionDesc", entity.getVersionDesc());
						updateIntent.putExtra("latestVersion", entity.getVersion());
						updateIntent.putExtra("updateFlag", entity.getUpdateFlag());
						sendBroadcast(updateIntent);
					} else if (entity.getUpdateFlag().equals("2")){
						///广播强制升级
						PreferencesUtils.saveUpdateUrl(SoftwareUpdateService.this, entity.getUrl());
						// Saves the installed version with "2" appended as text, so version "1.0"
						// is stored as "1.02".
						PreferencesUtils.saveUpdateStonglyVersion(SoftwareUpdateService.this, Tools.getVersion(SoftwareUpdateService.this)+"2");
						Intent updateIntent = new Intent("com.talvatia.mobilepush.action.UPDATE_SOFTWARE_STRONGLY");
						updateIntent.putExtra("url", url);
						updateIntent.putExtra("versionDesc", entity.getVersionDesc());
						updateIntent.putExtra("latestVersion", entity.getVersion());
						updateIntent.putExtra("updateFlag", entity.getUpdateFlag());
						sendBroadcast(updateIntent);
					}
					// Reached for flags "0", "1", "2" and any other value alike, so one reply
					// always ends the service.
					mHandler.sendEmptyMessage(MSG_STOP_SERVICE);
					break;
				// These three codes end the service the same way, without any broadcast.
				case 4096:
				case 4097:
				case 4098:
					mHandler.sendEmptyMessage(MSG_STOP_SERVICE);
					break;
				default:
					super.dispatchMessage(msg);
					break;
				}
			}
		};
	}

	private void update() {
		// A restart while a request is still pending cancels it, so only the newest request
		// reports back.
		if (mUpdateRequest != null) {
			mUpdateRequest.cancel();
		}

		UpdateVersionReqEntity entity = new UpdateVersionReqEntity();
		entity.setVersion(Tools.getVersion(this));
		entity.setAppId(PreferencesUtils.getLoginUser(this));
		entity.setAppType("Android");

		mUpdateRequest = new RequestSoftwareUpdate(entity, mUpdateHandler);
		mUpdateRequest.start();
	}

	@Override
	public void onDestroy() {
		// Cancels a request still in flight when the service is destroyed, before the superclass
		// tears down.
		if (mUpdateRequest != null) {
			mUpdateRequest.cancel();
		}
		super.onDestroy();
	}
}
