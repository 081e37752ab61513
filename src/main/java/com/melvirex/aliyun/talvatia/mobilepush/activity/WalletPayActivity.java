/*
 * Shows the user's wallet payment code as a QR image and a barcode, and keeps it in step with the
 * server through two repeating loops. getWalletStatus asks the server for the wallet state and
 * rearms a 60-second CountDownTimer that calls it again. When the reply enables the code, it draws
 * both images and starts getScanContentBySeconds, a one-second java.util.Timer that asks whether
 * the current code has been scanned. A scan that yields an order opens a payment-password dialog,
 * whose outcome leads to PayResultActivity and a fresh status query. The open and stop buttons
 * share the barCode and timer fields with these loops, and onDestroy cancels both timers.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.activity.WalletCustomCaptureActivity;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.http.HttpStatus;
import com.king.zxing.util.CodeUtils;
import com.melvirex.aliyun.talvatia.mobilepush.ActivityManager;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.PayPwdDialog;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.PwdInputDialog;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.StopTipsDialog;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.TipsDialog;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.model.WalletModel;
import com.melvirex.aliyun.talvatia.mobilepush.utils.DialogUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.WebUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WalletPayActivity extends ActionBarActivity {

    /**
     * Tapping this image opens BarCodeShowActivity with the current barCode, once one is set.
     */
    private ImageView barCodeIv;
    LinearLayout closeLl;
    LinearLayout openLl;

    private ImageView qrCodeIv;

    private TextView walletNameTv;

    /**
     * The scan poller; non-null while polling, and cancelled and set to null whenever the code is
     * shown as closed.
     */
    private Timer timer;

    /**
     * Content from the last status reply whose qrPay was "01". It feeds both images, every
     * scan-poll request and the full-screen view, and stays null until such a reply arrives.
     */
    private String barCode;

    /**
     * Matched in onPermissionsGranted so that only this grant reopens the scanner.
     */
    private static final int REQUEST_PERMISSION_CODE = 99;

    /**
     * Drives the 60-second status refresh; replaced on each getWalletStatus call.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInfoUtils.setTranslucentStatusBlack(this);
        setContentView(R.layout.activity_wallet_pay);
        initBar();
        initView();
        setListener();
        // The progress dialog is dismissed in the callback of every status reply and again in
        // onDestroy.
        ActivityManager.getInstance().showDialog();
        getWalletStatus();
    }

    /**
     * Rearms the refresh timer, then requests the wallet status and switches the screen between
     * its open and closed layouts from the reply.
     */
    private void getWalletStatus() {
        // Callers include onFinish, the open button and each payment outcome, so cancelling the
        // old timer first keeps only one refresh chain alive.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs for 60 * 1000 = 60000 ms with 1000 ms ticks. The ticks do nothing, so the only
        // effect is a new status query every 60 seconds.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                getWalletStatus();
            }
        };
        // The timer is armed before the request is sent, so refreshing continues even if a reply
        // never arrives.
        countDownTimer.start();
        DataManager.getInstance().getWalletStatus(new OnDataListener() {
            @Override
            public void callBack(HttpStatus baseModel) {
                ActivityManager.getInstance().dismissDialog();
                // A reply that comes after the screen is gone starts no polling.
                if (isDestroyed()) {
                    return;
                }
                try {
                    // A failing cast lands in the catch below and leaves the views as they were.
                    WalletModel _model = (WalletModel) baseModel.obj;
                    if (_model != null) {
                        // Any qrPay other than "01" takes the else branch and shows the closed
                        // layout.
                        if ("01".equals(_model.qrPay)) {
                            closeLl.setVisibility(View.GONE);
                            openLl.setVisibility(View.VISIBLE);
                            ddIv.setVisibility(View.VISIBLE);
                            barCode = _model.content;
                            // The QR image is 140 dp square and the barcode is 400 by 140 dp, both
                            // drawn from the same content.
                            qrCodeIv.setImageBitmap(CodeUtils.createQRCode(barCode, AppInfoUtils.dipToPx(140)));
                            barCodeIv.setImageBitmap(CodeUtils.createBarCode(barCode, AppInfoUtils.dipToPx(400), AppInfoUtils.dipToPx(140)));
                            walletNameTv.setText(_model.walletAccount);
                            // With empty content the images are still set, but scan polling is not
                            // started.
                            if (!TextUtils.isEmpty(barCode)) {
                                getScanContentBySeconds();
                            }
                        } else {
                            // Stopping the poller here means a closed code is no longer queried
                            // each second.
                            closeLl.setVisibility(View.VISIBLE);
                            openLl.setVisibility(View.GONE);
                            ddIv.setVisibility(View.GONE);
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initView() {
        closeLl = findViewById(R.id.closeLl);
        openLl = findViewById(R.id.openLl);
        barCodeIv = findViewById(R.id.barCodeIv);
        qrCodeIv = findViewById(R.id.qrCodeIv);
        walletNameTv = findViewById(R.id.walletNameTv);
        ddIv = findViewById(R.id.ddIv);
    }

    private void setListener() {
        findViewById(R.id.rightOpenTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that ClickUtils treats as a fast double click are dropped, here and in the
                // other listeners.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                DialogUtils.showInputPwdDialog(WalletPayActivity.this, true, new PwdInputDialog.OnInputListener() {
                    @Override
                    public void onInputSuccess() {
                        // The open layout is shown at once; the status reply that follows then
                        // sets the final layout from qrPay.
                        openLl.setVisibility(View.VISIBLE);
                        closeLl.setVisibility(View.GONE);
                        getWalletStatus();
                    }
                });
            }
        });
        findViewById(R.id.ddIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Two confirmation dialogs run in turn, and only the second one's onStop sends the
                // update request.
                DialogUtils.showStopDialog(WalletPayActivity.this, new StopTipsDialog.OnButtonSelectListener() {
                    @Override
                    public void onStop() {
                        DialogUtils.showNewTipsDialog(WalletPayActivity.this, new TipsDialog.OnButtonSelectListener() {
                            @Override
                            public void onStop() {
                                // Requests status "00" with an empty second argument.
                                DataManager.getInstance().updateWalletStatus("00","",new OnDataListener() {
                                    @Override
                                    public void callBack(HttpStatus baseModel) {
                                        try {
                                            // On success the screen enters the same closed state
                                            // as a non-"01" status reply; on failure the server
                                            // message is shown and the layout is left unchanged.
                                            if (baseModel.success) {
                                                AppInfoUtils.toast("关闭成功");
                                                openLl.setVisibility(View.GONE);
                                                closeLl.setVisibility(View.VISIBLE);
                                                ddIv.setVisibility(View.GONE);
                                                if (timer != null) {
                                                    timer.cancel();
                                                    timer = null;
                                                }
                                            } else {
                                                toast(baseModel.msg);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        });

                    }
                });
            }
        });
        barCodeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Ignores taps until a status reply has supplied content.
                if (TextUtils.isEmpty(barCode)){
                    return;
                }
                Intent intent = new Intent(WalletPayActivity.this, BarCodeShowActivity.class);
                intent.putExtra("barCode", barCode);
                startActivity(intent);
            }
        });
        findViewById(R.id.scanButTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                try {
                    // Any exception while opening the scan screen is caught and printed, so the
                    // tap has no further effect.
                    WalletCustomCaptureActivity.toThere(WalletPayActivity.this, "将二维码/条码放入取景框中即可自动扫描", false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        if (requestCode == REQUEST_PERMISSION_CODE) {
            try {
                WalletCustomCaptureActivity.toThere(this, "将二维码/条码放入取景框中即可自动扫描", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The stop button, visible only while the code is open.
     */
    private ImageView ddIv;

    /**
     * Polls the server once a second with the current barCode and, when the reply carries an
     * order, asks for the payment password.
     */
    private void getScanContentBySeconds() {
        // Each status reply that opens the code calls this, so cancelling first leaves a single
        // poller.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // First run comes 1000 ms after scheduling, then every 1000 ms until the timer is
        // cancelled.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Log.d("dev", "每隔一秒查询条码被扫接口");
                // barCode is read at each run, so after a status refresh replaces it, the next
                // poll uses the new content.
                DataManager.getInstance().flushWalletNoticeSm(barCode, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus httpInfo) {
                        if (httpInfo.success && httpInfo.obj != null) {
                            try {
                                WalletModel walletModel = (WalletModel) httpInfo.obj;
                                // Replies without an order number are ignored, and the next tick
                                // simply queries again.
                                if (walletModel.orderInfo != null && !TextUtils.isEmpty(walletModel.orderInfo.orderNo)) {
                                    // The wallet name shown in the dialog is whatever the last
                                    // status reply put into walletNameTv.
                                    String walletName = walletNameTv.getText().toString();
                                    DialogUtils.showPayPwdDialog(WalletPayActivity.this, walletModel.orderInfo, walletName, new PayPwdDialog.OnInputListener() {
                                        @Override
                                        public void onInputSuccess() {
                                            Intent intent = new Intent(WalletPayActivity.this, PayResultActivity.class);
                                            intent.putExtra("_model", walletModel.orderInfo);
                                            // The success path always reports code "0000", while
                                            // the failure path passes the errCode and errMsg it
                                            // received.
                                            intent.putExtra("code", "0000");
                                            startActivity(intent);
                                            // Every outcome refreshes the status, which restarts
                                            // both loops and redraws the code.
                                            getWalletStatus();
                                        }

                                        @Override
                                        public void onInputFail(String errCode, String errMsg) {
                                            Intent intent = new Intent(WalletPayActivity.this, PayResultActivity.class);
                                            intent.putExtra("_model", walletModel.orderInfo);
                                            intent.putExtra("code", errCode);
                                            intent.putExtra("msg", errMsg);
                                            startActivity(intent);
                                            getWalletStatus();
                                        }

                                        @Override
                                        public void onInputFial() {
                                            getWalletStatus();
                                        }
                                    });
                                }
                            } catch (Exception ignored) {

                            }
                        }
                    }
                });
            }
        }, 1000, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        XLog.d("WallPayActivity resume");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫描二维码/条码回传
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                String txt = data.getStringExtra("SCAN_RESULT");
                XLog.i("walletPay onActivityResult()-成功-txt: " + txt);
                // 成功
                onScannerResult(txt);
            }
        }
    }

    /**
     * @param qrCode 二维码转过来的内容
     */
    private void onScannerResult(String qrCode) {
        // The raw scanned text is passed on unchanged.
        WebUtils.toWalletPayUrl(this, qrCode);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        // On denial a toast tells the user to enable the camera permission in system settings.
        toast("稍后请至手机系统设置-应用管理-富掌柜商户版应用-权限中打开照相机的权限");
    }

    private void initBar() {
        setActionBarTitle("");
        // The action bar back button is added and then hidden, so the skBackIv view in the layout
        // is the visible way back.
        addBackButton(this, "", R.mipmap.icon_arrowback, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        hideActionBar();
        findViewById(R.id.skBackIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers the case where the screen closes before the first status reply dismisses the
        // dialog.
        ActivityManager.getInstance().dismissDialog();
        // Cancelling both timers stops the refresh and scan loops; a status reply that still
        // arrives is dropped by the isDestroyed check.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
    }
}
