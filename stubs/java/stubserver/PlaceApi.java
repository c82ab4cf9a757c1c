package stubserver;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/**
 * The stub server's endpoints for the place list and map (Ajax_Json_Guide.aspx). Type=0 is the
 * list (Count = all matches, pages of 20 from Start), Type=1 the map (Count = rows in this reply,
 * MapTotalCount = all matches). Places match City/Area/Location/Class/Query (the keyword comes
 * URL-encoded once) and, with LA/LO, lie within the Dis code's radius, nearest first. The map's
 * load-more form (Dis_c with LA_c/LO_c or La_c/Lo_c) answers up to 20 more of those places or of
 * the places within Dis_c of that centre, nearest the centre first, leaving out the first page and
 * the NotNo/NotNo_H numbers posted in the body. A row's Type is 1 for a hotel (MainClass 998),
 * else 0. Type=2 (counts per category) goes to CityApi.
 */
final class PlaceApi {
    static final int PAGE = 20;
    /** Metres for the distance codes 1..7 the app sends as Dis and Dis_c. */
    static final int[] RADIUS = {0, 10000, 5000, 2000, 1000, 200, 500, 800};

    private PlaceApi() {
    }

    static void register() {
        StubServer.route("/guide_v2/Ajax_Json_Guide.aspx", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                byte[] body = StubServer.body(ex);
                ex.setStreams(new ByteArrayInputStream(body), null);
                Map<String, String> p = StubServer.params(ex);
                if ("2".equals(p.get("Type"))) {
                    CityApi.counts(ex, p);
                } else {
                    places(ex, p, new String(body, StandardCharsets.UTF_8));
                }
            }
        });
    }

    /** Type=0 (list) and Type=1 (map) requests; body holds the posted NotNo/NotNo_H pairs. */
    static void places(HttpExchange ex, Map<String, String> p, String body) throws IOException {
        String type = p.get("Type");
        if (!"0".equals(type) && !"1".equals(type)) {
            StubServer.reply(ex, 400, "unknown Type", "UTF-8", "text/plain");
            return;
        }
        try {
            final double la = num(p.get("LA")), lo = num(p.get("LO"));
            final boolean around = p.containsKey("LA") && p.containsKey("LO");
            String query = p.get("Query") == null ? "" : p.get("Query");
            final int radius = RADIUS[(int) num(p.get("Dis"))];
            List<JSONObject> matched = new ArrayList<JSONObject>(), found = new ArrayList<JSONObject>();
            JSONArray all = StubServer.data().getJSONArray("places");
            for (int i = 0; i < all.length(); i++) {
                JSONObject place = all.getJSONObject(i);
                if (matches(place, p, "City", "City") && matches(place, p, "Area", "Area")
                        && matches(place, p, "Location", "Location") && matches(place, p, "Class", "MainClass")
                        && (place.getString("Name").contains(query) || place.getString("Addr").contains(query))) {
                    matched.add(place);
                    if (!around || meters(place, la, lo) <= radius) {
                        found.add(place);
                    }
                }
            }
            if (around) {
                sortBy(found, la, lo);
            }
            int start = (int) num(p.get("Start"));
            List<JSONObject> rows = found.subList(Math.min(start, found.size()), Math.min(start + PAGE, found.size()));
            String disC = p.get("Dis_c");
            if ("1".equals(type) && disC != null) {
                Set<String> shown = new HashSet<String>();
                for (JSONObject place : found.subList(0, Math.min(PAGE, found.size()))) {
                    shown.add(place.getString("No"));
                }
                for (String pair : body.split("&")) {
                    if (pair.startsWith("NotNo=") || pair.startsWith("NotNo_H=")) {
                        shown.add(URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), "UTF-8"));
                    }
                }
                double laC = num(p.containsKey("LA_c") ? p.get("LA_c") : p.get("La_c"));
                double loC = num(p.containsKey("LO_c") ? p.get("LO_c") : p.get("Lo_c"));
                rows = new ArrayList<JSONObject>();
                for (JSONObject place : matched) {
                    if (!shown.contains(place.getString("No")) && (found.contains(place) || meters(place, laC, loC) <= RADIUS[(int) num(disC)])) {
                        rows.add(place);
                    }
                }
                sortBy(rows, laC, loC);
                rows = rows.subList(0, Math.min(PAGE, rows.size()));
            }
            JSONArray data = new JSONArray();
            for (JSONObject place : rows) {
                JSONObject row = new JSONObject();
                row.put("No", place.getInt("No"));
                row.put("Type", place.getInt("MainClass") == 998 ? 1 : 0);
                row.put("MainClass", place.getInt("MainClass"));
                row.put("Name", place.getString("Name"));
                row.put("Addr", place.getString("Addr"));
                row.put("La", place.getDouble("La"));
                row.put("Lo", place.getDouble("Lo"));
                row.put("Star", place.getDouble("Star"));
                row.put("Hit", place.getInt("Hits"));
                row.put("Pic_amount", place.getJSONArray("Photos").length());
                row.put("Comment_amount", place.getInt("Comment"));
                if (around) {
                    row.put("Dis", String.format(Locale.US, "%.2f", meters(place, la, lo) / 1000));
                }
                data.put(row);
            }
            JSONObject reply = new JSONObject();
            reply.put("data", data);
            if ("0".equals(type)) {
                reply.put("Count", found.size());
            } else {
                reply.put("Count", data.length());
                reply.put("MapTotalCount", found.size());
            }
            StubServer.json(ex, reply);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A filter the request leaves out, empty or 0 lets every place through. */
    private static boolean matches(JSONObject place, Map<String, String> p, String param, String key) throws JSONException {
        String want = p.get(param);
        return want == null || want.length() == 0 || "0".equals(want) || String.valueOf(place.getInt(key)).equals(want);
    }

    private static double num(String s) {
        return s == null || s.length() == 0 ? 0 : Double.parseDouble(s);
    }

    private static void sortBy(List<JSONObject> places, final double la, final double lo) {
        Collections.sort(places, new Comparator<JSONObject>() {
            public int compare(JSONObject a, JSONObject b) {
                return Double.compare(meters(a, la, lo), meters(b, la, lo));
            }
        });
    }

    /** Great-circle distance in metres from the place to la/lo. */
    static double meters(JSONObject place, double la, double lo) {
        double a = Math.toRadians(place.optDouble("La")), b = Math.toRadians(la);
        double h = Math.pow(Math.sin((a - b) / 2), 2)
                + Math.cos(a) * Math.cos(b) * Math.pow(Math.sin(Math.toRadians(place.optDouble("Lo") - lo) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
