/*
 * Shows the logged-in shop's profile and a list of toggle and info rows, and handles logout.
 * refreshData rebuilds dataList from LoginCtrl's UserModel, SharedPreferences, VoiceSpeaker and
 * LabelPrintManager. It runs on resume, on events with what 4, and after each change. Device-local
 * toggles flip a value and redraw. The four shop options instead send a ShopSettingParams through
 * DataManager.autoOrderChange, with one field flipped and the other three copied from the current
 * UserModel. The logout button returns to login or exits the app, depending on
 * LMAppConfig.isMainOrderApp.
 */
package com.talvatia.pay.busiorder.fragment;

import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.talvatia.pay.busiorder.ActivityManager;
import com.talvatia.pay.busiorder.CustomApplicaiton;
import com.talvatia.pay.busiorder.LMAppConfig;
import com.talvatia.pay.busiorder.R;
import com.talvatia.pay.busiorder.activity.LoginActivity;
import com.talvatia.pay.busiorder.adapter.TitleValueAdapter;
import com.talvatia.pay.busiorder.data.DataManager;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.login.LoginCtrl;
import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.model.ListItemModel;
import com.talvatia.pay.busiorder.model.UserModel;
import com.talvatia.pay.busiorder.mqtt.MQTTManager;
import com.talvatia.pay.busiorder.params.ShopSettingParams;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.talvatia.pay.busiorder.util.SharedPreferencesUtil;
import com.talvatia.pay.busiorder.voice.VoiceSpeaker;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.labelprint.LabelPrintManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置页
 */

public class SettingFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private ImageView logoIv;
    private TextView shopNameTv;
    private TextView shopAddressTv;
    private TextView shopTimeTv;
    ListView listView;
    Button logoutBtn;
    TitleValueAdapter adapter;

    List<ListItemModel> dataList = new ArrayList<>();
    int uploadCount = 0;
    long lastTime = 0L;

    @Override
    protected int contentViewId() {
        return R.layout.od_fragment_setting;
    }

    @Override
    protected void initView() {
        setTitle("设置");
        logoIv = findViewById(R.id.logoIv);
        shopNameTv = findViewById(R.id.shopNameTv);
        shopAddressTv = findViewById(R.id.shopAddressTv);
        shopTimeTv = findViewById(R.id.shopTimeTv);
        listView = findViewById(R.id.listView);
        adapter = new TitleValueAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        logoutBtn = findViewById(R.id.logoutBtn);
        // Handled by this class's onClick override.
        logoutBtn.setOnClickListener(this);

        adapter.setList(dataList);
        // The label matches the branch that onClick takes.
        logoutBtn.setText(LMAppConfig.isMainOrderApp ? "退出登录" : "返回主页");
    }

    @Override
    public void onResumeCommon() {
        super.onResumeCommon();
        Toast.makeText(getContext(), "我被加载了", Toast.LENGTH_SHORT).show();
        refreshData();
    }

    @Override
    public void onEventMainThread(BaseMessage baseMessage) {
        super.onEventMainThread(baseMessage);
        switch (baseMessage.what) {
            case 4:
                refreshData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.logoutBtn) {
            if (LMAppConfig.isMainOrderApp) {
                // Order: drop the MQTT connection, stop the notification, mark the user logged
                // out, then open LoginActivity. This activity is not finished here.
                MQTTManager.getInstance().disconnect();
                CustomApplicaiton.applicaiton.stopNotification();
                LoginCtrl.getInstance().setLogin(false);
                startActivity(LoginActivity.class);
            } else {
                // Outside the main order app, the button leaves through ActivityManager.exitApp.
                ActivityManager.getInstance().exitApp();
            }
        }
    }

    private void refreshData() {
        // Read before the login check, and the rows below use it outside that check, so it must be
        // non-null even when logged out.
        final UserModel userModel = LoginCtrl.getInstance().getUserModel();
        if (LoginCtrl.getInstance().isLogin()) {
            // A null or empty logo URL leaves the image unchanged; otherwise Glide shows the
            // launcher icon while loading.
            if (userModel.getMerLogo() != null && !"".equals(userModel.getMerLogo())) {
                Glide.with(getActivity()).load(Uri.parse(userModel.getMerLogo())).placeholder(R.mipmap.od_ic_launcher).into(logoIv);
            }
            shopNameTv.setText(userModel.getShopName());
            shopAddressTv.setText(userModel.getAddress());
            shopTimeTv.setText("营业时间：" + userModel.openHours());
        }
        // Cleared and refilled in place because the adapter holds this same list.
        dataList.clear();
        // Each first argument is the key onItemClick switches on, so these strings must match the
        // cases there exactly.
        dataList.add(new ListItemModel("ORDER_AUTO_GET", "自动接单", "", true, false).setCheck(userModel.isAutoOrder()));
        dataList.add(new ListItemModel("ORDER_AUTPO_COMPLETE", "自动完成", "", false, false).setCheck(userModel.isAutoComplete()));
        // A row is checked only when the value is exactly "01".
        dataList.add(new ListItemModel("WX_APP_SHOP", "小程序自取", "", true, false).setCheck("01".equals(userModel.getEatInState())));
        dataList.add(new ListItemModel("WX_APP_CELL", "小程序外卖", "", false, false).setCheck("01".equals(userModel.getTakeOut())));
        // Stored only on the device under "ORDER_CALL_CELL", defaulting to false.
        dataList.add(new ListItemModel("ORDER_CALL_CELL", "自动呼叫配送", "", true, false).setCheck(SharedPreferencesUtil.get("ORDER_CALL_CELL", false)));
        dataList.add(new ListItemModel("order_sound", "订单语音播报", "", false, false).setCheck(VoiceSpeaker.getInstance().isEnableSpeaker()));
        // The last two rows only display values, and clicks on them are ignored.
        dataList.add(new ListItemModel("print_status", "标签打印机", LabelPrintManager.getInstance().getDeviceName(), false, false));
        dataList.add(new ListItemModel("app_version", "软件版本", AppInfoUtils.VERSION_NAME + "(" + AppInfoUtils.VERSION_CODE + ")", false, false));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position equals list index because no header views are added.
        ListItemModel model = dataList.get(i);
        switch (model.key) {
            case "ORDER_CALL_CELL":
                // Flips the stored boolean (false becomes true) and redraws.
                SharedPreferencesUtil.put("ORDER_CALL_CELL", !SharedPreferencesUtil.get("ORDER_CALL_CELL", false));
                refreshData();
                break;
            case "ORDER_AUTO_GET":
            case "ORDER_AUTPO_COMPLETE":
            case "WX_APP_CELL":
            case "WX_APP_SHOP":
                // Shop options go to the server, and their row changes only after it succeeds.
                submitSetting(model.key);
                break;
            case "order_sound":
                VoiceSpeaker.getInstance().setEnableSpeaker(!VoiceSpeaker.getInstance().isEnableSpeaker());
                refreshData();
                break;
            case "print_status":
            case "app_version":
            default:
                break;
        }
    }


    private void submitSetting(final String key) {
        // A single snapshot supplies both the request fields and the callback arguments.
        final UserModel userModel = LoginCtrl.getInstance().getUserModel();
        final ShopSettingParams params = new ShopSettingParams();
        // All four fields are copied so the request carries the full state, with only the tapped
        // one flipped below.
        params.setAutoOrder(userModel.getAutoOrder());
        params.setAutoComplete(userModel.getAutoComplete());
        params.setEatInState(userModel.getEatInState());
        params.setTakeOut(userModel.getTakeOut());
        switch (key) {
            case "ORDER_AUTO_GET":
                // "1" becomes "0"; any other value, including null, becomes "1".
                params.setAutoOrder("1".equals(userModel.getAutoOrder()) ? "0" : "1");
                break;
            case "ORDER_AUTPO_COMPLETE":
                params.setAutoComplete("1".equals(userModel.getAutoComplete()) ? "0" : "1");
                break;
            case "WX_APP_CELL":
                // "01" becomes "00"; anything else becomes "01". The same holds for eat-in below.
                params.setTakeOut("01".equals(userModel.getTakeOut()) ? "00" : "01");
                break;
            case "WX_APP_SHOP":
                params.setEatInState("01".equals(userModel.getEatInState()) ? "00" : "01");
                break;
            default:
                break;
        }
        DataManager.getInstance().autoOrderChange(params, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                // On failure the server message is shown, and rows keep their old state because
                // nothing is redrawn.
                if (status.success) {
                    updateUserModelState(key, userModel, params);
                    toast("设置成功！");
                } else {
                    toast(status.msg);
                }
            }
        });
    }

    public void updateUserModelState(String key, UserModel old, ShopSettingParams newParams) {
        // Redraws the rows from the UserModel that LoginCtrl currently holds.
        refreshData();
    }

}
