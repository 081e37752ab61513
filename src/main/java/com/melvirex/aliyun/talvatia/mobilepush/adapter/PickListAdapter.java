package com.melvirex.aliyun.talvatia.mobilepush.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.ItemMerchntTypeBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter for one level of a level-by-level picker (CityAdapter, BankProvAndCityAdapter). The label
 * comes from label, and entries that isSelect finds selected are drawn with an icon and blue text.
 */
public abstract class PickListAdapter<T> extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;

    private List<T> itemList = new ArrayList<>();

    public PickListAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    protected abstract String label(T option);

    protected abstract boolean isSelect(T option);

    public int getCount() {
        return this.itemList == null ? 0 : this.itemList.size();
    }

    /**
     * Copies the entries in, so the dialog can swap one level's list for another.
     */
    public void setList(List<T> recordList) {
        itemList.clear();
        itemList.addAll(recordList);
        notifyDataSetChanged();
    }

    public Object getItem(int pos) {
        return this.itemList.get(pos);
    }

    public long getItemId(int pos) {
        return pos;
    }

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
        hoder.option = itemList.get(pos);
        hoder.update();
        return v;
    }

    private class MyHoder extends RecyclerView.ViewHolder {

        private ItemMerchntTypeBinding vb;
        public T option;

        public MyHoder(ItemMerchntTypeBinding vb, View convertView) {
            super(convertView);
            this.vb = vb;
        }

        public void update() {
            vb.itemNameTv.setText(label(option));
            // Both branches set the icon and colour, because a recycled row keeps the old look.
            if (isSelect(option)) {
                vb.selectIconIv.setVisibility(View.VISIBLE);
                vb.itemNameTv.setTextColor(context.getResources().getColor(R.color.home_blue));
            } else {
                vb.selectIconIv.setVisibility(View.GONE);
                vb.itemNameTv.setTextColor(context.getResources().getColor(R.color.color_c4));
            }
        }
    }
}
