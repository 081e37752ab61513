/*
 * Shows a ListView of OrderModel entries through an OrderListAdapter that holds dataList itself,
 * so edits to the list appear after notifyDataSetChanged. Each onResumeCommon appends a random
 * number of new, empty OrderModel entries without clearing earlier ones. loadData has an empty
 * body.
 */
package com.talvatia.pay.busiorder.fragment;

import android.widget.ListView;

import com.talvatia.pay.busiorder.R;
import com.talvatia.pay.busiorder.adapter.OrderListAdapter;
import com.talvatia.pay.busiorder.model.OrderModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

public class OrderListFragment extends BaseFragment {

    ListView listView;
    /**
     * The adapter shares this instance, so it must be changed in place, not reassigned.
     */
    List<OrderModel> dataList = new ArrayList<>();
    OrderListAdapter adapter;

    @Override
    protected int contentViewId() {
        return R.layout.od_fragment_order_list;
    }

    @Override
    protected void initView() {
        setTitle(R.string.od_order_list);
        listView = findViewById(R.id.listView);
        adapter = new OrderListAdapter(getMainActivity());
        listView.setAdapter(adapter);
        adapter.setList(dataList);
    }

    @Override
    public void onResumeCommon() {
        super.onResumeCommon();
        refreshData();
    }

    /**
     * Synchronized on the fragment instance.
     */
    private synchronized void refreshData() {
        Random random = new Random();
        // nextInt(20) yields 0 to 19, so a resume may add nothing; resumes adding 5, 0 and 12
        // leave 17 rows.
        int count = random.nextInt(20);
        for (int i = 0; i < count; i++) {
            dataList.add(new OrderModel());
        }
        adapter.notifyDataSetChanged();
    }

    public void loadData(JSONObject data) {

    }

}
