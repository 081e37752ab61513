/*
 * Prints an order receipt by chaining calls on the print library's printer builder, reading the
 * OrderModel carried in the TicketPrintBean and the logged-in shop's details from LoginCtrl.
 * makePrintInfo is the entry point: it prints the logo, the shop name and a title from
 * getInvoiceName, then header lines from addOrderNo and addOrdeNoAndGuests, then calls
 * addProductInfo. addProductInfo prints product rows through addTicketOrderProduct and discount
 * lines through addDiscountType, then the settlement, payment, refund, contact, address and shop
 * footer blocks. Every helper appends to the same printer, so the order of the calls is the order
 * of the lines on paper.
 */
package com.talvatia.pay.busiorder.posprint.template;

import android.text.TextUtils;

import com.talvatia.pay.busiorder.data.DBConstHelps;
import com.talvatia.pay.busiorder.help.ConstHelps;
import com.talvatia.pay.busiorder.login.LoginCtrl;
import com.talvatia.pay.busiorder.model.OrderModel;
import com.talvatia.pay.busiorder.model.OrderProductModel;
import com.talvatia.pay.busiorder.posprint.PosDeviceManager;
import com.talvatia.pay.busiorder.util.AmtHelps;
import com.talvatia.pay.busiorder.util.StringHelp;
import com.fy.printlibrary.printer.PrinterUtils;
import com.fy.printlibrary.printer.TicketPrintBean;
import com.fy.printlibrary.printer.template.BasePrinterTemplate;
import com.fy.printlibrary.utils.BitmapUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;

public class PayTicketTemplate extends BasePrinterTemplate {
    /**
     * Pattern with at most three decimal places and no trailing zeros, so 3.0 prints as "3" and
     * 2.50 as "2.5".
     */
    private static final NumberFormat threeFormatter = new DecimalFormat("#.###");

    /**
     * Expects information.obj to hold an OrderModel; any other object makes the cast throw
     * ClassCastException before anything is printed.
     */
    @Override
    public void makePrintInfo(PrinterUtils.Printer printer, TicketPrintBean information) {

        OrderModel order = (OrderModel) information.obj;
        // The logo image is added only when a logo URL is set; with an empty URL the ticket starts
        // at the shop name.
        if (!TextUtils.isEmpty(BitmapUtils.logoUrl)) {
            printer.image().offest(90).image(BitmapUtils.logoUrl);
        }
        // The "" + prefix turns a null shop name into the text "null" instead of throwing.
        printer.
                text().alignCenter().fontNormal().text("" + LoginCtrl.getInstance().getUserModel().getShopName())
                .text().alignCenter().fontLarge().text(getInvoiceName(order))
                .line();

        // Desk name, meal code and expected times come before the order number line, so these two
        // calls must stay in this order.
        addOrderNo(printer, order);
        addOrdeNoAndGuests(printer, order);
        // Order and checkout times are printed as the model supplies them; only the print time is
        // generated here, at the moment the ticket is built.
        printer
                .text().alignLeft().fontNormal().text("商品总数：" + StringHelp.formatDoubleCount(order.getProductCount()))
                .text().alignLeft().fontNormal().text("下单时间：" + order.getCrtTmStr())

                .text().alignLeft().fontNormal().text("结账时间：" + order.getPayTm())

                .text().alignLeft().fontNormal().
                text("打印时间：" + currentDateAndTime())

                .text().alignLeft().fontLarge().append("整单备注：").append(order.getUserMemo()).endAppend()

                .feedLine(1);

        // addProductInfo prints everything from the product list down to the shop footer.
        addProductInfo(printer, order);


        // Two blank lines end the ticket after the footer text.
        printer.feedLine(2);
    }

    /**
     * Prints the body in a fixed sequence: product rows, delivery fee, original amount, discounts,
     * settlement, payment methods, refund, customer contact and address, then shop footer.
     */
    private void addProductInfo(PrinterUtils.Printer printer, OrderModel ticketConfigModel) {
        printer.
                text().alignCenter().fontNormal().text("------------商品信息-----------");

        for (OrderProductModel productModel : ticketConfigModel.getDetailList()) {
            // A package prints its own row and then one indented row per item in its package
            // detail list; each sub-row gets a "-" prefix and no discount amount.
            if (productModel.isPackage()) {
                addTicketOrderProduct(printer, productModel, false);

                for (OrderProductModel packageProductModel : productModel.getPackageDetailList()) {
                    addTicketOrderProduct(printer, packageProductModel, true);
                }
            } else {
                addTicketOrderProduct(printer, productModel, false);
            }
        }
        // The delivery fee block appears only for delivery orders whose fee is positive.
        if (ticketConfigModel.isCellOrder() && ticketConfigModel.getExpressAmt() > 0) {
            printer.
                    text().alignCenter().fontNormal().text("--------------其他-------------")
                    .text().alignLeft().fontNormal().append("配送费    ￥")
                    .append(ticketConfigModel.getExpressAmt() > 0 ? AmtHelps.getYuanStrWith2(ticketConfigModel.getExpressAmt()) : "").endAppend();
        }

        printer.line()
                .text().alignLeft().fontNormal().text("订单原金额    ￥" + AmtHelps.getYuanStrWith2(ticketConfigModel.getOrderDisAmt()));

        // Manual cashier discount is the order's discount amount minus the cashier discount
        // amount; for example 5000 - 4200 gives 800, which opens the manual discount lines below.
        long manualDisAmt = ticketConfigModel.getOrderDisAmt() - ticketConfigModel.getCashierDisAmt();//收银员手动优惠

        // The discount section is skipped on refund orders; otherwise it prints when either
        // discount type slot is set to something other than "00", or when the full-minus amount or
        // the manual discount is positive.
        if (!ticketConfigModel.isRefundOrder()
                && (
                (!TextUtils.isEmpty(ticketConfigModel.getDiscountType()) && !"00".equals(ticketConfigModel.getDiscountType()))
                        || ticketConfigModel.getFullMinusAmt() > 0 || manualDisAmt > 0
                        || (!TextUtils.isEmpty(ticketConfigModel.getDiscountTypeExtra()
                        ) && !"00".equals(ticketConfigModel.getDiscountTypeExtra()))
        )) {

            printer.
                    text().alignCenter().fontNormal().text("--------------优惠-------------");
            //收银员手动优惠
            if (manualDisAmt > 0) {
                // The per-item custom discount line always prints here, with an empty amount when
                // the product discount is zero.
                printer.text().alignLeft().fontNormal().append("单品自定义折扣    ￥-")
                        .append(ticketConfigModel.getProductDisAmt() > 0 ?
                                AmtHelps.getYuanStrWith2(ticketConfigModel.getProductDisAmt()) : "")
                        .endAppend();
                // The order-level custom discount is what is left of the manual discount after the
                // per-item part; for example 800 - 300 = 500 prints under the cashier's discount
                // name, or the default label when that name is empty.
                long orderDisAmt = manualDisAmt - ticketConfigModel.getProductDisAmt();
                printer.text().alignLeft().fontNormal().append(TextUtils.isEmpty(ticketConfigModel.getCashierDisName()) ? "订单自定义折扣" : ticketConfigModel.getCashierDisName()).append("    ￥-")
                        .append(orderDisAmt > 0 ? AmtHelps.getYuanStrWith2(orderDisAmt) : "").endAppend();
            }


            // Both discount type slots go through the same switch, so an order whose two slots
            // hold the same code prints that discount line twice.
            addDiscountType(printer, ticketConfigModel.getDiscountType(), ticketConfigModel);
            addDiscountType(printer, ticketConfigModel.getDiscountTypeExtra(), ticketConfigModel);

            // Once the section is shown, the full-minus line always prints, with an empty amount
            // when that amount is zero.
            printer
                    .text().alignLeft().fontNormal().append("满减优惠    ￥-")
                    .append(ticketConfigModel.getFullMinusAmt() > 0 ? AmtHelps.getYuanStrWith2(ticketConfigModel.getFullMinusAmt()) : "").endAppend();

        }

        printer.
                text().alignCenter().fontNormal().text("------------结算清单-----------");
        // A split payment is assumed when a second payment type is set and its amount is not
        // negative; this flag picks the two-line payment block below and hides the separate
        // cash-received line.
        boolean thirdExtra = ticketConfigModel.getPayAmtExtra() >= 0 && !TextUtils.isEmpty(ticketConfigModel.getPayTypeExtra());

        // A true value from isCanPay labels the total as the amount due (应付) in the non-cash
        // branch; false labels it as the amount received (实收).
        boolean isNotPay = ticketConfigModel.isCanPay();//true的时候，显示应付
        // The red-packet line appears only for a positive platform amount.
        if (ticketConfigModel.getPlatHongBao() > 0) {
            printer
                    .text().alignLeft().fontNormal().text("红包金额  ￥" + AmtHelps.getYuanStrWith2(ticketConfigModel.getPlatHongBao()));

        }
        // Cash orders always show the received total from displayPayAmt; the cash tendered and
        // change lines are added only when their amounts make sense.
        if ("CASH".equals(ticketConfigModel.getPayType())) {
            printer
                    .text().alignLeft().fontNormal().text("订单实收金额  ￥" + AmtHelps.getYuanStrWith2(ticketConfigModel.displayPayAmt()));
            //无拆分支付时显示现金实收金额
            if (ticketConfigModel.getCashReceivedAmt() > 0 && ticketConfigModel.getPayAmt() != 0
                    && !thirdExtra) {
                printer
                        .text().alignLeft().fontNormal().text("现金实收金额  ￥" + AmtHelps.getYuanStrWith2(ticketConfigModel.getCashReceivedAmt()));

            }
            // Change is printed only when positive, so exact cash payments show no change line.
            if (ticketConfigModel.getChangeAmt() > 0) {
                printer
                        .text().alignLeft().fontNormal().text("现金找零金额  ￥" + AmtHelps.getYuanStrWith2(ticketConfigModel.getChangeAmt()));
            }
        } else {
            if (isNotPay) {
                printer
                        .text().alignLeft().fontNormal().text("应付金额  ￥" + AmtHelps.getYuanStrWith2(ticketConfigModel.displayPayAmt()));

            } else {
                printer
                        .text().alignLeft().fontNormal().text("实收金额  ￥" + AmtHelps.getYuanStrWith2(ticketConfigModel.displayPayAmt()));
            }
        }
        // isOwn is true when the order is not marked unpaid; it decides whether the primary
        // payment type is named or shown as pending.
        boolean isOwn = !ticketConfigModel.isNotPay();
        long amt = ticketConfigModel.getCashReceivedAmt();// 实收
        // For split payments the first line shows the cash-received amount, not payAmt, labelled
        // with the primary type when paid or as pending (待付金额) otherwise; the second line shows
        // the extra type and its amount.
        if (thirdExtra) {
            printer
                    .text().alignCenter().fontNormal().text("------------支付方式-----------");
            if (!TextUtils.isEmpty(ticketConfigModel.getPayType()) && isOwn) {
                printer.text().alignRight().fontNormal().text(DBConstHelps.getPayTypeStr(ticketConfigModel.getPayType()) + "  ￥" + AmtHelps.getYuanStrWith2(amt));
            } else {
                printer.text().alignRight().fontNormal().text("待付金额  ￥" + AmtHelps.getYuanStrWith2(amt));
            }
            printer.text().alignRight().fontNormal().text(DBConstHelps.getPayTypeStr(ticketConfigModel.getPayTypeExtra()) + "  ￥" + AmtHelps.getYuanStrWith2(ticketConfigModel.getPayAmtExtra()));
        } else if (!TextUtils.isEmpty(ticketConfigModel.getPayType()) && isOwn) {
            // Without a split, a single payment-method line is printed only for a paid order with
            // a non-empty payment type, using payAmt.
            printer
                    .text().alignCenter().fontNormal().text("------------支付方式-----------");
            printer
                    .text().alignRight().fontNormal().text(DBConstHelps.getPayTypeStr(ticketConfigModel.getPayType()) + "  ￥" + AmtHelps.getYuanStrWith2(ticketConfigModel.getPayAmt()));
        }
        printer.line();
        // Third-party orders whose state is "00" report the whole payAmt as the refund instead of
        // the stored refund amount.
        long refundAmount = ticketConfigModel.getRefundAmt();
        if (ticketConfigModel.isThirdOrder()) {
            if ("00".equals(ticketConfigModel.getOrderState())) {
                refundAmount = ticketConfigModel.getPayAmt();
            }
        }

        // The refund block is printed only for refund orders, using the amount chosen above.
        if (ticketConfigModel.isRefundOrder()) {
            printer
                    .text().alignCenter().fontNormal().text("------------退款清单-----------")
                    .text().alignLeft().fontNormal().text("退款金额  ￥" + AmtHelps.getYuanStrWith2(refundAmount));
        }

        // The contact mobile is printed on every ticket, with the label alone when the number is
        // null.
        printer.text().alignLeft().fontLarge().append("下单手机号：").append(ticketConfigModel.getContactMobile()).endAppend();

        // Address and recipient lines need all three of address, contact name and phone; once the
        // address is non-empty, getOrderAddressInfo must be non-null or this condition throws.
        if (!TextUtils.isEmpty(ticketConfigModel.getAddress()) && !TextUtils.isEmpty(ticketConfigModel.getOrderAddressInfo().getContacterName())&& !TextUtils.isEmpty(ticketConfigModel.getOrderAddressInfo().getPhone())) {

            printer.text().alignLeft().fontLarge().append(ticketConfigModel.getAddress()).endAppend()
                    .text().alignLeft().fontLarge().append(ticketConfigModel.getOrderAddressInfo().getContacterName()).append(" ").append(ticketConfigModel.getOrderAddressInfo().getPhone()).endAppend();
        }
        // Shop address, phone and receipt QR link are read from the logged-in user model each
        // time; the last line shows the app version name with the version code in brackets.
        printer.feedLine(1)
                .text().alignLeft().fontNormal().text("门店地址：" + LoginCtrl.getInstance().getUserModel().getAddress())
                .text().alignLeft().fontNormal().text("门店电话：" + LoginCtrl.getInstance().getUserModel().getPhone())
                .qrCode().qrCode(LoginCtrl.getInstance().getUserModel().getReceiptAdUrl())
                .text().alignCenter().fontSmall().text("谢谢惠顾，欢迎下次光临")
                .text().alignCenter().fontSmall().
                text("v" + PosDeviceManager.getInstance().getVersionName() + "(" + PosDeviceManager.getInstance().getVersionCode() + ")");


    }


    /**
     * Prints a product as two lines: the prefixed name, then the quantity on the left and the
     * discount amount on the right, plus an optional memo line.
     */
    private void addTicketOrderProduct(PrinterUtils.Printer printer, OrderProductModel ticketOrderProductModel, boolean isSub) {
        String pricePaid = "x" + StringHelp.formatDoubleCount(ticketOrderProductModel.getTotalGoodsNumber());
        String productSpecName; //商品名前缀
        String disAmtStr;
        String memo;

        // Returned or deleted items get the (退) prefix and print no discount amount and no memo,
        // whether top-level or inside a package.
        if (ticketOrderProductModel.isDelete()) {
            productSpecName = "(退)";
            disAmtStr = "";
            memo = null;
        } else {

            if (isSub) {
                productSpecName = "-";
                disAmtStr = "";
            } else {
                disAmtStr = StringHelp.formatSymbolMoneyFen(ticketOrderProductModel.getTotalDisAmt());
                // Top-level items get a price tag from ConstHelps, derived from the goods price
                // and the cashier price, wrapped in brackets; a null tag leaves the name
                // unprefixed.
                String type = ConstHelps.getAmtDisPriceTag(ticketOrderProductModel.getGoodsPrice(), ticketOrderProductModel.getCashierDisPrice());
                productSpecName = type != null ? "(" + type + ")" : "";
            }
            memo = ticketOrderProductModel.getDishCashierMemo();

        }

        printer.
                text().alignLeft().fontLarge().
                text(productSpecName + ticketOrderProductModel.getProductSpecName());

        printer.text().alignLeft().fontLarge()
                .leftRightText(pricePaid, disAmtStr);
        // The memo line is printed only when the cashier memo is non-empty.
        if (!TextUtils.isEmpty(memo)) {
            printer
                    .text().alignLeft().fontNormal().
                    text("[备注:" + memo + "]");
        }

    }

    /**
     * The guest count is added to the order number line only when it is positive; zero or negative
     * prints the order number alone.
     */
    private void addOrdeNoAndGuests(PrinterUtils.Printer printer, OrderModel ticketConfigModel) {
        if (ticketConfigModel.getGuestsCount() > 0) {
            printer
                    .text().alignLeft().fontNormal().
                    text("订单号：" + ticketConfigModel.getOrderNo() + "     人数：" + ticketConfigModel.getGuestsCount() + "人");
        } else {
            printer
                    .text().alignLeft().fontNormal().
                    text("订单号：" + ticketConfigModel.getOrderNo());
        }

    }

    /**
     * Prints desk name and meal code; for non-refund orders also the expected delivery time and
     * the meal time, labelled as delivery or pickup time by isCellOrder.
     */
    private void addOrderNo(PrinterUtils.Printer printer, OrderModel ticketPrintMainTmpBean) {

        printer
                .text().alignCenter().fontLarge().
                text(ticketPrintMainTmpBean.getDeskName())

                .text().alignCenter().fontLarge().
                append("#").append(ticketPrintMainTmpBean.getMealCodeStr() + "").endAppend();
        if (!ticketPrintMainTmpBean.isRefundOrder()) {
            // 无明确期望送达时间期望送达时间展示为空
            if (!TextUtils.isEmpty(ticketPrintMainTmpBean.getDeliverTm())) {
                printer
                        .text().alignLeft().fontLarge().append("期望送达时间：").append(ticketPrintMainTmpBean.getDeliverTm()).endAppend();
            }

            if (!TextUtils.isEmpty(ticketPrintMainTmpBean.getMealTm())) {
                printer
                        .text().alignLeft().fontNormal().append(ticketPrintMainTmpBean.isCellOrder() ? "配送时间：" : "自提时间：").append(ticketPrintMainTmpBean.getMealTm()).endAppend();

            }
        }
        // 线上订单
        if (ticketPrintMainTmpBean.getThirdOrderNo().length() > 0) {
            // The channel-labelled third-party order number is printed only when that number is
            // non-empty; getThirdOrderNo must not return null since length() is called on it
            // directly.
            printer
                    .text().alignLeft().fontLarge().append(ConstHelps.getChannelTypeStr(ticketPrintMainTmpBean.getChannelType()) + "订单号：").append(ticketPrintMainTmpBean.getThirdOrderNo()).endAppend();
        }

    }

    /**
     * Title selection: a heavy order prints a checkout slip (结账单) when paid, an anti-checkout slip
     * (反结账) when unpaid with allTicketPrint and isAntiCheckouted both true, and a pre-checkout
     * slip (预结单) in every other unpaid case. Otherwise a third-party order prints its bare order
     * type, a retail shop picks between two fixed titles by whether the channel is "01", and
     * anything else prints an order slip (下单凭条).
     */
    private String getInvoiceName(OrderModel ticketPrintMainTmpBean) {
        boolean isHeavyOrder = ticketPrintMainTmpBean.isHeavyOrder();
        boolean isNotPay = ticketPrintMainTmpBean.isNotPay();

        return isHeavyOrder ?
                (!isNotPay ? "--结账单(" + ConstHelps.getOrderTypeStr(ticketPrintMainTmpBean.getChannelType(), ticketPrintMainTmpBean.getOrderType()) + ")--" :
                        (ticketPrintMainTmpBean.allTicketPrint && ticketPrintMainTmpBean.isAntiCheckouted() ?

                                "--反结账(" + ConstHelps.getOrderTypeStr(ticketPrintMainTmpBean.getChannelType(), ticketPrintMainTmpBean.getOrderType()) + ")--" :
                                "--预结单(" + ConstHelps.getOrderTypeStr(ticketPrintMainTmpBean.getChannelType(), ticketPrintMainTmpBean.getOrderType()) + ")--")
                )
                : ticketPrintMainTmpBean.isThirdOrder() ? ConstHelps.getOrderTypeStr(ticketPrintMainTmpBean.getChannelType(), ticketPrintMainTmpBean.getOrderType()) :
                LoginCtrl.getInstance().getUserModel().isRetailBusi() ?
                        "01".equals(ticketPrintMainTmpBean.getChannelType()) ? "收银机下单凭条" : "小程序自助下单凭条"
                        :
                        "--下单凭条(" + ConstHelps.getOrderTypeStr(ticketPrintMainTmpBean.getChannelType(), ticketPrintMainTmpBean.getOrderType()) + ")--"
                ;

    }

    /**
     * DISCOUNT_TYPE 优惠类型 01:积分抵扣 02:优惠券抵扣 03:会员等级优惠 04 会员折扣优惠
     *
     * @param printer
     * @param type
     */
    private void addDiscountType(PrinterUtils.Printer printer, String type, OrderModel ticketPrintMainTmpBean) {
        // A null or empty type adds nothing, and codes other than the four below also fall through
        // silently.
        if (TextUtils.isEmpty(type)) return;
        switch (type) {
            // Points and coupon lines print whenever their code is present, with an empty amount
            // when the value is zero.
            case "01":
                //积分

                printer
                        .text().alignLeft().fontNormal().append("积分抵扣    ￥-")
                        .append(ticketPrintMainTmpBean.getIntegralDeductionAmt() > 0 ? AmtHelps.getYuanStrWith2(ticketPrintMainTmpBean.getIntegralDeductionAmt()) : "").endAppend();
                break;
            case "02":
                //优惠券抵扣

                printer
                        .text().alignLeft().fontNormal().append("优惠券抵扣    ￥-")
                        .append(ticketPrintMainTmpBean.getCouponAmt() > 0 ? AmtHelps.getYuanStrWith2(ticketPrintMainTmpBean.getCouponAmt()) : "").endAppend();
                break;
            case "03":
                //会员等级优惠

                if (ticketPrintMainTmpBean.getMemberLevelDisAmt() > 0) {
                    printer
                            .text().alignLeft().fontNormal().append("会员等级优惠    ￥-")
                            .append(ticketPrintMainTmpBean.getMemberLevelDisAmt() > 0 ? AmtHelps.getYuanStrWith2(ticketPrintMainTmpBean.getMemberLevelDisAmt()) : "").endAppend();
                }
                break;
            case "04":
                //会员折扣优惠

                if (ticketPrintMainTmpBean.getMemberPriceDisAmt() > 0) {
                    printer
                            .text().alignLeft().fontNormal().append("会员折扣优惠    ￥-")
                            .append(ticketPrintMainTmpBean.getMemberPriceDisAmt() > 0 ? AmtHelps.getYuanStrWith2(ticketPrintMainTmpBean.getMemberPriceDisAmt()) : "").endAppend();
                }
                break;
        }
    }


    /**
     * Formats a quantity with threeFormatter, for example 1.25 as "1.25" and 4.0 as "4".
     */
    private static String formatDoubleCount(Double count) {
        return threeFormatter.format(count);
    }

    /**
     * Builds a new formatter on each call and renders the current time in the default time zone as
     * year-month-day plus 24-hour time with seconds.
     */
    private static String currentDateAndTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis());

    }
}
