// Stand-in for the app's servers: collecting payments (microPay), the wallet and the trade pages.
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Table trades holds every payment and refund (see the seed's comment); the home figures
 * (HomeEndpoints) and the push records (NoticeEndpoints) are computed from it. A scanned code
 * decides the channel: 10-15 + 16 digits WeChat, 25-30 + 14-22 digits Alipay, 62 + 17 digits
 * UnionPay, a live code of walletCodes a merchant's wallet. Above FREE_LIMIT_FEN, and always for
 * a wallet, the payer must confirm: the trade waits as USERPAYING (answer 030010) until the payer
 * confirms (stub-ops/payerConfirm, or for a wallet walletCodeOrderToPay with its pay password).
 * Tables: trades, appTerms (devices collected by termCollection), goodsRemarks, wallets,
 * walletCodes, walletOrders, withdrawals.
 */
final class PayEndpoints {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final long FREE_LIMIT_FEN = 100000;
    static final BigDecimal FEE_RATE = new BigDecimal("0.0038");
    static final long WALLET_CODE_TTL_MS = 120_000L;

    static final String SUCCESS = "SUCCESS";
    static final String USERPAYING = "USERPAYING";
    static final String PAYERROR = "PAYERROR";
    static final String CLOSED = "CLOSED";

    private static int seq;

    private PayEndpoints() {
    }

    static void register(Router r, State s) {
        prepare(s);
        r.add("microPay/termCollection", req -> termCollection(s, req));
        r.add("microPay/qryGoodsRemarkInfs", req -> goodsRemarks(s, req));
        r.add("microPay/scanPay", req -> scanPay(s, req));
        r.add("microPay/qryPayResult", req -> payResult(s, req));
        r.add("wallet/permissions.talvatia", req -> walletPermissions(s, req));
        r.add("wallet/walletCodeContent.talvatia", req -> walletCode(s, req));
        r.add("wallet/flushWalletNoticeSm.talvatia", req -> walletNoticeScan(s, req));
        r.add("wallet/flushWalletNoticePay.talvatia", req -> walletNoticePay(s, req));
        r.add("wallet/walletCodeOrderToPay.talvatia", req -> walletPay(s, req));
        r.add("wallet/openOrCloseQrCode.talvatia", req -> walletOpenOrClose(s, req));
        r.add("stub-ops/payerConfirm", req -> payerConfirm(s, req));
        r.add("stub-ops/refund", req -> refund(s, req));
        r.add("t/appTxnDetail", req -> tradesPage(s, req));
        r.add("t/account_st", req -> statementPage(s, req));
        r.add("instant_acc/view", req -> withdrawPage(s, req));
        r.add("instant_acc/withdraw", req -> withdraw(s, req));
        r.add("instant_acc/withdrawRecord", req -> withdrawRecordPage(s, req));
        r.add("wallet/home", req -> walletPage(s, req));
    }

    // ---- trades

    /** Seed rows: dayOffset + time become txnTime; fee, trace number and the push records are added once. */
    static void prepare(State s) {
        LocalDate today = LocalDate.now();
        for (JsonObject t : s.table("trades")) {
            if (t.has("dayOffset")) {
                LocalDate day = today.plusDays(t.get("dayOffset").getAsLong());
                t.addProperty("txnTime", day + " " + Json.str(t, "time"));
                t.remove("dayOffset");
                t.remove("time");
            }
            if (!t.has("feeAmt")) {
                t.addProperty("feeAmt", fee(t));
            }
            if (!t.has("traceNo")) {
                t.addProperty("traceNo", "TR" + Json.str(t, "orderNo").replaceAll("\\D", ""));
            }
            if (!t.has("cardNo")) {
                t.addProperty("cardNo", maskedPayer(Json.str(t, "channel")));
            }
            if (SUCCESS.equals(Json.str(t, "status")) && !Json.bool(t, "pushed")) {
                NoticeEndpoints.pushTrade(s, t, false);
            }
        }
    }

    static long amt(JsonObject t) {
        return t.has("amt") ? t.get("amt").getAsLong() : 0;
    }

    private static long fee(JsonObject t) {
        if (!"pay".equals(Json.str(t, "kind"))) {
            return 0;
        }
        return BigDecimal.valueOf(amt(t)).multiply(FEE_RATE).setScale(0, RoundingMode.HALF_UP).longValue();
    }

    /** What a trade adds to the merchant's money: a payment less its fee, minus a refund. */
    static long net(JsonObject t) {
        long a = amt(t);
        return "refund".equals(Json.str(t, "kind")) ? -a : a - t.get("feeAmt").getAsLong();
    }

    static boolean isPay(JsonObject t) {
        return "pay".equals(Json.str(t, "kind"));
    }

    /** The merchant's trades of the given status ("" = any), newest first. */
    static List<JsonObject> tradesOf(State s, String mchntCd, String status) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> all = s.findAll("trades", "mchntCd", mchntCd);
        // newest row first, so that trades of the same second stay newest first after the sort
        for (int i = all.size() - 1; i >= 0; i--) {
            if (status.isEmpty() || status.equals(Json.str(all.get(i), "status"))) {
                out.add(all.get(i));
            }
        }
        out.sort(Comparator.comparing((JsonObject t) -> Json.str(t, "txnTime")).reversed());
        return out;
    }

    static String yuan(long fen) {
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** kindsBusiCd, gtwBusiCd, description and orderType of a channel. */
    static String[] channel(String channel) {
        switch (channel) {
            case "WX":
                return new String[]{"3", "TX01", "微信支付", "WXPAY"};
            case "ALI":
                return new String[]{"2", "TX02", "支付宝支付", "ALIPAY"};
            case "UNION":
                return new String[]{"4", "TX27", "银联二维码", "UNIONPAY"};
            default:
                return new String[]{"7", "TX88", "钱包支付", "WALLET"};
        }
    }

    /** gtwBusiCd of a trade: a refund is TX18 followed by its payment's code. */
    static String busiCd(JsonObject t) {
        String cd = channel(Json.str(t, "channel"))[1];
        return isPay(t) ? cd : "TX18" + cd;
    }

    static String busiDesc(JsonObject t) {
        String desc = channel(Json.str(t, "channel"))[2];
        return isPay(t) ? desc : desc + "退款";
    }

    private static String maskedPayer(String channel) {
        switch (channel) {
            case "WX":
                return "oUpF8***Qe1";
            case "ALI":
                return "158****1234";
            case "UNION":
                return "6222****0001";
            default:
                return "";
        }
    }

    private static String newOrderNo(String prefix) {
        return prefix + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", ++seq % 10000);
    }

    private static JsonObject newTrade(State s, String mchntCd, String loginId, String termId, String channel, String kind, long amt) {
        JsonObject t = Json.obj("orderNo", newOrderNo("SP"),
                "mchntCd", mchntCd,
                "loginId", loginId,
                "termId", termId,
                "channel", channel,
                "kind", kind,
                "amt", amt,
                "status", USERPAYING,
                "txnTime", now(),
                "goodsDes", "");
        t.addProperty("feeAmt", fee(t));
        t.addProperty("traceNo", "TR" + Json.str(t, "orderNo").replaceAll("\\D", ""));
        s.table("trades").add(t);
        return t;
    }

    /** The trade is paid: it counts from now on and its pushes go out. */
    private static void succeed(State s, JsonObject t) {
        t.addProperty("status", SUCCESS);
        t.addProperty("txnTime", now());
        NoticeEndpoints.pushTrade(s, t, true);
    }

    private static void fail(JsonObject t, String reason) {
        t.addProperty("status", PAYERROR);
        t.addProperty("failReason", reason);
    }

    private static JsonObject merchant(State s, String mchntCd) {
        return s.find("merchants", "mchntCd", mchntCd);
    }

    // ---- collecting (ScanAmtActivity, ScanQueryActivity)

    /** Records the device as one of the merchant's collecting terminals; 5020 when it already is one. */
    private static JsonObject termCollection(State s, Req req) {
        State.Session session = s.requireSession(req);
        String serial = req.param("tm_serial_no");
        if (serial.isEmpty()) {
            serial = req.deviceId();
        }
        JsonObject term = s.find("appTerms", "serialNo", serial);
        if (term != null && Json.str(term, "mchntCd").equals(session.mchntCd)) {
            term.addProperty("addr", req.param("tm_contact_addr"));
            return Json.reply("5020", "终端已采集", null);
        }
        if (term == null) {
            term = Json.obj("serialNo", serial, "termId", String.format("A%07d", s.table("appTerms").size() + 1));
            s.table("appTerms").add(term);
        }
        term.addProperty("mchntCd", session.mchntCd);
        term.addProperty("loginId", session.loginId);
        term.addProperty("addr", req.param("tm_contact_addr"));
        term.addProperty("time", now());
        return Json.reply(Json.OK, "采集成功", Json.obj("termId", Json.str(term, "termId")));
    }

    /** The goods line and the remark labels the merchant set up for the amount screen (none: empty object). */
    private static JsonObject goodsRemarks(State s, Req req) {
        State.Session session = s.requireSession(req);
        JsonObject row = s.find("goodsRemarks", "mchntCd", session.mchntCd);
        JsonObject data = new JsonObject();
        if (row != null) {
            data.add("goodsInfo", row.get("goodsInfo").deepCopy());
            data.add("remarkList", row.get("remarkList").deepCopy());
        }
        return Json.ok(data);
    }

    /** The channel of a customer's payment code, or null when it is none. */
    private static String channelOfCode(State s, String code) {
        JsonObject wc = s.find("walletCodes", "code", code);
        if (wc != null) {
            return wc.get("expiresAt").getAsLong() >= System.currentTimeMillis() ? "WALLET" : null;
        }
        if (code.matches("1[0-5]\\d{16}")) {
            return "WX";
        }
        if (code.matches("(2[5-9]|30)\\d{14,22}")) {
            return "ALI";
        }
        if (code.matches("62\\d{17}")) {
            return "UNION";
        }
        return null;
    }

    /** Charges the scanned code: paid at once, or waiting for the payer (030010 with the order to query). */
    private static JsonObject scanPay(State s, Req req) {
        State.Session session = s.requireSession(req);
        long amt;
        try {
            amt = Long.parseLong(req.param("order_amt"));
        } catch (NumberFormatException e) {
            amt = 0;
        }
        if (amt <= 0) {
            throw new Json.Fail("2004", "收款金额有误");
        }
        String code = req.param("auth_code");
        String channel = channelOfCode(s, code);
        if (channel == null) {
            throw new Json.Fail("2003", "付款码无效，请让顾客刷新付款码后重试");
        }
        JsonObject wallet = null;
        if ("WALLET".equals(channel)) {
            wallet = s.find("wallets", "mchntCd", Json.str(s.find("walletCodes", "code", code), "mchntCd"));
            if (Json.str(wallet, "mchntCd").equals(session.mchntCd)) {
                throw new Json.Fail("2006", "不能使用本商户的钱包付款");
            }
        }
        JsonObject term = s.find("appTerms", "serialNo", req.deviceId());
        JsonObject t = newTrade(s, session.mchntCd, session.loginId, Json.str(term, "termId"), channel, "pay", amt);
        t.addProperty("goodsDes", req.param("goods_des"));
        t.addProperty("cardNo", wallet != null ? Json.str(wallet, "walletAccount") : code.substring(0, 4) + "****" + code.substring(code.length() - 4));
        if (req.params.has("reserved_invoice_product_req")) {
            t.add("goodsRemark", req.params.get("reserved_invoice_product_req"));
        }
        JsonObject res = Json.obj("orderType", channel(channel)[3],
                "buyerId", Json.str(t, "cardNo"),
                "fyOrderNo", Json.str(t, "traceNo"),
                "orderNo", Json.str(t, "orderNo"));
        if (wallet != null) {
            JsonObject m = merchant(s, session.mchntCd);
            s.table("walletOrders").add(Json.obj("orderNo", Json.str(t, "orderNo"),
                    "walletMchntCd", Json.str(wallet, "mchntCd"),
                    "inMchntCd", session.mchntCd,
                    "inMchntName", Json.str(m, "mchntNmJc"),
                    "insCd", Json.str(m, "insCd"),
                    "amt", amt,
                    "authCode", code,
                    "randomStr", s.randomHex(8),
                    "state", "WAITPWD",
                    "noticed", false));
            throw new Json.Fail("030010", "等待顾客输入钱包支付密码", res);
        }
        if (amt > FREE_LIMIT_FEN) {
            throw new Json.Fail("030010", "等待顾客输入支付密码", res);
        }
        succeed(s, t);
        return Json.reply(Json.OK, "收款成功", res);
    }

    /** transStat of one of the merchant's orders: SUCCESS, USERPAYING, PAYERROR or CLOSED. */
    private static JsonObject payResult(State s, Req req) {
        State.Session session = s.requireSession(req);
        JsonObject t = s.find("trades", "orderNo", req.param("mchnt_order_no"));
        if (t == null || !Json.str(t, "mchntCd").equals(session.mchntCd)) {
            throw new Json.Fail("2005", "订单不存在");
        }
        String stat = Json.str(t, "status");
        String msg;
        switch (stat) {
            case SUCCESS:
                msg = "收款成功";
                break;
            case USERPAYING:
                msg = "等待顾客输入密码";
                break;
            default:
                msg = Json.str(t, "failReason").isEmpty() ? "交易已关闭" : Json.str(t, "failReason");
                break;
        }
        return Json.reply(Json.OK, msg, Json.obj("transStat", stat, "orderType", channel(Json.str(t, "channel"))[3]));
    }

    /** The payer's side of a waiting (non-wallet) payment: ok=true pays it, else the payer cancels. */
    private static JsonObject payerConfirm(State s, Req req) {
        JsonObject t = s.find("trades", "orderNo", req.param("orderNo"));
        if (t == null || !USERPAYING.equals(Json.str(t, "status")) || "WALLET".equals(Json.str(t, "channel"))) {
            throw new Json.Fail("2005", "没有等待顾客确认的该订单");
        }
        if (Json.bool(req.params, "ok")) {
            succeed(s, t);
        } else {
            fail(t, "顾客取消支付");
        }
        return Json.ok(t.deepCopy());
    }

    /** Refunds a paid order in whole or in part (amt in fen, default what is left): a refund trade and its push. */
    private static JsonObject refund(State s, Req req) {
        JsonObject pay = s.find("trades", "orderNo", req.param("orderNo"));
        if (pay == null || !isPay(pay) || !SUCCESS.equals(Json.str(pay, "status"))) {
            throw new Json.Fail("2005", "没有可退款的该订单");
        }
        long refunded = 0;
        for (JsonObject t : s.findAll("trades", "origOrderNo", Json.str(pay, "orderNo"))) {
            if (SUCCESS.equals(Json.str(t, "status"))) {
                refunded += amt(t);
            }
        }
        long left = amt(pay) - refunded;
        long amt = req.param("amt").isEmpty() ? left : Long.parseLong(req.param("amt"));
        if (amt <= 0 || amt > left) {
            throw new Json.Fail("2007", "退款金额超出可退金额 " + yuan(left) + " 元");
        }
        JsonObject t = newTrade(s, Json.str(pay, "mchntCd"), Json.str(pay, "loginId"), Json.str(pay, "termId"),
                Json.str(pay, "channel"), "refund", amt);
        t.addProperty("origOrderNo", Json.str(pay, "orderNo"));
        t.addProperty("cardNo", Json.str(pay, "cardNo"));
        succeed(s, t);
        return Json.ok(t.deepCopy());
    }

    // ---- wallet (WalletPayActivity, PayResultActivity, PwdInputDialog, MyFragment)

    private static JsonObject wallet(State s, State.Session session) {
        return s.find("wallets", "mchntCd", session.mchntCd);
    }

    private static JsonObject openedWallet(State s, State.Session session) {
        JsonObject w = wallet(s, session);
        if (w == null || !"02".equals(Json.str(w, "hasWallet"))) {
            throw new Json.Fail("3002", "钱包未开通");
        }
        return w;
    }

    /** Whether the merchant has a wallet (01 not opened, 02 opened, 00 none), its page and the payment-code entry. */
    private static JsonObject walletPermissions(State s, Req req) {
        JsonObject w = wallet(s, s.requireSession(req));
        if (w == null) {
            return Json.ok(Json.obj("hasWallet", "00", "showQrCode", "00", "urlPre", "", "walletAccount", ""));
        }
        return Json.ok(Json.obj("hasWallet", Json.str(w, "hasWallet"),
                "showQrCode", Json.str(w, "showQrCode"),
                "urlPre", s.expand(Json.str(w, "urlPre")),
                "walletAccount", Json.str(w, "walletAccount"),
                "qrPay", Json.str(w, "qrPay")));
    }

    /** The wallet's state; while its payment code is on, a new code (valid two minutes) to show. */
    private static JsonObject walletCode(State s, Req req) {
        State.Session session = s.requireSession(req);
        JsonObject w = openedWallet(s, session);
        String content = "";
        if ("01".equals(Json.str(w, "qrPay"))) {
            content = "88" + String.format("%016d", Long.parseUnsignedLong(s.randomHex(7), 16) % 10_000_000_000_000_000L);
            s.table("walletCodes").add(Json.obj("code", content, "mchntCd", session.mchntCd,
                    "expiresAt", System.currentTimeMillis() + WALLET_CODE_TTL_MS));
        }
        return Json.ok(Json.obj("qrPay", Json.str(w, "qrPay"),
                "content", content,
                "walletAccount", Json.str(w, "walletAccount"),
                "hasWallet", Json.str(w, "hasWallet"),
                "showQrCode", Json.str(w, "showQrCode")));
    }

    private static JsonObject orderInfo(State s, JsonObject o) {
        JsonObject info = Json.obj("orderNo", Json.str(o, "orderNo"),
                "orderAmount", yuan(o.get("amt").getAsLong()),
                "outMchntCd", Json.str(o, "walletMchntCd"),
                "insCd", Json.str(o, "insCd"),
                "inMchntCd", Json.str(o, "inMchntCd"),
                "inMchntName", Json.str(o, "inMchntName"),
                "randomStr", Json.str(o, "randomStr"),
                "authCode", Json.str(o, "authCode"));
        info.addProperty("sign", State.md5(Json.str(info, "orderNo") + Json.str(info, "orderAmount")
                + Json.str(info, "inMchntCd") + Json.str(info, "randomStr")));
        return info;
    }

    /** A merchant scanned the wallet's code the screen shows (authCode): the waiting order, handed out once; else no order. */
    private static JsonObject walletNoticeScan(State s, Req req) {
        State.Session session = s.requireSession(req);
        openedWallet(s, session);
        for (JsonObject o : s.findAll("walletOrders", "authCode", req.param("authCode"))) {
            if (Json.str(o, "walletMchntCd").equals(session.mchntCd) && "WAITPWD".equals(Json.str(o, "state")) && !Json.bool(o, "noticed")) {
                o.addProperty("noticed", true);
                return Json.ok(Json.obj("orderInfo", orderInfo(s, o)));
            }
        }
        return Json.ok(new JsonObject());
    }

    private static JsonObject walletOrder(State s, State.Session session, String orderNo) {
        JsonObject o = s.find("walletOrders", "orderNo", orderNo);
        if (o == null || !Json.str(o, "walletMchntCd").equals(session.mchntCd)) {
            throw new Json.Fail("3003", "订单不存在");
        }
        return o;
    }

    /** orderStatus of a wallet payment: 01 paid, 02 failed, "" still waiting. */
    private static JsonObject walletNoticePay(State s, Req req) {
        State.Session session = s.requireSession(req);
        JsonObject o = walletOrder(s, session, req.param("orderNo"));
        String state = Json.str(o, "state");
        String status = "PAID".equals(state) ? "01" : "FAILED".equals(state) ? "02" : "";
        return Json.ok(Json.obj("orderStatus", status, "orderInfo", orderInfo(s, o)));
    }

    /** Pays a waiting order from the wallet with the pay password (MD5): the collecting merchant's trade succeeds. */
    private static JsonObject walletPay(State s, Req req) {
        State.Session session = s.requireSession(req);
        JsonObject w = openedWallet(s, session);
        JsonObject o = walletOrder(s, session, req.param("orderNo"));
        if (!"WAITPWD".equals(Json.str(o, "state"))) {
            throw new Json.Fail("3003", "订单已处理");
        }
        JsonObject t = s.find("trades", "orderNo", Json.str(o, "orderNo"));
        long amt = o.get("amt").getAsLong();
        String failure = null;
        if (!Json.str(w, "payPwdMd5").equalsIgnoreCase(req.param("payPwd"))) {
            failure = "支付密码错误";
        } else if (w.get("balance").getAsLong() < amt) {
            failure = "钱包余额不足";
        }
        if (failure != null) {
            o.addProperty("state", "FAILED");
            fail(t, failure);
            throw new Json.Fail("3001", failure);
        }
        w.addProperty("balance", w.get("balance").getAsLong() - amt);
        o.addProperty("state", "PAID");
        o.addProperty("paidAt", now());
        succeed(s, t);
        return Json.reply(Json.OK, "支付成功", Json.obj("orderStatus", "01", "orderInfo", orderInfo(s, o)));
    }

    /** Turns the payment code on (01, needs the pay password) or off (00; a password, if sent, must match). */
    private static JsonObject walletOpenOrClose(State s, Req req) {
        State.Session session = s.requireSession(req);
        JsonObject w = openedWallet(s, session);
        String qrPay = req.param("qrPay");
        String pwd = req.param("payPwd");
        if (!"01".equals(qrPay) && !"00".equals(qrPay)) {
            throw new Json.Fail("3006", "操作类型有误");
        }
        if ("01".equals(qrPay) && pwd.isEmpty()) {
            throw new Json.Fail("3005", "请输入支付密码");
        }
        if (!pwd.isEmpty() && !Json.str(w, "payPwdMd5").equalsIgnoreCase(pwd)) {
            throw new Json.Fail("3001", "支付密码错误");
        }
        w.addProperty("qrPay", qrPay);
        if ("00".equals(qrPay)) {
            for (JsonObject c : s.findAll("walletCodes", "mchntCd", session.mchntCd)) {
                c.addProperty("expiresAt", 0);
            }
        }
        return Json.reply(Json.OK, "01".equals(qrPay) ? "开启成功" : "关闭成功", null);
    }

    // ---- pages (WebviewActivity): they carry token and loginId in the query

    static Router.Reply page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
        return new Router.Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The user of a page request (live token + loginId in its query), or null. */
    static JsonObject pageUser(State s, Req req) {
        if (!s.isValidToken(req.param("token"))) {
            return null;
        }
        return s.find("users", "loginId", req.param("loginId"));
    }

    static Router.Reply loginAgain() {
        return page("登录已失效", "<p>请重新登录后再打开本页面。</p>");
    }

    private static String hidden(Req req, String... keys) {
        StringBuilder b = new StringBuilder();
        for (String k : keys) {
            b.append("<input type=\"hidden\" name=\"").append(k).append("\" value=\"").append(esc(req.param(k))).append("\">");
        }
        return b.toString();
    }

    /** The merchant's trades, newest first; date=yyyyMMdd keeps one day. */
    private static Router.Reply tradesPage(State s, Req req) {
        JsonObject u = pageUser(s, req);
        if (u == null) {
            return loginAgain();
        }
        String day = req.param("date");
        StringBuilder rows = new StringBuilder();
        long count = 0;
        long sum = 0;
        for (JsonObject t : tradesOf(s, Json.str(u, "mchntCd"), "")) {
            String time = Json.str(t, "txnTime");
            if (!day.isEmpty() && !time.replace("-", "").startsWith(day)) {
                continue;
            }
            boolean ok = SUCCESS.equals(Json.str(t, "status"));
            if (ok) {
                count++;
                sum += net(t);
            }
            rows.append("<tr><td>").append(time).append("</td><td>").append(esc(busiDesc(t)))
                    .append("</td><td>").append(isPay(t) ? "+" : "-").append(yuan(amt(t)))
                    .append("</td><td>").append(ok ? "成功" : esc(Json.str(t, "status")))
                    .append("</td><td>").append(esc(Json.str(t, "orderNo"))).append("</td></tr>");
        }
        return page("交易查询", "<p>成功 " + count + " 笔，实收 " + yuan(sum) + " 元</p>"
                + "<table><tr><th>时间</th><th>类型</th><th>金额</th><th>状态</th><th>订单号</th></tr>" + rows + "</table>");
    }

    /** Daily settlement of the last 14 days: each day's net income reaches the bank account the next day. */
    private static Router.Reply statementPage(State s, Req req) {
        JsonObject u = pageUser(s, req);
        if (u == null) {
            return loginAgain();
        }
        StringBuilder rows = new StringBuilder();
        LocalDate today = LocalDate.now();
        List<JsonObject> trades = tradesOf(s, Json.str(u, "mchntCd"), SUCCESS);
        for (int i = 1; i <= 14; i++) {
            String day = today.minusDays(i).toString();
            long sum = 0;
            for (JsonObject t : trades) {
                if (Json.str(t, "txnTime").startsWith(day)) {
                    sum += net(t);
                }
            }
            rows.append("<tr><td>").append(day).append("</td><td>").append(yuan(sum))
                    .append("</td><td>").append(today.minusDays(i - 1)).append("</td></tr>");
        }
        return page("资金到账查询", "<table><tr><th>交易日</th><th>结算金额</th><th>到账日</th></tr>" + rows + "</table>");
    }

    /** What may be withdrawn at once (D+0): today's net income less today's withdrawals. */
    static long withdrawable(State s, String mchntCd) {
        String today = LocalDate.now().toString();
        long sum = 0;
        for (JsonObject t : tradesOf(s, mchntCd, SUCCESS)) {
            if (Json.str(t, "txnTime").startsWith(today)) {
                sum += net(t);
            }
        }
        for (JsonObject w : s.findAll("withdrawals", "mchntCd", mchntCd)) {
            if (Json.str(w, "time").startsWith(today)) {
                sum -= w.get("amt").getAsLong();
            }
        }
        return Math.max(sum, 0);
    }

    private static Router.Reply withdrawPage(State s, Req req) {
        JsonObject u = pageUser(s, req);
        if (u == null) {
            return loginAgain();
        }
        return page("提现", "<p>可提现金额 " + yuan(withdrawable(s, Json.str(u, "mchntCd"))) + " 元</p>"
                + "<form method=\"post\" action=\"withdraw\">" + hidden(req, "appId", "token", "loginId")
                + "<input name=\"amt\" placeholder=\"提现金额(元)\"><button type=\"submit\">提现</button></form>");
    }

    /** A withdrawal of amt yuan, at most the withdrawable amount. */
    private static Router.Reply withdraw(State s, Req req) {
        JsonObject u = pageUser(s, req);
        if (u == null) {
            return loginAgain();
        }
        String mchntCd = Json.str(u, "mchntCd");
        long fen;
        try {
            fen = new BigDecimal(req.param("amt")).movePointRight(2).setScale(0, RoundingMode.DOWN).longValueExact();
        } catch (RuntimeException e) {
            fen = 0;
        }
        long max = withdrawable(s, mchntCd);
        if (fen <= 0 || fen > max) {
            return page("提现失败", "<p>提现金额须大于 0 且不超过 " + yuan(max) + " 元</p>");
        }
        JsonObject w = Json.obj("withdrawId", newOrderNo("WD"), "mchntCd", mchntCd, "loginId", Json.str(u, "loginId"),
                "amt", fen, "time", now(), "status", "已到账");
        s.table("withdrawals").add(w);
        return page("提现成功", "<p>" + yuan(fen) + " 元已提现到结算账户，单号 " + Json.str(w, "withdrawId") + "</p>");
    }

    private static Router.Reply withdrawRecordPage(State s, Req req) {
        JsonObject u = pageUser(s, req);
        if (u == null) {
            return loginAgain();
        }
        List<JsonObject> list = s.findAll("withdrawals", "mchntCd", Json.str(u, "mchntCd"));
        list.sort(Comparator.comparing((JsonObject w) -> Json.str(w, "time")).reversed());
        StringBuilder rows = new StringBuilder();
        for (JsonObject w : list) {
            rows.append("<tr><td>").append(Json.str(w, "time")).append("</td><td>").append(yuan(w.get("amt").getAsLong()))
                    .append("</td><td>").append(esc(Json.str(w, "status"))).append("</td></tr>");
        }
        return page("提现历史记录", list.isEmpty() ? "<p>暂无提现记录</p>"
                : "<table><tr><th>时间</th><th>金额</th><th>状态</th></tr>" + rows + "</table>");
    }

    /** The wallet page WebUtils.toWallet opens (appId and loginId in the query). */
    private static Router.Reply walletPage(State s, Req req) {
        JsonObject u = s.find("users", "loginId", req.param("loginId"));
        JsonObject w = u == null ? null : s.find("wallets", "mchntCd", Json.str(u, "mchntCd"));
        if (w == null) {
            return page("钱包", "<p>暂无钱包业务权限</p>");
        }
        if (!"02".equals(Json.str(w, "hasWallet"))) {
            return page("钱包", "<p>钱包尚未开通，请联系客户经理开通。</p>");
        }
        StringBuilder rows = new StringBuilder();
        for (JsonObject o : s.findAll("walletOrders", "walletMchntCd", Json.str(w, "mchntCd"))) {
            if (!"PAID".equals(Json.str(o, "state"))) {
                continue;
            }
            rows.append("<li>").append(Json.str(o, "paidAt")).append(" 付款给 ").append(esc(Json.str(o, "inMchntName")))
                    .append(" -").append(yuan(o.get("amt").getAsLong())).append("</li>");
        }
        return page("钱包", "<p>" + esc(Json.str(w, "walletAccount")) + "</p><p>余额 " + yuan(w.get("balance").getAsLong())
                + " 元</p><p>付款码" + ("01".equals(Json.str(w, "qrPay")) ? "已开启" : "已关闭") + "</p><ul>" + rows + "</ul>");
    }
}
