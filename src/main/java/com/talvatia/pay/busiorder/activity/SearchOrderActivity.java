/*
 * Searches orders by text that is typed or scanned into searchEt. Each text change restarts an 800
 * ms delay; handleMessage then sorts the text by length into a meal code, phone or order number in
 * params and reloads page 1 through DataManager.orderList. Queries cover the current day, and
 * further pages load through SmartRefreshLayout's load-more. The scan button checks storage and
 * camera permissions with EasyPermissions before opening CustomCaptureActivity. Scan results are
 * written into searchEt, which starts the same delayed search.
 */
package com.talvatia.pay.busiorder.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.talvatia.pay.busiorder.R;
import com.talvatia.pay.busiorder.adapter.OrderListAdapter;
import com.talvatia.pay.busiorder.data.DataManager;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.listener.OnScannerListener;
import com.talvatia.pay.busiorder.listener.OnTextChangeListener;
import com.talvatia.pay.busiorder.model.OrderModel;
import com.talvatia.pay.busiorder.params.OrderParams;
import com.talvatia.pay.busiorder.params.PageParams;
import com.talvatia.pay.busiorder.util.StringUtils;
import com.talvatia.pay.busiorder.views.NoDataView;
import com.talvatia.pay.http.HttpStatus;
import com.king.zxing.CaptureActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 搜索订单
 */
public class SearchOrderActivity extends BaseActivity implements Handler.Callback,EasyPermissions.PermissionCallbacks,OnScannerListener {
	NoDataView noDataView;
	SmartRefreshLayout smartRefreshLayout;
	ListView listView;
	OrderListAdapter adapter;
	/**
	 * Message 0 on this handler is the delayed search handled in handleMessage.
	 */
	private Handler handler=new Handler(this);
	OrderParams params=new OrderParams();
	List<OrderModel> dataList=new ArrayList<>();
	EditText searchEt;
	private static final int REQUEST_CODE=1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.od_activity_search_order);
	}

	@Override
	void initViews() {
		params.showProgress=false;
		odScanIv = (ImageView) findViewById(R.id.odScanIv);
		odScanIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// If the permissions are already held, this goes straight to onPermissionsGranted
				// and opens the scanner.
				appRequestPermissions(permissions, "App扫码需要用到拍摄权限",REQUEST_READ_CAREAM_STATE);
			}
		});
		listView=(ListView)findViewById(R.id.listView);
		listView.setAdapter(adapter=new OrderListAdapter(this));
		adapter.setList(dataList);
		noDataView=(NoDataView)findViewById(R.id.noDataView);
		listView.setEmptyView(noDataView);
		noDataView.setNoDataInfo("订单列表为空", R.mipmap.od_no_orders);
		searchEt=(EditText)findViewById(R.id.searchEt);
		searchEt.addTextChangedListener(new OnTextChangeListener() {
			@Override
			public void onTextChange(String s) {
				// Removing the pending message first means typing "1234" quickly runs a single
				// search 800 ms after the last key.
				handler.removeMessages(0);
				handler.sendEmptyMessageDelayed(0, 800);
			}
		});
		searchEt.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View view, int keyCode, KeyEvent event) {
				// 80 is KeyEvent.KEYCODE_FOCUS and 0 is ACTION_DOWN; the field is cleared, and
				// returning false lets the key event continue.
				if (keyCode == 80 && event.getAction() == 0) {
					searchEt.setText("");
				}
				return false;
			}
		});
		Calendar calendar = Calendar.getInstance();
		// The range is today from 00:00:00 to 23:59:59, computed once here, so it stays on the day
		// the screen opened.
		params.queryDateCurr = "";
		params.queryDateEnd=StringUtils.date_yyyyMMdd.format(calendar.getTime())+" 23:59:59";
		params.queryDateStart=StringUtils.date_yyyyMMdd.format(calendar.getTime())+" 00:00:00";
		smartRefreshLayout=(SmartRefreshLayout)findViewById(R.id.smartRefreshLayout);
		smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				params.pageIndex = 1;
				refreshData();
			}
		});
		smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				params.pageIndex++;
				refreshData();
			}
		});
		// Both gestures start disabled; refreshData turns load-more on when a response reports
		// another page.
		smartRefreshLayout.setEnableRefresh(false);
		smartRefreshLayout.setEnableLoadMore(false);
	}

	private void scan() {
		Intent intent = new Intent(this, CaptureActivity.class);
		startActivityForResult(intent, REQUEST_CODE);
	}


	@Override
	public boolean handleMessage(Message msgs) {
		if (msgs.what == 0) {
			String text=searchEt.getText().toString();
			// Empty text clears the list, but the search below still runs with all three fields
			// empty.
			if(text.length()<1){
				dataList.clear();
				adapter.notifyDataSetChanged();
			}
			//取餐号
			if(text.length()==3){
				params.mealCode=text;
			}else {
				params.mealCode="";
			}
			//手机号
			if(text.length()>=11){
				params.phone=text;
			}else {
				params.phone="";
			}
			//订单编号
			if(text.length()>6&&text.length()<=8){
				params.orderNo=text;
			}else {
				params.orderNo="";
			}
			// A new search always restarts at page 1, which makes refreshData replace the list.
			params.pageIndex = 1;
			refreshData();
		}
		return false;
	}

	/**
	* 刷新数据
	*/
	private void refreshData(){
		DataManager.getInstance().orderList(params, new OnDataListener<List<OrderModel>>() {
			@Override
			public void callBack(HttpStatus<List<OrderModel>> object) {
				if (object.success) {
					// Page 1 replaces the list, and later pages append to it.
					if (params.pageIndex == 1) {
						dataList.clear();
					}
					// Load-more is enabled only if PageParams.hasNextPage finds another page in
					// this response.
					smartRefreshLayout.setEnableLoadMore(PageParams.hasNextPage(object.obj));
					if(object.obj!=null){
						dataList.addAll(object.obj);
					}
					adapter.setSearchTxt(searchEt.getText().toString());
					adapter.notifyDataSetChanged();
					// Scrolls to the top after every successful load, including appended pages.
					listView.setSelectionAfterHeaderView();
				} else {
					toast(object.msg);
				}
				// Both indicators are stopped whichever one started the request, and on failure as
				// well.
				smartRefreshLayout.finishRefresh(true);
				smartRefreshLayout.finishLoadMore(true);
			}
		});
	}

	@Override
	public void appRequestPermissions(String[] permissions, String rationale, int requestCode) {
		// When every permission is already held, the grant callback is called directly without a
		// system prompt.
		if(EasyPermissions.hasPermissions(this,permissions)) {
			onPermissionsGranted(requestCode, Arrays.asList(permissions));
		}else {
			EasyPermissions.requestPermissions(this, rationale, requestCode, permissions);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode,permissions,grantResults);
		EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,this);
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
		// Opens the scanner for any request code and any granted list.
		CustomCaptureActivity.toThere(this,"将条码放入取景框中即可自动扫描",true);
	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		// The settings dialog appears only for a permanent denial; an ordinary denial does
		// nothing.
		if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
			new AppSettingsDialog.Builder(this)
					.setRationale(R.string.rationale_ask_again)
					.build()
					.show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == REQUEST_CODE) {
				if(data!=null){
					String result = data.getStringExtra("SCAN_RESULT");
					// Setting the text fires the text watcher, so a scan starts the delayed
					// search.
					searchEt.setText(result);
					searchEt.setSelection(result.length());
				}
			}
		}
	}

	@Override
	public void onScannerResult(String result) {
		// An empty scan is ignored; otherwise setting the text starts the delayed search through
		// the watcher.
		if(TextUtils.isEmpty(result)){
			return;
		}
		searchEt.setText(result);
		searchEt.setSelection(result.length());
	}

	public static final int REQUEST_READ_CAREAM_STATE = 1;
	/**
	 * Storage and camera permissions are requested together; all of them must be held for the
	 * scanner to open without a prompt.
	 */
	private String[] permissions = {
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.CAMERA
	};
	private ImageView odScanIv;

}
