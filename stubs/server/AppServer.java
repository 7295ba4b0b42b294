package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's own backend (the server behind {@code ServiceConfig.getRootUrl()}, which
 * can't be had): a small working replacement on the JDK's HttpServer. It answers exactly the calls
 * NetWorks makes, {@code POST /hykweb/app/<method>} (form fields, query parameters, or multipart for
 * updateMyPic), with JSON {code, msg, payload fields}; it keeps real state in memory, seeded from
 * seed.json beside this file (see {@link Api}); it serves the images the answers name under
 * {@code /files/...} (uploads as stored, other names as generated placeholder PNGs) and simple HTML
 * pages under {@code /hykweb/...}.
 * <p>
 * Tests: {@code AppServer s = AppServer.start(0)}, then point the app at
 * {@code "http://127.0.0.1:" + s.port()}; SMS codes are printed and readable with {@link #lastCode}.
 * Start by hand: {@code java server.AppServer 8082 [host]}.
 */
public class AppServer {

    private static final Gson OUT = new GsonBuilder().disableHtmlEscaping()
            .excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT).create();
    private static final Gson IN = new GsonBuilder().excludeFieldsWithModifiers(Modifier.STATIC).create();

    private final HttpServer http;
    private final Api api;
    private final Map<String, byte[]> images = new HashMap<>();

    private AppServer(HttpServer http, Api api) {
        this.http = http;
        this.api = api;
    }

    /** Starts a server with fresh seeded state on the loopback address; 0 picks a free port. */
    public static AppServer start(int port) {
        return start(port, InetAddress.getLoopbackAddress().getHostAddress());
    }

    static AppServer start(int port, String host) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(host, port), 0);
            AppServer s = new AppServer(http, new Api(seed()));
            http.createContext("/", s::handle);
            http.start();
            log("listening on http://" + host + ":" + s.port());
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8082, args.length > 1 ? args[1] : "127.0.0.1");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    static void log(String s) {
        System.out.println("[AppServer] " + s);
    }

    // ------------------------------------------------------------------ test hooks

    /** The last SMS code sent to the phone (register or reset), or null. */
    public synchronized String lastCode(String phone) {
        return api.lastCode(phone);
    }

    /** Settles a pending Alipay/WeChat payment by fuel or phone order number, or mall order id/number. */
    public synchronized boolean confirmPay(String orderNoOrId) {
        return api.confirmPay(orderNoOrId);
    }

    /** Ships ("1") or completes ("2") a paid mall order, as the back office would. */
    public synchronized boolean ship(String mallOrderId, String sendStatus) {
        return api.ship(mallOrderId, sendStatus);
    }

    /** Moves the server's clock forward (order expiry after 1800 s, monthly package instalments). */
    public synchronized void advanceTime(long seconds) {
        api.advance(seconds);
    }

    /** Changes the version getAppVersion answers, to try the update prompt. */
    public synchronized void setAppVersion(String version, String minVersion, String updateSign) {
        api.db.app.version = version;
        api.db.app.minVersion = minVersion;
        api.db.app.updateSign = updateSign;
    }

    /** All the server keeps for the user (profile, token, cards, addresses, coupons, orders...) as JSON, or null. */
    public synchronized String userJson(String phone) {
        Data.User u = api.byPhone(phone);
        return u == null ? null : OUT.toJson(api.state(u));
    }

    // ------------------------------------------------------------------ HTTP

    private static Data.Seed seed() throws IOException {
        String prop = System.getProperty("amk.server.seed");
        File f = new File(prop != null ? prop : "stubs/server/seed.json");
        InputStream in = f.exists() ? Files.newInputStream(f.toPath()) : AppServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            throw new IOException("seed.json not found (set -Damk.server.seed=PATH)");
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return IN.fromJson(r, Data.Seed.class);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Api.Req req = new Api.Req();
            req.root = "http://" + ex.getRequestHeaders().getFirst("Host");
            parse(ex.getRequestURI().getRawQuery(), req);
            byte[] body = read(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                multipart(body, type, req);
            } else {
                parse(new String(body, StandardCharsets.UTF_8), req);
            }
            if (path.startsWith("/hykweb/app/")) {
                call(ex, path.substring("/hykweb/app/".length()), req);
            } else {
                serve(ex, path, req);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void call(HttpExchange ex, String name, Api.Req req) throws IOException {
        Method m;
        try {
            m = Api.class.getDeclaredMethod(name, Api.Req.class);
        } catch (NoSuchMethodException e) {
            m = null;
        }
        if (m == null || !Modifier.isPublic(m.getModifiers())) {
            send(ex, 404, "application/json;charset=UTF-8", "{\"code\":404,\"msg\":\"no such call\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Object answer;
        synchronized (this) {
            try {
                api.sweep();
                answer = m.invoke(api, req);
            } catch (InvocationTargetException e) {
                if (!(e.getCause() instanceof Api.Fail)) {
                    throw new IllegalStateException(e.getCause());
                }
                answer = Api.answer(((Api.Fail) e.getCause()).code, e.getCause().getMessage());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        JsonElement json = absolute(OUT.toJsonTree(answer), req.root);
        log(name + " -> " + json.getAsJsonObject().get("code"));
        send(ex, 200, "application/json;charset=UTF-8", OUT.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    /** Turns the server paths /files/... and /hykweb/... named in an answer into absolute URLs. */
    private static JsonElement absolute(JsonElement e, String root) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                en.setValue(absolute(en.getValue(), root));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, absolute(a.get(i), root));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("/files/") || s.startsWith("/hykweb/")) {
                return new JsonPrimitive(root + s);
            }
        }
        return e;
    }

    private void serve(HttpExchange ex, String path, Api.Req req) throws IOException {
        String key = path.startsWith("/hykweb/") ? path.substring("/hykweb".length()) : path;
        byte[] stored;
        synchronized (this) {
            stored = api.files.containsKey(path) ? api.files.get(path) : api.files.get(key);
        }
        String low = path.toLowerCase();
        if (stored != null) {
            send(ex, 200, low.endsWith(".png") ? "image/png" : "image/jpeg", stored);
        } else if (!low.startsWith("/files/") && !low.startsWith("/hykweb/")) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else if (low.matches(".*\\.(png|jpe?g|gif|webp)")) {
            send(ex, 200, "image/png", image(path));
        } else if (low.endsWith(".apk")) {
            send(ex, 200, "application/vnd.android.package-archive", ("placeholder apk " + path).getBytes(StandardCharsets.UTF_8));
        } else {
            String html;
            synchronized (this) {
                html = page(low, req);
            }
            send(ex, html == null ? 404 : 200, "text/html;charset=UTF-8",
                    (html == null ? html("页面不存在", "<p>" + path + "</p>") : html).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A placeholder PNG: a solid colour per name, or a square of modules for QR names. */
    private synchronized byte[] image(String name) throws IOException {
        byte[] b = images.get(name);
        if (b == null) {
            Random rnd = new Random(name.hashCode());
            boolean qr = name.contains("/qr");
            int w = qr ? 200 : 320, h = qr ? 200 : 160;
            int colour = 0x606060 | rnd.nextInt(0x1000000) & 0x9f9f9f;
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            boolean[] cells = new boolean[25 * 25];
            for (int i = 0; i < cells.length; i++) {
                cells[i] = rnd.nextBoolean();
            }
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    img.setRGB(x, y, !qr ? colour : cells[(y / 8) * 25 + x / 8] ? 0 : 0xffffff);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            b = out.toByteArray();
            images.put(name, b);
        }
        return b;
    }

    /** The HTML page for a /hykweb/ path: a notice (by id), the notice list, a courier page, or a seeded page. */
    private String page(String low, Api.Req req) {
        if (low.contains("notice")) {
            Matcher m = Pattern.compile("(\\d+)(\\.html?)?$").matcher(low);
            String id = !req.s("id").isEmpty() ? req.s("id") : m.find() ? m.group(1) : "";
            StringBuilder sb = new StringBuilder();
            for (Data.Article a : api.db.notices) {
                if (id.isEmpty() || a.id.equals(id)) {
                    sb.append("<h4>").append(a.title).append("</h4><p><small>").append(a.createDateStr)
                            .append("</small></p>").append(a.content);
                }
            }
            return sb.length() == 0 ? null : html(id.isEmpty() ? "官方公告" : "公告详情", sb.toString());
        }
        if (low.contains("courier") || !req.s("orderno").isEmpty()) {
            for (Data.MallOrder o : api.mallOrders()) {
                if (o.orderno.equals(req.s("orderno")) || o.postid != null && o.postid.equals(req.s("id"))) {
                    String company = decode(req.s("typeStr"));
                    return html("物流信息", "<p>订单号：" + o.orderno + "</p><p>快递公司：" + (company.isEmpty() ? o.wltypeStr : company)
                            + "</p><p>运单号：" + o.postid + "</p><p>状态：" + ("2".equals(o.sendStatus) ? "已签收"
                            : "1".equals(o.sendStatus) ? "运输中" : "待发货") + "</p>");
                }
            }
            return null;
        }
        for (Data.Page p : api.db.pages) {
            if (low.contains(p.match)) {
                return html(p.title, p.body);
            }
        }
        return null;
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width,initial-scale=1\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static void parse(String form, Api.Req req) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                req.p.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
            }
        }
    }

    /** Splits a multipart/form-data body into text fields and the one file part. */
    private static void multipart(byte[] body, String type, Api.Req req) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!bm.find()) {
            return;
        }
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) {
                req.file = content;
                req.fileName = file.group(1);
            } else if (name.find()) {
                req.p.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
