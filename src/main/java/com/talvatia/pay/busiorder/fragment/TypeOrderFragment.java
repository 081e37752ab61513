/*
 * Shows a paged list of orders filtered by order state and by date, and redeems orders whose codes
 * arrive from a scanner gun typing into an EditText or from the camera scanner. All filters and
 * the page number live in the shared `params` object. Each user action changes `params` and then
 * calls refreshData, which replaces the list when pageIndex is 1 and appends to it otherwise. A
 * scanned code goes to queryOrderInfo. If the order's state is "03" it then goes to finshOrder,
 * which redeems it, reloads the list after a delay and plays a voice prompt.
 */
package com.talvatia.pay.busiorder.fragment;

import android.Manifest;
import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talvatia.pay.busiorder.ActivityManager;
import com.talvatia.pay.busiorder.CustomApplicaiton;
import com.talvatia.pay.busiorder.R;
import com.talvatia.pay.busiorder.activity.CustomCaptureActivity;
import com.talvatia.pay.busiorder.adapter.OrderListAdapter;
import com.talvatia.pay.busiorder.data.DataConstants;
import com.talvatia.pay.busiorder.data.DataManager;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.listener.OnTextChangeListener;
import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.model.OrderModel;
import com.talvatia.pay.busiorder.model.OrderProductModel;
import com.talvatia.pay.busiorder.model.TabEntity;
import com.talvatia.pay.busiorder.params.OrderParams;
import com.talvatia.pay.busiorder.params.PageParams;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.busiorder.util.StringUtils;
import com.talvatia.pay.busiorder.views.NoDataView;
import com.talvatia.pay.busiorder.voice.VoiceSpeaker;
import com.talvatia.pay.http.HttpStatus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 按订单状态显示订单：全部，进行中，已完成，已取消
 */
public class TypeOrderFragment extends OrderBaseFragment implements EasyPermissions.PermissionCallbacks {

    //订单状态tab
    CommonTabLayout typeTabLayout;

    //订单状态
    private String[] menuTitles;
    /**
     * Parallel to menuTitles: the selected tab's index picks the value sent as
     * orderStateCoalition. Both arrays are only assigned in initView, so setMenuPosition must not
     * run before it.
     */
    private String[] menuValues;
    //当前显示的是那个类型？
    private int menuPosition = 0;

    //时间tab
    SegmentTabLayout titleTabLayout;

    SmartRefreshLayout smartRefreshLayout;
    ListView listView;
    ImageView scanCodeIv;
    NoDataView noDataView;
    private EditText editText;

    /**
     * One request object shared by every refresh path; a pageIndex of 1 means the response
     * replaces the list rather than extending it.
     */
    OrderParams params = new OrderParams();

    OrderListAdapter adapter;

    private boolean isRequest = false;

    private String[] permissions = {Manifest.permission.CAMERA};

    /**
     * The same list instance is given to the adapter, and refreshData changes it in place and then
     * notifies, so this field should not be reassigned.
     */
    List<OrderModel> dataList = new ArrayList<>();

    @Override
    protected int contentViewId() {
        return R.layout.od_fragment_order_type;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("");
        //扫码枪输入
        editText = (EditText) findViewById(R.id.editText);
        // A focus-key press clears the field so the next scan's text is not appended to the
        // previous code. Returning false lets the key event continue to normal handling.
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_FOCUS)
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    editText.setText("");
                }
                return false;
            }
        });
        // Any non-empty text after a change is sent as an order code; text cleared by the key
        // listener is skipped by the isEmpty check.
        editText.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void onTextChange(String s) {
                Log.e("kxyu_e", "  redIntEt  扫码枪扫码内容：" + s);
                if (!TextUtils.isEmpty(s)) {
                    queryOrderInfo(s);
                }

            }
        });
        //订单时间过滤显示
        titleTabLayout = (SegmentTabLayout) findViewById(R.id.titleTabLayout);
        titleTabLayout.setTabData(
                new String[]{"近两日", "选择日期 ▼"
                });
        // Select and reselect share the same logic, so tapping the date tab again reopens the
        // picker, and tapping the first tab again resets the two-day range.
        titleTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 1) {
                    showDateSelect();
                } else {

                    refreshCurDayData();
                }
            }

            @Override
            public void onTabReselect(int position) {
                if (position == 1) {
                    showDateSelect();
                } else {
                    refreshCurDayData();
                }
            }
        });

        //订单状态过滤显示
        typeTabLayout = (CommonTabLayout) findViewById(R.id.typeTabLayout);
        // Changing the state filter restarts at page 1 so the old state's rows are cleared;
        // reselecting the current tab does nothing.
        typeTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                setMenuPosition(position);
                params.pageIndex = 1;
                refreshData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Titles and values share their index, so tab position 2 ("已完成") sends "2".
        menuTitles = new String[]{"全部", "进行中", "已完成", "已取消"};
        menuValues = new String[]{"0", "1", "2", "3"};
        ArrayList<CustomTabEntity> menuTabEntities = new ArrayList<>();
        for (int i = 0; i < menuTitles.length; i++) {
            menuTabEntities.add(new TabEntity(menuTitles[i]));
        }
        typeTabLayout.setTabData(menuTabEntities);


        listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(adapter = new OrderListAdapter(getMainActivity()));
        adapter.setList(dataList);
        // The adapter's callback reloads using params exactly as they stand, including the current
        // pageIndex.
        adapter.setRefreshDataListener(new OrderListAdapter.OnRefreshDataListener() {
            @Override
            public void updateData() {
                refreshData();
            }
        });


        //空布局
        noDataView = (NoDataView) findViewById(R.id.noDataView);
        scanCodeIv = (ImageView) findViewById(R.id.scanCodeIv);
        scanCodeIv.setOnClickListener(this);
        listView.setEmptyView(noDataView);
        noDataView.setNoDataInfo("订单列表为空", R.mipmap.od_no_orders);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        // Pull-to-refresh resets to page 1, which makes refreshData clear the list before adding
        // results.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                params.pageIndex = 1;
                refreshData();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is advanced before the request, so the callback sees a pageIndex
                // above 1 and appends.
                params.pageIndex++;
                refreshData();
            }
        });

        // Fills in the default date range and state filter so params are complete before any
        // refresh is requested.
        setCurDay();
        setMenuPosition(menuPosition);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            default:
                break;
            case R.id.scanCodeIv:
                // Ignores rapid repeat taps so the permission request and scanner launch are not
                // triggered twice.
                if (ClickUtils.isFastDoubleClick()) return;
                toScanOrderCode();
                break;

        }
    }

    @Override
    public void onResumeCommon() {
        super.onResumeCommon();
        // autoRefresh runs the refresh listener above, so returning to the screen always reloads
        // from page 1.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * menuPosition must be between 0 and 3, because menuValues has four entries.
     */
    public void setMenuPosition(int menuPosition) {
        this.menuPosition = menuPosition;
        params.orderStateCoalition = menuValues[menuPosition];
    }

    /**
     * 收到消息后，网络可用时刷新订单列表
     */
    @Override
    public void onEventMainThread(BaseMessage baseMessage) {
        super.onEventMainThread(baseMessage);
        // The refresh is skipped while offline, so the list keeps its current rows.
        if(CustomApplicaiton.applicaiton.isNetworkConnect()){
            smartRefreshLayout.autoRefresh();
        }
    }

    void showDateSelect() {
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, so 1 is added; month 0, day 7 becomes "-01-07"
                // followed by midnight.
                String dateString = String.format("%04d-%02d-%02d 00:00:00", year, (month + 1), dayOfMonth);
                // A picked day is sent as queryDateCurr with the range fields emptied, the reverse
                // of setCurDay, so only one kind of date filter is set at a time.
                params.queryDateCurr = dateString;
                params.queryDateStart = "";
                params.queryDateEnd = "";
                params.pageIndex = 1;
                refreshData();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        // Capping the picker at the current time blocks selection of future days.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * The end is today at 23:59:59 and the start is two days earlier at 00:00:00. If today is the
     * 10th, the range is the 8th 00:00:00 to the 10th 23:59:59, which covers three calendar days.
     */
    void setCurDay() {
        Calendar calendar = Calendar.getInstance();
        params.queryDateCurr = "";
        params.queryDateEnd = StringUtils.date_yyyyMMdd.format(calendar.getTime()) + " 23:59:59";
        //设置为近两日
        calendar.add(Calendar.DATE, -2);
        params.queryDateStart = StringUtils.date_yyyyMMdd.format(calendar.getTime()) + " 00:00:00";
    }

    void refreshCurDayData() {
        setCurDay();
        params.pageIndex = 1;
        refreshData();
    }

    /**
     * On success, page 1 clears the list and scrolls back to the top. Load-more is enabled only
     * while hasNextPage reports more data, and a null result adds no rows. On failure a toast
     * shows the server message. Both finish calls run in every case, so the spinner stops
     * whichever gesture started it.
     */
    private void refreshData() {
        DataManager.getInstance().orderList(params, new OnDataListener<List<OrderModel>>() {
            @Override
            public void callBack(HttpStatus<List<OrderModel>> data) {
                if (data.success) {
                    if (params.pageIndex == 1) {
                        dataList.clear();
                        listView.setSelectionAfterHeaderView();
                    }
                    smartRefreshLayout.setEnableLoadMore(PageParams.hasNextPage(data.obj));
                    if (data.obj != null) {
                        dataList.addAll(data.obj);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    toast(data.msg);
                }
                smartRefreshLayout.finishRefresh(true);
                smartRefreshLayout.finishLoadMore(true);
            }
        });
    }

    /**
     * Also called directly by appRequestPermissions when the camera permission is already held,
     * not only after a system grant.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        //启动扫描
        CustomCaptureActivity.toThere(getMainActivity(), "将二维码/条码放入取景框中即可自动扫描", false);
    }

    /**
     * 请求接口获取订单详情，订单状态为03时核销订单，否则刷新列表并提示无效订单
     *
     * @param code 扫码得到的订单码
     */
    public void queryOrderInfo(String code) {
        // A progress dialog covers the request and is dismissed first in the callback, before any
        // branch runs.
        isRequest = true;
        ActivityManager.getInstance().showDialog(); //扫码枪扫码需要显示
        DataManager.getInstance().getOrderInfo(code, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> data) {
                ActivityManager.getInstance().dismissDialog();
                isRequest = false;
                if (data.success) {
                    OrderModel orderModel = data.obj;
                    // Only state "03" is redeemed. Any other state reloads page 1 and shows the
                    // invalid-order toast.
                    if ("03".equals(orderModel.getOrderState())) {
                        finshOrder(orderModel);
                    } else {
                        //刷新订单列表
                        params.pageIndex = 1;
                        refreshData();
                        AppInfoUtils.toast("无效订单！");
                    }
                } else {
                    AppInfoUtils.toast(data.msg);
                    // Stops any refresh or load-more spinner that is still running when the lookup
                    // fails.
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh(true);
                        smartRefreshLayout.finishLoadMore(true);
                    }
                }
            }
        });
    }


    /**
     * 核销订单，成功后按商品是否为景区门票播放对应语音
     */
    private void finshOrder(final OrderModel orderModel) {
        // The callback does nothing once the fragment is detached. Otherwise it stops the spinners
        // and reloads the list one second later with the current params. On success it checks
        // whether any product name contains one of the AdmissionTicketType names and plays the
        // ticket voice or the general completion voice for the order that was scanned.
        // handleHttpError runs at the end unless a successful response carried no order.
        DataManager.getInstance().orderHandle(orderModel, "1001", new OnDataListener() {
            @Override
            public void callBack(HttpStatus data) {
                //核销后延时刷新数据，景区门票与其他商品播放不同的语音
                if (!TypeOrderFragment.this.isAdded()) {
                    return;
                }
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh(true);
                    smartRefreshLayout.finishLoadMore(true);
                    smartRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isRequest = false;
                            refreshData();
                        }
                    }, 1000);
                }
                if (data.success) {
                    OrderModel resultModel = (OrderModel) data.obj;
                    if (resultModel == null) {
                        return;
                    }
                    Boolean isTickets = false;
                    // The inner break ends the type loop at the first matching ticket name. The
                    // check after it then ends the product loop, so the scan stops at the first
                    // ticket found. Null products and products with empty names are skipped.
                    for (OrderProductModel oProduct : resultModel.getDetailList()) {
                        if (oProduct != null && !TextUtils.isEmpty(oProduct.getGoodsName())) {
                            String pName = oProduct.getGoodsName();
                            for (DataConstants.AdmissionTicketType oType : DataConstants.AdmissionTicketType.values()) {
                                if (pName.contains(oType.ticketName)) {
                                    isTickets = true;
                                    break;
                                }
                            }
                            if (isTickets) {
                                break;
                            }
                        }
                    }
                    if (isTickets) {
                        //景区门票
                        VoiceSpeaker.getInstance().playTicketVoice(orderModel);
                    } else {
                        VoiceSpeaker.getInstance().orderDoneSpeaker(orderModel);
                    }
                }
                ActivityManager.getInstance().handleHttpError(data);
            }
        });
    }

    /**
     * 申请相机权限后扫码
     */
    protected void toScanOrderCode() {
        // Requesting a permission needs an attached fragment, so calls made after detaching return
        // early.
        if (!isAdded()) {
            return;
        }
        String rationale = "App扫码需要用到拍摄权限";
        int requestCode = 0;
        // The same request code reaches onPermissionsGranted on both the already-held path and the
        // granted path.
        appRequestPermissions(permissions, rationale, requestCode);
    }

    /*----------------------------权限处理------------------------------------*/
    public void appRequestPermissions(String[] permissions, String rationale, int requestCode) {
        //判断是否拥有权限
        if (EasyPermissions.hasPermissions(getMainActivity(), permissions)) {
            //已经打开权限,
            onPermissionsGranted(requestCode, Arrays.asList(permissions));
        } else {
            //没有打开相关权限、申请权限
            EasyPermissions.requestPermissions(this, rationale, requestCode, permissions);
        }
    }

    /**
     * A denial leaves the screen as it is: no scanner opens and no message is shown.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }
}
