// Stand-in for the app's servers: national subsidy goods, prices, sales and their certificates.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Paths as HttpUri names them under MAIN_URL (gov/product/*, comm/cdn/fileUpload); all need the
 * session of the token header and act for its merchant. Tables:
 * <ul>
 * <li>govProducts: the subsidy catalogue (prdId, prdNm, prdBrand, prdBc barcode, prdSpec, catNm ...)</li>
 * <li>govMchntProducts: the merchant's goods library (rowId, mchntCd, prdId, oriPrice in fen)</li>
 * <li>govSales: subsidy sales as GoodsCjBean; submitStatus "1" to submit, "2" submitted, "3"
 * uploaded, "4" refused</li>
 * <li>govCertificates: the sale evidence (GuoBean fields) by localTraceNo = the sale's kbpsTraceNo</li>
 * <li>regions: level "1" province, "2" city, "3" county, with the parent's code</li>
 * </ul>
 */
final class GovGoodsEndpoints {

    /** The fields every request of HttpUtils.getHttpParams carries besides the bean's own. */
    private static final List<String> COMMON = Arrays.asList("appSn", "appVersion", "shopId", "cashierId", "ticket");

    private GovGoodsEndpoints() {
    }

    static void register(Router r, State s) {
        r.add("gov/product/queryGovActiveProPage", req -> catalogue(s, req));
        r.add("gov/product/queryMchntProductPage", req -> library(s, req));
        r.add("gov/product/addGovActiveProduct", req -> addProduct(s, req));
        r.add("gov/product/updGovActiveProduct", req -> updateProduct(s, req));
        r.add("gov/product/queryAliMarketingDataByPage", req -> sales(s, req));
        r.add("gov/product/queryCertificateDetail", req -> certificate(s, req));
        r.add("gov/product/saveCertificate", req -> saveCertificate(s, req));
        r.add("gov/product/getRegionInfo", req -> regions(s, req));
        r.add("comm/cdn/fileUpload", req -> upload(s, req));
    }

    /** searchQ finds by name, brand or barcode (a scanned code is the barcode). */
    private static boolean found(JsonObject prd, String q) {
        return q.isEmpty() || Json.str(prd, "prdNm").contains(q) || Json.str(prd, "prdBrand").contains(q)
                || Json.str(prd, "prdBc").contains(q);
    }

    private static JsonObject owned(State s, String mchntCd, String prdId) {
        for (JsonObject row : s.findAll("govMchntProducts", "mchntCd", mchntCd)) {
            if (Json.str(row, "prdId").equals(prdId)) {
                return row;
            }
        }
        return null;
    }

    /** The catalogue goods not yet in the merchant's library, as AddListBean (pageNum, pageSize). */
    private static JsonObject catalogue(State s, Req req) {
        State.Session session = s.requireSession(req);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject prd : s.table("govProducts")) {
            if (found(prd, req.param("searchQ")) && owned(s, session.mchntCd, Json.str(prd, "prdId")) == null) {
                rows.add(goodsBean(s, prd, null));
            }
        }
        return Json.ok(listData(rows, req, "pageNum", "pageSize"));
    }

    /** The merchant's library with its prices, newest first, as AddListBean. */
    private static JsonObject library(State s, Req req) {
        State.Session session = s.requireSession(req);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : s.findAll("govMchntProducts", "mchntCd", session.mchntCd)) {
            JsonObject prd = s.find("govProducts", "prdId", Json.str(row, "prdId"));
            if (prd != null && found(prd, req.param("searchQ"))) {
                rows.add(goodsBean(s, prd, row));
            }
        }
        rows.sort((a, b) -> Long.compare(JftEndpoints.num(b, "rowId"), JftEndpoints.num(a, "rowId")));
        return Json.ok(listData(rows, req, "pageNum", "pageSize"));
    }

    /** A catalogue row, with the merchant's row (rowId, mchntCd, oriPrice) when given; as AddGoodsBean. */
    private static JsonObject goodsBean(State s, JsonObject prd, JsonObject row) {
        JsonObject bean = prd.deepCopy();
        bean.addProperty("imgUrl", s.expand(Json.str(prd, "imgUrl")));
        bean.addProperty("rowId", row == null ? 0 : JftEndpoints.num(row, "rowId"));
        bean.addProperty("mchntCd", row == null ? "" : Json.str(row, "mchntCd"));
        bean.addProperty("oriPrice", row == null ? 0 : JftEndpoints.num(row, "oriPrice"));
        return bean;
    }

    /** {list, pageInf} of page pageKey (from 1) of sizeKey rows. */
    private static JsonObject listData(List<JsonObject> rows, Req req, String pageKey, String sizeKey) {
        int num = Math.max(1, JftEndpoints.intParam(req, pageKey, 1));
        int size = Math.max(1, JftEndpoints.intParam(req, sizeKey, 10));
        int pages = (rows.size() + size - 1) / size;
        JsonObject pageInf = Json.obj("hasNextPage", num < pages, "pageSize", size, "pageNum", num,
                "totalPages", pages, "totals", rows.size());
        return Json.obj("list", Json.array(JftEndpoints.page(rows, req, pageKey, sizeKey)), "pageInf", pageInf);
    }

    /** The price the dialog sends: whole yuan, 1 to 10 digits, above 0; kept in fen. */
    private static long priceFen(String yuan) {
        if (!yuan.matches("\\d{1,10}") || Long.parseLong(yuan) <= 0) {
            throw new Json.Fail("3001", "请输入正确的商品价格");
        }
        return Long.parseLong(yuan) * 100;
    }

    /** Adds a catalogue good (prdId) to the merchant's library at price oriPrice. */
    private static JsonObject addProduct(State s, Req req) {
        State.Session session = s.requireSession(req);
        String prdId = req.param("prdId");
        if (s.find("govProducts", "prdId", prdId) == null || prdId.isEmpty()) {
            throw new Json.Fail("3002", "商品不存在");
        }
        if (owned(s, session.mchntCd, prdId) != null) {
            throw new Json.Fail("3003", "该商品已在商户商品库中");
        }
        long fen = priceFen(req.param("oriPrice"));
        long rowId = JftEndpoints.nextId(s, "govMchntProducts", "rowId");
        s.table("govMchntProducts").add(Json.obj("rowId", rowId, "mchntCd", session.mchntCd, "prdId", prdId,
                "oriPrice", fen, "rowCrtTs", System.currentTimeMillis()));
        return Json.ok(Json.obj("rowId", rowId));
    }

    /** Changes the price of the merchant's library row rowId (of good prdId). */
    private static JsonObject updateProduct(State s, Req req) {
        State.Session session = s.requireSession(req);
        JsonObject row = null;
        for (JsonObject r : s.findAll("govMchntProducts", "mchntCd", session.mchntCd)) {
            if (Json.str(r, "rowId").equals(req.param("rowId"))) {
                row = r;
            }
        }
        String mchntCd = req.param("mchntCd");
        if (row == null || !Json.str(row, "prdId").equals(req.param("prdId"))
                || (!mchntCd.isEmpty() && !mchntCd.equals(session.mchntCd))) {
            throw new Json.Fail("3004", "商户商品不存在");
        }
        row.addProperty("oriPrice", priceFen(req.param("oriPrice")));
        row.addProperty("recUpdTs", System.currentTimeMillis());
        return Json.ok(null);
    }

    /** The merchant's subsidy sales, newest first; queryCondition finds by name, barcode or order number. */
    private static JsonObject sales(State s, Req req) {
        State.Session session = s.requireSession(req);
        String q = req.param("queryCondition");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sale : s.findAll("govSales", "mchntCd", session.mchntCd)) {
            if (q.isEmpty() || Json.str(sale, "productName").contains(q) || Json.str(sale, "productBc").contains(q)
                    || Json.str(sale, "srcOrderNo").contains(q)) {
                rows.add(sale);
            }
        }
        rows.sort((a, b) -> Json.str(b, "rowCrtTs").compareTo(Json.str(a, "rowCrtTs")));
        return Json.ok(listData(rows, req, "currentPage", "pageSize"));
    }

    private static JsonObject sale(State s, State.Session session, String traceNo) {
        for (JsonObject sale : s.findAll("govSales", "mchntCd", session.mchntCd)) {
            if (!traceNo.isEmpty() && Json.str(sale, "kbpsTraceNo").equals(traceNo)) {
                return sale;
            }
        }
        throw new Json.Fail("3005", "订单不存在");
    }

    /** The evidence saved for the sale localTraceNo (GuoBean), or data null when none yet. */
    private static JsonObject certificate(State s, Req req) {
        State.Session session = s.requireSession(req);
        String traceNo = Json.str(sale(s, session, req.param("localTraceNo")), "kbpsTraceNo");
        JsonObject cert = s.find("govCertificates", "localTraceNo", traceNo);
        if (cert == null) {
            return Json.ok(null);
        }
        JsonObject bean = cert.deepCopy();
        for (String k : new String[]{"invoicePhoto", "productFrontPhoto", "productSidePhoto", "serialNumberPhoto",
                "activationPhoto", "productBackPhoto"}) {
            bean.addProperty(k, s.expand(Json.str(cert, k)));
        }
        return Json.ok(bean);
    }

    /**
     * Saves the evidence of a sale that is to submit ("1") or was refused ("4"): the sale becomes
     * submitted ("2"), the certificate "01" (submitted) with no refusal.
     */
    private static JsonObject saveCertificate(State s, Req req) {
        State.Session session = s.requireSession(req);
        JsonObject sale = sale(s, session, req.param("localTraceNo"));
        String st = Json.str(sale, "submitStatus");
        if (!"1".equals(st) && !"4".equals(st)) {
            throw new Json.Fail("3006", "该订单资料已提交，不能重复提交");
        }
        String traceNo = Json.str(sale, "kbpsTraceNo");
        JsonObject cert = s.find("govCertificates", "localTraceNo", traceNo);
        if (cert == null) {
            cert = Json.obj("localTraceNo", traceNo, "rowCrtTs", stamp());
            s.table("govCertificates").add(cert);
        }
        for (Map.Entry<String, JsonElement> e : req.params.entrySet()) {
            if (!e.getValue().isJsonNull() && !COMMON.contains(e.getKey())
                    && !e.getKey().equals("localTraceNo") && !e.getKey().equals("rowCrtTs")) {
                cert.add(e.getKey(), e.getValue());
            }
        }
        cert.addProperty("mchntCd", session.mchntCd);
        cert.addProperty("submitStatus", "01");
        cert.addProperty("refuseMsg", "");
        cert.addProperty("recUpdTs", stamp());
        sale.addProperty("submitStatus", "2");
        sale.addProperty("recUpdTs", stamp());
        sale.addProperty("recUpdTsStr", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return Json.ok(null);
    }

    private static String stamp() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    /** The regions of a level under the parent code (level "1": code empty), as [{code, name}]. */
    private static JsonObject regions(State s, Req req) {
        s.requireSession(req);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : s.findAll("regions", "level", req.param("level"))) {
            if (Json.str(r, "parent").equals(req.param("code"))) {
                out.add(Json.obj("code", Json.str(r, "code"), "name", Json.str(r, "name")));
            }
        }
        return Json.ok(Json.array(out));
    }

    /** A picture of the sale evidence; its address is the reply's msg (uploadGoodsImage reads msg). */
    private static JsonObject upload(State s, Req req) {
        State.Session session = s.requireSession(req);
        JsonObject res = JftEndpoints.storeFile(s, session.mchntCd, "gov", JftEndpoints.multipart(req).get("file"));
        String url = Json.str(res, "imageUrl");
        return Json.reply(Json.OK, url, new JsonPrimitive(url));
    }
}
