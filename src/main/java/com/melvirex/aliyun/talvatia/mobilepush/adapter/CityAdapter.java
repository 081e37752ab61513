package com.melvirex.aliyun.talvatia.mobilepush.adapter;

import android.content.Context;

import com.melvirex.aliyun.talvatia.mobilepush.bean.RegionInfBean;

/**
 * ListView adapter for one level of the province, city and district picker: the label is getPickerViewText, the selected
 * entry is the one whose isSelect is true.
 */
public class CityAdapter extends PickListAdapter<RegionInfBean> {

    public CityAdapter(Context context) {
        super(context);
    }

    @Override
    protected String label(RegionInfBean option) {
        return option.getPickerViewText();
    }

    @Override
    protected boolean isSelect(RegionInfBean option) {
        return option.isSelect;
    }
}
