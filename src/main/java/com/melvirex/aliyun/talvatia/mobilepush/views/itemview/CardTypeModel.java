package com.melvirex.aliyun.talvatia.mobilepush.views.itemview;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * Certificate types of the legal person: the code sent as cardTp and the label shown in the picker.
 */
public enum CardTypeModel implements IPickerViewData {
    TYPE_NONE("", ""),
    TYPE_IDCARD("0", "身份证"),
    TYPE_PASSPORT("1", "护照"),
    TYPE_ACCESS("2", "港澳居民来往内地通行证"),
    TYPE_TAI("3", "台湾居民来往大陆通行证"),
    TYPE_POLICE("4", "警官证"),
    ;

    public String cardTp;
    public String des;
    private static List<CardTypeModel> list;
    private static List<CardTypeModel> idCardList;

    CardTypeModel(String cardTp, String des) {
        this.cardTp = cardTp;
        this.des = des;
    }

    /**
     * Built once and shared, so repeated calls return the same order. TYPE_NONE is never offered.
     *
     * @param onlyIdCard true offers the ID card alone
     */
    public static List<CardTypeModel> getList(boolean onlyIdCard) {
        if (onlyIdCard) {
            if (idCardList == null) {
                idCardList = new ArrayList<>();
                idCardList.add(TYPE_IDCARD);
            }
            return idCardList;
        }
        if (list == null) {
            list = new ArrayList<>();
            list.add(TYPE_IDCARD);
            list.add(TYPE_PASSPORT);
            list.add(TYPE_ACCESS);
            list.add(TYPE_TAI);
            list.add(TYPE_POLICE);
        }
        return list;
    }

    /**
     * Null, "" or an unknown code return TYPE_NONE.
     */
    public static CardTypeModel getType(String cardTp) {
        for (CardTypeModel model : values()) {
            if (model != TYPE_NONE && model.cardTp.equals(cardTp)) {
                return model;
            }
        }
        return TYPE_NONE;
    }

    @Override
    public String getPickerViewText() {
        return des;
    }
}
