/*
 * Local replacement of the app's server (not part of the app): a small HTTP server on the JDK's
 * com.sun.net.httpserver and Gson that answers every "method" the app sends to ".../APIService.aspx/"
 * (GET query or multipart POST; "req" is the JSON text of the request's fields). Each reply is
 * computed from the request and the server's state (Store), seeded from seed.json beside this file.
 * It also serves the media files, images and article pages the seed names (/media/, /img/, /page/).
 * Tests start it in-process; main() starts it alone.
 */
package com.zalronix.kuaiji.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LocalServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    private LocalServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        this.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts on 127.0.0.1:port (0 picks a free port), seeded from seed.json. */
    public static LocalServer start(int port) {
        return start(port, null);
    }

    /** As start(port), seeded from the given file (null: seed.json beside this class). */
    public static LocalServer start(int port, File seed) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            LocalServer server = new LocalServer(http, new Store(readSeed(seed)));
            server.store.baseUrl = server.baseUrl();
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("local server did not start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/", the value for AppPreferences.setBaseApiUrl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---- for tests: the only ways to change state outside the app's own calls

    /** Marks an unpaid order paid and gives its package to the buyer; false when none is unpaid. */
    public boolean payOrder(String orderId) {
        return store.payOrder(orderId);
    }

    /** The last verification code "sent" to a phone number, or null. */
    public String smsCode(String mobile) {
        return store.smsCode(mobile);
    }

    /** The method strings received so far, in order ("" for the call that sends none). */
    public List<String> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    /** The state, for reading in tests (e.g. store().orders()). */
    public Store store() {
        return store;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        LocalServer server = start(port, args.length > 1 ? new File(args[1]) : null);
        System.out.println(server.baseUrl());
    }

    // ---- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.contains("APIService.aspx")) {
                api(ex);
            } else {
                Media.Item item = Media.get(path, store);
                if (item == null) {
                    send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, item.type, item.bytes);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        Map<String, byte[]> files = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), fields);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            parseMultipart(body, type, fields, files);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), fields);
        }
        String method = fields.containsKey("method") ? fields.get("method") : "";
        calls.add(method);
        JsonObject reply = store.call(new Call(method, fields, parseReq(fields), files));
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** "req" as a JSON object; a call without req (or with a non-object) gets its other fields. */
    private static JsonObject parseReq(Map<String, String> fields) {
        String req = fields.get("req");
        if (req != null) {
            try {
                JsonElement e = JsonParser.parseString(req);
                if (e.isJsonObject()) {
                    return e.getAsJsonObject();
                }
            } catch (RuntimeException ignored) {
                // not JSON: the plain fields stand
            }
        }
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> f : fields.entrySet()) {
            o.add(f.getKey(), new JsonPrimitive(f.getValue()));
        }
        return o;
    }

    private static void parseForm(String raw, Map<String, String> out) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                out.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                out.put(k, v);
            }
        }
    }

    /** Each part's text goes to fields and its bytes to files (uploads may be raw image bytes). */
    private static void parseMultipart(byte[] body, String type, Map<String, String> fields, Map<String, byte[]> files) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = type.substring(b + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = Math.max(headEnd + 4, next - 2);
            byte[] data = new byte[dataEnd - headEnd - 4];
            System.arraycopy(body, headEnd + 4, data, 0, data.length);
            String name = attr(head, "name");
            if (name != null) {
                fields.put(name, new String(data, StandardCharsets.UTF_8));
                files.put(name, data);
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        for (String piece : head.split("[;\r\n]")) {
            String p = piece.trim();
            if (p.startsWith(key + "=")) {
                return p.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** The seed: the given file, else seed.json on the class path, else stubs/server/seed.json. */
    private static JsonObject readSeed(File seed) throws IOException {
        InputStream in = null;
        if (seed != null) {
            in = Files.newInputStream(seed.toPath());
        }
        if (in == null) {
            in = LocalServer.class.getResourceAsStream("seed.json");
        }
        if (in == null) {
            File f = new File("stubs/server/seed.json");
            if (!f.isFile()) {
                // the class file sits in target/test-classes/com/...; the project root is above
                java.security.CodeSource src = LocalServer.class.getProtectionDomain().getCodeSource();
                File dir = src == null ? null : new File(src.getLocation().getPath());
                while (dir != null && !new File(dir, "stubs/server/seed.json").isFile()) {
                    dir = dir.getParentFile();
                }
                f = dir == null ? f : new File(dir, "stubs/server/seed.json");
            }
            in = Files.newInputStream(f.toPath());
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    /** One API call: its method, raw fields, the parsed req and the bytes of multipart parts. */
    public static final class Call {
        public final String method;
        public final Map<String, String> fields;
        public final JsonObject req;
        public final Map<String, byte[]> files;

        Call(String method, Map<String, String> fields, JsonObject req, Map<String, byte[]> files) {
            this.method = method;
            this.fields = fields;
            this.req = req;
            this.files = files;
        }

        /** The first of the keys present (case-insensitive) in req, else in the plain fields. */
        JsonElement get(String... keys) {
            for (String k : keys) {
                for (Map.Entry<String, JsonElement> e : req.entrySet()) {
                    if (e.getKey().equalsIgnoreCase(k) && !e.getValue().isJsonNull()) {
                        return e.getValue();
                    }
                }
                for (Map.Entry<String, String> e : fields.entrySet()) {
                    if (e.getKey().equalsIgnoreCase(k)) {
                        return new JsonPrimitive(e.getValue());
                    }
                }
            }
            return null;
        }

        /** As text ("" when absent). */
        String s(String... keys) {
            JsonElement e = get(keys);
            if (e == null) {
                return "";
            }
            return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }

        /** As a number (0 when absent or not a number). */
        int i(String... keys) {
            return Json.toInt(s(keys));
        }

        /** A JSON array field; elements that are JSON text inside strings are parsed. */
        List<JsonObject> list(String key) {
            List<JsonObject> out = new ArrayList<>();
            JsonElement e = get(key);
            if (e != null && e.isJsonPrimitive()) {
                try {
                    e = JsonParser.parseString(e.getAsString());
                } catch (RuntimeException ignored) {
                    return out;
                }
            }
            if (e == null || !e.isJsonArray()) {
                return out;
            }
            for (JsonElement item : (JsonArray) e) {
                if (item.isJsonPrimitive()) {
                    try {
                        item = JsonParser.parseString(item.getAsString());
                    } catch (RuntimeException ignored) {
                        continue;
                    }
                }
                if (item.isJsonObject()) {
                    out.add(item.getAsJsonObject());
                }
            }
            return out;
        }
    }
}
