// Stand-in for the app's servers: the app version check and the APK download.
package stubserver;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Table appVersions: appType, version (the version the server holds as current), minVersion (an
 * app below it must update: updateFlag "2"), file (the APK served under stub-apk/), versionDesc.
 * A test tells the server another current version by changing that row.
 */
final class UpdateEndpoints {

    private UpdateEndpoints() {
    }

    static void register(Router r, State s) {
        r.add("appVerUpdate", req -> appVerUpdate(s, req));
        r.add("stub-apk/{name}", req -> apk(s, req));
    }

    /**
     * The app's version (versionName) against the current one: updateFlag "0" up to date, "1"
     * optional, "2" forced. VersionUpdateUtil reads the top-level fields, RequestSoftwareUpdate
     * the whole body (retCode, updateFlag, url URL-encoded, version, versionDesc); no session is
     * needed (the background check sends no token).
     */
    private static JsonObject appVerUpdate(State s, Req req) {
        String appType = req.param("appType").isEmpty() ? "Android" : req.param("appType");
        JsonObject latest = s.find("appVersions", "appType", appType);
        String version = req.param("version");
        if (latest == null) {
            throw new Json.Fail("5001", "不支持的应用类型");
        }
        if (!version.matches("\\d+(\\.\\d+)*")) {
            throw new Json.Fail("5002", "版本号格式不正确");
        }
        String current = Json.str(latest, "version");
        String flag;
        if (compare(version, current) >= 0) {
            flag = "0";
        } else if (compare(version, Json.str(latest, "minVersion")) < 0) {
            flag = "2";
        } else {
            flag = "1";
        }
        String url = "0".equals(flag) ? "" : MerchantEndpoints.enc("/stub-apk/" + Json.str(latest, "file"));
        String desc = "0".equals(flag) ? "已是最新版本" : Json.str(latest, "versionDesc");
        JsonObject data = Json.obj("updateFlag", flag, "url", url, "version", current, "versionDesc", desc);
        JsonObject out = Json.reply(Json.OK, "成功", data);
        out.addProperty("retCode", Json.OK);
        out.addProperty("retMsg", "成功");
        for (String k : data.keySet()) {
            out.add(k, data.get(k));
        }
        return out;
    }

    /** Compares dotted versions number by number ("4.2.4" < "4.3.0" < "4.10"). */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.isEmpty() ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    /** The APK of a version in appVersions: a small placeholder archive naming that version. */
    private static Router.Reply apk(State s, Req req) throws IOException {
        JsonObject v = s.find("appVersions", "file", req.pathParam("name"));
        if (v == null) {
            return new Router.Reply(404, "text/plain; charset=utf-8", "no such apk".getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("placeholder.txt"));
            zip.write(("placeholder apk of version " + Json.str(v, "version") + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return new Router.Reply(200, "application/vnd.android.package-archive", out.toByteArray());
    }
}
