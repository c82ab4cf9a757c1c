/*
 * Robolectric tests for the orderroom booking page opened from the AllAppList menu. They check the
 * URL loaded into its WebView and that the JScript bridge's getLaLo answers with the newer of the
 * GPS and network fixes. They also check that location updates started by the bridge are removed
 * when the activity is destroyed, and that back asks before leaving.
 */
package dalrotor.category.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import dalrotor.category.index.AllAppList;
import dalrotor.category.index.R;

@RunWith(RobolectricTestRunner.class)
public class orderroomTest {

    private static orderroom open() {
        AllAppList menu = Robolectric.setupActivity(AllAppList.class);
        menu.findViewById(R.id.membercenter_03).performClick();
        return Robolectric.buildActivity(orderroom.class, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    /**
     * Builds a fix whose time decides which provider counts as newer.
     */
    public static Location fix(String provider, double la, double lo, long time) {
        Location l = new Location(provider);
        l.setLatitude(la);
        l.setLongitude(lo);
        l.setTime(time);
        return l;
    }

    @Test
    public void menuLoadsBookingPageAndBridgeGivesTheNewestFix() {
        orderroom a = open();
        WebView web = (WebView) a.findViewById(R.id.webview);
        assertEquals(a.getString(R.string.url_orderroom_web), shadowOf(web).getLastLoadedUrl());
        LocationManager lm = (LocationManager) a.getSystemService(Context.LOCATION_SERVICE);
        // The GPS fix is older (time 1000) and the network fix newer (2000). The expected answer
        // is therefore the network fix, written as "lat,lon" with the doubles as given:
        // 25.0458,121.5351.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 24.1, 120.6, 1000));
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix(LocationManager.NETWORK_PROVIDER, 25.0458, 121.5351, 2000));
        orderroom.JScript js = (orderroom.JScript) shadowOf(web).getJavascriptInterface("JScript");
        assertEquals("25.0458,121.5351", js.getLaLo());
    }

    @Test
    public void closingStopsTheUpdatesThePageStarted() {
        AllAppList menu = Robolectric.setupActivity(AllAppList.class);
        menu.findViewById(R.id.membercenter_03).performClick();
        // Kept as a controller so the lifecycle can be driven down to destroy.
        ActivityController<orderroom> c = Robolectric.buildActivity(orderroom.class, shadowOf(menu).getNextStartedActivity()).setup();
        LocationManager lm = (LocationManager) c.get().getSystemService(Context.LOCATION_SERVICE);
        orderroom.JScript js = (orderroom.JScript) shadowOf((WebView) c.get().findViewById(R.id.webview)).getJavascriptInterface("JScript");
        // Calling the bridge registers exactly one update listener, which must be gone after
        // pause, stop and destroy.
        js.getLaLo();
        assertEquals(1, shadowOf(lm).getLocationUpdateListeners().size());
        c.pause().stop().destroy();
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void backAsksBeforeLeaving() {
        orderroom a = open();
        // Back opens a dialog instead of finishing, and its negative button confirms leaving.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }
}
