// Stand-in for the app's API server: answers the Retrofit endpoints (com/elritix/data ApiService) on loopback.
package server;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

/**
 * Replies are the bare JSON models that the Retrofit interfaces decode; a refusal is a non-2xx reply
 * whose body is the ErrorModel shape {code, desc} that ExceptionTransform reads.
 * Start: {@code new ApiServer().start(0)} returns the bound port (0 picks a free one); the base URL
 * is {@link #url()}; {@code stop()} ends it. {@code main([port])} starts it and prints the URL.
 */
public final class ApiServer {

    static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);

    /** A refusal: HTTP status plus the ErrorModel code and desc. */
    static final class Fail extends RuntimeException {
        final int status;
        final int code;

        Fail(int status, int code, String desc) {
            super(desc);
            this.status = status;
            this.code = code;
        }
    }

    /** One request: path, merged query/form/JSON/multipart fields, and the caller's account. */
    static final class Req {
        String path, token, device, base;
        final Map<String, List<String>> fields = new LinkedHashMap<>();
        Object body;
        String[] pathArgs = new String[0];

        String str(String name, String fallback) {
            List<String> v = fields.get(name);
            if (v != null && !v.isEmpty()) return v.get(0);
            if (body instanceof Map) {
                Object o = ((Map<?, ?>) body).get(name);
                if (o != null && !(o instanceof Map) && !(o instanceof List)) return Routes.text(o);
            }
            return fallback;
        }

        String str(String name) {
            return str(name, null);
        }

        int num(String name, int fallback) {
            String s = str(name);
            if (s == null || s.isEmpty()) return fallback;
            try {
                return (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** Every value given for the name: repeated fields (name or name[]) or a JSON array. */
        List<String> all(String name) {
            List<String> out = new ArrayList<>();
            for (String key : new String[]{name, name + "[]"}) {
                List<String> v = fields.get(key);
                if (v != null) out.addAll(v);
            }
            if (body instanceof Map) {
                Object o = ((Map<?, ?>) body).get(name);
                if (o instanceof List) for (Object x : (List<?>) o) out.add(Routes.text(x));
                else if (o instanceof String && ((String) o).contains(",")) {
                    for (String s : ((String) o).split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
                } else if (o != null && !(o instanceof Map)) out.add(Routes.text(o));
            }
            return out;
        }
    }

    private HttpServer http;
    private ExecutorService pool;
    private final Routes routes;

    public ApiServer() {
        routes = new Routes(Catalogue.load());
    }

    /** Binds 127.0.0.1 on the port (0 = any free port) and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        return http.getAddress().getPort();
    }

    /** Base URL for the app's StoreConfig.apiUrl, ending in a slash. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        http = null;
        pool = null;
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url());
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Req req = read(ex);
            Object reply = routes.handle(req);
            if (reply instanceof byte[]) {
                out = (byte[]) reply;
                type = "image/png";
            } else {
                out = JSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.status;
            Map<String, Object> err = new LinkedHashMap<>();
            err.put("code", f.code);
            err.put("desc", f.getMessage());
            out = JSON.toJson(err).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            Map<String, Object> err = new LinkedHashMap<>();
            err.put("code", -2);
            err.put("desc", String.valueOf(e));
            out = JSON.toJson(err).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.path = ex.getRequestURI().getPath();
        req.token = ex.getRequestHeaders().getFirst("Authorization");
        req.device = ex.getRequestHeaders().getFirst("Device-Uuid");
        String host = ex.getRequestHeaders().getFirst("Host");
        req.base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/";
        parseForm(ex.getRequestURI().getRawQuery(), req.fields);
        byte[] raw = readAll(ex.getRequestBody());
        if (raw.length == 0) return req;
        String ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(raw, StandardCharsets.UTF_8);
        if (ctype.startsWith("application/x-www-form-urlencoded")) {
            parseForm(text, req.fields);
        } else if (ctype.startsWith("multipart/")) {
            parseMultipart(text, ctype, req.fields);
        } else {
            try {
                req.body = JSON.fromJson(text);
            } catch (IOException | RuntimeException e) {
                throw new Fail(400, -4, "unreadable JSON body");
            }
        }
        return req;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
        return buf.toByteArray();
    }

    private static void parseForm(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    /** Text parts only (by their name); file parts are kept as their file name. */
    private static void parseMultipart(String text, String ctype, Map<String, List<String>> into) {
        int b = ctype.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + ctype.substring(b + 9).replace("\"", "").trim();
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!m.find()) continue;
            java.util.regex.Matcher f = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            String value = f.find() ? f.group(1) : part.substring(split + 4).replaceAll("\r\n$", "");
            into.computeIfAbsent(m.group(1), x -> new ArrayList<>()).add(value);
        }
    }
}
