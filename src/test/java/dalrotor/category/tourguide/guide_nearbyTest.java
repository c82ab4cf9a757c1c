/*
 * Tests guide_nearby, which counts the places in each category around the device's fix and shows
 * the counts in a grid whose cells read like 景點(10). A new count reaches the grid as a new
 * adapter, so nextAdapter polls until the grid holds a different adapter object; changing the
 * distance spinner or delivering a new fix produces another. Tests set last known fixes on the
 * shadow LocationManager, then check cell texts and the map intent a cell opens.
 */
package dalrotor.category.tourguide;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import dalrotor.category.index.R;
import dalrotor.category.webapp.orderroomTest;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class guide_nearbyTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** Waits for the counting thread to hand the grid a new adapter. */
    private static ListAdapter nextAdapter(GridView grid, ListAdapter old) throws InterruptedException {
        // At most 200 rounds of 50 ms, about ten seconds; on timeout the old adapter is returned
        // and the next assertion fails instead.
        for (int i = 0; i < 200 && grid.getAdapter() == old; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return grid.getAdapter();
    }

    private static String cell(GridView grid, int position) {
        // Inflates a fresh cell view so any position can be read, whether or not it is on screen.
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.TypeText)).getText().toString();
    }

    @Test
    public void countsPlacesAroundFixAndOpensMapForCategory() throws Exception {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(25.0418);
        fix.setLongitude(121.5351);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        guide_nearby nearby = Robolectric.setupActivity(guide_nearby.class);
        GridView grid = (GridView) nearby.findViewById(R.id.GridTypeView);
        ListAdapter first = nextAdapter(grid, grid.getAdapter()); // 200 m: nothing that close
        assertEquals("景點(0)", cell(grid, 0));
        ((Spinner) nearby.findViewById(R.id.distanceSelect)).setSelection(3); // 1公里
        nextAdapter(grid, first);
        // At the 1 km index the same fix yields 10 景點, no 小吃, one 禮品 (cell 5) and one 公廁 (cell
        // 10).
        assertEquals("景點(10)", cell(grid, 0));
        assertEquals("小吃(0)", cell(grid, 1));
        assertEquals("禮品(1)", cell(grid, 5));
        assertEquals("公廁(1)", cell(grid, 10));

        // A category with a count of 0 opens nothing.
        grid.performItemClick(null, 1, 1);
        assertNull(shadowOf(nearby).getNextStartedActivity());
        grid.performItemClick(null, 0, 0);
        Intent map = shadowOf(nearby).getNextStartedActivity();
        assertEquals(guide_map.class.getName(), map.getComponent().getClassName());
        // The map receives the spinner index 3, not a distance in metres, and cell 0's category
        // 244.
        assertEquals(3, map.getIntExtra("disSelect", -1));
        assertArrayEquals(new int[] {244}, map.getIntArrayExtra("TypeNo"));
    }

    @Test
    public void networkUpdateAfterReturningCountsAroundTheDeliveredFix() throws Exception {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        long now = System.currentTimeMillis();
        // The GPS fix is an hour older than the network fix at the same point, and no 景點 lie
        // within 1 km of it.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, orderroomTest.fix(LocationManager.GPS_PROVIDER, 23.5, 121.0, now - 3600000));
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, orderroomTest.fix(LocationManager.NETWORK_PROVIDER, 23.5, 121.0, now));

        ActivityController<guide_nearby> controller = Robolectric.buildActivity(guide_nearby.class).setup();
        guide_nearby nearby = controller.get();
        GridView grid = (GridView) nearby.findViewById(R.id.GridTypeView);
        ListAdapter first = nextAdapter(grid, grid.getAdapter());
        ((Spinner) nearby.findViewById(R.id.distanceSelect)).setSelection(3); // 1公里
        ListAdapter second = nextAdapter(grid, first);
        assertEquals("景點(0)", cell(grid, 0));
        controller.pause().resume(); // back from the map, say
        // A network fix at the first test's point, one second newer, must be counted after the
        // resume: 10 景點 again.
        shadowOf(lm).simulateLocation(orderroomTest.fix(LocationManager.NETWORK_PROVIDER, 25.0418, 121.5351, now + 1000));
        nextAdapter(grid, second);
        assertEquals("景點(10)", cell(grid, 0));
    }

    @Test
    public void opensWithNoFixAndNetworkLocationOff() throws Exception {
        // No fix at all, so the network provider is chosen, and it is off (Robolectric's default).
        guide_nearby nearby = Robolectric.setupActivity(guide_nearby.class);
        GridView grid = (GridView) nearby.findViewById(R.id.GridTypeView);
        // Even with no fix the counting thread hands over an adapter, with every count at 0.
        nextAdapter(grid, grid.getAdapter());
        assertEquals("景點(0)", cell(grid, 0));
    }
}
