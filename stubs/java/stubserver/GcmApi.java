package stubserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/** The stub server's push-registration endpoints: gcm.php stores an id, gcmr.php records a phone. */
final class GcmApi {
    static final List<String> regIds = new ArrayList<String>();
    static final List<String> phoneIds = new ArrayList<String>();

    private GcmApi() {
    }

    static void register() {
        StubServer.route("/gcm.php", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                store(ex, "regId", regIds);
            }
        });
        StubServer.route("/gcmr.php", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                store(ex, "PhoneID", phoneIds);
            }
        });
    }

    /** Stores the id and answers how many ids it now holds; a request without one gets 400. */
    private static void store(HttpExchange ex, String key, List<String> ids) throws IOException {
        String id = StubServer.params(ex).get(key);
        if (id == null || id.length() == 0) {
            StubServer.reply(ex, 400, "missing " + key, "UTF-8", "text/plain");
            return;
        }
        synchronized (ids) {
            if (!ids.contains(id)) {
                ids.add(id);
            }
            StubServer.reply(ex, 200, String.valueOf(ids.size()), "UTF-8", "text/plain");
        }
    }
}
