/*
 * Shows TreeBean menu entries as list rows with only a title and an icon, using the same reuse
 * scheme as TreeAdapter: getView stores a holder in each row's tag, assigns it the position's
 * entry, then calls update(). Each tap is handed to WebUtils.jumpNextPage along with the row's
 * entry, so all routing decisions happen there rather than in this adapter.
 */
package com.melvirex.aliyun.talvatia.mobilepush.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.busiorder.util.GlideHelp;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.bean.TreeBean;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.ItemNewTreeBinding;
import com.melvirex.aliyun.talvatia.mobilepush.utils.WebUtils;

import java.util.ArrayList;
import java.util.List;

public class TreeNewAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Owned by the adapter: setList copies entries in, and getItemList returns this same instance.
     */
    private List<TreeBean> itemList = new ArrayList<>();//显示
    private Context context;

    public TreeNewAdapter(Context context) {
        this.context = context;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return itemList == null ? 0 : itemList.size();
    }

    public void setList(List<TreeBean> list) {
        itemList.clear();
        itemList.addAll(list);
        // The argument must not be null. Passing the list returned by getItemList leaves the
        // adapter empty, because clear() runs before addAll.
        notifyDataSetChanged();
    }

    public List<TreeBean> getItemList() {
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
        MyHoder hoder;
        if (convertView == null) {
            // Inflated only when no recycled row is given; the holder goes into the tag so later
            // calls reuse it.
            ItemNewTreeBinding binding = ItemNewTreeBinding.inflate(inflater);
            convertView = binding.getRoot();
            hoder = new MyHoder(binding, convertView);
            convertView.setTag(hoder);

        } else {
            hoder = (MyHoder) convertView.getTag();
        }
        hoder.option = itemList.get(position);
        hoder.index = position;
        hoder.update();
        return convertView;
    }

    private class MyHoder extends RecyclerView.ViewHolder {

        private ItemNewTreeBinding vb;
        private TreeBean option;
        private int index;

        public MyHoder(ItemNewTreeBinding vb, View itemView) {
            super(itemView);
            this.vb = vb;
            // Attached once per holder; it reads option at click time, so it uses the entry last
            // bound to this row.
            vb.menuLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    // Fast repeat taps are filtered out above, so this runs at most once per
                    // accepted tap.
                    WebUtils.jumpNextPage(context,option);
                }
            });

        }

        /**
         * Installs neither a binding nor a click listener; getView does not use this constructor.
         */
        public MyHoder(View itemView) {
            super(itemView);
        }

        public void update() {
            XLog.d("spec MyHoder update");
            vb.menuTv.setText(option.menuName);
            // The placeholder mipmap is shown while loading and on error, with all caching enabled
            // and no animation.
            GlideHelp.requestManager().load(option.icon)
                    .placeholder(R.mipmap.pic_icon_zzhead)
                    .error(R.mipmap.pic_icon_zzhead).dontAnimate().skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(vb.menuIv);
        }
    }
}
