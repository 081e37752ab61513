/*
 * Prints one order, passed as the "mqttMsg" intent extra, and closes itself two seconds later. The
 * POS device is locked before super.onCreate, and onDestroy unlocks it through the print library's
 * DeviceManager.
 */
package com.talvatia.pay.busiorder.activity;

import android.os.Bundle;
import android.os.Handler;

import com.talvatia.pay.busiorder.R;
import com.talvatia.pay.busiorder.model.OrderModel;
import com.talvatia.pay.busiorder.posprint.PosDeviceManager;
import com.fy.printlibrary.DeviceManager;

public class PosPrinterActivity extends BaseActivity{

    private OrderModel mqttMsg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        PosDeviceManager.getInstance().lockDevice();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.od_activity_pos_printer);
        mqttMsg = (OrderModel)getIntent().getSerializableExtra("mqttMsg");
        initData(mqttMsg);
    }

    private void initData(OrderModel orderModel) {
        try {
            // A failure while starting the print is only logged; the delayed finish is still
            // scheduled.
            PosDeviceManager.getInstance().getTicketTask().execute(this, orderModel, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Closes after 2000 ms whether or not printing has completed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }

    @Override
    void initViews() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DeviceManager.getInstance().unLockDevice();
    }
}
