/*
 * A read-only BaseAdapter listing form field definitions, one row per field bean. getView reuses
 * each row's MyHoder, points it at the bean and position, and calls update. update shows the field
 * name and the placeholder text, shows a required marker when isMust() is true, and shows an
 * option icon only when the field has at least one option. setList replaces the rows and addList
 * appends to them; both refresh the list view.
 */
package com.melvirex.aliyun.talvatia.mobilepush.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.melvirex.aliyun.talvatia.mobilepush.bean.ComponentBean;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.ItemReadBinding;

import java.util.ArrayList;
import java.util.List;

public class ReadAdapter extends BaseAdapter {

    /**
     * Never null; setList and addList change its contents, and getItemList exposes this live list.
     */
    private List<ComponentBean.FieldBean> itemList = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public ReadAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return itemList == null ? 0 : itemList.size();
    }

    /**
     * Copies the references in, so later structural changes to the caller's list do not affect the
     * rows. A null list throws NullPointerException from addAll.
     */
    public void setList(List<ComponentBean.FieldBean> list) {
        itemList.clear();
        itemList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows without removing any, so adding the same list twice shows
     * every field twice.
     */
    public void addList(List<ComponentBean.FieldBean> list) {
        itemList.addAll(list);
        notifyDataSetChanged();
    }

    public List<ComponentBean.FieldBean> getItemList() {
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
    public View getView(int position, View view, ViewGroup parent) {
        MyHoder hoder;
        if (view == null) {
            ItemReadBinding vb = ItemReadBinding.inflate(inflater);
            view = vb.getRoot();
            hoder = new MyHoder(vb, view);
            view.setTag(hoder);
        } else {
            hoder = (MyHoder) view.getTag();
        }
        // option and index are set before update, which reads option to fill the row.
        hoder.option = itemList.get(position);
        hoder.index = position;
        hoder.update();
        return view;
    }

    private class MyHoder extends RecyclerView.ViewHolder {

        private ComponentBean.FieldBean option;
        private int index;
        private ItemReadBinding vb;

        public MyHoder(ItemReadBinding vb, View itemView) {
            super(itemView);

            this.vb = vb;
        }

        public MyHoder(View itemView) {
            super(itemView);
        }

        public void update() {

            // TextUtils.isEmpty treats null and "" alike, so a missing name or placeholder shows
            // as empty text rather than "null".
            vb.fieldNameTv.setText(!TextUtils.isEmpty(option.componentName) ?
                    option.componentName : "");
            vb.filedTipsTv.setText(!TextUtils.isEmpty(option.componentPlaceholder) ?
                    option.componentPlaceholder : "");
            vb.mustTv.setVisibility(option.isMust() ? View.VISIBLE : View.GONE);
            // The icon needs a non-null, non-empty optionList; a null list hides it rather than
            // throwing.
            vb.optionIv.setVisibility(option.optionList != null && option.optionList.size() > 0 ? View.VISIBLE : View.GONE);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                }
            });
        }

        private String getRowStr(String componentState) {
            if ("1".equals(componentState)) {
                return "初始化";
            } else if ("2".equals(componentState)) {
                return "使用中";
            } else if ("3".equals(componentState)) {
                return "停用";
            }
            return "";
        }
    }
}
