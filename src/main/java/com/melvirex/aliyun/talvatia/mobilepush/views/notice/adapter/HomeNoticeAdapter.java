package com.melvirex.aliyun.talvatia.mobilepush.views.notice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melvirex.aliyun.talvatia.mobilepush.databinding.ItemHomeNoticeBinding;
import com.melvirex.aliyun.talvatia.mobilepush.manager.HomeBadgeManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the home notice bulletin, one notice title each (GetNoticeListRes.getThemeList). The
 * new-message dot shows until the notices have been opened once (HomeBadgeManager).
 */
public class HomeNoticeAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<String> itemList = new ArrayList<>();

    public HomeNoticeAdapter(Context context, List<String> list) {
        inflater = LayoutInflater.from(context);
        if (list != null) {
            itemList.addAll(list);
        }
    }

    @Override
    public int getCount() {
        return itemList.size();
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
        ItemHomeNoticeBinding vb;
        if (convertView == null) {
            vb = ItemHomeNoticeBinding.inflate(inflater, parent, false);
            convertView = vb.getRoot();
            convertView.setTag(vb);
        } else {
            vb = (ItemHomeNoticeBinding) convertView.getTag();
        }
        vb.notifyThemeTv.setText(itemList.get(position));
        vb.newMsgView.setVisibility(HomeBadgeManager.getIntance().isNotifyDataClicked() ? View.GONE : View.VISIBLE);
        return convertView;
    }
}
