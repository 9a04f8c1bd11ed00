/*
 * Stand-in backend, part 1 of 3: the HTTP side. Stands in for the app's API server
 * (http://api.lottery-app.example/index.php?s=/api/...) and the outside services the app calls
 * (api.ipify.org public IP, opendata.baidu.com IP location, the Douyin store's product API),
 * none of which can be reached here. JDK only, state in memory, bound to 127.0.0.1. The app
 * reaches it as an HTTP proxy (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=18089), so requests
 * arrive with absolute URIs and are told apart by host. https calls arrive as CONNECT: the front
 * answers it and ends TLS itself (JDK SunJSSE, pinned: Robolectric puts Conscrypt first) with the
 * certificate the build makes for those hosts (target/backend-tls.p12), then hands the plain
 * requests, told apart by their Host header, to the same handler. Start it alone with
 * `java -cp target/classes backend.BackendServer [port]`.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public final class BackendServer {

    /** The IV of the app's AES (AesUtils.VIPARA); the key is the string each caller passes. */
    static final String IV = "YOUR_AES_IV_HERE";
    private static final Map<Integer, BackendServer> RUNNING = new HashMap<>();

    private final HttpServer server;
    private final ServerSocket front;
    private final Api api = new Api();
    private final List<String[]> collected = new ArrayList<>();

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        front = new ServerSocket();
        front.setReuseAddress(true);
        front.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        daemon(() -> {
            while (!front.isClosed()) {
                try {
                    Socket client = front.accept();
                    daemon(() -> relay(client));
                } catch (IOException closed) {
                    return;
                }
            }
        });
    }

    private static void daemon(Runnable run) {
        Thread t = new Thread(run, "backend-front");
        t.setDaemon(true);
        t.start();
    }

    /** One proxy connection: plain HTTP goes on to the handler as is; CONNECT first ends TLS here. */
    private void relay(Socket client) {
        try (Socket c = client; Socket inner = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            OutputStream out = c.getOutputStream();
            byte[] head = head(in);
            if (new String(head, StandardCharsets.ISO_8859_1).startsWith("CONNECT ")) {
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                SSLSocket tls = (SSLSocket) tls().getSocketFactory().createSocket(c, null, c.getPort(), true);
                tls.setUseClientMode(false);
                in = tls.getInputStream();
                out = tls.getOutputStream();
            } else {
                inner.getOutputStream().write(head);
            }
            InputStream from = in;
            daemon(() -> {
                try {
                    from.transferTo(inner.getOutputStream());
                    inner.shutdownOutput();
                } catch (IOException closed) {
                    // the other direction closes both
                }
            });
            inner.getInputStream().transferTo(out);
        } catch (IOException | java.security.GeneralSecurityException e) {
            // the client or the handler went away
        }
    }

    /** The request head, up to and with its blank line, read byte by byte so nothing after it is taken. */
    private static byte[] head(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int b;
        int run = 0;
        while (run < 4 && (b = in.read()) >= 0) {
            head.write(b);
            run = b == '\r' || b == '\n' ? run + 1 : 0;
        }
        return head.toByteArray();
    }

    private static SSLContext tls;

    /** TLS with the build's certificate, from the JDK's own provider (the test JVM puts Conscrypt first). */
    private static synchronized SSLContext tls() throws IOException, java.security.GeneralSecurityException {
        if (tls == null) {
            char[] pass = "backend".toCharArray();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(Path.of(System.getProperty("backend.keystore", "target/backend-tls.p12")))) {
                keys.load(in, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(keys, pass);
            tls = SSLContext.getInstance("TLS", "SunJSSE");
            tls.init(kmf.getKeyManagers(), null, null);
        }
        return tls;
    }

    /** Starts the backend on 127.0.0.1:port, or returns the one already running on that port. */
    public static synchronized BackendServer start(int port) {
        BackendServer running = RUNNING.get(port);
        if (running != null) return running;
        try {
            running = new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot listen on 127.0.0.1:" + port, e);
        }
        RUNNING.put(port, running);
        System.out.println("[backend] listening on 127.0.0.1:" + port);
        return running;
    }

    public synchronized void stop() {
        try {
            front.close();
        } catch (IOException ignored) {
            // already closed
        }
        server.stop(0);
        RUNNING.values().remove(this);
    }

    /** Sets a field of a package's game config (or "version.<field>"), as settings.properties does. */
    public void configure(String gamekey, String field, Object value) {
        synchronized (api) {
            api.configure(gamekey, field, value);
        }
    }

    /** What the collectors (analytics, crash, monitor uploads) received: {host+path, body} each. */
    public List<String[]> collected() {
        synchronized (collected) {
            return new ArrayList<>(collected);
        }
    }

    private void collect(HttpExchange ex, String host, String path, byte[] body) throws IOException {
        synchronized (collected) {
            collected.add(new String[] {host + path, new String(body, StandardCharsets.ISO_8859_1)});
        }
        sendJson(ex, Api.map("code", 0, "message", "success", "status", "ok"));
    }

    /** The last SMS code sent to a phone: the SMS inbox, as the console shows it. */
    public String lastSmsCode(String mobile) {
        return api.lastSmsCode(mobile);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : Integer.getInteger("backend.port", 18089);
        start(port);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceFirst(":\\d+$", "");
            byte[] raw = ex.getRequestBody().readAllBytes();
            String body = new String(raw, StandardCharsets.UTF_8);
            Map<String, Object> p = new LinkedHashMap<>();
            query(uri.getRawQuery(), p);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("x-www-form-urlencoded")) query(body, p);
            Object json = body.trim().startsWith("{") || body.trim().startsWith("[") ? Json.parse(body) : null;
            if (json instanceof Map) p.putAll((Map<String, Object>) json);
            String path = uri.getPath() == null ? "/" : uri.getPath();
            System.out.println("[backend] " + ex.getRequestMethod() + " " + (uri.getHost() == null ? "https://" + host : "") + uri + " " + p.keySet());
            switch (host) {
                case "api.ipify.org":
                    send(ex, "text/plain", ex.getRemoteAddress().getAddress().getHostAddress().getBytes(StandardCharsets.UTF_8));
                    return;
                case "opendata.baidu.com":
                    sendJson(ex, ipLocation(String.valueOf(p.getOrDefault("query", ""))));
                    return;
                case "ecom.pangolin-sdk-toutiao.com":
                    sendJson(ex, store(path, p));
                    return;
                case "log-api.oceanengine.com":
                    collect(ex, host, path, raw);
                    return;
                default:
                    if (path.startsWith("/uploads/") || path.startsWith("/game/")) {
                        file(ex, path);
                        return;
                    }
                    if (path.equals("/index/user/register.html")) {
                        registerPage(ex, p);
                        return;
                    }
                    String s = String.valueOf(p.remove("s"));
                    String action = s.startsWith("/api/") ? s.substring(5) : s;
                    Object params = p.get("params");
                    if (params instanceof String) {
                        Object plain = decrypt((String) params, Api.keys(action));
                        if (plain == null) {
                            sendJson(ex, Api.err(0, "参数解密失败"));
                            return;
                        }
                        if (plain instanceof Map) p.putAll((Map<String, Object>) plain);
                        else p.put("list", plain);
                    }
                    String token = ex.getRequestHeaders().getFirst("token");
                    Map<String, Object> reply;
                    synchronized (api) {
                        reply = api.call(action, p, token == null ? "" : token);
                    }
                    sendJson(ex, reply);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, Api.err(500, "服务器错误: " + e));
        }
    }

    private static void query(String raw, Map<String, Object> p) {
        if (raw == null) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** AES/CBC/PKCS5Padding with the caller's key; the first key that yields JSON wins. */
    static Object decrypt(String base64, String[] keys) {
        for (String key : keys) {
            try {
                Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
                c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                        new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
                return Json.parse(new String(c.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8));
            } catch (Exception wrongKey) {
                // next key
            }
        }
        return null;
    }

    /** opendata.baidu.com/api.php?resource_id=6006: {status, data:[{origipquery, location, ...}]}. */
    private static Map<String, Object> ipLocation(String ip) {
        String location;
        try {
            InetAddress a = InetAddress.getByName(ip.matches("[0-9.]+|[0-9a-fA-F:]+") ? ip : "0.0.0.0");
            location = a.isLoopbackAddress() || a.isSiteLocalAddress() || a.isAnyLocalAddress() ? "本地局域网" : "未知地区";
        } catch (IOException e) {
            location = "未知地区";
        }
        Map<String, Object> item = Api.map("origip", ip, "origipquery", ip, "location", location,
                "titlecont", "IP地址查询", "resourceid", "6006", "showlamp", "1");
        return Api.map("status", "0", "t", "", "data", List.of(item));
    }

    /** The store's product API (code 200 = done, as the store page tests it): product/search pages the catalogue, product/link makes a share code. */
    private static Map<String, Object> store(String path, Map<String, Object> p) {
        Object data = p.get("data") instanceof String ? Json.parse((String) p.get("data")) : p.get("data");
        Map<String, Object> d = data instanceof Map ? (Map<String, Object>) data : Map.of();
        if (path.endsWith("/product/search")) {
            int page = Math.max(1, Api.num(d.get("page"), 1).intValue());
            int size = Math.max(1, Api.num(d.get("page_size"), 20).intValue());
            int total = 45;
            List<Object> products = new ArrayList<>();
            for (int n = (page - 1) * size + 1; n <= Math.min(total, page * size); n++) {
                products.add(Api.map("product_id", 3_000_000_000L + n, "title", "精选好物 " + n,
                        "cover", "http://api.lottery-app.example/uploads/product" + n + ".png",
                        "detail_url", "https://haohuo.jinritemai.com/views/product/detail?id=" + (3_000_000_000L + n),
                        "price", 1990 + n * 100, "coupon_price", 1490 + n * 100, "sales", 100 * n,
                        "shop_id", 1000 + n % 5, "shop_name", "好物店铺" + n % 5, "in_stock", true,
                        "ext", "ext-" + n, "post_free", true));
            }
            return Api.ok("success", Api.map("products", products, "total", total));
        }
        if (path.endsWith("/product/link")) {
            String url = String.valueOf(d.getOrDefault("product_url", ""));
            if (url.isEmpty()) return Api.err(40001, "product_url 不能为空");
            String id = Integer.toHexString(url.hashCode()).toUpperCase();
            return Api.ok("success", Api.map(
                    "dy_password", "#抖音口令 " + id + "# 复制打开抖音，看看这个好物",
                    "dy_deeplink", "snssdk1128://ec_goods_detail?promotion_id=" + id));
        }
        return Api.err(404, "not found");
    }

    /** The invite link's sign-up page: a form that asks for an SMS code, then signs up under the inviter. */
    private void registerPage(HttpExchange ex, Map<String, Object> p) throws IOException {
        String note = "";
        if (p.containsKey("do")) {
            synchronized (api) {
                note = String.valueOf(api.register(p).get("msg"));
            }
        }
        send(ex, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>注册</title></head>"
                + "<body><h3>注册账号</h3><p>" + note + "</p><form method=\"post\">"
                + "<input name=\"mobile\" placeholder=\"手机号\"><button name=\"do\" value=\"sms\">获取验证码</button>"
                + "<input name=\"code\" placeholder=\"验证码\"><input name=\"password\" type=\"password\" placeholder=\"密码\">"
                + "<button name=\"do\" value=\"register\">注册</button></form></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** Files under /uploads and /game: images (a plain colour), APK packages and the web game page. */
    private static void file(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (name.endsWith(".png")) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = img.getGraphics();
            g.setColor(new Color(0x808080 | (name.hashCode() & 0x7f7f7f)));
            g.fillRect(0, 0, 64, 64);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            send(ex, "image/png", out.toByteArray());
        } else if (name.endsWith(".apk")) {
            send(ex, "application/vnd.android.package-archive", Api.apk(name));
        } else if (path.startsWith("/game/")) {
            send(ex, "text/html; charset=utf-8", ("<!DOCTYPE html><html><body><h3>mqmxjone</h3>"
                    + "<button onclick='android.callAndroid(JSON.stringify({adName:\"coin\"}))'>领金币</button>"
                    + "<button onclick=\"android.gameCenter()\">游戏中心</button></body></html>")
                    .getBytes(StandardCharsets.UTF_8));
        } else {
            ex.sendResponseHeaders(404, -1);
            ex.close();
        }
    }

    private static void sendJson(HttpExchange ex, Object reply) throws IOException {
        send(ex, "application/json; charset=utf-8", Json.write(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
