// Stand-in for the app's back end (dev/test only): answers every call the app, its ad module and
// its customer-service module make, from the JSON files in the data dir plus in-memory state.
// Plain JDK 17 (com.sun.net.httpserver), binds 127.0.0.1 only. Envelope: {code (200 = ok), msg, data}.
package devserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class StubServer {
    public static final String API = "/dj-tools-api";
    /** System property that, when set, overrides the data file's "original" (ads on = "1") for every device. */
    public static final String ORIGINAL_PROPERTY = "devserver.original";
    /** Body/query keys that identify a device, in the order they are tried. */
    static final String[] DEVICE_KEYS = {"deviceId", "androidId", "oaid", "installId", "djId"};
    /** POST paths that only store what is posted and answer {id}. */
    static final List<String> RECORD_POSTS = List.of("/app/activate", "/app/set/up", "/app/v2/actionLog",
            "/vip/afterSalesForm", "/app/v2/deviceInfoExtend", "/app/v2/reportGeo", "/ficteur/equiet", "/app/v2/report");

    private final HttpServer http;
    private final ExecutorService pool;
    private final Path dataDir;
    private final Map<String, Object> defaults;
    private final String adUnitJson, whiteListPassword;
    private final List<Map<String, Object>> wallpapers, commonConfig, issues;
    private final AtomicLong seq = new AtomicLong(), djSeq = new AtomicLong(100000);
    private final Map<String, Map<String, Object>> devices = new ConcurrentHashMap<>(); // device key -> start config
    private final Map<String, String> aliases = new ConcurrentHashMap<>(); // any id/token value -> device key
    private final List<Map<String, Object>> records = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, Object>> feedback = Collections.synchronizedList(new ArrayList<>());
    private final Map<Long, Multipart.Part> feedbackImages = new ConcurrentHashMap<>();

    /** A request failure answered as {code, msg, data: null}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    record Req(HttpExchange ex, String path, Map<String, String> query, byte[] body) {
        String header(String name) { return ex.getRequestHeaders().getFirst(name); }
        String ip() { return ex.getRemoteAddress().getAddress().getHostAddress(); }
        String base() {
            String host = header("Host");
            return "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
        }
    }

    @SuppressWarnings("unchecked")
    private StubServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir.toAbsolutePath().normalize();
        Map<String, Object> start = load("start-config.json");
        defaults = (Map<String, Object>) start.get("defaults");
        if (System.getProperty(ORIGINAL_PROPERTY) != null) defaults.put("original", System.getProperty(ORIGINAL_PROPERTY));
        adUnitJson = Json.write(start.get("adUnits"));
        whiteListPassword = String.valueOf(load("whitelist.json").get("password"));
        wallpapers = (List<Map<String, Object>>) load("wallpapers.json").get("items");
        commonConfig = (List<Map<String, Object>>) load("common-config.json").get("items");
        issues = (List<Map<String, Object>>) load("issues.json").get("items");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port) serving the given data dir. */
    public static StubServer start(int port, Path dataDir) throws IOException { return new StubServer(port, dataDir); }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** What the record endpoints (and install, unusual ip) stored: each {path, ip, body, time}. */
    public List<Map<String, Object>> records() { synchronized (records) { return new ArrayList<>(records); } }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8787;
        StubServer s = start(port, Paths.get(args.length > 1 ? args[1] : "stubs/server/data"));
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("stub server on http://127.0.0.1:" + s.port());
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> load(String name) throws IOException {
        return (Map<String, Object>) Json.parse(Files.readString(dataDir.resolve(name)));
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            Req r = new Req(ex, ex.getRequestURI().getPath(), query(ex.getRequestURI().getRawQuery()), ex.getRequestBody().readAllBytes());
            String m = ex.getRequestMethod(), p = r.path;
            try {
                if (p.startsWith("/media/") && (m.equals("GET") || m.equals("HEAD"))) { serveMedia(r); return; }
                if (p.startsWith(API + "/vip/feedbackImage/") && m.equals("GET")) { serveFeedbackImage(r); return; }
                if (p.equals(API + "/app/clientIp") && m.equals("GET")) { send(ex, 200, "text/plain; charset=utf-8", r.ip().getBytes(StandardCharsets.UTF_8)); return; }
                if (!p.startsWith(API + "/")) throw new Fail(404, "no such path: " + p);
                String sub = p.substring(API.length());
                boolean get = m.equals("GET"), post = m.equals("POST");
                Object data;
                if (post && sub.equals("/app/v2/install")) data = install(r);
                else if (get && (sub.equals("/app/config") || sub.equals("/app/v2/config"))) data = config(r, sub.equals("/app/config"));
                else if (post && sub.equals("/app/v2/addWhiteList")) data = whiteList(r);
                else if (get && sub.equals("/api/common/wallpaper/list")) data = wallpaperList(r);
                else if (get && sub.equals("/vip/commonConfig")) data = filter(commonConfig, "configKey", r.query.get("configKey"));
                else if (get && sub.equals("/vip/issuesList")) data = filter(issues, "id", r.query.get("id"));
                else if (post && sub.equals("/vip/problemFeedback")) data = problemFeedback(r);
                else if (get && sub.equals("/vip/problemFeedbackList")) data = problemFeedbackList(r);
                else if (get && sub.equals("/app/unusual/action/ip")) data = unusualIp(r);
                else if (get && sub.equals("/app/v2/ipRisk")) data = ipRisk(r);
                else if (get && sub.equals("/app/phone/location")) data = phoneLocation(r);
                else if (get && (sub.equals("/app/ip/location") || sub.equals("/app/whoisQuery"))) data = ipLocation(r);
                else if (post && RECORD_POSTS.contains(sub)) data = obj("id", record(r, nonEmpty(body(r))));
                else throw new Fail(404, "no such endpoint: " + m + " " + p);
                envelope(ex, 200, 200, "success", data);
            } catch (Fail f) {
                envelope(ex, f.code == 404 ? 404 : 200, f.code, f.getMessage(), null);
            } catch (RuntimeException e) {
                envelope(ex, 200, 500, "server error: " + e, null);
            }
        }
    }

    // ---- start config, device registry, whitelist ----

    private Object install(Req r) {
        Map<String, Object> body = body(r);
        String key = deviceKey(body);
        if (key == null) throw new Fail(400, "missing device id (one of deviceId, androidId, oaid, installId, djId)");
        Map<String, Object> dev = register(key, body);
        synchronized (dev) {
            if (notBlank(body.get("channel"))) dev.put("currChannel", String.valueOf(body.get("channel")));
            if (body.containsKey("custom")) dev.put("custom", String.valueOf(body.get("custom")));
        }
        record(r, body);
        return startRet(dev);
    }

    private Map<String, Object> register(String key, Map<String, Object> body) {
        Map<String, Object> dev = devices.computeIfAbsent(key, k -> {
            Map<String, Object> d = new LinkedHashMap<>(defaults);
            String djId = notBlank(body.get("djId")) ? String.valueOf(body.get("djId")) : "dj" + djSeq.incrementAndGet();
            d.put("djId", djId);
            d.put("showId", djId);
            d.put("token", UUID.randomUUID().toString().replace("-", ""));
            return d;
        });
        aliases.put(String.valueOf(dev.get("djId")), key);
        aliases.put(String.valueOf(dev.get("token")), key);
        for (String k : DEVICE_KEYS) if (notBlank(body.get(k))) aliases.put(String.valueOf(body.get(k)), key);
        return dev;
    }

    /** The registered device named by query/body ids or the token/djId/deviceId headers, or null. */
    private Map<String, Object> findDevice(Req r, Map<String, Object> body) {
        List<Object> candidates = new ArrayList<>();
        for (String k : DEVICE_KEYS) { candidates.add(body.get(k)); candidates.add(r.query.get(k)); candidates.add(r.header(k)); }
        candidates.add(r.query.get("token"));
        candidates.add(r.header("token"));
        String auth = r.header("Authorization");
        if (auth != null) candidates.add(auth.replaceFirst("(?i)^Bearer\\s+", ""));
        for (Object c : candidates) {
            String key = c == null ? null : aliases.get(String.valueOf(c));
            if (key != null) return devices.get(key);
        }
        return null;
    }

    private Object config(Req r, boolean fixedParams) {
        if (fixedParams) for (String k : new String[] {"pkgName", "version", "channel"}) required(r.query.get(k), k);
        Map<String, Object> dev = findDevice(r, Map.of());
        return startRet(dev != null ? dev : defaults);
    }

    private Map<String, Object> startRet(Map<String, Object> dev) {
        Map<String, Object> out;
        synchronized (dev) { out = new LinkedHashMap<>(dev); }
        out.put("adUnitList", adUnitJson); // a JSON string: AdDynamicGetUtils.setAdInfo(String) parses it
        return out;
    }

    private Object whiteList(Req r) {
        Map<String, Object> body = body(r);
        String password = required(body.get("password"), "password");
        Map<String, Object> dev = findDevice(r, body);
        String key = deviceKey(body);
        if (dev == null && key == null) throw new Fail(400, "missing device id (one of deviceId, androidId, oaid, installId, djId)");
        if (!password.equals(whiteListPassword)) throw new Fail(403, "密码错误");
        if (dev == null) dev = register(key, body);
        synchronized (dev) {
            boolean nowListed = !"1".equals(dev.get("isWhiteList"));
            dev.put("isWhiteList", nowListed ? "1" : "0");
            // WhiteListObserver: status "0" = added to the whitelist, anything else = removed.
            return obj("status", nowListed ? "0" : "1", "isWhiteList", dev.get("isWhiteList"), "djId", dev.get("djId"));
        }
    }

    // ---- wallpapers and media ----

    private Object wallpaperList(Req r) {
        String title = r.query.get("title");
        Integer type = r.query.containsKey("imgType") ? intParam(r, "imgType", 1) : null;
        if (type != null && type != 1 && type != 2) throw new Fail(400, "imgType must be 1 (static) or 2 (live)");
        int page = intParam(r, "page", 1), size = intParam(r, "pageSize", 1);
        if (size > 100) throw new Fail(400, "pageSize must be at most 100");
        List<Map<String, Object>> out = new ArrayList<>();
        int skip = (page - 1) * size;
        for (Map<String, Object> w : wallpapers) {
            if (type != null && ((Number) w.get("imgType")).intValue() != type) continue;
            if (notBlank(title) && !(String.valueOf(w.get("title")).contains(title) || String.valueOf(w.get("category")).contains(title))) continue;
            if (skip-- > 0) continue;
            if (out.size() == size) break;
            Map<String, Object> b = new LinkedHashMap<>();
            for (String k : new String[] {"id", "category", "title", "imgType"}) b.put(k, w.get(k));
            b.put("imgUrl", r.base() + "/" + w.get("img"));
            if (w.get("video") != null) b.put("videoUrl", r.base() + "/" + w.get("video"));
            out.add(b);
        }
        return out;
    }

    private void serveMedia(Req r) throws IOException {
        Path media = dataDir.resolve("media");
        Path f = media.resolve(r.path.substring("/media/".length())).normalize();
        if (!f.startsWith(media) || !Files.isRegularFile(f)) { envelope(r.ex, 404, 404, "no such file", null); return; }
        String n = f.getFileName().toString();
        String type = n.endsWith(".png") ? "image/png" : n.endsWith(".mp4") ? "video/mp4" : n.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
        byte[] all = Files.readAllBytes(f);
        String range = r.header("Range");
        java.util.regex.Matcher m = range == null ? null : java.util.regex.Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range);
        // Only a single bytes=start- or bytes=start-end range gets a 206; a suffix range such as
        // bytes=-500, a list of several ranges, or a start at or past the file's end all get the
        // whole file with 200, where HTTP would allow a partial answer or a 416.
        if (m != null && m.matches() && Long.parseLong(m.group(1)) < all.length) { // for video players
            int from = Integer.parseInt(m.group(1));
            int to = m.group(2).isEmpty() ? all.length - 1 : (int) Math.min(Long.parseLong(m.group(2)), all.length - 1);
            r.ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + all.length);
            send(r.ex, 206, type, java.util.Arrays.copyOfRange(all, from, to + 1));
        } else {
            r.ex.getResponseHeaders().set("Accept-Ranges", "bytes");
            send(r.ex, 200, type, all);
        }
    }

    // ---- customer-service feedback ----

    private Object problemFeedback(Req r) {
        String boundary = Multipart.boundary(r.header("Content-Type"));
        if (boundary == null) throw new Fail(400, "multipart/form-data expected");
        Map<String, Multipart.Part> parts;
        try { parts = Multipart.parse(r.body, boundary); } catch (IllegalArgumentException e) { throw new Fail(400, "bad multipart: " + e.getMessage()); }
        Map<String, Object> fb = new LinkedHashMap<>();
        for (String k : new String[] {"appId", "djId", "issuesId", "content", "contact", "email"}) {
            Multipart.Part p = parts.get(k);
            if (p != null && p.filename() == null) fb.put(k, p.text().trim());
        }
        for (String k : new String[] {"appId", "djId", "issuesId", "content"}) required(fb.get(k), k);
        if (!notBlank(fb.get("contact")) && !notBlank(fb.get("email"))) throw new Fail(400, "missing contact or email");
        try { fb.put("issuesId", Long.parseLong((String) fb.get("issuesId"))); } catch (NumberFormatException e) { throw new Fail(400, "issuesId must be a number"); }
        Multipart.Part file = parts.get("file");
        if (file == null || file.filename() == null || file.data().length == 0) throw new Fail(400, "missing file");
        long id = seq.incrementAndGet();
        feedbackImages.put(id, file);
        fb.put("id", id);
        fb.put("fileName", file.filename());
        fb.put("imgUrl", r.base() + API + "/vip/feedbackImage/" + id);
        fb.put("status", 0); // 0 = received, not yet answered
        fb.put("createTime", System.currentTimeMillis());
        feedback.add(fb);
        return fb;
    }

    private Object problemFeedbackList(Req r) {
        String appId = required(r.query.get("appId"), "appId"), djId = required(r.query.get("djId"), "djId");
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (feedback) {
            for (Map<String, Object> f : feedback) if (appId.equals(f.get("appId")) && djId.equals(f.get("djId"))) out.add(0, f);
        }
        return out; // newest first
    }

    private void serveFeedbackImage(Req r) throws IOException {
        Multipart.Part p = null;
        try { p = feedbackImages.get(Long.parseLong(r.path.substring(r.path.lastIndexOf('/') + 1))); } catch (NumberFormatException ignored) { }
        if (p == null) envelope(r.ex, 404, 404, "no such image", null);
        else send(r.ex, 200, p.contentType() != null ? p.contentType() : "application/octet-stream", p.data());
    }

    // ---- ip, risk, location ----

    private Object unusualIp(Req r) {
        if (r.query.isEmpty()) throw new Fail(400, "missing parameters");
        return obj("id", record(r, new LinkedHashMap<>(r.query)));
    }

    private Object ipRisk(Req r) {
        String ip = r.ip();
        long n;
        synchronized (records) { n = records.stream().filter(x -> x.get("path").equals(API + "/app/unusual/action/ip") && ip.equals(x.get("ip"))).count(); }
        return obj("ip", ip, "risk", n > 0 ? "1" : "0", "unusualCount", n);
    }

    private Object phoneLocation(Req r) {
        String phone = required(r.query.getOrDefault("phone", r.query.get("mobile")), "phone");
        if (!phone.matches("1[3-9]\\d{9}")) throw new Fail(400, "phone must be 11 digits starting 13-19");
        return obj("phone", phone, "prefix", phone.substring(0, 7), "province", "", "city", "", "isp", "");
    }

    private Object ipLocation(Req r) {
        String ip = r.query.getOrDefault("ip", r.ip());
        if (!ip.matches("[0-9.]+|[0-9a-fA-F:]+")) throw new Fail(400, "ip must be an IP address literal");
        InetAddress a;
        try { a = InetAddress.getByName(ip); } catch (IOException e) { throw new Fail(400, "bad ip: " + ip); } // a literal: no DNS
        String scope = a.isLoopbackAddress() ? "loopback" : a.isSiteLocalAddress() || a.isLinkLocalAddress() ? "private" : "public";
        return obj("ip", a.getHostAddress(), "scope", scope, "country", scope.equals("public") ? "" : "局域网", "province", "", "city", "", "isp", "");
    }

    // ---- helpers ----

    private long record(Req r, Map<String, Object> body) {
        long id = seq.incrementAndGet();
        records.add(obj("id", id, "path", r.path, "ip", r.ip(), "body", body, "time", System.currentTimeMillis()));
        return id;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> body(Req r) {
        String text = new String(r.body, StandardCharsets.UTF_8).trim();
        String type = String.valueOf(r.header("Content-Type"));
        if (type.contains("x-www-form-urlencoded")) return new LinkedHashMap<>(query(text));
        if (text.isEmpty()) return new LinkedHashMap<>();
        try {
            Object o = Json.parse(text);
            if (o instanceof Map) return (Map<String, Object>) o;
        } catch (IllegalArgumentException e) { throw new Fail(400, "body is not valid JSON: " + e.getMessage()); }
        throw new Fail(400, "body must be a JSON object");
    }

    private static Map<String, Object> nonEmpty(Map<String, Object> body) {
        if (body.isEmpty()) throw new Fail(400, "empty body");
        return body;
    }

    private static String deviceKey(Map<String, Object> body) {
        for (String k : DEVICE_KEYS) if (notBlank(body.get(k))) return k + ":" + body.get(k);
        return null;
    }

    private static String required(Object v, String name) {
        if (!notBlank(v)) throw new Fail(400, "missing " + name);
        return String.valueOf(v).trim();
    }

    private static int intParam(Req r, String name, int min) {
        try {
            int v = Integer.parseInt(required(r.query.get(name), name));
            if (v >= min) return v;
        } catch (NumberFormatException ignored) { }
        throw new Fail(400, name + " must be an integer >= " + min);
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static boolean notBlank(Object v) { return v != null && !String.valueOf(v).isBlank(); }

    private static List<Map<String, Object>> filter(List<Map<String, Object>> items, String key, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> i : items) if (value == null || value.equals(String.valueOf(i.get(key)))) out.add(new LinkedHashMap<>(i));
        return out;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void envelope(HttpExchange ex, int status, int code, String msg, Object data) throws IOException {
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("code", code);
        env.put("msg", msg);
        env.put("data", data);
        send(ex, status, "application/json; charset=utf-8", Json.write(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : bytes.length == 0 ? -1 : bytes.length);
        if (!head) try (OutputStream o = ex.getResponseBody()) { o.write(bytes); }
    }
}
