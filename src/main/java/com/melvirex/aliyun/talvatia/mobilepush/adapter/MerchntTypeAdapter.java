/*
 * Lists merchant types to pick from and marks each bean whose isSelect flag is set with an icon
 * and blue text. Selection state lives on the beans, not in the adapter, so changing it means
 * updating isSelect and then calling notifyDataSetChanged or setList. Views are reused through a
 * holder kept in each view's tag.
 */
package com.melvirex.aliyun.talvatia.mobilepush.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.bean.MechntTypeInfBean;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.ItemMerchntTypeBinding;

import java.util.ArrayList;
import java.util.List;

public class MerchntTypeAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;

    private List<MechntTypeInfBean> itemList = new ArrayList<>();

    public MerchntTypeAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return this.itemList == null ? 0 : this.itemList.size();
    }

    /**
     * Copies recordList into the adapter's list; recordList must be non-null.
     */
    public void setList(List<MechntTypeInfBean> recordList) {
        itemList.clear();
        itemList.addAll(recordList);
        notifyDataSetChanged();
    }

    /**
     * The live backing list, which lets callers flip isSelect on beans in place before notifying.
     */
    public List<MechntTypeInfBean> getItemList() {
        return itemList;
    }

    public Object getItem(int pos) {
        return this.itemList.get(pos);
    }

    public long getItemId(int pos) {
        return pos;
    }

    /**
     * Uses the same reuse pattern as the other list adapters: inflate and tag a holder when v is
     * null, otherwise read it back, then bind the bean at pos.
     */
    public View getView(int pos, View v, ViewGroup parent) {
        MyHoder hoder = null;
        if (v == null) {
            ItemMerchntTypeBinding vb = ItemMerchntTypeBinding.inflate(inflater);
            v = vb.getRoot();
            hoder = new MyHoder(vb, v);
            v.setTag(hoder);
        } else {
            hoder = (MyHoder) v.getTag();
        }
        MechntTypeInfBean bean = itemList.get(pos);
        hoder.option = bean;
        hoder.index = pos;
        hoder.update();
        return v;
    }

    private class MyHoder extends RecyclerView.ViewHolder {

        private ItemMerchntTypeBinding vb;
        public int index;
        public MechntTypeInfBean option;

        public MyHoder(ItemMerchntTypeBinding vb, View convertView) {
            super(convertView);
            this.vb = vb;
        }

        public MyHoder(View itemView) {
            super(itemView);
        }

        public void update() {
            XLog.d("spec MyHoder update");
            vb.itemNameTv.setText(option.getPickerViewText());

            // Both branches set visibility and color, so a recycled row that showed a selected
            // bean is fully reset when it is rebound to an unselected one.
            if (option.isSelect) {
                vb.selectIconIv.setVisibility(View.VISIBLE);
                vb.itemNameTv.setTextColor(context.getResources().getColor(R.color.home_blue));
            } else {
                vb.selectIconIv.setVisibility(View.GONE);
                vb.itemNameTv.setTextColor(context.getResources().getColor(R.color.color_c4));
            }

        }

    }
}
