/*
 * Holds one goods item with long prices and a long quantity, plus the spec options chosen for it.
 * It reports TYPE_PRICE as its row type and builds a cached display name from the goods name and
 * the specs.
 */
package com.talvatia.pay.busiorder.model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ProductModel extends PriceModel {

    private String goodsId;
    private long goodsSn = 0;
    private long specExtraPrice;

    private long goodsBasePrice;
    private long goodsDisPrice;

    private String goodsName;
    /**
     * Whole-number quantity, unlike the double quantity of OrderProductModel.
     */
    private long goodsNumber;
    private long goodsPrice;
    private String markPrint;
    private List<ProductSpecModel> specList;

    @Expose(deserialize = false, serialize = false)
    private String productSpecName;

    public long getGoodsSn() {
        if (goodsSn == 0) {
            goodsSn = 0;
        }
        return goodsSn;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public long getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(long goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public void setProductSpecName(String productSpecName) {
        this.productSpecName = productSpecName;
    }

    public long getGoodsBasePrice() {
        return goodsBasePrice;
    }

    public void setGoodsBasePrice(long goodsBasePrice) {
        this.goodsBasePrice = goodsBasePrice;
    }

    public long getGoodsDisPrice() {
        return goodsDisPrice;
    }

    public void setGoodsDisPrice(long goodsDisPrice) {
        this.goodsDisPrice = goodsDisPrice;
    }

    public long getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(long goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public long getSpecExtraPrice() {
        return specExtraPrice;
    }

    public void setSpecExtraPrice(long specExtraPrice) {
        this.specExtraPrice = specExtraPrice;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getMarkPrint() {
        return markPrint;
    }

    public void setMarkPrint(String markPrint) {
        this.markPrint = markPrint;
    }

    public boolean isPrintProduct() {
        return "1".equals(markPrint);
    }

    public List<ProductSpecModel> getSpecList() {
        return specList;
    }

    public void setSpecList(List<ProductSpecModel> specList) {
        this.specList = specList;
    }

    /**
     * Appends every spec description with no filtering, e.g. goodsName "Tea" with specs "Large"
     * and "Iced" gives "Tea/Large/Iced". goodsName must be non-null, because the StringBuffer
     * constructor throws on null.
     */
    public String getProductSpecName() {
        if (productSpecName == null) {
            StringBuffer buffer = new StringBuffer(goodsName);
            if (specList != null && specList.size() > 0) {
                for (ProductSpecModel specModel : specList) {
                    buffer.append("/").append(specModel.getSpecDetailDesc());
                }
            }
            // Cached until setProductSpecName replaces it, so later edits to goodsName or specList
            // do not show.
            productSpecName = buffer.toString();
        }
        return productSpecName;
    }

    @Override
    public int getType() {
        return TYPE_PRICE;
    }
}
