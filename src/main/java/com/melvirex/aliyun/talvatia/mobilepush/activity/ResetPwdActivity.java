/*
 * Runs a forced password change. On open it toasts that the current password is too simple, fills
 * and locks the phone field from the "mobile" extra, and requests a graphic captcha after 1.5 s.
 * The user must type that captcha before asking for an SMS code. A successful SMS request starts a
 * 60-second countdown: a background Timer posts each tick to the main-thread handler. Submitting
 * validates the fields and calls DataManager.updateCheckPwd. After a successful change, or on any
 * back action, it logs out, blanks the saved token, calls ActivityManager's clearAll and opens
 * LoginActivity.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.ActivityManager;
import com.melvirex.aliyun.talvatia.mobilepush.MainApplication;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.framework.DialogFragmentInterface;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.network.NetworkHandler;
import com.melvirex.aliyun.talvatia.mobilepush.network.request.RequestCheckCode;
import com.melvirex.aliyun.talvatia.mobilepush.utils.AppUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.PreferencesUtils;

import java.util.Timer;
import java.util.TimerTask;

public class ResetPwdActivity extends ActionBarActivity {

	private static final String TAG = "ResetPwdActivity";
	private EditText verifyCodeEdit;// 验证码
	private ImageView identifyCode;// 验证码图片缩略图
	private EditText phoneEt,oldPwdEt,newPwdEt,newPwdAgainEt,smsEt;
	private ImageView oldPwdAgainSeeIv,newPwdSeeIv,newPwdAgainSeeIv ;
	/**
	 * Each flag records whether its matching password field shows plain text; all start false
	 * (masked) and are flipped by that field's eye icon.
	 */
	private boolean isShowNewPwdAgainText, isShowOldPwdText, isShowNewPwdText;
	private Button submitBtn;
	private NetworkHandler mCheckcodeHandler;
	/**
	 * True from the moment an SMS request is sent until the countdown reaches zero or the request
	 * fails; while true, reSend does nothing.
	 */
	private boolean isSendAgain = false;
	private TextView sendSmsTv;
	private Timer timer;
	/**
	 * Seconds left in the SMS countdown, reset to 60 on each successful send and decremented once
	 * per timer tick.
	 */
	private int count = 60;

	/**
	 * Message what 1 carries the remaining seconds: while positive the label shows "N秒", and at
	 * zero it returns to "获取验证码". initView also uses this handler to delay the first captcha
	 * request.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if(msg.what==1) {
				int count = (int) msg.obj;
				if (count > 0) {
					sendSmsTv.setText(count+"秒");
				}else{
					sendSmsTv.setText("获取验证码");
				}
			}
		};
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reset_pwd);
		initBar();
		initView();
		setListener();
	}
	private void setListener() {
		sendSmsTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				reSend();
			}
		});
		// Each eye icon flips its flag, switches the field between plain and masked text, swaps
		// the icon, and puts the cursor back at the end of the trimmed text.
		oldPwdAgainSeeIv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				try {
					isShowOldPwdText = !isShowOldPwdText;
					if (isShowOldPwdText) {
						oldPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					} else {
						oldPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
					}
					oldPwdAgainSeeIv.setImageResource(isShowOldPwdText ? R.mipmap.pic_pwd_not_see:R.mipmap.pic_pwd_see);
					oldPwdEt.setSelection(oldPwdEt.getText().toString().trim().length());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		newPwdSeeIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					isShowNewPwdText = !isShowNewPwdText;
					if (isShowNewPwdText) {
						newPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					} else {
						newPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
					}
					newPwdSeeIv.setImageResource(isShowNewPwdText ? R.mipmap.pic_pwd_not_see:R.mipmap.pic_pwd_see);
					newPwdEt.setSelection(newPwdEt.getText().toString().trim().length());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		newPwdAgainSeeIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					isShowNewPwdAgainText = !isShowNewPwdAgainText;
					if (isShowNewPwdAgainText) {
						newPwdAgainEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					} else {
						newPwdAgainEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
					}
					newPwdAgainSeeIv.setImageResource(isShowNewPwdAgainText ? R.mipmap.pic_pwd_not_see:R.mipmap.pic_pwd_see);
					newPwdAgainEt.setSelection(newPwdAgainEt.getText().toString().trim().length());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		submitBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				doSubmit();
			}
		});
		findViewById(R.id.identify_code_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Skips the request when ClickUtils reports a fast double click, so rapid taps do
				// not queue several captcha downloads.
				if(ClickUtils.isFastDoubleClick()) return;
				getCheckcode();
			}
		});
	}

	/**
	 * Checks run in a fixed order and stop at the first failure with one toast. All six fields
	 * must be non-empty, and both new entries must be at least 8 characters. The new password must
	 * differ from the old one and match its confirmation. For example, old "abc12345" and new
	 * "abc12345" pass the length check but fail the same-as-old check. The captcha text is checked
	 * here only for presence.
	 */
	private void doSubmit() {
		String oldPwd = oldPwdEt.getText().toString().trim();
		String newPwd = newPwdEt.getText().toString().trim();
		String newPwdAgain = newPwdAgainEt.getText().toString().trim();
		String checkNo = verifyCodeEdit.getText().toString().trim();
		String note = smsEt.getText().toString().trim();
		String mphone = phoneEt.getText().toString().trim();
		if(TextUtils.isEmpty(mphone)){
			toast("手机号不能为空");return;
		}
		if(TextUtils.isEmpty(oldPwd)){
			toast("旧密码不能为空");return;
		}
		if(TextUtils.isEmpty(newPwd)){
			toast("新密码不能为空");return;
		}
		if(TextUtils.isEmpty(newPwdAgain)){
			toast("确认新密码不能为空");return;
		}
		if(TextUtils.isEmpty(checkNo)){
			toast("图形码不能为空");return;
		}
		if(TextUtils.isEmpty(note)){
			toast("短信验证码不能为空");return;
		}
		if(newPwd.length()<8){
			toast("新密码长度过短，请输入8-20位新密码");return;
		}
		if(newPwdAgain.length()<8){
			toast("确认新密码长度过短，请输入8-20位确认新密码");return;
		}
		if(oldPwd.equals(newPwd)){
			toast("新密码不能与旧密码相同");return;
		}
		if(!newPwd.equals(newPwdAgain)){
			toast("两次新密码不一致");return;
		}
		DataManager.getInstance().updateCheckPwd(oldPwd, newPwd, newPwdAgain, mphone, note, new OnDataListener() {
			@Override
			public void callBack(HttpStatus status) {
				if (status.success) {
					toast("修改成功");
					// The user has to sign in again with the new password, so a successful change
					// ends in logout.
					logout(); // 需要重新登录
				} else {
					toast(status.msg);
				}
			}
		});
	}
	public void logout() {
		logoutNew();
	}
	/**
	 * Sends the stored login token and device id, then shows the exiting dialog while the call
	 * runs. The callback ignores status.success: on any result it hides the dialog, blanks the
	 * saved token, finishes this screen, calls clearAll and opens the login screen. The cancel
	 * listener is empty, so cancelling the dialog adds nothing.
	 */
	public void logoutNew() {
		String token = PreferencesUtils.getLoginUser(this);
		String deviceId = AppUtils.getDeviceId();
		DataManager.getInstance().logoutNew(token, deviceId, new OnDataListener() {
			@Override
			public void callBack(HttpStatus status) {
				try {
					hideProgressDialog();
					PreferencesUtils.saveToken(MainApplication.getInstance(), "", ""); // 删除token
					finish();
					ActivityManager.getInstance().clearAll();
					LoginActivity.toThere(ResetPwdActivity.this);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		showProgressDialog(getString(R.string.exiting), new DialogFragmentInterface.OnCancelListener() {
			@Override
			public void onClick() {
			}
		});
	}

	/**
	 * Back goes through logout instead of returning to the previous screen.
	 */
	@Override
	public void onBackPressed() {
		logout();
	}

	@Override
	public void onDestroy() {
		// Stops the countdown timer so its task no longer posts ticks after the screen is
		// destroyed.
		Timer t = timer;
		if (t != null) {
			t.cancel();
			timer = null;
		}
		super.onDestroy();
	}
	private void initView() {
		toast("您的密码过于简单，请修改密码");
		smsEt=(EditText) findViewById(R.id.smsEt);
		sendSmsTv=(TextView) findViewById(R.id.sendSmsTv);
		verifyCodeEdit = (EditText) findViewById(R.id.code_edit);
		oldPwdAgainSeeIv = (ImageView) findViewById(R.id.oldPwdAgainSeeIv);
		identifyCode = (ImageView) findViewById(R.id.identify_code);
		oldPwdEt = (EditText) findViewById(R.id.oldPwdEt);
		phoneEt = (EditText) findViewById(R.id.phoneEt);
		newPwdEt = (EditText) findViewById(R.id.newPwdEt);
		newPwdSeeIv = (ImageView) findViewById(R.id.newPwdSeeIv);
		newPwdAgainEt = (EditText) findViewById(R.id.newPwdAgainEt);
		newPwdAgainSeeIv = (ImageView) findViewById(R.id.newPwdAgainSeeIv);
		submitBtn = (Button) findViewById(R.id.submitBtn);

		// When the "mobile" extra is present, the phone field is filled, disabled and greyed;
		// otherwise the user types the number.
		String phone = getIntent().getStringExtra("mobile");
		if (!TextUtils.isEmpty(phone)) {
			phoneEt.setEnabled(false);
			phoneEt.setText(phone);
			phoneEt.setTextColor(getResources().getColor(R.color.edit_item_gray_light));
		}
		// The first captcha image is requested automatically 1500 ms after setup.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				getCheckcode();
			}
		}, 1500);
	}

	/**
	 * Only emptiness and an exact length of 11 characters are checked, not whether they are
	 * digits. For example, a 10-character entry toasts the length message and returns false.
	 */
	public boolean checkPhone(String phone) {
		boolean flag = true;
		if (TextUtils.isEmpty(phone)) {
			flag = false;
			toast("手机号不能为空");
			return flag;
		}
		if (phone.length() != 11) {
			flag = false;
			toast("手机号长度不对");
			return flag;
		}
		return flag;
	}
	/**
	 * Phone and captcha are read untrimmed here, unlike in doSubmit. The flag is set before the
	 * request goes out, so taps made while it is pending are ignored.
	 */
	private void reSend() {
		if (!isSendAgain) {
			final String phone = phoneEt.getText().toString();
			final String checkNo=verifyCodeEdit.getText().toString();
			if(!checkPhone(phone)){
				return;
			}
			if(TextUtils.isEmpty(checkNo)){
				toast("请先输入图形验证码");
				return;
			}
			isSendAgain = true;
			DataManager.getInstance().getCheckNote(phone,checkNo , new OnDataListener() {
				@Override
				public void callBack(HttpStatus status) {
					if (status.success) {
						toast("验证码发送成功，请注意查收");
						isSendAgain = true;
						count = 60;
						// The first tick fires after 1000 ms and then every 1000 ms, so the label
						// reads 59秒 first. After 60 ticks count is 0: the label resets, the timer
						// is cancelled and sending is unlocked again.
						timer = new Timer();
						timer.schedule(new TimerTask() {

							@Override
							public void run() {
								count--;
								Message message = new Message();
								message.what = 1;
								message.obj = count;
								handler.sendMessage(message);
								if (count <= 0) {
									try {
										timer.cancel();
										isSendAgain = false;
										timer = null;
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							}
						}, 1000, 1000);
					} else {
						// A failed request unlocks sending at once and shows the server's message.
						isSendAgain = false;
						toast(status.msg);
					}
				}
			});
		}
	}
	/**
	 * Clears any typed captcha because a new image replaces the old one. The handler is built once
	 * and reused: message 0 carries the new Bitmap, and any other value shows the error notice
	 * before NetworkHandler's default handling.
	 */
	private void getCheckcode() {
		verifyCodeEdit.setText("");
		if (mCheckcodeHandler == null) {
			mCheckcodeHandler = new NetworkHandler() {
				@Override
				public void dispatchMessage(Message msg) {
					switch (msg.what) {
						case 0: {
							Bitmap codeBitmap = (Bitmap) msg.obj;
							identifyCode.setImageBitmap(codeBitmap);
							break;
						}
						default:
							showErrorNotice(getString(R.string.error_code));
							super.dispatchMessage(msg);
							break;
					}
				}
				@Override
				public void onLoginTimeOut() {
					super.onLoginTimeOut();
				}
			};
		}
		RequestCheckCode code = new RequestCheckCode("",mCheckcodeHandler);
		code.start();
	}
	/**
	 * The bar's back button also logs out instead of just closing the screen.
	 */
	private void initBar() {
		setActionBarTitle("修改密码");
		addBackButton(this,"",R.mipmap.icon_arrowback, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				logout();
			}
		});
	}
}
