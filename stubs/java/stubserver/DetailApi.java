package stubserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/**
 * The stub server's endpoints for place detail, photos and photo upload: pic (a place's data and
 * its photo list), Photo.aspx (each listed photo as a small generated PNG), the detail page and
 * go1 (stores each uploaded photo).
 */
final class DetailApi {
    /** Stored uploads: place No, user id, file name, bytes. */
    static final List<Object[]> uploads = new ArrayList<Object[]>();

    private DetailApi() {
    }

    static void register() {
        StubServer.route("/guide_v2/Ajax_Json_Pic.aspx", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                Map<String, String> p = StubServer.params(ex);
                JSONArray data = new JSONArray();
                JSONObject place = place(p.get("No"));
                try {
                    if (place != null) {
                        JSONArray photos = place.getJSONArray("Photos");
                        JSONArray urls = new JSONArray();
                        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/guide_v2/Photo.aspx?No="
                                + place.getInt("No") + "&n=";
                        for (int i = 0; i < photos.length(); i++) {
                            urls.put(new JSONObject().put("Author", photos.getJSONObject(i).getString("Author"))
                                    .put("Pic", base + i).put("B_Pic", base + i + "&B=1"));
                        }
                        data.put(new JSONObject().put("No", place.getInt("No")).put("Name", place.getString("Name"))
                                .put("Pic_amount", photos.length()).put("Pic_url", urls).put("La", place.get("La"))
                                .put("Lo", place.get("Lo")).put("MainClass", place.get("MainClass"))
                                .put("Addr", place.getString("Addr")));
                    }
                    StubServer.json(ex, new JSONObject().put("data", data));
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        });
        StubServer.route("/guide_v2/Photo.aspx", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                Map<String, String> p = StubServer.params(ex);
                JSONObject place = place(p.get("No"));
                int n = p.get("n") == null ? -1 : Integer.parseInt(p.get("n"));
                if (place == null || n < 0 || n >= place.optJSONArray("Photos").length()) {
                    StubServer.reply(ex, 404, "no such photo", "UTF-8", "text/plain");
                    return;
                }
                int scale = p.containsKey("B") ? 4 : 1;
                BufferedImage img = new BufferedImage(80 * scale, 60 * scale, BufferedImage.TYPE_INT_RGB);
                int rgb = Color.HSBtoRGB(((place.optInt("No") * 7 + n) % 36) / 36f, 0.5f, 0.9f);
                for (int y = 0; y < img.getHeight(); y++) {
                    for (int x = 0; x < img.getWidth(); x++) {
                        img.setRGB(x, y, rgb);
                    }
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(img, "png", out);
                StubServer.reply(ex, 200, out.toByteArray(), "image/png");
            }
        });
        StubServer.route("/guide_v2/Detail.aspx", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                Map<String, String> p = StubServer.params(ex);
                JSONObject place = place(p.get("No"));
                if (place == null) {
                    StubServer.reply(ex, 404, "<html><body>查無此景點</body></html>", "UTF-8", "text/html");
                    return;
                }
                StubServer.reply(ex, 200, page(place, p), "UTF-8", "text/html");
            }
        });
        StubServer.route("/upload/UploadPhoto.aspx", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                upload(ex);
            }
        });
    }

    /** The place whose No is no, or null. */
    static JSONObject place(String no) {
        JSONArray places = StubServer.data().optJSONArray("places");
        for (int i = 0; i < places.length(); i++) {
            if (places.optJSONObject(i).optString("No").equals(no)) {
                return places.optJSONObject(i);
            }
        }
        return null;
    }

    /**
     * The detail page: the place, its map, street-view and photo buttons (the photo ones ask a guest
     * to log in) and up to five places of its district.
     */
    private static String page(JSONObject place, Map<String, String> p) {
        String type = p.get("Type") == null ? "1" : p.get("Type");
        String call = place.optInt("No") + "," + type;
        String user = p.get("Userid");
        boolean member = user != null && user.length() > 0;
        StringBuilder b = new StringBuilder("<html><head><meta charset=\"UTF-8\"></head><body>");
        b.append("<h3>").append(place.optString("Name")).append("</h3><p>").append(place.optString("Addr"))
                .append("</p><p>評價 ").append(place.optInt("Star")).append(" 星 · 人氣 ").append(place.optInt("Hits"))
                .append(" · 評論 ").append(place.optInt("Comment")).append("</p>");
        b.append("<button onclick=\"takepicturetomoney.mapview(").append(call).append(")\">地圖</button>");
        b.append("<button onclick=\"takepicturetomoney.streetview(").append(call).append(")\">街景</button>");
        b.append("<button onclick=\"takepicturetomoney.")
                .append(member ? "tomoney(" + call + ")" : "goLogin()").append("\">拍照換現金</button>");
        b.append("<button onclick=\"takepicturetomoney.")
                .append(member ? "errorstop(" + call + ")" : "goLogin()").append("\">錯誤回報</button><p>附近景點</p><ul>");
        JSONArray places = StubServer.data().optJSONArray("places");
        for (int i = 0, shown = 0; i < places.length() && shown < 5; i++) {
            JSONObject o = places.optJSONObject(i);
            if (o.optInt("Area") == place.optInt("Area") && o.optInt("No") != place.optInt("No")) {
                b.append("<li><a href=\"javascript:takepicturetomoney.goDetail(").append(o.optInt("No")).append(",")
                        .append(type).append(")\">")
                        .append(o.optString("Name")).append("</a></li>");
                shown++;
            }
        }
        return b.append("</ul></body></html>").toString();
    }

    /**
     * Stores the multipart upload's file part for the place PNo (0: a photo with no place) and the
     * user userid and answers how many uploads it now holds; a request naming an unknown place or
     * no user, or without a file, gets an error.
     */
    private static void upload(HttpExchange ex) throws IOException {
        Map<String, String> p = StubServer.params(ex);
        byte[] body = StubServer.body(ex);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (!"0".equals(p.get("PNo")) && place(p.get("PNo")) == null || p.get("userid") == null || p.get("userid").length() == 0 || at < 0) {
            StubServer.reply(ex, 400, "no place, user or multipart body", "UTF-8", "text/plain");
            return;
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(at + 9);
        int part = text.indexOf(boundary);
        int head = part < 0 ? -1 : text.indexOf("\r\n\r\n", part);
        int end = head < 0 ? -1 : text.indexOf("\r\n" + boundary, head + 4);
        int name = part < 0 ? -1 : text.indexOf("filename=\"", part);
        if (end < 0 || end == head + 4 || name < 0 || name > head) {
            StubServer.reply(ex, 400, "no file in the upload", "UTF-8", "text/plain");
            return;
        }
        String file = text.substring(name + 10, text.indexOf('"', name + 10));
        byte[] bytes = new byte[end - head - 4];
        System.arraycopy(body, head + 4, bytes, 0, bytes.length);
        synchronized (uploads) {
            uploads.add(new Object[] { p.get("PNo"), p.get("userid"), file, bytes });
            StubServer.reply(ex, 200, String.valueOf(uploads.size()), "UTF-8", "text/plain");
        }
    }
}
