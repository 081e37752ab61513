/*
 * Names the provider contract shared with MyProvider: its authority, the push content URI, the two
 * MIME types that getType returns, and the push table's column names. PUSH_PROJECTION lists all 17
 * data columns in the order the table defines them, leaving out _id.
 */
package com.melvirex.aliyun.talvatia.mobilepush.database;

import android.net.Uri;
import android.provider.BaseColumns;

public class MyStore {
    public static final String AUTHORITY = "com.melvirex.aliyun.talvatia.mobilepush";
    private static final String CONTENT_AUTHORITY_SLASH = "content://com.melvirex.aliyun.talvatia.mobilepush/";
    /**
     * Because _id is not included, a cursor queried with this projection has no _id column.
     */
    public static final String[] PUSH_PROJECTION = new String[]{"mchnt_name","mchnt_cd","busi_cd","amt","tx_time","txn_st","order_no","card_no","txn_ssn","term_id","trace_no","transaction_id","goods_des","busi_cd_desc","term_name","is_broadcast","login_id"};

    public MyStore() {
    }

    /**
     * Through BaseColumns this also provides _ID ("_id", the table's primary key) and _COUNT.
     */
    public static final class PUSHColumns implements BaseColumns {
        /**
         * The authority here is written out again rather than built from AUTHORITY, so it has to
         * be changed along with AUTHORITY to keep the URIs that insert builds matching the
         * provider.
         */
        public static final Uri CONTENT_URI = Uri.parse("content://com.melvirex.aliyun.talvatia.mobilepush/push");
        /**
         * This is the type for the whole push collection, while CONTENT_ITEM_TYPE is for a single
         * push/<id> row.
         */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/push";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/push";
        public static final String MCHNT_NAME = "mchnt_name";
        public static final String MCHNT_CD = "mchnt_cd";
        public static final String BUSI_CD = "busi_cd";
        public static final String AMT = "amt";
        public static final String TX_TIME = "tx_time";
        public static final String TXN_ST = "txn_st";
        public static final String ORDER_NO = "order_no";
        public static final String CARD_NO = "card_no";
        public static final String TXN_SSN = "txn_ssn";
        public static final String TERM_ID = "term_id";
        public static final String TRACE_NO = "trace_no";
        public static final String TRANSACTION_ID = "transaction_id";
        public static final String GOODS_DES = "goods_des";
        public static final String BUSI_CD_DESC = "busi_cd_desc";
        public static final String TERM_NAME = "term_name";
        public static final String IS_BROADCAST = "is_broadcast";
        public static final String LOGIN_ID = "login_id";
    }
}
