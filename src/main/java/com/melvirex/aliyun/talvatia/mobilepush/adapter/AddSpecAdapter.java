package com.melvirex.aliyun.talvatia.mobilepush.adapter;

import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.busiorder.listener.OnTextChangeListener;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.melvirex.aliyun.talvatia.mobilepush.bean.GoodsBean;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.ItemAddSpecBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Editable spec rows of a course item: name, class hours and price. Typing writes straight into
 * the row's SpecBean, so getItemList always holds what is on screen.
 */
public class AddSpecAdapter extends BaseAdapter {
    private Context context;
    private List<GoodsBean.SpecBean> itemList = new ArrayList<>();
    private LayoutInflater inflater;
    private OnHandlerListener listener;

    public AddSpecAdapter(Context context, OnHandlerListener listener) {
        this.context = context;
        this.listener = listener;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return itemList == null ? 0 : itemList.size();
    }

    /**
     * Copies the rows in. The SpecBean objects are shared, not copied.
     */
    public void setList(List<GoodsBean.SpecBean> list) {
        itemList.clear();
        itemList.addAll(list);
        notifyDataSetChanged();
    }

    public List<GoodsBean.SpecBean> getItemList() {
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
        View rowView = convertView;
        MyHoder mHoder;
        if (rowView == null) {
            ItemAddSpecBinding vb = ItemAddSpecBinding.inflate(inflater);
            rowView = vb.getRoot();
            mHoder = new MyHoder(vb, rowView);
            rowView.setTag(mHoder);
        } else {
            mHoder = (MyHoder) rowView.getTag();
        }
        mHoder.option = itemList.get(position);
        mHoder.index = position;
        mHoder.update();
        return rowView;
    }

    private class MyHoder extends RecyclerView.ViewHolder {
        private ItemAddSpecBinding vb;
        private GoodsBean.SpecBean option;
        private int index;

        public MyHoder(ItemAddSpecBinding vb, View itemView) {
            super(itemView);
            this.vb = vb;
            vb.deletIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    if (listener != null) {
                        listener.delete(index, option);
                    }
                }
            });
        }

        public void update() {
            // The old watchers are removed before the texts are set, so filling a recycled row does
            // not write into the SpecBean it showed before.
            removeWatcher(vb.specNameEt);
            removeWatcher(vb.specTxmEt);
            removeWatcher(vb.specAmtEt);
            vb.specNameEt.setText(option.guigeName);
            vb.specTxmEt.setText(option.timeTxt);
            vb.specAmtEt.setText(option.guigeAmtDesc);
            final GoodsBean.SpecBean bean = option;
            addWatcher(vb.specNameEt, new OnTextChangeListener() {
                @Override
                public void onTextChange(String text) {
                    bean.guigeName = text;
                    notifyUpdate();
                }
            });
            addWatcher(vb.specTxmEt, new OnTextChangeListener() {
                @Override
                public void onTextChange(String text) {
                    bean.timeTxt = text;
                    notifyUpdate();
                }
            });
            addWatcher(vb.specAmtEt, new OnTextChangeListener() {
                @Override
                public void onTextChange(String text) {
                    bean.guigeAmtDesc = text;
                    notifyUpdate();
                }
            });
        }

        private void removeWatcher(EditText et) {
            if (et.getTag() instanceof TextWatcher) {
                et.removeTextChangedListener((TextWatcher) et.getTag());
            }
        }

        private void addWatcher(EditText et, TextWatcher watcher) {
            et.addTextChangedListener(watcher);
            et.setTag(watcher);
        }
    }

    private void notifyUpdate() {
        if (listener != null) {
            listener.updateData();
        }
    }

    public interface OnHandlerListener {
        /**
         * A field of a row was edited.
         */
        void updateData();

        /**
         * The delete icon of the row at position was tapped. The adapter removes nothing itself.
         */
        void delete(int position, GoodsBean.SpecBean mSpecBean);
    }
}
