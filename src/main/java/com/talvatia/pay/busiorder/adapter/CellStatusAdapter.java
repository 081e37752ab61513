/*
 * Binds status-history entries to list rows, each showing a creation time, a status text and, when
 * present, a cancel reason wrapped in 【】. setList swaps the backing list and triggers a redraw.
 * getView inflates a row only when no recycled view is given, and keeps its child views in a
 * holder stored as the view's tag.
 */
package com.talvatia.pay.busiorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvatia.pay.busiorder.R;
import com.talvatia.pay.busiorder.model.CellStatusModel;

import java.util.List;

/**
 * 状态历史adapter
 * */
public class CellStatusAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context mContext;
    private List<CellStatusModel> mList;

    public CellStatusAdapter(Context context) {
        this.mContext = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setList(List<CellStatusModel> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list, as before the first setList, gives an empty list instead of an exception.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holder;
        if (convertView == null) {
            // Inflated with a null parent, so the parent's layout params are not used when
            // building the row.
            convertView = inflater.inflate(R.layout.od_item_cell_status_layout, null);
            holder = new HolderView();
            holder.timeTv = (TextView) convertView.findViewById(R.id.timeTv);
            holder.statusTv = (TextView) convertView.findViewById(R.id.statusTv);
            holder.premptTv = (TextView) convertView.findViewById(R.id.premptTv);

            convertView.setTag(holder);
        }
        else {
            // With a single row layout, a recycled view carries the HolderView set when it was
            // first inflated.
            holder = (HolderView) convertView.getTag();
        }
        CellStatusModel model = mList.get(position);
        holder.timeTv.setText(model.getCrtTm());
        holder.statusTv.setText(model.getStatus());
        // An empty reason clears the text, so a recycled row does not keep the previous entry's
        // reason; a reason X shows as 【X】.
        if (model.getCancelReason().length() < 1){
            holder.premptTv.setText("");
        }else {
            holder.premptTv.setText("【"+model.getCancelReason()+"】");
        }

        return convertView;
    }

    private static class HolderView {
        public TextView timeTv;
        public TextView statusTv;
        public TextView premptTv;
    }
}
