/*
 * Holds a province or city entry for a picker. getPickerViewText chooses which name to show from
 * showType.
 */
package com.melvirex.aliyun.talvatia.mobilepush.bean;

public class BankProvAndCityBean {
   //0省 1市
    public String regionFlag = "";
    public String provCd = "";
    public String provNm = "";
    public String cityCd = "";
    public String cityNm = "";//城市名称
    public boolean isSelect = false;//是否被选中
    public int showType = 0;

    //这个用来显示在PickerView上面的字符串,PickerView会通过getPickerViewText方法获取字符串显示出来。
    public String getPickerViewText() {
        // showType 1 shows cityNm; 0, which is the default, and every other value show provNm.
        if(showType == 1){
            return cityNm;//城市名称
        }else {
            return provNm;//省份名称
        }
    }
}
