/*
 * Shows menu entries, each with an icon, a name and an optional subtitle, and opens a page through
 * WebUtils when an entry is tapped. The click listener is attached once, when the holder is built.
 * It reads the holder's option field at tap time, so it acts on the entry last bound to that row.
 */
package com.melvirex.aliyun.talvatia.mobilepush.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.busiorder.util.GlideHelp;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.bean.TreeBean;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.ItemMyMenuBinding;
import com.melvirex.aliyun.talvatia.mobilepush.utils.WebUtils;

import java.util.ArrayList;
import java.util.List;

public class MyMenuAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;

    private List<TreeBean> itemList = new ArrayList<TreeBean>();

    public MyMenuAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return this.itemList == null ? 0 : this.itemList.size();
    }

    /**
     * Replaces the rows with recordList's elements; recordList must be non-null.
     */
    public void setList(List<TreeBean> recordList) {
        itemList.clear();
        itemList.addAll(recordList);
        notifyDataSetChanged();
    }

    public List<TreeBean> getItemList() {
        return itemList;
    }

    public Object getItem(int pos) {
        return this.itemList.get(pos);
    }

    public long getItemId(int pos) {
        return pos;
    }

    /**
     * A null v means a new row: inflate the binding, build the holder (which also wires the click)
     * and keep it as the tag. A recycled v reuses that holder, so only update() runs.
     */
    public View getView(int pos, View v, ViewGroup parent) {
        MyMenuAdapter.MyHoder hoder = null;
        if (v == null) {
            ItemMyMenuBinding binding = ItemMyMenuBinding.inflate(inflater);


            v = binding.getRoot();
            hoder = new MyMenuAdapter.MyHoder(binding, v);
            v.setTag(hoder);


        } else {
            hoder = (MyMenuAdapter.MyHoder) v.getTag();
        }
        TreeBean bean = itemList.get(pos);
        hoder.option = bean;
        hoder.index = pos;
        hoder.update();
        return v;
    }

    private class MyHoder extends RecyclerView.ViewHolder {


        private ItemMyMenuBinding vb;
        public int index;
        public TreeBean option;

        public MyHoder(ItemMyMenuBinding vb, View convertView) {
            super(convertView);
            this.vb = vb;

            // Set here rather than in update, so rebinding never adds or replaces listeners;
            // option holds whatever bean was last assigned in getView.
            vb.acountLl.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // Ignores taps that ClickUtils reports as a fast repeat, so one tap opens one
                    // page.
                    if (ClickUtils.isFastDoubleClick()) return;

                    WebUtils.jumpNextPage(context,option);
                }
            });

        }

        public MyHoder(View itemView) {
            super(itemView);
        }

        public void update() {
            XLog.d("spec MyHoder update");
            vb.acountAmtTv.setText(option.menuName);
            vb.subTitleTv.setText(option.subTitle);
            // TextUtils.isEmpty is true for null and for an empty string, so either one hides the
            // whole subtitle block instead of leaving a blank line.
            vb.subLl.setVisibility(TextUtils.isEmpty(option.subTitle)?View.GONE:View.VISIBLE);

            // Placeholder and error use the same drawable, so a missing or failed icon shows the
            // default head image.
            RequestBuilder<Drawable> rb = GlideHelp.requestManager().load(option.icon).placeholder(R.mipmap.pic_icon_zzhead).
                    error(R.mipmap.pic_icon_zzhead);
            rb.dontAnimate()
                    .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(vb.payTypeIv);


        }

    }
}
