// Stand-in for the app's servers: the in-memory data, seeded from seed.json, with sessions and issued codes.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Tables are the seed file's top-level arrays of objects (merchants, users, terminals, adverts ...),
 * kept as mutable JsonObjects: endpoints read, add, change and remove rows in place. Endpoints run
 * one at a time (the server locks this object around each call).
 */
public final class State {

    public static final long SESSION_TTL_MS = 12 * 3600_000L;
    public static final long CODE_TTL_MS = 5 * 60_000L;

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final Map<String, Code> smsCodes = new LinkedHashMap<>();
    private final Map<String, Code> imageCodes = new LinkedHashMap<>();
    private final Map<String, Grant> grants = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();

    /** This server's address, e.g. "http://127.0.0.1:8089/"; seed texts may say "{base}" for it. */
    String baseUrl = "";

    /** A logged-in session, found by the token header. */
    public static final class Session {
        public final String token;
        public final String loginId;
        public final String mchntCd;
        /** The phone the session belongs to: the one logged in with, else the account's own. */
        public final String phone;
        public final String deviceId;
        long expiresAt;

        Session(String token, String loginId, String mchntCd, String phone, String deviceId, long expiresAt) {
            this.token = token;
            this.loginId = loginId;
            this.mchntCd = mchntCd;
            this.phone = phone;
            this.deviceId = deviceId;
            this.expiresAt = expiresAt;
        }
    }

    static final class Code {
        final String value;
        final long expiresAt;

        Code(String value, long expiresAt) {
            this.value = value;
            this.expiresAt = expiresAt;
        }
    }

    /** What a pre-login proved for a device: these accounts of this phone may now log in. */
    static final class Grant {
        final String phone;
        final Set<String> loginIds;
        final long expiresAt;

        Grant(String phone, Set<String> loginIds, long expiresAt) {
            this.phone = phone;
            this.loginIds = loginIds;
            this.expiresAt = expiresAt;
        }
    }

    static State load(Path seed) throws IOException {
        State s = new State();
        JsonObject root = JsonParser.parseString(Files.readString(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = s.table(e.getKey());
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    if (row.isJsonObject()) {
                        rows.add(row.getAsJsonObject());
                    }
                }
            }
        }
        return s;
    }

    // ---- tables

    /** The rows of a table, created empty when the seed has none; the list is the live one. */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first row whose field equals value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            if (Json.str(row, field).equals(value)) {
                return row;
            }
        }
        return null;
    }

    public List<JsonObject> findAll(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (Json.str(row, field).equals(value)) {
                out.add(row);
            }
        }
        return out;
    }

    /** Replaces "{base}" in a seed text by this server's address. */
    public String expand(String text) {
        return text.replace("{base}", baseUrl);
    }

    // ---- passwords

    /** Lower-case hex MD5 of the UTF-8 text: the digest the users table stores as pwdMd5. */
    public static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether an MD5 hex digest the app sent matches the user's stored one (hex case ignored). */
    public static boolean digestMatches(JsonObject user, String md5Hex) {
        return !md5Hex.isEmpty() && Json.str(user, "pwdMd5").equalsIgnoreCase(md5Hex);
    }

    /** Strong enough: 8 to 20 characters with at least one letter and one digit. */
    public static boolean isStrong(String pwd) {
        return pwd.length() >= 8 && pwd.length() <= 20 && pwd.matches(".*[A-Za-z].*") && pwd.matches(".*[0-9].*");
    }

    public static void setPassword(JsonObject user, String plain) {
        user.addProperty("pwdMd5", md5(plain));
        user.addProperty("pwdWeak", !isStrong(plain));
    }

    // ---- sessions

    public Session newSession(JsonObject user, String phone, String deviceId) {
        String token = randomHex(16);
        Session s = new Session(token, Json.str(user, "loginId"), Json.str(user, "mchntCd"),
                phone.isEmpty() ? Json.str(user, "mobile") : phone, deviceId, System.currentTimeMillis() + SESSION_TTL_MS);
        sessions.put(token, s);
        return s;
    }

    /** The session of the request's token header, or null when unknown or expired; a use extends it. */
    public Session session(Req req) {
        Session s = sessions.get(req.header("token"));
        if (s == null) {
            return null;
        }
        long now = System.currentTimeMillis();
        if (s.expiresAt < now) {
            sessions.remove(s.token);
            return null;
        }
        s.expiresAt = now + SESSION_TTL_MS;
        return s;
    }

    /** The session, or the "1008" answer the app reads as "log in again". */
    public Session requireSession(Req req) {
        Session s = session(req);
        if (s == null) {
            throw new Json.Fail(Json.SESSION_INVALID, "登录已失效，请重新登录");
        }
        return s;
    }

    public JsonObject user(Session s) {
        JsonObject u = find("users", "loginId", s.loginId);
        if (u == null) {
            throw new Json.Fail(Json.SESSION_INVALID, "账号不存在，请重新登录");
        }
        return u;
    }

    public void dropSession(String token) {
        sessions.remove(token);
    }

    /** Expires one token (as if it timed out): its next use answers 1008. */
    public void expire(String token) {
        Session s = sessions.get(token);
        if (s != null) {
            s.expiresAt = 0;
        }
    }

    public void expireAll() {
        for (Session s : sessions.values()) {
            s.expiresAt = 0;
        }
    }

    public boolean isValidToken(String token) {
        Session s = sessions.get(token);
        return s != null && s.expiresAt >= System.currentTimeMillis();
    }

    // ---- accounts bound to a phone

    /** The users whose bound mobile is this phone, in seed order. */
    public List<JsonObject> accountsOfPhone(String phone) {
        return phone.isEmpty() ? new ArrayList<>() : findAll("users", "mobile", phone);
    }

    /** An account as the app's PreLoginRes.LoginIdListBean reads it. */
    public JsonObject accountBean(JsonObject user, String loginWay) {
        JsonObject m = find("merchants", "mchntCd", Json.str(user, "mchntCd"));
        return Json.obj("userNm", Json.str(user, "userNm"),
                "userType", Json.str(user, "userType"),
                "loginId", Json.str(user, "loginId"),
                "mobile", Json.str(user, "mobile"),
                "mchntNm", Json.str(m, "mchntNm"),
                "mchntNmJc", Json.str(m, "mchntNmJc"),
                "mchntCd", Json.str(user, "mchntCd"),
                "loginWay", loginWay,
                "roleTag", Json.str(user, "roleTag"));
    }

    // ---- pre-login grants

    void grant(String deviceId, String phone, List<JsonObject> users) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject u : users) {
            ids.add(Json.str(u, "loginId"));
        }
        grants.put(deviceId, new Grant(phone, ids, System.currentTimeMillis() + CODE_TTL_MS));
    }

    /** The phone a live grant of this device proves for loginId (the grant is used up), else null. */
    String useGrant(String deviceId, String loginId) {
        Grant g = grants.get(deviceId);
        if (g == null || g.expiresAt < System.currentTimeMillis() || !g.loginIds.contains(loginId)) {
            return null;
        }
        grants.remove(deviceId);
        return g.phone;
    }

    // ---- SMS and image codes

    String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, new Code(code, System.currentTimeMillis() + CODE_TTL_MS));
        // the SMS gateway's stand-in: the message goes to the server's log
        System.out.println("[stub sms] to " + phone + ": " + code);
        return code;
    }

    /** Whether code is the live SMS code of phone; a match uses it up. */
    boolean useSmsCode(String phone, String code) {
        Code c = smsCodes.get(phone);
        if (c == null || c.expiresAt < System.currentTimeMillis() || !c.value.equals(code)) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    public String lastSmsCode(String phone) {
        Code c = smsCodes.get(phone);
        return c == null ? null : c.value;
    }

    String newImageCode(String deviceId) {
        String code = String.format("%04d", random.nextInt(10_000));
        imageCodes.put(deviceId, new Code(code, System.currentTimeMillis() + CODE_TTL_MS));
        return code;
    }

    boolean useImageCode(String deviceId, String code) {
        Code c = imageCodes.get(deviceId);
        if (c == null || c.expiresAt < System.currentTimeMillis() || !c.value.equalsIgnoreCase(code)) {
            return false;
        }
        imageCodes.remove(deviceId);
        return true;
    }

    public String lastImageCode(String deviceId) {
        Code c = imageCodes.get(deviceId);
        return c == null ? null : c.value;
    }

    // ---- carrier one-tap tokens

    /** Issues a carrier token that stands for this phone (what the carrier's server would verify). */
    public String newCarrierToken(String phone) {
        String token = "CMCC-" + randomHex(12);
        table("carrierTokens").add(Json.obj("token", token, "mobile", phone));
        return token;
    }

    public String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return String.format("%0" + (bytes * 2) + "x", new BigInteger(1, b));
    }
}
