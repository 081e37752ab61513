/*
 * A BaseAdapter that shows one editable row per option bean: a name field, an amount field that
 * only some page types show, and a delete icon. getView reuses each row's MyHoder, points it at
 * the current bean and position, and calls update. update wires text watchers that write edits
 * straight back into that bean and then call listener.updateData. Deletion is only reported
 * through listener.delete with the row's position. The caller reads the edited beans back through
 * getItemList.
 */
package com.melvirex.aliyun.talvatia.mobilepush.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.busiorder.util.ClickUtils;
import com.melvirex.aliyun.talvatia.mobilepush.bean.ComponentBean;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.ItemOptionBinding;
import com.melvirex.aliyun.talvatia.mobilepush.utils.EmojiExcludeFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OptionAdapter extends BaseAdapter {

    /**
     * The adapter's own list, never null. setList replaces its contents. The watchers change the
     * beans inside it in place, so getItemList returns this live list with the user's edits.
     */
    private List<ComponentBean.OptionBean> itemList = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Decides through isShowAmt whether the amount field is shown and whether the name is also
     * copied into optionValue. It must not be null, because isShowAmt switches on it.
     */
    private String pageType;

    /**
     * May stay null; every callback checks it first. delete receives the row's bound position, and
     * updateData follows each edit that is stored into a bean.
     */
    private OnHandlerListener listener;

    public OptionAdapter(Context context, String pageType) {
        this.context = context;
        this.pageType = pageType;
        this.inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setListener(OnHandlerListener listener){
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return itemList == null ? 0 : itemList.size();
    }

    /**
     * Copies the element references, so later structural changes to the caller's list do not
     * affect the adapter, but the beans themselves are shared. A null list throws
     * NullPointerException from addAll.
     */
    public void setList(List<ComponentBean.OptionBean> list) {
        itemList.clear();
        itemList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 是否显示金额字段：当类型为 selectamt、fixedamt、optboxamt 时显示
     */
    private boolean isShowAmt(){
        // A switch on a null String throws NullPointerException. Any value other than the three
        // cases falls through and returns false.
        switch (pageType){
            case "selectamt":
            case "fixedamt":
            case "optboxamt":
                return true;
        }
        return false;
    }

    public List<ComponentBean.OptionBean> getItemList() {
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
        // A recycled row keeps its holder in the view tag, so bindings and watchers are created
        // once per view and then rebound.
        if (view == null) {
            ItemOptionBinding vb = ItemOptionBinding.inflate(inflater);
            view = vb.getRoot();
            hoder = new MyHoder(vb, view);
            view.setTag(hoder);
        } else {
            hoder = (MyHoder) view.getTag();
        }
        // These fields must be set before update, because the delete listener and both watchers
        // read option and index when an event fires, not when they are created.
        hoder.option = itemList.get(position);
        hoder.index = position;
        hoder.update();
        return view;
    }

    public interface OnHandlerListener {
        public void delete(int position);
        public void updateData();
    }

    private class MyHoder extends RecyclerView.ViewHolder {

        private ComponentBean.OptionBean option;
        private int index;
        private ItemOptionBinding vb;
        private TextWatcher nameWatcher;
        private TextWatcher amtWatcher;

        public MyHoder(ItemOptionBinding vb, View itemView) {
            super(itemView);

            this.vb = vb;
        }

        public MyHoder(View itemView) {
            super(itemView);
        }

        public void update() {

            // The hint numbers options from 1, so position 0 shows "选项1的名称".
            vb.optionNameEt.setHint("选项" + (index + 1) + "的名称");
            // The watchers from the previous bind are still attached here, so this setText fires
            // them. They read the holder's current option field, so they write this text back into
            // the new bean and call updateData.
            vb.optionNameEt.setText(option.optionName);

            if (isShowAmt()) {
                vb.optionAmtEt.setText(option.optionValue);

                vb.optionAmtEt.setVisibility(View.VISIBLE);
            } else {
                vb.optionAmtEt.setVisibility(View.GONE);
            }

            // Each bind replaces the previous click listener. The position is read from index at
            // click time.
            vb.delIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickUtils.isFastDoubleClick())
                        return;

                    if (listener!= null)
                        listener.delete(index);
                }
            });

            // Names are capped at 25 characters and also pass through the filter from
            // getTypeFilter. Setting the array replaces any earlier filters.
            vb.optionNameEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25),getTypeFilter()});
            // The old watcher is removed before a new one is added; otherwise a recycled row would
            // stack one watcher per bind and each edit would fire all of them.
            vb.optionNameEt.removeTextChangedListener(nameWatcher);
            nameWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    option.optionName = editable.toString();
                    // 如果不显示，选项名称和值是一样的
                    if (!isShowAmt()) {
                        option.optionValue = editable.toString();
                    }
                    if (listener != null)
                        listener.updateData();
                }
            };
            vb.optionNameEt.addTextChangedListener(nameWatcher);

            vb.optionAmtEt.removeTextChangedListener(amtWatcher);
            amtWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Normalizes the amount to at most two decimals. Each branch that edits the
                    // Editable returns, because the edit calls this method again recursively, and
                    // that later pass stores the final text.
                    String string = editable.toString();
                    int index = string.indexOf(".");
                    // ".5" gets a leading zero and becomes "0.5"; the recursive pass then keeps
                    // it.
                    if (string.startsWith(".") && index == 0) {
                        //add .10 to 0.10
                        editable.insert(0, "0");
                        return;
                    } else if (string.startsWith("0") && string.length() > 1) {
                        //start 0. not need remove 0
                        if (index != 1) {
                            // A leading zero not followed by "." is dropped: "05" becomes "5",
                            // "00" becomes "0". "0.5" is kept because the dot sits at index 1.
                            editable.delete(0, 1);
                            return;
                        }
                    }
                    if (index >= 0 && index + 1 < string.length()) {
                        String newStr = string.substring(index + 1);
                        // Exactly two decimals ending in 0 lose the last digit: "1.50" becomes
                        // "1.5", and "1.00" becomes "1.0".
                        if (newStr.length() == 2 && newStr.endsWith("0")) {
                            editable.delete(index + 2, index + 3);
                            return;
                        }
                    }
                    // More than two decimals: the third decimal character is removed, so "1.234"
                    // becomes "1.23".
                    if (index >= 0 && string.length() - index - 1 > 2) {
                        editable.delete(index + 3, index + 4);
                        return;
                    }
                    // Reached only when no correction was needed, so only normalized text is
                    // stored and reported.
                    option.optionValue = string;
                    if (listener != null)
                        listener.updateData();
                }
            };
            vb.optionAmtEt.addTextChangedListener(amtWatcher);
        }

        /**
         *是不能输入表情和部分特殊符号
         */
        public InputFilter getTypeFilter(){
            return new EmojiExcludeFilter();
        }

        /**
         * 只能输入数字和小数点
         */
        public InputFilter getNumberTypeFilter(){
            return new InputFilter() {
                @Override
                public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {

                    String speChat="[0-9.]";
                    Pattern pattern = Pattern.compile(speChat);
                    Matcher matcher = pattern.matcher(charSequence.toString());
                    if (!matcher.matches()) {
                        return "";
                    }else{
                        return null;
                    }

                }
            };
        }
    }
}
