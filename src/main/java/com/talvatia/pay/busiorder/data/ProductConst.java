/*
 * Groups product-related codes into nested enums and interfaces whose fields are implicitly public
 * static final. The two enums pair a string tag with an int id, and their toString returns the tag
 * so a constant can be concatenated straight into text. The other groups hold string codes
 * compared as text. The same meaning uses different text across groups: Status.NORMAL is "01" but
 * ProductState.NORMAL is "1". Values should therefore be checked against the constant of the
 * matching group rather than against a literal.
 */
package com.talvatia.pay.busiorder.data;

/**商品的常量信息
 */
public interface ProductConst {

    /**
     * The ids run 0, 1, 2 in declaration order and so currently match ordinal(). Reordering the
     * constants would change ordinal() but not id.
     */
    enum ProductPicType {
        // 依次为 小 中 大 图片
        SMALL("small",0),MIDDLE("middle",1),BIG("big",2);
        private String tag;
        private int id;
        private ProductPicType(String tag,int id) {
            this.tag = tag;
            this.id = id;
        }
        public int getId() {
            return id;
        }
        public String getTag() {
            return tag;
        }

        /**
         * Returns the tag, so SMALL prints as "small" and not as its enum name.
         */
        @Override
        public String toString() {
            return tag;
        }
    }

    /**
     * Its only constant is lower-case, so name(), getTag() and toString() all yield "logo".
     */
    enum ShopPicType {
        // 店铺 logo 图片
        logo("logo",0);
        private String tag;
        private int id;
        private ShopPicType(String tag,int id) {
            this.tag = tag;
            this.id = id;
        }
        public int getId() {
            return id;
        }
        public String getTag() {
            return tag;
        }

        @Override
        public String toString() {
            return tag;
        }
    }

    /**商品名称标签*/
    interface ProductTag {
        // 套餐
        String PCK = "(套餐)";
        // 套餐中的子商品
        String PCK_PRODUCT = "-";
    }

    /**商品的通用状态*/
    interface Status {
        /**进货未成功*/
        String OBTAINED = "00";
        /**进货成功，可用*/
        String NORMAL = "01";
    }

    /**商品状态*/
    interface ProductState {
        /**商品删除*/
        String DELETE = "0";
        /**商品正常，可用*/
        String NORMAL = "1";
        /**商品下架*/
        String SEND_DELAY = "2";
    }

    /**商品基础原材料和成品商品的类型*/
    interface StockType {
        /**原材料*/
        String STOCK_TYPE_SELF = "01";
        /**成品商品配方*/
        String STOCK_TYPE_FORMULA = "02";
        /**数量规格组合商品*/
        String STOCK_TYPE_SPEC_COUNT = "03";
    }

    /**
     * This group and ProductIsFormula use one-character codes, while ProductHasFormula and
     * ProductHasSplitFormula use two-digit codes for the same yes/no idea. A value from one group
     * cannot be tested against another.
     */
    interface ProductSellType {
        /**商品不能售卖*/
        String PRODUCT_CANNOT_SELL = "0";
        /**商品可以售卖*/
        String PRODUCT_CAN_SELL = "1";
    }

    interface ProductIsFormula {
        /**商品不可配方*/
        String PRODUCT_CANNOT_FORMULA = "0";
        /**该商品可配方*/
        String PRODUCT_CAN_FORMULA = "1";
    }

    interface ProductHasFormula {
        /**该商品没配方*/
        String PRODUCT_NONE_FORMULA = "01";
        /**该商品有配方*/
        String PRODUCT_HAS_FORMULA = "02";
    }

    interface ProductHasSplitFormula {
        /**该商品没分渠道配方*/
        String PRODUCT_NONE_SPLIT_FORMULA = "01";
        /**该商品有分渠道配方*/
        String PRODUCT_HAS_SPLIT_FORMULA = "02";
    }

    /**原材料计量单位*/
    interface StockUnit {
        /**份*/
        String STOCK_UNIT_COPY = "copy";
        /**杯*/
        String STOCK_UNIT_CUP = "cup";
        /**克*/
        String STOCK_UNIT_G = "g";
        /**千克*/
        String STOCK_UNIT_KG = "kg";
        /**数量*/
        String STOCK_UNIT_NUM = "num";
    }

    /**商品保质期分类*/
    interface ProductShelfLife {
        /** 商品不使用保质期*/
        String NOT_USE_SHELF_LIFE = "0";
        /** 商品使用保质期*/
        String USE_SHELF_LIFE = "1";
    }

    /**采购的类型*/
    interface StockMethod {
        /**公司采购*/
        String IN_BY_COMPANY = "01";
        /**
         * The codes in this group are two-digit strings, and the listed values jump from "03" to
         * "05".
         */
        String OUT_PRODUCT = "02";
        String SHIFT_PRODUCT = "03";
        /**订货分店*/
        String BOOK_PRODUCT = "05";
    }

    /**促销类型*/
    interface PromotionType {
        /** N件M折*/
        String BUY_N_DISCOUNT_M = "01";
        /** 买A送B*/
        String BUY_A_GIFT_B = "02";
        /** 商品折扣*/
        String PROMOTION_DISCOUNT = "03";
        /** 商品特价*/
        String PROMOTION_PRICE = "04";
    }

    /**促销方式*/
    interface PromotionWay {
        String NONE = "";
        /** 买赠*/
        String MPT_LAUNCH = "1";
        /** 商品折扣*/
        String MPT_DISCOUNT = "2";
    }

    /**是否是优惠商品*/
    interface ProductDisType {
        String NONE = "";
        /**收银员优惠*/
        String DIS_TYPE_CASHIER = "1";
        /**会员优惠*/
        String DIS_TYPE_MEMBER = "2";
    }

    /**该商品是不是属于自有采购的标识*/
    interface ProductPurchaseType {
        /**商品不属于自有采购*/
        String PRODUCT_NOT_OWN_PURCHASE = "0";
        /**该商品属于自有采购*/
        String PRODUCT_IS_OWN_PURCHASE = "1";
    }

    /**货碼默认類型*/
    interface ProductDefType {
        /**客戶貨碼*/
        String DEF_CUSTOMER = "00";
        /**台貨碼*/
        String DEF_DESK = "01";
    }


    /**催菜中*/
    interface DishHurryState {
        /**没有*/
        String NONE = "0";
        /**正在出品催菜*/
        String HURRY = "1";
        /**正在等待制作*/
        String WAITMake = "2";
    }

}
