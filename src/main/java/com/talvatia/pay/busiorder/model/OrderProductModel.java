/*
 * Holds one order line parsed from a JSON order detail, with money as long amounts and quantity as
 * a double. parseWithJSON fills the fields and then derives, in order, the cashier unit price, the
 * full and discounted line totals and the paid-to-total percentage. It then builds OrderSpecModel
 * children and, for package goods, nested OrderProductModel children flagged as package members.
 * applyOrderProductModel folds further lines into running totals, and getProductSpecName caches a
 * display name built from the goods name and its spec descriptions.
 */
package com.talvatia.pay.busiorder.model;

import com.talvatia.pay.busiorder.data.DataConstants;
import com.talvatia.pay.busiorder.util.AmtHelps;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderProductModel extends PriceModel implements Comparable<OrderProductModel> {

    private long goodsId;
    private long goodsPayAmt;
    private Long specExtraPrice;
    private Long goodsBasePrice;
    private String goodsName;
    /**
     * Quantity of this line; for weighed goods a value of zero or less makes isWeighNoConfirm
     * return true.
     */
    private double goodsNumber = 0;
    private long goodsPrice;
    private String markPrint;
    @Expose(deserialize = false, serialize = false)
    private boolean isWeighGoods;
    @Expose(deserialize = false, serialize = false)
    public boolean select;
    /**
     * Starts equal to goodsNumber on parse and grows by each line's goodsNumber passed to
     * applyOrderProductModel.
     */
    private double totalGoodsNumber = 0;
    private boolean isGoodsDiscount = false;
    /**
     * Unit price after the cashier discount; when the line is not discounted, parseWithJSON sets
     * it to the member price or to goodsPrice.
     */
    private long cashierDisPrice;
    /**
     * Percentage where 100 means no cashier discount; parseWithJSON defaults it to 100 when the
     * key is absent.
     */
    private double cashierDiscount;
    @Expose(deserialize = false, serialize = false)
    private String dishUserMemo;
    @Expose(deserialize = false, serialize = false)
    private String dishCashierMemo;
    private String dishTalvatiaId;
    private boolean isPayDone;

    private List<OrderSpecModel> specList;
    @Expose(deserialize = false, serialize = false)
    private boolean isDishPrintState;
    @Expose(deserialize = false, serialize = false)
    private boolean isDishConfirm;

    @Expose(deserialize = false, serialize = false)
    public boolean isConfirmDelete;
    @Expose(deserialize = false, serialize = false)
    private String goodsDisType;
    @Expose(deserialize = false, serialize = false)
    private boolean isPckProduct;
    @Expose(deserialize = false, serialize = false)
    private String isPackageGoods;
    @Expose(deserialize = false, serialize = false)
    private String dishHasHurried;
    @Expose(deserialize = false, serialize = false)
    private String dishHasFinish;
    @Expose(deserialize = false, serialize = false)
    private String dishState;
    @Expose(deserialize = false, serialize = false)
    private boolean isOprByPad;

    @Expose(deserialize = false, serialize = false)
    private String uuid = "";
    @Expose(deserialize = false, serialize = false)
    private long detailNo = 0;
    /**
     * Full line total from goodsPrice and goodsNumber, increased by applyOrderProductModel.
     */
    @Expose(deserialize = false, serialize = false)
    private long totalAmt = 0;
    /**
     * Line total at cashierDisPrice, increased by applyOrderProductModel.
     */
    @Expose(deserialize = false, serialize = false)
    private long totalDisAmt = 0;
    @Expose(deserialize = false, serialize = false)
    private long goodsMemberPrice;
    // 100 means no discount
    @Expose(deserialize = false, serialize = false)
    private double totalDiscount = 100;
    @Expose(deserialize = false, serialize = false)
    private List<OrderProductModel> packageDetailList = new ArrayList<>();
    @Expose(deserialize = false, serialize = false)
    private String productSpecName;
    @Expose(deserialize = false, serialize = false)
    private String addDishChannel = "01";

    @Expose(deserialize = false, serialize = false)
    private String dishCrtTm = "";
    @Expose(deserialize = false, serialize = false)
    private String dishUpdTm = "";

    @Expose(deserialize = false, serialize = false)
    private String goodsUnit = "";
    @Expose(deserialize = false, serialize = false)
    private String stockZhUnit;
    @Expose(deserialize = false, serialize = false)
    private long promotionId = 0;
    @Expose(deserialize = false, serialize = false)
    private String goodsPromotionWay = "2";

    @Expose(deserialize = false, serialize = false)
    private String dishCancelReason;

    @Expose(deserialize = false, serialize = false)
    public String remakeProductOrderOne = null;

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public Long getSpecExtraPrice() {
        return specExtraPrice;
    }

    public void setSpecExtraPrice(Long specExtraPrice) {
        this.specExtraPrice = specExtraPrice;
    }

    public Long getGoodsBasePrice() {
        return goodsBasePrice;
    }

    public void setGoodsBasePrice(Long goodsBasePrice) {
        this.goodsBasePrice = goodsBasePrice;
    }

    public double getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(double goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public double getTotalGoodsNumber() {
        return totalGoodsNumber;
    }

    public List<OrderSpecModel> getSpecList() {
        return specList;
    }

    public void setSpecList(List<OrderSpecModel> specList) {
        this.specList = specList;
    }

    public long getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(long goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsName() {
        // Replaces a null name with "" and stores it, so later reads also get "".
        if (goodsName == null) goodsName = "";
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

    public long getTotalAmt() {
        return totalAmt;
    }

    public long getCashierDisPrice() {
        return cashierDisPrice;
    }

    public void setCashierDisPrice(long cashierDisPrice) {
        this.cashierDisPrice = cashierDisPrice;
    }

    public double getCashierDiscount() {
        return cashierDiscount;
    }

    public long getTotalDisAmt() {
        return totalDisAmt;
    }

    public boolean isGoodsDiscount() {
        return isGoodsDiscount;
    }

    public String getDishCrtTm() {
        return dishCrtTm;
    }

    public String getDishHasHurried() {
        return dishHasHurried;
    }

    public void setDishHasHurried(String dishHasHurried) {
        this.dishHasHurried = dishHasHurried;
    }

    public String getDishHasFinish() {
        return dishHasFinish;
    }

    public void setDishHasFinish(String dishHasFinish) {
        this.dishHasFinish = dishHasFinish;
    }

    public long getGoodsMemberPrice() {
        return goodsMemberPrice;
    }

    public boolean isPayDone() {
        return isPayDone;
    }

    public void setPayDone(boolean isPayDone) {
        this.isPayDone = isPayDone;
    }

    public String getGoodsDisType() {
        return goodsDisType;
    }

    public long getDetailNo() {
        return detailNo;
    }

    public String getDishState() {
        return dishState;
    }

    public void setDishState(String dishState) {
        this.dishState = dishState;
    }

    public String getDishUserMemo() {
        if (dishUserMemo == null) {
            dishUserMemo = "";
        }
        return dishUserMemo;
    }

    public String getDishCancelReason() {
        return dishCancelReason;
    }

    public String getDishCashierMemo() {
        if (dishCashierMemo == null) {
            dishCashierMemo = "";
        }
        return dishCashierMemo;
    }

    public void setDishCashierMemo(String dishCashierMemo) {
        this.dishCashierMemo = dishCashierMemo;
    }

    public String getAddDishChannel() {
        return addDishChannel;
    }

    public void setAddDishChannel(String addDishChannel) {
        this.addDishChannel = addDishChannel;
    }

    public String getDishTalvatiaId() {
        if (dishTalvatiaId == null) {
            dishTalvatiaId = "";
        }
        return dishTalvatiaId;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public String getStockZhUnit() {
        return stockZhUnit;
    }

    public long getPromotionId() {
        return promotionId;
    }

    public String getGoodsPromotionWay() {
        return goodsPromotionWay;
    }

    public void setGoodsPromotionWay(String goodsPromotionWay) {
        this.goodsPromotionWay = goodsPromotionWay;
    }

    public double getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(double discount) {
        totalDiscount = discount;
    }

    /**
     * True for any value other than exactly 100, e.g. 75 after a partial payment or 0 when nothing
     * was paid.
     */
    public boolean isTotalDiscount() {
        return !(totalDiscount == 100);
    }

    /**
     * Builds the name once, e.g. goodsName "Noodles" with spec descriptions "Large" and "Spicy"
     * gives "Noodles/Large/Spicy"; any description equal to an entry of
     * DataConstants.Texts.NO_SPEC_NAME is left out.
     */
    public String getProductSpecName() {
        if (productSpecName == null) {
            // Reads the field directly, not through getGoodsName, so goodsName must be non-null
            // here or the StringBuffer constructor throws.
            StringBuffer buffer = new StringBuffer(goodsName);
            if (specList != null && specList.size() > 0) {
                for (OrderSpecModel specModel : specList) {
                    boolean isNoSpecName = false;
                    for (String noSpecName : DataConstants.Texts.NO_SPEC_NAME) {
                        if (specModel.getSpecDetailDesc().equals(noSpecName)) {
                            isNoSpecName = true;
                            break;
                        }
                    }
                    if (!isNoSpecName)
                        buffer.append("/").append(specModel.getSpecDetailDesc());
                }
            }
            // Cached, so changes to goodsName or specList after the first call do not show in the
            // name.
            productSpecName = buffer.toString();
        }
        return productSpecName;
    }


    public boolean isPrintProduct() {
        return "1".equals(markPrint);
    }

    public boolean isPromotion() {
        return promotionId > 0;
    }

    public boolean isDelete() {
        return "0".equals(dishState);
    }

    public boolean isPackage() {
        return "1".equals(isPackageGoods);
    }

    public boolean isDishPrintState() {
        return isDishPrintState;
    }

    public boolean isDishConfirm() {
        return isDishConfirm;
    }

    public boolean isPckProduct() {
        return isPckProduct;
    }

    public String getIsPackageGoods() {
        return isPackageGoods;
    }

    public List<OrderProductModel> getPackageDetailList() {
        return packageDetailList;
    }

    public long getGoodsPayAmt() {
        return goodsPayAmt;
    }

    public void setGoodsPayAmt(long goodsPayAmt) {
        this.goodsPayAmt = goodsPayAmt;
    }

    public boolean isWeighGoods() {
        return isWeighGoods;
    }

    /**
     * True for a weighed item whose quantity has not yet been set above zero.
     */
    public boolean isWeighNoConfirm() {
        return isWeighGoods && goodsNumber <= 0;
    }

    public boolean isOprByPad() {
        return isOprByPad;
    }

    /**
     * Overwrites the fields from one order-detail object and recurses into package children; the
     * derived totals depend on the order of steps below.
     */
    public void parseWithJSON(JSONObject jsonObject) {
        detailNo = jsonObject.optLong("detailNo");
        goodsId = jsonObject.optLong("goodsId");
        goodsPayAmt = jsonObject.optLong("goodsPayAmt");
        specExtraPrice = jsonObject.optLong("specExtraPrice");
        goodsBasePrice = jsonObject.optLong("goodsBasePrice");
        goodsName = jsonObject.optString("goodsName");
        // Both counts start from the same parsed quantity; only totalGoodsNumber later grows
        // through applyOrderProductModel.
        goodsNumber = totalGoodsNumber = jsonObject.optDouble("goodsNumber");
        goodsPrice = jsonObject.optLong("goodsPrice");
        markPrint = jsonObject.optString("markPrint");
        isWeighGoods = "1".equals(jsonObject.optString("isWeighGoods"));

        isGoodsDiscount = jsonObject.optBoolean("isGoodsDiscount");
        cashierDisPrice = jsonObject.optLong("cashierDisPrice");
        // Reads the key "goodsCashierDiscount", with 100 as the default, so a missing key means no
        // cashier discount.
        cashierDiscount = jsonObject.optDouble("goodsCashierDiscount", 100);

        dishState = jsonObject.optString("dishState");
        dishUserMemo = jsonObject.optString("dishUserMemo");
        dishCancelReason = jsonObject.optString("dishCancelReason");
        dishCashierMemo = jsonObject.optString("dishCashierMemo");
        addDishChannel = jsonObject.optString("addDishChannel");
        dishTalvatiaId = jsonObject.optString("dishTalvatiaId");
        dishCrtTm = jsonObject.optString("dishCrtTm");
        dishHasHurried = jsonObject.optString("dishHasHurried");
        dishHasFinish = jsonObject.optString("dishHasFinish");
        promotionId = jsonObject.optLong("promotionId");
        goodsPromotionWay = jsonObject.optString("goodsPromotionWay");
        goodsMemberPrice = jsonObject.optLong("goodsMemberPrice");
        goodsUnit = jsonObject.optString("goodsUnit");
        stockZhUnit = jsonObject.optString("stockZhUnit");

        isPackageGoods = jsonObject.optString("isPackageGoods");
        isDishPrintState = "1".equals(jsonObject.optString("dishPrintState"));
        isDishConfirm = "1".equals(jsonObject.optString("isDishConfirm"));
        isOprByPad = "1".equals(jsonObject.optString("isOprByPad"));

        // Must run after goodsPrice and goodsNumber are set, and before calcTotalDiscount, which
        // reads totalAmt.
        totalAmt = AmtHelps.goodsTotalAmt(goodsPrice, goodsNumber);
        // a cashier discount of 100 means the item is not discounted
        isGoodsDiscount = cashierDiscount != 100;
        if (!isGoodsDiscount) {
            // Neither isPayDone nor goodsDisType is read from the JSON, so the member-price branch
            // depends on setPayDone and setGoodsDisType having been called before this parse.
            if (isPayDone && isMemberPrice()) {
                cashierDisPrice = goodsMemberPrice;
            } else {
                cashierDisPrice = goodsPrice;
            }
        }
        // Needs cashierDisPrice to be final first, because the discounted total is built from it.
        caleTotalGoodsAmt();
        calcTotalDiscount();
        // items inside a package carry their specs under a different key
        JSONArray specs;
        // The parent sets isPckProduct on each child before parsing it, so the child reads
        // "pkgSpecList" instead of "specList".
        if (isPckProduct) {
            specs = jsonObject.optJSONArray("pkgSpecList");
        } else {
            specs = jsonObject.optJSONArray("specList");
        }
        boolean isSpec = specs != null && specs.length() > 0;
        // When the JSON has no specs, an existing specList is kept rather than cleared.
        if (isSpec) {
            if (specList == null) {
                specList = new ArrayList<OrderSpecModel>();
            } else {
                specList.clear();
            }
            for (int i = 0; i < specs.length(); i++) {
                JSONObject spec = specs.optJSONObject(i);
                OrderSpecModel productSpecModel = new OrderSpecModel();
                productSpecModel.parseWithJSON(spec);
                specList.add(productSpecModel);
            }
        }
        packageDetailList.clear();
        JSONArray packageDetails = jsonObject.optJSONArray("packageDetailList");
        if (packageDetails != null && packageDetails.length() > 0) {
            for (int i = 0; i < packageDetails.length(); i++) {
                JSONObject packageDetail = packageDetails.optJSONObject(i);
                OrderProductModel packageDetailModel = new OrderProductModel();
                // Must come before the child's parseWithJSON so that the child chooses the package
                // spec key.
                packageDetailModel.isPckProduct = true;
                packageDetailModel.parseWithJSON(packageDetail);
                // The parent's hurried state replaces whatever the child parsed for itself.
                packageDetailModel.setDishHasHurried(dishHasHurried);
                packageDetailList.add(packageDetailModel);
            }
        }
    }


    /**
     * Recomputes the discounted total of this item from the cashier price and the quantity.
     */
    public void caleTotalGoodsAmt() {
        // Uses goodsNumber, not totalGoodsNumber, so this resets any amounts merged in by
        // applyOrderProductModel.
        totalDisAmt = AmtHelps.goodsTotalAmt(cashierDisPrice, goodsNumber);
    }


    /**
     * Sets the total discount as the paid amount in percent of the total amount.
     */
    private void calcTotalDiscount() {
        long tempTotalAmt = totalAmt;
        long tempPayAmt = goodsPayAmt;
        // Equal amounts, or a zero total, count as no discount, which also avoids dividing by
        // zero.
        if (tempTotalAmt == tempPayAmt || tempTotalAmt == 0) {
            totalDiscount = 100;
        } else {
            if (tempPayAmt == 0) {
                // Nothing paid on a non-zero total gives 0 percent.
                totalDiscount = 0;
            } else {
                // Example: goodsPayAmt 1500 over totalAmt 2000 gives 75.0.
                totalDiscount = tempPayAmt * 1F / (tempTotalAmt * 1F) * 100;
            }
        }
    }


    /**
     * Member pricing is marked by goodsDisType "2", which parseWithJSON leaves unchanged.
     */
    private boolean isMemberPrice() {
        return "2".equals(goodsDisType);
    }

    @Override
    public int getType() {
        return TYPE_PRICE;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Returns the cashier price only when cashierDiscount differed from 100 at parse time;
     * otherwise it returns the list price.
     */
    public Long getGoodsDisPrice() {
        if (isGoodsDiscount) {
            return cashierDisPrice;
        }
        return goodsPrice;
    }

    public void setGoodsDisType(String goodsDisType) {
        this.goodsDisType = goodsDisType;
    }

    @Override
    public int compareTo(OrderProductModel another) {
        return 0;
    }


    /**
     * Adds another line's quantity, totals and paid amount to this one and recomputes the
     * percentage, e.g. 1000/1000 merged with 1000/500 gives totals 2000/1500 and 75 percent.
     * goodsNumber itself is left unchanged.
     */
    public void applyOrderProductModel(OrderProductModel orderProductModel) {
        totalGoodsNumber = totalGoodsNumber + orderProductModel.getGoodsNumber();
        totalAmt = totalAmt + orderProductModel.getTotalAmt();
        totalDisAmt = totalDisAmt + orderProductModel.getTotalDisAmt();
        goodsPayAmt = goodsPayAmt + orderProductModel.getGoodsPayAmt();
        calcTotalDiscount();
    }
}
