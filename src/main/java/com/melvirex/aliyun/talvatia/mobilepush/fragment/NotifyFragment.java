package com.melvirex.aliyun.talvatia.mobilepush.fragment;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.fragment.BaseFragment;
import com.talvatia.pay.busiorder.message.NotifyNumMessage;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.database.bean.SerialBean;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.QueryMsgRes;
import com.melvirex.aliyun.talvatia.mobilepush.views.badgeview.Badge;
import com.melvirex.aliyun.talvatia.mobilepush.views.badgeview.QBadgeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NotifyFragment extends BaseFragment {
    private static final String TAG = NotifyFragment.class.getSimpleName();
    private ViewPager2 viewPager;
    private List<BaseFragment> fragments = new ArrayList<>();
    private TextView clearTv;
    private LinearLayout tradeNotifyLl;
    private LinearLayout noticeNotifyLl;
    private View noticeNotifyLine;
    private View tradeNotifyLine;
    private TextView noticeNotifyTv;
    private TextView tradeNotifyTv;
    private TradeNotifyFragment tradeNotifyFragment;
    private NoticeNotifyFragment noticeNotifyFragment;
    /**
     * "01" or an empty value selects the trade tab, and any other value selects the notice tab. It
     * is read only in initViews, so setMsgType must be called before the view is created to take
     * effect.
     */
    private String msgType = "01";

    @Override
    protected int contentViewId() {
        return R.layout.fragment_notify;
    }

    @Override
    protected void initView() {
        initViews();
        setListener();
    }

    private void setListener() {
        tradeNotifyLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTradeNotifyTitle();
            }
        });
        noticeNotifyLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNoticeNotifyTitle();
            }
        });
        clearTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing applies only to the trade tab; the button is hidden while the notice
                // tab is shown.
                if (tradeNotifyFragment != null) {
                    tradeNotifyFragment.handleClickClearBtn(clearTv);
                }
            }
        });
    }

    private void showNoticeNotifyTitle() {
        noticeNotifyTv.setTextColor(ContextCompat.getColor(getContext(), R.color.bg_notify_bottom_line));
        noticeNotifyLine.setVisibility(View.VISIBLE);
        tradeNotifyTv.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        tradeNotifyLine.setVisibility(View.INVISIBLE);
        clearTv.setVisibility(View.GONE);
        viewPager.setCurrentItem(1);
    }

    private void showTradeNotifyTitle() {
        tradeNotifyTv.setTextColor(ContextCompat.getColor(getContext(), R.color.bg_notify_bottom_line));
        tradeNotifyLine.setVisibility(View.VISIBLE);
        noticeNotifyTv.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        noticeNotifyLine.setVisibility(View.INVISIBLE);
        clearTv.setVisibility(View.VISIBLE);
        viewPager.setCurrentItem(0);
    }

    private void initViews() {
        viewPager = findViewById(R.id.viewPager);
        tradeNotifyLl = findViewById(R.id.tradeNotifyLl);
        tradeNotifyTv = findViewById(R.id.tradeNotifyTv);
        tradeNotifyLine = findViewById(R.id.tradeNotifyLine);
        noticeNotifyLl = findViewById(R.id.noticeNotifyLl);
        noticeNotifyTv = findViewById(R.id.noticeNotifyTv);
        noticeNotifyLine = findViewById(R.id.noticeNotifyLine);
        clearTv = findViewById(R.id.clearTv);

        noticeNotifyLl.setVisibility(View.VISIBLE);
        // Adding order fixes the page indexes: 0 is trade and 1 is notice. The title methods,
        // handleFragmentSelect and onHandleNotifyMsg all rely on these indexes.
        fragments.add(tradeNotifyFragment = new TradeNotifyFragment());
        fragments.add(noticeNotifyFragment = new NoticeNotifyFragment());
        // Swiping is off, so pages change only through the header clicks, which call
        // setCurrentItem.
        viewPager.setUserInputEnabled(false);
        viewPager.setAdapter(new FragmentStateAdapter(NotifyFragment.this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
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
        viewPager.getAdapter().notifyDataSetChanged();

        XLog.i(TAG + " msgType: " + msgType);
        if (TextUtils.isEmpty(msgType) || msgType.equals("01")) {
            showTradeNotifyTitle();
        } else {
            showNoticeNotifyTitle();
        }
    }

    public void setMsgType(String type) {
        XLog.i(TAG + " setMsgType()-type: " + type);
        msgType = type;
    }

    /**
     * Header styling is reapplied whenever a page is selected. curPos records the tab so onResume
     * can decide whether to fetch the count.
     */
    private void handleFragmentSelect(int position) {
        switch (position) {
            case 0: {
                curPos = 0;
                showTradeNotifyTitle();
                break;
            }
            case 1: {
                curPos = 1;
                showNoticeNotifyTitle();
                break;
            }
        }
    }

    /**
     * A push goes only to the tab currently shown; the other tab does not receive it. Before the
     * view exists, viewPager is null and the push is dropped.
     */
    public void onHandleNotifyMsg(SerialBean serializableMap, QueryMsgRes.ListBean notifyData) throws Exception {
        XLog.i(TAG + " onHandleNotifyMsg()-serialBean: " + serializableMap);
        XLog.i(TAG + " onHandleNotifyMsg()-notifyData: " + notifyData);

        if (viewPager != null) {
            switch (viewPager.getCurrentItem()) {
                case 0: {
                    if (tradeNotifyFragment != null) {
                        tradeNotifyFragment.onHandleNotifyMsg(serializableMap, notifyData);
                    }
                    break;
                }
                case 1: {
                    if (noticeNotifyFragment != null) {
                        noticeNotifyFragment.onHandleNotifyMsg(serializableMap, notifyData);
                    }
                    break;
                }
            }
        }
    }

    private Badge badge;
    /**
     * 显示右上角数字
     */
    public void showBadgeNumber(int num) {
        // The badge sits on the notice tab header and is created on the first positive number.
        // Zero or a negative number hides it, and a hide before creation does nothing.
        try {
            if (num <= 0) {
                hideBadgeNumber(true);
            } else {
                if (badge == null) {
                    badge = new QBadgeView(getContext()).bindTarget(noticeNotifyLl)
                            .setBadgeTextSize(8, true)
                            .setBadgePadding(2, true)
                            .setBadgeGravity(Gravity.END | Gravity.TOP);
                }

                badge.setBadgeNumber(num);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The flag is passed through to the badge's hide call unchanged.
     */
    public void hideBadgeNumber(boolean b) {
        if (badge != null) {
            badge.hide(b);
        }
    }

    private int curPos = 0;

    @Override
    public void onResume() {
        super.onResume();

        // Skipped when the notice tab is current, because that tab's own refresh posts the same
        // count. Otherwise the count is fetched here so the badge stays current while the trade
        // tab is shown.
        if (curPos != 1) {
            DataManager.getInstance().marketQueryMsg(new OnDataListener<QueryMsgRes>() {
                @Override
                public void callBack(HttpStatus<QueryMsgRes> dataBack) {
                    try {
                        if (dataBack.success) {
                            int newMsgNum = 0;
                            if (dataBack.obj != null && dataBack.obj.list != null && dataBack.obj.list.size() > 0) {
                                newMsgNum = dataBack.obj.getNewMsgNum();
                            }
                            // Posted only on success, with 0 when the list is empty. A failed
                            // request posts nothing, so the badge keeps its last number.
                            EventBus.getDefault().post(new NotifyNumMessage(newMsgNum));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }
}
