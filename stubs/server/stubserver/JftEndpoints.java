// Stand-in for the app's servers: JFT (缴费通) marketing campaigns, campaign goods, receipt forms and terminal bindings.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Paths as HttpUri names them under SHOU_BASE_URL (/remoteApi/wxJft/*.do, /ssoLogin/appSsoLogin.do).
 * Every wxJft call needs the session of the token header and the merchant's JFT business opened
 * (appSsoLogin, then openOrCloseBusi "1"). Tables, each row tied to mchntCd:
 * <ul>
 * <li>jftSso (token, sid), jftBusi (mchntCd, busiSt "1" open / "0" closed), jftCodes (issued
 * huold/course codes), jftApplet (the mini program a campaign is shared to)</li>
 * <li>jftActivityTemplates, jftActivities (SubmitCourseBean fields + rowSt "1" online / "0"
 * offline, rowCrtTs), jftCourses (SaveCourseBean fields, specs in courseTimeDataList)</li>
 * <li>jftPages (pageId, pageName, expirationDate, rowSt "1" new / "2" in use / "3" stopped,
 * componentList of FieldBean), jftPageTerms (pageId, serialNo, backgroundImage): a terminal
 * (terminals.sn) carries at most one page</li>
 * <li>jftPayments (mchntCd, pageId or huoldCd, amt): the counts and sums the lists show</li>
 * <li>files (key jft): uploaded pictures (bytes in base64), served at jftfile/NAME</li>
 * </ul>
 */
final class JftEndpoints {

    static final String API = "remoteApi/wxJft/";

    private JftEndpoints() {
    }

    static void register(Router r, State s) {
        r.add("ssoLogin/appSsoLogin.do", req -> ssoLogin(s, req));
        r.add(API + "openOrCloseBusi.do", req -> openOrCloseBusi(s, req));
        // campaigns
        r.add(API + "pageMchntTeachActivity.do", req -> pageActivities(s, req));
        r.add(API + "setTeachActivitySt.do", req -> setActivitySt(s, req));
        r.add(API + "findActivityDetail.do", req -> findActivity(s, req));
        r.add(API + "deleteTeachActivity.do", req -> deleteActivity(s, req));
        r.add(API + "listActivityTemplate.do", req -> listTemplates(s, req));
        r.add(API + "getHuoldCd.do", req -> newCode(s, req, "huold"));
        r.add(API + "listMchntTerm.do", req -> listMchntTerm(s, req));
        r.add(API + "saveTeachActivity.do", req -> saveActivity(s, req));
        r.add(API + "uploadAppHuoldImage.do", req -> uploadCodeImage(s, req, "huold"));
        // campaign goods
        r.add(API + "pageMchntTeachCourse.do", req -> pageCourses(s, req));
        r.add(API + "getCourseCd.do", req -> newCode(s, req, "course"));
        r.add(API + "saveTeachCourse.do", req -> saveCourse(s, req));
        r.add(API + "findCourseDetail.do", req -> findCourse(s, req));
        r.add(API + "uploadAppCourseImage.do", req -> uploadCodeImage(s, req, "course"));
        // receipt forms
        r.add(API + "pageMchntCfgPage.do", req -> pagePages(s, req));
        r.add(API + "publishCfgPage.do", req -> setPageSt(s, req, "1,2", "2", "收款单已停用，请先启用"));
        r.add(API + "closeCfgPage.do", req -> setPageSt(s, req, "2", "3", "收款单未在使用中"));
        r.add(API + "openCfgPage.do", req -> setPageSt(s, req, "3", "2", "收款单未停用"));
        r.add(API + "delCfgPage.do", req -> deletePage(s, req));
        r.add(API + "copyCfgPageInfo.do", req -> copyPage(s, req));
        r.add(API + "updateCfgPageInfo.do", req -> updatePageDate(s, req));
        r.add(API + "addPageAndComponent.do", req -> addPage(s, req));
        r.add(API + "editPageAndComponent.do", req -> editPage(s, req));
        r.add(API + "delPageComponent.do", req -> deleteComponent(s, req));
        r.add(API + "findCfgPage.do", req -> findPage(s, req));
        // terminals of a form, QR faces
        r.add(API + "listCfgTerm.do", req -> listCfgTerm(s, req));
        r.add(API + "savePageTerm.do", req -> savePageTerm(s, req));
        r.add(API + "listBindCfgPageTerm.do", req -> listBoundTerms(s, req));
        r.add(API + "findCfgPageTerm.do", req -> findBoundTerm(s, req));
        r.add(API + "setTermBackground.do", req -> setTermBackground(s, req));
        r.add(API + "uploadJftImage.do", req -> uploadJftImage(s, req));
        // pages and files
        r.add("proCenter/productDetail/jft", req -> productPage(s, req));
        r.add("jft/pay", req -> payPage(s, req));
        r.add("jftfile/{name}", req -> file(s, req));
    }

    // ---- SSO and the business switch

    /** SSO for the JFT back end: a sid for the session of the token header. */
    private static JsonObject ssoLogin(State s, Req req) {
        State.Session session = s.requireSession(req);
        s.table("jftSso").removeIf(row -> Json.str(row, "token").equals(session.token));
        String sid = s.randomHex(16);
        s.table("jftSso").add(Json.obj("token", session.token, "sid", sid, "loginId", session.loginId,
                "mchntCd", session.mchntCd, "appId", req.deviceId()));
        return Json.ok(Json.obj("sid", sid));
    }

    /** operatorType "1" opens the merchant's JFT business, "0" closes it; needs the SSO first. */
    private static JsonObject openOrCloseBusi(State s, Req req) {
        State.Session session = s.requireSession(req);
        if (s.find("jftSso", "token", session.token) == null) {
            throw new Json.Fail("2002", "请先完成单点登录");
        }
        String mchntCd = req.param("mchntCd");
        if (!mchntCd.isEmpty() && !mchntCd.equals(session.mchntCd)) {
            throw new Json.Fail("2003", "商户号与登录商户不一致");
        }
        String op = req.param("operatorType");
        if (!"1".equals(op) && !"0".equals(op)) {
            throw new Json.Fail("2004", "操作类型不正确");
        }
        JsonObject busi = s.find("jftBusi", "mchntCd", session.mchntCd);
        if (busi == null) {
            busi = Json.obj("mchntCd", session.mchntCd);
            s.table("jftBusi").add(busi);
        }
        busi.addProperty("busiSt", op);
        busi.addProperty("updTs", System.currentTimeMillis());
        return Json.ok(Json.obj("mchntCd", session.mchntCd, "busiSt", op));
    }

    /** The session, for a merchant whose JFT business is open. */
    private static State.Session open(State s, Req req) {
        State.Session session = s.requireSession(req);
        JsonObject busi = s.find("jftBusi", "mchntCd", session.mchntCd);
        if (busi == null || !"1".equals(Json.str(busi, "busiSt"))) {
            throw new Json.Fail("2001", "缴费通业务未开通，请重新进入");
        }
        return session;
    }

    // ---- campaigns

    private static JsonObject pageActivities(State s, Req req) {
        State.Session session = open(s, req);
        String like = req.param("activityTitleLike");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : s.findAll("jftActivities", "mchntCd", session.mchntCd)) {
            if (Json.str(a, "activityTitle").contains(like)) {
                rows.add(a);
            }
        }
        rows.sort((a, b) -> Long.compare(num(b, "rowCrtTs"), num(a, "rowCrtTs")));
        JsonObject applet = s.table("jftApplet").isEmpty() ? new JsonObject() : s.table("jftApplet").get(0);
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject a : page(rows, req, "page", "limit")) {
            String huoldCd = Json.str(a, "huoldCd");
            String[] sum = payments(s, session.mchntCd, "huoldCd", huoldCd);
            beans.add(Json.obj("huoldCd", huoldCd,
                    "activityTitle", Json.str(a, "activityTitle"),
                    "activityImageUrlDesc", s.expand(Json.str(a, "activityImageUrlDesc")),
                    "rowSt", Json.str(a, "rowSt"),
                    "rowStDesc", "1".equals(Json.str(a, "rowSt")) ? "已上线" : "已下线",
                    "startTime", Json.str(a, "startTime"),
                    "endTime", Json.str(a, "endTime"),
                    "rowCrtTs", num(a, "rowCrtTs"),
                    "rowCrtTsDesc", time(num(a, "rowCrtTs")),
                    "mchntCd", session.mchntCd,
                    "txnCount", sum[0],
                    "txnAmt", sum[1],
                    "appletInfoData", Json.obj("shareFrom", Json.str(applet, "shareFrom"),
                            "url", Json.str(applet, "path"),
                            "orgiAppId", Json.str(applet, "orgiAppId"),
                            "mchntCd", session.mchntCd,
                            "huoldCd", huoldCd,
                            "groupCd", Json.str(a, "courseCd"))));
        }
        return Json.ok(pageData(req, "page", "limit", rows.size(), beans));
    }

    private static JsonObject activity(State s, State.Session session, String huoldCd) {
        for (JsonObject a : s.findAll("jftActivities", "mchntCd", session.mchntCd)) {
            if (Json.str(a, "huoldCd").equals(huoldCd) && !huoldCd.isEmpty()) {
                return a;
            }
        }
        throw new Json.Fail("2101", "活动不存在");
    }

    private static boolean ownsActivity(State s, String mchntCd, String huoldCd) {
        for (JsonObject a : s.findAll("jftActivities", "huoldCd", huoldCd)) {
            if (Json.str(a, "mchntCd").equals(mchntCd)) {
                return true;
            }
        }
        return false;
    }

    /** rowSt "1" puts a campaign online, "0" takes it offline. */
    private static JsonObject setActivitySt(State s, Req req) {
        State.Session session = open(s, req);
        JsonObject a = activity(s, session, req.param("huoldCd"));
        String st = req.param("rowSt");
        if (!"1".equals(st) && !"0".equals(st)) {
            throw new Json.Fail("2102", "活动状态不正确");
        }
        a.addProperty("rowSt", st);
        return Json.ok(null);
    }

    /** The campaign as SubmitCourseBean, with its goods as apiCourseData. */
    private static JsonObject findActivity(State s, Req req) {
        State.Session session = open(s, req);
        JsonObject a = activity(s, session, req.param("huoldCd"));
        JsonObject bean = a.deepCopy();
        for (String k : new String[]{"activityImageUrlDesc", "activityBackgroundUrlDesc",
                "activityTemplateImageUrlDesc", "activityTableImageUrlDesc"}) {
            bean.addProperty(k, s.expand(Json.str(a, k)));
        }
        JsonObject course = courseOf(s, session.mchntCd, Json.str(a, "courseCd"));
        if (course != null) {
            bean.add("apiCourseData", courseBean(s, course));
        }
        return Json.ok(bean);
    }

    private static JsonObject deleteActivity(State s, Req req) {
        State.Session session = open(s, req);
        JsonObject a = activity(s, session, req.param("huoldCd"));
        s.table("jftActivities").remove(a);
        return Json.ok(null);
    }

    /** The campaign templates AddMarketActivity offers (a JSON array of SubmitCourseBean). */
    private static JsonObject listTemplates(State s, Req req) {
        open(s, req);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : s.table("jftActivityTemplates")) {
            JsonObject bean = t.deepCopy();
            for (String k : new String[]{"activityImageUrlDesc", "activityBackgroundUrlDesc",
                    "activityTemplateImageUrlDesc", "activityTableImageUrlDesc"}) {
                bean.addProperty(k, s.expand(Json.str(t, k)));
            }
            out.add(bean);
        }
        return Json.ok(Json.array(out));
    }

    /** A new campaign (huold) or goods (course) code for the merchant, as GetHlCdRes. */
    private static JsonObject newCode(State s, Req req, String kind) {
        State.Session session = open(s, req);
        String prefix = "huold".equals(kind) ? "HD" : "KC";
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        String code;
        int n = s.table("jftCodes").size() + 1;
        do {
            code = prefix + day + String.format("%04d", n++);
        } while (s.find("jftCodes", "code", code) != null);
        s.table("jftCodes").add(Json.obj("code", code, "kind", kind, "mchntCd", session.mchntCd));
        return Json.ok("huold".equals(kind) ? Json.obj("huolCd", code) : Json.obj("courseCd", code));
    }

    /** Whether code was issued to the merchant (jftCodes) for this kind. */
    private static boolean issued(State s, String mchntCd, String kind, String code) {
        for (JsonObject c : s.findAll("jftCodes", "code", code)) {
            if (Json.str(c, "kind").equals(kind) && Json.str(c, "mchntCd").equals(mchntCd)) {
                return true;
            }
        }
        return false;
    }

    /** The merchant's terminals as MarketTerminalRes (a JSON array). */
    private static JsonObject listMchntTerm(State s, Req req) {
        State.Session session = open(s, req);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : s.findAll("terminals", "mchntCd", session.mchntCd)) {
            out.add(Json.obj("tmSerialNo", Json.str(t, "sn"), "tmNameCn", Json.str(t, "termName")));
        }
        return Json.ok(Json.array(out));
    }

    private static JsonObject terminal(State s, String mchntCd, String sn) {
        for (JsonObject t : s.findAll("terminals", "mchntCd", mchntCd)) {
            if (Json.str(t, "sn").equals(sn)) {
                return t;
            }
        }
        return null;
    }

    /** Creates (no rowId; the huoldCd must be one getHuoldCd issued) or changes a campaign. */
    private static JsonObject saveActivity(State s, Req req) {
        State.Session session = open(s, req);
        String rowId = req.param("rowId");
        String huoldCd = req.param("huoldCd");
        JsonObject a;
        if (rowId.isEmpty()) {
            if (!issued(s, session.mchntCd, "huold", huoldCd)) {
                throw new Json.Fail("2103", "活动编号无效，请重新进入");
            }
            if (s.find("jftActivities", "huoldCd", huoldCd) != null) {
                throw new Json.Fail("2104", "活动编号已使用");
            }
            a = Json.obj("rowId", String.valueOf(nextId(s, "jftActivities", "rowId")),
                    "mchntCd", session.mchntCd, "huoldCd", huoldCd, "rowSt", "0",
                    "rowCrtTs", System.currentTimeMillis());
        } else {
            a = activity(s, session, huoldCd);
            if (!Json.str(a, "rowId").equals(rowId)) {
                throw new Json.Fail("2101", "活动不存在");
            }
        }
        if (req.param("activityTitle").isEmpty()) {
            throw new Json.Fail("2105", "活动标题不能为空");
        }
        if (terminal(s, session.mchntCd, req.param("serialNo")) == null) {
            throw new Json.Fail("2106", "终端序列号不属于本商户");
        }
        String courseCd = req.param("courseCd");
        if (!courseCd.isEmpty() && courseOf(s, session.mchntCd, courseCd) == null) {
            throw new Json.Fail("2107", "拼团商品不存在");
        }
        for (Map.Entry<String, JsonElement> e : req.params.entrySet()) {
            String k = e.getKey();
            if (!e.getValue().isJsonNull() && !e.getValue().isJsonObject()
                    && !k.equals("rowId") && !k.equals("mchntCd") && !k.equals("rowSt")) {
                a.add(k, e.getValue());
            }
        }
        if (rowId.isEmpty()) {
            s.table("jftActivities").add(a);
        }
        return Json.ok(Json.obj("rowId", Json.str(a, "rowId"), "huoldCd", huoldCd));
    }

    /** A campaign picture (uploadAppHuoldImage, huoldCd) or goods picture (uploadAppCourseImage, courseCd). */
    private static JsonObject uploadCodeImage(State s, Req req, String kind) throws Exception {
        State.Session session = open(s, req);
        Map<String, Part> parts = multipart(req);
        String code = field(parts, "huold".equals(kind) ? "huoldCd" : "courseCd");
        boolean known = issued(s, session.mchntCd, kind, code)
                || ("huold".equals(kind) ? ownsActivity(s, session.mchntCd, code)
                : courseOf(s, session.mchntCd, code) != null);
        if (code.isEmpty() || !known) {
            throw new Json.Fail("2108", "huold".equals(kind) ? "活动编号无效" : "商品编号无效");
        }
        return Json.ok(storeFile(s, session.mchntCd, kind, parts.get("file")));
    }

    // ---- campaign goods

    private static JsonObject courseOf(State s, String mchntCd, String courseCd) {
        for (JsonObject c : s.findAll("jftCourses", "mchntCd", mchntCd)) {
            if (!courseCd.isEmpty() && Json.str(c, "courseCd").equals(courseCd)) {
                return c;
            }
        }
        return null;
    }

    /** A stored goods row as SaveCourseBean. */
    private static JsonObject courseBean(State s, JsonObject c) {
        JsonObject bean = c.deepCopy();
        bean.remove("mchntCd");
        bean.remove("rowCrtTs");
        bean.addProperty("courseImage1UrlDesc", s.expand(Json.str(c, "courseImage1UrlDesc")));
        JsonArray imgs = new JsonArray();
        if (c.has("courseImage2UrlDescList") && c.get("courseImage2UrlDescList").isJsonArray()) {
            for (JsonElement e : c.getAsJsonArray("courseImage2UrlDescList")) {
                imgs.add(s.expand(e.getAsString()));
            }
        }
        bean.add("courseImage2UrlDescList", imgs);
        return bean;
    }

    /** Filters: courseNameLike, and when sent courseTp, busiTp, courseCd; as GoodsBean. */
    private static JsonObject pageCourses(State s, Req req) {
        State.Session session = open(s, req);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : s.findAll("jftCourses", "mchntCd", session.mchntCd)) {
            if (Json.str(c, "courseName").contains(req.param("courseNameLike"))
                    && matches(c, req, "courseTp") && matches(c, req, "busiTp") && matches(c, req, "courseCd")) {
                rows.add(c);
            }
        }
        rows.sort((a, b) -> Long.compare(num(b, "rowCrtTs"), num(a, "rowCrtTs")));
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject c : page(rows, req, "page", "limit")) {
            beans.add(Json.obj("courseCd", Json.str(c, "courseCd"),
                    "courseTp", Json.str(c, "courseTp"),
                    "courseName", Json.str(c, "courseName"),
                    "courseDesc", Json.str(c, "courseDesc"),
                    "courseImage1UrlDesc", s.expand(Json.str(c, "courseImage1UrlDesc")),
                    "rowStDesc", Json.str(c, "rowStDesc"),
                    "amtDesc", Json.str(c, "amtDesc"),
                    "courseTimeDataList", c.has("courseTimeDataList") ? c.get("courseTimeDataList") : new JsonArray()));
        }
        return Json.ok(pageData(req, "page", "limit", rows.size(), beans));
    }

    private static boolean matches(JsonObject row, Req req, String field) {
        String v = req.param(field);
        return v.isEmpty() || Json.str(row, field).equals(v);
    }

    /** Creates (the courseCd must be one getCourseCd issued) or changes (rowId) a goods row. */
    private static JsonObject saveCourse(State s, Req req) {
        State.Session session = open(s, req);
        String rowId = req.param("rowId");
        String courseCd = req.param("courseCd");
        JsonObject c = courseOf(s, session.mchntCd, courseCd);
        if (rowId.isEmpty()) {
            if (!issued(s, session.mchntCd, "course", courseCd)) {
                throw new Json.Fail("2201", "商品编号无效，请重新进入");
            }
            if (c != null) {
                throw new Json.Fail("2202", "商品编号已使用");
            }
            c = Json.obj("rowId", String.valueOf(nextId(s, "jftCourses", "rowId")), "mchntCd", session.mchntCd,
                    "courseCd", courseCd, "rowStDesc", "1", "rowCrtTs", System.currentTimeMillis());
        } else if (c == null || !Json.str(c, "rowId").equals(rowId)) {
            throw new Json.Fail("2203", "商品不存在");
        }
        String tp = req.param("courseTp");
        if (req.param("courseName").isEmpty()) {
            throw new Json.Fail("2204", "商品名称不能为空");
        }
        if (!"1".equals(tp) && !"2".equals(tp)) {
            throw new Json.Fail("2205", "商品类型不正确");
        }
        JsonArray specs = new JsonArray();
        JsonElement sent = req.params.get("courseTimeDataList");
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement e : sent.getAsJsonArray()) {
                if (e.isJsonObject()) {
                    JsonObject spec = e.getAsJsonObject().deepCopy();
                    spec.remove("isClick");
                    if (Json.str(spec, "guigeRowId").isEmpty()) {
                        spec.addProperty("guigeRowId", String.valueOf(nextSpecId(s)));
                    }
                    specs.add(spec);
                }
            }
        }
        if ("1".equals(tp) && specs.size() == 0) {
            throw new Json.Fail("2206", "课程类商品至少需要一个规格");
        }
        for (Map.Entry<String, JsonElement> e : req.params.entrySet()) {
            String k = e.getKey();
            if (!e.getValue().isJsonNull() && !k.equals("rowId") && !k.equals("mchntCd")
                    && !k.equals("courseCd") && !k.equals("courseTimeDataList")) {
                c.add(k, e.getValue());
            }
        }
        c.add("courseTimeDataList", specs);
        if (rowId.isEmpty()) {
            s.table("jftCourses").add(c);
        }
        return Json.ok(Json.obj("rowId", Json.str(c, "rowId"), "courseCd", courseCd));
    }

    private static long nextSpecId(State s) {
        long max = 0;
        for (JsonObject c : s.table("jftCourses")) {
            if (c.has("courseTimeDataList") && c.get("courseTimeDataList").isJsonArray()) {
                for (JsonElement e : c.getAsJsonArray("courseTimeDataList")) {
                    if (e.isJsonObject()) {
                        max = Math.max(max, parseLong(Json.str(e.getAsJsonObject(), "guigeRowId")));
                    }
                }
            }
        }
        return seq(s, "jftCourses.courseTimeDataList.guigeRowId", max);
    }

    private static JsonObject findCourse(State s, Req req) {
        State.Session session = open(s, req);
        JsonObject c = courseOf(s, session.mchntCd, req.param("courseCd"));
        if (c == null) {
            throw new Json.Fail("2203", "商品不存在");
        }
        return Json.ok(courseBean(s, c));
    }

    // ---- receipt forms

    private static JsonObject pageOf(State s, State.Session session, String pageId) {
        for (JsonObject p : s.findAll("jftPages", "mchntCd", session.mchntCd)) {
            if (!pageId.isEmpty() && Json.str(p, "pageId").equals(pageId)) {
                return p;
            }
        }
        throw new Json.Fail("2301", "收款单不存在");
    }

    /** The merchant's forms, newest first, filtered by pageNameLike; as SkdBean. */
    private static JsonObject pagePages(State s, Req req) {
        State.Session session = open(s, req);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : s.findAll("jftPages", "mchntCd", session.mchntCd)) {
            if (Json.str(p, "pageName").contains(req.param("pageNameLike"))) {
                rows.add(p);
            }
        }
        rows.sort((a, b) -> Long.compare(num(b, "rowCrtTs"), num(a, "rowCrtTs")));
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject p : page(rows, req, "page", "limit")) {
            String[] sum = payments(s, session.mchntCd, "pageId", Json.str(p, "pageId"));
            beans.add(Json.obj("pageId", Json.str(p, "pageId"),
                    "pageName", Json.str(p, "pageName"),
                    "rowSt", Json.str(p, "rowSt"),
                    "rowCrtTs", num(p, "rowCrtTs"),
                    "rowCrtTsDesc", time(num(p, "rowCrtTs")),
                    "expirationDate", Json.str(p, "expirationDate"),
                    "mchntCd", session.mchntCd,
                    "txnCount", sum[0],
                    "txnAmt", sum[1]));
        }
        return Json.ok(pageData(req, "page", "limit", rows.size(), beans));
    }

    /** Publish ("1" or "2" to "2"), close ("2" to "3"), open ("3" to "2"). */
    private static JsonObject setPageSt(State s, Req req, String from, String to, String refusal) {
        State.Session session = open(s, req);
        JsonObject p = pageOf(s, session, req.param("pageId"));
        if (!Arrays.asList(from.split(",")).contains(Json.str(p, "rowSt"))) {
            throw new Json.Fail("2302", refusal);
        }
        p.addProperty("rowSt", to);
        return Json.ok(null);
    }

    /** Deletes the form and its terminal bindings. */
    private static JsonObject deletePage(State s, Req req) {
        State.Session session = open(s, req);
        JsonObject p = pageOf(s, session, req.param("pageId"));
        s.table("jftPages").remove(p);
        s.table("jftPageTerms").removeIf(b -> Json.str(b, "pageId").equals(Json.str(p, "pageId")));
        return Json.ok(null);
    }

    /** A new form (state "1", no terminals) with the fields of pageId, under a new name and date. */
    private static JsonObject copyPage(State s, Req req) {
        State.Session session = open(s, req);
        JsonObject p = pageOf(s, session, req.param("pageId"));
        String name = checkName(req.param("pageName"));
        String date = checkDate(req.param("expirationDate"));
        JsonObject copy = newPage(s, session, name, date, Json.str(p, "bannerImageUrl"));
        JsonArray comps = new JsonArray();
        for (JsonElement e : components(p)) {
            JsonObject f = e.getAsJsonObject().deepCopy();
            f.addProperty("rowId", String.valueOf(nextComponentId(s)));
            comps.add(f);
        }
        copy.add("componentList", comps);
        s.table("jftPages").add(copy);
        return Json.ok(Json.obj("pageId", Json.str(copy, "pageId")));
    }

    private static JsonObject updatePageDate(State s, Req req) {
        State.Session session = open(s, req);
        JsonObject p = pageOf(s, session, req.param("pageId"));
        p.addProperty("expirationDate", checkDate(req.param("expirationDate")));
        return Json.ok(null);
    }

    private static String checkName(String name) {
        if (name.isEmpty() || name.length() > 16) {
            throw new Json.Fail("2303", "收款单名称须为1-16个字");
        }
        return name;
    }

    /** "yyyy-MM-dd", not before today. */
    private static String checkDate(String date) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setLenient(false);
        try {
            if (!date.matches("\\d{4}-\\d{2}-\\d{2}") || f.parse(date) == null) {
                throw new ParseException(date, 0);
            }
        } catch (ParseException e) {
            throw new Json.Fail("2304", "有效期格式不正确");
        }
        if (date.compareTo(f.format(new Date())) < 0) {
            throw new Json.Fail("2305", "有效期不能早于今天");
        }
        return date;
    }

    private static JsonObject newPage(State s, State.Session session, String name, String date, String banner) {
        long id = nextId(s, "jftPages", "pageId");
        return Json.obj("pageId", String.valueOf(id), "mchntCd", session.mchntCd, "pageName", name,
                "expirationDate", date, "bannerImageUrl", banner, "rowSt", "1",
                "rowCrtTs", System.currentTimeMillis(), "componentList", new JsonArray());
    }

    private static JsonArray components(JsonObject page) {
        JsonElement c = page.get("componentList");
        return c != null && c.isJsonArray() ? c.getAsJsonArray() : new JsonArray();
    }

    private static long nextComponentId(State s) {
        long max = 0;
        for (JsonObject p : s.table("jftPages")) {
            for (JsonElement e : components(p)) {
                max = Math.max(max, parseLong(Json.str(e.getAsJsonObject(), "rowId")));
            }
        }
        return seq(s, "jftPages.componentList.rowId", max);
    }

    /** A FieldBean as the server keeps it (oprateTp is the request's, not stored). */
    private static JsonObject field(JsonObject sent, String rowId) {
        if (Json.str(sent, "pageType").isEmpty() || Json.str(sent, "componentName").isEmpty()) {
            throw new Json.Fail("2306", "字段名称和类型不能为空");
        }
        JsonArray options = new JsonArray();
        JsonElement opts = sent.get("optionList");
        if (opts != null && opts.isJsonArray()) {
            for (JsonElement o : opts.getAsJsonArray()) {
                if (o.isJsonObject()) {
                    options.add(Json.obj("optionName", Json.str(o.getAsJsonObject(), "optionName"),
                            "optionValue", Json.str(o.getAsJsonObject(), "optionValue")));
                }
            }
        }
        return Json.obj("rowId", rowId,
                "componentName", Json.str(sent, "componentName"),
                "pageType", Json.str(sent, "pageType"),
                "componentPlaceholder", Json.str(sent, "componentPlaceholder"),
                "nullableFlag", "1".equals(Json.str(sent, "nullableFlag")) ? "1" : "0",
                "optionList", options);
    }

    /** The componentList of the request, null entries (beans the app could not write) left out. */
    private static List<JsonObject> sentComponents(Req req) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement list = req.params.get("componentList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                if (e.isJsonObject()) {
                    out.add(e.getAsJsonObject());
                }
            }
        }
        return out;
    }

    /** A new form with its fields (each gets a rowId); answers the ComponentBean with its pageId. */
    private static JsonObject addPage(State s, Req req) {
        State.Session session = open(s, req);
        String name = checkName(req.param("pageName"));
        String date = checkDate(req.param("expirationDate").isEmpty() ? "2199-12-31" : req.param("expirationDate"));
        List<JsonObject> sent = sentComponents(req);
        if (sent.isEmpty()) {
            throw new Json.Fail("2307", "请先添加字段");
        }
        JsonObject p = newPage(s, session, name, date, req.param("bannerImageUrl"));
        JsonArray comps = new JsonArray();
        for (JsonObject f : sent) {
            comps.add(field(f, String.valueOf(nextComponentId(s))));
        }
        p.add("componentList", comps);
        s.table("jftPages").add(p);
        return Json.ok(pageBean(s, p));
    }

    /**
     * Changes a form: name and date, then its fields in the order sent: oprateTp "3" or a rowId in
     * delRowIds deletes, a known rowId changes, anything else is added. Fields not sent stay, after
     * those sent.
     */
    private static JsonObject editPage(State s, Req req) {
        State.Session session = open(s, req);
        JsonObject p = pageOf(s, session, req.param("pageId"));
        if (!req.param("pageName").isEmpty()) {
            p.addProperty("pageName", checkName(req.param("pageName")));
        }
        if (!req.param("expirationDate").isEmpty()) {
            p.addProperty("expirationDate", checkDate(req.param("expirationDate")));
        }
        List<String> deleted = new ArrayList<>(Arrays.asList(req.param("delRowIds").split(",")));
        Map<String, JsonObject> old = new LinkedHashMap<>();
        for (JsonElement e : components(p)) {
            old.put(Json.str(e.getAsJsonObject(), "rowId"), e.getAsJsonObject());
        }
        JsonArray comps = new JsonArray();
        for (JsonObject f : sentComponents(req)) {
            String rowId = Json.str(f, "rowId");
            if ("3".equals(Json.str(f, "oprateTp"))) {
                deleted.add(rowId);
            } else if (!rowId.isEmpty() && old.containsKey(rowId)) {
                comps.add(field(f, rowId));
                old.remove(rowId);
            } else {
                comps.add(field(f, String.valueOf(nextComponentId(s))));
            }
        }
        for (Map.Entry<String, JsonObject> e : old.entrySet()) {
            if (!deleted.contains(e.getKey())) {
                comps.add(e.getValue());
            }
        }
        if (comps.size() == 0) {
            throw new Json.Fail("2307", "请先添加字段");
        }
        p.add("componentList", comps);
        return Json.ok(pageBean(s, p));
    }

    /** Deletes one field (rowId, of the pageType given) of one of the merchant's forms. */
    private static JsonObject deleteComponent(State s, Req req) {
        State.Session session = open(s, req);
        String rowId = req.param("rowId");
        for (JsonObject p : s.findAll("jftPages", "mchntCd", session.mchntCd)) {
            JsonArray comps = components(p);
            for (int i = 0; i < comps.size(); i++) {
                JsonObject f = comps.get(i).getAsJsonObject();
                if (!rowId.isEmpty() && Json.str(f, "rowId").equals(rowId)) {
                    if (!Json.str(f, "pageType").equals(req.param("pageType"))) {
                        throw new Json.Fail("2308", "组件类型不匹配");
                    }
                    comps.remove(i);
                    return Json.ok(null);
                }
            }
        }
        throw new Json.Fail("2309", "组件不存在");
    }

    private static JsonObject findPage(State s, Req req) {
        State.Session session = open(s, req);
        return Json.ok(pageBean(s, pageOf(s, session, req.param("pageId"))));
    }

    /** A form as ComponentBean. */
    private static JsonObject pageBean(State s, JsonObject p) {
        return Json.obj("pageId", Json.str(p, "pageId"),
                "mchntCd", Json.str(p, "mchntCd"),
                "pageName", Json.str(p, "pageName"),
                "expirationDate", Json.str(p, "expirationDate"),
                "bannerImageUrl", s.expand(Json.str(p, "bannerImageUrl")),
                "componentList", components(p).deepCopy());
    }

    // ---- terminals of a form

    private static JsonObject binding(State s, String serialNo) {
        return serialNo.isEmpty() ? null : s.find("jftPageTerms", "serialNo", serialNo);
    }

    /** All the merchant's terminals (serialNoLike filters), each with the form it carries; as TermPageModel. */
    private static JsonObject listCfgTerm(State s, Req req) {
        State.Session session = open(s, req);
        JsonObject p = pageOf(s, session, req.param("pageId"));
        List<JsonObject> terms = new ArrayList<>();
        for (JsonObject t : s.findAll("terminals", "mchntCd", session.mchntCd)) {
            String sn = Json.str(t, "sn");
            if (!sn.contains(req.param("serialNoLike"))) {
                continue;
            }
            JsonObject b = binding(s, sn);
            JsonObject bound = b == null ? null : s.find("jftPages", "pageId", Json.str(b, "pageId"));
            terms.add(Json.obj("termId", Json.str(t, "termId"),
                    "serialNo", sn,
                    "seriaName", Json.str(t, "termName"),
                    "tmType", Json.str(t, "termModel"),
                    "state", Json.str(t, "status"),
                    "pageName", bound == null ? "" : Json.str(bound, "pageName"),
                    "checked", bound != null && Json.str(bound, "pageId").equals(Json.str(p, "pageId"))));
        }
        return Json.ok(Json.obj("pageName", Json.str(p, "pageName"), "rowSt", Json.str(p, "rowSt"),
                "termDataList", Json.array(terms)));
    }

    /** The form's terminals become exactly serialNoList; a terminal moves here from another form. */
    private static JsonObject savePageTerm(State s, Req req) {
        State.Session session = open(s, req);
        JsonObject p = pageOf(s, session, req.param("pageId"));
        String pageId = Json.str(p, "pageId");
        List<String> sns = new ArrayList<>();
        JsonElement list = req.params.get("serialNoList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                if (!e.isJsonNull()) {
                    sns.add(e.getAsString());
                }
            }
        }
        for (String sn : sns) {
            if (terminal(s, session.mchntCd, sn) == null) {
                throw new Json.Fail("2310", "终端" + sn + "不属于本商户");
            }
        }
        s.table("jftPageTerms").removeIf(b -> Json.str(b, "pageId").equals(pageId) && !sns.contains(Json.str(b, "serialNo")));
        for (String sn : sns) {
            JsonObject b = binding(s, sn);
            if (b == null) {
                s.table("jftPageTerms").add(Json.obj("pageId", pageId, "serialNo", sn,
                        "mchntCd", session.mchntCd, "backgroundImage", ""));
            } else if (!Json.str(b, "pageId").equals(pageId)) {
                b.addProperty("pageId", pageId);
                b.addProperty("backgroundImage", "");
            }
        }
        return Json.ok(null);
    }

    /** A bound terminal as BindTermModel; appletUrl is what its QR code opens. */
    private static JsonObject bindBean(State s, JsonObject b) {
        JsonObject t = s.find("terminals", "sn", Json.str(b, "serialNo"));
        JsonObject m = s.find("merchants", "mchntCd", Json.str(b, "mchntCd"));
        return Json.obj("serialNo", Json.str(b, "serialNo"),
                "seriaName", Json.str(t, "termName"),
                "mchntJcName", Json.str(m, "mchntNmJc"),
                "appletUrl", s.expand("{base}h5/jft/pay?pageId=" + Json.str(b, "pageId") + "&serialNo=" + Json.str(b, "serialNo")),
                "backgroundImage", s.expand(Json.str(b, "backgroundImage")));
    }

    /** The form's terminals (a JSON array of BindTermModel), in the order of the terminals table. */
    private static JsonObject listBoundTerms(State s, Req req) {
        State.Session session = open(s, req);
        String pageId = Json.str(pageOf(s, session, req.param("pageId")), "pageId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : s.findAll("terminals", "mchntCd", session.mchntCd)) {
            JsonObject b = binding(s, Json.str(t, "sn"));
            if (b != null && Json.str(b, "pageId").equals(pageId)) {
                out.add(bindBean(s, b));
            }
        }
        return Json.ok(Json.array(out));
    }

    private static JsonObject boundTerm(State s, Req req) {
        State.Session session = open(s, req);
        String pageId = Json.str(pageOf(s, session, req.param("pageId")), "pageId");
        JsonObject b = binding(s, req.param("serialNo"));
        if (b == null || !Json.str(b, "pageId").equals(pageId)) {
            throw new Json.Fail("2311", "终端未绑定该收款单");
        }
        return b;
    }

    private static JsonObject findBoundTerm(State s, Req req) {
        return Json.ok(bindBean(s, boundTerm(s, req)));
    }

    private static JsonObject setTermBackground(State s, Req req) {
        JsonObject b = boundTerm(s, req);
        b.addProperty("backgroundImage", req.param("backgroundImage"));
        return Json.ok(null);
    }

    /** A QR face picture (multipart: file, mchntCd, pageType, loginId ...). */
    private static JsonObject uploadJftImage(State s, Req req) throws Exception {
        State.Session session = open(s, req);
        Map<String, Part> parts = multipart(req);
        return Json.ok(storeFile(s, session.mchntCd, "term", parts.get("file")));
    }

    // ---- pages

    /** The JFT product page (JFTDetailActivity's web page), from the token in the query. */
    private static Router.Reply productPage(State s, Req req) {
        JsonObject m = s.find("merchants", "mchntCd", req.param("mchntCd"));
        StringBuilder h = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>缴费通</title></head><body>");
        if (!s.isValidToken(req.param("token")) || m == null) {
            h.append("<h3>登录已失效，请重新登录</h3>");
        } else {
            String mchntCd = Json.str(m, "mchntCd");
            JsonObject busi = s.find("jftBusi", "mchntCd", mchntCd);
            int inUse = 0;
            for (JsonObject p : s.findAll("jftPages", "mchntCd", mchntCd)) {
                inUse += "2".equals(Json.str(p, "rowSt")) ? 1 : 0;
            }
            int online = 0;
            for (JsonObject a : s.findAll("jftActivities", "mchntCd", mchntCd)) {
                online += "1".equals(Json.str(a, "rowSt")) ? 1 : 0;
            }
            String[] sum = payments(s, mchntCd, null, null);
            h.append("<h3>缴费通</h3><p>").append(esc(Json.str(m, "mchntNmJc"))).append("</p>")
                    .append("<p>业务状态：").append(busi != null && "1".equals(Json.str(busi, "busiSt")) ? "已开通" : "未开通").append("</p>")
                    .append("<p>使用中的收款单：").append(inUse).append("</p>")
                    .append("<p>上线的营销活动：").append(online).append("</p>")
                    .append("<p>累计收款：").append(sum[0]).append("笔，").append(sum[1]).append("元</p>");
        }
        h.append("</body></html>");
        return new Router.Reply(200, "text/html; charset=utf-8", h.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** What a terminal's QR code opens: the form's fields, while the form is in use and valid. */
    private static Router.Reply payPage(State s, Req req) {
        JsonObject p = s.find("jftPages", "pageId", req.param("pageId"));
        JsonObject b = binding(s, req.param("serialNo"));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        StringBuilder h = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>缴费</title></head><body>");
        if (p == null || b == null || !Json.str(b, "pageId").equals(Json.str(p, "pageId"))
                || !"2".equals(Json.str(p, "rowSt")) || Json.str(p, "expirationDate").compareTo(today) < 0) {
            h.append("<h3>该收款单暂不可用</h3>");
        } else {
            JsonObject m = s.find("merchants", "mchntCd", Json.str(p, "mchntCd"));
            h.append("<h3>").append(esc(Json.str(p, "pageName"))).append("</h3><p>")
                    .append(esc(Json.str(m, "mchntNmJc"))).append("</p><form>");
            for (JsonElement e : components(p)) {
                JsonObject f = e.getAsJsonObject();
                h.append("<p>").append("1".equals(Json.str(f, "nullableFlag")) ? "*" : "")
                        .append(esc(Json.str(f, "componentName"))).append("：")
                        .append(esc(Json.str(f, "componentPlaceholder")));
                for (JsonElement o : f.getAsJsonArray("optionList")) {
                    h.append(" [").append(esc(Json.str(o.getAsJsonObject(), "optionName"))).append(" ")
                            .append(esc(Json.str(o.getAsJsonObject(), "optionValue"))).append("]");
                }
                h.append("</p>");
            }
            h.append("</form>");
        }
        h.append("</body></html>");
        return new Router.Reply(200, "text/html; charset=utf-8", h.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String t) {
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- uploads (also used by GovGoodsEndpoints, MerchantEndpoints and MineEndpoints)

    /** One part of a multipart/form-data body. */
    static final class Part {
        String name = "";
        String filename = "";
        byte[] data = new byte[0];

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** The parts of a multipart/form-data request by name (a later part of a name wins). */
    static Map<String, Part> multipart(Req req) {
        String type = req.header("Content-Type");
        int at = type.indexOf("boundary=");
        if (!type.startsWith("multipart/") || at < 0) {
            throw new Json.Fail("9001", "请上传文件");
        }
        String boundary = type.substring(at + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] sep = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = req.body;
        Map<String, Part> parts = new LinkedHashMap<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int head = indexOf(body, sep, start);
            if (head >= 0 && head < next) {
                Part p = new Part();
                for (String line : new String(body, start, head - start, StandardCharsets.UTF_8).split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        p.name = attr(line, "name");
                        p.filename = attr(line, "filename");
                    }
                }
                p.data = Arrays.copyOfRange(body, head + 4, Math.max(head + 4, next - 2));
                parts.put(p.name, p);
            }
            pos = next;
        }
        return parts;
    }

    private static String attr(String header, String key) {
        int i = header.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = header.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return "";
        }
        int from = i + key.length() + 3;
        int to = header.indexOf('"', from);
        return to < 0 ? "" : header.substring(from, to);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static String field(Map<String, Part> parts, String name) {
        Part p = parts.get(name);
        return p == null ? "" : p.text();
    }

    /** Keeps an uploaded file (table files, key jft) and answers it as GetUploadFileRes. */
    static JsonObject storeFile(State s, String mchntCd, String kind, Part file) {
        if (file == null || file.filename.isEmpty() || file.data.length == 0) {
            throw new Json.Fail("9001", "请上传文件");
        }
        String name = MerchantEndpoints.storeFile(s, "jft", mchntCd, kind, file);
        return Json.obj("usrFileNm", file.filename, "sysFileNm", name, "mchntCd", mchntCd,
                "imageUrl", s.expand("{base}jftfile/" + name), "imageName", name);
    }

    /** An uploaded file, as it was sent. */
    private static Router.Reply file(State s, Req req) {
        JsonObject f = MerchantEndpoints.findFile(s, req.pathParam("name"), "jft");
        if (f == null) {
            return new Router.Reply(404, "text/plain; charset=utf-8", "no such file".getBytes(StandardCharsets.UTF_8));
        }
        return new Router.Reply(200, Json.str(f, "contentType"), Base64.getDecoder().decode(Json.str(f, "data")));
    }

    // ---- helpers

    /** Count and sum ("0.00") of the merchant's JFT payments, of one form or campaign when field is given. */
    private static String[] payments(State s, String mchntCd, String field, String value) {
        int count = 0;
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject pay : s.findAll("jftPayments", "mchntCd", mchntCd)) {
            if (field == null || Json.str(pay, field).equals(value)) {
                count++;
                sum = sum.add(new BigDecimal(Json.str(pay, "amt")));
            }
        }
        return new String[]{String.valueOf(count), sum.setScale(2).toPlainString()};
    }

    /** The rows of page "page" (from 1) of "limit" rows. */
    static List<JsonObject> page(List<JsonObject> rows, Req req, String pageKey, String limitKey) {
        int page = Math.max(1, intParam(req, pageKey, 1));
        int limit = Math.max(1, intParam(req, limitKey, 10));
        int from = Math.min(rows.size(), (page - 1) * limit);
        return rows.subList(from, Math.min(rows.size(), from + limit));
    }

    private static JsonObject pageData(Req req, String pageKey, String limitKey, int total, List<JsonObject> beans) {
        return Json.obj("total", total, "page", Math.max(1, intParam(req, pageKey, 1)),
                "limit", Math.max(1, intParam(req, limitKey, 10)), "dataList", Json.array(beans));
    }

    static int intParam(Req req, String key, int def) {
        try {
            return Integer.parseInt(req.param(key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static long parseLong(String v) {
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long num(JsonObject row, String field) {
        return parseLong(Json.str(row, field));
    }

    /** A new number for table.field: above every one in use or handed out before (ids are not reused). */
    static long nextId(State s, String table, String field) {
        long max = 0;
        for (JsonObject row : s.table(table)) {
            max = Math.max(max, num(row, field));
        }
        return seq(s, table + "." + field, max);
    }

    /** The next number of sequence key (table idSeq), at least floor + 1. */
    static long seq(State s, String key, long floor) {
        JsonObject row = s.find("idSeq", "key", key);
        if (row == null) {
            row = Json.obj("key", key, "last", 0);
            s.table("idSeq").add(row);
        }
        long next = Math.max(num(row, "last"), floor) + 1;
        row.addProperty("last", next);
        return next;
    }

    static String time(long ms) {
        return ms <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }
}
