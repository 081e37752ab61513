// Stand-in for the app's servers: login, session, account and password endpoints.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Paths as HttpUri names them. Passwords arrive as the app sends them: comm/login (account login,
 * loginWay "5") carries MD5(password) in hex; comm/prelogin4Phone (key "1"), changePwd and
 * updSimpPwd carry the plain text. The users table keeps pwdMd5, the lower-case hex MD5.
 */
final class AuthEndpoints {

    static final String WAY_PHONE_PWD = "1";
    static final String WAY_PHONE_SMS = "2";
    static final String WAY_CARRIER = "3";
    static final String WAY_SWITCH = "4";
    static final String WAY_ACCOUNT_PWD = "5";

    private AuthEndpoints() {
    }

    static void register(Router r, State s) {
        r.add("comm/getSmsCode", req -> getSmsCode(s, req));
        r.add("comm/prelogin4Phone", req -> preloginPhone(s, req));
        r.add("comm/prelogin4Alipay", req -> preloginToken(s, req));
        r.add("comm/login", req -> login(s, req));
        r.add("logout", req -> logout(s, req));
        r.add("main/getUserInf", req -> userInf(s, req));
        r.add("main/getLoginAccountList", req -> accountList(s, req));
        r.add("checkPwdStrong", req -> checkPwdStrong(s, req));
        r.add("getVerifyCode/{deviceId}", req -> verifyCodeImage(s, req));
        r.add("getPhoneNote", req -> phoneNote(s, req));
        r.add("updSimpPwd", req -> updSimpPwd(s, req));
        r.add("changePwd", req -> changePwd(s, req));
        // the forgotten password (quick) and forgotten user name pages, each form posting to its own folder
        for (String flow : new String[]{"retrieve/", "retrieve/quick/"}) {
            r.add(flow + "view", req -> retrieveForm(req, 200, ""));
            r.add(flow + "sendCode", req -> retrieveSendCode(s, req));
            r.add(flow + "check", req -> retrieveCheck(s, req));
            r.add(flow + "reset", req -> retrieveReset(s, req));
        }
    }

    /** The users bound to a valid 11-digit phone; fails otherwise. */
    private static List<JsonObject> boundAccounts(State s, String phone) {
        if (!phone.matches("\\d{11}")) {
            throw new Json.Fail("1001", "手机号格式不正确");
        }
        List<JsonObject> users = s.accountsOfPhone(phone);
        if (users.isEmpty()) {
            throw new Json.Fail("1003", "该手机号未绑定任何账号");
        }
        return users;
    }

    /** SMS code for the phone login (LoginActivity after the slider captcha: DataManager.sendHkCode). */
    private static JsonObject getSmsCode(State s, Req req) {
        String phone = req.param("mobileNo");
        boundAccounts(s, phone);
        s.newSmsCode(phone);
        return Json.reply(Json.OK, "验证码已发送", null);
    }

    /** key "1": phone + plain password, key "2": phone + SMS code; answers the accounts that may log in. */
    private static JsonObject preloginPhone(State s, Req req) {
        String phone = req.param("mobileNo");
        String key = req.param("key");
        List<JsonObject> users = boundAccounts(s, phone);
        List<JsonObject> allowed = new ArrayList<>();
        if (WAY_PHONE_PWD.equals(key)) {
            String pwd = req.param("userPwd");
            if (pwd.isEmpty()) {
                throw new Json.Fail("1002", "密码不能为空");
            }
            for (JsonObject u : users) {
                if (State.digestMatches(u, State.md5(pwd))) {
                    allowed.add(u);
                }
            }
            if (allowed.isEmpty()) {
                throw new Json.Fail("1002", "手机号或密码错误");
            }
        } else if (WAY_PHONE_SMS.equals(key)) {
            if (!s.useSmsCode(phone, req.param("smsCode"))) {
                throw new Json.Fail("1005", "短信验证码错误或已失效");
            }
            allowed.addAll(users);
        } else {
            throw new Json.Fail("1006", "不支持的登录方式");
        }
        return grantAndList(s, req, phone, allowed, key);
    }

    /** Carrier one-tap login: the token the carrier SDK handed the app stands for a phone (carrierTokens). */
    private static JsonObject preloginToken(State s, Req req) {
        String token = req.param("sdkToken");
        if (token.isEmpty()) {
            token = req.param("token");
        }
        JsonObject t = token.isEmpty() ? null : s.find("carrierTokens", "token", token);
        if (t == null) {
            throw new Json.Fail("1007", "本机号码校验失败，请使用其他方式登录");
        }
        String phone = Json.str(t, "mobile");
        return grantAndList(s, req, phone, boundAccounts(s, phone), WAY_CARRIER);
    }

    private static JsonObject grantAndList(State s, Req req, String phone, List<JsonObject> users, String loginWay) {
        s.grant(req.deviceId(), phone, users);
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject u : users) {
            beans.add(s.accountBean(u, loginWay));
        }
        return Json.ok(Json.array(beans));
    }

    /**
     * loginWay "5" (or any password sent): loginId + MD5 password. Otherwise no password: the
     * account must be one a pre-login of this device just proved, or one bound to the phone of the
     * session in the token header (switching account; that session ends).
     */
    private static JsonObject login(State s, Req req) {
        String loginId = req.param("loginId");
        String pwd = req.param("userPwd");
        if (loginId.isEmpty()) {
            throw new Json.Fail("1002", "账号不能为空");
        }
        JsonObject user = s.find("users", "loginId", loginId);
        String phone;
        if (WAY_ACCOUNT_PWD.equals(req.param("loginWay")) || !pwd.isEmpty()) {
            if (user == null || !State.digestMatches(user, pwd)) {
                throw new Json.Fail("1002", "用户名或密码错误");
            }
            phone = "";
        } else {
            phone = s.useGrant(req.deviceId(), loginId);
            if (phone == null) {
                State.Session old = s.session(req);
                if (old == null) {
                    if (!req.header("token").isEmpty()) {
                        throw new Json.Fail(Json.SESSION_INVALID, "登录已失效，请重新登录");
                    }
                    throw new Json.Fail("1009", "请先验证手机号");
                }
                if (!containsLoginId(s.accountsOfPhone(old.phone), loginId)) {
                    throw new Json.Fail("1010", "该账号未绑定当前手机号");
                }
                phone = old.phone;
                s.dropSession(old.token);
            }
            if (user == null) {
                throw new Json.Fail("1002", "账号不存在");
            }
        }
        State.Session session = s.newSession(user, phone, req.deviceId());
        JsonObject m = s.find("merchants", "mchntCd", Json.str(user, "mchntCd"));
        String now = String.valueOf(System.currentTimeMillis());
        JsonObject data = Json.obj("ver", req.param("ver"),
                "mchntCd", Json.str(user, "mchntCd"),
                "mchantName", Json.str(m, "mchntNmJc"),
                "mchntNm", Json.str(m, "mchntNm"),
                "mchntNmJc", Json.str(m, "mchntNmJc"),
                "homeTitleNm", Json.str(m, "homeTitleNm"),
                "insCd", Json.str(m, "insCd"),
                "userTp", Json.str(user, "userTp"),
                "token", session.token,
                "retCode", Json.OK,
                "retMsg", "登录成功",
                "serverTm", now,
                "shopId", Json.str(user, "shopId"),
                "shopName", Json.str(user, "shopName"),
                "isOpenScte", Json.str(m, "isOpenScte"),
                "showCreditMenu", Json.bool(m, "showCreditMenu"),
                "showProductMenu", Json.bool(m, "showProductMenu"),
                "hasIndustrialBank", Json.bool(m, "hasIndustrialBank"),
                "hasGovActive", Json.bool(m, "hasGovActive"),
                "hasBazaarMchnt", Json.bool(m, "hasBazaarMchnt"));
        JsonObject out = Json.reply(Json.OK, "登录成功", data);
        out.addProperty("serverTm", Long.parseLong(now));
        return out;
    }

    private static boolean containsLoginId(List<JsonObject> users, String loginId) {
        for (JsonObject u : users) {
            if (Json.str(u, "loginId").equals(loginId)) {
                return true;
            }
        }
        return false;
    }

    /** Ends the session of the token header (an unknown one is already ended). */
    private static JsonObject logout(State s, Req req) {
        s.dropSession(req.header("token"));
        return Json.reply(Json.OK, "退出成功", null);
    }

    /** Session restore and the session check on tab change and resume; 1008 when the token is dead. */
    private static JsonObject userInf(State s, Req req) {
        State.Session session = s.requireSession(req);
        JsonObject u = s.user(session);
        JsonObject m = s.find("merchants", "mchntCd", session.mchntCd);
        JsonObject out = Json.ok(Json.obj("loginId", session.loginId,
                "userNm", Json.str(u, "userNm"),
                "mchntCd", session.mchntCd,
                "mchntNm", Json.str(m, "mchntNm"),
                "mchntNmJc", Json.str(m, "mchntNmJc"),
                "mobile", Json.str(u, "mobile"),
                "userTp", Json.str(u, "userTp"),
                "roleTag", Json.str(u, "roleTag"),
                "shopId", Json.str(u, "shopId"),
                "shopName", Json.str(u, "shopName")));
        out.addProperty("serverTm", System.currentTimeMillis());
        return out;
    }

    /** The accounts bound to the session's phone, to switch between (ChangeAccountActivity, MySetActivity). */
    private static JsonObject accountList(State s, Req req) {
        State.Session session = s.requireSession(req);
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject u : s.accountsOfPhone(session.phone)) {
            beans.add(s.accountBean(u, WAY_SWITCH));
        }
        return Json.ok(Json.array(beans));
    }

    /** "98" with the bound mobile when the account's password is flagged weak (pwdWeak). */
    private static JsonObject checkPwdStrong(State s, Req req) {
        JsonObject u = s.user(s.requireSession(req));
        if (Json.bool(u, "pwdWeak")) {
            return Json.reply("98", "您的密码过于简单，请修改密码", Json.obj("mobile", Json.str(u, "mobile")));
        }
        return Json.reply(Json.OK, "密码强度符合要求", null);
    }

    /** A new 4-digit image code for the device in the path, as a PNG (ResetPwdActivity's RequestCheckCode). */
    private static Router.Reply verifyCodeImage(State s, Req req) throws Exception {
        String code = s.newImageCode(req.pathParam("deviceId"));
        return new Router.Reply(200, "image/png", Images.digits(code));
    }

    /** Sends the SMS code to the phone once the image code of this device (appId header) is right. */
    private static JsonObject phoneNote(State s, Req req) {
        String phone = req.param("phone");
        boundAccounts(s, phone);
        if (!s.useImageCode(req.deviceId(), req.param("verifyCode"))) {
            throw new Json.Fail("1011", "图形验证码错误");
        }
        s.newSmsCode(phone);
        return Json.reply(Json.OK, "验证码已发送", null);
    }

    /** Forced change of a weak password: phone bound to the account, SMS code, old password, two equal new ones. */
    private static JsonObject updSimpPwd(State s, Req req) {
        JsonObject u = s.user(s.requireSession(req));
        String phone = req.param("phone");
        String oldPwd = req.param("oldPassword");
        String newPwd = req.param("newPassword");
        if (!phone.equals(Json.str(u, "mobile"))) {
            throw new Json.Fail("1012", "手机号与账号绑定的手机号不一致");
        }
        if (!State.digestMatches(u, State.md5(oldPwd))) {
            throw new Json.Fail("1013", "原密码错误");
        }
        if (!newPwd.equals(req.param("againPassword"))) {
            throw new Json.Fail("1014", "两次新密码不一致");
        }
        checkNewPassword(oldPwd, newPwd);
        if (!s.useSmsCode(phone, req.param("verifyCode"))) {
            throw new Json.Fail("1005", "短信验证码错误或已失效");
        }
        State.setPassword(u, newPwd);
        return Json.reply(Json.OK, "密码修改成功", null);
    }

    /** Change password (ModifyPwdActivity): the session's own account, old password checked. */
    private static JsonObject changePwd(State s, Req req) {
        State.Session session = s.requireSession(req);
        String loginId = req.param("loginId");
        if (!loginId.isEmpty() && !loginId.equals(session.loginId)) {
            throw new Json.Fail("1015", "只能修改当前登录账号的密码");
        }
        JsonObject u = s.user(session);
        String oldPwd = req.param("oldPwd");
        String newPwd = req.param("newPwd");
        if (!State.digestMatches(u, State.md5(oldPwd))) {
            throw new Json.Fail("1013", "原密码错误");
        }
        checkNewPassword(oldPwd, newPwd);
        State.setPassword(u, newPwd);
        return Json.reply(Json.OK, "修改成功", null);
    }

    private static void checkNewPassword(String oldPwd, String newPwd) {
        if (newPwd.equals(oldPwd)) {
            throw new Json.Fail("1016", "新密码不能与原密码相同");
        }
        if (!State.isStrong(newPwd)) {
            throw new Json.Fail("1017", WEAK_PWD);
        }
    }

    // ---- forgotten password / user name pages (WebUtils.toForgetPwd, toForgetUserNameAndPwd: appId in the query)

    private static final String WEAK_PWD = "新密码须为8-20位，且同时包含字母和数字";

    private static Router.Reply retrievePage(Req req, int status, String body, String msg) {
        String title = req.path.contains("/quick/") ? "忘记密码" : "忘记用户名和密码";
        return MerchantEndpoints.page(status, title, body + "<p id=\"result\">" + MerchantEndpoints.esc(msg) + "</p>");
    }

    private static String hidden(String name, String value) {
        return "<input type=\"hidden\" name=\"" + name + "\" value=\"" + MerchantEndpoints.esc(value) + "\">";
    }

    /** Step 1: the phone, its SMS code sent (获取验证码) and typed in. */
    private static Router.Reply retrieveForm(Req req, int status, String msg) {
        return retrievePage(req, status, "<form method=\"post\" action=\"check\">" + hidden("appId", req.param("appId"))
                + "<input name=\"mobileNo\" maxlength=\"11\" placeholder=\"绑定的手机号\" value=\"" + MerchantEndpoints.esc(req.param("mobileNo")) + "\">"
                + "<button type=\"submit\" formaction=\"sendCode\">获取验证码</button>"
                + "<input name=\"smsCode\" maxlength=\"6\" placeholder=\"短信验证码\">"
                + "<button type=\"submit\">下一步</button></form>", msg);
    }

    /** Sends the code as the SMS login does (getSmsCode), then shows the form again. */
    private static Router.Reply retrieveSendCode(State s, Req req) {
        try {
            return retrieveForm(req, 200, Json.str(getSmsCode(s, req), "msg"));
        } catch (Json.Fail f) {
            return retrieveForm(req, 400, f.getMessage());
        }
    }

    /** Step 2: a right code proves the phone for this device (as the SMS pre-login does) and lists its accounts. */
    private static Router.Reply retrieveCheck(State s, Req req) {
        String phone = req.param("mobileNo");
        List<JsonObject> users;
        try {
            users = boundAccounts(s, phone);
        } catch (Json.Fail f) {
            return retrieveForm(req, 400, f.getMessage());
        }
        if (!s.useSmsCode(phone, req.param("smsCode"))) {
            return retrieveForm(req, 400, "短信验证码错误或已失效");
        }
        s.grant(req.deviceId(), phone, users);
        return accountsForm(s, req, 200, "");
    }

    /** The phone's accounts (user names) to choose from, and the new password twice. */
    private static Router.Reply accountsForm(State s, Req req, int status, String msg) {
        StringBuilder b = new StringBuilder("<p>该手机号绑定的账号：</p><form method=\"post\" action=\"reset\">")
                .append(hidden("appId", req.param("appId"))).append(hidden("mobileNo", req.param("mobileNo")));
        for (JsonObject u : s.accountsOfPhone(req.param("mobileNo"))) {
            JsonObject m = s.find("merchants", "mchntCd", Json.str(u, "mchntCd"));
            b.append("<label><input type=\"radio\" name=\"loginId\" value=\"").append(MerchantEndpoints.esc(Json.str(u, "loginId"))).append("\">")
                    .append(MerchantEndpoints.esc(Json.str(u, "loginId") + " " + Json.str(m, "mchntNmJc"))).append("</label><br>");
        }
        return retrievePage(req, status, b.append("<input type=\"password\" name=\"newPwd\" maxlength=\"20\" placeholder=\"新密码\">")
                .append("<input type=\"password\" name=\"againPwd\" maxlength=\"20\" placeholder=\"再次输入新密码\">")
                .append("<button type=\"submit\">确定</button></form>").toString(), msg);
    }

    /** Step 3: the chosen account of the proven phone takes the new password (8-20, a letter and a digit). */
    private static Router.Reply retrieveReset(State s, Req req) {
        String loginId = req.param("loginId");
        String pwd = req.param("newPwd");
        String refused = loginId.isEmpty() ? "请选择账号" : !State.isStrong(pwd) ? WEAK_PWD
                : !pwd.equals(req.param("againPwd")) ? "两次新密码不一致" : null;
        if (refused != null) {
            return accountsForm(s, req, 400, refused);
        }
        if (s.useGrant(req.deviceId(), loginId) == null) {
            return retrieveForm(req, 400, "验证已失效，请重新获取验证码");
        }
        State.setPassword(s.find("users", "loginId", loginId), pwd);
        return retrievePage(req, 200, "", "账号" + loginId + "的密码已重置，请使用新密码登录");
    }
}
