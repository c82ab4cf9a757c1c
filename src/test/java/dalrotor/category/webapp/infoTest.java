/*
 * Robolectric tests for the info member page reached from the AllAppList menu. The URL loaded into
 * its WebView carries Userid and action taken from the Login_Info preferences. The object
 * registered as WebApp opens pages in guide_webview, sends the user to membercenter_web to log in,
 * and finishes the screen.
 */
package dalrotor.category.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import dalrotor.category.index.AllAppList;
import dalrotor.category.index.R;
import dalrotor.category.membercenter.membercenter_web;
import dalrotor.category.tourguide.guide_webview;

@RunWith(RobolectricTestRunner.class)
public class infoTest {

    /**
     * Goes through the menu button, so the test uses the intent the menu itself builds.
     */
    private static info open(AllAppList menu) {
        menu.findViewById(R.id.membercenter_02).performClick();
        return Robolectric.buildActivity(info.class, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    private static WebView web(android.app.Activity a) {
        return (WebView) a.findViewById(R.id.webview);
    }

    @Test
    public void menuOpensMemberPageAndBridgeOpensPagesAndLogin() {
        AllAppList menu = Robolectric.setupActivity(AllAppList.class);
        // Written after the menu is set up but before the click, so info reads them when it is
        // created.
        menu.getSharedPreferences("Login_Info", Context.MODE_PRIVATE).edit().putInt("LOGIN", 1).putString("Userid", "1001").commit();
        info a = open(menu);
        assertEquals(a.getString(R.string.url_Tact) + "?Userid=1001&action=&api=35", shadowOf(web(a)).getLastLoadedUrl());
        info.DemoJavaScriptInterface bridge = (info.DemoJavaScriptInterface) shadowOf(web(a)).getJavascriptInterface("WebApp");
        String detail = "http://webapp.tourinfo.example/guide_v2/Detail.aspx?No=1001";
        bridge.loadHttpUrl(detail);
        Intent page = shadowOf(a).getNextStartedActivity();
        guide_webview viewer = Robolectric.buildActivity(guide_webview.class, page).setup().get();
        assertEquals(detail, shadowOf(web(viewer)).getLastLoadedUrl());
        // The login request is expected with exitlogin "Y" and the page name passed here as
        // returnurl; the main looper is idled before the check.
        bridge.CallbackAndroid("info", "info.aspx");
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(membercenter_web.class.getName(), login.getComponent().getClassName());
        assertEquals("Y", login.getStringExtra("exitlogin"));
        assertEquals("info.aspx", login.getStringExtra("returnurl"));
        assertFalse(bridge.mydata());
        bridge.gogo();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void loggedOutOpensWithLogout() {
        // With no Login_Info written, Userid is empty and action becomes Logout.
        info a = open(Robolectric.setupActivity(AllAppList.class));
        assertEquals(a.getString(R.string.url_Tact) + "?Userid=&action=Logout&api=35", shadowOf(web(a)).getLastLoadedUrl());
    }
}
