/*
 * Backs a selectable list of terminals. Each row shows the serial number, the bound page name and
 * a short name, with placeholder text when a name is empty, plus a check mark and background that
 * follow the bean's checked flag. Tapping a row flips checked on the bean itself and redraws the
 * list, so the selection lives in the beans that getItemList returns, not in the adapter. getView
 * recycles rows through a holder kept in the view tag.
 */
package com.melvirex.aliyun.talvatia.mobilepush.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.ItemTermPageBinding;
import com.melvirex.aliyun.talvatia.mobilepush.model.TermPageModel;

import java.util.ArrayList;
import java.util.List;

public class TermAdapter extends BaseAdapter {

    /**
     * setList replaces and addList appends references to the caller's elements; the caller reads
     * selections back from this list.
     */
    private List<TermPageModel.TermBean> itemList = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;


    public TermAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    public int getCount() {
        if (itemList == null) return 0;
        return itemList.size();
    }

    public void setList(List<TermPageModel.TermBean> itemList) {
        this.itemList.clear();
        this.itemList.addAll(itemList);
        notifyDataSetChanged();
    }

    public void addList(List<TermPageModel.TermBean> itemList) {

        this.itemList.addAll(itemList);
        notifyDataSetChanged();
    }

    public List<TermPageModel.TermBean> getItemList() {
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

    /**
     * Recycled views keep their old holder, so option is rebound on every call before update
     * redraws the row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        MyHoder hoder = null;
        if (convertView == null) {
            ItemTermPageBinding vb = ItemTermPageBinding.inflate(inflater);
            view = vb.getRoot();
            hoder = new MyHoder(vb, vb.getRoot());
            vb.getRoot().setTag(hoder);
        } else {
            view = convertView;
            hoder = (MyHoder) view.getTag();
        }
        hoder.option = itemList.get(position);
        hoder.index = position;
        hoder.update();
        return view;
    }

    private class MyHoder extends RecyclerView.ViewHolder {

        private TermPageModel.TermBean option;
        private ItemTermPageBinding vb;
        private int index;

        public MyHoder(@NonNull ItemTermPageBinding vb, View inflate) {
            super(inflate);
            this.vb = vb;

        }

        public MyHoder(@NonNull View itemView) {
            super(itemView);
        }

        public void update() {
            XLog.d("SkdBean MyHoder update");
            // Concatenating with "" turns the value into a String, so setText always takes the
            // text overload whatever type serialNo has.
            vb.titleTv.setText(option.serialNo + "");
            if (!TextUtils.isEmpty(option.pageName)) {
                vb.ybdTv.setText(option.pageName);
            } else {
                vb.ybdTv.setText("暂无");
            }
            if (!TextUtils.isEmpty(option.seriaName)) {
                vb.zdjcTv.setText(option.seriaName + "");
            } else {
                vb.zdjcTv.setText("暂无");
            }
            // Both states are set explicitly, because a recycled row may still show the previous
            // bean's check mark.
            if (option.checked) {
                vb.checkIv.setVisibility(View.VISIBLE);
                vb.termRl.setBackgroundResource(R.drawable.bg_term_checked);
            } else {
                vb.checkIv.setVisibility(View.GONE);
                vb.termRl.setBackgroundResource(R.drawable.bg_term_no_checked);
            }

            vb.termRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle changes the bean itself, so the choice survives recycling and can
                    // be read through getItemList.
                    if (option.checked) {
                        option.checked = false;
                        vb.checkIv.setVisibility(View.GONE);
                        vb.termRl.setBackgroundResource(R.drawable.bg_term_no_checked);
                    } else {
                        option.checked = true;
                        vb.checkIv.setVisibility(View.VISIBLE);
                        vb.termRl.setBackgroundResource(R.drawable.bg_term_checked);
                    }
                    // Redraws every row, and update then applies again what the lines above just
                    // set on this row.
                    notifyDataSetChanged();
                }
            });

        }


        /**
         * Maps status codes "1", "2" and "3" to labels, and anything else to an empty string.
         */
        private String getRowStr(String rowSt) {
            if ("1".equals(rowSt)) {
                return "初始化";
            } else if ("2".equals(rowSt)) {
                return "使用中";
            } else if ("3".equals(rowSt)) {
                return "停用";
            }
            return "";
        }

    }


}
