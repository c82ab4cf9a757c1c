/*
 * Drives the place list screen (guide_listview) under Robolectric and checks paging, the detail
 * launch, map mode, a location change, the pager of category pages and the keyword search. open
 * builds the screen with the same extras its caller sends, then idles the main looper so loaded
 * rows reach the adapter before anything is asserted. Paging uses guide_mapTest.swipeToEnd, and
 * marker titles are read with guide_mapTest.markers. Answers from guide_locationchange_list are
 * handed back with receiveResult, because Robolectric does not route results between activities it
 * builds separately.
 */
package dalrotor.category.tourguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.StrictMode;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import dalrotor.category.index.R;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class guide_listviewTest {

    @BeforeClass
    public static void server() throws Exception {
        // Started once for the class before any screen is built; the names, counts and numbers
        // asserted below are what the screens load from it.
        StubServer.start();
    }

    /** The screen sets a StrictMode policy that ends the process on a leak; later tests run in this JVM too. */
    @After
    public void laxStrictMode() {
        StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
    }

    /** Opens the list as location_search does, for one category in a city. */
    static guide_listview open(int city, String cityName, int... type) {
        // Each list's first entry is the unset choice with number 0, so districtno and landmarkno
        // 0 select those entries; the varargs become the TypeNo int array, and tests that pass
        // several numbers expect one pager page per number.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), guide_listview.class)
                .putExtra("TypeNo", type).putExtra("cityno", city).putExtra("districtno", 0)
                .putExtra("landmarkno", 0).putExtra("cityname", cityName).putExtra("districtname", "不限")
                .putExtra("landmarkname", "請選擇著名地標").putExtra("search_keyword", "").putExtra("Okey", "")
                .putExtra("citynoList", new ArrayList<Integer>(Arrays.asList(0, 18, 19, 20)))
                .putExtra("citynameList", new ArrayList<String>(Arrays.asList("請選擇縣市", "台北市", "新北市", "台中市")))
                .putExtra("districtnoList", new ArrayList<Integer>(Arrays.asList(0)))
                .putExtra("districtnameList", new ArrayList<String>(Arrays.asList("不限")))
                .putExtra("landmarknoList", new ArrayList<Integer>(Arrays.asList(0)))
                .putExtra("landmarknameList", new ArrayList<String>(Arrays.asList("請選擇著名地標")));
        guide_listview a = Robolectric.buildActivity(guide_listview.class, i).setup().get();
        // Runs the work the screen posted during setup, so the first page of rows is in the
        // adapter when open returns.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static String name(ListView list, int row) {
        // getView with a null convertView inflates a fresh row, so rows off screen (row 23 after
        // paging) can be read too.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.list_view_name)).getText().toString();
    }

    @Test
    public void pagesLoadMoreOnScrollRowOpensDetailAndMapLoadsMoreOnPan() throws Exception {
        guide_listview a = open(18, "台北市", 244); // 24 景點
        assertEquals("台北市", ((TextView) a.findViewById(R.id.title)).getText());
        ListView list = (ListView) a.findViewById(R.id.listView1);
        // The adapter's last item is the loading footer, so 21 items mean a first page of 20 rows.
        assertEquals(20, list.getAdapter().getCount() - 1); // the rows and the loading footer
        guide_mapTest.swipeToEnd(list);
        // The drag at the list's end loads the next page, and only 4 of the 24 places are left,
        // giving 24.
        assertEquals(24, list.getAdapter().getCount() - 1);
        assertEquals("信義區景點24", name(list, 23));
        list.performItemClick(null, 23, 23);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(detail_info_new.class.getName(), detail.getComponent().getClassName());
        // Row 23 is the last place loaded; its detail is expected to carry number 1048 as a
        // string.
        assertEquals("1048", detail.getStringExtra("No"));

        a.findViewById(R.id.button3).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.map).getVisibility());
        // The map starts from its own first page of 20, not from the 24 rows the list has already
        // paged in.
        assertEquals(20, guide_mapTest.markers(a.findViewById(R.id.map)).size());
        long t = SystemClock.uptimeMillis();
        // An ACTION_UP dispatched to the activity ends a pan, which loads the map's next page and
        // brings the markers to 24.
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 300, 0));
        assertEquals(24, guide_mapTest.markers(a.findViewById(R.id.map)).size());
    }

    @Test
    public void changeOfLocationReloadsTheList() throws Exception {
        guide_listview a = open(18, "台北市", 5); // 小吃
        assertEquals("信義區小吃1", name((ListView) a.findViewById(R.id.listView1), 0));
        // button1 opens the location change screen; its intent is captured so the result can be
        // matched to it later.
        a.findViewById(R.id.button1).performClick();
        Intent toChange = shadowOf(a).getNextStartedActivity();
        guide_locationchange_list change = Robolectric.buildActivity(guide_locationchange_list.class, toChange).setup().get();
        ((Spinner) change.findViewById(R.id.spinner1)).setSelection(2); // 新北市
        // Lets the spinner's selection callback run before button1 reads the choice.
        shadowOf(Looper.getMainLooper()).idle();
        change.findViewById(R.id.button1).performClick();
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(change).getResultCode());

        // Delivers the change screen's own result intent, so the list must reload from the city
        // number carried in it.
        shadowOf(a).receiveResult(toChange, Activity.RESULT_FIRST_USER, shadowOf(change).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("新北市", ((TextView) a.findViewById(R.id.title)).getText());
        assertEquals("淡水區小吃1", name((ListView) a.findViewById(R.id.listView1), 0));
    }

    @Test
    public void noPlacesShowsTheNoDataPanel() throws Exception {
        guide_listview a = open(20, "台中市", 244); // no 景點 in 台中
        assertEquals(View.VISIBLE, a.findViewById(R.id.nodata).getVisibility());
    }

    @Test
    public void swipingAwayAndBackShowsThePageAgain() throws Exception {
        // Three categories give three pager pages.
        guide_listview a = open(18, "台北市", 244, 5, 998);
        ViewPager pager = (ViewPager) a.findViewById(R.id.reviewpager);
        // Jumping two pages away without animation makes the pager drop page 0; jumping back must
        // rebuild it.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The pager keeps the current page and its neighbour only.
        assertEquals(2, pager.getChildCount()); // pages 0 and 1, none left behind
        for (int p = 0; p < pager.getChildCount(); p++) {
            // More than one item means each rebuilt page has real rows and not just the loading
            // footer.
            assertTrue(((ListView) pager.getChildAt(p).findViewById(R.id.listView1)).getAdapter().getCount() > 1);
        }
    }

    @Test
    public void loadingMoreOnOnePageLeavesTheNextPagesPanel() throws Exception {
        guide_listview a = open(20, "台中市", 5, 244); // 45 小吃, no 景點
        ViewGroup pager = (ViewGroup) a.findViewById(R.id.reviewpager);
        // Pages are added at index 0, so child 0 is the later 景點 page, which has no rows, and
        // child 1 is the 小吃 page.
        View empty = pager.getChildAt(0), full = pager.getChildAt(1); // each page goes in at index 0
        assertEquals(View.VISIBLE, empty.findViewById(R.id.nodata).getVisibility());
        ListView list = (ListView) full.findViewById(R.id.listView1);
        guide_mapTest.swipeToEnd(list);
        // Two pages of 20 out of the 45 places.
        assertEquals(40, list.getAdapter().getCount() - 1);
        // Paging on the 小吃 page must not hide the other page's no-data panel.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.nodata).getVisibility());
    }

    @Test
    public void shownTabTappedAgainKeepsTheMarkersPlaces() throws Exception {
        guide_listview a = open(18, "台北市", 244, 5);
        // Taps the tab that is already shown; the markers must still match the places they came
        // from.
        a.findViewById(R.id.attractions_btn).performClick();
        a.findViewById(R.id.button3).performClick(); // map mode
        View map = a.findViewById(R.id.map);
        ((ViewGroup) ((ViewGroup) map).getChildAt(0)).getChildAt(0).performClick();
        // Item 0 of the marker's dialog opens the detail, whose Name must equal the first marker's
        // title.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(guide_mapTest.markers(map).get(0), detail.getStringExtra("Name"));
    }

    @Test
    public void mapPanAfterASwipeLeavesThePageListAlone() throws Exception {
        guide_listview a = open(18, "台北市", 244, 5); // 24 景點
        ViewPager pager = (ViewPager) a.findViewById(R.id.reviewpager);
        // Swipes to page 1 and back before entering map mode.
        pager.setCurrentItem(1, false);
        pager.setCurrentItem(0, false);
        a.findViewById(R.id.button3).performClick(); // map mode
        long t = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 300, 0));
        // The map's pan loads its own second page.
        assertEquals(24, guide_mapTest.markers(a.findViewById(R.id.map)).size());
        a.findViewById(R.id.button3).performClick(); // list mode
        shadowOf(Looper.getMainLooper()).idle();
        // Page 0 sits at child index 1 for the same reason as in the test above; its list must
        // keep the 20 rows it had, untouched by the map's paging.
        ListView list = (ListView) pager.getChildAt(1).findViewById(R.id.listView1); // page 0
        assertEquals(20, list.getAdapter().getCount() - 1);
    }

    @Test
    public void keywordFromTheChangeScreenFindsItsPlace() throws Exception {
        guide_listview a = open(18, "台北市", 244);
        a.findViewById(R.id.button1).performClick();
        Intent toChange = shadowOf(a).getNextStartedActivity();
        guide_locationchange_list change = Robolectric.buildActivity(guide_locationchange_list.class, toChange).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        change.findViewById(R.id.radioButton1).performClick(); // 區域, where the keyword goes
        ((EditText) change.findViewById(R.id.editText1)).setText("信義區景點24");
        change.findViewById(R.id.button1).performClick();
        shadowOf(a).receiveResult(toChange, Activity.RESULT_FIRST_USER, shadowOf(change).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) a.findViewById(R.id.listView1);
        // One row plus the loading footer.
        assertEquals(1, list.getAdapter().getCount() - 1);
        assertEquals("信義區景點24", name(list, 0));
    }
}
