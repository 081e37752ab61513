package com.talvatia.pay.basecustomviewlibrary.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.basecustomviewlibrary.customview.BaseCustomViewModel;
import com.talvatia.pay.basecustomviewlibrary.customview.ICustomView;

/**
 * A RecyclerView holder whose item view is a custom view; binding hands the item's view model to
 * it.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final ICustomView view;

    public BaseViewHolder(ICustomView view) {
        super((View) view);
        this.view = view;
    }

    public void bind(BaseCustomViewModel item) {
        view.setData(item);
    }
}
