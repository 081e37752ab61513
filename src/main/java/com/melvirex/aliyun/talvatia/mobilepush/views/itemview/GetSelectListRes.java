package com.melvirex.aliyun.talvatia.mobilepush.views.itemview;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * Answer of the select-list queries (bank types, banks, bank provinces and cities, branches). Each
 * entry pairs the code sent back to the server (value) with the label shown (text).
 */
public class GetSelectListRes {

    public static class DataBean implements IPickerViewData {
        public String value = "";
        public String text = "";

        public DataBean() {
        }

        public DataBean(String value, String text) {
            this.value = value;
            this.text = text;
        }

        @Override
        public String getPickerViewText() {
            return text;
        }

        /**
         * "value-text", e.g. "123-ABC Bank". Branch candidates are shown and
         * matched in this form, and a pick is split again on '-'.
         */
        @Override
        public String toString() {
            return value + "-" + text;
        }
    }
}
