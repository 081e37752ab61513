// Stand-in for the app's servers: merchant upgrade (registration, pictures, OCR, type/region/bank lists), agreements and merchant H5 pages.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.InflaterInputStream;

import javax.imageio.ImageIO;

/**
 * Tables: mchntRegs (each merchant's registration, as getInf.do answers it), mchntApplications
 * (upgrade applications; st "1" under review), files (uploaded pictures: name, key, mchntCd,
 * data = Base64), mchntTypes, bankRegions (provinces and cities of getProAndCity), banks,
 * bankBranches, cardBins, unionTokens (unionPay/getToken; cashierOutput/outLoginGetToken checks them), unionLogins (the login attempts and their answers), stores, feeRates, mchntAttrs (hasAgreeProtocol).
 * <p>
 * OCR: the server reads the text a picture carries and nothing else. A PNG's tEXt, zTXt and iTXt
 * chunks and a JPEG's COM segments are read as lines "field=value" (UTF-8); a chunk whose text has
 * no "=" counts as "keyword=text". Fields: ID card name, idCardNum, address, issuedBy,
 * validDateStart, validDateEnd (gender and birthDay are worked out from idCardNum); business
 * licence companyName, businessLicense, registerAddress, natureOfBusiness, registerAmount,
 * foundTime, businessStartTime, businessEndTime (isNewBusiness: an 18-character credit code);
 * bank card cardNo, validDate (bankName from the card's BIN in cardBins). {@link #ocrPicture}
 * makes such a PNG.
 */
public final class MerchantEndpoints {

    /** Categories a merchant may upgrade to (MechntCategoryModel.getList). */
    private static final Set<String> UPGRADE_TYPES = Set.of("0", "1", "2", "6", "9");

    private MerchantEndpoints() {
    }

    static void register(Router r, State s) {
        r.add("xw/modify/getInf.do", req -> getInf(s, req));
        r.add("xw/modify/addInf.do", req -> addInf(s, req));
        r.add("xw/modify/attachUpload.do", req -> attachUpload(s, req));
        r.add("xw/modify/attachView.do", req -> attachView(s, req));
        r.add("ocr/idCard.do", req -> idCardOcr(s, req));
        r.add("ocr/businessLicense.do", req -> businessLicenseOcr(s, req));
        r.add("ocr/bankCard.do", req -> bankCardOcr(s, req));
        r.add("comm/getMchntTypeInf.do", req -> mchntTypes(s, req));
        r.add("comm/getProAndCity.do", req -> provAndCity(s, req));
        r.add("comm/getBankAndInter.do", req -> bankAndInter(s, req));
        r.add("agreeProtocol", req -> agreeProtocol(s, req));
        r.add("unionPay/getToken", req -> unionToken(s, req));
        r.add("cashierOutput/outLoginGetToken", req -> unionLogin(s, req));
        r.add("outer/deviceRoute.html", req -> unionPage(s, req));
        r.add("static/html/{name}", req -> agreementPage(req));
        r.add("static/androidHelp.html", req -> voiceHelpPage());
        r.add("mchnt/mchntInf", req -> mchntInfPage(s, req));
        r.add("store/getStoreList", req -> storePage(s, req));
        r.add("term/getTermList", req -> termPage(s, req));
        r.add("cashier/get", req -> cashierPage(s, req));
        r.add("t/fee", req -> feePage(s, req));
        r.add("mchnt/bazaarStoreInf", req -> settlePage(s, req));
    }

    // ---- registration and upgrade application

    /** The session merchant's registration, or its latest application when there is one (LicenseActivity). */
    private static JsonObject getInf(State s, Req req) {
        State.Session session = s.requireSession(req);
        String mchntCd = req.param("mchntCd").isEmpty() ? session.mchntCd : req.param("mchntCd");
        if (!mchntCd.equals(session.mchntCd)) {
            throw new Json.Fail("3001", "只能查询当前登录商户的信息");
        }
        JsonObject app = latestApplication(s, mchntCd);
        JsonObject src = app != null ? app : s.find("mchntRegs", "mchntCd", mchntCd);
        if (src == null) {
            throw new Json.Fail("3002", "商户信息不存在");
        }
        JsonObject bean = src.deepCopy();
        bean.remove("st");
        bean.remove("loginId");
        bean.remove("submitTime");
        return Json.ok(bean);
    }

    static JsonObject latestApplication(State s, String mchntCd) {
        List<JsonObject> apps = s.findAll("mchntApplications", "mchntCd", mchntCd);
        return apps.isEmpty() ? null : apps.get(apps.size() - 1);
    }

    /** Stores an upgrade application (MechntBgInfoRes fields) with st "1" (under review). */
    private static JsonObject addInf(State s, Req req) {
        State.Session session = s.requireSession(req);
        String mchntCd = req.param("mchntCd");
        if (!session.mchntCd.equals(mchntCd)) {
            throw new Json.Fail("3001", "只能为当前登录商户提交升级");
        }
        JsonObject last = latestApplication(s, mchntCd);
        if (last != null && "1".equals(Json.str(last, "st"))) {
            throw new Json.Fail("3003", "已有升级申请正在审核中");
        }
        if (!UPGRADE_TYPES.contains(req.param("individual"))) {
            throw new Json.Fail("3004", "请选择商户类别");
        }
        if (req.param("artifNm").isEmpty() || req.param("certifId").isEmpty()) {
            throw new Json.Fail("3005", "法人姓名和证件号码不能为空");
        }
        if (req.param("bankAcntNo").isEmpty()) {
            throw new Json.Fail("3006", "结算账号不能为空");
        }
        if (("0".equals(req.param("individual")) || "1".equals(req.param("individual"))) && req.param("licNo").isEmpty()) {
            throw new Json.Fail("3007", "营业执照编号不能为空");
        }
        JsonObject app = req.params.deepCopy();
        // the query's appId and the common request fields are not part of the form
        for (String k : new String[]{"appId", "appSn", "appVersion", "shopId", "cashierId", "ticket"}) {
            app.remove(k);
        }
        String modifyNo = "M" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                + String.format("%03d", s.table("mchntApplications").size() + 1);
        app.addProperty("modifyNo", modifyNo);
        app.addProperty("st", "1");
        app.addProperty("loginId", session.loginId);
        app.addProperty("submitTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        s.table("mchntApplications").add(app);
        return Json.reply(Json.OK, "提交成功", Json.obj("modifyNo", modifyNo));
    }

    // ---- pictures

    /** Multipart: file, appId, imageNm (the picture's kind), mchntCd; answers the stored name. */
    private static JsonObject attachUpload(State s, Req req) {
        State.Session session = s.requireSession(req);
        Map<String, JftEndpoints.Part> parts = JftEndpoints.multipart(req);
        JftEndpoints.Part file = parts.get("file");
        if (file == null || file.data.length == 0) {
            throw new Json.Fail("3010", "请选择要上传的图片");
        }
        String mchntCd = JftEndpoints.field(parts, "mchntCd").isEmpty() ? session.mchntCd : JftEndpoints.field(parts, "mchntCd");
        if (!mchntCd.equals(session.mchntCd)) {
            throw new Json.Fail("3001", "只能为当前登录商户上传图片");
        }
        String kind = JftEndpoints.field(parts, "imageNm").replaceAll("[^A-Za-z0-9]", "");
        String name = storeFile(s, "attach", mchntCd, kind, file);
        return Json.reply(Json.OK, "上传成功", new JsonPrimitive(name));
    }

    /** A stored picture by imageNm and mchntCd (the app loads it with Glide, no headers). */
    private static Router.Reply attachView(State s, Req req) {
        JsonObject f = findFile(s, req.param("imageNm"), "attach");
        if (f == null || !Json.str(f, "mchntCd").equals(req.param("mchntCd"))) {
            return new Router.Reply(404, "text/plain; charset=utf-8", "no such picture".getBytes(StandardCharsets.UTF_8));
        }
        return new Router.Reply(200, Json.str(f, "contentType"), Base64.getDecoder().decode(Json.str(f, "data")));
    }

    /** Stores an uploaded file in table files under a new name, "{mchntCd}_{kind}_{n}.{ext}". */
    static String storeFile(State s, String key, String mchntCd, String kind, JftEndpoints.Part file) {
        String type = imageType(file.data);
        String ext = "image/jpeg".equals(type) ? "jpg" : "image/png".equals(type) ? "png" : "bin";
        String name = mchntCd + "_" + (kind.isEmpty() ? key : kind) + "_" + (s.table("files").size() + 1) + "." + ext;
        s.table("files").add(Json.obj("name", name, "key", key, "mchntCd", mchntCd,
                "usrFileNm", file.filename, "contentType", type, "size", file.data.length,
                "data", Base64.getEncoder().encodeToString(file.data)));
        return name;
    }

    static JsonObject findFile(State s, String name, String key) {
        for (JsonObject f : s.table("files")) {
            if (Json.str(f, "name").equals(name) && Json.str(f, "key").equals(key)) {
                return f;
            }
        }
        return null;
    }

    private static String imageType(byte[] b) {
        if (b.length > 8 && (b[0] & 0xFF) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return "image/png";
        }
        if (b.length > 2 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8) {
            return "image/jpeg";
        }
        return "application/octet-stream";
    }

    // ---- OCR

    /** The text fields of the uploaded picture named by imgeUrl; fails when it carries none. */
    private static Map<String, String> ocrFields(State s, Req req) {
        s.requireSession(req);
        String name = req.param("imgeUrl");
        JsonObject f = findFile(s, name, "attach");
        if (f == null) {
            throw new Json.Fail("3020", "图片不存在，请重新上传");
        }
        Map<String, String> fields = pictureText(Base64.getDecoder().decode(Json.str(f, "data")));
        if (fields.isEmpty()) {
            throw new Json.Fail("3021", "未能识别图片中的信息，请重新拍摄或手动填写");
        }
        return fields;
    }

    private static JsonObject idCardOcr(State s, Req req) {
        Map<String, String> f = ocrFields(s, req);
        String num = f.getOrDefault("idCardNum", "").trim().toUpperCase();
        boolean front = !num.isEmpty() || f.containsKey("name");
        JsonObject o = Json.obj("retCode", Json.OK, "retMsg", "识别成功",
                "requestId", s.randomHex(8),
                "side", front ? "front" : "back",
                "name", f.getOrDefault("name", ""),
                "idCardNum", num,
                "address", f.getOrDefault("address", ""),
                "nationality", f.getOrDefault("nationality", ""),
                "issuedBy", f.getOrDefault("issuedBy", ""),
                "validDateStart", f.getOrDefault("validDateStart", ""),
                "validDateEnd", f.getOrDefault("validDateEnd", ""));
        // an 18-character ID number holds the birthday (7th-14th) and, in its 17th digit, the sex
        if (num.matches("\\d{17}[\\dX]")) {
            o.addProperty("birthDay", num.substring(6, 14));
            o.addProperty("gender", (num.charAt(16) - '0') % 2 == 1 ? "M" : "W");
        }
        return Json.ok(o);
    }

    private static JsonObject businessLicenseOcr(State s, Req req) {
        Map<String, String> f = ocrFields(s, req);
        String code = f.getOrDefault("businessLicense", "").trim().toUpperCase();
        return Json.ok(Json.obj("businessLicense", code,
                "companyName", f.getOrDefault("companyName", ""),
                "registerAddress", f.getOrDefault("registerAddress", ""),
                "natureOfBusiness", f.getOrDefault("natureOfBusiness", ""),
                "registerAmount", f.getOrDefault("registerAmount", ""),
                "foundTime", f.getOrDefault("foundTime", ""),
                "businessStartTime", f.getOrDefault("businessStartTime", ""),
                "businessEndTime", f.getOrDefault("businessEndTime", ""),
                // the unified social credit code (18 characters) is the "three in one" licence
                "isNewBusiness", String.valueOf(code.matches("[0-9A-Z]{18}"))));
    }

    private static JsonObject bankCardOcr(State s, Req req) {
        Map<String, String> f = ocrFields(s, req);
        String cardNo = f.getOrDefault("cardNo", "").replaceAll("\\s", "");
        String bankName = "";
        int best = 0;
        for (JsonObject bin : s.table("cardBins")) {
            String prefix = Json.str(bin, "bin");
            if (!prefix.isEmpty() && cardNo.startsWith(prefix) && prefix.length() > best) {
                bankName = Json.str(bin, "bankNm");
                best = prefix.length();
            }
        }
        return Json.ok(Json.obj("retCode", Json.OK, "retMsg", "识别成功", "requestId", s.randomHex(8),
                "bankName", bankName, "cardNo", cardNo, "validDate", f.getOrDefault("validDate", "")));
    }

    /** The "field=value" lines a PNG's text chunks or a JPEG's comments hold, in order. */
    static Map<String, String> pictureText(byte[] b) {
        List<String> texts = new ArrayList<>();
        try {
            if (b.length > 8 && (b[0] & 0xFF) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
                int p = 8;
                while (p + 12 <= b.length) {
                    int len = ((b[p] & 0xFF) << 24) | ((b[p + 1] & 0xFF) << 16) | ((b[p + 2] & 0xFF) << 8) | (b[p + 3] & 0xFF);
                    String type = new String(b, p + 4, 4, StandardCharsets.ISO_8859_1);
                    int d = p + 8;
                    if (len < 0 || d + len > b.length) {
                        break;
                    }
                    if (type.equals("tEXt") || type.equals("zTXt") || type.equals("iTXt")) {
                        texts.add(pngText(type, b, d, len));
                    }
                    p = d + len + 4;
                }
            } else if (b.length > 2 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8) {
                int p = 2;
                while (p + 4 <= b.length && (b[p] & 0xFF) == 0xFF) {
                    int marker = b[p + 1] & 0xFF;
                    if (marker == 0xDA || marker == 0xD9) {
                        break;
                    }
                    int len = ((b[p + 2] & 0xFF) << 8) | (b[p + 3] & 0xFF);
                    if (marker == 0xFE) {
                        texts.add("\0" + new String(b, p + 4, len - 2, StandardCharsets.UTF_8));
                    }
                    p += 2 + len;
                }
            }
        } catch (IOException | RuntimeException e) {
            // a broken picture carries no readable text
        }
        Map<String, String> out = new LinkedHashMap<>();
        for (String t : texts) {
            int nul = t.indexOf('\0');
            String keyword = t.substring(0, nul);
            String body = t.substring(nul + 1);
            if (!body.contains("=") && !keyword.isEmpty()) {
                out.put(keyword, body.trim());
                continue;
            }
            for (String line : body.split("\\r?\\n")) {
                int eq = line.indexOf('=');
                if (eq > 0) {
                    out.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
            }
        }
        return out;
    }

    /** "keyword\0text" of one PNG text chunk. */
    private static String pngText(String type, byte[] b, int d, int len) throws IOException {
        int end = d + len;
        int nul = d;
        while (nul < end && b[nul] != 0) {
            nul++;
        }
        String keyword = new String(b, d, nul - d, StandardCharsets.ISO_8859_1);
        int p = nul + 1;
        byte[] text;
        if (type.equals("tEXt")) {
            text = Arrays.copyOfRange(b, p, end);
        } else if (type.equals("zTXt")) {
            text = inflate(b, p + 1, end);
        } else {
            boolean compressed = b[p] == 1;
            p += 2;
            for (int skip = 0; skip < 2; skip++) {
                while (p < end && b[p] != 0) {
                    p++;
                }
                p++;
            }
            text = compressed ? inflate(b, p, end) : Arrays.copyOfRange(b, p, end);
        }
        return keyword + "\0" + new String(text, StandardCharsets.UTF_8);
    }

    private static byte[] inflate(byte[] b, int from, int to) throws IOException {
        try (InflaterInputStream in = new InflaterInputStream(new ByteArrayInputStream(b, from, to - from))) {
            return in.readAllBytes();
        }
    }

    /**
     * A plain light-grey PNG whose iTXt chunk "ocr" holds the given fields as "field=value" lines:
     * what the OCR endpoints read (for tests and by-hand runs).
     */
    public static byte[] ocrPicture(Map<String, String> fields) throws IOException {
        BufferedImage img = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xDDE3EA));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        byte[] b = png.toByteArray();
        StringBuilder lines = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            lines.append(e.getKey()).append('=').append(e.getValue()).append('\n');
        }
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        data.write("ocr".getBytes(StandardCharsets.ISO_8859_1));
        data.write(new byte[]{0, 0, 0, 0, 0});
        data.write(lines.toString().getBytes(StandardCharsets.UTF_8));
        byte[] body = data.toByteArray();
        ByteArrayOutputStream chunk = new ByteArrayOutputStream();
        chunk.write(new byte[]{(byte) (body.length >>> 24), (byte) (body.length >>> 16), (byte) (body.length >>> 8), (byte) body.length});
        chunk.write("iTXt".getBytes(StandardCharsets.ISO_8859_1));
        chunk.write(body);
        CRC32 crc = new CRC32();
        crc.update("iTXt".getBytes(StandardCharsets.ISO_8859_1));
        crc.update(body);
        long c = crc.getValue();
        chunk.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
        // the chunk goes right after IHDR (8 bytes signature + 25 bytes IHDR chunk)
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(b, 0, 33);
        out.write(chunk.toByteArray());
        out.write(b, 33, b.length - 33);
        return out.toByteArray();
    }

    // ---- lists of the form (GetMechntTypeInfReq: mutilPar, key, reqP1)

    /** "M" top types, "S" the subtypes of key, "D" the detailed types of reqP1 "mchntTp,subMchntTp". */
    private static JsonObject mchntTypes(State s, Req req) {
        s.requireSession(req);
        String level = req.param("mutilPar");
        List<JsonObject> out = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        String[] parents = req.param("reqP1").split(",", -1);
        for (JsonObject t : s.table("mchntTypes")) {
            String tp = Json.str(t, "mchntTp");
            String sub = Json.str(t, "subMchntTp");
            if ("M".equals(level) && seen.add(tp)) {
                out.add(Json.obj("mchntTp", tp, "mchntTpDesc", Json.str(t, "mchntTpDesc")));
            } else if ("S".equals(level) && tp.equals(req.param("key")) && seen.add(sub)) {
                out.add(Json.obj("mchntTp", tp, "mchntTpDesc", Json.str(t, "mchntTpDesc"),
                        "subMchntTp", sub, "subMchntTpDesc", Json.str(t, "subMchntTpDesc")));
            } else if ("D".equals(level) && parents.length == 2 && tp.equals(parents[0]) && sub.equals(parents[1])) {
                out.add(t.deepCopy());
            }
        }
        if (!"M".equals(level) && !"S".equals(level) && !"D".equals(level)) {
            throw new Json.Fail("3030", "不支持的查询类型");
        }
        return Json.ok(Json.array(out));
    }

    /** "P" provinces, "C" the cities of province key; each {value, text}. */
    private static JsonObject provAndCity(State s, Req req) {
        s.requireSession(req);
        String level = req.param("mutilPar");
        List<JsonObject> out = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject r : s.table("bankRegions")) {
            if ("P".equals(level) && seen.add(Json.str(r, "provCd"))) {
                out.add(item(Json.str(r, "provCd"), Json.str(r, "provNm")));
            } else if ("C".equals(level) && Json.str(r, "provCd").equals(req.param("key"))) {
                out.add(item(Json.str(r, "cityCd"), Json.str(r, "cityNm")));
            }
        }
        if (!"P".equals(level) && !"C".equals(level)) {
            throw new Json.Fail("3030", "不支持的查询类型");
        }
        return Json.ok(Json.array(out));
    }

    /** "R" banks; "I" the branches of bank key in city reqP1 (value = the branch's interbank number). */
    private static JsonObject bankAndInter(State s, Req req) {
        s.requireSession(req);
        String level = req.param("mutilPar");
        List<JsonObject> out = new ArrayList<>();
        if ("R".equals(level)) {
            for (JsonObject b : s.table("banks")) {
                out.add(item(Json.str(b, "bankCd"), Json.str(b, "bankNm")));
            }
        } else if ("I".equals(level)) {
            for (JsonObject b : s.table("bankBranches")) {
                if (Json.str(b, "bankCd").equals(req.param("key")) && Json.str(b, "cityCd").equals(req.param("reqP1"))) {
                    out.add(item(Json.str(b, "branchNo"), Json.str(b, "branchNm")));
                }
            }
        } else {
            throw new Json.Fail("3030", "不支持的查询类型");
        }
        return Json.ok(Json.array(out));
    }

    private static JsonObject item(String value, String text) {
        return Json.obj("value", value, "text", text);
    }

    // ---- agreement and union sign-up

    /** The special-merchant service agreement: recorded on the merchant (mchntAttrs.hasAgreeProtocol). */
    private static JsonObject agreeProtocol(State s, Req req) {
        State.Session session = s.requireSession(req);
        JsonObject attrs = attrs(s, session.mchntCd);
        attrs.addProperty("hasAgreeProtocol", true);
        attrs.addProperty("agreeLoginId", session.loginId);
        attrs.addProperty("agreeDeviceId", req.param("deviceId"));
        attrs.addProperty("agreeTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        // the home's getBusinessInf reads busiOpenInf.hasAgreeProtocol from table businessInfo
        JsonObject info = s.find("businessInfo", "mchntCd", session.mchntCd);
        if (info != null) {
            info.addProperty("hasAgreeProtocol", true);
        }
        return Json.reply(Json.OK, "已同意协议", null);
    }

    /** The merchant's row of mchntAttrs, created when missing. */
    static JsonObject attrs(State s, String mchntCd) {
        JsonObject a = s.find("mchntAttrs", "mchntCd", mchntCd);
        if (a == null) {
            a = Json.obj("mchntCd", mchntCd, "mchLogo", "", "isRootMch", "0", "hasVieInvoice", "0",
                    "hasOpenInvoice", "0", "acntNo", "", "balance", "0.00", "frozen", "0.00", "hasAgreeProtocol", false);
            s.table("mchntAttrs").add(a);
        }
        return a;
    }

    /** A sign-up token for the union cashier page, for the phone the user confirmed (UnionMiniManager). */
    private static JsonObject unionToken(State s, Req req) {
        State.Session session = s.requireSession(req);
        String mobile = req.param("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Json.Fail("3040", "手机号格式不正确");
        }
        String token = "UN" + s.randomHex(12);
        s.table("unionTokens").add(Json.obj("token", token, "mchntCd", session.mchntCd,
                "loginId", session.loginId, "mobile", mobile, "time", System.currentTimeMillis()));
        return Json.ok(Json.obj("token", token));
    }

    /**
     * The union platform's login (UNION_URL): the token from unionPay/getToken plus the login data
     * RSA-encrypted under the channel's private key. This stand-in holds no channel key, so it can
     * read no encrypted login: a known token with its data answers that the data can't be read.
     * Replies in the platform's form (respCode "0000000000" = success).
     */
    private static JsonObject unionLogin(State s, Req req) {
        // the transport's code/msg wrap the platform's own respCode/respMsg
        JsonObject out = Json.obj("code", Json.OK, "msg", "", "reqId", req.param("reqId"), "channelId", req.param("channelId"), "encrypt", "", "sign", "");
        if (s.find("unionTokens", "token", req.param("token")) == null) {
            out.addProperty("respCode", "1000000001");
            out.addProperty("respMsg", "token无效或已过期");
        } else if (req.param("encrypt").isEmpty()) {
            out.addProperty("respCode", "1000000002");
            out.addProperty("respMsg", "加密报文为空");
        } else {
            out.addProperty("respCode", "1000000003");
            out.addProperty("respMsg", "报文解密失败");
        }
        s.table("unionLogins").add(Json.obj("token", req.param("token"), "reqId", req.param("reqId"),
                "respCode", Json.str(out, "respCode")));
        return out;
    }

    /** The union cashier page WebUtils.toUnionMiniApp opens (UNION_BASE_URL/outer/deviceRoute.html?tokenKey=...). */
    private static Router.Reply unionPage(State s, Req req) {
        JsonObject t = s.find("unionTokens", "token", req.param("tokenKey"));
        if (t == null) {
            return page(403, "收银员天地", "<p>签约链接已失效，请返回重试</p>");
        }
        JsonObject m = s.find("merchants", "mchntCd", Json.str(t, "mchntCd"));
        return page(200, "收银员天地", "<p>商户：" + esc(Json.str(m, "mchntNm")) + "</p>"
                + "<p>签约手机号：" + esc(Json.str(t, "mobile")) + "</p>"
                + "<p>所在城市：" + esc(req.param("province")) + esc(req.param("city")) + "</p>");
    }

    // ---- H5 pages (the app adds appId, token and loginId to the query)

    private static final Map<String, String> AGREEMENTS = Map.of(
            "merchants-agreement-text.html", "特约商户服务协议",
            "user-agreement-text.html", "用户使用协议",
            "personal-info-policy-text.html", "隐私政策",
            "fy_login_agreement.html", "登录隐私协议");

    private static Router.Reply agreementPage(Req req) {
        String title = AGREEMENTS.get(req.pathParam("name"));
        if (title == null) {
            return page(404, "页面不存在", "<p>页面不存在</p>");
        }
        return page(200, title, "<p>《" + title + "》</p><p>本协议由商户与服务方共同订立，商户使用本产品即表示已阅读并同意本协议全部条款。</p>");
    }

    /** The voice settings' help (常见问题, ConnectionType.URL_NROMAL_HELPS): what each setting does for the broadcast. */
    private static Router.Reply voiceHelpPage() {
        return page(200, "常见问题", "<p><b>收款后没有语音播报？</b></p>"
                + "<p>1. 打开播报设置中的通知开关；2. 在系统通知设置中允许本应用通知；"
                + "3. 在后台运行设置中把本应用加入白名单、关闭电池优化；4. 开启无障碍服务并允许悬浮窗。"
                + "后三项都已开启时，当前播报强度为“强”，否则为“弱”。</p>"
                + "<p><b>播报语速</b>：可选正常或快速，选后即时生效。</p>"
                + "<p><b>自定义语音</b>：点击下载语音，取回商户配置的收款、退款语音，下载完成后按新语音播报。</p>");
    }

    static Router.Reply expired() {
        return page(401, "登录已失效", "<p>登录已失效，请重新登录</p>");
    }

    /** Merchant info: registration, upgrade state, and the button that calls the app's upgrade page. */
    private static Router.Reply mchntInfPage(State s, Req req) {
        JsonObject u = PayEndpoints.pageUser(s, req);
        if (u == null) {
            return expired();
        }
        String mchntCd = Json.str(u, "mchntCd");
        JsonObject m = s.find("merchants", "mchntCd", mchntCd);
        JsonObject reg = s.find("mchntRegs", "mchntCd", mchntCd);
        JsonObject app = latestApplication(s, mchntCd);
        StringBuilder b = new StringBuilder();
        b.append("<p>商户名称：").append(esc(Json.str(m, "mchntNm"))).append("</p>");
        b.append("<p>商户号：").append(esc(mchntCd)).append("</p>");
        b.append("<p>商户类别：").append(esc(category(Json.str(reg, "individual")))).append("</p>");
        b.append("<p>经营类目：").append(esc(Json.str(reg, "mchntTpDesc") + " " + Json.str(reg, "subMchntTpDesc"))).append("</p>");
        b.append("<p>结算账户：").append(esc(Json.str(reg, "bankIssNm") + " " + mask(Json.str(reg, "bankAcntNo")))).append("</p>");
        if (app != null) {
            b.append("<p id=\"upgradeState\">升级申请：").append(esc(appState(Json.str(app, "st"))))
                    .append("（").append(esc(category(Json.str(app, "individual")))).append("，")
                    .append(esc(Json.str(app, "submitTime"))).append("）</p>");
        }
        String individual = Json.str(reg, "individual");
        if (("7".equals(individual) || "8".equals(individual)) && (app == null || !"1".equals(Json.str(app, "st")))) {
            b.append("<button id=\"upgrade\" onclick=\"window.fzgMerchant.jsCallSmallMicroLimitUpdate()\">升级为普通商户</button>");
        }
        return page(200, "商户信息", b.toString());
    }

    private static String category(String individual) {
        switch (individual) {
            case "0": return "企业";
            case "1": return "个体工商户";
            case "2": return "事业单位";
            case "6": return "民办非企业单位";
            case "7": return "小微(个人收款码)";
            case "8": return "小微";
            case "9": return "其他";
            default: return "";
        }
    }

    private static String appState(String st) {
        switch (st) {
            case "1": return "审核中";
            case "2": return "审核通过";
            case "3": return "审核驳回";
            default: return "未知";
        }
    }

    static String mask(String no) {
        return no.length() <= 8 ? no : no.substring(0, 4) + " **** **** " + no.substring(no.length() - 4);
    }

    private static Router.Reply storePage(State s, Req req) {
        JsonObject u = PayEndpoints.pageUser(s, req);
        if (u == null) {
            return expired();
        }
        StringBuilder b = new StringBuilder("<ul id=\"stores\">");
        for (JsonObject st : s.findAll("stores", "mchntCd", Json.str(u, "mchntCd"))) {
            b.append("<li>").append(esc(Json.str(st, "shopName"))).append("（").append(esc(Json.str(st, "shopId")))
                    .append("）").append(esc(Json.str(st, "address"))).append("</li>");
        }
        return page(200, "门店管理", b.append("</ul>").toString());
    }

    private static Router.Reply termPage(State s, Req req) {
        JsonObject u = PayEndpoints.pageUser(s, req);
        if (u == null) {
            return expired();
        }
        StringBuilder b = new StringBuilder("<ul id=\"terms\">");
        for (JsonObject t : s.findAll("terminals", "mchntCd", Json.str(u, "mchntCd"))) {
            b.append("<li>").append(esc(Json.str(t, "termName"))).append(" ").append(esc(Json.str(t, "termId")))
                    .append(" SN:").append(esc(Json.str(t, "sn"))).append("</li>");
        }
        return page(200, "终端管理", b.append("</ul>").toString());
    }

    private static Router.Reply cashierPage(State s, Req req) {
        JsonObject u = PayEndpoints.pageUser(s, req);
        if (u == null) {
            return expired();
        }
        StringBuilder b = new StringBuilder("<ul id=\"cashiers\">");
        for (JsonObject c : s.findAll("users", "mchntCd", Json.str(u, "mchntCd"))) {
            b.append("<li>").append(esc(Json.str(c, "userNm"))).append(" ").append(esc(Json.str(c, "loginId")))
                    .append(" ").append(esc(Json.str(c, "roleTag"))).append(" ").append(esc(Json.str(c, "shopName"))).append("</li>");
        }
        return page(200, "收银员管理", b.append("</ul>").toString());
    }

    private static Router.Reply feePage(State s, Req req) {
        JsonObject u = PayEndpoints.pageUser(s, req);
        if (u == null) {
            return expired();
        }
        StringBuilder b = new StringBuilder("<ul id=\"fees\">");
        for (JsonObject f : s.findAll("feeRates", "mchntCd", Json.str(u, "mchntCd"))) {
            b.append("<li>").append(esc(Json.str(f, "payType"))).append("：").append(esc(Json.str(f, "rate"))).append("</li>");
        }
        return page(200, "手续费查询", b.append("</ul>").toString());
    }

    /** Settlement: the account of the registration (WebUtils.toSettleInfo sends no token, only appId and loginId). */
    private static Router.Reply settlePage(State s, Req req) {
        JsonObject u = s.find("users", "loginId", req.param("loginId"));
        if (u == null) {
            return expired();
        }
        JsonObject reg = s.find("mchntRegs", "mchntCd", Json.str(u, "mchntCd"));
        return page(200, "结算信息", "<p>开户名：" + esc(Json.str(reg, "bankAcntNm")) + "</p>"
                + "<p>结算账号：" + esc(mask(Json.str(reg, "bankAcntNo"))) + "</p>"
                + "<p>开户行：" + esc(Json.str(reg, "bankIssNm")) + "</p>");
    }

    /** A plain HTML page. */
    static Router.Reply page(int status, String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h3>"
                + esc(title) + "</h3>" + body + "</body></html>";
        return new Router.Reply(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static String esc(String t) {
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String enc(String t) {
        return URLEncoder.encode(t, StandardCharsets.UTF_8);
    }
}
