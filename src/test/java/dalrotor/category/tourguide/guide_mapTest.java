/*
 * Tests guide_map, and in several cases guide_map2, under Robolectric, with the device's last GPS
 * fix set through the shadow LocationManager before each screen starts. The helpers here are
 * shared with other tests: settle pumps the main looper with real sleeps so background threads can
 * post their results, markers reads marker titles as the text of the map view's inner children,
 * and swipeToEnd fakes a drag at a list's end to load its next page. Each test opens a screen with
 * a disSelect distance index and TypeNo categories, then checks markers, list mode, filtering,
 * location updates or the no-network dialog.
 */
package dalrotor.category.tourguide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import dalrotor.category.index.R;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class guide_mapTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** The device's last GPS fix. */
    static void fix(double la, double lo) {
        // Only the GPS provider's last fix is set, so other providers' last fixes keep whatever an
        // earlier test in this JVM left.
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(la);
        l.setLongitude(lo);
        l.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

    /** Runs the main looper for a while, so the screens' delayed threads and posts complete. */
    static void settle() throws InterruptedException {
        // 40 rounds of 50 ms give the worker threads about two seconds of wall time; idling alone
        // would not wait for them.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** The titles of the markers the map fragment inside the view shows. */
    static List<String> markers(View fragment) {
        // The map view's first child holds one TextView per marker in order, so callers can index
        // markers and compare the list with Arrays.asList.
        ViewGroup map = (ViewGroup) ((ViewGroup) fragment).getChildAt(0);
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < map.getChildCount(); i++) {
            names.add(((TextView) map.getChildAt(i)).getText().toString());
        }
        return names;
    }

    /** A finger drag up the list that stops at its end, as the user pulls for more rows. */
    static void swipeToEnd(ListView list) {
        // Moves the list to its last row first, so the drag happens at the end as the loader
        // expects.
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // Down at y 200, move to y 100 and up after 900 ms: a drag of 100 pixels toward the top;
        // the idle afterwards runs the load it starts.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 10, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static guide_map open(int dis, int... type) throws InterruptedException {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), guide_map.class)
                .putExtra("disSelect", dis).putExtra("TypeNo", type);
        guide_map a = Robolectric.buildActivity(guide_map.class, i).setup().get();
        settle();
        return a;
    }

    @Test
    public void mapShowsCategoryAroundFixAndMarkerOpensDetail() throws Exception {
        fix(25.0458, 121.5351);
        guide_map a = open(3, 244); // 1 公里
        View map = a.findViewById(R.id.my_map);
        assertEquals(Arrays.asList("中正區景點1", "信義區景點10", "中正區景點19", "中正區景點11", "中正區景點23", "信義區景點20"),
                markers(map));
        ((ViewGroup) ((ViewGroup) map).getChildAt(0)).getChildAt(1).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(detail_info_new.class.getName(), detail.getComponent().getClassName());
        assertEquals("1034", detail.getStringExtra("No"));
        assertEquals("信義區景點10", detail.getStringExtra("Name"));
    }

    @Test
    public void eachPanAddsOnlyPlacesNotYetShown() throws Exception {
        fix(24.1500, 120.6850);
        guide_map a = open(4, 5); // 2 公里: 45 小吃
        assertEquals(20, markers(a.findViewById(R.id.my_map)).size());
        for (int pan = 0; pan < 2; pan++) {
            long t = SystemClock.uptimeMillis();
            // Each ending ACTION_UP loads one more page: 20, then 40, then the last 5 for 45.
            a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 300, 0));
            settle();
        }
        List<String> names = markers(a.findViewById(R.id.my_map));
        assertEquals(45, names.size());
        // The set has 45 entries only if no place was added twice across pans.
        assertEquals(45, new HashSet<String>(names).size());
    }

    @Test
    public void listModeLoadsMoreAndRowOpensDetail() throws Exception {
        fix(25.0458, 121.5351);
        guide_map a = open(6, 244); // 10 公里: 24 places
        // list_btn switches to list mode, which loads its own first page of 20.
        a.findViewById(R.id.list_btn).performClick();
        settle();
        ListView list = (ListView) a.findViewById(R.id.list_view);
        assertEquals(20, list.getAdapter().getCount() - 1); // the rows and the loading footer
        swipeToEnd(list);
        assertEquals(24, list.getAdapter().getCount() - 1);
        View row = list.getAdapter().getView(23, null, list);
        // The 24th place in list order is 中正區景點3 with number 1003, even though the map ordered the
        // same places differently.
        assertEquals("中正區景點3", ((TextView) row.findViewById(R.id.list_view_name)).getText());
        list.performItemClick(row, 23, 23);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(detail_info_new.class.getName(), detail.getComponent().getClassName());
        assertEquals("1003", detail.getStringExtra("No"));
    }

    @Test
    public void noPlacesAroundShowsTheNoDataPanel() throws Exception {
        fix(24.1477, 120.6736); // 台中: no 景點 there
        guide_map a = open(6, 244);
        assertEquals(View.VISIBLE, a.findViewById(R.id.mag_reload).getVisibility());
        // INVISIBLE rather than GONE while the no-data panel is shown.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.my_map).getVisibility());
    }

    /** The map screen (guide_map or its older copy guide_map2) around the last fix. */
    static <T extends Activity> ActivityController<T> start(Class<T> screen, int dis, int... type) throws InterruptedException {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("disSelect", dis).putExtra("TypeNo", type);
        ActivityController<T> c = Robolectric.buildActivity(screen, i).setup();
        settle();
        return c;
    }

    /** The filter screen's answer to the map: the chosen categories and the keyword. */
    static void filter(Activity a, String keyword, int... type) throws InterruptedException {
        // button1 opens the filter screen; instead of building it, result code 2 with the
        // categories and keyword is sent straight back to the started intent.
        a.findViewById(R.id.button1).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 2,
                new Intent().putExtra("TypeNo", type).putExtra("search_keyword", keyword));
        settle();
    }

    @Test
    public void detailAfterACategoryChangeGetsTheTappedPlacesAddress() throws Exception {
        // Both screen classes are run through the same steps, and each assertion message names the
        // class that failed.
        for (Class<? extends Activity> screen : Arrays.asList(guide_map.class, guide_map2.class)) {
            fix(25.0458, 121.5351);
            Activity a = start(screen, 3, 244).get(); // 1 公里: 6 景點
            // snack_btn switches to 小吃, where only one place lies within 1 km; tapping it must
            // give that place's address, not the one of a 景點 marker that held the same index
            // before.
            a.findViewById(R.id.snack_btn).performClick();
            settle();
            View map = a.findViewById(R.id.my_map);
            assertEquals(Arrays.asList("信義區小吃1"), markers(map));
            ((ViewGroup) ((ViewGroup) map).getChildAt(0)).getChildAt(0).performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            assertEquals(screen.getName(), "台北市信義區24號", shadowOf(a).getNextStartedActivity().getStringExtra("Addr"));
        }
    }

    @Test
    public void aCategoryWithPlacesAfterAnEmptyOneShowsTheMapAgain() throws Exception {
        for (Class<? extends Activity> screen : Arrays.asList(guide_map.class, guide_map2.class)) {
            fix(24.1500, 120.6850);
            Activity a = start(screen, 4, 244, 5).get(); // 2 公里: no 景點, 45 小吃
            assertEquals(View.VISIBLE, a.findViewById(R.id.mag_reload).getVisibility());
            a.findViewById(R.id.snack_btn).performClick();
            settle();
            assertEquals(screen.getName(), View.VISIBLE, a.findViewById(R.id.my_map).getVisibility());
            // A category with places must hide the panel left by the empty one and show the map
            // again.
            assertEquals(View.GONE, a.findViewById(R.id.mag_reload).getVisibility());
        }
    }

    @Test
    public void anEmptyFilterKeywordStaysEmptyInListMode() throws Exception {
        for (Class<? extends Activity> screen : Arrays.asList(guide_map.class, guide_map2.class)) {
            fix(25.0458, 121.5351);
            Activity a = start(screen, 3, 244).get();
            // The keyword narrows the 6 places within 1 km to the two in 信義區.
            filter(a, "信義");
            assertEquals(screen.getName(), Arrays.asList("信義區景點10", "信義區景點20"), markers(a.findViewById(R.id.my_map)));
            filter(a, "", 244);
            a.findViewById(R.id.list_btn).performClick();
            settle();
            // An empty keyword with 244 must bring back all 6 places, plus the loading footer.
            assertEquals(screen.getName(), 6, ((ListView) a.findViewById(R.id.list_view)).getAdapter().getCount() - 1);
        }
    }

    @Test
    public void aMoveAfterComingBackFromTheDetailReloadsThePlaces() throws Exception {
        for (Class<? extends Activity> screen : Arrays.asList(guide_map.class, guide_map2.class)) {
            fix(25.0458, 121.5351);
            ActivityController<? extends Activity> c = start(screen, 3, 5); // 1 公里: 信義區小吃1
            // Pausing and resuming stands for a return from the detail screen; the location update
            // after it must still reach the screen.
            c.pause().resume();
            Location l = new Location(LocationManager.GPS_PROVIDER);
            l.setLatitude(24.1500);
            l.setLongitude(120.6850);
            l.setTime(System.currentTimeMillis());
            shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                    .simulateLocation(l);
            settle();
            // The moved fix is near 台中, so the first marker must now come from the reload there.
            assertEquals(screen.getName(), "西區小吃23", markers(c.get().findViewById(R.id.my_map)).get(0));
            c.pause();
        }
    }

    @Test
    public void noNetworkShowsTheNetworkDialog() throws Exception {
        fix(25.0458, 121.5351);
        // Reports the default network as inactive, so the screen should show the 沒有網路連線 dialog
        // when it opens.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setDefaultNetworkActive(false);
        open(3, 244);
        assertEquals("沒有網路連線", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }
}
