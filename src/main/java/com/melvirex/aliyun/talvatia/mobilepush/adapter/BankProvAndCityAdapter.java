package com.melvirex.aliyun.talvatia.mobilepush.adapter;

import android.content.Context;

import com.melvirex.aliyun.talvatia.mobilepush.bean.BankProvAndCityBean;

/**
 * ListView adapter for the province or city level of BankProvAndCityDialog: the label is getPickerViewText, the selected
 * entry is the one whose isSelect is true.
 */
public class BankProvAndCityAdapter extends PickListAdapter<BankProvAndCityBean> {

    public BankProvAndCityAdapter(Context context) {
        super(context);
    }

    @Override
    protected String label(BankProvAndCityBean option) {
        return option.getPickerViewText();
    }

    @Override
    protected boolean isSelect(BankProvAndCityBean option) {
        return option.isSelect;
    }
}
