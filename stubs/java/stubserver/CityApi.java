package stubserver;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/** The stub server's endpoints for cities, districts, landmarks, weather and counts per category. */
final class CityApi {
    private CityApi() {
    }

    static void register() {
        // Type=0: cities; Type=1&No=city: its districts; Type=2&No=city (or district): its landmarks.
        StubServer.route("/guide_v2/Ajax_Json_City.aspx", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                try {
                    cities(ex, StubServer.params(ex));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        // The weather panel: one entry per place of the data's weather list.
        StubServer.route("/guide_v2/Ajax_Json_Weather.aspx", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                try {
                    weather(ex);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    private static void cities(HttpExchange ex, Map<String, String> p) throws IOException, JSONException {
        String type = p.get("Type");
        int no = p.get("No") == null ? 0 : Integer.parseInt(p.get("No"));
        JSONArray data = new JSONArray();
        JSONArray cities = StubServer.data().getJSONArray("cities");
        for (int i = 0; i < cities.length(); i++) {
            JSONObject city = cities.getJSONObject(i);
            if ("0".equals(type)) {
                data.put(nameNo(city));
                continue;
            }
            JSONArray districts = city.getJSONArray("districts");
            for (int j = 0; j < districts.length(); j++) {
                JSONObject district = districts.getJSONObject(j);
                if ("1".equals(type) && city.getInt("No") == no) {
                    data.put(nameNo(district));
                } else if ("2".equals(type) && (city.getInt("No") == no || district.getInt("No") == no)) {
                    JSONArray landmarks = district.getJSONArray("landmarks");
                    for (int k = 0; k < landmarks.length(); k++) {
                        data.put(nameNo(landmarks.getJSONObject(k)));
                    }
                }
            }
        }
        StubServer.json(ex, new JSONObject().put("data", data));
    }

    private static void weather(HttpExchange ex) throws IOException, JSONException {
        String update = new SimpleDateFormat("MM/dd HH:mm", Locale.US).format(new Date()) + " 更新";
        JSONArray data = new JSONArray();
        JSONArray weather = StubServer.data().getJSONArray("weather");
        for (int i = 0; i < weather.length(); i++) {
            JSONObject w = weather.getJSONObject(i);
            data.put(new JSONObject()
                    .put("Icon", String.format(Locale.US, "%02d.png", w.getInt("Icon")))
                    .put("Temperature", (w.getInt("Low") + w.getInt("High")) / 2 + "°")
                    .put("Temperature2", w.getInt("Low") + "~" + w.getInt("High") + "°C")
                    .put("Name", w.getString("Name"))
                    .put("Update", update));
        }
        StubServer.json(ex, new JSONObject().put("data", data));
    }

    private static JSONObject nameNo(JSONObject o) throws JSONException {
        return new JSONObject().put("Name", o.getString("Name")).put("No", o.getInt("No"));
    }

    /**
     * Ajax_Json_Guide.aspx with Type=2: places per category around LA/LO within the distance code
     * Dis, or in City (and Area or Location when given), whose name or address holds Query when given.
     */
    static void counts(HttpExchange ex, Map<String, String> p) throws IOException {
        try {
            count(ex, p);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void count(HttpExchange ex, Map<String, String> p) throws IOException, JSONException {
        String query = p.get("Query");
        Map<Integer, Integer> amounts = new LinkedHashMap<Integer, Integer>();
        JSONArray places = StubServer.data().getJSONArray("places");
        for (int i = 0; i < places.length(); i++) {
            JSONObject place = places.getJSONObject(i);
            boolean in;
            if (p.get("City") != null) {
                in = place.getInt("City") == Integer.parseInt(p.get("City"))
                        && (p.get("Area") == null || place.getInt("Area") == Integer.parseInt(p.get("Area")))
                        && (p.get("Location") == null || place.getInt("Location") == Integer.parseInt(p.get("Location")));
            } else {
                in = PlaceApi.meters(place, Double.parseDouble(p.get("LA")), Double.parseDouble(p.get("LO")))
                        <= PlaceApi.RADIUS[Integer.parseInt(p.get("Dis"))];
            }
            if (in && (query == null || place.getString("Name").contains(query) || place.getString("Addr").contains(query))) {
                Integer n = amounts.get(place.getInt("MainClass"));
                amounts.put(place.getInt("MainClass"), n == null ? 1 : n + 1);
            }
        }
        JSONArray data = new JSONArray();
        for (Map.Entry<Integer, Integer> e : amounts.entrySet()) {
            data.put(new JSONObject().put("MainClass", e.getKey()).put("Amount", e.getValue()));
        }
        StubServer.json(ex, new JSONObject().put("data", data));
    }
}
