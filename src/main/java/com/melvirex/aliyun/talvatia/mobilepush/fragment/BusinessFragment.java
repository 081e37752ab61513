/*
 * Shows a two-level menu: a horizontal tab strip and a vertical section list, both backed by the
 * same mDataList of TreeBean entries read from preferences. initView wires the views, asks
 * DataManager for a fresh tree, then fills the list from the stored tree. A
 * USER_HOME_TREE_CHANGE_NEW message rebuilds the list, and pull-to-refresh or
 * REFRESH_HOME_FRAGMENT asks DataManager for the tree again. Tapping a tab jumps the section list
 * to the same index, and scrolling the section list moves the tab highlight to the first visible
 * section; isClickScrolling keeps these two paths from overriding each other.
 */
package com.melvirex.aliyun.talvatia.mobilepush.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.adapter.QuickAdapter;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.fragment.BaseFragment;
import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.message.MessageType;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.busiorder.views.GridViewForScrollView;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.adapter.TreeNewAdapter;
import com.melvirex.aliyun.talvatia.mobilepush.bean.TreeBean;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.utils.DialogUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.PreferencesUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 业务
 */
public class BusinessFragment extends BaseFragment {
    private static final String TAG = "BusinessFragment";
    private RecyclerView tabRv, menuRv;
    private QuickAdapter tabAdapter, menuAdapter;
    /**
     * Both adapters are built on this one list, so position i in the tab strip and position i in
     * the section list are the same TreeBean. It is cleared and refilled in place and never
     * reassigned, so both adapters keep pointing at it.
     */
    private List<TreeBean> mDataList = new ArrayList<>();
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * 当前选中位置
     */
    private int curentPositon = 0;
    /**
     * True from a tab click until the menu list reports SCROLL_STATE_IDLE or the user starts
     * dragging it. While it is set,
     * onScrolled leaves the tab selection alone, so the jump to the clicked section cannot move
     * the highlight to another tab.
     */
    private boolean isClickScrolling = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here and unregistration in onDestroy let onEventMainThread receive
        // tree-change and refresh messages for the fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int contentViewId() {
        return R.layout.fragment_business;
    }

    @Override
    protected void initView() {
        // initViews has to run first, because initTree calls notifyDataSetChanged on tabAdapter
        // and menuAdapter, and those adapters are created in initViews.
        initViews();
        // No listener is passed, so nothing here waits for the reply; initTree right after shows
        // whatever tree preferences already hold.
        DataManager.getInstance().getNewUserTree(getContext(), null);
        initTree();
    }


    private void initTree() {
        XLog.d("change tree2:");
        // Rebuilds mDataList from the stored tree and marks only the entry at curentPositon as
        // selected. For example, with three entries and curentPositon 1 the flags become false,
        // true, false. A null or empty stored tree leaves the list empty. An index past the end
        // leaves no tab highlighted.
        List<TreeBean> homeTree = PreferencesUtils.getUserNewHomeTree(getActivity());
        mDataList.clear();
        if (homeTree != null && homeTree.size() > 0) {
            for (int i = 0; i < homeTree.size(); i++) {
                if (i == curentPositon) {
                    homeTree.get(i).isClick = true;
                } else {
                    homeTree.get(i).isClick = false;
                }
            }
            mDataList.addAll(homeTree);
        }
        // Both adapters are notified because they read the same list.
        tabAdapter.notifyDataSetChanged();
        menuAdapter.notifyDataSetChanged();
    }

    private void initViews() {
        tabRv = findViewById(R.id.tabRv);
        menuRv = findViewById(R.id.menuRv);
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The callback ignores the status and only ends the refresh animation.
                DataManager.getInstance().getNewUserTree(BusinessFragment.this.getContext(), new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus status) {
                        smartRefreshLayout.finishRefresh();
                    }
                });
            }
        });
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);
        LinearLayoutManager tabLayoutManager = new LinearLayoutManager(getContext());
        // The tabs lie side by side; the section list keeps the default vertical orientation.
        tabLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        tabRv.setLayoutManager(tabLayoutManager);
        LinearLayoutManager rightLayoutManager = new LinearLayoutManager(getContext());
        menuRv.setLayoutManager(rightLayoutManager);
        tabAdapter = new QuickAdapter<TreeBean>(mDataList) {
            @Override
            public int getLayoutId(int viewtype) {
                return R.layout.item_tab;
            }

            @Override
            public void convert(VH holder, TreeBean t, int position) {
                LinearLayout llTab = (LinearLayout) holder.getView(R.id.tabLl);
                TextView titleTv = (TextView) holder.getView(R.id.titleTv);
                View titleLine = (View) holder.getView(R.id.titleLine);
                titleTv.setText(t.menuName);
                if (t.isClick) {
                    titleLine.setVisibility(View.VISIBLE);
                } else {
                    titleLine.setVisibility(View.INVISIBLE);
                }
                llTab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        // The tab is highlighted first. isClickScrolling is then set before the
                        // jump, so onScrolled ignores the scroll events the jump causes. An offset
                        // of 0 puts the top of the chosen section at the top of the list.
                        updateTabSelection(position);
                        // 内容列表滚动到对应位置
                        isClickScrolling = true;
                        LinearLayoutManager layoutManager = (LinearLayoutManager) menuRv.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(position, 0);
                    }
                });
            }
        };
        tabRv.setAdapter(tabAdapter);

        menuRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (isClickScrolling) return;

                LinearLayoutManager layoutManager = (LinearLayoutManager) menuRv.getLayoutManager();
                // The first visible section decides the tab. For example, if the user scrolls
                // until section 2 is at the top while tab 0 is selected, tab 2 is selected and
                // centred. Comparing against curentPositon keeps the tab adapter from being
                // refreshed on every scrolled pixel.
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition != RecyclerView.NO_POSITION) {
                    if (firstVisibleItemPosition != curentPositon) {
                        updateTabSelection(firstVisibleItemPosition);
                        scrollTabToCenter(firstVisibleItemPosition);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 当滚动停止时，重置点击滚动标志
                if (isClickScrolling && (newState == RecyclerView.SCROLL_STATE_IDLE
                        || newState == RecyclerView.SCROLL_STATE_DRAGGING)) {
                    // Clearing on DRAGGING as well as IDLE means a user grab during the jump hands
                    // control straight back to scroll syncing.
                    isClickScrolling = false;
                }
            }
        });

        menuAdapter = new QuickAdapter<TreeBean>(mDataList) {
            @Override
            public int getLayoutId(int viewtype) {
                return R.layout.item_menu_bot;
            }

            @Override
            public void convert(VH holder, TreeBean t, int position) {
                TextView titleTv = (TextView) holder.getView(R.id.titleTv);
                holder.getView(R.id.tabLl);
                ImageView imageView = (ImageView) holder.getView(R.id.titleIv);

                titleTv.setText(t.menuName);
                XLog.d("ljy:" + t.subTitle);
                // The info icon shows only when subTitle is non-empty. Tapping it opens a dialog
                // with an empty title and subTitle as its text.
                if (!TextUtils.isEmpty(t.subTitle)) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }

                GridViewForScrollView meunGv = (GridViewForScrollView) holder.getView(R.id.meunGv);
                // A new TreeNewAdapter is built on every bind. That way a recycled row's grid
                // always shows the childrenList of the section now bound to it.
                TreeNewAdapter treeAdapter = new TreeNewAdapter(getActivity());
                treeAdapter.setList(t.childrenList);
                meunGv.setAdapter(treeAdapter);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        DialogUtils.showMenuTipsDialog(getActivity(), "", t.subTitle);
                    }
                });
            }
        };
        menuRv.setAdapter(menuAdapter);
    }

    /**
     * Stores the index and rewrites every isClick flag, so only that entry is selected when the
     * index is in range. Only the tab adapter is refreshed, because the section rows never read
     * isClick.
     */
    private void updateTabSelection(int position) {
        curentPositon = position;
        // 更新选中状态
        for (int i = 0; i < mDataList.size(); i++) {
            mDataList.get(i).isClick = (i == curentPositon);
        }
        tabAdapter.notifyDataSetChanged();
    }

    private void scrollTabToCenter(int position) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) tabRv.getLayoutManager();
        // The offset is half the strip's width, so the chosen tab's left edge lands at the middle.
        // For example, a 1080-pixel strip puts the tab 540 pixels from its left edge.
        int center = tabRv.getWidth() / 2;
        layoutManager.scrollToPositionWithOffset(position, center);
    }

    @Override
    public void onEventMainThread(BaseMessage event) {
        super.onEventMainThread(event);
        // A tree change rebuilds from preferences and keeps the current selection index. A refresh
        // request starts the pull-to-refresh animation, which in turn runs the refresh listener
        // set in initViews.
        if (event.what == MessageType.USER_HOME_TREE_CHANGE_NEW) {
            initTree();
        } else if (event.what == MessageType.REFRESH_HOME_FRAGMENT) {
            XLog.d("change REFRESH_HOME_FRAGMENT");
            smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
