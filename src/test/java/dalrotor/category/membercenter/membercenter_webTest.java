/*
 * Checks the member-center WebView screen and the JavaScript bridge it registers under the name
 * demo. open() starts the screen from the main menu and then fires the WebView client's
 * page-started callback by hand, since the Robolectric WebView does not run it. Tests then call
 * the bridge methods directly: login storage and clearing, page dialogs that call back into the
 * page, member data and outside links that depend on which page started last, position from the
 * location service, and the back key's confirmation.
 */
package dalrotor.category.membercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import dalrotor.category.index.AllAppList;
import dalrotor.category.index.R;
import dalrotor.category.orderroom.checklogin;

@RunWith(RobolectricTestRunner.class)
public class membercenter_webTest {

    private membercenter_web open() {
        AllAppList menu = Robolectric.setupActivity(AllAppList.class);
        menu.findViewById(R.id.membercenter_01).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        membercenter_web a = Robolectric.buildActivity(membercenter_web.class, next).setup().get();
        // the WebView reports the login page starting, as a device's does
        WebView web = (WebView) a.findViewById(R.id.webview);
        // The started address handed to the client is the URL just loaded, the login page, so the
        // bridge treats the current page as the member site.
        shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        return a;
    }

    /**
     * Idles once so a dialog posted by the bridge is showing, clicks the given button, then idles
     * again so whatever that button posted also runs.
     */
    private static void click(int button) {
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void menuOpensLogoutLoginPageAndBridgeKeepsTheMember() {
        membercenter_web a = open();
        WebView web = (WebView) a.findViewById(R.id.webview);
        // Opening from the menu loads the login page with ExitLogin=Y appended to the url_weblogin
        // address.
        assertEquals(a.getString(R.string.url_weblogin) + "ExitLogin=Y", shadowOf(web).getLastLoadedUrl());
        membercenter_web.DemoJavaScriptInterface demo = (membercenter_web.DemoJavaScriptInterface) shadowOf(web).getJavascriptInterface("demo");
        // After the page passes a member's details, the app's own login check reports a member and
        // the bridge hands back the id and mail; clearlogindata() turns both back into empty
        // strings.
        demo.login("1001", "k2", "tester1", "pw", "tester1", "1001", "1990-05-20", "t@x.tw", "y");
        assertTrue(checklogin.checkloginyn(a));
        assertEquals("1001", demo.getlogin());
        assertEquals("t@x.tw", demo.getlogindata("MAIL"));
        demo.clearlogindata();
        assertEquals("", demo.getlogin());
        assertEquals("", demo.getlogindata("MAIL"));
    }

    @Test
    public void pageDialogsCallBackOnlyWhenAsked() {
        membercenter_web a = open();
        WebView web = (WebView) a.findViewById(R.id.webview);
        String page = shadowOf(web).getLastLoadedUrl();
        membercenter_web.DemoJavaScriptInterface demo = (membercenter_web.DemoJavaScriptInterface) shadowOf(web).getJavascriptInterface("demo");
        // The callback is the word null in a new String object, equal to the literal but not the
        // same reference; no javascript: URL is loaded, so the page address is unchanged.
        demo.alert("登入失敗", new String("null"), "帳號或密碼錯誤", "確定");
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        demo.alert("t", "done", "m", "確定");
        click(DialogInterface.BUTTON_POSITIVE);
        // With a real callback name the positive button loads javascript:done(); into the page.
        assertEquals("javascript:done();", shadowOf(web).getLastLoadedUrl());
        // The options a,b,c become buttons; the neutral one is the second, so the callback
        // receives index 1.
        demo.confirm("t", "pick", "m", "a,b,c");
        click(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("javascript:pick(1);", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void bridgeGivesMemberDataAndOpensLinksOnlyForTheMemberSite() {
        membercenter_web a = open();
        WebView web = (WebView) a.findViewById(R.id.webview);
        membercenter_web.DemoJavaScriptInterface demo = (membercenter_web.DemoJavaScriptInterface) shadowOf(web).getJavascriptInterface("demo");
        demo.login("1001", "k2", "tester1", "pw", "tester1", "1001", "1990-05-20", "t@x.tw", "y");
        // Once a page from another site has started, the bridge returns empty strings for the
        // login and for stored fields, and goexternal() starts nothing.
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://news.example.org/travel.html", null);
        assertEquals("", demo.getlogindata("Password"));
        assertEquals("", demo.getlogin());
        demo.goexternal("http://news.example.org/more.html");
        assertNull(shadowOf(a).getNextStartedActivity());
        // A page under the url_weblogin address brings the stored password back and lets
        // goexternal() start an activity whose data is the link.
        shadowOf(web).getWebViewClient().onPageStarted(web, a.getString(R.string.url_weblogin) + "A=tester1", null);
        assertEquals("pw", demo.getlogindata("Password"));
        demo.goexternal("http://news.example.org/more.html");
        assertEquals("http://news.example.org/more.html", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void positionIsEmptyWithoutAFixAndTheCoarseFixWithoutAFineOne() {
        membercenter_web a = open();
        WebView web = (WebView) a.findViewById(R.id.webview);
        membercenter_web.DemoJavaScriptInterface demo = (membercenter_web.DemoJavaScriptInterface) shadowOf(web).getJavascriptInterface("demo");
        // With no known position the bridge returns an empty string.
        assertEquals("", demo.getLaLo());
        LocationManager lm = (LocationManager) a.getSystemService(Context.LOCATION_SERVICE);
        Location coarse = new Location(LocationManager.NETWORK_PROVIDER);
        coarse.setLatitude(25.0458);
        coarse.setLongitude(121.5351);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // Only the network provider has a fix; the bridge uses it and formats it as latitude and
        // longitude joined by a comma.
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, coarse);
        assertEquals("25.0458,121.5351", demo.getLaLo());
    }

    @Test
    public void backAsksThenClearsSavedSelections() {
        membercenter_web a = open();
        a.getSharedPreferences("SaveData", Context.MODE_PRIVATE).edit().putString("k", "v").commit();
        a.getSharedPreferences("Select_Data", Context.MODE_PRIVATE).edit().putInt("City", 18).commit();
        // Back does not leave at once; it shows a dialog whose negative button empties both
        // SaveData and Select_Data and then finishes the screen.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(a.getSharedPreferences("SaveData", Context.MODE_PRIVATE).getAll().isEmpty());
        assertTrue(a.getSharedPreferences("Select_Data", Context.MODE_PRIVATE).getAll().isEmpty());
        assertTrue(a.isFinishing());
    }
}
