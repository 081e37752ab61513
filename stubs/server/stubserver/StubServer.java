// Stand-in for the app's servers: one small HTTP server on the loopback, all areas' endpoints on it.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start: {@code StubServer.start(0)} (a free port) and point the app at {@link #baseUrl()} with the
 * system property lm.server. State comes from stubs/server/seed.json (relative to the working
 * directory) or the file named by the system property stub.seed. Each area registers its
 * endpoints in {@link #routes}.
 */
public final class StubServer {

    private final HttpServer http;
    private final ExecutorService pool;
    private final State state;
    private final Router router = new Router();
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    private StubServer(HttpServer http, ExecutorService pool, State state) {
        this.http = http;
        this.pool = pool;
        this.state = state;
        routes(router, state);
    }

    private static void routes(Router r, State s) {
        AuthEndpoints.register(r, s);
        MarketEndpoints.register(r, s);
        PayEndpoints.register(r, s);
        HomeEndpoints.register(r, s);
        NoticeEndpoints.register(r, s);
        OrderEndpoints.register(r, s);
        JftEndpoints.register(r, s);
        GovGoodsEndpoints.register(r, s);
        MerchantEndpoints.register(r, s);
        MineEndpoints.register(r, s);
        UpdateEndpoints.register(r, s);
    }

    /** Starts on 127.0.0.1:port (0 = a free port), seeded from the seed file. */
    public static StubServer start(int port) {
        System.setProperty("java.awt.headless", "true");
        Path seed = Paths.get(System.getProperty("stub.seed", "stubs/server/seed.json"));
        try {
            if (!Files.isRegularFile(seed)) {
                throw new IOException("seed file not found: " + seed.toAbsolutePath()
                        + " (run from /work/main or set -Dstub.seed=PATH)");
            }
            State state = State.load(seed);
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            StubServer server = new StubServer(http, pool, state);
            http.createContext("/", server::handle);
            http.setExecutor(pool);
            http.start();
            state.baseUrl = server.baseUrl();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stub server: " + e.getMessage(), e);
        }
    }

    /** e.g. "http://127.0.0.1:8089/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public State state() {
        return state;
    }

    /** The SMS code last sent to phone (what the user would read on the phone), or null. */
    public String lastSmsCode(String phone) {
        synchronized (state) {
            return state.lastSmsCode(phone);
        }
    }

    /** The code last drawn into the image captcha of this device (getVerifyCode/{deviceId}), or null. */
    public String lastImageCode(String deviceId) {
        synchronized (state) {
            return state.lastImageCode(deviceId);
        }
    }

    /** A carrier one-tap token standing for phone, for the carrier SDK stand-in to hand back. */
    public String carrierToken(String phone) {
        synchronized (state) {
            return state.newCarrierToken(phone);
        }
    }

    /** Lets a token run out: its next use answers 1008. */
    public void expireToken(String token) {
        synchronized (state) {
            state.expire(token);
        }
    }

    public void expireAllSessions() {
        synchronized (state) {
            state.expireAll();
        }
    }

    public boolean isValidToken(String token) {
        synchronized (state) {
            return state.isValidToken(token);
        }
    }

    /** The requests served so far, as "METHOD pattern" (or "METHOD path" when none matched). */
    public List<String> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            Router.Match m = router.find(path);
            if (m == null) {
                calls.add(ex.getRequestMethod() + " " + path);
                ex.getRequestBody().readAllBytes();
                send(ex, 404, "application/json; charset=utf-8",
                        Json.reply("9999", "no such endpoint: " + path, null).toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            calls.add(ex.getRequestMethod() + " " + m.pattern);
            Req req = new Req(ex, m.pathParams);
            Object out;
            try {
                synchronized (state) {
                    out = m.endpoint.handle(req);
                }
            } catch (Json.Fail f) {
                out = Json.reply(f.code, f.getMessage(), f.data);
            }
            if (out instanceof Router.Reply) {
                Router.Reply r = (Router.Reply) out;
                send(ex, r.status, r.contentType, r.body);
            } else {
                send(ex, 200, "application/json; charset=utf-8",
                        Json.GSON.toJson((JsonObject) out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    Json.reply("9999", "server error: " + e, null).toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** By hand, from /work/main: java -cp ... stubserver.StubServer [port] (default 8089). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StubServer server = start(port);
        System.out.println("stub server at " + server.baseUrl() + " (run the app with -Dlm.server=" + server.baseUrl() + ")");
        Thread.currentThread().join();
    }
}
