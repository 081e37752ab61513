/*
 * Lets the user view and change push notification switches. initView clears the server-backed
 * check boxes, restores the local auto-refresh setting, and asks DataManager for the current
 * configuration, filling the boxes when the answer arrives. Ranking-analysis rows are shown only
 * for boss-role users. Each click on a server-backed box calls doSetPushMsgSwitch, which reads the
 * state of all those boxes and sends them in one request, so the server receives the full set
 * rather than only the changed flag. The auto-refresh box is stored only in SharedPreferences and
 * is never sent.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.util.SharedPreferencesUtil;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.LoginCtrl;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.model.GetSwitchConfModel;

/**
 * 推送消息设置
 */

public class PushMsgSetActivity extends ActionBarActivity {

    private static final String TAG = "PushMsgSetActivity";

    /**
     * isSubMchPushCb and isTotalMchntPushCb work as a pair: after the configuration loads or
     * either one is clicked, exactly one of them is checked.
     */
    private CheckBox tradeCb, moneyCb, cancelMusicCb, autoRefreshCb, isSubMchPushCb, isTotalMchntPushCb;
    /**
     * Day, week and month ranking switches, matching the comments in doSetPushMsgSwitch.
     */
    private CheckBox ckRb,ckZb,ckYb;
    private TextView jxfxTv;
    /**
     * These rows and divider lines are hidden together for users without the boss role.
     */
    private LinearLayout rbLl,monthLl,zhouLl;
    private View rbLine,zhouLine;

    /**
     * 推送权限设置
     */
    private View pushPermissionLl;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_set);
        initBar();
        initView();
        setListener();
    }

    private void setListener() {
        tradeCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSetPushMsgSwitch();
            }
        });

        moneyCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSetPushMsgSwitch();
            }
        });
        cancelMusicCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSetPushMsgSwitch();
            }
        });

        // The new state comes from the stored value, not from the box's own toggle. Example:
        // stored false gives stored true and a checked box. The box therefore always ends up
        // matching what was saved.
        autoRefreshCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isOpen = SharedPreferencesUtil.get("IS_H5_AUTO_REFRESH", false);
                SharedPreferencesUtil.put("IS_H5_AUTO_REFRESH", !isOpen);
                autoRefreshCb.setChecked(!isOpen);
            }
        });

        isSubMchPushCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click has already toggled this box. Setting both boxes here makes the pair act
                // like radio buttons, so clicking the box that is already checked leaves it
                // checked instead of leaving neither checked.
                isSubMchPushCb.setChecked(true);
                isTotalMchntPushCb.setChecked(false);
                doSetPushMsgSwitch();
            }
        });

        isTotalMchntPushCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSubMchPushCb.setChecked(false);
                isTotalMchntPushCb.setChecked(true);
                doSetPushMsgSwitch();
            }
        });

        ckRb.setOnClickListener(view -> doSetPushMsgSwitch());
        ckZb.setOnClickListener(view -> doSetPushMsgSwitch());
        ckYb.setOnClickListener(view -> doSetPushMsgSwitch());


    }

    private void doSetPushMsgSwitch() {
        boolean isTradeOpen = tradeCb.isChecked();
        boolean isMoneyOpen = moneyCb.isChecked();
        boolean isCancelOpen = cancelMusicCb.isChecked();
        // Only the total-merchant flag is sent. The sub-merchant choice is its opposite and is not
        // sent on its own.
        boolean isTotalMchntPush = isTotalMchntPushCb.isChecked();

        XLog.i(TAG + " doSetPushMsgSwitch()-isTradeOpen: " + isTradeOpen);
        XLog.i(TAG + " doSetPushMsgSwitch()-isMoneyOpen: " + isMoneyOpen);
        XLog.i(TAG + " doSetPushMsgSwitch()-isCancelOpen: " + isCancelOpen);
        XLog.i(TAG + " doSetPushMsgSwitch()-isTotalMchntPush: " + isTotalMchntPush);


        //日榜
        boolean isAnalysisDay = ckRb.isChecked();
        //周榜
        boolean isAnalysisWeek = ckZb.isChecked();

        //月榜
        boolean isAnalysisMonth = ckYb.isChecked();

        // The argument order differs from the read order: trade, funds, total-merchant, day, week,
        // month, then cancel last. The callback only shows a toast. On failure the boxes keep the
        // user's new states, so the screen can differ from the server until the configuration is
        // loaded again.
        DataManager.getInstance().setPushSwitch(isTradeOpen, isMoneyOpen, isTotalMchntPush,isAnalysisDay,isAnalysisWeek,isAnalysisMonth,isCancelOpen, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    toast("操作成功");
                } else {
                    toast(status.msg);
                }
            }
        });
    }

    private void initView() {
        tradeCb = findViewById(R.id.tradeCb);
        moneyCb = findViewById(R.id.moneyCb);
        cancelMusicCb = findViewById(R.id.cancelMusicCb);
        autoRefreshCb = findViewById(R.id.autoRefreshCb);
        pushPermissionLl = findViewById(R.id.pushPermissionLl);
        isSubMchPushCb = findViewById(R.id.isSubMchPushCb);
        isTotalMchntPushCb = findViewById(R.id.isTotalMchntPushCb);
        ckRb = findViewById(R.id.ckRb);
        ckZb = findViewById(R.id.ckZb);
        ckYb = findViewById(R.id.ckYb);
        jxfxTv = findViewById(R.id.jxfxTv);
        rbLl = findViewById(R.id.rbLl);
        rbLine = findViewById(R.id.rbLine);
        monthLl = findViewById(R.id.monthLl);
        zhouLine = findViewById(R.id.zhouLine);
        zhouLl = findViewById(R.id.zhouLl);


        // The boxes start unchecked so nothing looks enabled before the server answers. If the
        // request fails, they stay unchecked.
        tradeCb.setChecked(false);
        moneyCb.setChecked(false);
        cancelMusicCb.setChecked(false);
        isSubMchPushCb.setChecked(false);
        isTotalMchntPushCb.setChecked(false);

        boolean isOpen = SharedPreferencesUtil.get("IS_H5_AUTO_REFRESH", false);
        autoRefreshCb.setChecked(isOpen);

        DataManager.getInstance().getSwitchConf(new OnDataListener<GetSwitchConfModel>() {
            @Override
            public void callBack(HttpStatus<GetSwitchConfModel> status) {
                if (status.success) {
                    // A success with no payload leaves the unchecked defaults in place without any
                    // message.
                    if (status.obj != null) {
                        tradeCb.setChecked(status.obj.isTxnPush());
                        moneyCb.setChecked(status.obj.isFundsPush());
                        cancelMusicCb.setChecked(status.obj.isCancelPush());
                        // The sub-merchant box is set to the negation of the total-merchant flag,
                        // which keeps the pair mutually exclusive.
                        isSubMchPushCb.setChecked(!status.obj.isTotalMchntPush());
                        isTotalMchntPushCb.setChecked(status.obj.isTotalMchntPush());
                        // The push-permission section is shown only when the account is a root
                        // merchant.
                        pushPermissionLl.setVisibility(status.obj.isRootMch() ? View.VISIBLE : View.GONE);

                        ckRb.setChecked(status.obj.getIsAnalysisDay());
                        ckZb.setChecked(status.obj.getIsAnalysisWeek());
                        ckYb.setChecked(status.obj.getIsAnalysisMonth());

                    }
                } else {
                    toast(status.msg);
                }
            }
        });

        // Visibility is set at once from the logged-in user's role and does not wait for the
        // configuration request.
        if(LoginCtrl.getInstance().getUserModel().isRoleBoss()){
            jxfxTv.setVisibility(View.VISIBLE);
            rbLl.setVisibility(View.VISIBLE);
            monthLl.setVisibility(View.VISIBLE);
            zhouLl.setVisibility(View.VISIBLE);
            rbLine.setVisibility(View.VISIBLE);
            zhouLine.setVisibility(View.VISIBLE);
        }else{
            jxfxTv.setVisibility(View.GONE);
            rbLl.setVisibility(View.GONE);
            monthLl.setVisibility(View.GONE);
            zhouLl.setVisibility(View.GONE);
            rbLine.setVisibility(View.GONE);
            zhouLine.setVisibility(View.GONE);
        }

    }

    @Override
    public void finish() {
        super.finish();
    }

    private void initBar() {
        setActionBarTitle("消息管理");
        addBackButton(this, "",
                R.mipmap.icon_arrowback, new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        finish();
                    }
                });
    }


}
