/*
 * Fixed set of passport types for a picker, each pairing a short code with the label the picker
 * shows. getType turns a stored code back into a constant.
 */
package com.melvirex.aliyun.talvatia.mobilepush.views.itemview;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public enum PassportTypeModel implements IPickerViewData {
    /**
     * 枚举类型 由isIndividualMchnt 和 des 组成
     */
    NONE("", ""),
    TYPE_P("P", "普通因私护照"),
    TYPE_W("W", "外交护照"),
    TYPE_G("G", "公务护照");

    public String isIndividualMchnt;
    public String des;
    private static List<PassportTypeModel> list;

    PassportTypeModel(String isIndividualMchnt, String des) {
        this.isIndividualMchnt = isIndividualMchnt;
        this.des = des;
    }

    // 返回储存类型的列表
    public static List<PassportTypeModel> getList() {

        // The list is built once on the first call, and that same instance is returned afterwards.
        // NONE is left out, so the picker offers only the three real passport types.
        if (list == null) {
            list = new ArrayList<>();

            list.add(TYPE_P);
            list.add(TYPE_W);
            list.add(TYPE_G);
        }
        return list;
    }

    @Override
    public String getPickerViewText() {
        return this.des;
    }

    /**
     * The codes are compared with equals on the constant's side, so a null or unknown id falls
     * through to NONE.
     */
    public static PassportTypeModel getType(String id) {
        if (NONE.isIndividualMchnt.equals(id)) {
            return NONE;
        } else if (TYPE_P.isIndividualMchnt.equals(id)) {
            return TYPE_P;
        } else if (TYPE_W.isIndividualMchnt.equals(id)) {
            return TYPE_W;
        } else if (TYPE_G.isIndividualMchnt.equals(id)) {
            return TYPE_G;
        }
        return NONE;
    }

}
