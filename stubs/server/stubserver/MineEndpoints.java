// Stand-in for the app's servers: the Mine tab, account and settings endpoints and their H5 pages.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Tables: mchntAttrs (per merchant: mchLogo, isRootMch, hasVieInvoice, hasOpenInvoice, acntNo,
 * balance, frozen), files (the logo under key "mchlogo"), awards (st "0" not yet received),
 * mineBanners, myCenterMenus (bossOnly rows only for the boss role, userTp "2"), pushSwitches
 * (per loginId; a login without a row has the defaults), voices, products, suggestions; users
 * get mobile (bound phone) and managePwdMd5 written here.
 */
final class MineEndpoints {

    private static final String[] SWITCHES = {"isTxnPush", "isFundsPush", "isCancelPush", "isTotalMchntPush",
            "isAnalysisDay", "isAnalysisWeek", "isAnalysisMonth"};
    private static final String[] SWITCH_DEFAULTS = {"1", "1", "1", "0", "0", "0", "0"};

    private MineEndpoints() {
    }

    static void register(Router r, State s) {
        r.add("v2/mycenter/getMyselfInf", req -> myselfInf(s, req));
        r.add("v2/mycenter/getMyselfVirAmt", req -> virAmt(s, req));
        r.add("market/getAdvalByHome", req -> banners(s, req));
        r.add("sys/menu/getMyCenterMenuTree", req -> menuTree(s, req));
        r.add("file/upload", req -> uploadLogo(s, req));
        r.add("file/download", req -> download(s, req));
        r.add("delMchlogo", req -> deleteLogo(s, req));
        r.add("queryAcntAmt", req -> acntAmt(s, req));
        r.add("market/award/canReceiveNum", req -> awardCount(s, req));
        r.add("getMchAttInf", req -> mchAttInf(s, req));
        r.add("sms/sendCode", req -> sendCode(s, req));
        r.add("bindMobile", req -> bindMobile(s, req));
        r.add("unBindMobile", req -> unbindMobile(s, req));
        r.add("isSetManagePwd", req -> isSetManagePwd(s, req));
        r.add("api/router/dispatch", req -> routerDispatch(s, req));
        r.add("mchnt/toManagePwd", req -> managePwdPage(s, req));
        r.add("mchnt/saveManagePwd", req -> saveManagePwd(s, req));
        r.add("getSwitchConf", req -> switchConf(s, req));
        r.add("setPushSwitch", req -> setPushSwitch(s, req));
        r.add("termvoice/getVoices", req -> voices(s, req));
        r.add("stub-voice/{name}", req -> voiceFile(s, req));
        r.add("invoice/getSwitch", req -> invoiceSwitch(s, req));
        r.add("invoice/updSwitch", req -> updInvoiceSwitch(s, req));
        r.add("market/awardRecord", req -> awardPage(s, req));
        r.add("proAdvise/feedbackFrom", req -> suggestPage(s, req));
        r.add("proAdvise/save", req -> saveSuggestion(s, req));
        r.add("proCenter/mng", req -> productPage(s, req));
    }

    private static boolean isBoss(JsonObject user) {
        return "2".equals(Json.str(user, "userTp"));
    }

    // ---- header, assets, banner and menu

    /** MyCenterRes of the session (MyNewFragment, AccountManagerActivity); the avatar is the merchant logo in Base64. */
    private static JsonObject myselfInf(State s, Req req) {
        State.Session session = s.requireSession(req);
        JsonObject u = s.user(session);
        JsonObject m = s.find("merchants", "mchntCd", session.mchntCd);
        JsonObject logo = MerchantEndpoints.findFile(s, Json.str(MerchantEndpoints.attrs(s, session.mchntCd), "mchLogo"), "mchlogo");
        return Json.ok(Json.obj("loginId", session.loginId,
                "mobile", Json.str(u, "mobile"),
                "mchntCd", session.mchntCd,
                "mchntJc", Json.str(m, "mchntNmJc"),
                "userNm", Json.str(u, "userNm"),
                "mchntNm", Json.str(m, "mchntNm"),
                "roleTag", Json.str(u, "roleTag"),
                "avatarBase64", logo == null ? "" : Json.str(logo, "data")));
    }

    /**
     * Total assets = balance + frozen of the merchant's account (VirAmtRes). The app opens withdrawUrl as it
     * is, so it carries the device, session and login as the old Mine tab's withdraw address does.
     */
    private static JsonObject virAmt(State s, Req req) {
        State.Session session = s.requireSession(req);
        JsonObject a = MerchantEndpoints.attrs(s, session.mchntCd);
        BigDecimal total = amount(a, "balance").add(amount(a, "frozen"));
        return Json.ok(Json.obj("acntNo", Json.str(a, "acntNo"),
                "tmpZM", total.setScale(2).toPlainString(),
                "withdrawUrl", s.expand("{base}h5/instant_acc/view?mchntCd=" + session.mchntCd
                        + "&appId=" + MerchantEndpoints.enc(req.deviceId()) + "&token=" + req.header("token")
                        + "&loginId=" + MerchantEndpoints.enc(session.loginId))));
    }

    private static BigDecimal amount(JsonObject row, String field) {
        String v = Json.str(row, field);
        return v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
    }

    /** The live Mine banners of the session's merchant, by priority (MainDataModel.MoreMapBean.banerAdverts). */
    private static JsonObject banners(State s, Req req) {
        return Json.ok(Json.obj("banerAdverts", Json.array(MarketEndpoints.live(s, "mineBanners", s.requireSession(req).mchntCd))));
    }

    /**
     * The Mine menu (TreeBean list), boss-only rows left out for other roles. The app opens a web
     * row's url as it is, so the server adds the session's loginId and token to it.
     */
    private static JsonObject menuTree(State s, Req req) {
        State.Session session = s.requireSession(req);
        boolean boss = isBoss(s.user(session));
        String who = "loginId=" + MerchantEndpoints.enc(session.loginId) + "&token=" + req.header("token");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : s.table("myCenterMenus")) {
            if (Json.bool(row, "bossOnly") && !boss) {
                continue;
            }
            JsonObject bean = menuRow(s, row.deepCopy(), who);
            bean.remove("bossOnly");
            out.add(bean);
        }
        return Json.ok(Json.array(out));
    }

    private static JsonObject menuRow(State s, JsonObject row, String who) {
        row.addProperty("icon", s.expand(Json.str(row, "icon")));
        String url = s.expand(Json.str(row, "url"));
        if ("2".equals(Json.str(row, "dealWay")) && url.startsWith("http")) {
            url = url + (url.contains("?") ? "&" : "?") + who;
        }
        row.addProperty("url", url);
        if (row.has("childrenList")) {
            for (JsonElement c : row.getAsJsonArray("childrenList")) {
                menuRow(s, c.getAsJsonObject(), who);
            }
        }
        return row;
    }

    // ---- logo

    /** Multipart "userfile" + mchntCd, key, loginId: the new logo of the merchant (boss only). */
    private static JsonObject uploadLogo(State s, Req req) {
        State.Session session = s.requireSession(req);
        if (!isBoss(s.user(session))) {
            throw new Json.Fail("4001", "仅老板账号可修改头像");
        }
        Map<String, JftEndpoints.Part> parts = JftEndpoints.multipart(req);
        JftEndpoints.Part file = parts.get("userfile");
        if (file == null || file.data.length == 0) {
            throw new Json.Fail("3010", "请选择要上传的图片");
        }
        String key = JftEndpoints.field(parts, "key").isEmpty() ? "mchlogo" : JftEndpoints.field(parts, "key");
        String name = MerchantEndpoints.storeFile(s, key, session.mchntCd, "logo", file);
        if ("mchlogo".equals(key)) {
            MerchantEndpoints.attrs(s, session.mchntCd).addProperty("mchLogo", name);
        }
        return Json.reply(Json.OK, "上传成功", Json.obj("usrFileNm", file.filename, "sysFileNm", name,
                "mchntCd", session.mchntCd, "imageName", name,
                "imageUrl", s.expand("{base}app/file/download?key=" + key + "&path=" + MerchantEndpoints.enc(name))));
    }

    /** A stored file by path (its name) and key, as {content: Base64} (FileCacheManager). */
    private static JsonObject download(State s, Req req) {
        State.Session session = s.requireSession(req);
        JsonObject f = MerchantEndpoints.findFile(s, req.param("path"), req.param("key"));
        // a file of mchntCd "" is shared by every merchant
        if (f == null || !(Json.str(f, "mchntCd").isEmpty() || Json.str(f, "mchntCd").equals(session.mchntCd))) {
            throw new Json.Fail("4002", "文件不存在");
        }
        return Json.ok(Json.obj("content", Json.str(f, "data")));
    }

    private static JsonObject deleteLogo(State s, Req req) {
        State.Session session = s.requireSession(req);
        if (!isBoss(s.user(session))) {
            throw new Json.Fail("4001", "仅老板账号可删除头像");
        }
        JsonObject a = MerchantEndpoints.attrs(s, session.mchntCd);
        String name = Json.str(a, "mchLogo");
        if (name.isEmpty()) {
            throw new Json.Fail("4003", "当前没有头像");
        }
        s.table("files").removeIf(f -> Json.str(f, "name").equals(name) && Json.str(f, "key").equals("mchlogo"));
        a.addProperty("mchLogo", "");
        return Json.reply(Json.OK, "删除成功", null);
    }

    // ---- old Mine tab

    /** The account balance in fen as data (MyFragment reads the text of data and formats it as fen). */
    private static JsonObject acntAmt(State s, Req req) {
        State.Session session = s.requireSession(req);
        return Json.ok(new JsonPrimitive(amount(MerchantEndpoints.attrs(s, session.mchntCd), "balance").movePointRight(2).setScale(0).toPlainString()));
    }

    /** How many awards of the merchant are not yet received. */
    private static JsonObject awardCount(State s, Req req) {
        State.Session session = s.requireSession(req);
        int n = 0;
        for (JsonObject a : s.findAll("awards", "mchntCd", session.mchntCd)) {
            if ("0".equals(Json.str(a, "st"))) {
                n++;
            }
        }
        return Json.ok(new JsonPrimitive(n));
    }

    /** The merchant's logo name and each of its logins' bound phone (GetMchAttInfRes). */
    private static JsonObject mchAttInf(State s, Req req) {
        State.Session session = s.requireSession(req);
        String mchntCd = req.param("mchntCd").isEmpty() ? session.mchntCd : req.param("mchntCd");
        if (!mchntCd.equals(session.mchntCd)) {
            throw new Json.Fail("3001", "只能查询当前登录商户的信息");
        }
        List<JsonObject> bind = new ArrayList<>();
        for (JsonObject u : s.findAll("users", "mchntCd", mchntCd)) {
            String mobile = Json.str(u, "mobile");
            bind.add(Json.obj("loginId", Json.str(u, "loginId"), "bindMobileNo", mobile, "bindSt", mobile.isEmpty() ? "0" : "1"));
        }
        return Json.ok(Json.obj("mchLogo", Json.str(MerchantEndpoints.attrs(s, mchntCd), "mchLogo"), "bindInf", Json.array(bind)));
    }

    // ---- phone binding

    /** SMS code to the phone being bound (BindPhoneDialog); the code goes to the server log. */
    private static JsonObject sendCode(State s, Req req) {
        s.requireSession(req);
        String phone = req.param("mobileNo");
        if (!phone.matches("1\\d{10}")) {
            throw new Json.Fail("1001", "手机号格式不正确");
        }
        s.newSmsCode(phone);
        return Json.reply(Json.OK, "验证码已发送", null);
    }

    /** Binds mobileNo to loginId (a login of the session's merchant) once its SMS code is right. */
    private static JsonObject bindMobile(State s, Req req) {
        State.Session session = s.requireSession(req);
        JsonObject u = s.find("users", "loginId", req.param("loginId"));
        if (u == null || !Json.str(u, "mchntCd").equals(session.mchntCd)) {
            throw new Json.Fail("1015", "只能绑定本商户的登录账号");
        }
        String phone = req.param("mobileNo");
        if (!phone.matches("1\\d{10}")) {
            throw new Json.Fail("1001", "手机号格式不正确");
        }
        if (!s.useSmsCode(phone, req.param("smsCode"))) {
            throw new Json.Fail("1005", "短信验证码错误或已失效");
        }
        u.addProperty("mobile", phone);
        return Json.reply(Json.OK, "绑定成功", null);
    }

    /** Unbinds the listed logins (loginIds, comma separated) from the session's phone. */
    private static JsonObject unbindMobile(State s, Req req) {
        State.Session session = s.requireSession(req);
        Set<String> ids = new LinkedHashSet<>();
        for (String id : req.param("loginIds").split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        if (ids.isEmpty()) {
            throw new Json.Fail("1018", "请选择要解绑的账号");
        }
        List<JsonObject> users = new ArrayList<>();
        for (String id : ids) {
            JsonObject u = s.find("users", "loginId", id);
            if (u == null || session.phone.isEmpty() || !session.phone.equals(Json.str(u, "mobile"))) {
                throw new Json.Fail("1010", "账号" + id + "未绑定当前手机号");
            }
            users.add(u);
        }
        for (JsonObject u : users) {
            u.addProperty("mobile", "");
        }
        return Json.reply(Json.OK, "解绑成功", null);
    }

    // ---- manage password

    private static JsonObject isSetManagePwd(State s, Req req) {
        JsonObject u = s.user(s.requireSession(req));
        return Json.ok(Json.obj("hasManagePwd", !Json.str(u, "managePwdMd5").isEmpty()));
    }

    /** code "updManagerPwd": where the manage password is set (ManagerPwdRes; the page needs the session token). */
    private static JsonObject routerDispatch(State s, Req req) {
        State.Session session = s.requireSession(req);
        if (!"updManagerPwd".equals(req.param("code"))) {
            throw new Json.Fail("4010", "未知的跳转编码");
        }
        boolean boss = isBoss(s.user(session));
        return Json.ok(Json.obj("name", "管理密码", "dealWay", "2", "code", "updManagerPwd", "hasPermission", boss,
                "url", s.expand("{base}h5/mchnt/toManagePwd?loginId=" + MerchantEndpoints.enc(session.loginId)
                        + "&token=" + req.header("token"))));
    }

    /** The manage password page (WebUtils.toSetManagePwd, or the url above): a form of two 6-digit entries. */
    private static Router.Reply managePwdPage(State s, Req req) {
        JsonObject u = PayEndpoints.pageUser(s, req);
        if (u == null) {
            return MerchantEndpoints.expired();
        }
        String set = Json.str(u, "managePwdMd5").isEmpty() ? "暂未设置" : "已设置";
        return MerchantEndpoints.page(200, "设置管理密码", "<p>账号：" + MerchantEndpoints.esc(Json.str(u, "loginId")) + "（" + set + "）</p>"
                + "<form method=\"post\" action=\"saveManagePwd\">"
                + "<input type=\"hidden\" name=\"token\" value=\"" + MerchantEndpoints.esc(req.param("token")) + "\">"
                + "<input type=\"hidden\" name=\"loginId\" value=\"" + MerchantEndpoints.esc(Json.str(u, "loginId")) + "\">"
                + "<input type=\"password\" name=\"managePwd\" maxlength=\"6\" placeholder=\"6位数字\">"
                + "<input type=\"password\" name=\"managePwd2\" maxlength=\"6\" placeholder=\"再次输入\">"
                + "<button type=\"submit\">保存</button></form>");
    }

    /** Form post of the page above: stores the MD5 of the 6-digit manage password (boss only). */
    private static Router.Reply saveManagePwd(State s, Req req) {
        JsonObject u = PayEndpoints.pageUser(s, req);
        if (u == null) {
            return MerchantEndpoints.expired();
        }
        String pwd = req.param("managePwd");
        String msg;
        int status = 400;
        if (!isBoss(u)) {
            msg = "仅老板账号可设置管理密码";
        } else if (!pwd.matches("\\d{6}")) {
            msg = "管理密码须为6位数字";
        } else if (!pwd.equals(req.param("managePwd2"))) {
            msg = "两次输入的密码不一致";
        } else {
            u.addProperty("managePwdMd5", State.md5(pwd));
            msg = "设置成功";
            status = 200;
        }
        return MerchantEndpoints.page(status, "设置管理密码", "<p id=\"result\">" + msg + "</p>");
    }

    // ---- push switches

    private static JsonObject switchRow(State s, String loginId) {
        JsonObject row = s.find("pushSwitches", "loginId", loginId);
        if (row == null) {
            row = Json.obj("loginId", loginId);
            for (int i = 0; i < SWITCHES.length; i++) {
                row.addProperty(SWITCHES[i], SWITCH_DEFAULTS[i]);
            }
            s.table("pushSwitches").add(row);
        }
        return row;
    }

    /** The login's push switches (GetSwitchConfModel), isRootMch from its merchant. */
    private static JsonObject switchConf(State s, Req req) {
        State.Session session = s.requireSession(req);
        JsonObject out = switchRow(s, session.loginId).deepCopy();
        out.remove("loginId");
        out.addProperty("isRootMch", Json.str(MerchantEndpoints.attrs(s, session.mchntCd), "isRootMch"));
        return Json.ok(out);
    }

    /** All seven switches at once, each "1" or "0". */
    private static JsonObject setPushSwitch(State s, Req req) {
        State.Session session = s.requireSession(req);
        for (String k : SWITCHES) {
            String v = req.param(k);
            if (!"1".equals(v) && !"0".equals(v)) {
                throw new Json.Fail("4020", "开关参数错误：" + k);
            }
        }
        JsonObject row = switchRow(s, session.loginId);
        for (String k : SWITCHES) {
            row.addProperty(k, req.param(k));
        }
        return Json.reply(Json.OK, "设置成功", null);
    }

    // ---- custom voices

    /** The merchant's custom voice files (termId "" = every terminal); fileUrl is served below. */
    private static JsonObject voices(State s, Req req) {
        State.Session session = s.requireSession(req);
        String mchntCd = req.param("mchntCd").isEmpty() ? session.mchntCd : req.param("mchntCd");
        if (!mchntCd.equals(session.mchntCd)) {
            throw new Json.Fail("3001", "只能查询当前登录商户的语音");
        }
        String termId = req.param("termId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : s.findAll("voices", "mchntCd", mchntCd)) {
            if (termId.isEmpty() || termId.equals(Json.str(v, "termId"))) {
                JsonObject bean = v.deepCopy();
                bean.remove("file");
                bean.addProperty("fileUrl", s.expand("{base}stub-voice/" + Json.str(v, "file")));
                out.add(bean);
            }
        }
        return Json.ok(Json.array(out));
    }

    /**
     * A voice file of table voices: a short silent MP3 (MPEG-1 Layer III frames, 128 kbit/s,
     * 44.1 kHz, all-zero side information), longer for a refund voice than for a receipt one.
     */
    private static Router.Reply voiceFile(State s, Req req) {
        JsonObject v = s.find("voices", "file", req.pathParam("name"));
        if (v == null) {
            return new Router.Reply(404, "text/plain; charset=utf-8", "no such voice".getBytes(StandardCharsets.UTF_8));
        }
        int frames = "4".equals(Json.str(v, "voiceType")) ? 30 : 20;
        byte[] frame = new byte[417];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        frame[3] = (byte) 0x64;
        byte[] out = new byte[frame.length * frames];
        for (int i = 0; i < frames; i++) {
            System.arraycopy(frame, 0, out, i * frame.length, frame.length);
        }
        return new Router.Reply(200, "audio/mpeg", out);
    }

    // ---- invoice switch

    private static JsonObject invoiceSwitch(State s, Req req) {
        State.Session session = s.requireSession(req);
        JsonObject a = MerchantEndpoints.attrs(s, session.mchntCd);
        return Json.ok(Json.obj("hasVieInvoice", Json.str(a, "hasVieInvoice"), "hasOpenInvoice", Json.str(a, "hasOpenInvoice")));
    }

    /** invoiceState "1" opens, "4" closes; only for a merchant that has the invoice service. */
    private static JsonObject updInvoiceSwitch(State s, Req req) {
        State.Session session = s.requireSession(req);
        if (!session.mchntCd.equals(req.param("mchntCd"))) {
            throw new Json.Fail("3001", "只能设置当前登录商户");
        }
        JsonObject a = MerchantEndpoints.attrs(s, session.mchntCd);
        if (!"1".equals(Json.str(a, "hasVieInvoice"))) {
            throw new Json.Fail("4030", "该商户未开通开票服务");
        }
        String state = req.param("invoiceState");
        if (!"1".equals(state) && !"4".equals(state)) {
            throw new Json.Fail("4031", "开票状态参数错误");
        }
        a.addProperty("hasOpenInvoice", "1".equals(state) ? "1" : "0");
        return Json.reply(Json.OK, "设置成功", null);
    }

    // ---- H5 pages of the Mine tab

    /** My rewards (the marketingAwardUrl page, opened in CreditWebviewActivity). */
    private static Router.Reply awardPage(State s, Req req) {
        JsonObject u = PayEndpoints.pageUser(s, req);
        if (u == null) {
            return MerchantEndpoints.expired();
        }
        StringBuilder b = new StringBuilder("<ul id=\"awards\">");
        for (JsonObject a : s.findAll("awards", "mchntCd", Json.str(u, "mchntCd"))) {
            b.append("<li>").append(MerchantEndpoints.esc(Json.str(a, "awardName"))).append(" ￥")
                    .append(MerchantEndpoints.esc(Json.str(a, "amount"))).append(" ")
                    .append("0".equals(Json.str(a, "st")) ? "待领取" : "已领取").append("</li>");
        }
        return MerchantEndpoints.page(200, "我的奖励", b.append("</ul>").toString());
    }

    private static Router.Reply suggestPage(State s, Req req) {
        JsonObject u = PayEndpoints.pageUser(s, req);
        if (u == null) {
            return MerchantEndpoints.expired();
        }
        return MerchantEndpoints.page(200, "产品建议", "<form method=\"post\" action=\"save\">"
                + "<input type=\"hidden\" name=\"token\" value=\"" + MerchantEndpoints.esc(req.param("token")) + "\">"
                + "<input type=\"hidden\" name=\"loginId\" value=\"" + MerchantEndpoints.esc(Json.str(u, "loginId")) + "\">"
                + "<textarea name=\"content\" maxlength=\"500\"></textarea><button type=\"submit\">提交</button></form>");
    }

    /** Form post of the suggestion page: stored in table suggestions. */
    private static Router.Reply saveSuggestion(State s, Req req) {
        JsonObject u = PayEndpoints.pageUser(s, req);
        if (u == null) {
            return MerchantEndpoints.expired();
        }
        String content = req.param("content").trim();
        if (content.isEmpty()) {
            return MerchantEndpoints.page(400, "产品建议", "<p id=\"result\">请填写建议内容</p>");
        }
        s.table("suggestions").add(Json.obj("loginId", Json.str(u, "loginId"), "mchntCd", Json.str(u, "mchntCd"),
                "content", content, "time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
        return MerchantEndpoints.page(200, "产品建议", "<p id=\"result\">提交成功，感谢您的建议</p>");
    }

    private static Router.Reply productPage(State s, Req req) {
        JsonObject u = PayEndpoints.pageUser(s, req);
        if (u == null) {
            return MerchantEndpoints.expired();
        }
        StringBuilder b = new StringBuilder("<ul id=\"products\">");
        for (JsonObject p : s.table("products")) {
            b.append("<li>").append(MerchantEndpoints.esc(Json.str(p, "productName"))).append("：")
                    .append(MerchantEndpoints.esc(Json.str(p, "productDesc"))).append("</li>");
        }
        return MerchantEndpoints.page(200, "产品中心", b.append("</ul>").toString());
    }
}
