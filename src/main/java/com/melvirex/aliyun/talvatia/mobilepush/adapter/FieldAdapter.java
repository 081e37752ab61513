/*
 * Backs a list view of editable form-field definitions, one row per FieldBean in itemList. getView
 * inflates or reuses a row, stores its holder as the view tag, points the holder at the current
 * bean and index, and calls update to rebind every listener and value. Edits in a row are written
 * straight into the shared FieldBean objects. Copy, order, delete and per-keystroke updates go out
 * through OnHandlerListener, so the host acts on the same beans. For option-bearing page types, a
 * nested OptionAdapter edits the bean's optionList, and changing options redraws this whole
 * adapter.
 */
package com.melvirex.aliyun.talvatia.mobilepush.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.busiorder.util.ClickUtils;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.bean.ComponentBean;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.ItemFieldBinding;
import com.melvirex.aliyun.talvatia.mobilepush.utils.EmojiExcludeFilter;

import java.util.ArrayList;
import java.util.List;

public class FieldAdapter extends BaseAdapter {

    /**
     * list数据
     */
    private List<ComponentBean.FieldBean> itemList = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    /**
     * May be null; every call site checks it before use.
     */
    private OnHandlerListener listener;

    public FieldAdapter(Context context, OnHandlerListener listener) {
        this.context = context;
        this.listener = listener;
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return itemList == null ? 0 : itemList.size();
    }

    /**
     * Copies the references, not the beans, so row edits change the caller's FieldBean objects; a
     * null list makes addAll throw NullPointerException.
     */
    public void setList(List<ComponentBean.FieldBean> list) {
        itemList.clear();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        MyHoder viewHolder;
        // No recycled row is available, so a new binding is inflated and its holder is kept in the
        // view tag for later reuse.
        if (convertView == null) {
            ItemFieldBinding binding = ItemFieldBinding.inflate(inflater);
            view = binding.getRoot();
            viewHolder = new MyHoder(binding, view);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (MyHoder) view.getTag();
        }
        // Both fields are reassigned on every call because a recycled row may last have shown
        // another position; the click and text listeners read option and index when they fire, so
        // they must be set before update runs.
        viewHolder.option = itemList.get(position);
        viewHolder.index = position;
        viewHolder.update();
        return view;
    }

    /**
     * getView only ever uses the two-argument constructor, which also stores the binding that
     * update depends on.
     */
    private class MyHoder extends RecyclerView.ViewHolder {

        public MyHoder(@NonNull View itemView) {
            super(itemView);
        }
        public MyHoder(ItemFieldBinding vb,View view) {
            super(view);
            this.vb = vb;
        }

        private ComponentBean.FieldBean option;
        private int index;
        private ItemFieldBinding vb;
        /**
         * Kept so the next update can remove the previous watchers; otherwise each rebind would
         * stack another watcher, and the setText calls below would fire updateData and rewrite the
         * bean's text fields.
         */
        private TextWatcher nameWatcher;
        private TextWatcher tipsWatcher;

        public void update() {
            // An unrecognised pageType gives an empty title.
            vb.titleTv.setText(getTextByType(option.pageType));


            //复制当前项
            vb.copyLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    if (listener != null) {
                        listener.copy(option);
                    }
                }
            });
            //排序
            vb.orderIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    if (listener != null) {
                        // Hands over the whole live list, not only this row.
                        listener.order(getItemList());
                    }
                }
            });
            //删除
            vb.deleteLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    if (listener != null) {
                        // index is the position from the last bind, so it matches itemList only
                        // until the list changes.
                        listener.delete(index, option);
                    }
                }
            });

            if (isShowAdd(option.pageType)) {
                vb.newZListView.setVisibility(View.VISIBLE);
                vb.addYLl.setVisibility(View.VISIBLE);
                // A fresh local copy of the bean's options, shared by the delete and add callbacks
                // below; each change is made here first and then written back to
                // option.optionList.
                List<ComponentBean.OptionBean> optionBeans = new ArrayList<>();
                if (option.optionList != null) {
                    optionBeans.clear();
                    optionBeans.addAll(option.optionList);
                }
                // A new nested adapter is built on every bind, and the previous one is dropped
                // along with its callbacks.
                OptionAdapter adapter = new OptionAdapter(context,option.pageType);
                adapter.setListener(new OptionAdapter.OnHandlerListener() {
                    @Override
                    public void delete(int position) {
                        // Removes from the local copy by position, pushes it into the nested
                        // adapter, then takes the adapter's list back into the bean.
                        optionBeans.remove(position);
                        adapter.setList(optionBeans);
                        option.optionList = adapter.getItemList();
                        // This is FieldAdapter's notify, so every row rebinds and rebuilds its
                        // nested adapter from the bean's updated optionList.
                        notifyDataSetChanged();
                    }

                    @Override
                    public void updateData() {
                        // Only syncs the bean's reference to the nested list, without a redraw.
                        option.optionList = adapter.getItemList();
                    }


                });
                adapter.setList(optionBeans);
                vb.newZListView.setAdapter(adapter);
                vb.addYLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        // Appends an empty option, for example taking a bean with 2 options to 3,
                        // then redraws as the delete path does.
                        ComponentBean.OptionBean optionBean = new ComponentBean.OptionBean();
                        optionBeans.add(optionBean);
                        adapter.setList(optionBeans);
                        option.optionList = adapter.getItemList();
                        notifyDataSetChanged();

                    }
                });
            } else {
                vb.newZListView.setVisibility(View.GONE);
                vb.addYLl.setVisibility(View.GONE);
            }
            vb.mustIv.setImageResource(option.isMust(
                    ) ? R.mipmap.pic_check_circle :R.mipmap.pic_check_circle_no
            );
            vb.biLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    // Toggles in place: if isMust() is true, the icon turns unchecked and
                    // nullableFlag becomes "0"; otherwise it turns checked and nullableFlag
                    // becomes "1". The list is not redrawn.
                    if (option.isMust()) {
                        vb.mustIv.setImageResource(R.mipmap.pic_check_circle_no);
                        option.nullableFlag = "0";
                    }else {
                        vb.mustIv.setImageResource(R.mipmap.pic_check_circle);
                        option.nullableFlag = "1";
                    }

                }
            });
            //过滤特殊字符限制
            vb.inputNameEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16), getTypeFilter()});
            // setFilters replaces the whole filter array, so rebinding does not stack filters; the
            // name is capped at 16 characters and the tips at 20, and both also pass through
            // EmojiExcludeFilter.
            vb.inputTipsEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), getTypeFilter()});
            // Removed before setText so that loading the new bean's values does not run the old
            // watchers.
            vb.inputNameEt.removeTextChangedListener(nameWatcher);
            vb.inputTipsEt.removeTextChangedListener(tipsWatcher);
            // A null or empty value is shown as an empty field.
            vb.inputNameEt.setText(!TextUtils.isEmpty(option.componentName) ? option.componentName : "");
            vb.inputTipsEt.setText(!TextUtils.isEmpty(option.componentPlaceholder) ? option.componentPlaceholder : "");
            vb.inputNameEt.addTextChangedListener(nameWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Runs on every edit, so the bean always holds the current text and the
                    // listener is told each time.
                    option.componentName = editable.toString();
                    //及时更新
                    if (listener != null) {
                        listener.updateData();
                    }
                }
            });

            vb.inputTipsEt.addTextChangedListener(tipsWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Same as the name field, but writes the placeholder text.
                    option.componentPlaceholder = editable.toString();
                    //及时更新
                    if (listener != null) {
                        listener.updateData();
                    }
                }
            });



        }


        public InputFilter getTypeFilter() {
            return new EmojiExcludeFilter();
        }

    }

    /**
     * Only these five page types get the option list and its add button; a null type makes the
     * String switch throw NullPointerException.
     */
    private boolean isShowAdd(String type){
        switch (type) {
            case "checkbox":
            case "select":
            case "selectamt":
            case "optboxamt":
            case "fixedamt":
                return true;
            default:
                return false;
        }
    }



    /**
     * Maps a page type code to its row title; "year", "yearmonth" and "date" share one label, and
     * any unmatched type returns "". A null type throws, as in isShowAdd.
     */
    public String getTextByType(String type){
        String text = "";
        switch (type){
            case "text":
                text = "文本";
                break;
            case "select":
                text = "单选";
                break;
            case "selectamt":
                text = "单选金额";
                break;
            case "fixedamt":
                text = "固定金额";
                break;
            case "stamt":
                text = "标准金额";
                break;
            case "checkbox":
                text = "多选";
                break;
            case "optboxamt":
                text = "多选金额";
                break;
            case "year":
            case "yearmonth":
            case "date":
                text = "日期";
                break;

        }

        return text;
    }

    /**
     * Callbacks to the host; each one receives either the affected bean or the live list.
     */
    public interface OnHandlerListener {

        void delete(int index, ComponentBean.FieldBean option);

        void copy(ComponentBean.FieldBean option);

        void order(List<ComponentBean.FieldBean> itemList);

        void updateData();
    }
}
