// Stand-in for the app's servers: routes a request to the endpoint registered under the longest suffix of its path.
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Endpoints are registered under their path as the app's HttpUri names it ("comm/login",
 * "main/getUserInf"); a segment written "{name}" matches any one segment and is handed to the
 * endpoint as a path parameter ("getVerifyCode/{deviceId}"). The app's base URLs keep path
 * prefixes this server does not know, so a request goes to the endpoint whose pattern matches the
 * most trailing segments of its path.
 */
public final class Router {

    /** One endpoint: returns a JsonObject (sent as JSON) or a Reply (sent as is). */
    public interface Endpoint {
        Object handle(Req req) throws Exception;
    }

    /** A non-JSON answer (an image, a page). */
    public static final class Reply {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    static final class Match {
        final String pattern;
        final Endpoint endpoint;
        final Map<String, String> pathParams;

        Match(String pattern, Endpoint endpoint, Map<String, String> pathParams) {
            this.pattern = pattern;
            this.endpoint = endpoint;
            this.pathParams = pathParams;
        }
    }

    private final Map<String, Endpoint> routes = new LinkedHashMap<>();

    public void add(String pattern, Endpoint endpoint) {
        routes.put(String.join("/", segments(pattern)), endpoint);
    }

    Match find(String path) {
        List<String> req = segments(path);
        Match best = null;
        int bestLen = 0;
        for (Map.Entry<String, Endpoint> r : routes.entrySet()) {
            List<String> pat = segments(r.getKey());
            if (pat.size() <= bestLen || pat.size() > req.size()) {
                continue;
            }
            List<String> tail = req.subList(req.size() - pat.size(), req.size());
            Map<String, String> params = new LinkedHashMap<>();
            boolean ok = true;
            for (int i = 0; i < pat.size() && ok; i++) {
                String p = pat.get(i);
                if (p.startsWith("{") && p.endsWith("}")) {
                    params.put(p.substring(1, p.length() - 1), tail.get(i));
                } else {
                    ok = p.equals(tail.get(i));
                }
            }
            if (ok) {
                best = new Match(r.getKey(), r.getValue(), params);
                bestLen = pat.size();
            }
        }
        return best;
    }

    /** Path segments, empty ones (from "//" or a trailing "/") dropped. */
    static List<String> segments(String path) {
        if (path == null) {
            return Collections.emptyList();
        }
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                out.add(s);
            }
        }
        return out;
    }
}
