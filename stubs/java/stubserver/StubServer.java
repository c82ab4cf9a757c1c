/*
 * Stand-in for the app's backend, which can't be had: a small HTTP server on the JDK's
 * com.sun.net.httpserver, bound to port 80 of the address the app's host names resolve to
 * (stubs/hosts maps them to 127.0.0.1). It answers the endpoints the app calls from its data file stubs/data/tourdata.json and
 * from what the requests store. Each part of the app has its endpoints in a class of its own here.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public final class StubServer {
    private static final Map<String, HttpHandler> routes = new HashMap<String, HttpHandler>();
    private static JSONObject data;

    private StubServer() {
    }

    /** Starts the server once per JVM; later calls return at once. */
    public static synchronized void start() throws IOException, org.json.JSONException {
        if (System.getProperty("stubserver.running") != null) {
            return;
        }
        data = new JSONObject(new String(Files.readAllBytes(Paths.get(System.getProperty("stubserver.data",
                "stubs/data/tourdata.json"))), StandardCharsets.UTF_8));
        GcmApi.register();
        MemberApi.register();
        DetailApi.register();
        PlaceApi.register();
        CityApi.register();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("webapp.tourinfo.example"), 80), 16);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                HttpHandler h = routes.get(ex.getRequestURI().getPath());
                try {
                    if (h == null) {
                        reply(ex, 404, "no such page", "UTF-8", "text/plain");
                    } else {
                        h.handle(ex);
                    }
                } catch (RuntimeException e) {
                    reply(ex, 500, String.valueOf(e), "UTF-8", "text/plain");
                }
            }
        });
        server.start();
        System.setProperty("stubserver.running", "true");
    }

    static void route(String path, HttpHandler handler) {
        routes.put(path, handler);
    }

    /** The data file: categories, cities with districts and landmarks, places, weather. */
    static JSONObject data() {
        return data;
    }

    /** The query's and the form body's parameters, each decoded once. */
    static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<String, String>();
        parse(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body(ex), StandardCharsets.UTF_8), p);
        }
        return p;
    }

    static byte[] body(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0;) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void json(HttpExchange ex, Object json) throws IOException {
        reply(ex, 200, json.toString(), "UTF-8", "application/json");
    }

    static void reply(HttpExchange ex, int status, String body, String charset, String type) throws IOException {
        reply(ex, status, body.getBytes(charset), type + "; charset=" + charset);
    }

    static void reply(HttpExchange ex, int status, byte[] bytes, String contentType) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static void parse(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.length() == 0) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }
}
