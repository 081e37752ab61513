// Stand-in for the app's servers: home figures from the trades, menu trees, pop-ups, jump URLs and home pages.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Today's summary, the two-week chart and the last five transactions are computed from table
 * trades (PayEndpoints). Menus come from the flat table menus (tree, parentId, userTps,
 * merchantFlag: see the seed's comment), built per session into the TreeBean shape. Tables:
 * businessInfo, banners, menuUrls, menus, pops, popStates, jumpPages, jumpAuths.
 */
final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void register(Router r, State s) {
        PayEndpoints.prepare(s);
        r.add("v2/home/getTodaySummary", req -> todaySummary(s, req));
        r.add("v2/home/getTwoWeekTxnSummaryList", req -> twoWeeks(s, req));
        r.add("v2/home/getFiveTxnDetail", req -> fiveTxn(s, req));
        r.add("v2/home/getBusinessInf", req -> businessInf(s, req));
        r.add("home/getMenuUrls", req -> menuUrls(s, req));
        r.add("sys/menu/getHomeMenuTree", req -> Json.ok(menuTree(s, req, "home")));
        r.add("sys/menu/getBusinessMenuTree", req -> Json.ok(menuTree(s, req, "business")));
        r.add("v2/sys/menu/getUserMenuTree", req -> Json.ok(menuTree(s, req, "user")));
        r.add("app/pop/getPopInf", req -> popInf(s, req));
        r.add("app/pop/updPopState", req -> updPopState(s, req));
        r.add("adval/api/auth", req -> jumpUrl(s, req));
        r.add("getBusinessTotal", req -> businessTotalPage(s, req));
        r.add("mchntWxAuth.talvatia", req -> wxAuthPage(s, req));
        r.add("im/chat", req -> chatPage(s, req));
    }

    // ---- home figures

    private static boolean today(JsonObject t) {
        return Json.str(t, "txnTime").startsWith(LocalDate.now().toString());
    }

    /** Today's paid trades: their count, the net income (payments less fees, less refunds) and the average payment. */
    private static JsonObject todaySummary(State s, Req req) {
        State.Session session = s.requireSession(req);
        long count = 0;
        long paid = 0;
        long net = 0;
        for (JsonObject t : PayEndpoints.tradesOf(s, session.mchntCd, PayEndpoints.SUCCESS)) {
            if (!today(t)) {
                continue;
            }
            net += PayEndpoints.net(t);
            if (PayEndpoints.isPay(t)) {
                count++;
                paid += PayEndpoints.amt(t);
            }
        }
        return Json.ok(Json.obj("itemDesc", "今日实收金额(元)",
                "txnNum", count,
                "incomeAmt", PayEndpoints.yuan(net),
                "avgAmt", PayEndpoints.yuan(count == 0 ? 0 : Math.round((double) paid / count))));
    }

    /** One row a day for the 14 days up to today, oldest first: the paid amount and the net income. */
    private static JsonObject twoWeeks(State s, Req req) {
        State.Session session = s.requireSession(req);
        List<JsonObject> trades = PayEndpoints.tradesOf(s, session.mchntCd, PayEndpoints.SUCCESS);
        List<JsonObject> days = new ArrayList<>();
        for (int i = 13; i >= 0; i--) {
            LocalDate day = LocalDate.now().minusDays(i);
            long paid = 0;
            long net = 0;
            for (JsonObject t : trades) {
                if (Json.str(t, "txnTime").startsWith(day.toString())) {
                    net += PayEndpoints.net(t);
                    paid += PayEndpoints.isPay(t) ? PayEndpoints.amt(t) : 0;
                }
            }
            days.add(Json.obj("fasSettleDt", day.format(PayEndpoints.DAY),
                    "txnAmt", PayEndpoints.yuan(paid),
                    "incomeAmt", PayEndpoints.yuan(net)));
        }
        return Json.ok(Json.array(days));
    }

    /** The five newest paid trades and refunds as RecentFiveTxnDetailBean. */
    private static JsonObject fiveTxn(State s, Req req) {
        State.Session session = s.requireSession(req);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : PayEndpoints.tradesOf(s, session.mchntCd, PayEndpoints.SUCCESS)) {
            if (out.size() == 5) {
                break;
            }
            boolean pay = PayEndpoints.isPay(t);
            String[] ch = PayEndpoints.channel(Json.str(t, "channel"));
            long income = pay ? PayEndpoints.net(t) : PayEndpoints.amt(t);
            out.add(Json.obj("payTypeIcon", "",
                    "fasSettleDt", Json.str(t, "txnTime").substring(0, 10).replace("-", ""),
                    "hasPositive", pay,
                    "plusMinusSt", pay ? "1" : "0",
                    "txnTime", Json.str(t, "txnTime"),
                    "gtwBusiCd", PayEndpoints.busiCd(t),
                    "kindsBusiCd", ch[0],
                    "srcTxnAmt", PayEndpoints.yuan(PayEndpoints.amt(t)),
                    "srcChnl", Json.str(t, "channel"),
                    "incomeAmt", PayEndpoints.yuan(income),
                    "feeAmt", PayEndpoints.yuan(t.get("feeAmt").getAsLong()),
                    "srcTermId", Json.str(t, "termId"),
                    "resrvData1", "",
                    "txnFinTs", Json.str(t, "orderNo"),
                    "debitAcntNo", Json.str(t, "cardNo"),
                    "rcvInsCd", "",
                    "issInsCdD", "",
                    "gtwTraceNo", Json.str(t, "traceNo"),
                    "txnBonus", "",
                    "gtwBusiCdDsc", PayEndpoints.busiDesc(t),
                    "cardAttrD", ""));
        }
        return Json.ok(Json.array(out));
    }

    /** Real-name state, customer-service page, D0/agreement state and the live banners of the merchant. */
    private static JsonObject businessInf(State s, Req req) {
        State.Session session = s.requireSession(req);
        JsonObject info = s.find("businessInfo", "mchntCd", session.mchntCd);
        JsonObject data = new JsonObject();
        if (info != null) {
            data.add("authInf", Json.obj("authDesc", Json.str(info, "authDesc"), "showAuth", Json.str(info, "showAuth")));
            data.add("serviceImInf", Json.obj("title", Json.str(info, "imTitle"), "url", s.expand(Json.str(info, "imUrl"))));
            data.add("busiOpenInf", Json.obj("hasOpenD0", Json.bool(info, "hasOpenD0"),
                    "hasAgreeProtocol", Json.bool(info, "hasAgreeProtocol")));
        }
        data.add("banerAdverts", Json.array(MarketEndpoints.live(s, "banners", session.mchntCd)));
        return Json.ok(data);
    }

    /** The H5 addresses the old home stores (FirstFragment): the merchant's row, else the default one. */
    private static JsonObject menuUrls(State s, Req req) {
        State.Session session = s.requireSession(req);
        JsonObject row = s.find("menuUrls", "mchntCd", session.mchntCd);
        if (row == null) {
            row = s.find("menuUrls", "mchntCd", "");
        }
        JsonObject data = new JsonObject();
        if (row != null) {
            for (String k : row.keySet()) {
                if (!"mchntCd".equals(k)) {
                    data.addProperty(k, s.expand(Json.str(row, k)));
                }
            }
        }
        return Json.ok(data);
    }

    // ---- menus

    /** Whether the user may see the menu row: its userTps (if any) hold the user's userTp, its merchantFlag (if any) is on. */
    private static boolean visible(JsonObject menu, JsonObject user, JsonObject merchant) {
        String tps = Json.str(menu, "userTps");
        if (!tps.isEmpty() && !Arrays.asList(tps.split(",")).contains(Json.str(user, "userTp"))) {
            return false;
        }
        String flag = Json.str(menu, "merchantFlag");
        return flag.isEmpty() || Json.bool(merchant, flag);
    }

    /**
     * The tree's rows under parentId, by orderNum, each with its childrenList ([] for a leaf);
     * urls expanded with {base}, {token}, {loginId}, {mchntCd} and {appId} of the request.
     */
    private static JsonArray children(State s, Req req, State.Session session, List<JsonObject> rows, int parentId,
                                      JsonObject user, JsonObject merchant) {
        List<JsonObject> level = new ArrayList<>();
        for (JsonObject m : rows) {
            if (m.get("parentId").getAsInt() == parentId && visible(m, user, merchant)) {
                level.add(m);
            }
        }
        level.sort(Comparator.comparingInt(m -> m.get("orderNum").getAsInt()));
        JsonArray out = new JsonArray();
        for (JsonObject m : level) {
            String url = s.expand(Json.str(m, "url")).replace("{token}", session.token)
                    .replace("{loginId}", session.loginId).replace("{mchntCd}", session.mchntCd)
                    .replace("{appId}", req.deviceId());
            JsonObject bean = Json.obj("menuId", m.get("menuId").getAsInt(),
                    "menuName", Json.str(m, "menuName"),
                    "menuType", Json.str(m, "menuType"),
                    "parentId", parentId,
                    "dealWay", Json.str(m, "dealWay"),
                    "url", url,
                    "orderNum", m.get("orderNum").getAsInt(),
                    "positionNum", m.get("positionNum").getAsInt(),
                    "fieldFlag", Json.str(m, "fieldFlag"),
                    "icon", s.expand(Json.str(m, "icon")),
                    "subTitle", Json.str(m, "subTitle"),
                    "isClick", false);
            bean.add("childrenList", children(s, req, session, rows, m.get("menuId").getAsInt(), user, merchant));
            out.add(bean);
        }
        return out;
    }

    /** The top-level menus of a tree (home, business, user) as the session's user sees them. */
    static JsonArray menuTree(State s, Req req, String tree) {
        State.Session session = s.requireSession(req);
        JsonObject user = s.user(session);
        JsonObject merchant = s.find("merchants", "mchntCd", session.mchntCd);
        return children(s, req, session, s.findAll("menus", "tree", tree), 0, user, merchant);
    }

    // ---- server pop-ups (JdPopDialog)

    private static JsonObject popState(State s, String mchntCd, String busiType) {
        for (JsonObject p : s.findAll("popStates", "mchntCd", mchntCd)) {
            if (Json.str(p, "busiType").equals(busiType)) {
                return p;
            }
        }
        return null;
    }

    /** The merchant's pop-up of this busiType, unless it was read or is put off (hasPop false then). */
    private static JsonObject popInf(State s, Req req) {
        State.Session session = s.requireSession(req);
        String busiType = req.param("busiType");
        JsonObject st = popState(s, session.mchntCd, busiType);
        if (st != null) {
            long until = st.get("until").getAsLong();
            if (until < 0 || until > System.currentTimeMillis()) {
                return Json.ok(Json.obj("hasPop", false));
            }
        }
        for (JsonObject p : s.findAll("pops", "busiType", busiType)) {
            String m = Json.str(p, "mchntCd");
            if (m.isEmpty() || m.equals(session.mchntCd)) {
                JsonObject res = Json.obj("hasPop", true,
                        "title", Json.str(p, "title"),
                        "content", Json.str(p, "content"),
                        "buttonName", Json.str(p, "buttonName"),
                        "link", s.expand(Json.str(p, "link")));
                res.add("periods", p.get("periods").deepCopy());
                return Json.ok(res);
            }
        }
        return Json.ok(Json.obj("hasPop", false));
    }

    /** popType -7: read, never shown again; a period (minutes): not shown for that long. */
    private static JsonObject updPopState(State s, Req req) {
        State.Session session = s.requireSession(req);
        String busiType = req.param("busiType");
        String popType = req.param("popType");
        long until;
        if ("-7".equals(popType)) {
            until = -1;
        } else {
            try {
                until = System.currentTimeMillis() + Long.parseLong(popType) * 60_000L;
            } catch (NumberFormatException e) {
                throw new Json.Fail("5101", "popType 有误");
            }
        }
        JsonObject st = popState(s, session.mchntCd, busiType);
        if (st == null) {
            st = Json.obj("mchntCd", session.mchntCd, "busiType", busiType);
            s.table("popStates").add(st);
        }
        st.addProperty("until", until);
        st.addProperty("loginId", session.loginId);
        return Json.ok(Json.obj("hasPop", false));
    }

    // ---- jump URLs (WebUtils.toBrowseUrl: ads, banners, notices, jump_blank and loan menus)

    /**
     * Resolves url (a full address, or a jump key of jumpPages) or else pageCode to an address,
     * and appends a one-time authCode for the session (kept in jumpAuths). Answers the address.
     */
    private static JsonObject jumpUrl(State s, Req req) {
        State.Session session = s.requireSession(req);
        String key = req.param("url");
        if (key.isEmpty()) {
            key = req.param("pageCode");
        }
        String target;
        if (key.startsWith("http://") || key.startsWith("https://")) {
            target = key;
        } else {
            JsonObject page = key.isEmpty() ? null : s.find("jumpPages", "key", key);
            if (page == null) {
                throw new Json.Fail("5102", "未找到跳转地址");
            }
            target = s.expand(Json.str(page, "url"));
        }
        String authCode = s.randomHex(8);
        s.table("jumpAuths").add(Json.obj("authCode", authCode, "loginId", session.loginId,
                "mchntCd", session.mchntCd, "target", target, "time", PayEndpoints.now()));
        String url = target + (target.contains("?") ? "&" : "?") + "authCode=" + authCode;
        return Json.reply(Json.OK, "成功", new JsonPrimitive(url));
    }

    // ---- pages

    /** Business analysis (pushType 03 day, 04 week, 05 month): totals by channel from the trades. */
    private static Router.Reply businessTotalPage(State s, Req req) {
        JsonObject u = PayEndpoints.pageUser(s, req);
        if (u == null) {
            return PayEndpoints.loginAgain();
        }
        String type = req.param("pushType");
        int days = "05".equals(type) ? 30 : "04".equals(type) ? 7 : 1;
        String from = LocalDate.now().minusDays(days - 1).toString();
        StringBuilder rows = new StringBuilder();
        long allCount = 0;
        long allNet = 0;
        for (String ch : new String[]{"WX", "ALI", "UNION", "WALLET"}) {
            long count = 0;
            long net = 0;
            for (JsonObject t : PayEndpoints.tradesOf(s, Json.str(u, "mchntCd"), PayEndpoints.SUCCESS)) {
                if (ch.equals(Json.str(t, "channel")) && Json.str(t, "txnTime").compareTo(from) >= 0) {
                    net += PayEndpoints.net(t);
                    count += PayEndpoints.isPay(t) ? 1 : 0;
                }
            }
            allCount += count;
            allNet += net;
            rows.append("<tr><td>").append(PayEndpoints.channel(ch)[2]).append("</td><td>").append(count)
                    .append("</td><td>").append(PayEndpoints.yuan(net)).append("</td></tr>");
        }
        String title = days == 30 ? "近30天经营分析" : days == 7 ? "近7天经营分析" : "今日经营分析";
        return PayEndpoints.page(title, "<p>收款 " + allCount + " 笔，实收 " + PayEndpoints.yuan(allNet) + " 元（自 "
                + from + "）</p><table><tr><th>渠道</th><th>笔数</th><th>实收(元)</th></tr>" + rows + "</table>");
    }

    /** Real-name verification of mchntCd: getQrcodeInfo shows the state, confirm completes it. */
    private static Router.Reply wxAuthPage(State s, Req req) {
        JsonObject info = s.find("businessInfo", "mchntCd", req.param("mchntCd"));
        if (info == null) {
            return PayEndpoints.page("实名认证", "<p>商户不存在</p>");
        }
        if ("confirm".equals(req.param("method"))) {
            info.addProperty("authDesc", "已实名认证");
            info.addProperty("showAuth", "0");
        }
        boolean done = "0".equals(Json.str(info, "showAuth"));
        return PayEndpoints.page("实名认证", "<p>" + PayEndpoints.esc(Json.str(info, "authDesc")) + "</p>" + (done ? ""
                : "<form method=\"post\" action=\"mchntWxAuth.talvatia\"><input type=\"hidden\" name=\"method\" value=\"confirm\">"
                + "<input type=\"hidden\" name=\"mchntCd\" value=\"" + PayEndpoints.esc(req.param("mchntCd")) + "\">"
                + "<button type=\"submit\">确认本人实名认证</button></form>"));
    }

    /** The customer-service page (serviceImInf.url; WebUtils adds loginId, mchntId, userTp, phone). */
    private static Router.Reply chatPage(State s, Req req) {
        JsonObject u = s.find("users", "loginId", req.param("loginId"));
        JsonObject m = u == null ? null : s.find("merchants", "mchntCd", Json.str(u, "mchntCd"));
        String who = m == null ? "您好" : Json.str(m, "mchntNmJc") + " " + Json.str(u, "userNm") + "，您好";
        return PayEndpoints.page("智能客服", "<p>" + PayEndpoints.esc(who) + "，请问有什么可以帮您？</p>");
    }
}
