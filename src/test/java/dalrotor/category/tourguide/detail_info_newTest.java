/*
 * Checks the place-detail screen that the lists open with a place number and type, backed by the
 * stub server. open() builds the screen step by step so the WebView's page-load callbacks can be
 * fired right after onCreate, then polls until the detail page URL has been loaded. Bridge methods
 * registered as takepicturetomoney are called from a separate thread, as a WebView does, with
 * fromPage() running what they post. Tests cover the place data and saving it to the phone
 * database, guest and member paths to photo upload, withholding the login from outside pages, and
 * a place the server no longer lists.
 */
package dalrotor.category.tourguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import dalrotor.category.index.R;
import dalrotor.category.membercenter.membercenter_web;
import dalrotor.takepicture.tomoney.android.notification.MultiPhotoSelectActivity;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class detail_info_newTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** Opens place no as the lists do and waits for its detail page to be loaded (the WebView reports it started). */
    private static detail_info_new open(String no) throws InterruptedException {
        // Type is always 1 here; No is the place number under test.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), detail_info_new.class).putExtra("No", no)
                .putExtra("Type", "1");
        ActivityController<detail_info_new> c = Robolectric.buildActivity(detail_info_new.class, i).create();
        // Fired after create() and before start(), so the client set up in onCreate gets the
        // started and finished callbacks before the rest of the lifecycle.
        shadowOf((WebView) c.get().findViewById(R.id.webView1)).performSuccessfulPageLoadClientCallbacks();
        detail_info_new a = c.start().postCreate(null).resume().visible().get();
        // Polls up to 500 times at 10 ms, about 5 seconds, until a URL has been loaded; page()
        // stays null until then.
        for (int n = 0; n < 500 && page(a) == null; n++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return a;
    }

    private static String page(detail_info_new a) {
        return shadowOf((WebView) a.findViewById(R.id.webView1)).getLastLoadedUrl();
    }

    /** Calls the page's bridge as the WebView does, on a thread of its own, then runs what it posted. */
    private static void fromPage(Runnable call) throws InterruptedException {
        Thread t = new Thread(call);
        t.start();
        // join() makes sure the bridge call has finished posting its work before idle() runs it.
        t.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsServersPlaceAndSavesItToPhone() throws Exception {
        detail_info_new a = open("1006");
        assertEquals("信義區夜市1", text(a, R.id.title));
        // Place 1006 is expected to have two photos, shown as 2張, and an 80-pixel-wide thumbnail.
        assertEquals("2張", text(a, R.id.textView4));
        assertEquals(80, ((BitmapDrawable) ((ImageView) a.findViewById(R.id.ImageView1)).getDrawable()).getBitmap().getWidth());
        assertEquals(a.getString(R.string.detail) + "1006&Type=1", page(a));

        // The thumbnail opens detail_photos, which shows the count as /2張 and the first uploader.
        a.findViewById(R.id.ImageView1).performClick();
        detail_photos p = Robolectric.buildActivity(detail_photos.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("/2張", text(p, R.id.textView4));
        assertEquals("遊客1", text(p, R.id.textView2));

        a.findViewById(R.id.imageView3).performClick();
        // The negative button of the save dialog is the one that stores the place.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EtsDbAdapter db = new EtsDbAdapter(a);
        // The locate table gets a row for No=1006 holding the name, category 243 and latitude.
        Cursor c = db.open().query("locate", new String[] { "Name", "Category", "Lat" }, "No=1006",
                null, null, null, null);
        assertTrue(c.moveToFirst());
        assertEquals("信義區夜市1|243|25.048598", c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2));
        c.close();
        db.close();
        // Opened again, the save button is disabled because the place is already stored.
        assertFalse(open("1006").findViewById(R.id.imageView3).isEnabled());
    }

    @Test
    public void guestIsAskedToLogInAndMemberGoesOnToPhotoUpload() throws Exception {
        detail_info_new a = open("1006");
        assertFalse(page(a).contains("Userid"));
        detail_info_new.DemoJavaScriptInterface guest = (detail_info_new.DemoJavaScriptInterface) shadowOf(
                (WebView) a.findViewById(R.id.webView1)).getJavascriptInterface("takepicturetomoney");
        // A guest has no name or password, so checkLogin() returns only the comma between them.
        assertEquals(",", guest.checkLogin(""));
        fromPage(guest::goLogin);
        // The negative button of the login prompt starts membercenter_web with exitlogin Y.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(membercenter_web.class.getName(), login.getComponent().getClassName());
        assertEquals("Y", login.getStringExtra("exitlogin"));

        // With a member stored, reopening the place appends that member's Userid to the detail
        // URL.
        a.getSharedPreferences("Login_Info", Context.MODE_PRIVATE).edit().putInt("LOGIN", 1).putString("Userid", "u7")
                .putString("username", "amy").putString("passwd", "pw").commit();
        a = open("1006");
        assertTrue(page(a).endsWith("&Userid=u7"));
        detail_info_new.DemoJavaScriptInterface js = (detail_info_new.DemoJavaScriptInterface) shadowOf(
                (WebView) a.findViewById(R.id.webView1)).getJavascriptInterface("takepicturetomoney");
        assertEquals("amy,pw", js.checkLogin(""));
        // Upload starts MultiPhotoSelectActivity with the place number and the name read from the
        // server.
        fromPage(() -> js.tomoney(1006, 1));
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(MultiPhotoSelectActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("1006|信義區夜市1", pick.getStringExtra("ScenicNo") + "|" + pick.getStringExtra("ScenicName"));
    }

    @Test
    public void memberLoginIsGivenOnlyToTheAppsOwnPages() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("Login_Info", Context.MODE_PRIVATE).edit().putInt("LOGIN", 1)
                .putString("username", "amy").putString("passwd", "pw").commit();
        detail_info_new a = open("1006");
        WebView web = (WebView) a.findViewById(R.id.webView1);
        detail_info_new.DemoJavaScriptInterface js = (detail_info_new.DemoJavaScriptInterface) shadowOf(web)
                .getJavascriptInterface("takepicturetomoney");
        // After the WebView moves to a map page outside the app, checkLogin() returns only the
        // comma even though a member is stored.
        web.loadUrl("http://maps.google.com/maps?q=loc:25.048598,121.5");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(",", js.checkLogin(""));
    }

    @Test
    public void placeTheServerNoLongerListsOpensWithoutPhotos() throws Exception {
        // Place 9999 hides the photo area but still loads its detail page.
        detail_info_new a = open("9999");
        assertEquals(View.GONE, a.findViewById(R.id.photo_a).getVisibility());
        assertEquals(a.getString(R.string.detail) + "9999&Type=1", page(a));
    }
}
