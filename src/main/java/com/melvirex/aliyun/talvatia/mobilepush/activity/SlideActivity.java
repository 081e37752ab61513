/*
 * Shows the fields of a ComponentBean in a vertical RecyclerView whose rows can be reordered by
 * long-press dragging. toThree is the entry point: it puts the bean in the intent under FLAG_BEAN,
 * and initView reads it back and hands the same componentList to both DragAdapter and
 * DragCallBack. Tapping next posts the adapter's current item list in a ShouMessage over EventBus
 * and closes the screen, so the new order reaches whichever subscriber handles ShouMessage.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.bean.ComponentBean;
import com.melvirex.aliyun.talvatia.mobilepush.views.drag.DragAdapter;
import com.melvirex.aliyun.talvatia.mobilepush.views.drag.DragCallBack;
import com.melvirex.aliyun.talvatia.mobilepush.views.drag.ShouMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SlideActivity extends ActionBarActivity {


    private static final String FLAG_BEAN = "FLAG_BEAN";

    private ComponentBean bean;

    private DragAdapter dragAdapter;

    private RecyclerView orderListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide);
        initBar();
        initView();
        setListener();
    }

    private void setListener() {
        findViewById(R.id.nextTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taken from the adapter at tap time, so the posted list carries the order left by
                // the last drag.
                List<ComponentBean.FieldBean> data = dragAdapter.getItemList();
                for (ComponentBean.FieldBean tempString : data) {
                    XLog.d(tempString.toString());
                }
                EventBus.getDefault().post(new ShouMessage(data));
                finish();
            }
        });
    }

    private void initView() {
        bean = (ComponentBean) getIntent().getSerializableExtra(FLAG_BEAN);
        orderListView = findViewById(R.id.orderListView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        orderListView.setLayoutManager(layoutManager);
        // The adapter and the drag callback are given the same list object, bean.componentList, so
        // they work on one shared list rather than separate copies.
        dragAdapter = new DragAdapter(this, bean.componentList);
        orderListView.setAdapter(dragAdapter);
        DragCallBack callBack = new DragCallBack(dragAdapter, bean.componentList);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callBack);
        itemTouchHelper.attachToRecyclerView(orderListView);
        dragAdapter.setOnItemClickListener(new DragAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }

            @Override
            public void onItemLongClick(DragAdapter.ViewHolder holder) {
                // A long press hands the row to ItemTouchHelper, which starts dragging it at once
                // instead of waiting for its own gesture detection.
                itemTouchHelper.startDrag(holder);
            }
        });

        // The observer only logs list notifications and changes no data.
        dragAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                XLog.d("onChanged");
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                XLog.d("onItemRangeRemoved");
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                XLog.d("onItemRangeMoved");
            }
        });

    }

    private void initBar() {
        setActionBarTitle("组件排序");
        View.OnClickListener leftBtnListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        };
        addBackButton(this, "", R.mipmap.icon_arrowback, leftBtnListener);
        hideActionBar();
        findViewById(R.id.skBackIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Callers must pass a non-null bean with componentList set, since initView reads
     * bean.componentList without a check.
     */
    public static void toThree(Context mmContext, ComponentBean comList) {
        Intent intent = new Intent(mmContext, SlideActivity.class);
        intent.putExtra(FLAG_BEAN, comList);
        mmContext.startActivity(intent);
    }
}
