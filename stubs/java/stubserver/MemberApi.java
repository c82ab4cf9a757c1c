package stubserver;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/**
 * The stub server's endpoints for the member centre, registration, customer-service and web-app pages.
 * register.aspx keeps the accounts it registers; login.aspx and the service form check against them.
 */
public final class MemberApi {
    /** Account name to its registration form (A, P, M, B, G) plus the Userid given to it. */
    static final Map<String, Map<String, String>> accounts = new LinkedHashMap<String, Map<String, String>>();
    /** The customer-service forms received, each decoded. */
    public static final List<Map<String, String>> forms = new ArrayList<Map<String, String>>();
    static final String[] TIMES = { "09:00-12:00", "13:00-18:00", "18:00-21:00" };
    static final String[] SUBJECTS = { "會員帳號", "旅遊導覽", "訂房", "其他" };

    private MemberApi() {
    }

    static void register() {
        StubServer.route("/member/register.aspx", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                Map<String, String> p = StubServer.params(ex);
                String a = value(p, "A");
                String state;
                synchronized (accounts) {
                    if (a.length() < 5 || value(p, "P").length() == 0 || !value(p, "M").contains("@")) {
                        state = "3";
                    } else if (accounts.containsKey(a)) {
                        state = "2";
                    } else {
                        p.put("Userid", String.valueOf(1001 + accounts.size()));
                        accounts.put(a, p);
                        state = "1";
                    }
                }
                StubServer.reply(ex, 200, "{\"State\":\"" + state + "\"}", "UTF-8", "application/json");
            }
        });
        StubServer.route("/member/login.aspx", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                Map<String, String> p = StubServer.params(ex);
                String script = "Y".equals(p.get("ExitLogin")) ? "window.demo.clearlogindata();" : "";
                if (p.containsKey("A")) {
                    Map<String, String> acc = account(p.get("A"), value(p, "P"));
                    script = acc == null
                            ? "window.demo.alert('登入失敗','null','帳號或密碼錯誤','確定');"
                            : "window.demo.login(" + js(acc.get("Userid")) + "," + js(Integer.toHexString(acc.hashCode())) + ","
                                    + js(acc.get("A")) + "," + js(acc.get("P")) + "," + js(acc.get("A")) + "," + js(acc.get("Userid"))
                                    + "," + js(acc.get("B")) + "," + js(acc.get("M")) + "," + js(acc.get("G")) + ");"
                                    + "window.demo.alert('會員中心','null','登入成功','確定');";
                }
                page(ex, "會員登入", "<form method='post' action='login.aspx'>帳號 <input name='A'><br>密碼 <input name='P' type='password'><br>"
                        + "<input type='submit' value='登入'></form><script>" + script + "</script>");
            }
        });
        StubServer.route("/member/agreement.html", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                page(ex, "帳號條款", "<ol><li>帳號限本人使用，請妥善保管密碼。</li><li>會員資料僅用於本站服務。</li>"
                        + "<li>訂閱電子報可隨時取消。</li></ol>");
            }
        });
        StubServer.route("/help.html", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                page(ex, "使用說明", "<p>左右滑動主選單切換頁面：旅遊導覽、會員中心、訂房、系統設定。</p>"
                        + "<p>加入會員後即可登入會員中心；問題請填寫客服聯絡單。</p>");
            }
        });
        StubServer.route("/service/times.aspx", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                try {
                    JSONArray times = new JSONArray();
                    for (String t : TIMES) {
                        times.put(new JSONObject().put("TimeString", t));
                    }
                    JSONArray subjects = new JSONArray();
                    for (String s : SUBJECTS) {
                        subjects.put(new JSONObject().put("subject", s));
                    }
                    StubServer.reply(ex, 200, new JSONObject().put("ServiceTime", times).put("ServiceQsubject", subjects)
                            .toString(), "BIG5", "application/json");
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        StubServer.route("/service/submit.aspx", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                Map<String, String> p = StubServer.params(ex);
                // The app URL-encodes each field before the form encodes it again.
                for (String k : new String[] { "CName", "CTel", "CTime", "CMail", "QC", "Q" }) {
                    p.put(k, URLDecoder.decode(value(p, k), "UTF-8"));
                }
                boolean ok = value(p, "CName").length() > 0 && value(p, "Q").length() > 0
                        && (value(p, "CTel").length() > 0 || value(p, "CMail").length() > 0)
                        && (!"1".equals(p.get("Member")) || account(p.get("Account"), value(p, "Password")) != null);
                if (ok) {
                    synchronized (forms) {
                        forms.add(p);
                    }
                }
                StubServer.reply(ex, 200, ok ? "{State:1}" : "{State:0}", "UTF-8", "text/plain");
            }
        });
        StubServer.route("/webapp/info.aspx", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                String uid = value(StubServer.params(ex), "Userid");
                StringBuilder b = new StringBuilder();
                if (uid.length() == 0) {
                    b.append("<p>請先登入會員</p><button onclick=\"window.WebApp.CallbackAndroid('info','info.aspx')\">登入</button>");
                } else {
                    b.append("<p>會員 ").append(esc(uid)).append(" 您好，熱門景點：</p><ul>");
                    for (JSONObject place : places(244, null, 5)) {
                        b.append("<li><a href=\"javascript:window.WebApp.loadHttpUrl('http://")
                                .append(ex.getRequestHeaders().getFirst("Host")).append("/guide_v2/Detail.aspx?No=")
                                .append(place.optInt("No")).append("')\">").append(esc(place.optString("Name"))).append("</a></li>");
                    }
                    b.append("</ul>");
                }
                page(ex, "旅遊資訊", b.toString());
            }
        });
        StubServer.route("/orderroom/index.aspx", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                String lalo = StubServer.params(ex).get("LaLo");
                if (lalo == null) {
                    page(ex, "訂房專車", "<script>location.href='index.aspx?LaLo='+encodeURIComponent(window.JScript.getLaLo());</script>");
                    return;
                }
                StringBuilder b = new StringBuilder("<ul>");
                for (JSONObject hotel : places(998, lalo.split(","), 10)) {
                    b.append("<li>").append(esc(hotel.optString("Name"))).append(" ").append(esc(hotel.optString("Addr"))).append("</li>");
                }
                page(ex, "訂房專車", b.append("</ul>").toString());
            }
        });
    }

    /** The registered account with this password, or null. */
    private static Map<String, String> account(String a, String pw) {
        synchronized (accounts) {
            Map<String, String> acc = a == null ? null : accounts.get(a);
            return acc != null && acc.get("P").equals(pw) ? acc : null;
        }
    }

    /** Up to max places of the class, nearest to la,lo first when given, else most visited first. */
    private static List<JSONObject> places(int mainClass, String[] lalo, int max) {
        JSONArray all = StubServer.data().optJSONArray("places");
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (int i = 0; i < all.length(); i++) {
            JSONObject o = all.optJSONObject(i);
            if (o.optInt("MainClass") == mainClass) {
                list.add(o);
            }
        }
        final double la = lalo != null && lalo.length == 2 ? Double.parseDouble(lalo[0]) : Double.NaN;
        final double lo = lalo != null && lalo.length == 2 ? Double.parseDouble(lalo[1]) : Double.NaN;
        list.sort((x, y) -> Double.isNaN(la) ? y.optInt("Hits") - x.optInt("Hits")
                : Double.compare(PlaceApi.meters(x, la, lo), PlaceApi.meters(y, la, lo)));
        return list.subList(0, Math.min(max, list.size()));
    }

    private static void page(HttpExchange ex, String title, String body) throws IOException {
        StubServer.reply(ex, 200, "<!DOCTYPE html><html><head><meta charset='UTF-8'><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>", "UTF-8", "text/html");
    }

    private static String value(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v;
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    private static String js(String s) {
        return "'" + (s == null ? "" : s).replace("\\", "\\\\").replace("'", "\\'").replace("<", "\\x3c") + "'";
    }
}
