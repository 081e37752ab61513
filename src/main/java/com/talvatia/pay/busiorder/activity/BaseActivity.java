/*
 * Shared base for the app's screens: it wires the title bar, loading dialog, reconnect banner and
 * EventBus on setContentView, and drives the order-listening MQTT link for whichever activity is
 * in front. onResume makes the current activity the MQTTManager connect listener, so connect and
 * subscribe callbacks reach the visible screen. connectMqtt leads to onMqttConnect; on success
 * that calls subcribeShop, which leads to onMqttSubscribe. Success there posts an
 * MqttStatusMessage and clears the dialogs, while a failure shows a warning dialog that can retry
 * the failed step. Subclasses must call setContentView, because initViews, the reconnect view and
 * EventBus registration all run there and nowhere else.
 */
package com.talvatia.pay.busiorder.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.talvatia.pay.busiorder.ActivityManager;
import com.talvatia.pay.busiorder.CustomApplicaiton;
import com.talvatia.pay.busiorder.R;
import com.talvatia.pay.busiorder.dialog.DialogUtils;
import com.talvatia.pay.busiorder.dialog.LoadDialog;
import com.talvatia.pay.busiorder.listener.OnScannerListener;
import com.talvatia.pay.busiorder.login.LoginCtrl;
import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.message.MqttStatusMessage;
import com.talvatia.pay.busiorder.message.NetworkMessage;
import com.talvatia.pay.busiorder.mqtt.MQTTManager;
import com.talvatia.pay.busiorder.mqtt.OnConnectListener;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.talvatia.pay.busiorder.util.Logger;
import com.siberiadante.titlelayoutlib.TitleBarLayout;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 本基类实现了常用的方法和逻辑，实际项目中继承该类实现
 */
public abstract class BaseActivity extends AppCompatActivity implements
		View.OnClickListener, 
		EasyPermissions.PermissionCallbacks, OnConnectListener ,OnScannerListener{

	/**
	 * Request code offered to subclasses; only REQUEST_READ_PHONE_STATE is used in this document,
	 * through LoginActivity's own copy.
	 */
	public static final int REQUEST_PERMISSION = 999;
	public static final int REQUEST_READ_PHONE_STATE = 1;
	/** 对话框	 */
	protected LoadDialog mProgressDialog;
	public TitleBarLayout titleBarLayout;
	/**
	 * Set by the first back press in onExitPrompt and cleared by the handler 2000 ms later.
	 */
	private boolean mIsExit;// 是否退出
	private Handler handler = new Handler();
	public final static String KEY_MODEL = "_model";
	public final static String KEY_INDEX = "_index";

	// ### lifecycle start ###
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this activity with ActivityManager; onDestroy removes it again, which keeps
		// exitApp and getCurrentActivity in line with live screens.
		ActivityManager.getInstance().addActivity(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Not every layout includes the title bar, so titleBarLayout may stay null and every use
		// below checks for that.
		titleBarLayout = (TitleBarLayout) findViewById(R.id.include_title_bar_layout);
		if (titleBarLayout != null) {
			titleBarLayout.setLeftClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onBackAction();
				}
			});
		}
		// 透明状态栏
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			// Lays content out under a transparent status bar; the check limits it to API 21 and
			// later, where setStatusBarColor exists.
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			getWindow().setStatusBarColor(Color.TRANSPARENT);
		}
		// The loading dialog is created here, not in onCreate, so showProgress before
		// setContentView finds it null and its exception is swallowed.
		mProgressDialog = new LoadDialog(this);
		mProgressDialog.setMessage("请求中...");
		// Runs the subclass view setup only after the layout is inflated, so findViewById calls in
		// initViews resolve.
		initViews();
		loadConnectView();
		// Registration is tied to setContentView; a second call would register the same subscriber
		// twice.
		EventBus.getDefault().register(this);
	}

	/**
	 * 初始化视图
	 */
	abstract void initViews();

	View reconnectLayout;
	TextView connetTv;
	protected void loadConnectView() {
		// Layouts without a reconnectLayout skip the banner; onResume and the status event then
		// leave it alone.
		reconnectLayout = findViewById(R.id.reconnectLayout);
		if (reconnectLayout != null) {
			reconnectLayout.setVisibility(View.GONE);
			connetTv = findViewById(R.id.connectTv);
			connetTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			reconnectLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping the banner restarts the full connect-then-subscribe sequence.
					connectMqtt();
				}
			});
		}
	}

	@Override
	public void onClick(View v) {

	}

	View.OnClickListener onBackListener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};

	/**
	 * 标题
	 *
	 * @param title 标题
	 */
	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
		if (titleBarLayout != null) {
			titleBarLayout.setTitle(title.toString());
		}
	}

	/**
	 * 标题
	 *
	 * @param title 标题
	 */
	@Override
	public void setTitle(int title) {
		super.setTitle(title);
		if (titleBarLayout != null) {
			titleBarLayout.setTitle(getString(title));
		}
	}

	public void setBackHidde() {
		if (titleBarLayout != null) {
			titleBarLayout.setLeftBackViewVisible(View.GONE);
			titleBarLayout.setLeftTextViewVisible(View.GONE);
		}
	}

	/**
	 * toast
	 *
	 * @param text
	 */
	public void toast(CharSequence text) {
		// Throws on a null text because of toString(); LoginActivity passes the server message
		// through here.
		AppInfoUtils.toast(text.toString());
	}

	public void appRequestPermissions(String perms[], String rationale, int requestCode) {
		// If every permission is already held, onPermissionsGranted is called directly with the
		// whole array, so subclasses take one path for granted and newly granted permissions.
		if(EasyPermissions.hasPermissions(this, perms)) {
			// Already have permission, do the thing
			onPermissionsGranted(requestCode, Arrays.asList(perms));
		}else {
			// Do not have permissions, request them now
			EasyPermissions.requestPermissions(this, rationale,
					requestCode, perms);

		}
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Hands the result to EasyPermissions, which calls back onPermissionsGranted or
		// onPermissionsDenied on this activity.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		EasyPermissions.somePermissionPermanentlyDenied(this, perms);
	}


	@Override
	protected void onResume() {
		super.onResume();
		if (reconnectLayout != null) {
			// Shows the banner only while MQTT is disconnected, so a screen returning to front
			// reflects the current link state.
			reconnectLayout.setVisibility(MQTTManager.getInstance().isConnected()?View.GONE:View.VISIBLE);
		}
		// Later connect and subscribe results go to this, the front activity, and not to a paused
		// one.
		MQTTManager.getInstance().setOnConnectListener(this);
		ActivityManager.getInstance().setCurrentActivity(this);
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		Logger.d(getClass().getSimpleName() + " onDestroy");
		EventBus.getDefault().unregister(this);
		ActivityManager.getInstance().removebeActivity(this);
		// Dialogs are dismissed before mProgressDialog is cleared; later showProgress or
		// dismissProgress calls then throw on null and the exception is caught.
		dismissProgress();
		dismissMqttDialog();
		mProgressDialog = null;
		super.onDestroy();
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(BaseMessage event) {
		// Events with what 4 carry MQTT status and those with what 999 are cast to NetworkMessage;
		// other values are ignored here.
		switch (event.what){
			case 4: // MQTT 状态变化
				if (reconnectLayout != null) {
					reconnectLayout.setVisibility(MQTTManager.getInstance().isConnected()?View.GONE:View.VISIBLE);
				}
				break;
			case 999: // 网络状态变化
				NetworkMessage networkMessage=(NetworkMessage) event;
				if (networkMessage.connect){
					// Waits 800 ms after the network returns, then reconnects only if this
					// activity is still the current one, so only the front screen starts a
					// connection.
					getWindow().getDecorView().postDelayed(new Runnable() {
						@Override
						public void run() {
							if (ActivityManager.getInstance().getCurrentActivity() == BaseActivity.this) {
								connectMqtt();
							}
						}
					}, 800);
				}
				break;
		}

	}



	// ### lifecycle end ###

	public void showProgress(String msg) {
		try {
			// A null message is replaced by an empty string before it is shown.
			if (msg == null)
				msg = "";
			mProgressDialog.setMessage(msg);
			if (!mProgressDialog.isShowing()) {
				mProgressDialog.show();
			}
		} catch (Exception e) {

		}

	}

	public void showProgress() {
		try {
			if (!mProgressDialog.isShowing()) {
				mProgressDialog.show();
			}
		} catch (Exception e) {

		}

	}

	protected boolean checkValue(boolean showMsg) {
		return true;
	}

	public void dismissProgress() {
		try {
			mProgressDialog.dismiss();
		} catch (Exception e) {

		}
	}

	public boolean check(boolean showMsg) {
		    return true;
    }

	protected Activity getActivity() {
		return this;
	}

	public void startActivity(Class<?> clazz) {
		Intent intent = new Intent(this, clazz);
		startActivity(intent);
	}

	public void startActivity(Class<?> clazz,Serializable model) {
		Intent intent = new Intent(this, clazz);
		if (model!=null){
			intent.putExtra(KEY_MODEL,model);
		}
		startActivity(intent);
	}


	public void startActivity(Class<?> clazz, String index) {
		Intent intent = new Intent(this, clazz);
		if (index!=null){
			intent.putExtra(KEY_INDEX,index);
		}
		startActivity(intent);
	}



	public Serializable getModel(){
		return (Serializable)getIntent().getSerializableExtra(KEY_MODEL);
	}


	/**
	 * Delegates to LoginCtrl's login state.
	 */
	public boolean login() {
		if (!LoginCtrl.getInstance().isLogin()) {
			return false;
		}
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:  //返回键
		    	// Every back key press goes to onBackAction and its return value is returned
		    	// as-is; super.onKeyDown is not called for this key.
		    	return onBackAction();
		}
		return super.onKeyDown(keyCode, event);
	}

	public boolean onBackAction(){
		finish();
		return true;
	}

	/**
	 * 双击退出程序
	 */
	protected void onExitPrompt() {
		// A second press within 2000 ms of the first calls exitApp; otherwise it shows a hint and
		// arms the flag.
		if (mIsExit) {
			ActivityManager.getInstance().exitApp();
		} else {
			toast("再按一次退出");
			mIsExit = true;
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					mIsExit = false;
				}
			}, 2000);
		}
	}

	AlertDialog mqttDialog;
	/**
	 * The reference is cleared only when the dialog was showing.
	 */
	private void dismissMqttDialog(){
		if (mqttDialog != null && mqttDialog.isShowing()) {
			mqttDialog.dismiss();
			mqttDialog = null;
		}
	}

	public void connectMqtt(){
		showProgress("连接服务器...");
		MQTTManager.getInstance().connect();
	}

	public void subcribeShop(){
		showProgress("订阅消息...");
		MQTTManager.getInstance().subscribeShop();
	}

	//mqtt 连接回调
	@Override
	public void onMqttConnect(boolean status, String errorMsg) {
		if (status) {
			// A successful connection goes straight on to subscribing, so the progress dialog
			// stays up until onMqttSubscribe.
			subcribeShop();
		} else {
			dismissProgress();
			// Tells subscribers, including the base event handler, that the link is down so
			// reconnect banners update.
			EventBus.getDefault().post(new MqttStatusMessage(false));
			// With the network up the failure gets a retry dialog; without it only a toast, since
			// the 800 ms network-restored handler reconnects later.
			if (CustomApplicaiton.applicaiton.isNetworkConnect()) {
				dismissMqttDialog();
				// Any earlier warning is dismissed first so only one MQTT dialog is tracked in
				// mqttDialog; the second button reruns connectMqtt.
				mqttDialog = DialogUtils.showWarnDialog(getActivity(), "订单服务提示", "监听订单服务连接已断开，是否重新连接？[失败原因：" + errorMsg + "]", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						connectMqtt();
					}
				});
			} else {
				toast("订单监听网络已断开");
			}

		}
	}

	@Override
	public void onMqttSubscribe(boolean status, String errorMsg) {
		if (status) {
			// Posting the status only after a successful subscribe is what LoginActivity waits for
			// before leaving the login screen.
			EventBus.getDefault().post(new MqttStatusMessage(status));
			dismissProgress();
			dismissMqttDialog();
		} else {
			dismissProgress();
			dismissMqttDialog();
			// This retry reruns only the subscribe step, not the connection.
			mqttDialog = DialogUtils.showWarnDialog(getActivity(), "订阅服务提示", "监听订单服务连接断开，是否重新连接？[失败原因：" + errorMsg + "]", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			}, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					subcribeShop();
				}
			});
		}
	}



	/**
	 * 扫码枪结果回调
	 */
	@Override
	public void onScannerResult(String result){
	}
}
