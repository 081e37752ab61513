/*
 * Hosts three fragment pages in a ViewPager driven by a NavigationTabBar, keeps currentFragment on
 * the selected page, and routes bus messages and scan results to the page being shown. On devices
 * that PosDeviceManager supports, onCreate locks the device and registers a print callback that
 * toggles isCanFinish, so the back action is refused while a ticket prints. finish() undoes the
 * lock and the callback. onResume prints an order passed in the "mqttMsg" intent extra, at most
 * once per extra object. Label-printer USB and status events refresh the page at index 2 or show
 * toasts.
 */
package com.talvatia.pay.busiorder.activity;

import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.ActivityManager;
import com.talvatia.pay.busiorder.LMAppConfig;
import com.talvatia.pay.busiorder.R;
import com.talvatia.pay.busiorder.db.SqliteManager;
import com.talvatia.pay.busiorder.fragment.BaseFragment;
import com.talvatia.pay.busiorder.fragment.ReceiveOrderFragment;
import com.talvatia.pay.busiorder.fragment.SettingFragment;
import com.talvatia.pay.busiorder.fragment.TypeOrderFragment;
import com.talvatia.pay.busiorder.login.LoginCtrl;
import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.model.OrderModel;
import com.talvatia.pay.busiorder.posprint.PosDeviceManager;
import com.talvatia.pay.busiorder.posprint.listener.PosPrinterResultCallBack;
import com.talvatia.pay.busiorder.posprint.ticket.PosTicketPrint;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.talvatia.pay.labelprint.LabelDeviceStatus;
import com.talvatia.pay.labelprint.LabelPrintManager;
import com.talvatia.pay.labelprint.OnLabelPrintListener;
import com.talvatia.pay.labelprint.OnUsbListener;

import devlight.io.library.ntb.NavigationTabBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 主程序；
 */
public class MainActivity extends BaseActivity {
	/**
	 * Set only by the two page-change listeners; onScannerResult compares it with
	 * typeOrderFragment to decide whether a scan is handled.
	 */
	protected BaseFragment currentFragment;
	NavigationTabBar navigationTabBar;
	ViewPager  viewPager;
	/**
	 * Positions in this list must match the tab models added below; index 2 is the page the USB
	 * listener refreshes.
	 */
	List<BaseFragment> fragments=new ArrayList<>();
	TypeOrderFragment typeOrderFragment;
	private static final String TAG = "MainActivity";
	public static String onlineService;
	/**
	 * False between the print callback's startPrint and printFinish; onBackAction refuses to leave
	 * while it is false.
	 */
	private boolean isCanFinish = true;
	/**
	 * The last order extra handled by handleMqttA8Msg, compared by reference to avoid printing it
	 * twice.
	 */
	private OrderModel lastOrderModel;
	@Override
	void initViews() {
		setBackHidde();
		// Add order fixes the positions: 0 ReceiveOrderFragment, 1 typeOrderFragment, 2
		// SettingFragment.
		fragments.add(new ReceiveOrderFragment());
		fragments.add(typeOrderFragment=new TypeOrderFragment());
		fragments.add(new SettingFragment());
		viewPager=(ViewPager)findViewById(R.id.viewPager);
		// The adapter hands out the instances already held in fragments instead of building a new
		// fragment per position.
		viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public int getCount() {
				return fragments.size();
			}
			@Override
			public Fragment getItem(int position) {
				return fragments.get(position);
			}
		});
		// Both this listener and the one given to the tab bar update currentFragment; only the tab
		// bar listener also hides the badge and calls onResumeCommon.
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				Log.e(TAG,"viewPager-onPageSelected:"+position);
				currentFragment=fragments.get(position);
			}
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		viewPager.getAdapter().notifyDataSetChanged();
		navigationTabBar=(NavigationTabBar)findViewById(R.id.ntb);
		ArrayList<NavigationTabBar.Model> models = new ArrayList<>();
		models.add(new NavigationTabBar.Model.Builder(getResources().getDrawable(R.mipmap.od_tab1), getResources().getColor(R.color.od_tran)).title(getString(R.string.od_receive_order)).build());
		models.add(new NavigationTabBar.Model.Builder(getResources().getDrawable(R.mipmap.od_tab2), getResources().getColor(R.color.od_tran)).title(getString(R.string.od_order_list)).build());
		models.add(new NavigationTabBar.Model.Builder(getResources().getDrawable(R.mipmap.od_tab3), getResources().getColor(R.color.od_tran)).title(getString(R.string.od_setting)).build());
		navigationTabBar.setModels(models);
		navigationTabBar.setViewPager(viewPager, 0);
		navigationTabBar.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {
			}
			@Override
			public void onPageSelected(int i) {
				// Opening a tab hides its badge; for tab 0 the pending count stays hidden until
				// updateOrderCount shows it again.
				navigationTabBar.getModels().get(i).hideBadge();
				Log.e(TAG,"onPageSelected"+i);
				fragments.get(i).onResumeCommon();
				currentFragment=fragments.get(i);
			}
			@Override
			public void onPageScrollStateChanged(int i) {
			}
		});
		setTitle(models.get(0).getTitle());
		viewPager.setCurrentItem(0);
		initData();
		updateOrderCount();

		// The welcome screen is opened on top only after all views and listeners are set up, so
		// this activity is complete beneath it.
		if(!LoginCtrl.getInstance().isLogin()){
			startActivity(WelcomeActivity.class);
		}
		LabelPrintManager.getInstance().addUsbListener(this);
		// Attach and detach re-run onResumeCommon only when index 2 is the current page; other
		// pages ignore USB changes.
		LabelPrintManager.getInstance().setOnUsbListener(new OnUsbListener() {
			@Override
			public void onUsbAttached(UsbDevice usbDevice) {
				if(viewPager.getCurrentItem()==2){
					fragments.get(viewPager.getCurrentItem()).onResumeCommon();
				}
			}
			@Override
			public void onUsbDetached(UsbDevice usbDevice) {
				if(viewPager.getCurrentItem()==2){
					fragments.get(viewPager.getCurrentItem()).onResumeCommon();
				}
			}
		});
		LabelPrintManager.getInstance().setOnLabelPrintListener(new OnLabelPrintListener() {
			@Override
			public void onLabelPrint(boolean success, String error) {
				// Only failures are reported; a successful label print is silent.
				if(!success){
					toast(error);
				}
			}

			@Override
			public void onLabelDeviceStatus(LabelDeviceStatus labelDeviceStatus) {
				// NO_DEVICE is the only status handled, and it shows a toast only when
				// LMAppConfig.isMainOrderApp is true.
				switch (labelDeviceStatus){
					case NO_DEVICE:
						if(LMAppConfig.isMainOrderApp) {
							toast("没有可用的标签机");
						}
						break;
				}
			}
		});

	}
	private void initData() {

	}
	@Override
	protected void onNewIntent(Intent intent) {
		// Replacing the stored intent makes the next onResume read this intent's "mqttMsg" extra
		// instead of the one that launched the activity.
		setIntent(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The device is locked and the print callback registered before super.onCreate runs.
		if(PosDeviceManager.getInstance().isSupportDevice()) {
			PosDeviceManager.getInstance().lockDevice();
			PosTicketPrint.getInstance().setPrinterResultCallBack(new PosPrinterResultCallBack() {
				@Override
				public void startPrint() {
					XLog.i("MainActivity-LiandiTicketPrint-startPrint()");
					isCanFinish = false;
				}

				@Override
				public void printFinish() {
					XLog.i("MainActivity-LiandiTicketPrint-printFinish()");
					isCanFinish = true;
				}
			});
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.od_activity_main);
		// The screen stays on while this activity lives; finish() clears the flag.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs 600 ms after resume, for whichever page is current when the delay ends.
		viewPager.postDelayed(new Runnable() {
			@Override
			public void run() {
				fragments.get(viewPager.getCurrentItem()).onResumeCommon();
			}
		}, 600);
		if(PosDeviceManager.getInstance().isSupportDevice()) {
			handleMqttA8Msg();
		}
	}

	//打印推送过来的订单，同一订单只打印一次
	private void handleMqttA8Msg() {
		// Any failure in reading the extra or starting the print is only logged, so onResume
		// continues.
		try {
			OrderModel mqttMsg = (OrderModel) getIntent().getSerializableExtra("mqttMsg");
			// Skips only when the extra is the same object instance recorded last time; an equal
			// but separate order object is printed again.
			if (lastOrderModel != null && lastOrderModel == mqttMsg) {
				return;
			}
			if (mqttMsg != null) {
				PosDeviceManager.getInstance().getTicketTask().execute(this, mqttMsg, 2);
			}
			// Recorded even when null, so a null extra resets the guard.
			lastOrderModel = mqttMsg;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Writing null over the support library's saved fragment state stops old fragment
		// instances from being restored; initViews builds a new set.
		outState.putParcelable("android:support:fragments", null);
		// onlineService is static, so it is carried through the saved state to survive the
		// activity being recreated.
		outState.putString("onlineService",onlineService);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		onlineService=savedInstanceState.getString("onlineService");
	}

	@Override
	public void finish() {
		// Releases the lock and callback taken in onCreate, and resets isCanFinish so a later back
		// press is not blocked.
		if(PosDeviceManager.getInstance().isSupportDevice()) {
			PosDeviceManager.getInstance().unLockDevice();
			PosTicketPrint.getInstance().setPrinterResultCallBack(null);
			isCanFinish = true;
		}
		LabelPrintManager.getInstance().removeUsbListener(this);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1 with RESULT_OK is handled; data is read without a null check.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			String scanResult = data.getStringExtra("SCAN_RESULT");
			onScannerResult(scanResult);
		}
	}

	@Override
	public void onScannerResult(String result) {
		super.onScannerResult(result);
		// A scan reaches typeOrderFragment only while it is the current page and the result is
		// non-empty; on other pages it is dropped here.
		if(currentFragment!=null&&currentFragment==typeOrderFragment) {
			if (!TextUtils.isEmpty(result)) {
				typeOrderFragment.queryOrderInfo(result);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
    
    //0为登录状态
	@Override
	public void onEventMainThread(BaseMessage msg) {
		super.onEventMainThread(msg);
		// what 0 runs login; 2 goes to the current page and then refreshes the badge; 3 only
		// refreshes the badge; any other value goes to the current page.
		switch (msg.what) {
		case 0:
			login();
			break;
		case 2:
			fragments.get(viewPager.getCurrentItem()).onEventMainThread(msg);
			updateOrderCount();
			break;
		case 3:
			updateOrderCount();
			break; 
		default:
			fragments.get(viewPager.getCurrentItem()).onEventMainThread(msg);
			break;
		}
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
	}
    /**
     * 当前待接单数量
     **/
	public void updateOrderCount() {
		// The badge on tab 0 shows the count from SqliteManager, for example 5 shows "5", 120
		// shows "99+", and 0 hides it.
		NavigationTabBar.Model model=navigationTabBar.getModels().get(0);
		Long orderCount= SqliteManager.getInstance().getCurOrderProgressCount();
		if(orderCount>0){
			model.setBadgeTitle(orderCount>99?"99+":orderCount+"");
			model.showBadge();
		}else {
			model.hideBadge();
		}
	}
    
    @Override
    public boolean onBackAction() {
		// While a ticket is printing, the back action only shows a toast and is consumed.
		if(PosDeviceManager.getInstance().isSupportDevice() && !isCanFinish) {
			AppInfoUtils.toast("正在打单，请稍后...");
			return true;
		}
		// Either shows the exit prompt or exits the whole app; returning true in every case means
		// the default back handling never runs.
		if (LMAppConfig.isMainOrderApp) {
			onExitPrompt();
		} else {
			ActivityManager.getInstance().exitApp();
		}
    	return true;
    }

}
