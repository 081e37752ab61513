// Stand-in for the app's servers: adverts (start-up and home ad) and their view/click log.
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Table adverts: rowId, mchntCd ("" = every merchant), advertName, advertUrl, imgName, imgPath,
 * advertType ("1" start-up ad, "2" home ad), advertPriority, startSt, endSt ("yyyy-MM-dd HH:mm:ss",
 * "" = open), accessTime (ms shown). Texts may say "{base}" for this server's address.
 */
final class MarketEndpoints {

    private MarketEndpoints() {
    }

    static void register(Router r, State s) {
        r.add("market/queryAdvert", req -> queryAdvert(s, req));
        r.add("addLog", req -> addLog(s, req));
        r.add("stub-static/{name}", req -> placeholder(req));
    }

    /** The live adverts of the session's merchant, by priority (FyAdManager: LauncherActivity, StartUpAdActivity). */
    private static JsonObject queryAdvert(State s, Req req) {
        JsonObject data = new JsonObject();
        data.add("list", Json.array(live(s, "adverts", s.requireSession(req).mchntCd)));
        return Json.ok(data);
    }

    /**
     * The adverts of the table live now for the merchant (its own and everyone's; startSt..endSt), by priority,
     * as the app's advert beans (the home's and Mine's banners too).
     */
    static List<JsonObject> live(State s, String table, String mchntCd) {
        String now = PayEndpoints.now();
        List<JsonObject> live = new ArrayList<>();
        for (JsonObject ad : s.table(table)) {
            String m = Json.str(ad, "mchntCd");
            String start = Json.str(ad, "startSt");
            String end = Json.str(ad, "endSt");
            if ((m.isEmpty() || m.equals(mchntCd))
                    && (start.isEmpty() || start.compareTo(now) <= 0)
                    && (end.isEmpty() || end.compareTo(now) >= 0)) {
                JsonObject bean = ad.deepCopy();
                bean.remove("mchntCd");
                bean.addProperty("mchntRowId", 0);
                bean.addProperty("imgPath", s.expand(Json.str(ad, "imgPath")));
                bean.addProperty("advertUrl", s.expand(Json.str(ad, "advertUrl")));
                live.add(bean);
            }
        }
        live.sort((a, b) -> Integer.compare(priority(a), priority(b)));
        return live;
    }

    private static int priority(JsonObject ad) {
        try {
            return Integer.parseInt(Json.str(ad, "advertPriority"));
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    /** Records an ad view ("ACCESS") or click ("CLICK") in table adLogs. */
    private static JsonObject addLog(State s, Req req) {
        State.Session session = s.requireSession(req);
        JsonObject log = Json.obj("id", req.param("id"),
                "prdType", req.param("prdType"),
                "accessType", req.param("accessType"),
                "mchntCd", session.mchntCd,
                "loginId", session.loginId,
                "time", System.currentTimeMillis());
        s.table("adLogs").add(log);
        return Json.ok(null);
    }

    /** Placeholder art and pages the seed's adverts point at: NAME.png a plain orange picture, else a plain page. */
    private static Router.Reply placeholder(Req req) throws Exception {
        String name = req.pathParam("name");
        if (name.endsWith(".png")) {
            return new Router.Reply(200, "image/png", Images.solid(0xF08A24, 360, 640));
        }
        String html = "<html><body><h3>" + name.replaceAll("[^A-Za-z0-9._-]", "") + "</h3></body></html>";
        return new Router.Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
