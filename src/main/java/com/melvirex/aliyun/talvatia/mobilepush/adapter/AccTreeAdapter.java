package com.melvirex.aliyun.talvatia.mobilepush.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.busiorder.util.ClickUtils;
import com.melvirex.aliyun.talvatia.mobilepush.bean.TreeBean;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.ItemTreeAccBinding;
import com.melvirex.aliyun.talvatia.mobilepush.utils.WebUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter for the entries under 我要查账. Each row shows the menu name, and a tap opens the
 * entry the same way as the other menus (WebUtils.jumpNextPage).
 */
public class AccTreeAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<TreeBean> itemList = new ArrayList<>();
    private Context context;

    public AccTreeAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return itemList == null ? 0 : itemList.size();
    }

    /**
     * Copies the entries in. A null list leaves the adapter empty.
     */
    public void setList(List<TreeBean> list) {
        itemList.clear();
        if (list != null) {
            itemList.addAll(list);
        }
        notifyDataSetChanged();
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
        MyHoder hoder;
        if (convertView == null) {
            ItemTreeAccBinding binding = ItemTreeAccBinding.inflate(inflater);
            convertView = binding.getRoot();
            hoder = new MyHoder(binding, convertView);
            convertView.setTag(hoder);
        } else {
            hoder = (MyHoder) convertView.getTag();
        }
        hoder.option = itemList.get(position);
        hoder.update();
        return convertView;
    }

    private class MyHoder extends RecyclerView.ViewHolder {

        private ItemTreeAccBinding vb;
        private TreeBean option;

        public MyHoder(ItemTreeAccBinding vb, View itemView) {
            super(itemView);
            this.vb = vb;
            // One listener per row view; it reads the option bound at tap time.
            vb.menuLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    WebUtils.jumpNextPage(context, option);
                }
            });
        }

        public void update() {
            vb.menuTv.setText(option.menuName);
        }
    }
}
