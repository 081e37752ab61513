/*
 * Shows a list of GoodsCjBean records, one row each, using the same holder-as-tag reuse as the
 * other adapters. setList replaces the contents and addList appends to them, and both redraw.
 * update maps each record's submitStatus code to a label, a colour and the visibility of the edit
 * button. Tapping edit opens MaterialTipsActivity with the row's bean passed as the "_model"
 * extra.
 */
package com.melvirex.aliyun.talvatia.mobilepush.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.melvirex.aliyun.talvatia.mobilepush.activity.MaterialTipsActivity;
import com.melvirex.aliyun.talvatia.mobilepush.bean.GoodsCjBean;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.ItemGoodsCjBinding;

import java.util.ArrayList;
import java.util.List;

public class GoodCJAdapter extends BaseAdapter {

    /**
     * list数据
     */
    private List<GoodsCjBean> itemList = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public GoodCJAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return itemList == null ? 0 : itemList.size();
    }

    public void setList(List<GoodsCjBean> list) {
        itemList.clear();
        itemList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Unlike setList, keeps the existing rows; for example 10 rows plus 5 gives 15.
     */
    public void addList(List<GoodsCjBean> list) {
        itemList.addAll(list);
        notifyDataSetChanged();
    }

    public List<GoodsCjBean> getItemList() {
        return itemList;
    }

    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        MyHoder viewHolder;
        if (convertView == null) {
            ItemGoodsCjBinding binding = ItemGoodsCjBinding.inflate(inflater);
            view = binding.getRoot();
            viewHolder = new MyHoder(binding, view);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (MyHoder) view.getTag();
        }
        // Reassigned on each call because the row may be recycled; the edit click reads option
        // when it fires.
        viewHolder.option = itemList.get(position);
        viewHolder.index = position;
        viewHolder.update();
        return view;
    }

    private class MyHoder extends RecyclerView.ViewHolder {

        public MyHoder(@NonNull View itemView) {
            super(itemView);
        }
        public MyHoder(ItemGoodsCjBinding vb,View view) {
            super(view);
            this.vb = vb;
        }

        private GoodsCjBean option;
        private int index;
        private ItemGoodsCjBinding vb;

        public void update() {
            XLog.d("SkdBean MyHoder update");
            // String concatenation turns a null value into the text "null".
            vb.timeTv.setText(""+option.srcPriAcntNoR);
            // Resets to defaults before the branches because a recycled row may still show the
            // previous record's state; INVISIBLE keeps the edit button's space in the layout.
            vb.statusTv.setVisibility(View.VISIBLE);
            vb.editLl.setVisibility(View.INVISIBLE);
            // Only codes "1" and "4" make the edit button visible.
            if ("1".equals(option.submitStatus)){//待提交
                vb.statusTv.setTextColor(Color.parseColor("#FF7D00"));
                vb.statusTv.setText("待提交");
                vb.editLl.setVisibility(View.VISIBLE);
            }else if ("2".equals(option.submitStatus)){//已提交
                vb.statusTv.setTextColor(Color.parseColor("#FF7D00"));
                vb.statusTv.setText("已提交");
            }else if ("3".equals(option.submitStatus)){//信息已上传
                vb.statusTv.setTextColor(Color.parseColor("#00B42A"));
                vb.statusTv.setText("信息已上传");
            }else if ("4".equals(option.submitStatus)){//审核拒绝
                vb.statusTv.setTextColor(Color.parseColor("#F53645"));
                vb.statusTv.setText("审核拒绝");
                vb.editLl.setVisibility(View.VISIBLE);
            }else {
                vb.statusTv.setVisibility(View.GONE);
            }


            vb.titleTv.setText("商品名称："+option.productName);
            vb.codeTv.setText("商品条码："+option.productBc);
            vb.amountTv.setText("￥"+option.addnAmt);

            vb.editLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    Intent intent = new Intent(context, MaterialTipsActivity.class);
                    // Passes the bean currently bound to this row, read at click time.
                    intent.putExtra("_model", option);
                    context.startActivity(intent);
                }
            });



        }

    }


}
