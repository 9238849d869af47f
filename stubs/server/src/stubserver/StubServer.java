/*
 * Answers the app's HTTP calls from shared in-memory state, listening on loopback at one fixed
 * port. The constructor fills one path-to-handler table from each feature module's register
 * method, then binds the JDK server with daemon worker threads. serve turns each exchange into a
 * Req: the leading slashes are dropped from the path, and the query and body fill its parameters,
 * after gzip, the analytics agent's mEnc decoding, and multipart, JSON or form parsing. Under
 * Store.LOCK it then runs the matching handler, or falls back to a PNG for img/, an APK for
 * download/, an uploaded file, or a 404 failure; a Fail becomes its own error JSON and any other
 * exception a 500 failure. start keeps one server per JVM by storing its stopper in the system
 * properties, so a copy loaded by another class loader is stopped before this one binds the port,
 * and the static accessors return copies of state read under the same lock.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Stand-in for the app's server (see stubs/server/PATHS.md and PASSPORT.md): the JDK's HTTP
 * server on 127.0.0.1:8642, answering from in-memory state seeded from stubs/server/data.json.
 */
public final class StubServer {

    public static final int PORT = 8642;
    public static final String BASE = "http://127.0.0.1:" + PORT + "/";

    /** One path's answer: a JSONObject (sent as JSON) or a {@link Resp}. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A non-JSON answer: an HTML page, bytes, or a redirect. */
    static final class Resp {
        final int status;
        final String type;
        final byte[] body;
        final String location;

        private Resp(int status, String type, byte[] body, String location) {
            this.status = status;
            this.type = type;
            this.body = body;
            this.location = location;
        }

        static Resp html(String page) {
            return new Resp(200, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8), null);
        }

        static Resp bytes(String type, byte[] body) {
            return new Resp(200, type, body, null);
        }

        static Resp redirect(String url) {
            return new Resp(302, "text/plain", new byte[0], url);
        }
    }

    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private static StubServer running;

    private static final String OWNER = "stubserver.owner";

    private final HttpServer http;
    private final Runnable stopper = new Runnable() {
        @Override
        public void run() {
            System.getProperties().remove(OWNER, this);
            http.stop(0);
        }
    };
    private final Map<String, Handler> routes = new HashMap<String, Handler>();

    private StubServer() throws IOException {
        Catalog.register(routes);
        Accounts.register(routes);
        ThirdParty.register(routes);
        Cart.register(routes);
        Addresses.register(routes);
        Orders.register(routes);
        Pay.register(routes);
        Stores.register(routes);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
    }

    /**
     * Starts the server once (later calls return the running one). A server that another class
     * loader of this JVM started (another Robolectric sandbox) is stopped first: the port is one.
     */
    public static synchronized StubServer start() {
        Properties jvm = System.getProperties();
        if (running != null && jvm.get(OWNER) == running.stopper) {
            return running;
        }
        Object other = jvm.get(OWNER);
        if (other instanceof Runnable) {
            ((Runnable) other).run();
        }
        try {
            Store.get();
            StubServer s = new StubServer();
            s.http.start();
            running = s;
            jvm.put(OWNER, s.stopper);
        } catch (IOException e) {
            throw new IllegalStateException("stub server: cannot listen on " + PORT, e);
        }
        return running;
    }

    /** Stops the running server, if any. */
    public static synchronized void stop() {
        if (running != null) {
            running.stopper.run();
            running = null;
        }
    }

    /** Re-seeds all state from data.json. */
    public static void reset() {
        Store.reset();
    }

    /** The last verify code made for this mobile (null if none is pending). */
    public static String lastCode(String mobile) {
        synchronized (Store.LOCK) {
            return Store.get().codes.get(mobile);
        }
    }

    /** A copy of the user's record (balance, points, cards, vouchers, bookmarks, ...), or null. */
    public static JSONObject user(String userId) {
        synchronized (Store.LOCK) {
            return (JSONObject) Accounts.copy(Store.get().find("users", "userId", userId));
        }
    }

    /** Copies of the user's orders, oldest first (each with items, pays, status, amount). */
    public static List<JSONObject> orders(String userId) {
        synchronized (Store.LOCK) {
            List<JSONObject> out = new ArrayList<JSONObject>();
            for (JSONObject o : Store.get().orders.values()) {
                if (o.getString("userId").equals(userId)) {
                    out.add((JSONObject) Accounts.copy(o));
                }
            }
            return out;
        }
    }

    /** Copies of the cart items of a user id (or, before login, a device id). */
    public static List<JSONObject> cart(String owner) {
        synchronized (Store.LOCK) {
            return JSON.parseArray(JSON.toJSONString(Cart.items(owner)), JSONObject.class);
        }
    }

    /** Copies of the user's addresses. */
    public static List<JSONObject> addresses(String userId) {
        synchronized (Store.LOCK) {
            return JSON.parseArray(JSON.toJSONString(Addresses.of(userId)), JSONObject.class);
        }
    }

    /** Copies of the stored feedback entries (userId, content, time). */
    public static List<JSONObject> feedback() {
        synchronized (Store.LOCK) {
            return JSON.parseArray(JSON.toJSONString(Store.get().feedback), JSONObject.class);
        }
    }

    /** Copies of the tracking events received (url = page, logType = event, customerid, ...; the analytics agent's: method, name, ...). */
    public static List<JSONObject> tracks() {
        synchronized (Store.LOCK) {
            return JSON.parseArray(JSON.toJSONString(Store.get().tracks), JSONObject.class);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("stub server on " + BASE + " (data: " + Store.dataFile() + ")");
        Thread.currentThread().join();
    }

    private void serve(HttpExchange ex) throws IOException {
        Object out;
        try {
            Req r = parse(ex);
            Handler h = routes.get(r.path);
            synchronized (Store.LOCK) {
                byte[] upload = Store.get().uploads.get(r.path.replaceFirst("^upload/", ""));
                if (h != null) {
                    out = h.handle(r);
                } else if (r.path.startsWith("img/")) {
                    out = Resp.bytes("image/png", PNG);
                } else if (r.path.startsWith("download/")) {
                    out = Resp.bytes("application/vnd.android.package-archive", Catalog.apk());
                } else if (r.path.startsWith("upload/") && upload != null) {
                    out = Resp.bytes(r.path.endsWith(".jpg") ? "image/jpeg" : "image/png", upload);
                } else {
                    out = Store.fail("404", "接口不存在：" + r.path);
                }
            }
        } catch (Fail f) {
            out = Store.fail(f.code, f.getMessage());
        } catch (Exception e) {
            System.err.println("stub server: " + ex.getRequestURI() + ": " + e);
            out = Store.fail("500", "服务器错误");
        }
        Resp resp = out instanceof Resp ? (Resp) out
                : new Resp(200, "application/json;charset=UTF-8",
                        JSON.toJSONString(out, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8), null);
        ex.getResponseHeaders().set("Content-Type", resp.type);
        if (resp.location != null) {
            ex.getResponseHeaders().set("Location", resp.location);
        }
        ex.sendResponseHeaders(resp.status, resp.body.length == 0 ? -1 : resp.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(resp.body);
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        Req r = new Req(ex.getRequestMethod(), path);
        form(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = readAll(ex.getRequestBody());
        if ("gzip".equals(ex.getRequestHeaders().getFirst("Content-Encoding")) && body.length > 0) {
            body = readAll(new GZIPInputStream(new ByteArrayInputStream(body)));
        }
        body = agentBody(body, ex.getRequestHeaders().getFirst("mEnc"));
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (body.length > 0) {
            if (type.startsWith("multipart/form-data")) {
                multipart(body, type, r);
            } else if (type.startsWith("application/json")) {
                Object json = JSON.parse(new String(body, StandardCharsets.UTF_8));
                if (json instanceof JSONObject) {
                    for (Map.Entry<String, Object> e : ((JSONObject) json).entrySet()) {
                        r.params.put(e.getKey(), e.getValue() == null ? null : e.getValue().toString());
                    }
                }
            } else {
                form(new String(body, StandardCharsets.ISO_8859_1), r.params);
            }
        }
        return r;
    }

    private static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String type, Req r) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = headerParam(head, "name");
            String file = headerParam(head, "filename");
            if (name != null && file != null) {
                r.files.put(name, content);
                String ct = "application/octet-stream";
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        ct = line.substring(13).trim();
                    }
                }
                r.fileTypes.put(name, ct);
            } else if (name != null) {
                r.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerParam(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = from; i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** The analytics agent's body under its mEnc header: 1 DES with the agent's key, 2 Base64, else plain JSON. */
    private static byte[] agentBody(byte[] body, String enc) throws IOException {
        try {
            if ("1".equals(enc)) {
                Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
                des.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                        .generateSecret(new DESKeySpec("YOUR_KEY".getBytes(StandardCharsets.UTF_8))));
                return des.doFinal(body);
            }
            return "2".equals(enc) ? Base64.getDecoder().decode(body) : body;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
