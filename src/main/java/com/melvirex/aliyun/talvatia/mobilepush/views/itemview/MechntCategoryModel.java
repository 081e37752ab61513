/*
 * Lists the merchant categories, each pairing a code string with a Chinese display label.
 * getPickerViewText feeds that label to the picker library's IPickerViewData. getType maps a
 * stored code back to its category, and getList supplies the subset offered in the picker.
 */
package com.melvirex.aliyun.talvatia.mobilepush.views.itemview;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public enum MechntCategoryModel implements IPickerViewData {
    TYPE_NONE("", ""),
    TYPE_COMPANY("0", "企业"),
    TYPE_SELF("1", "个体工商户"),
    TYPE_SMALL("8", "小微"),
    TYPE_SMALL_PERSON("7", "小微(个人收款码)"),
    TYPE_PUBLIC_INSTITUTION("2", "事业单位"),
    TYPE_PEOPLE_NOT_COMPANY("6", "民办非企业单位"),
    TYPE_OTHER("9", "其他"),
    ;

    /**
     * Built on the first getList call and cached afterwards.
     */
    private static List<MechntCategoryModel> list;
    public String isIndividualMchnt;
    public String des;

    MechntCategoryModel(String isIndividualMchnt, String des) {
        this.isIndividualMchnt = isIndividualMchnt;
        this.des = des;
    }

    /**
     * Holds five entries in fixed order; TYPE_NONE, TYPE_SMALL and TYPE_SMALL_PERSON are never
     * offered. The same mutable list is returned on every call, so a change made by any caller is
     * seen by all.
     */
    public static List<MechntCategoryModel> getList() {
        if (list == null) {
            list = new ArrayList<>();
            list.add(TYPE_COMPANY);
            list.add(TYPE_SELF);
            list.add(TYPE_PUBLIC_INSTITUTION);
            list.add(TYPE_PEOPLE_NOT_COMPANY);
            list.add(TYPE_OTHER);
        }
        return list;
    }
    /**
     * Matches codes by equality, for example "8" returns TYPE_SMALL. Null, "" or an unknown code
     * such as "3" falls through to TYPE_NONE without throwing.
     */
    public static MechntCategoryModel getType(String isIndividualMchnt) {
        if (TYPE_COMPANY.isIndividualMchnt.equals(isIndividualMchnt)) {
            return TYPE_COMPANY;
        } else if (TYPE_SELF.isIndividualMchnt.equals(isIndividualMchnt)) {
            return TYPE_SELF;
        } else if (TYPE_SMALL.isIndividualMchnt.equals(isIndividualMchnt)) {
            return TYPE_SMALL;
        } else if (TYPE_SMALL_PERSON.isIndividualMchnt.equals(isIndividualMchnt)) {
            return TYPE_SMALL_PERSON;
        } else if (TYPE_OTHER.isIndividualMchnt.equals(isIndividualMchnt)) {
            return TYPE_OTHER;
        } else if (TYPE_PUBLIC_INSTITUTION.isIndividualMchnt.equals(isIndividualMchnt)) {
            return TYPE_PUBLIC_INSTITUTION;
        } else if (TYPE_PEOPLE_NOT_COMPANY.isIndividualMchnt.equals(isIndividualMchnt)) {
            return TYPE_PEOPLE_NOT_COMPANY;
        }
        return TYPE_NONE;
    }

    /**
     * The picker displays des, which is empty for TYPE_NONE.
     */
    @Override
    public String getPickerViewText() {
        return des;
    }
}
