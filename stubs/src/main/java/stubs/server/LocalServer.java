// Stand-in for the app's backend: serves the app's API, tool and wallpaper endpoints and the media files on loopback.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Every endpoint answers POST (GET too) at the path its Retrofit interface names, relative to {@link #baseUrl()}:
 * the app's NetApi paths ("ring/getRingList"), the paths of the absolute URLs (currentTime, tools/..., juhe/...,
 * constellation-api/..., v2/...), the report path (reportIp/report) and the wallpaper paths (v2/wallpaper/...).
 * Parameters come from the query, a form body or a JSON object body; numbers may come as strings. The caller is
 * known by the token that a login answer gave, sent as header "token" (or "Authorization: Bearer ...") or as a
 * "token" parameter. Answers are {code, msg, data} with code 200 and non-null data on success. Media files come
 * from a second server at {@link #mediaBaseUrl()}.
 */
public final class LocalServer {

    static final int SUCCESS = 200;

    /** A refused call: its code and message go into the envelope. */
    static final class Failure extends Exception {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** An answer written as it is, not wrapped in the envelope. */
    static final class Raw {
        final String contentType;
        final byte[] body;

        Raw(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }
    }

    interface Route {
        Object answer(Call call) throws Failure;
    }

    /** One request: its parameters and the account its token names. */
    final class Call {
        final Map<String, String> params;
        final String token;
        final String remoteAddress;

        Call(Map<String, String> params, String token, String remoteAddress) {
            this.params = params;
            this.token = token;
            this.remoteAddress = remoteAddress;
        }

        String get(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        int getInt(String key, int fallback) {
            try {
                return (int) Double.parseDouble(get(key));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The caller's account, or null when the call carries no known token. */
        Accounts.User user() {
            return token.isEmpty() ? null : accounts.byToken.get(token);
        }

        Accounts.User requireUser() throws Failure {
            Accounts.User u = user();
            if (u == null) {
                throw new Failure(401, "请先登录");
            }
            return u;
        }

        String required(String key, String message) throws Failure {
            String v = get(key);
            if (v.isEmpty()) {
                throw new Failure(400, message);
            }
            return v;
        }
    }

    private final HttpServer server;
    private final String baseUrl;
    final Catalogue catalogue = new Catalogue();
    final Accounts accounts = new Accounts();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    /** Files put to the storage service stand-in ("oss/BUCKET/KEY"), by key; the media server serves them at oss/KEY. */
    private final Map<String, byte[]> stored = new ConcurrentHashMap<>();
    private final MediaServer media;

    private LocalServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        new Api(this).register(routes);
        new Tools(this).register(routes);
        new DayTools().register(routes);
        new Lookups().register(routes);
        server.createContext("/", this::handle);
        media = new MediaServer(this::file);
    }

    /** Starts a server on 127.0.0.1 at the port, 0 for any free port. */
    public static LocalServer start(int port) throws IOException {
        LocalServer s = new LocalServer(port);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/", ending in a slash as a Retrofit base URL must. */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
        media.stop();
    }

    /**
     * Marks a pay order paid, as the billing service would after a real payment; for tests only, no endpoint
     * reaches it. Returns false when there is no such order. The order's account then answers as VIP.
     */
    public synchronized boolean markPaid(String orderId) {
        Accounts.Order o = accounts.orders.get(orderId);
        if (o == null) {
            return false;
        }
        o.paid = true;
        return true;
    }

    /** Whether an account holds this session token; for tests. */
    public synchronized boolean hasAccount(String token) {
        return accounts.byToken.containsKey(token);
    }

    /** The media ids in the play history ("usually") of the account holding this token, latest last; for tests. */
    public synchronized java.util.List<String> heardBy(String token) {
        Accounts.User u = accounts.byToken.get(token);
        return u == null ? java.util.Collections.emptyList() : new java.util.ArrayList<>(u.heard.keySet());
    }

    /** Every feedback sent so far (user_id, content, contact, create_time), oldest first; for tests. */
    public synchronized java.util.List<Map<String, Object>> feedback() {
        return new java.util.ArrayList<>(accounts.feedback);
    }

    /** The cover the ring sheet with this id was given (empty when none), or null when there is no such sheet; for tests. */
    public synchronized String sheetCover(String sheetId) {
        for (Accounts.User u : accounts.byToken.values()) {
            for (Accounts.Sheet s : u.sheets) {
                if (String.valueOf(s.id).equals(sheetId)) {
                    return s.cover;
                }
            }
        }
        return null;
    }

    /** The last SMS code issued for the mobile (the one printed to the log), or null; for tests. */
    public synchronized String lastCode(String mobile) {
        return accounts.codes.get(mobile);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        LocalServer s = start(port);
        System.out.println("LocalServer listening at " + s.baseUrl());
    }

    /** "http://127.0.0.1:PORT/files/": where the media server serves ring/ID.wav, video/ID.mp4 and image/NAME.png. */
    public String mediaBaseUrl() {
        return media.baseUrl();
    }

    String fileUrl(String path) {
        return mediaBaseUrl() + path;
    }

    String imageUrl(String name) {
        return fileUrl("image/" + name + ".png");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("oss/") && "PUT".equalsIgnoreCase(ex.getRequestMethod())) {
                stored.put(path.replaceFirst("^oss/[^/]+/", ""), ex.getRequestBody().readAllBytes());
                send(ex, 200, "text/plain", new byte[0]);
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String text = new String(body, StandardCharsets.UTF_8).trim();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("json") || text.startsWith("{")) {
                if (!text.isEmpty()) {
                    Object json = Json.parse(text);
                    if (json instanceof Map) {
                        for (Map.Entry<?, ?> e : ((Map<?, ?>) json).entrySet()) {
                            params.put(String.valueOf(e.getKey()), e.getValue() == null ? "" : plain(e.getValue()));
                        }
                    }
                }
            } else {
                parseForm(text, params);
            }
            String token = token(ex, params);
            Route route = routes.get(path);
            Object answer;
            int code = SUCCESS;
            String msg = "success";
            if (route == null) {
                code = 404;
                msg = "no such endpoint: " + path;
                answer = null;
            } else {
                try {
                    synchronized (this) {
                        answer = route.answer(new Call(params, token, ex.getRemoteAddress().getAddress().getHostAddress()));
                    }
                } catch (Failure f) {
                    code = f.code;
                    msg = f.getMessage();
                    answer = null;
                }
            }
            if (answer instanceof Raw) {
                send(ex, 200, ((Raw) answer).contentType, ((Raw) answer).body);
                return;
            }
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("code", code);
            envelope.put("msg", msg);
            envelope.put("data", answer);
            send(ex, route == null ? 404 : 200, "application/json; charset=utf-8",
                    Json.write(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("code", 500);
            envelope.put("msg", String.valueOf(e));
            envelope.put("data", null);
            send(ex, 500, "application/json; charset=utf-8", Json.write(envelope).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static String plain(Object value) {
        if (value instanceof Map || value instanceof List) {
            return Json.write(value);
        }
        return String.valueOf(value);
    }

    private static String token(HttpExchange ex, Map<String, String> params) {
        String t = ex.getRequestHeaders().getFirst("token");
        if (t == null || t.isEmpty()) {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null) {
                t = auth.replaceFirst("(?i)^Bearer\\s+", "");
            }
        }
        if (t == null || t.isEmpty()) {
            t = params.get("token");
        }
        return t == null ? "" : t.trim();
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** A file under files/: a ring's tone, a video's file, a cover image or a file put to oss/; null when there is none. */
    private MediaServer.Served file(String file) {
        byte[] bytes = null;
        String type = "application/octet-stream";
        String name = file.contains(".") ? file.substring(file.lastIndexOf('/') + 1, file.lastIndexOf('.')) : "";
        if (file.startsWith("ring/") && file.endsWith(".wav")) {
            Catalogue.Ring r = catalogue.ringById.get(name);
            bytes = r == null ? null : r.audio;
            type = "audio/wav";
        } else if (file.startsWith("video/") && file.endsWith(".mp4")) {
            Catalogue.Video v = catalogue.videoById.get(name);
            bytes = v == null ? null : v.file;
            type = "video/mp4";
        } else if (file.startsWith("image/") && file.endsWith(".png") && !name.isEmpty()) {
            bytes = images.computeIfAbsent(name, Media::png);
            type = "image/png";
        } else if (file.startsWith("oss/")) {
            bytes = stored.get(file.substring("oss/".length()));
        }
        return bytes == null ? null : new MediaServer.Served(type, bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    // ---- helpers shared by the endpoint classes ----

    /** The page of a list: page counts from 1 (0 or less is read as 1), pageSize defaults to 20. */
    static <T> List<T> page(List<T> all, Call call) {
        int page = Math.max(1, call.getInt("page", 1));
        int size = call.getInt("pageSize", 0);
        if (size <= 0) {
            size = call.getInt("size", 20);
        }
        if (size <= 0) {
            size = 20;
        }
        int from = (page - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    static Set<String> set(Collection<String> values) {
        return new LinkedHashSet<>(values);
    }
}
