package howdy.stub.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's REST API: a small HTTP server on 127.0.0.1 (a free port), keeping its
 * data in memory. Each part of the app adds its endpoints in its own class, listed in PARTS; a
 * part registers routes (paths below "/api/v1/", "*" matching one segment) and seeds its tables.
 *
 * start() runs one server per class loader and sets the system property "howdy.api.host" to it on
 * each call, which HowdyUtils.apiHost reads when HowdyUtils initialises; so start it before the
 * app's code runs.
 *
 * It reads the request line itself, because the app puts raw JSON (quotes, braces, spaces) into
 * its query strings, which com.sun.net.httpserver refuses with 400 before any handler runs.
 */
public class ApiServer {

    /** The parts' endpoint classes; each part adds its own here. */
    static final Part[] PARTS = {
            new StartEndpoints(),
            new SocialEndpoints(),
            new GroupsEndpoints(),
            new ClassesEndpoints(),
            new EventsEndpoints(),
            new ProfileEndpoints(),
            new HrEndpoints(),
            new CommunityEndpoints(),
    };

    public interface Part {
        void register(ApiServer api);
    }

    public interface Handler {
        /**
         * Returns a JSONObject, JSONArray or String (sent as JSON, or as a page when it starts with
         * "&lt;html&gt;") or a byte[] (sent as a file).
         */
        Object handle(Request r) throws Exception;
    }

    /** Thrown by a handler to answer with another HTTP status. */
    public static class Status extends RuntimeException {
        final int code;
        final Object body;

        public Status(int code, String message) {
            super(message);
            this.code = code;
            this.body = message.startsWith("<html>") ? message : reply(code, message);
        }
    }

    private static ApiServer running;

    /** "http://127.0.0.1:port", the value given to howdy.api.host. */
    public final String host;
    private final ServerSocket socket;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-api");
        t.setDaemon(true);
        return t;
    });
    private final List<Object[]> routes = new ArrayList<>();
    private final Map<String, Map<String, JSONObject>> tables = new HashMap<>();
    /** Uploaded files by name, served at files/{name}. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** How many requests have been answered; the start waits until it stops growing. */
    public final AtomicInteger served = new AtomicInteger();
    /** How many requests are being answered; the start waits until none is. */
    public final AtomicInteger open = new AtomicInteger();

    public static synchronized ApiServer start() throws IOException {
        if (running == null) {
            running = new ApiServer();
        }
        // Set on each call: a sandbox of other settings (another class loader) runs a server of
        // its own, and the property names the server of the sandbox that calls.
        System.setProperty("howdy.api.host", running.host);
        return running;
    }

    private ApiServer() throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        host = "http://127.0.0.1:" + socket.getLocalPort();
        reset();
        pool.execute(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket s = socket.accept();
                    open.incrementAndGet();
                    pool.execute(() -> serve(s));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    /** Drops all data and routes, then lets every part register and seed again. */
    public synchronized void reset() {
        routes.clear();
        tables.clear();
        files.clear();
        route("GET", "files/*", r -> {
            byte[] file = files.get(r.path(1));
            if (file == null) throw new Status(404, "No such file");
            return file;
        });
        for (Part part : PARTS) part.register(this);
    }

    public synchronized void route(String method, String path, Handler handler) {
        routes.add(new Object[]{method, path.split("/"), handler});
    }

    /** A table of records by id, created on first use. */
    public synchronized Map<String, JSONObject> table(String name) {
        Map<String, JSONObject> t = tables.get(name);
        if (t == null) tables.put(name, t = new LinkedHashMap<>());
        return t;
    }

    /** Stores the record under its "id", giving it the next free number if it has none. */
    public synchronized JSONObject insert(String table, JSONObject record) throws JSONException {
        Map<String, JSONObject> t = table(table);
        if (!record.has("id")) {
            int id = 1;
            for (String key : t.keySet()) {
                try {
                    id = Math.max(id, Integer.parseInt(key) + 1);
                } catch (NumberFormatException ignored) {
                }
            }
            record.put("id", id);
        }
        t.put(record.getString("id"), record);
        return record;
    }

    /** The app's answer envelope: {"error": {"code", "message"}}; code 0 means success. */
    public static JSONObject reply(int code, String message) {
        try {
            return new JSONObject().put("error", new JSONObject().put("code", code).put("message", message));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A payment gateway's page for a checkout the app's web view posts: the payment is not made, and
     * the page goes on to the failure address the app gave ("failure_url"), never to success.
     */
    public static String declined(Request r) {
        String failure = r.param("failure_url");
        return "<html><body><p>Payment of " + r.param("final_amount") + " was not completed.</p><a id=\"next\" href=\"" + failure
                + "\">Continue</a><script>location.href='" + failure + "';</script></body></html>";
    }

    /** True for a missing or empty (white space only) value. */
    public static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private void serve(Socket s) {
        try (Socket c = s) {
            InputStream in = c.getInputStream();
            String line = readLine(in);
            if (line == null || line.isEmpty()) return;
            Map<String, String> headers = new HashMap<>();
            for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
                int colon = h.indexOf(':');
                if (colon > 0) headers.put(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
            }
            byte[] body;
            if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                for (int n; (n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) {
                    out.write(in.readNBytes(n));
                }
                readLine(in);
                body = out.toByteArray();
            } else {
                body = in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
            }
            // The target is everything between the first and the last space, raw spaces included.
            Request r = new Request(this, line.substring(0, line.indexOf(' ')),
                    line.substring(line.indexOf(' ') + 1, line.lastIndexOf(' ')), headers, body);
            int code = 200;
            Object result;
            try {
                result = dispatch(r);
            } catch (Status e) {
                code = e.code;
                result = e.body;
            } catch (Exception e) {
                e.printStackTrace();
                code = 500;
                result = reply(500, String.valueOf(e));
            }
            boolean file = result instanceof byte[];
            boolean page = result instanceof String && ((String) result).startsWith("<html>");
            byte[] bytes = file ? (byte[]) result : String.valueOf(result).getBytes(StandardCharsets.UTF_8);
            OutputStream out = c.getOutputStream();
            out.write(("HTTP/1.1 " + code + (code == 200 ? " OK" : " Error") + "\r\nContent-Type: "
                    + (file ? "image/png" : page ? "text/html; charset=utf-8" : "application/json; charset=utf-8") + "\r\nContent-Length: " + bytes.length
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.write(bytes);
            out.flush();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        } finally {
            served.incrementAndGet();
            open.decrementAndGet();
        }
    }

    private synchronized Object dispatch(Request r) throws Exception {
        if (r.target.startsWith("/autologin/")) return HrEndpoints.portal(this, r);
        if (!r.target.startsWith("/api/v1/")) throw new Status(404, "No such endpoint");
        Object[] best = null;
        int wildcards = Integer.MAX_VALUE;
        for (Object[] route : routes) {
            String[] pattern = (String[]) route[1];
            if (!route[0].equals(r.method) || pattern.length != r.path.size()) continue;
            int n = 0;
            for (int i = 0; i < pattern.length && n >= 0; i++) {
                if (pattern[i].equals("*")) n++;
                else if (!pattern[i].equals(r.path.get(i))) n = -1;
            }
            if (n >= 0 && n < wildcards) {
                best = route;
                wildcards = n;
            }
        }
        if (best == null) {
            System.err.println("stub api: no endpoint for " + r.method + " " + r.target);
            throw new Status(404, "No such endpoint");
        }
        return ((Handler) best[2]).handle(r);
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b < 0) return line.size() == 0 ? null : line.toString(StandardCharsets.UTF_8);
            if (b != '\r') line.write(b);
        }
        return line.toString(StandardCharsets.UTF_8);
    }

    /**
     * Decodes the percent escapes of a path segment or (form) of a query or form field, where "+" is
     * a space. Escapes that make no valid UTF-8 stay as written, as servers fall back to the raw
     * text: the app sends the "%" of its like-filters unencoded, as in "%Bao%".
     */
    private static String decode(String s, boolean form) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < s.length(); ) {
            int lead = hex(s, i), n = lead < 0 ? 0 : lead < 0x80 ? 1 : lead >= 0xF0 ? 4 : lead >= 0xE0 ? 3 : 2;
            String c = n == 0 ? null : utf8(s, i, n);
            if (c != null) {
                text.append(c);
                i += 3 * n;
            } else {
                char raw = s.charAt(i++);
                text.append(form && raw == '+' ? ' ' : raw);
            }
        }
        return text.toString();
    }

    /** The byte of the escape "%XX" at i, or -1 if there is none. */
    private static int hex(String s, int i) {
        return i + 2 < s.length() && s.charAt(i) == '%' && s.substring(i + 1, i + 3).matches("[0-9A-Fa-f]{2}")
                ? Integer.parseInt(s.substring(i + 1, i + 3), 16) : -1;
    }

    /** The character that n escapes from i make in UTF-8, or null if they make none. */
    private static String utf8(String s, int i, int n) {
        byte[] bytes = new byte[n];
        for (int k = 0; k < n; k++) {
            int b = hex(s, i + 3 * k);
            if (b < 0) return null;
            bytes[k] = (byte) b;
        }
        try {
            return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes)).toString();
        } catch (CharacterCodingException e) {
            return null;
        }
    }

    public static class Request {
        public final String method;
        public final String target;
        /** The path segments below "/api/v1/". */
        public final List<String> path = new ArrayList<>();
        public final Map<String, String> headers;
        public final byte[] body;
        /** Query parameters, then form or JSON body fields. */
        public final Map<String, String> params = new LinkedHashMap<>();
        private final ApiServer api;

        Request(ApiServer api, String method, String target, Map<String, String> headers, byte[] body) {
            this.api = api;
            this.method = method;
            this.target = target;
            this.headers = headers;
            this.body = body;
            int q = target.indexOf('?');
            String p = q < 0 ? target : target.substring(0, q);
            if (p.startsWith("/api/v1/")) {
                for (String segment : p.substring("/api/v1/".length()).split("/")) path.add(decode(segment, false));
            }
            if (q >= 0) parseForm(target.substring(q + 1));
            String type = headers.getOrDefault("content-type", "");
            String text = new String(body, StandardCharsets.UTF_8);
            if (type.contains("json")) {
                try {
                    JSONObject json = new JSONObject(text);
                    for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        params.put(key, json.isNull(key) ? null : String.valueOf(json.get(key)));
                    }
                } catch (JSONException ignored) {
                    // not an object: the handler reads body itself
                }
            } else if (type.contains("x-www-form-urlencoded")) {
                parseForm(text);
            }
        }

        private void parseForm(String form) {
            for (String pair : form.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                params.put(decode(eq < 0 ? pair : pair.substring(0, eq), true), eq < 0 ? "" : decode(pair.substring(eq + 1), true));
            }
        }

        public String path(int i) {
            return path.get(i);
        }

        /** The parameter, or null when it was not sent. */
        public String param(String name) {
            return params.get(name);
        }

        /** The user the request's token belongs to, or null. */
        public JSONObject user() throws JSONException {
            JSONObject token = api.table("tokens").get(String.valueOf(param("token")));
            return token == null ? null : api.table("users").get(token.getString("user_id"));
        }

        /** The user of the request's token; answers 401 without one. */
        public JSONObject requireUser() throws JSONException {
            JSONObject user = user();
            if (user == null) throw new Status(401, "Invalid access token");
            return user;
        }

        /** The partner id the request's token was issued for (0 without a token). */
        public int partner() throws JSONException {
            JSONObject token = api.table("tokens").get(String.valueOf(param("token")));
            return token == null ? 0 : token.getInt("partner_id");
        }
    }

    /** A JSON array of the records' values, for list answers. */
    public static JSONArray list(Iterable<JSONObject> records) {
        JSONArray array = new JSONArray();
        for (JSONObject record : records) array.put(record);
        return array;
    }
}
