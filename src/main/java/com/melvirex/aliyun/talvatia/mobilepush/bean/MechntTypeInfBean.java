/*
 * Lets one entry appear in a picker at any of three levels, chosen per object by showType. Every
 * String field defaults to "" rather than null.
 */
package com.melvirex.aliyun.talvatia.mobilepush.bean;

import android.text.TextUtils;

import com.contrarywind.interfaces.IPickerViewData;

public class MechntTypeInfBean implements IPickerViewData {

    public String mchntTp = "";
    public String mchntTpDesc = "";
    public String subMchntTp = "";
    public String subMchntTpDesc = "";
    public String destMchntTp = "";
    public String destMchntTpDesc = "";
    public String rowId = "";
    public String usageKey = "";
    public String typeFlag = "";
    public boolean isSelect = false;

    public int showType = 0;// 展示多级类型

    @Override
    public String getPickerViewText() {
        // Each level returns its description when it is non-empty and otherwise its code. For
        // example, showType 2 with destMchntTpDesc "" and destMchntTp "X1" gives "X1". A showType
        // of 0 or any value other than 1 or 2 falls to the top level. TextUtils.isEmpty also
        // treats null as empty, so a null description falls back to the code, which may itself be
        // null or "".
        if (showType == 1) {
            if (!TextUtils.isEmpty(subMchntTpDesc))
                return subMchntTpDesc;
            else
                return subMchntTp;
        } else if (showType == 2) {
            if (!TextUtils.isEmpty(destMchntTpDesc))
                return destMchntTpDesc;
            else
                return destMchntTp;
        } else {
            if (!TextUtils.isEmpty(mchntTpDesc))
                return mchntTpDesc;
            else
                return mchntTp;
        }
    }
}
