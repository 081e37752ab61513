// Stand-in for the app's servers: the order module's shop sign-in, orders of every channel, their actions and cloud print.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Paths as busiorder's HttpUri names them (scanApp and saas bases). Every request carries the
 * base params of HttpUtils.getScanAppBaseParams (mchntCd, appSn, appVersion, shopId and, once
 * signed in, cashierId and ticket); the order calls need the ticket fzgLoginParam.action handed
 * out, and act on the orders of that ticket's shop only.
 * <p>
 * Tables: orderShops (one row a shop with the order module: settings the sign-in answers,
 * shopPwdMd5, verifyMenuList, cloudPrinterSn), orders (in the app's OrderModel shape plus
 * mchntCd, shopId, expressLogs and prevExpressState), orderTickets and cloudPrints (filled at run
 * time; pushOutbox as NoticeEndpoints fills it). The customer, the rider and the delivery platform
 * act through placeOrder, courier, riderNotAccepted and customerCancel (or stub-ops/... by hand).
 * Seed orders are written short: "goods" [[name, price in fen, count] ...] becomes the
 * detailList and the amounts, "crt" ("now-25m", or "-1d 12:30:00") the times.
 * <p>
 * orderState: 00 cancelled, 01 unpaid, 02 paid (new), 03 accepted, 04 delivering, 05/06 done,
 * 99 refunded. expressState: 1 waiting for a rider, 2 rider accepted, 3 on the way, 4 delivered,
 * 9 delivery error, 8 the customer asks to cancel.
 */
public final class OrderEndpoints {

    /** As DataManager.getSaasLoginTicket builds the sign-in ticket: MD5(mchntCd + shopId + salt), lower-case hex. */
    static final String TICKET_SALT = "YOUR_TICKET_SALT";
    /** As DataManager.orderCancel signs a refund (HttpParams.calcSign). */
    static final String SIGN_KEY = "YOUR_SIGN_KEY";
    static final long TICKET_TTL_MS = State.SESSION_TTL_MS;

    static final List<String> POS = Arrays.asList("00", "");
    static final List<String> SAAS = Arrays.asList("01");
    static final List<String> ELE = Arrays.asList("02");
    static final List<String> MT = Arrays.asList("03");
    static final List<String> JBP = Arrays.asList("04");
    /** DataManager.orderCourierLog takes cashierExpressOrderLogs for every channel but 02 and 03. */
    static final List<String> CASHIER_LOG = Arrays.asList("00", "", "01", "04");

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final List<String> INTERNAL = Arrays.asList("mchntCd", "shopId", "crt", "expressLogs", "prevExpressState");

    private OrderEndpoints() {
    }

    static void register(Router r, State s) {
        for (JsonObject o : s.table("orders")) {
            fill(s, o);
        }
        r.add("fzgLoginParam.action", req -> login(s, req));
        r.add("getVerifyMenuList.action", req -> verifyMenuList(s, req));
        r.add("verifyMenuInfo.action", req -> verifyShopPwd(s, req));
        r.add("changeAutoOrder.action", req -> changeSettings(s, req));
        r.add("cashierOrderList.action", req -> orderList(s, req));
        r.add("cashierOrderInfo.action", req -> Json.ok(bean(order(s, req), true)));
        // accept ("01") and call delivery ("02")
        r.add("cashierOrderDeal.action", req -> posDeal(s, req));
        r.add("eleReceiptOrder.action", req -> accept(s, req, ELE));
        r.add("mtuanReceiptOrder.action", req -> accept(s, req, MT));
        r.add("jbpConfirmOrder.action", req -> accept(s, req, JBP));
        r.add("eleCallDelivery.action", req -> callDelivery(s, req, ELE));
        r.add("mtuanCallDelivery.action", req -> callDelivery(s, req, MT));
        r.add("jbpDispatchShip.action", req -> callDelivery(s, req, JBP));
        // meal ready ("1002") and finish ("1001")
        r.add("eleSetOrderPrepared.action", req -> mealReady(s, req, ELE));
        r.add("jbpPreMealComplete.action", req -> mealReady(s, req, JBP));
        r.add("directReceive.action", req -> finish(s, req, POS));
        r.add("completeOrder.action", req -> finish(s, req, SAAS));
        r.add("eleCompleteDeliveryBySelf.action", req -> finish(s, req, ELE));
        r.add("mtuanOrderArrived.action", req -> finish(s, req, MT));
        r.add("jbpSelfDeliveringCompleted.action", req -> finish(s, req, JBP));
        // cancels and refund
        r.add("cashierOrdercancel.action", req -> cancel(s, req, POS));
        r.add("cancelOrder.action", req -> cancel(s, req, SAAS));
        r.add("cancelOrderLite.action", req -> cancel(s, req, ELE));
        r.add("mtuanCancel.action", req -> cancel(s, req, MT));
        r.add("jbpCanCelOrder.action", req -> cancel(s, req, JBP));
        r.add("cashierExpresscancel.action", req -> cancelDelivery(s, req));
        r.add("agreeRefundLite.action", req -> answerCustomerCancel(s, req, true));
        r.add("disagreeRefundLite.action", req -> answerCustomerCancel(s, req, false));
        r.add("refund.action", req -> refund(s, req));
        // delivery log and cloud print
        r.add("cashierExpressOrderLogs.action", req -> deliveryLog(s, req, CASHIER_LOG));
        r.add("eleExpressLogs.action", req -> deliveryLog(s, req, ELE));
        r.add("mtuanExpLogs.action", req -> deliveryLog(s, req, MT));
        r.add("cashierPrint.action", req -> cloudPrint(s, req));
        // the outside parties, by hand
        r.add("stub-ops/placeOrder", req -> Json.ok(placeOrder(s, req.params)));
        r.add("stub-ops/courier", req -> Json.ok(courier(s, longParam(req, "orderNo"), req.param("expressState"),
                req.param("courier"), req.param("courierMobile"))));
        r.add("stub-ops/riderNotAccepted", req -> Json.ok(riderNotAccepted(s, longParam(req, "orderNo"))));
        r.add("stub-ops/customerCancel", req -> Json.ok(customerCancel(s, longParam(req, "orderNo"), req.param("reason"))));
    }

    // ---- what the customer, the rider and the delivery platform do (no app call)
    // Each leaves the push the app's MyMessageIntentService hands to OrderManager (type "SCTE",
    // orderNo) in pushOutbox, one per user of the merchant (read through stub-ops/pushes).

    /**
     * A customer places an order: draft holds mchntCd, shopId, channelType, orderType ("01" pickup,
     * "02" delivery), goods and optionally orderAddressInfo, contactMobile, expressAmt, payType,
     * userMemo, orderState ("01" unpaid, else paid "02"). The shop's settings apply (pickup and
     * delivery open on the mini program, auto-accept, auto-complete). Answers the new order.
     */
    public static JsonObject placeOrder(State s, JsonObject draft) {
        synchronized (s) {
            JsonObject shop = shop(s, Json.str(draft, "mchntCd"), Json.str(draft, "shopId"));
            if (shop == null || !draft.has("goods")) {
                throw new Json.Fail("2019", "门店或商品不存在");
            }
            JsonObject o = draft.deepCopy();
            String channel = Json.str(o, "channelType");
            boolean delivery = "02".equals(Json.str(o, "orderType"));
            if ((POS.contains(channel) || SAAS.contains(channel))
                    && "00".equals(Json.str(shop, delivery ? "takeOut" : "eatInState"))) {
                throw new Json.Fail("2020", delivery ? "门店未开通外卖" : "门店未开通自取");
            }
            long no = 0;
            for (JsonObject row : s.table("orders")) {
                no = Math.max(no, row.get("orderNo").getAsLong());
            }
            o.addProperty("orderNo", no + 1);
            o.addProperty("crt", "now");
            if (!"01".equals(Json.str(o, "orderState"))) {
                o.addProperty("orderState", "02");
            }
            fill(s, o);
            s.table("orders").add(o);
            if ("02".equals(Json.str(o, "orderState")) && "1".equals(Json.str(shop, "autoOrder"))) {
                doAccept(s, o);
                if ("1".equals(Json.str(shop, "autoComplete"))) {
                    doFinish(o);
                }
            }
            push(s, o, "新订单", "您有新的订单，请及时处理", null);
            return bean(o, true);
        }
    }

    /** The rider of a called delivery: "2" accepted, "3" picked up, "4" delivered (the order is done), "9" failed. */
    public static JsonObject courier(State s, long orderNo, String expressState, String courier, String courierMobile) {
        synchronized (s) {
            JsonObject o = s.find("orders", "orderNo", String.valueOf(orderNo));
            if (o == null || !"04".equals(Json.str(o, "orderState")) || !Arrays.asList("2", "3", "4", "9").contains(expressState)) {
                throw new Json.Fail("2021", "订单不在配送中或配送状态不正确");
            }
            o.addProperty("expressState", expressState);
            if ("2".equals(expressState)) {
                o.add("orderCourierInfo", Json.obj("courier", courier, "courierMobile", courierMobile,
                        "courierAddress", "", "courierGitu", "", "courierTitu", ""));
            }
            if ("4".equals(expressState)) {
                doFinish(o);
            } else {
                touch(o);
                log(o, expressText(expressState), "");
            }
            push(s, o, "配送状态更新", expressText(expressState), null);
            return bean(o, true);
        }
    }

    /** No rider took a called delivery in time: the platform warns the shop (warningType "01"). */
    public static JsonObject riderNotAccepted(State s, long orderNo) {
        synchronized (s) {
            JsonObject o = s.find("orders", "orderNo", String.valueOf(orderNo));
            if (o == null || !"04".equals(Json.str(o, "orderState")) || !"1".equals(Json.str(o, "expressState"))) {
                throw new Json.Fail("2021", "订单不在等待骑手接单");
            }
            log(o, "骑手超时未接单", "");
            push(s, o, "骑手未接单", "订单长时间无骑手接单，请及时处理", "01");
            return bean(o, true);
        }
    }

    /** The customer asks to cancel a paid order (expressState "8" until the shop agrees or rejects). */
    public static JsonObject customerCancel(State s, long orderNo, String reason) {
        synchronized (s) {
            JsonObject o = s.find("orders", "orderNo", String.valueOf(orderNo));
            if (o == null || !Arrays.asList("02", "03", "04").contains(Json.str(o, "orderState"))
                    || "8".equals(Json.str(o, "expressState"))) {
                throw new Json.Fail("2022", "该订单不能申请取消");
            }
            o.addProperty("prevExpressState", Json.str(o, "expressState"));
            o.addProperty("expressState", "8");
            o.addProperty("orderCancelReason", reason);
            touch(o);
            log(o, "顾客申请取消订单", reason);
            push(s, o, "顾客申请取消", reason, null);
            return bean(o, true);
        }
    }

    private static void push(State s, JsonObject o, String title, String summary, String warningType) {
        JsonObject extras = Json.obj("type", "SCTE", "orderNo", Json.str(o, "orderNo"));
        if (warningType != null) {
            extras.addProperty("warningType", warningType);
        }
        List<JsonObject> box = s.table("pushOutbox");
        for (JsonObject u : s.findAll("users", "mchntCd", Json.str(o, "mchntCd"))) {
            box.add(Json.obj("seq", box.size() + 1, "loginId", Json.str(u, "loginId"), "mchntCd", Json.str(o, "mchntCd"),
                    "title", title, "summary", summary, "extras", extras.deepCopy(), "time", now()));
        }
    }

    // ---- sign-in of the order module

    /**
     * fzgLoginParam.action (MainDataPresenter.toShopOrder, WelcomeActivity): the ticket must be
     * MD5(mchntCd + shopId + salt) of the sent merchant and shop; answers the shop as UserModel
     * reads it, with a session ticket the order calls then carry.
     */
    private static JsonObject login(State s, Req req) {
        String mchntCd = req.param("mchntCd");
        String shopId = req.param("shopId");
        if (mchntCd.isEmpty() || shopId.isEmpty()) {
            throw new Json.Fail("2001", "商户号或门店号为空");
        }
        if (!State.md5(mchntCd + shopId + TICKET_SALT).equals(req.param("ticket"))) {
            throw new Json.Fail("2002", "登录票据校验失败");
        }
        JsonObject shop = shop(s, mchntCd, shopId);
        if (shop == null) {
            throw new Json.Fail("2003", "该门店未开通订单管理");
        }
        State.Session main = s.session(req);
        String cashierId = main != null && main.mchntCd.equals(mchntCd) ? main.loginId : "";
        String ticket = s.randomHex(16);
        s.table("orderTickets").add(Json.obj("ticket", ticket, "mchntCd", mchntCd, "shopId", shopId,
                "cashierId", cashierId, "expiresAt", System.currentTimeMillis() + TICKET_TTL_MS));
        JsonObject terminal = null;
        for (JsonObject t : s.findAll("terminals", "mchntCd", mchntCd)) {
            if (Json.str(t, "shopId").equals(shopId) && terminal == null) {
                terminal = t;
            }
        }
        JsonObject m = s.find("merchants", "mchntCd", mchntCd);
        JsonObject user = Json.obj("ticket", ticket,
                "termId", Json.str(terminal, "termId"),
                "appSn", Json.str(terminal, "sn"),
                "mchntCd", mchntCd,
                "mchntName", Json.str(m, "mchntNm"),
                "merLogo", s.expand(Json.str(shop, "merLogo")),
                "shopId", shopId,
                "cashierId", cashierId,
                "receiptAdUrl", s.expand(Json.str(shop, "receiptAdUrl")),
                "qrcodeUrl", s.expand(Json.str(shop, "qrcodeUrl")));
        for (String k : Arrays.asList("shopCode", "shopName", "address", "phone", "openHoursBegin", "openHoursEnd",
                "gitu", "titu", "autoOrder", "autoComplete", "eatInState", "takeOut", "busiModel", "defaultVersion",
                "orderRefundMark", "expressCompany", "labelPrintCount")) {
            user.add(k, shop.get(k));
        }
        return Json.reply(Json.OK, "登录成功", user);
    }

    /** The ticket's shop, or 1008; a use extends the ticket. */
    private static JsonObject ticketShop(State s, Req req) {
        String ticket = req.param("ticket");
        JsonObject t = ticket.isEmpty() ? null : s.find("orderTickets", "ticket", ticket);
        long now = System.currentTimeMillis();
        if (t == null || t.get("expiresAt").getAsLong() < now) {
            throw new Json.Fail(Json.SESSION_INVALID, "门店登录已失效，请重新进入订单管理");
        }
        t.addProperty("expiresAt", now + TICKET_TTL_MS);
        return shop(s, Json.str(t, "mchntCd"), Json.str(t, "shopId"));
    }

    static JsonObject shop(State s, String mchntCd, String shopId) {
        for (JsonObject shop : s.findAll("orderShops", "mchntCd", mchntCd)) {
            if (Json.str(shop, "shopId").equals(shopId)) {
                return shop;
            }
        }
        return null;
    }

    /** The menu ids whose use asks for the shop password (ActivityManager.verifyShopPwd). */
    private static JsonObject verifyMenuList(State s, Req req) {
        JsonObject shop = ticketShop(s, req);
        JsonArray list = shop.has("verifyMenuList") ? shop.getAsJsonArray("verifyMenuList").deepCopy() : new JsonArray();
        return Json.ok(Json.obj("verifyMenuList", list));
    }

    /** ShopVerifyDialog: the shop password, sent plain, against the shop's MD5 of it. */
    private static JsonObject verifyShopPwd(State s, Req req) {
        JsonObject shop = ticketShop(s, req);
        String pwd = req.param("shopPwd");
        if (pwd.isEmpty() || !State.md5(pwd).equalsIgnoreCase(Json.str(shop, "shopPwdMd5"))) {
            throw new Json.Fail("2004", "门店密码错误");
        }
        return Json.reply(Json.OK, "验证通过", null);
    }

    /** SettingFragment: auto-accept, auto-complete ("1"/"0"), pickup and delivery on the mini program ("01"/"00"). */
    private static JsonObject changeSettings(State s, Req req) {
        JsonObject shop = ticketShop(s, req);
        String[][] fields = {{"autoOrder", "1", "0"}, {"autoComplete", "1", "0"}, {"eatInState", "01", "00"}, {"takeOut", "01", "00"}};
        for (String[] f : fields) {
            String v = req.param(f[0]);
            if (!v.isEmpty() && !v.equals(f[1]) && !v.equals(f[2])) {
                throw new Json.Fail("2005", "设置值不正确：" + f[0]);
            }
        }
        JsonObject out = new JsonObject();
        for (String[] f : fields) {
            String v = req.param(f[0]);
            if (!v.isEmpty()) {
                shop.addProperty(f[0], v);
            }
            out.add(f[0], shop.get(f[0]));
        }
        return Json.reply(Json.OK, "设置成功", out);
    }

    // ---- orders

    /**
     * TypeOrderFragment and SearchOrderActivity: the shop's orders of one day (queryDateCurr) or a
     * range (queryDateStart, queryDateEnd), of a state group (orderStateCoalition 1 in progress,
     * 2 done, 3 cancelled, else all), by meal code, order number (part of it) or phone, newest
     * first, pageSize rows from startIndex. Rows come without their goods (the app fetches the
     * order for those: DataManager.orderList marks them hasPckList false).
     */
    private static JsonObject orderList(State s, Req req) {
        JsonObject shop = ticketShop(s, req);
        String from;
        String to;
        String day = req.param("queryDateCurr");
        if (!day.isEmpty()) {
            from = day.substring(0, Math.min(10, day.length())) + " 00:00:00";
            to = day.substring(0, Math.min(10, day.length())) + " 23:59:59";
        } else {
            from = req.param("queryDateStart");
            to = req.param("queryDateEnd");
        }
        List<String> states;
        switch (req.param("orderStateCoalition")) {
            case "1":
                states = Arrays.asList("01", "02", "03", "04", "88");
                break;
            case "2":
                states = Arrays.asList("05", "06");
                break;
            case "3":
                states = Arrays.asList("00", "99");
                break;
            default:
                states = null;
                break;
        }
        String mealCode = req.param("mealCode");
        String orderNo = req.param("orderNo");
        String phone = req.param("phone");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : ordersOf(s, shop)) {
            String crt = Json.str(o, "crtTm");
            if ((!from.isEmpty() && crt.compareTo(from) < 0) || (!to.isEmpty() && crt.compareTo(to) > 0)
                    || (states != null && !states.contains(Json.str(o, "orderState")))
                    || (!mealCode.isEmpty() && !mealCode.equals(Json.str(o, "mealCode")))
                    || (!orderNo.isEmpty() && !Json.str(o, "orderNo").contains(orderNo))
                    || (!phone.isEmpty() && !phone.equals(Json.str(o, "contactMobile")) && !phone.equals(Json.str(o, "memberPhone"))
                        && !(o.has("orderAddressInfo") && phone.equals(Json.str(o.getAsJsonObject("orderAddressInfo"), "phone"))))) {
                continue;
            }
            rows.add(o);
        }
        rows.sort((a, b) -> {
            int c = Json.str(b, "crtTm").compareTo(Json.str(a, "crtTm"));
            return c != 0 ? c : Long.compare(b.get("orderNo").getAsLong(), a.get("orderNo").getAsLong());
        });
        int start = intParam(req, "startIndex", 0);
        int size = intParam(req, "pageSize", 20);
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, start); i < rows.size() && i < start + size; i++) {
            page.add(bean(rows.get(i), false));
        }
        return Json.ok(page);
    }

    private static List<JsonObject> ordersOf(State s, JsonObject shop) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : s.findAll("orders", "mchntCd", Json.str(shop, "mchntCd"))) {
            if (Json.str(o, "shopId").equals(Json.str(shop, "shopId"))) {
                out.add(o);
            }
        }
        return out;
    }

    /** The order of param orderNo in the ticket's shop (cashierOrderInfo.action: a push, a scanned code, a refresh). */
    private static JsonObject order(State s, Req req) {
        JsonObject shop = ticketShop(s, req);
        String orderNo = req.param("orderNo");
        if (orderNo.isEmpty()) {
            throw new Json.Fail("2006", "订单号不能为空");
        }
        for (JsonObject o : ordersOf(s, shop)) {
            if (Json.str(o, "orderNo").equals(orderNo)) {
                return o;
            }
        }
        throw new Json.Fail("2007", "订单不存在");
    }

    /** The order of the request, if it is of one of these channels. */
    private static JsonObject order(State s, Req req, List<String> channels) {
        JsonObject o = order(s, req);
        if (!channels.contains(Json.str(o, "channelType"))) {
            throw new Json.Fail("2008", "该渠道的订单不支持此操作");
        }
        return o;
    }

    private static void requireState(JsonObject o, String action, String... states) {
        if (!Arrays.asList(states).contains(Json.str(o, "orderState"))) {
            throw new Json.Fail("2009", "订单" + stateText(o) + "，不能" + action);
        }
    }

    /** The order as the app's OrderModel reads it; list rows come with an empty detailList. */
    static JsonObject bean(JsonObject o, boolean detail) {
        JsonObject b = o.deepCopy();
        for (String k : INTERNAL) {
            b.remove(k);
        }
        if (!detail) {
            b.add("detailList", new JsonArray());
        }
        return b;
    }

    // ---- actions

    /** cashierOrderDeal.action: dealType "01" accept, "02" call delivery (POS channel). */
    private static JsonObject posDeal(State s, Req req) {
        switch (req.param("dealType")) {
            case "01":
                return accept(s, req, POS);
            case "02":
                return callDelivery(s, req, POS);
            default:
                throw new Json.Fail("2010", "不支持的处理类型：" + req.param("dealType"));
        }
    }

    private static JsonObject accept(State s, Req req, List<String> channels) {
        JsonObject o = order(s, req, channels);
        requireState(o, "接单", "02");
        doAccept(s, o);
        return Json.reply(Json.OK, "接单成功", bean(o, true));
    }

    /** 02 -> 03 with the shop's next meal code of the day. */
    private static void doAccept(State s, JsonObject o) {
        if (Json.str(o, "mealCode").isEmpty()) {
            int max = 100;
            String today = LocalDate.now().toString();
            for (JsonObject other : s.findAll("orders", "mchntCd", Json.str(o, "mchntCd"))) {
                if (Json.str(other, "shopId").equals(Json.str(o, "shopId")) && Json.str(other, "crtTm").startsWith(today)
                        && Json.str(other, "mealCode").matches("\\d+")) {
                    max = Math.max(max, Integer.parseInt(Json.str(other, "mealCode")));
                }
            }
            o.addProperty("mealCode", String.format("%03d", max + 1));
        }
        o.addProperty("orderState", "03");
        touch(o);
        log(o, "商家已接单", "");
    }

    /**
     * 03 -> 04 for a delivery order: the shop's own delivery (expressCompany "02") is on its way
     * at once ("3"), a delivery company waits for a rider ("1").
     */
    private static JsonObject callDelivery(State s, Req req, List<String> channels) {
        JsonObject o = order(s, req, channels);
        requireState(o, "呼叫配送", "03");
        if (!"02".equals(Json.str(o, "orderType"))) {
            throw new Json.Fail("2011", "非外卖订单无需配送");
        }
        boolean self = "02".equals(Json.str(o, "expressCompany"));
        o.addProperty("orderState", "04");
        o.addProperty("expressState", self ? "3" : "1");
        touch(o);
        log(o, self ? "商家自配送，配送中" : "已呼叫配送，等待骑手接单", "");
        return Json.reply(Json.OK, self ? "已开始配送" : "已呼叫配送", bean(o, true));
    }

    /** The meal is ready for the rider: the order keeps its state, the log says so. */
    private static JsonObject mealReady(State s, Req req, List<String> channels) {
        JsonObject o = order(s, req, channels);
        requireState(o, "出餐", "03", "04");
        if ("1".equals(Json.str(o, "mealReady"))) {
            throw new Json.Fail("2012", "该订单已出餐");
        }
        o.addProperty("mealReady", "1");
        touch(o);
        log(o, "商家已出餐", "");
        return Json.reply(Json.OK, "出餐成功", bean(o, true));
    }

    /** Finish (and redeem a scanned order): 02/03/04 -> 05; a delivery on its way counts as delivered. */
    private static JsonObject finish(State s, Req req, List<String> channels) {
        JsonObject o = order(s, req, channels);
        if ("8".equals(Json.str(o, "expressState"))) {
            throw new Json.Fail("2013", "顾客已申请取消，请先处理");
        }
        requireState(o, "完成", "02", "03", "04");
        doFinish(o);
        return Json.reply(Json.OK, "订单已完成", bean(o, true));
    }

    private static void doFinish(JsonObject o) {
        if ("04".equals(Json.str(o, "orderState"))) {
            o.addProperty("expressState", "4");
        }
        o.addProperty("orderState", "05");
        o.addProperty("finshTm", now());
        touch(o);
        log(o, "订单已完成", "");
    }

    /** The shop cancels an order not yet done; a paid one is refunded in full. */
    private static JsonObject cancel(State s, Req req, List<String> channels) {
        JsonObject o = order(s, req, channels);
        requireState(o, "取消", "01", "02", "03", "04", "88");
        String reason = req.param("cancelReason");
        boolean paid = !Arrays.asList("01", "88").contains(Json.str(o, "orderState"));
        o.addProperty("orderState", "00");
        o.addProperty("orderCancelReason", reason);
        if (paid) {
            refunded(o, o.get("payAmt").getAsLong());
        }
        touch(o);
        log(o, "商家取消订单", reason);
        return Json.reply(Json.OK, "订单已取消", bean(o, true));
    }

    /**
     * cashierExpresscancel.action: a called delivery is called off, 04 -> 03, while no rider has
     * taken it (the shop's own delivery, expressCompany "02", any time before it is delivered).
     */
    private static JsonObject cancelDelivery(State s, Req req) {
        JsonObject o = order(s, req, POS);
        requireState(o, "取消配送", "04");
        String express = Json.str(o, "expressState");
        if (Arrays.asList("4", "8").contains(express)
                || (!"02".equals(Json.str(o, "expressCompany")) && Arrays.asList("2", "3").contains(express))) {
            throw new Json.Fail("2014", "当前配送状态不能取消配送");
        }
        String reason = req.param("cancelReason");
        o.addProperty("orderState", "03");
        o.addProperty("expressState", "1");
        o.remove("orderCourierInfo");
        o.remove("mealReady");
        touch(o);
        log(o, "配送已取消", reason);
        return Json.reply(Json.OK, "配送已取消", bean(o, true));
    }

    /** agreeRefundLite / disagreeRefundLite: the shop's answer to a customer's cancel request (expressState "8"). */
    private static JsonObject answerCustomerCancel(State s, Req req, boolean agree) {
        JsonObject o = order(s, req, ELE);
        if (!"8".equals(Json.str(o, "expressState"))) {
            throw new Json.Fail("2015", "顾客未申请取消该订单");
        }
        String reason = req.param("cancelReason");
        if (agree) {
            o.addProperty("orderState", "00");
            o.addProperty("expressState", "0");
            refunded(o, o.get("payAmt").getAsLong());
            log(o, "商家同意取消，已退款", "");
        } else {
            o.addProperty("expressState", Json.str(o, "prevExpressState"));
            o.addProperty("orderCancelReason", "");
            log(o, "商家拒绝取消", reason);
        }
        o.remove("prevExpressState");
        touch(o);
        return Json.reply(Json.OK, agree ? "已同意取消" : "已拒绝取消", bean(o, true));
    }

    /**
     * refund.action after the shop-password check: the sign must be MD5 (upper-case hex) of
     * "k=v&..." over the params sent before it, plus the key, as HttpParams.calcSign makes it. A
     * paid order of the POS or mini-program channel becomes 99, refunded in full (or refundAmt
     * when given).
     */
    private static JsonObject refund(State s, Req req) {
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, JsonElement> e : req.params.entrySet()) {
            if (e.getKey().equals("sign")) {
                break;
            }
            if (signed.length() > 0) {
                signed.append('&');
            }
            signed.append(e.getKey()).append('=').append(Json.str(req.params, e.getKey()));
        }
        String sign = req.param("sign");
        if (sign.isEmpty() || !State.md5(signed + SIGN_KEY).equalsIgnoreCase(sign)) {
            throw new Json.Fail("2016", "签名校验失败");
        }
        JsonObject o = order(s, req, Arrays.asList("00", "", "01"));
        requireState(o, "退款", "02", "03", "04", "05", "06");
        long payAmt = o.get("payAmt").getAsLong();
        long amt = intParam(req, "refundAmt", 0);
        if (amt < 0 || amt > payAmt) {
            throw new Json.Fail("2017", "退款金额不正确");
        }
        String reason = req.param("cancelReason");
        o.addProperty("orderState", "99");
        o.addProperty("orderCancelReason", reason);
        refunded(o, amt > 0 ? amt : payAmt);
        touch(o);
        log(o, "订单已退款", reason);
        return Json.reply(Json.OK, "退款成功", bean(o, true));
    }

    private static void refunded(JsonObject o, long amt) {
        o.addProperty("refundAmt", amt);
        o.addProperty("refundTm", now());
    }

    /** The order's delivery log, newest first, as CellStatusModel reads it. */
    private static JsonObject deliveryLog(State s, Req req, List<String> channels) {
        JsonObject o = order(s, req, channels);
        JsonArray logs = o.has("expressLogs") ? o.getAsJsonArray("expressLogs") : new JsonArray();
        JsonArray out = new JsonArray();
        for (int i = logs.size() - 1; i >= 0; i--) {
            out.add(logs.get(i).deepCopy());
        }
        return Json.ok(out);
    }

    /** cashierPrint.action: the receipt goes to the shop's cloud printer (a row of cloudPrints holds its text). */
    private static JsonObject cloudPrint(State s, Req req) {
        JsonObject o = order(s, req);
        JsonObject shop = shop(s, Json.str(o, "mchntCd"), Json.str(o, "shopId"));
        String sn = Json.str(shop, "cloudPrinterSn");
        if (sn.isEmpty()) {
            throw new Json.Fail("2018", "门店未绑定云打印机");
        }
        List<String> lines = new ArrayList<>();
        lines.add(Json.str(shop, "shopName"));
        lines.add("#" + Json.str(o, "mealCode") + " " + stateText(o));
        lines.add("订单号：" + Json.str(o, "orderNo"));
        lines.add("下单时间：" + Json.str(o, "crtTm"));
        for (JsonElement e : o.getAsJsonArray("detailList")) {
            JsonObject d = e.getAsJsonObject();
            lines.add(Json.str(d, "goodsName") + " x" + Json.str(d, "goodsNumber").replaceAll("\\.0$", "") + " " + yuan(d.get("goodsPayAmt").getAsLong()));
        }
        if (o.get("expressAmt").getAsLong() > 0) {
            lines.add("配送费 " + yuan(o.get("expressAmt").getAsLong()));
        }
        lines.add("实付 " + yuan(o.get("payAmt").getAsLong()));
        if (o.get("refundAmt").getAsLong() > 0) {
            lines.add("退款 " + yuan(o.get("refundAmt").getAsLong()));
        }
        String printNo = "CP" + s.randomHex(6);
        JsonArray text = new JsonArray();
        for (String l : lines) {
            text.add(l);
        }
        s.table("cloudPrints").add(Json.obj("printNo", printNo, "printerSn", sn, "orderNo", Json.str(o, "orderNo"),
                "mchntCd", Json.str(o, "mchntCd"), "shopId", Json.str(o, "shopId"), "time", now(), "lines", text));
        return Json.reply(Json.OK, "已发送至云打印机", Json.obj("printNo", printNo));
    }

    // ---- rows

    /**
     * Completes a seed or placed order into the app's shape: detailList and amounts from goods,
     * crtTm/recUpdTm/payTm/finshTm from crt, and the fields OrderModel reads, at their plain values.
     */
    private static void fill(State s, JsonObject o) {
        long orderNo = o.get("orderNo").getAsLong();
        String channel = Json.str(o, "channelType");
        String state = Json.str(o, "orderState");
        boolean delivery = "02".equals(Json.str(o, "orderType"));
        JsonObject shop = shop(s, Json.str(o, "mchntCd"), Json.str(o, "shopId"));
        String crtTm = crtTime(Json.str(o, "crt"));
        o.addProperty("crtTm", crtTm);
        o.addProperty("recUpdTm", crtTm);
        if (o.has("goods")) {
            JsonArray details = new JsonArray();
            long total = 0;
            int n = 0;
            for (JsonElement g : o.getAsJsonArray("goods")) {
                JsonArray a = g.getAsJsonArray();
                long price = a.get(1).getAsLong();
                double count = a.get(2).getAsDouble();
                long amt = Math.round(price * count);
                n++;
                details.add(Json.obj("detailNo", orderNo * 100 + n, "goodsId", 1000 + Math.abs(a.get(0).getAsString().hashCode() % 9000),
                        "goodsName", a.get(0).getAsString(), "goodsPrice", price, "goodsNumber", count,
                        "goodsPayAmt", amt, "cashierDisPrice", price, "goodsCashierDiscount", 100,
                        "isDishConfirm", "1", "dishState", "1", "dishPrintState", "0", "markPrint", "0",
                        "goodsUnit", "份", "isPackageGoods", "0", "isWeighGoods", "0"));
                total += amt;
            }
            o.remove("goods");
            o.add("detailList", details);
            long express = o.has("expressAmt") ? o.get("expressAmt").getAsLong() : 0;
            o.addProperty("expressAmt", express);
            o.addProperty("orderAmt", total);
            o.addProperty("orderDisAmt", total);
            o.addProperty("cashierDisAmt", total + express);
            o.addProperty("payAmt", total + express);
        }
        boolean paid = !Arrays.asList("01", "88").contains(state);
        if (!o.has("payType")) {
            o.addProperty("payType", paid ? (delivery ? "WXWMLET" : "WXTSLET") : "");
        }
        o.addProperty("payTm", paid ? crtTm : "");
        if (!o.has("refundAmt")) {
            o.addProperty("refundAmt", 0);
        }
        if (Arrays.asList("05", "06").contains(state) && !o.has("finshTm")) {
            o.addProperty("finshTm", crtTm);
        }
        if (!o.has("expressState")) {
            o.addProperty("expressState", "1");
        }
        if (!o.has("expressCompany")) {
            o.addProperty("expressCompany", delivery ? Json.str(shop, "expressCompany") : "");
        }
        if (!ELE.contains(channel) && !MT.contains(channel) && !JBP.contains(channel)) {
            o.addProperty("thirdOrderNo", "");
        } else if (!o.has("thirdOrderNo")) {
            o.addProperty("thirdOrderNo", (ELE.contains(channel) ? "ELE" : MT.contains(channel) ? "MT" : "JBP") + orderNo);
            o.addProperty("thirdMchntIncome", o.get("orderAmt").getAsLong());
        }
        for (String k : Arrays.asList("mealCode", "termName", "userMemo", "contactMobile", "memberNickName", "memberPhone",
                "orderCancelReason", "commentState", "cashierId", "mealTm")) {
            if (!o.has(k)) {
                o.addProperty(k, "");
            }
        }
        o.addProperty("isMealOrder", "0");
        o.addProperty("invoiceState", "0");
        o.addProperty("discountType", "00");
        if (!o.has("expressLogs")) {
            JsonArray logs = new JsonArray();
            logs.add(Json.obj("crtTm", crtTm, "status", "用户已下单", "cancelReason", ""));
            if (!"02".equals(state) && !"01".equals(state)) {
                logs.add(Json.obj("crtTm", crtTm, "status", stateText(o),
                        "cancelReason", Arrays.asList("00", "99").contains(state) ? Json.str(o, "orderCancelReason") : ""));
            }
            if ("8".equals(Json.str(o, "expressState"))) {
                logs.add(Json.obj("crtTm", crtTm, "status", "顾客申请取消订单", "cancelReason", Json.str(o, "orderCancelReason")));
            }
            o.add("expressLogs", logs);
        }
    }

    /** "now", "now-25m" (kept within today) or "-1d 12:30:00". */
    private static String crtTime(String crt) {
        LocalDateTime now = LocalDateTime.now().withNano(0);
        if (crt.isEmpty() || crt.equals("now")) {
            return now.format(TIME);
        }
        if (crt.startsWith("now-") && crt.endsWith("m")) {
            LocalDateTime t = now.minusMinutes(Long.parseLong(crt.substring(4, crt.length() - 1)));
            LocalDateTime dayStart = now.toLocalDate().atStartOfDay();
            return (t.isBefore(dayStart) ? dayStart : t).format(TIME);
        }
        String[] p = crt.split(" ");
        int days = Integer.parseInt(p[0].substring(0, p[0].length() - 1));
        return now.toLocalDate().plusDays(days) + " " + p[1];
    }

    private static void touch(JsonObject o) {
        o.addProperty("recUpdTm", now());
    }

    private static void log(JsonObject o, String status, String reason) {
        if (!o.has("expressLogs")) {
            o.add("expressLogs", new JsonArray());
        }
        o.getAsJsonArray("expressLogs").add(Json.obj("crtTm", now(), "status", status, "cancelReason", reason));
    }

    private static String stateText(JsonObject o) {
        switch (Json.str(o, "orderState")) {
            case "00":
                return "已取消";
            case "01":
                return "待支付";
            case "02":
                return "待接单";
            case "03":
                return "已接单";
            case "04":
                return "配送中";
            case "05":
            case "06":
                return "已完成";
            case "99":
                return "已退款";
            default:
                return "状态未知";
        }
    }

    private static String expressText(String expressState) {
        switch (expressState) {
            case "2":
                return "骑手已接单";
            case "3":
                return "骑手已取餐，配送中";
            case "9":
                return "配送异常";
            default:
                return "配送状态" + expressState;
        }
    }

    private static String now() {
        return LocalDateTime.now().withNano(0).format(TIME);
    }

    private static String yuan(long fen) {
        return String.format("￥%d.%02d", fen / 100, fen % 100);
    }

    private static long longParam(Req req, String key) {
        try {
            return Long.parseLong(req.param(key));
        } catch (NumberFormatException e) {
            throw new Json.Fail("2007", "订单不存在");
        }
    }

    private static int intParam(Req req, String key, int dflt) {
        try {
            return Integer.parseInt(req.param(key));
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
