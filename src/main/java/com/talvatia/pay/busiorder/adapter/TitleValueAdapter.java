/*
 * Shows title/value rows from ListItemModel entries. Each row is either a text value with an
 * optional right arrow or a read-only checkbox, and may show a group view above it. All rows share
 * one layout, so each type branch resets what the other type may have set on a recycled row.
 */
package com.talvatia.pay.busiorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talvatia.pay.busiorder.R;
import com.talvatia.pay.busiorder.model.ListItemModel;

import java.util.List;

/**
 * 标题和值
 * */
public class TitleValueAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context mContext;
    private List<ListItemModel> mList;
    private boolean useTitle;

    public TitleValueAdapter(Context context) {
        this.mContext = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setList(List<ListItemModel> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public void setUseTitle(boolean useTitle) {
        this.useTitle = useTitle;
    }

    @Override
    public int getCount() {
        // A null list, as before the first setList, gives an empty list.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holder;
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.od_item_text_value_layout, null);
            holder = new HolderView();
            holder.titleTv = (TextView) convertView.findViewById(R.id.titleTv);
            holder.valueTv = (TextView) convertView.findViewById(R.id.valueTv);
            holder.checkbox = (CheckBox) convertView.findViewById(R.id.checkbox);
            holder.topGroupView = convertView.findViewById(R.id.topGroupView);
            convertView.setTag(holder);
        }
        else {
            holder = (HolderView) convertView.getTag();
        }
        ListItemModel model = mList.get(position);
        // item types: 1 = text value, 2 = checkbox
        switch (model.type) {
            case ListItemModel.TYPE_TEXT: {
                // Hides the checkbox that a check-type row may have left visible.
                holder.checkbox.setVisibility(View.GONE);
                holder.valueTv.setText(model.value);
                // The right drawable is the gray arrow when model.arrow is set; 0 removes it
                // otherwise.
                holder.valueTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, model.arrow ? R.mipmap.od_gray_arrow_right : 0, 0);
            }
            break;
            case ListItemModel.TYPE_CHECK: {
                // Clears the value text, and below any arrow, left by a previous text row.
                holder.valueTv.setText("");
                holder.checkbox.setVisibility(View.VISIBLE);
                holder.checkbox.setChecked(model.check);
                // Disabled, not clickable and not focusable, the checkbox only reflects
                // model.check; a focusable checkbox in a ListView row would take focus and clicks
                // away from the row's item click.
                holder.checkbox.setEnabled(false);
                holder.checkbox.setClickable(false);
                holder.checkbox.setFocusable(false);
                holder.valueTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            break;

        }
        // Set for every row whatever its type, so the group view shows only on entries with
        // model.group true.
        holder.topGroupView.setVisibility(model.group ? View.VISIBLE : View.GONE);

        holder.titleTv.setText(model.title);

        return convertView;
    }

    private static class HolderView {
        public TextView titleTv;
        public TextView valueTv;
        public CheckBox checkbox;
        View topGroupView;
    }
}
