package com.alpha.gather.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend (the API behind network/api: member/api, member/apiFile, pay/api,
 * merchant/api). A small working server on 127.0.0.1 for the tests and for running the app on this
 * machine: every path answers from state held in memory, seeded at start from stubs/server/seed.json
 * (cities, industries, merchants with products, online stores, team-buy products, coupon packages,
 * notices, banners). Accounts are created on the first login by phone number with a verify code
 * that this server issues; the code is printed in the log, standing in for the SMS gateway.
 * WeChat/Alipay payments are created as orders that stay unpaid (no payment provider here).
 *
 * Requests: form-encoded POSTs (two multipart uploads) as the app's RequestUtil writes them:
 * method, version ("1"/"2"/"4"), selfId, sessionId, then the request's own fields.
 * Answers: {"status":200,"body":...,"message":"成功"}; a refused request gets another status and
 * its reason in message (status 407: a reason that the app shows as it is); a request that needs
 * a session and has none gets HTTP 401.
 *
 * Start: java -cp ... com.alpha.gather.stub.server.GatherServer  (port from -Dgather.stub.port,
 * default 8790; seed file from -Dgather.stub.seed, default stubs/server/seed.json). Tests call
 * start(port) and stop(). The stand-in merchants ship paid orders, review submitted merchants and
 * run team-buy draws after -Dgather.stub.shipAfter seconds (default 30). A WeChat/Alipay payment
 * can be confirmed as the provider would, with notifyPaid(orderNum) or a POST to pay/notify. A
 * store's agreement to take back a shipped mall order is given with agreeAfterSale(orderNum, isReturn).
 * The newest app release (member/api/getLastAppVersion) is the seed's appVersion, unless
 * -Dgather.stub.versionName / -Dgather.stub.versionCode publish another (read on each request).
 * Every message to a member is also pushed: pushes(phone) is the push service's outbox, and
 * sendMessage(...) sends one as the platform's operators would.
 */
public final class GatherServer {

    interface Api {
        Object handle(Req r);
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private static HttpServer server;
    private static ExecutorService executor;
    static Store store;
    /** http://127.0.0.1:port/ — prefix of the picture and file addresses the answers carry. */
    static String base;
    static final Map<String, Api> ROUTES = new HashMap<>();
    private static final Map<String, byte[]> PICTURES = new HashMap<>();
    private static final Set<String> FAILING = ConcurrentHashMap.newKeySet();

    private GatherServer() {
    }

    public static void main(String[] args) {
        // the log in UTF-8, whatever the platform's default encoding
        System.setOut(new java.io.PrintStream(new java.io.FileOutputStream(java.io.FileDescriptor.out), true,
                StandardCharsets.UTF_8));
        start(Integer.getInteger("gather.stub.port", 8790));
    }

    public static synchronized void start(int port) {
        if (server != null) {
            throw new IllegalStateException("already running");
        }
        base = "http://127.0.0.1:" + port + "/";
        store = new Store(System.getProperty("gather.stub.seed", "stubs/server/seed.json"));
        ROUTES.clear();
        AccountApi.register(ROUTES);
        ShopApi.register(ROUTES);
        MallApi.register(ROUTES);
        TeamApi.register(ROUTES);
        PayApi.register(ROUTES);
        PromoApi.register(ROUTES);
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", GatherServer::exchange);
        server.start();
        log("backend stand-in listening on " + base + " (" + ROUTES.size() + " paths)");
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
            log("backend stand-in stopped");
        }
    }

    /** The log goes to standard output in UTF-8, whatever the platform's default encoding. */
    private static final java.io.PrintStream OUT =
            new java.io.PrintStream(new java.io.FileOutputStream(java.io.FileDescriptor.out), true, StandardCharsets.UTF_8);

    /**
     * Stands in for the payment provider's callback: the WeChat/Alipay payment of this order
     * (a number from the order's pay answer, "value") has arrived, so the order is paid. Returns
     * false for an unknown or already paid order. For tests that play the provider.
     */
    public static boolean notifyPaid(String orderNum) {
        synchronized (store) {
            boolean done = PayApi.notifyPaid(orderNum);
            log("payment notice for " + orderNum + (done ? ": paid" : ": ignored"));
            return done;
        }
    }

    /**
     * Stands in for the luck of the team-buy draws: the next draws of this order (its number)
     * come out as given (true = hit) instead of at random; they still run when due. For tests
     * that need a known outcome.
     */
    public static void presetDraws(String orderNum, boolean... hits) {
        synchronized (store) {
            java.util.ArrayDeque<Boolean> next = TeamApi.PRESET.computeIfAbsent(orderNum, k -> new java.util.ArrayDeque<>());
            for (boolean hit : hits) {
                next.add(hit);
            }
        }
    }

    /**
     * Stands in for the store's customer service: after the member's call it agrees to take back
     * this shipped mall order (orderNum as the order screens show it), for a refund (isReturn) or an
     * exchange, and the order waits for the goods to be mailed back. Returns false for an unknown
     * order or one not shipped yet. For tests that play the store.
     */
    public static boolean agreeAfterSale(String orderNum, boolean isReturn) {
        synchronized (store) {
            boolean done = MallApi.agreeAfterSale(orderNum, isReturn);
            log("after-sale " + (isReturn ? "return" : "exchange") + " for " + orderNum + (done ? ": agreed" : ": ignored"));
            return done;
        }
    }

    /**
     * The SMS stand-in's outbox: the verify code last sent to this phone and not yet used, or null.
     * A test reads it the way a person reads the SMS.
     */
    public static synchronized String sentCode(String phone) {
        Store.Code code = store.codes.get(phone);
        return code == null ? null : code.code;
    }

    /**
     * Stands in for the platform's operators sending a member a message from the admin console
     * (news, offers): it goes to the member's inbox and is pushed, like the messages the server
     * sends itself. type and body name the page it links to, as banners do (e.g. "ONLINE_MERCHANT"
     * and a store id; "" for none). Returns the message's record id, or null for an unknown phone.
     */
    public static String sendMessage(String phone, String name, String msg, String type, String body) {
        synchronized (store) {
            Store.Account a = store.byPhone(phone);
            if (a == null) {
                return null;
            }
            store.message(a, name, msg, type, body);
            log("message to " + a.id + ": " + name);
            return a.messages.get(0).recordId;
        }
    }

    /**
     * The push service stand-in's outbox: the notifications pushed to this member, oldest first,
     * each with "alias" ("member" + id, the alias the app registers), "title", "summary" and
     * "extraMap" (the JSON the app's push receiver reads: type, body, title, recordId). A test
     * delivers one to the app the way the push service does.
     */
    public static List<Map<String, String>> pushes(String phone) {
        synchronized (store) {
            List<Map<String, String>> list = new ArrayList<>();
            Store.Account a = store.byPhone(phone);
            for (Map<String, String> push : store.pushes) {
                if (a != null && String.valueOf(a.id).equals(push.get("accountId"))) {
                    list.add(new LinkedHashMap<>(push));
                }
            }
            return list;
        }
    }

    /**
     * Stands in for a slow network: the answers to requests made while {@code steps} run go out
     * only after them. For tests of a screen left before its answer arrives.
     */
    public static void holdAnswers(Runnable steps) {
        synchronized (store) {
            steps.run();
        }
    }

    /** Stands in for a failing network: the next request to this path gets HTTP 503. For tests. */
    public static void failNext(String path) {
        FAILING.add(path);
    }

    /** The feedback this member sent, oldest first, as the operators read it. */
    public static List<String> feedback(String phone) {
        synchronized (store) {
            Store.Account a = store.byPhone(phone);
            return a == null ? new ArrayList<>() : new ArrayList<>(a.feedback);
        }
    }

    static void log(String line) {
        OUT.println("[gather-server] " + line);
    }

    /** A seed or stored picture path ("img/x.png", "files/3-a.jpg") as a full address. */
    static String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) {
            return path == null ? "" : path;
        }
        return base + path;
    }

    private static void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if ("GET".equals(ex.getRequestMethod())) {
                get(ex, path);
                return;
            }
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = new Req(path);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                Multipart.parse(type, body, r);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), r);
            }
            if (FAILING.remove(path)) {
                log("POST " + path + " -> 503 (failing network)");
                send(ex, 503, "text/plain", "service unavailable".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            int http = 200;
            Api api = ROUTES.get(path);
            if (api == null) {
                http = 404;
                answer.put("status", 404);
                answer.put("message", "没有这个接口: " + path);
                answer.put("body", null);
            } else {
                try {
                    Object result;
                    synchronized (store) {
                        r.account = store.session(r.str("selfId"), r.str("sessionId"));
                        result = api.handle(r);
                    }
                    answer.put("status", 200);
                    answer.put("message", "成功");
                    answer.put("body", result);
                } catch (Refused e) {
                    if (e.status == 401) {
                        http = 401;
                    }
                    answer.put("status", e.status);
                    answer.put("message", e.getMessage());
                    answer.put("body", null);
                }
            }
            log("POST " + path + " " + shown(r) + " -> " + answer.get("status")
                    + (Integer.valueOf(200).equals(answer.get("status")) ? "" : " " + answer.get("message")));
            send(ex, http, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    GSON.toJson(J.obj("status", 500, "message", "服务器错误: " + e, "body", null)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String shown(Req r) {
        Map<String, String> f = new LinkedHashMap<>(r.fields);
        f.remove("sessionId");
        for (String k : new String[]{"payPassword"}) {
            if (f.containsKey(k)) {
                f.put(k, "***");
            }
        }
        return f + (r.files.isEmpty() ? "" : " +" + r.files.size() + " file(s)");
    }

    private static void parseForm(String text, Req r) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            r.fields.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /**
     * Pictures: stored uploads (files/...), seed pictures (img/...) drawn as plain tiles; pages; the
     * user agreement (stubs/server/agreement.html, beside the seed file); the published release's package.
     */
    private static void get(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("files/")) {
            Store.Upload u;
            synchronized (store) {
                u = store.uploads.get(path);
            }
            if (u != null) {
                send(ex, 200, u.contentType, u.data);
                return;
            }
        } else if (path.startsWith("img/")) {
            send(ex, 200, "image/png", picture(path));
            return;
        } else if (path.startsWith("member/file/person/")) {
            String html;
            synchronized (store) {
                html = store.invitePage(path.substring("member/file/person/".length()));
            }
            if (html != null) {
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
        } else if (path.equals("member/html/certificate.html")) {
            page(ex, "证照信息", store.seed.companyName);
            return;
        } else if (path.equals("static/agreement.html")) {
            java.io.File seed = new java.io.File(System.getProperty("gather.stub.seed", "stubs/server/seed.json"));
            send(ex, 200, "text/html; charset=utf-8",
                    java.nio.file.Files.readAllBytes(new java.io.File(seed.getAbsoluteFile().getParentFile(), "agreement.html").toPath()));
            return;
        } else if (path.equals(AccountApi.releasePath(AccountApi.releaseName()))) {
            // the published release's package: a stand-in file that names the release
            send(ex, 200, "application/vnd.android.package-archive",
                    ("gather " + AccountApi.releaseName() + "\n").getBytes(StandardCharsets.UTF_8));
            return;
        } else if (path.equals(store.seed.teamRuleUrl)) {
            page(ex, "抢购规则", store.seed.teamProducts.isEmpty() ? "" : store.seed.teamProducts.get(0).teamIntroduction);
            return;
        }
        send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static void page(HttpExchange ex, String title, String text) throws IOException {
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + "<h3>" + title + "</h3><p>" + text + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static synchronized byte[] picture(String path) throws IOException {
        byte[] png = PICTURES.get(path);
        if (png == null) {
            BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.9f));
            g.fillRect(0, 0, 120, 120);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
            PICTURES.put(path, png);
        }
        return png;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
