package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.fragment.BaseFragment;
import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.message.MessageType;
import com.talvatia.pay.busiorder.message.NotifyNumMessage;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.database.bean.SerialBean;
import com.melvirex.aliyun.talvatia.mobilepush.fragment.NoticeNotifyFragment;
import com.melvirex.aliyun.talvatia.mobilepush.fragment.TradeNotifyFragment;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.QueryMsgRes;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Two tabs on a ViewPager2: trade notices on page 0 and public notices on page 1. Pushes arrive by
 * broadcast, and badge counts arrive over EventBus.
 */
public class NotifyNewActivity extends ActionBarActivity {

    private static final String TAG = "NotifyNewActivity";

    private ViewPager2 viewPager;
    private LinearLayout tradeNotifyLl;
    private TextView tradeNotifyTv;
    private View tradeNotifyLine;
    private TextView countTv;
    private RelativeLayout noticeNotifyRl;
    private TextView noticeNotifyTv;
    private View noticeNotifyLine;
    // 删除按钮
    private ImageView clearImageV;

    /**
     * List order fixes the page index: 0 is trade, 1 is notice. showTradeNotifyTitle,
     * showNoticeNotifyTitle, handleFragmentSelect and onHandleNotifyMsg all rely on this order.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    // Fragment
    private TradeNotifyFragment tradeNotifyFragment;
    private NoticeNotifyFragment noticeNotifyFragment;

    // 收到的通知类型
    private String msgType = "01";
    // 接收广播
    private MyReceiver receiver = null;

    private int curPos = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindowStatusBarColor(this, R.color.main_status_blue);
        setContentView(R.layout.activity_notify_new);
        hideActionBar();
        // EventBus register throws if this object is already registered. The catch lets onCreate
        // finish laying out the screen.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initViews();
        setListener();
        handleAliPushSet();
    }

    private void handleAliPushSet() {
        this.receiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        // Only broadcasts sent with exactly this action string reach MyReceiver.
        filter.addAction("com.melvirex.aliyun.talvatia.mobilepush.MyMessageIntentService");
        // The receiver stays registered from onCreate to onDestroy, so pushes are handled even
        // while the activity is not in front.
        registerReceiver(receiver, filter);
    }

    private void setListener() {
        findViewById(R.id.backImageV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tradeNotifyLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTradeNotifyTitle();
            }
        });
        noticeNotifyRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNoticeNotifyTitle();
            }
        });
        // The clear button is visible only on the trade tab (showNoticeNotifyTitle hides it), so
        // it always acts on the trade fragment.
        findViewById(R.id.clearImageV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 这里删除交易通知。
                if (tradeNotifyFragment != null) {
                    tradeNotifyFragment.handleClickClearBtn(clearImageV);
                }
            }
        });
    }

    /**
     * 显示公告通知的相关布局
     */
    private void showNoticeNotifyTitle() {
        noticeNotifyTv.setTextColor(ContextCompat.getColor(this, R.color.bg_notify_bottom_line));
        noticeNotifyTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        noticeNotifyLine.setVisibility(View.VISIBLE);
        tradeNotifyTv.setTextColor(ContextCompat.getColor(this, R.color.bg_notify_text));
        tradeNotifyTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tradeNotifyLine.setVisibility(View.INVISIBLE);
        clearImageV.setVisibility(View.GONE);
        // This fires onPageSelected, which calls this method again. The nested setCurrentItem asks
        // for the page already shown, so the loop stops there.
        viewPager.setCurrentItem(1);
    }

    /**
     * 显示交易通知的相关布局
     */
    private void showTradeNotifyTitle() {
        tradeNotifyTv.setTextColor(ContextCompat.getColor(this, R.color.bg_notify_bottom_line));
        tradeNotifyTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tradeNotifyLine.setVisibility(View.VISIBLE);
        noticeNotifyTv.setTextColor(ContextCompat.getColor(this, R.color.bg_notify_text));
        noticeNotifyTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        noticeNotifyLine.setVisibility(View.INVISIBLE);
        clearImageV.setVisibility(View.VISIBLE);
        viewPager.setCurrentItem(0);
    }

    private void initViews() {
        String rtMsgType = getIntent().getStringExtra("realMsgType");
        // Only a non-empty extra replaces the default type "01".
        if (!TextUtils.isEmpty(rtMsgType)) setMsgType(rtMsgType);
        this.viewPager = findViewById(R.id.viewPager);
        this.tradeNotifyLl = findViewById(R.id.tradeNotifyLl);
        this.tradeNotifyTv = findViewById(R.id.tradeNotifyTv);
        this.tradeNotifyLine = findViewById(R.id.tradeNotifyLine);
        this.countTv = findViewById(R.id.countTv);
        this.noticeNotifyRl = findViewById(R.id.noticeNotifyRl);
        this.noticeNotifyTv = findViewById(R.id.noticeNotifyTv);
        this.noticeNotifyLine = findViewById(R.id.noticeNotifyLine);
        this.clearImageV = findViewById(R.id.clearImageV);
        noticeNotifyRl.setVisibility(View.VISIBLE);
        // 添加Fragment
        fragments.add((tradeNotifyFragment = new TradeNotifyFragment()));
        fragments.add((noticeNotifyFragment = new NoticeNotifyFragment()));
        // 禁止滑动
        this.viewPager.setUserInputEnabled(false);
        // 适配器
        this.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Returns the instances held in the fields, so onHandleNotifyMsg and the clear
                // button reach the fragments on screen.
                return (Fragment) fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        this.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                handleFragmentSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

            }
        });
        this.viewPager.getAdapter().notifyDataSetChanged();
        XLog.i(TAG + " msgType: " + rtMsgType);

        // Any non-empty type other than "01" opens the notice tab. A null, empty or "01" type
        // opens the trade tab.
        if (!TextUtils.isEmpty(rtMsgType) && !rtMsgType.equals("01")) {
            showNoticeNotifyTitle();
        } else {
            showTradeNotifyTitle();
        }
    }

    // 设置收到的通知类型
    public void setMsgType(String msgType) {
        XLog.i(TAG + " setMsgType()-type: " + msgType);
        this.msgType = msgType;
    }

    /**
     * Fragment页面选中
     *
     * @param position
     */
    private void handleFragmentSelect(int position) {
        // curPos records the selected page. onResume reads it to decide whether to refresh the
        // badge.
        switch (position) {
            case 0:
                curPos = 0;
                showTradeNotifyTitle();
                break;
            case 1:
                curPos = 1;
                showNoticeNotifyTitle();
                break;
        }
    }

    /**
     * 处理收到的消息
     *
     * @param serialBean
     * @param noticeData
     */
    public void onHandleNotifyMsg(SerialBean serialBean, QueryMsgRes.ListBean noticeData) throws Exception {
        XLog.i(TAG + " onHandleNotifyMsg()-serialBean: " + serialBean);
        XLog.i(TAG + " onHandleNotifyMsg()-notifyData: " + noticeData);
        // Returns quietly if a message arrives before initViews has set up the pager.
        if (viewPager == null) return;
        // The message goes to the fragment of the page now shown, not by message kind. A trade
        // push while the notice tab is open goes to noticeNotifyFragment.
        switch (viewPager.getCurrentItem()) {
            case 0:
                if (tradeNotifyFragment != null) {
                    tradeNotifyFragment.onHandleNotifyMsg(serialBean, noticeData);
                }
                break;
            case 1:
                if (noticeNotifyFragment != null) {
                    noticeNotifyFragment.onHandleNotifyMsg(serialBean, noticeData);
                }
                break;
        }
    }

    public void showBadgeNumber(int num) {
        try {
            // Zero or a negative count hides the badge instead of showing a number.
            if (num <= 0) {
                countTv.setVisibility(View.GONE);
                return;
            } else {
                countTv.setVisibility(View.VISIBLE);
                countTv.setText("" + num);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The unread count is fetched only while the notice tab is not selected. curPos starts at
        // 0, so the first resume always fetches.
        if (curPos != 1) {
            DataManager.getInstance().marketQueryMsg(new OnDataListener<QueryMsgRes>() {
                @Override
                public void callBack(HttpStatus<QueryMsgRes> hs) {
                    try {
                        if (hs.success) {
                            int num = 0;
                            // The count stays 0 when the list is null or empty. getNewMsgNum is
                            // read only when the list has items.
                            if (hs.obj != null && hs.obj.list != null) {
                                if (hs.obj.list.size() > 0) {
                                    num = hs.obj.getNewMsgNum();
                                }
                            }

                            // The count is posted even when 0, so a stale badge gets hidden. It is
                            // shown through onEventMainThread, not here.
                            EventBus.getDefault().post(new NotifyNumMessage(num));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus的注解
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage event) {
        // ThreadMode.MAIN runs this on the main thread, so the badge view can be touched directly.
        switch (event.what) {
            case MessageType.NOTIFY_NUM://更新当前账户通知数量
                try {
                    // isResume gates the update, so counts posted while the screen is paused are
                    // dropped.
                    if (isResume) {
                        // Assumes an event with this what is a NotifyNumMessage. A different class
                        // throws ClassCastException, which the catch absorbs.
                        showBadgeNumber(((NotifyNumMessage) event).num);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            XLog.e("当前线程onReceive:" + Thread.currentThread().getName());
            try {
                Bundle bundle = intent.getExtras();
                // A broadcast without extras makes bundle null, and the resulting exception is
                // swallowed by the catch.
                SerialBean serialBean = bundle.getParcelable("tradeData");
                QueryMsgRes.ListBean noticeData = (QueryMsgRes.ListBean) bundle.getSerializable("notifyData");
                // When both extras are present, onHandleNotifyMsg runs twice with the same pair:
                // once per branch.
                if (serialBean != null || noticeData != null) {
                    if (serialBean != null) {
                        XLog.i(TAG + " 接收到交易推送2：" + serialBean.getBusiCdDesc());
                        onHandleNotifyMsg(serialBean, noticeData);
                    }
                    if (noticeData != null) {
                        XLog.i(TAG + " 接收到公告推送2：" + noticeData);
                        onHandleNotifyMsg(serialBean, noticeData);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
