/*
 * Lists orders waiting to be handled, filtered by one of five tabs that map to
 * DataConstants.OrderReceiveType values. Every reload path ends in refreshData: tab selection,
 * pull-to-refresh, the adapter's update callback, events with what 2 or 3, and the auto-refresh on
 * resume. refreshData asks SqliteManager for orders of the selected tab's type and swaps them into
 * the shared dataList in place. menuPosition links the tab bar to the query, and refreshData does
 * nothing until tabEntitys is filled.
 */
package com.talvatia.pay.busiorder.fragment;

import android.view.View;
import android.widget.ListView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talvatia.pay.busiorder.LMAppConfig;
import com.talvatia.pay.busiorder.R;
import com.talvatia.pay.busiorder.activity.SearchOrderActivity;
import com.talvatia.pay.busiorder.adapter.OrderListAdapter;
import com.talvatia.pay.busiorder.data.DataConstants;
import com.talvatia.pay.busiorder.db.OnDBDataListener;
import com.talvatia.pay.busiorder.db.SqliteManager;
import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.model.OrderModel;
import com.talvatia.pay.busiorder.model.TabEntity;
import com.talvatia.pay.busiorder.views.NoDataView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 等待接单列表
 */
public class ReceiveOrderFragment extends OrderBaseFragment {

    ListView listView;
    List<OrderModel> dataList = new ArrayList<>();
    OrderListAdapter adapter;
    SmartRefreshLayout smartRefreshLayout;
    //订单接收
    CommonTabLayout typeTabLayout;

    /**
     * List index equals tab position, and menuPosition indexes into it.
     */
    ArrayList<CustomTabEntity> tabEntitys;

    /**
     * Starts at 0, the first tab (NEW_ORDER).
     */
    private int menuPosition = 0;
    private TabEntity<DataConstants.OrderReceiveType> tabEntity;
    NoDataView noDataView;

    @Override
    protected int contentViewId() {
        return R.layout.od_fragment_receive_order;
    }

    @Override
    protected void initView() {
        // The parent sets up the reconnect banner and the optional search icon.
        super.initView();
        setTitle(R.string.od_receive_order);
        // Used without a null check, so this layout must include the title bar.
        titleBarLayout.setRightImage(R.mipmap.od_white_search);
        titleBarLayout.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens search without the queryShop extra that OrderBaseFragment's search icon
                // sends.
                startActivity(SearchOrderActivity.class);
            }
        });
        // The back button appears only outside the main order app; taps reach the onBackAction
        // override below.
        if (!LMAppConfig.isMainOrderApp) {
            setBackShow();
        }
        typeTabLayout = findViewById(R.id.typeTabLayout);
        typeTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Store the new tab first so refreshData queries its type.
                setMenuPosition(position);
                refreshData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        listView = findViewById(R.id.listView);
        adapter = new OrderListAdapter(getMainActivity());
        listView.setAdapter(adapter);
        adapter.setList(dataList);
        // Lets the adapter request a reload, for example after an order's state changes.
        adapter.setRefreshDataListener(new OrderListAdapter.OnRefreshDataListener() {
            @Override
            public void updateData() {
                refreshData();
            }
        });
        //noDataView
        noDataView = findViewById(R.id.noDataView);
        // The ListView shows noDataView while the adapter has no rows.
        listView.setEmptyView(noDataView);

        //menu
        tabEntitys = new ArrayList<>();
        // Order matters: refreshData maps a tab position to the entry at the same index.
        tabEntitys.add(new TabEntity("新订单", DataConstants.OrderReceiveType.NEW_ORDER));
        tabEntitys.add(new TabEntity("骑手未接单", DataConstants.OrderReceiveType.EXPRESS_NOT_ORDER));
        tabEntitys.add(new TabEntity("配送中", DataConstants.OrderReceiveType.EXPRESS_SENDING));
        tabEntitys.add(new TabEntity("已完成", DataConstants.OrderReceiveType.FINISH));
        tabEntitys.add(new TabEntity("取消单", DataConstants.OrderReceiveType.CANCEL));
        typeTabLayout.setTabData(tabEntitys);

        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        // Load-more is off because each query returns the whole list; only pull-to-refresh
        // applies.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onResumeCommon() {
        super.onResumeCommon();
        // autoRefresh plays the refresh animation and fires the OnRefreshListener, which calls
        // refreshData.
        smartRefreshLayout.autoRefresh();
    }

    public void setMenuPosition(int position) {
        // Selecting the same position returns early and leaves the state unchanged.
        if (this.menuPosition == position) {
            return;
        }

        this.menuPosition = position;
    }

    @Override
    public void onEventMainThread(BaseMessage baseMessage) {
        super.onEventMainThread(baseMessage);
        switch (baseMessage.what) {
            // Events 2 and 3 reload the list; event 4 is handled by the parent for the banner.
            case 2:
            case 3:
                refreshData();
                break;
            default:
                break;
        }
    }

    private void refreshData() {
        if (tabEntitys == null || tabEntitys.isEmpty()) {
            return;
        }
        // Raw cast from CustomTabEntity; the entity is also kept in the tabEntity field.
        tabEntity = (TabEntity) tabEntitys.get(menuPosition);
        SqliteManager.getInstance().findOrderList(tabEntity.value, new OnDBDataListener<List<OrderModel>>() {
            @Override
            public void onDbResult(boolean result, List<OrderModel> data) {
                // On success the rows are replaced, and a null result clears them. On failure the
                // old rows stay and a toast shows data's text or a fallback message.
                if (result) {
                    dataList.clear();
                    if (data != null) {
                        dataList.addAll(data);
                    }
                } else {
                    toast(data != null ? data.toString() : "查询失败");
                }
                // Runs for both outcomes, so the refresh spinner always stops.
                adapter.notifyDataSetChanged();
                // Scrolls back to the top after each reload.
                listView.setSelectionAfterHeaderView();
                smartRefreshLayout.finishRefresh(true);
            }
        });
    }

    @Override
    public void onBackAction() {
        // Delegates to MainActivity instead of the base behaviour of finishing it.
        getMainActivity().onBackAction();
    }
}
