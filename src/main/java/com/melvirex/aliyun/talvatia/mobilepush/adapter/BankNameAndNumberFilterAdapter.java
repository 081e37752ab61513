package com.melvirex.aliyun.talvatia.mobilepush.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.melvirex.aliyun.talvatia.mobilepush.databinding.ItemAutoCompleteTextBinding;
import com.melvirex.aliyun.talvatia.mobilepush.views.itemview.GetSelectListRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Candidate list of an AutoCompleteTextView for bank branches. Each row shows "number-name"
 * (value-text) in autoItemTv; the view that owns it splits that text on '-' when a row is picked.
 * Filtering keeps the entries whose "number-name" text contains what was typed.
 */
public class BankNameAndNumberFilterAdapter extends BaseAdapter implements Filterable {

    private LayoutInflater inflater;
    private int resource;
    /**
     * All candidates, as passed in. showList is the filtered part shown in the drop-down.
     */
    private List<GetSelectListRes.DataBean> allList = new ArrayList<>();
    private List<GetSelectListRes.DataBean> showList = new ArrayList<>();
    private BankFilter filter;

    public BankNameAndNumberFilterAdapter(Context context, int resource, List<GetSelectListRes.DataBean> list) {
        this.inflater = LayoutInflater.from(context);
        this.resource = resource;
        if (list != null) {
            allList.addAll(list);
            showList.addAll(list);
        }
    }

    @Override
    public int getCount() {
        return showList.size();
    }

    @Override
    public Object getItem(int position) {
        return showList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemAutoCompleteTextBinding vb;
        if (convertView == null) {
            convertView = inflater.inflate(resource, parent, false);
            vb = ItemAutoCompleteTextBinding.bind(convertView);
            convertView.setTag(vb);
        } else {
            vb = (ItemAutoCompleteTextBinding) convertView.getTag();
        }
        GetSelectListRes.DataBean bean = showList.get(position);
        vb.autoItemTv.setText(bean.toString());
        vb.keyTv.setText(bean.value);
        vb.valueTv.setText(bean.text);
        return convertView;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new BankFilter();
        }
        return filter;
    }

    private class BankFilter extends Filter {

        /**
         * Runs on a worker thread, so it reads allList only and builds a new list.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<GetSelectListRes.DataBean> result = new ArrayList<>();
            String key = constraint == null ? "" : constraint.toString();
            for (GetSelectListRes.DataBean bean : allList) {
                if (TextUtils.isEmpty(key) || bean.toString().contains(key)) {
                    result.add(bean);
                }
            }
            FilterResults results = new FilterResults();
            results.values = result;
            results.count = result.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            showList = (List<GetSelectListRes.DataBean>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
