/*
 * Lists label and value pairs in which each value is an editable field. Edits are written straight
 * back into the bound LabelInfoMd through a text watcher, so getItemList returns the values the
 * user typed. Every bind sets an input filter that allows only certain characters and caps the
 * value at 15 characters. The bind also swaps the watcher in a fixed order, so a recycled row
 * never writes into another item.
 */
package com.melvirex.aliyun.talvatia.mobilepush.adapter;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.listener.OnTextChangeListener;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.ItemLabelInfoBinding;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.GoodsInfRes;

import java.util.ArrayList;
import java.util.List;

public class LabelAdapter extends BaseAdapter {
    private Context context;
    /**
     * This list is owned by the adapter. Its items are changed in place while the user types.
     */
    private List<GoodsInfRes.LabelInfoMd> itemList = new ArrayList<>();
    private LayoutInflater inflater;
    public LabelAdapter(Context context ) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return itemList == null ? 0 : itemList.size();
    }

    /**
     * The entries are copied after clearing, so a null list throws.
     */
    public void setList(List<GoodsInfRes.LabelInfoMd> list) {
        itemList.clear();
        itemList.addAll(list);
        notifyDataSetChanged();
    }
    public void addList(List<GoodsInfRes.LabelInfoMd> list) {
        itemList.addAll(list);
        notifyDataSetChanged();
    }
    public List<GoodsInfRes.LabelInfoMd> getItemList() {
        return itemList;
    }

    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so it is not stable across setList.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View rowView = convertView;
        MyHoder mHoder = null;
        if (rowView == null) {
            ItemLabelInfoBinding vb2 = ItemLabelInfoBinding.inflate(inflater);
            rowView = vb2.getRoot();
            mHoder = new MyHoder(vb2,rowView);
            rowView.setTag(mHoder);
        } else {
            mHoder = (MyHoder) rowView.getTag();
        }
        // Each call rebinds the holder, which replaces the field's text and its watcher for the
        // new item.
        mHoder.option = itemList.get(position);
        mHoder.index = position;
        mHoder.update();
        return rowView;
    }

    private class MyHoder  extends RecyclerView.ViewHolder {
        private ItemLabelInfoBinding vb;
        private GoodsInfRes.LabelInfoMd option;
        private int index ;
        /**
         * Stores the watcher added on the last bind, so the next bind can remove it.
         */
        private OnTextChangeListener valueWatcher;
        public MyHoder(ItemLabelInfoBinding vb, View itemView) {
            super(itemView);
            this.vb = vb;
        }
        public MyHoder(View itemView) {
            super(itemView);
        }

        public void update(){
            XLog.d("SkdBean MyHoder update");

            vb.goodsNameTv.setText(option.label);

            // 自定义过滤器，只允许输入字母、数字、汉字、空白和常用中英文标点
            InputFilter filter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // Every character of the inserted range is checked on its own. For example,
                    // pasting "ab" followed by one character outside the allowed set drops all
                    // three characters, not just the last.
                    for (int i = start; i < end; i++) {
                        String input = String.valueOf(source.charAt(i));

                        // 正则表达式匹配字母、数字、汉字和中英文标点符号
                        if (!input.matches("[a-zA-Z0-9\\u4e00-\\u9fa5 .,!?;\u2018\u2019\u201C\u201D()\\-_+=\\[\\]{}/@#$%^&*~`<>\u3002\uFF01\uFF1F\uFF0C\u3001\uFF1B\uFF08\uFF09\u3010\u3011\u300A\u300B\u2014\u00B7\u2026\uFF5E\\s]")) {
                            return ""; // 含不匹配字符时丢弃本次输入
                        }
                    }
                    return null; // 不进行过滤
                }
            };

            // The filters run in order, so the character check runs first. The length filter then
            // trims what remains, so the field never holds more than 15 characters.
            InputFilter[] filters = new InputFilter[]{
                    filter,
                    new InputFilter.LengthFilter(15)
            };
            vb.goodsValueTv.setFilters(filters);
            // The old watcher must be removed before setText. Otherwise setText would fire it and
            // write this item's value into the item this row showed before.
            if (valueWatcher != null) {
                vb.goodsValueTv.removeTextChangedListener(valueWatcher);
            }
            vb.goodsValueTv.setText(option.value);
            // The new watcher is built only after the text is set, so loading the value does not
            // count as an edit. It writes each change into the current option.
            valueWatcher = new OnTextChangeListener() {
                @Override
                public void onTextChange(String text) {
                     option.value = text;
                }
            };
            vb.goodsValueTv.addTextChangedListener(valueWatcher);
        }

    }

}
