/*
 * Holds app-wide constants: two top-level numbers, int scene and mode codes, string business-model
 * and response codes, label-print item numbers and a few key names, grouped in nested interfaces
 * whose fields are implicitly public static final. Most are compile-time constants, so callers
 * inline them and can use them as switch labels, and changing a value means recompiling callers.
 */
package com.talvatia.pay.busiorder.constants;

public interface AppConst {

    /**
     * Declared long, so an int amount compared against it is widened to long first.
     */
    long MAX_AMT = 9999999;

    int PAY_SHOW_TIME = 500;

    /**
     * 餐饮购物车
     */
    interface ShopCartScenes {
        /**
         * Codes run 0 through 21 with no gaps or repeats; because they are plain ints, two scenes
         * given the same value could not be told apart, so a new one should take 22.
         */
        int NONE = 0;
        /**点餐购物车*/
        int ORDER_PRODUCT_SCENES = 1;
        /**零售下单*/
        int ORDER_RETAIL_PRODUCT_SCENES = 2;
        /**点餐套餐*/
        int ORDER_PACKAGE_PRODUCT_SCENES = 3;
        /**展示商品*/
        int PRESENTATION_PRODUCT_SCENES = 4;
        /**聚合轻巧展示商品*/
        int PRESENTATION_PRODUCT_SIMPLE_SCENES = 5;
        /**盘点商品*/
        int CHECK_PRODUCT_SCENES = 6;
        /**标签打印*/
        int LABEL_PRINT_SCENES = 7;
        /**点餐付款*/
        int ORDER_PAY_SCENES = 8;

        int STOCK_SCENES = 9;

        int LOGISTISC_MANAGE_SCENES = 10;

        int MAKE_PRODUCT = 11;
        /**报损*/
        int REPORTED_LOSS_OF_GOODS = 12;

        int SHIFT_PRODUCT = 13;
        /**退货订单*/
        int RETURN_PRODUCT = 14;
        /**订货订单*/
        int BOOK_PRODUCT = 15;
        /**售空*/
        int SELL_OUT = 16;

        int SPLIT_PRODUCT = 17;

        int SPLIT_SUB_PRODUCT = 18;

        int PRE_PACKAGE_PRODUCT = 19;
        /**同步条码*/
        int SYNC_BARCODE_PRODUCTS = 20;

        int STORE_WINE = 21;
    }

    interface ProductTypeLayer {
        int ONE_LAYER = 0; /**一层分类 一级分类和商品*/
        int DOUBLE_DISPLAY_LAYER = 1; /**两层分类 一级分类和二级分类*/
        int DOUBLE_DISPLAY_MORE = 2;/**两层分类, 一级分类和商品*/
    }

    /**
     * 0-纯点餐  1-点餐后付 2-先付后点餐 3-点餐后付扫码版 4-乐顺模式
     * */
    interface AppType {
        int NONE = 0;
        int ORDER_TYPE = 1;
        int SERVICE_TYPE = 2;
        int SCHOOl_TYPE = 3;

        /**
         * 乐顺模式 1对多
         * */
        int SCHOOl_TYPE_LE_SHUN = 4;
        int PHONE_POS = 5;
    }

    interface AppFileFolder {
        String PRODUCT_PIC = "productPic";
        String SHOP_PIC = "shop_pic";
        /**本地缓存cache文件夹*/
        String CACHE_PIC = "cache_pic";
    }

     /**
      * Mode codes are the strings "1" to "7", compared with equals; they never match the AppType
      * ints even where a digit coincides, e.g. AppType.ORDER_TYPE is the int 1 while
      * ORDER_PAY_AFTER_SERVICE is the string "1".
      */
     interface BusiModel {
        String ORDER_PAY_AFTER_SERVICE = "1";
        String ORDER_SERVICE_AFTER_PAY = "2";
        String ORDER_SERVICE_AFTER_PAY_BAR = "3";
        String ORDER_CANTEEN_MODEL = "4";
        String ORDER_RETAIL = "5";
        String ORDER_GAS = "6";
        String SCHOOL_MODEL = "7";
    }

    /**
     * Codes come in two shapes, six digits or a SAAS prefix plus digits, so they must be handled
     * as strings, since parsing "SAAS100001" as a number fails; FY_CODE_NOT_EXISTS_ORDER is typed
     * Object, so code.equals(FY_CODE_NOT_EXISTS_ORDER) works but it cannot be a switch case label.
     */
    interface FyHttpCode {
        String SUCCESS = "000000";
        /*查询或者退款找不到此交易*/
        Object FY_CODE_NOT_EXISTS_ORDER = "300006";
        String FY_CODE_UNBIND_SHANGHU = "400001";
        String FY_CODE_COUPON_NOT_BIND_ORDER = "500004";
        String FY_CODE_KEY_ERROR = "100001";
        String FY_CODE_RECHARGE = "000001";
        String FY_CODE_QUERY_OVER_TIME = "100036";

        String FY_CODE_DESK_ERROR = "600002";

        String FY_RETAIL_AUTO_PAY_ERROR = "100029";

        /**
         * 商户号未绑定设备
         */
        String FY_CODE_SHOP_BIND_DEVICE = "SAAS100001";
        String FY_CODE_DEVICE_BIND_MCHNT = "SAAS100002";

        /**重新登录*/
        String FY_CODE_RELOGIN = "SAAS100004";
    }

    String KEY_LOGIN_ACCOUNT = "lastLoginAct";

    String SH_SIGN_KEY = "signKey";

    /**
     * 小标签打印项
     * */
    interface LabelPrintProperty {
        int SHOP_NAME = 1;
        int PRODUCT_NAME = 2;
        int PRICE = 3;
        int BARCODE_VAL = 4;
        int BARCODE = 5;
        int UNIT = 6;
        int PRINT_DATE = 7;
        int DATE_VAILD = 8;
        int REMARK = 9;
    }

    /**
     * Kept as a String so its leading zeros survive; stored as an int it would become 0.
     */
    String MEAL_CODE_BAR_PRINT = "0000";

}
