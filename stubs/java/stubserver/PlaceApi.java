package stubserver;

import java.io.IOException;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/** The stub server's endpoints for the place list and map (Ajax_Json_Guide.aspx). */
final class PlaceApi {
    private PlaceApi() {
    }

    static void register() {
        StubServer.route("/guide_v2/Ajax_Json_Guide.aspx", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                Map<String, String> p = StubServer.params(ex);
                if ("2".equals(p.get("Type"))) {
                    CityApi.counts(ex, p);
                } else {
                    places(ex, p);
                }
            }
        });
    }

    /** Type=0 (list) and Type=1 (map) requests. */
    static void places(HttpExchange ex, Map<String, String> p) throws IOException {
        StubServer.reply(ex, 501, "not written yet", "UTF-8", "text/plain");
    }
}
