/*
 * Holds one region entry for a multi-level picker. Every String defaults to "", so unset fields
 * display as empty text, not null.
 */
package com.melvirex.aliyun.talvatia.mobilepush.bean;

public class RegionInfBean {
    public String regionFlag = "";
    public String provCd = "";
    public String provNm = "";
    public String cityCd = "";
    public String cityNm = "";
    public String countyCd = "";
    public String countyNm = "";
    public String code = ""; //提交到服务器
    public String name = ""; // 显示
    public boolean isSelect = false;

    public int showType = 0;// 展示多级城市类型

    /**
     * showType 1 gives cityNm, 2 gives countyNm, and any other value, including the default 0,
     * gives provNm. Unlike the code fields, these names have no fallback, so an entry with only
     * codes set shows "".
     */
    public String getPickerViewText() {
        if (showType == 1) {
            return cityNm;
        } else if (showType == 2) {
            return countyNm;
        } else {
            return provNm;
        }
    }
}
