/*
 * Walks the location_search flow: the search screen opens search_change, the test picks a city, a
 * district and a keyword there, hands the result back with receiveResult, then waits for the
 * category count grid. It then checks that the blank cell opens nothing and that a category cell
 * opens guide_listview with the chosen place. Spinners and the grid fill from background threads,
 * so waitForRows and an inline polling loop give each up to about ten seconds.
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

import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import dalrotor.category.index.R;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class location_searchTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /**
     * Runs posted work until the view shows that many rows (the lists load on background threads and
     * reach the view when the UI thread hears of them).
     */
    private static void waitForRows(AdapterView<?> view, int rows) throws InterruptedException {
        // Polls until the count matches; the assertion after the loop reports the count reached if
        // it never does.
        for (int i = 0; i < 200 && view.getCount() != rows; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(rows, view.getCount());
    }

    private static String count(GridView grid, int position) {
        // textView2 holds a cell's count, such as (6).
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.textView2)).getText().toString();
    }

    @Test
    public void cityDistrictKeywordCountsThenCategoryOpensList() throws Exception {
        location_search search = Robolectric.setupActivity(location_search.class);
        search.findViewById(R.id.button1).performClick();
        Intent pick = shadowOf(search).getNextStartedActivity();
        search_change change = Robolectric.buildActivity(search_change.class, pick).setup().get();
        Spinner city = (Spinner) change.findViewById(R.id.spinner1);
        Spinner district = (Spinner) change.findViewById(R.id.spinner2);
        waitForRows(city, 4); // 請選擇縣市 + the server's three cities
        // Index 1 is 台北市, after the prompt at index 0; choosing it starts the district load.
        city.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        waitForRows(district, 3); // 不限, 中正區, 信義區
        assertEquals("中正區", district.getAdapter().getItem(1));
        district.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) change.findViewById(R.id.editText1)).setText("景點1");
        change.findViewById(R.id.button1).performClick();

        // Passes on whatever result code the change screen set, so the search screen's own check
        // of it is exercised.
        shadowOf(search).receiveResult(pick, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        // The label joins city and district, then the keyword after 關鍵字:.
        assertEquals("台北市中正區 關鍵字:景點1", ((TextView) search.findViewById(R.id.textView1)).getText().toString());
        GridView grid = (GridView) search.findViewById(R.id.gridView1);
        // (0) is what a cell shows before the counts arrive, so the loop waits while cell 0 still
        // reads that.
        for (int i = 0; i < 200 && count(grid, 0).equals("(0)"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("(6)", count(grid, 0)); // 中正區景點1, 11, 13, 15, 17, 19
        assertEquals("(0)", count(grid, 2)); // 中正區飯店1 lacks the keyword

        // Categories sit at positions 0 to 14, so position 15 is the filler cell.
        grid.performItemClick(null, 15, 15); // the blank cell after the 15 categories
        assertNull(shadowOf(search).getNextStartedActivity());
        grid.performItemClick(null, 0, 0);
        Intent list = shadowOf(search).getNextStartedActivity();
        assertEquals(guide_listview.class.getName(), list.getComponent().getClassName());
        assertEquals(18, list.getIntExtra("cityno", 0));
        // 181 is 中正區's number, chosen at district index 1; the keyword travels as Okey.
        assertEquals(181, list.getIntExtra("districtno", 0));
        assertEquals("中正區", list.getStringExtra("districtname"));
        assertEquals("景點1", list.getStringExtra("Okey"));
        assertArrayEquals(new int[] {244}, list.getIntArrayExtra("TypeNo"));
    }
}
