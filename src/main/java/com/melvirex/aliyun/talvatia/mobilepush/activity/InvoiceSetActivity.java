/*
 * Shows and toggles the merchant's electronic invoice switch. initView starts the checkbox
 * unchecked, then sets it from the server's hasOpenInvoice value. Taps on the row or on the
 * checkbox call doSetSwitch, which sends the requested status with the merchant code and updates
 * the checkbox from the reply. The checkbox state is the screen's only local record of the switch.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.LoginCtrl;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.model.InvoiceModel;

/**
 * Description: 开票设置
 */
public class InvoiceSetActivity extends ActionBarActivity {
    private static final String TAG = "InvoiceSetActivity";

    private LinearLayout kpSetLl;//开通电子发票，关闭电子发票
    private CheckBox kpCb;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_set);
        initBar();
        initView();
        setListener();
    }

    private void setListener() {

        kpSetLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                doSetSwitch(false);
            }
        });
        kpCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox toggles itself before onClick runs, so a rejected fast tap flips it
                // back to keep it matching the server.
                if (ClickUtils.isFastDoubleClick()) {
                    kpCb.setChecked(!kpCb.isChecked());
                    return;
                }
                doSetSwitch(true);
            }
        });
    }

    /**
     * 设置开关
     */
    private void doSetSwitch(boolean fromCheckBox) {
        // Read before any change: after a checkbox tap it is already the new value, after a row
        // tap it is still the old one. Example: box unchecked and row tapped gives isKpOpen false
        // and status "1", and on success the box becomes checked. Box unchecked and box tapped
        // leaves it checked, so status is "1", and on failure it is unchecked again.
        boolean isKpOpen = kpCb.isChecked();
        String status;
        if (fromCheckBox) {
            //复选框已切换，按当前选中状态设置
            status = isKpOpen ? "1" : "4";
        } else {
            //原状态是开通，设置成关闭，原状态是关闭设置为开通
            status = isKpOpen ? "4" : "1";
        }
        // The merchant code comes from the logged-in user model. The callback uses the captured
        // isKpOpen rather than the checkbox's state at reply time.
        DataManager.getInstance().updInvoiceSwitchStatus(LoginCtrl.getInstance().getUserModel().getMchntCd(), status, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    if (fromCheckBox) {
                        toast(isKpOpen ? "打开成功" : "关闭成功");
                    } else {
                        toast(!isKpOpen ? "打开成功" : "关闭成功");
                        // A row tap changes the checkbox only after the server accepts the new
                        // status.
                        kpCb.setChecked(!isKpOpen);
                    }

                } else {
                    toast(httpStatus.msg);
                    if (fromCheckBox) {
                        // Undoes the checkbox's own toggle when the update fails; a failed row tap
                        // needs no undo because the box was never toggled.
                        kpCb.setChecked(!isKpOpen);
                    }
                }
            }
        });
    }

    private void initView() {
        kpSetLl = findViewById(R.id.kpSetLl);
        kpCb = findViewById(R.id.kpCb);
        // Starts unchecked, so the switch shows as off until the status request succeeds; a failed
        // request or a null model keeps it that way.
        kpCb.setChecked(false);
        DataManager.getInstance().getInvoiceSwitchStatus(new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    InvoiceModel model = (InvoiceModel) httpStatus.obj;
                    if (model != null) {
                        // Only the value "1" counts as open; any other value, including null,
                        // unchecks the box.
                        if ("1".equals(model.hasOpenInvoice)) {
                            kpCb.setChecked(true);
                        } else {
                            kpCb.setChecked(false);
                        }
                    }
                }

            }
        });
    }

    @Override
    public void finish() {
        super.finish();
    }


    private void initBar() {

        setActionBarTitle("开票设置");
        addBackButton(this, "", R.mipmap.icon_arrowback, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
