/*
 * Lets the user reorder a list of image strings by long-press dragging, then sends the new order
 * back over EventBus. initView builds a vertical RecyclerView over the FLAG_GOODS list and
 * attaches an ItemTouchHelper driven by GoodsOrderCallBack, which receives the same adapter and
 * list. The adapter's long-press callback starts the drag. Pressing nextTv posts a
 * GoodsOrderMessage holding the adapter's current list and closes the screen. The result therefore
 * reaches subscribers of that message, not the caller through an activity result.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.views.drag.GoodsOrderAdapter;
import com.melvirex.aliyun.talvatia.mobilepush.views.drag.GoodsOrderCallBack;
import com.melvirex.aliyun.talvatia.mobilepush.views.drag.GoodsOrderMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 多个商品相片排序
 */
public class GoodsOrderActivity extends ActionBarActivity {

    /**
     * Intent extra key under which the caller passes the image strings as an ArrayList<String>.
     */
    public final static String FLAG_GOODS = "FLAG_GOODS";
    private RecyclerView orderListView;
    private GoodsOrderAdapter dragAdapter;
    private ArrayList<String> bean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_order);
        initBar();
        initView();
        setListener();
    }

    private void setListener() {
        findViewById(R.id.nextTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order is taken from the adapter at the moment of the tap, after any drags;
                // each entry is logged.
                List<String> imgs = dragAdapter.getItemList();
                for (String img : imgs) {
                    XLog.d(img);
                }
                GoodsOrderMessage goodsOrderMessage = new GoodsOrderMessage(imgs);
                // Posted to the default EventBus just before finishing; this message is the only
                // way the new order leaves the screen.
                EventBus.getDefault().post(goodsOrderMessage);
                finish();
            }
        });
    }

    private void initView() {
        // Null if the caller did not supply the extra; the same reference goes to both the adapter
        // and the drag callback.
        bean = getIntent().getStringArrayListExtra(FLAG_GOODS);
        orderListView = findViewById(R.id.orderListView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        orderListView.setLayoutManager(linearLayoutManager);
        dragAdapter = new GoodsOrderAdapter(this, bean);
        orderListView.setAdapter(dragAdapter);
        // Receives the same list instance that was given to the adapter, together with the adapter
        // itself, so moves can be applied to both.
        GoodsOrderCallBack goodsOrderCallBack = new GoodsOrderCallBack(dragAdapter, bean);
        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(goodsOrderCallBack);
        itemTouchHelper.attachToRecyclerView(orderListView);
        dragAdapter.setOnItemClickListener(new GoodsOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //item的点击事件
            }

            @Override
            public void onItemLongClick(GoodsOrderAdapter.ViewHolder viewHolder) {
                //item的长按点击事件，在这里使itemhelper执行拖动
                itemTouchHelper.startDrag(viewHolder);
            }
        });

        // This observer only logs adapter notifications and does not change any data.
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
        setActionBarTitle("详情图片排序");
        addBackButton(this, "", R.mipmap.icon_arrowback, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Hides the stock bar; back navigation goes through the layout's skBackIv icon instead.
        hideActionBar();
        findViewById(R.id.skBackIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


}
