/*
 * A BaseAdapter that lists payment records, newest first when they are added through addRecord.
 * Each row shows an amount converted from hundredths with a "￥" prefix, a description, a time
 * string, and a coloured dot chosen by the broadcast flag. Neither add method nor clear calls
 * notifyDataSetChanged, so the caller must do that after changing the records.
 */
package com.melvirex.aliyun.talvatia.mobilepush.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.database.bean.SerialBean;
import com.melvirex.aliyun.talvatia.mobilepush.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class PushListAdapter extends BaseAdapter {

    private Context context;

    /**
     * Never null; getCount relies on that.
     */
    private List<SerialBean> records = new ArrayList<>();

    public PushListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The bean is read before the row is inflated or reused because every branch below binds
        // from it.
        SerialBean bean = (SerialBean) getItem(position);

        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.pushlist_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String amt = "";
        // The amount is a string in hundredths: "1250" becomes 12.5 before Tools.amtFormat. A null
        // amount shows just "￥". A non-numeric string throws NumberFormatException.
        if (bean.getAmt() != null)
            amt = Tools.amtFormat(Double.parseDouble(bean.getAmt()) / 100D);
        holder.amount.setText("￥" + amt);
        holder.type.setText(bean.getBusiCdDesc());
        holder.date.setText(bean.getTxTime());

        // "1" gives blue, "2" gives red, and anything else, including null, gives grey. Comparing
        // from the constant side means a null flag does not throw.
        if ("1".equals(bean.getIsBroadCast())) {
            holder.typeColor.setImageResource(R.drawable.circle_blue);
        } else if ("2".equals(bean.getIsBroadCast())){
            holder.typeColor.setImageResource(R.drawable.circle_red);
        } else {
            holder.typeColor.setImageResource(R.drawable.circle_gray);
        }

        return convertView;
    }

    /**
     * Appends to the end and returns how many records were added, not the new total.
     */
    public int addRecords(List<SerialBean> data) {
        records.addAll(data);
        return data.size();
    }

    /**
     * Inserts at the top and returns the new total size.
     */
    public int addRecord(SerialBean bean) {

        records.add(0, bean);
        return records.size();
    }

    public void clear() {
        records.clear();
    }

    public static class ViewHolder {
        TextView amount;
        TextView type;
        TextView date;
        ImageView typeColor;

        public ViewHolder(View view) {
            type = (TextView) view.findViewById(R.id.pay_type);
            amount = (TextView) view.findViewById(R.id.pay_amt);
            date = (TextView) view.findViewById(R.id.pay_date);
            typeColor = (ImageView) view.findViewById(R.id.type_color);
        }
    }
}
