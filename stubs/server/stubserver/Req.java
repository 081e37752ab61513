// Stand-in for the app's servers: one request, its headers and its parameters from query and body.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The app sends POST_JSON bodies (a JSON object), POST forms and GET queries (HttpManager); all
 * their fields, and those of the query string, end up in params.
 */
public final class Req {

    public final String method;
    public final String path;
    public final Headers headers;
    public final JsonObject params = new JsonObject();
    public final Map<String, String> pathParams;
    public final byte[] body;

    Req(HttpExchange ex, Map<String, String> pathParams) throws IOException {
        this.method = ex.getRequestMethod();
        this.path = ex.getRequestURI().getPath();
        this.headers = ex.getRequestHeaders();
        this.pathParams = pathParams;
        this.body = ex.getRequestBody().readAllBytes();
        putForm(ex.getRequestURI().getRawQuery());
        String type = headers.getFirst("Content-Type");
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type != null && type.contains("x-www-form-urlencoded")) {
            putForm(text);
        } else if (text.startsWith("{")) {
            JsonObject o = JsonParser.parseString(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                params.add(e.getKey(), e.getValue());
            }
        }
    }

    private void putForm(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.addProperty(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** The parameter as text, "" when absent. */
    public String param(String key) {
        return Json.str(params, key);
    }

    /** The header, "" when absent. */
    public String header(String name) {
        String v = headers.getFirst(name);
        return v == null ? "" : v;
    }

    public String pathParam(String name) {
        String v = pathParams.get(name);
        return v == null ? "" : v;
    }

    /** The device id the app sends: the appId header (HttpUtils), else a deviceId or appId field. */
    public String deviceId() {
        String d = param("deviceId");
        if (d.isEmpty()) {
            d = header("appId");
        }
        if (d.isEmpty()) {
            d = param("appId");
        }
        return d;
    }
}
