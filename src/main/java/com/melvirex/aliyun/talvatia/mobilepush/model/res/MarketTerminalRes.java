/*
 * Terminal entry for a picker view, listed by serial number.
 */
package com.melvirex.aliyun.talvatia.mobilepush.model.res;

import com.contrarywind.interfaces.IPickerViewData;

public class MarketTerminalRes implements IPickerViewData {
    public String tmSerialNo;//设备号
    public String tmNameCn;//设备名称

    @Override
    public String getPickerViewText() {
        // The picker shows tmSerialNo, not tmNameCn.
        return tmSerialNo;
    }
}
