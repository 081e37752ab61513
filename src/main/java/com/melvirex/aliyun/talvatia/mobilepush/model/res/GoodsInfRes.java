/*
 * Goods details made up of one label record for the goods itself and a list of label records for
 * remarks.
 */
package com.melvirex.aliyun.talvatia.mobilepush.model.res;

import java.io.Serializable;
import java.util.List;

/**
 * 商品信息model
 */
public class GoodsInfRes implements Serializable {
    public static class LabelInfoMd implements Serializable {
        public int id;//用于标签的唯一标识，自增即可
        public String label;//标签名称
        public String value;//标签值
    }

    public LabelInfoMd goodsInfo;//商品信息

    public List<LabelInfoMd> remarkList;//标签内容
}
