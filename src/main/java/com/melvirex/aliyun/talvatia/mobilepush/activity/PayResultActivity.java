/*
 * Shows the outcome of a payment, using an OrderInfoBean passed in the "_model" extra together
 * with a result code and message. initView fills in the order number, merchant name and amount.
 * When the code is not "0000", it shows the failure with the passed message at once. For "0000" it
 * calls setListener, which shows a shared dialog and polls the wallet order status through
 * DataManager. Polling continues until onDestroy dismisses the dialog and cancels the timer.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.ActivityManager;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.model.OrderInfoBean;
import com.melvirex.aliyun.talvatia.mobilepush.model.WalletModel;

import java.util.Timer;
import java.util.TimerTask;

public class PayResultActivity extends ActionBarActivity {

    private TextView amountTv;

    private TextView orderTV;

    private TextView merchantTipsTv;

    private TextView statusTv;

    private ImageView statusIv;

    /**
     * code and msg come from the launching Intent. Only code "0000" leads to the polling path.
     */
    private String code;

    private String msg;

    private OrderInfoBean orderInfoBean;

    private Timer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInfoUtils.setTranslucentStatusBlack(this);
        setContentView(R.layout.activity_pay_result);
        initBar();
        initView();
    }

    private void setListener() {
        ActivityManager.getInstance().showDialog();
        // Cancelling any earlier timer stops a second call from leaving two polling tasks running.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // The first poll runs after 100 ms and then every 1000 ms. Receiving a status does not
        // stop the schedule.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                DataManager.getInstance().flushWalletNoticePay(orderInfoBean.orderNo, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus hs) {
                        if (hs.success) {
                            try {
                                WalletModel model = (WalletModel) hs.obj;
                                if(model!=null){
                                    // The dialog is closed only once a non-empty orderStatus comes
                                    // back. Failed or empty responses leave it showing, and the
                                    // next tick asks again.
                                    if(!TextUtils.isEmpty(model.orderStatus)){
                                        ActivityManager.getInstance().dismissDialog();
                                        switch (model.orderStatus){
                                            // Status "01" shows success, and any other non-empty
                                            // status shows failure.
                                            case "01":
                                                statusIv.setImageResource(R.mipmap.pic_icon_succe);
                                                statusTv.setText("支付成功");
                                                break;
                                            default:
                                                statusIv.setImageResource(R.mipmap.pic_icon_fail_pay);
                                                statusTv.setText("支付失败");
                                                break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        }, 100, 1000);
    }

    private void initView() {
        orderInfoBean = (OrderInfoBean) getIntent().getSerializableExtra("_model");
        // Without the order model there is nothing to show, so the activity closes before any view
        // is looked up.
        if(orderInfoBean == null){
            finish();
            return;
        }
        code = getIntent().getStringExtra("code");
        msg = getIntent().getStringExtra("msg");
        statusIv = findViewById(R.id.statusIv);
        statusTv = findViewById(R.id.statusTv);
        amountTv = findViewById(R.id.amountTv);
        merchantTipsTv = findViewById(R.id.merchantTipsTv);
        orderTV = findViewById(R.id.orderTV);
        orderTV.setText(orderInfoBean.orderNo);
        merchantTipsTv.setText(orderInfoBean.inMchntName);
        amountTv.setText(orderInfoBean.orderAmount);
        if (!"0000".equals(code)) {
            statusIv.setImageResource(R.mipmap.pic_icon_fail_pay);
            statusTv.setText(msg);
        }else{
            setListener();
        }
    }

    private void initBar() {
        setActionBarTitle("");
        addBackButton(this, "", R.mipmap.icon_arrowback, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The back button is added to the action bar, but the bar is then hidden. For that reason
        // skBackIv in the layout gets its own finish handler.
        hideActionBar();
        findViewById(R.id.skBackIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here covers leaving the screen before any status arrived, and cancelling the
        // timer stops further polling.
        ActivityManager.getInstance().dismissDialog();
        if(timer!=null){
            timer.cancel();
        }
    }
}
