// Stand-in for the app's servers: trade push records, notices, the push outbox and device reports.
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Each paid or refunded trade leaves one push record per user of its merchant (pushRecords, what
 * getPushData pages through) and, when it happens while the server runs, one message per user in
 * pushOutbox: the title, summary and extra map the push service would deliver to the app's
 * MyMessageIntentService (pushType 01 trade, 06 cancelled payment, SysMsg notice, 02-05
 * reports). The push stand-in or a test reads them from stub-ops/pushes or the table.
 * Tables: pushRecords, pushOutbox, msgs, msgReads, deviceReports, creditAccessLogs.
 */
final class NoticeEndpoints {

    private NoticeEndpoints() {
    }

    static void register(Router r, State s) {
        PayEndpoints.prepare(s);
        for (JsonObject m : s.table("msgs")) {
            if (m.has("dayOffset")) {
                m.addProperty("sendTime", LocalDate.now().plusDays(m.get("dayOffset").getAsLong()) + " " + Json.str(m, "time"));
                m.remove("dayOffset");
                m.remove("time");
            }
        }
        r.add("getPushData", req -> pushData(s, req));
        r.add("delPushRecord", req -> delPushRecord(s, req));
        r.add("market/queryMsg", req -> queryMsg(s, req));
        r.add("market/readMsg", req -> readMsg(s, req));
        r.add("termLocaReport", req -> termLocaReport(s, req));
        r.add("credit/addAccessLog", req -> creditAccessLog(s, req));
        r.add("stub-ops/notice", req -> publishNotice(s, req));
        r.add("stub-ops/cancelPay", req -> cancelPay(s, req));
        r.add("stub-ops/report", req -> report(s, req));
        r.add("stub-ops/pushes", req -> pushes(s, req));
    }

    // ---- pushes

    private static void outbox(State s, JsonObject user, String title, String summary, JsonObject extras) {
        List<JsonObject> box = s.table("pushOutbox");
        box.add(Json.obj("seq", box.size() + 1,
                "loginId", Json.str(user, "loginId"),
                "mchntCd", Json.str(user, "mchntCd"),
                "title", title,
                "summary", summary,
                "extras", extras,
                "time", PayEndpoints.now()));
    }

    private static String termName(State s, String termId) {
        JsonObject t = s.find("terminals", "termId", termId);
        if (t != null) {
            return Json.str(t, "termName");
        }
        return s.find("appTerms", "termId", termId) != null ? "手机收款" : "";
    }

    /**
     * The push records of a trade (txnType 1 income, 0 refund, 9 cancelled) and, when live, the
     * message to each user of the merchant.
     */
    static void pushTrade(State s, JsonObject t, boolean live) {
        String mchntCd = Json.str(t, "mchntCd");
        JsonObject m = s.find("merchants", "mchntCd", mchntCd);
        boolean pay = PayEndpoints.isPay(t);
        boolean cancelled = PayEndpoints.CLOSED.equals(Json.str(t, "status"));
        String txnType = cancelled ? "9" : pay ? "1" : "0";
        String[] ch = PayEndpoints.channel(Json.str(t, "channel"));
        for (JsonObject u : s.findAll("users", "mchntCd", mchntCd)) {
            List<JsonObject> records = s.table("pushRecords");
            records.add(Json.obj("pushId", String.valueOf(records.size() + 1),
                    "loginId", Json.str(u, "loginId"),
                    "appId", "",
                    "mchntCd", mchntCd,
                    "mchntName", Json.str(m, "mchntNmJc"),
                    "orderNo", Json.str(t, "orderNo"),
                    "traceNo", Json.str(t, "traceNo"),
                    "txnTime", Json.str(t, "txnTime"),
                    "busiCd", PayEndpoints.busiCd(t),
                    "busiDesc", PayEndpoints.busiDesc(t),
                    "txnAmt", String.valueOf(PayEndpoints.amt(t)),
                    "txnType", txnType,
                    "termId", Json.str(t, "termId"),
                    "termName", termName(s, Json.str(t, "termId")),
                    "shopName", Json.str(u, "shopName"),
                    "remark", Json.str(t, "goodsDes"),
                    "pushDate", Json.str(t, "txnTime").substring(0, 10),
                    "cardNo", Json.str(t, "cardNo")));
            if (!live) {
                continue;
            }
            String yuan = PayEndpoints.yuan(PayEndpoints.amt(t));
            JsonObject extras = Json.obj("pushType", cancelled ? "06" : "01",
                    "amt", String.valueOf(PayEndpoints.amt(t)),
                    "txnSsn", Json.str(t, "traceNo"),
                    "traceNo", Json.str(t, "traceNo"),
                    "transactionId", Json.str(t, "traceNo"),
                    "orderNo", Json.str(t, "orderNo"),
                    "goodsDes", Json.str(t, "goodsDes"),
                    "mchntName", Json.str(m, "mchntNmJc"),
                    "termName", termName(s, Json.str(t, "termId")),
                    "mchntCd", mchntCd,
                    "busiCd", PayEndpoints.busiCd(t),
                    "termId", Json.str(t, "termId"),
                    "cardNo", Json.str(t, "cardNo"),
                    "txTime", Json.str(t, "txnTime"),
                    "busiCdDesc", PayEndpoints.busiDesc(t),
                    "txnSt", Json.str(t, "status"),
                    "kindsBusiCd", ch[0],
                    "plusMinusSt", pay && !cancelled ? "1" : "0");
            if (cancelled) {
                outbox(s, u, "取消支付提醒", "顾客已取消支付 " + yuan + " 元", extras);
            } else {
                extras.addProperty("isBroadCast", pay ? "1" : "2");
                outbox(s, u, pay ? "收款到账通知" : "退款通知", (pay ? ch[2] + "收款 " : "退款 ") + yuan + " 元", extras);
            }
        }
        t.addProperty("pushed", true);
    }

    /** The session's push records, newest first, pageSize a page, older than txnTime when given. */
    private static JsonObject pushData(State s, Req req) {
        State.Session session = s.requireSession(req);
        int size;
        try {
            size = Integer.parseInt(req.param("pageSize"));
        } catch (NumberFormatException e) {
            size = 20;
        }
        String before = req.param("txnTime");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject p : s.findAll("pushRecords", "loginId", session.loginId)) {
            if (Json.str(p, "mchntCd").equals(session.mchntCd)
                    && (before.isEmpty() || Json.str(p, "txnTime").compareTo(before) < 0)) {
                mine.add(p);
            }
        }
        mine.sort(Comparator.comparing((JsonObject p) -> Json.str(p, "txnTime"))
                .thenComparing(p -> Integer.parseInt(Json.str(p, "pushId"))).reversed());
        List<JsonObject> page = mine.subList(0, Math.min(Math.max(size, 1), mine.size()));
        JsonObject data = Json.obj("list", Json.array(page), "total", mine.size());
        return Json.ok(data);
    }

    /** key 1: one of the session's records (pushId); key 2: all of them. */
    private static JsonObject delPushRecord(State s, Req req) {
        State.Session session = s.requireSession(req);
        List<JsonObject> records = s.table("pushRecords");
        if ("2".equals(req.param("key"))) {
            records.removeIf(p -> Json.str(p, "loginId").equals(session.loginId));
            return Json.reply(Json.OK, "清除成功", null);
        }
        String pushId = req.param("pushId");
        boolean removed = records.removeIf(p -> Json.str(p, "pushId").equals(pushId)
                && Json.str(p, "loginId").equals(session.loginId));
        if (!removed) {
            throw new Json.Fail("4001", "记录不存在或已删除");
        }
        return Json.reply(Json.OK, "删除成功", null);
    }

    /** Everything the push service handed out, after seq (and for one loginId when given). */
    private static JsonObject pushes(State s, Req req) {
        long after = req.param("after").isEmpty() ? 0 : Long.parseLong(req.param("after"));
        String loginId = req.param("loginId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.table("pushOutbox")) {
            if (p.get("seq").getAsLong() > after && (loginId.isEmpty() || loginId.equals(Json.str(p, "loginId")))) {
                out.add(p);
            }
        }
        return Json.ok(Json.array(out));
    }

    /** A paying customer gave up: the waiting trade closes and the merchant hears the cancel sound (06). */
    private static JsonObject cancelPay(State s, Req req) {
        JsonObject t = s.find("trades", "orderNo", req.param("orderNo"));
        if (t == null || !PayEndpoints.USERPAYING.equals(Json.str(t, "status"))) {
            throw new Json.Fail("2005", "没有等待支付的该订单");
        }
        t.addProperty("status", PayEndpoints.CLOSED);
        t.addProperty("failReason", "顾客已取消支付");
        t.addProperty("txnTime", PayEndpoints.now());
        JsonObject o = s.find("walletOrders", "orderNo", Json.str(t, "orderNo"));
        if (o != null) {
            o.addProperty("state", "FAILED");
        }
        pushTrade(s, t, true);
        return Json.ok(t.deepCopy());
    }

    /** A report push to the merchant's users: 02 settled money, 03 day, 04 week, 05 month, figures from trades. */
    private static JsonObject report(State s, Req req) {
        String mchntCd = req.param("mchntCd");
        String type = req.param("pushType");
        int days;
        String title;
        switch (type) {
            case "02":
                days = 1;
                title = "资金到账通知";
                break;
            case "03":
                days = 1;
                title = "经营日报";
                break;
            case "04":
                days = 7;
                title = "经营周报";
                break;
            case "05":
                days = 30;
                title = "经营月报";
                break;
            default:
                throw new Json.Fail("4003", "pushType 须为 02-05");
        }
        String from = LocalDate.now().minusDays(days).toString();
        String to = LocalDate.now().toString();
        long count = 0;
        long net = 0;
        for (JsonObject t : PayEndpoints.tradesOf(s, mchntCd, PayEndpoints.SUCCESS)) {
            String time = Json.str(t, "txnTime");
            if (time.compareTo(from) >= 0 && time.compareTo(to) < 0) {
                net += PayEndpoints.net(t);
                count += PayEndpoints.isPay(t) ? 1 : 0;
            }
        }
        String summary = "02".equals(type) ? "昨日结算 " + PayEndpoints.yuan(net) + " 元已到账"
                : "收款 " + count + " 笔，实收 " + PayEndpoints.yuan(net) + " 元";
        List<JsonObject> users = s.findAll("users", "mchntCd", mchntCd);
        if (users.isEmpty()) {
            throw new Json.Fail("4004", "商户不存在");
        }
        for (JsonObject u : users) {
            outbox(s, u, title, summary, Json.obj("pushType", type, "mchntCd", mchntCd));
        }
        return Json.ok(Json.obj("title", title, "summary", summary));
    }

    // ---- notices and announcements (NoticeNotifyFragment, NoticeDetailActivity, the home badge)

    private static boolean visible(JsonObject msg, String mchntCd) {
        String m = Json.str(msg, "mchntCd");
        return m.isEmpty() || m.equals(mchntCd);
    }

    /** The session's notices, newest first; isRead 1 unread, 2 read (per login). */
    private static JsonObject queryMsg(State s, Req req) {
        State.Session session = s.requireSession(req);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : s.table("msgs")) {
            if (!visible(m, session.mchntCd)) {
                continue;
            }
            boolean read = false;
            for (JsonObject r : s.findAll("msgReads", "msgId", Json.str(m, "msgId"))) {
                read |= Json.str(r, "loginId").equals(session.loginId);
            }
            list.add(Json.obj("msgId", Json.str(m, "msgId"),
                    "msgTitle", Json.str(m, "msgTitle"),
                    "msgContent", Json.str(m, "msgContent"),
                    "isRead", read ? "2" : "1",
                    "msgUrl", Json.str(m, "msgUrl"),
                    "sendTime", Json.str(m, "sendTime")));
        }
        list.sort(Comparator.comparing((JsonObject m) -> Json.str(m, "sendTime")).reversed());
        return Json.ok(Json.obj("list", Json.array(list)));
    }

    private static JsonObject readMsg(State s, Req req) {
        State.Session session = s.requireSession(req);
        String msgId = req.param("msgId");
        JsonObject m = s.find("msgs", "msgId", msgId);
        if (m == null || !visible(m, session.mchntCd)) {
            throw new Json.Fail("4002", "消息不存在");
        }
        for (JsonObject r : s.findAll("msgReads", "msgId", msgId)) {
            if (Json.str(r, "loginId").equals(session.loginId)) {
                return Json.ok(Json.obj("msgId", msgId));
            }
        }
        s.table("msgReads").add(Json.obj("msgId", msgId, "loginId", session.loginId));
        return Json.ok(Json.obj("msgId", msgId));
    }

    /** A new notice (mchntCd "" = every merchant) and its SysMsg push to each user it reaches. */
    private static JsonObject publishNotice(State s, Req req) {
        String title = req.param("msgTitle");
        if (title.isEmpty()) {
            throw new Json.Fail("4005", "msgTitle 不能为空");
        }
        int max = 0;
        for (JsonObject m : s.table("msgs")) {
            max = Math.max(max, Integer.parseInt(Json.str(m, "msgId")));
        }
        JsonObject msg = Json.obj("msgId", String.valueOf(max + 1),
                "mchntCd", req.param("mchntCd"),
                "msgTitle", title,
                "msgContent", req.param("msgContent"),
                "msgUrl", req.param("msgUrl"),
                "sendTime", PayEndpoints.now());
        s.table("msgs").add(msg);
        for (JsonObject u : s.table("users")) {
            if (visible(msg, Json.str(u, "mchntCd"))) {
                outbox(s, u, title, Json.str(msg, "msgContent"), Json.obj("pushType", "SysMsg",
                        "msgId", Json.str(msg, "msgId"),
                        "msgTitle", title,
                        "msgContent", Json.str(msg, "msgContent"),
                        "isRead", "1",
                        "msgUrl", Json.str(msg, "msgUrl")));
            }
        }
        return Json.ok(msg.deepCopy());
    }

    // ---- device reports (DeviceInfoReportManager)

    /** The device's model, system and location, one row per deviceId (the latest report). */
    private static JsonObject termLocaReport(State s, Req req) {
        State.Session session = s.requireSession(req);
        String deviceId = req.param("deviceId");
        JsonObject row = s.find("deviceReports", "deviceId", deviceId);
        if (row == null) {
            row = Json.obj("deviceId", deviceId);
            s.table("deviceReports").add(row);
        }
        for (String k : new String[]{"latitude", "longitude", "brand", "ver", "mac", "mobModel", "opeSys", "sysVer"}) {
            row.addProperty(k, req.param(k));
        }
        row.addProperty("loginId", session.loginId);
        row.addProperty("mchntCd", session.mchntCd);
        row.addProperty("time", PayEndpoints.now());
        return Json.reply(Json.OK, "上报成功", null);
    }

    private static JsonObject creditAccessLog(State s, Req req) {
        State.Session session = s.requireSession(req);
        s.table("creditAccessLogs").add(Json.obj("mchntCd", session.mchntCd, "loginId", session.loginId,
                "time", PayEndpoints.now()));
        return Json.reply(Json.OK, "记录成功", null);
    }
}
