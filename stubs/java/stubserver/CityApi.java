package stubserver;

import java.io.IOException;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;

/** The stub server's endpoints for cities, districts, landmarks, weather and counts per category. */
final class CityApi {
    private CityApi() {
    }

    static void register() {
    }

    /** Ajax_Json_Guide.aspx with Type=2: places per category around a point or in a city. */
    static void counts(HttpExchange ex, Map<String, String> p) throws IOException {
        StubServer.reply(ex, 501, "not written yet", "UTF-8", "text/plain");
    }
}
