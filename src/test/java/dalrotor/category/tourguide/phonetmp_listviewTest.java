/*
 * Robolectric tests for the saved-places screen phonetmp_listview. Each test writes rows into the
 * locate table through EtsDbAdapter and closes the database, then sets up the activity and walks
 * its view tree with collect to find the page BadgeView counts and ListViews. The tests cover
 * category counts, tapping a row into detail_info_new, the map link, and deleting a row, which
 * finishes the screen and starts it again. They also cover pages rebuilt after paging away and a
 * category outside the seeded ones.
 */
package dalrotor.category.tourguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.readystatesoftware.viewbadger.BadgeView;

import dalrotor.category.index.R;

@RunWith(RobolectricTestRunner.class)
public class phonetmp_listviewTest {

    /** Saves a place as the detail screen's 暫存在手機 does. */
    private static void save(SQLiteDatabase db, String no, String category, String name, String lat, String lon) {
        // Only No, Category, Name and the coordinates vary; Type is always "0" and Addr always
        // 台北市. Lat and Long are stored as strings, and the map-link check later expects them back
        // unchanged.
        ContentValues cv = new ContentValues();
        cv.put("No", no);
        cv.put("Type", "0");
        cv.put("Category", category);
        cv.put("Name", name);
        cv.put("Addr", "台北市");
        cv.put("Lat", lat);
        cv.put("Long", lon);
        db.insert("locate", null, cv);
    }

    /**
     * Depth-first walk that appends in child order. A ListView is recorded but not entered, so
     * views inside its rows are never collected, and a view that is neither of the two types nor a
     * group is ignored.
     */
    private static void collect(View view, List<String> badges, List<ListView> lists) {
        if (view instanceof BadgeView) {
            badges.add(((BadgeView) view).getText().toString());
        } else if (view instanceof ListView) {
            lists.add((ListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), badges, lists);
            }
        }
    }

    @Test
    public void listsSavedPlacesByCategoryAndDeletes() {
        SQLiteDatabase db = new EtsDbAdapter(RuntimeEnvironment.getApplication()).open();
        // Two rows share category 244 and one has 5, so the expected badges are 3 for the all
        // page, then 2 and 1 for the two category pages.
        save(db, "1001", "244", "中正區景點1", "25.0458", "121.5351");
        save(db, "1003", "244", "中正區景點3", "25.026275", "121.531229");
        save(db, "1004", "5", "信義區小吃1", "25.050935", "121.539167");
        db.close();

        phonetmp_listview saved = Robolectric.setupActivity(phonetmp_listview.class);
        // Runs the work posted to the main thread before the tree is walked.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> badges = new ArrayList<String>();
        List<ListView> lists = new ArrayList<ListView>();
        collect(saved.getWindow().getDecorView(), badges, lists);
        assertEquals("[3, 2, 1]", badges.toString()); // all, 景點, 小吃
        // The order of the two ListViews is not assumed. The one holding all three rows is the all
        // page, and the other must then hold the two category 244 rows.
        ListView all = lists.get(0).getCount() == 3 ? lists.get(0) : lists.get(1);
        assertEquals(2, (lists.get(0) == all ? lists.get(1) : lists.get(0)).getCount()); // the 景點 page

        // Row 0 must be place 1001 and row 2 place 1004, whose Lat and Long strings appear
        // unchanged in the map URL below.
        all.performItemClick(null, 0, 0);
        Intent detail = shadowOf(saved).getNextStartedActivity();
        assertEquals(detail_info_new.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra("No"));
        View row = all.getAdapter().getView(2, null, all);
        row.findViewById(R.id.dis_text).performClick();
        assertEquals("http://maps.google.com/maps?q=loc:25.050935,121.539167",
                shadowOf(saved).getNextStartedActivity().getDataString());

        // button1 asks for confirmation, and the negative button is the delete choice. Afterwards
        // the screen finishes and starts itself again instead of refreshing in place.
        row.findViewById(R.id.button1).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // 刪除
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(saved.isFinishing());
        assertEquals(phonetmp_listview.class.getName(), shadowOf(saved).getNextStartedActivity().getComponent().getClassName());
        // The database is reopened after the delete: only 1004 is gone, which leaves 1001 and
        // 1003.
        db = new EtsDbAdapter(saved).open();
        assertEquals(0, DatabaseUtils.longForQuery(db, "select count(*) from locate where No=1004", null));
        assertEquals(2, DatabaseUtils.longForQuery(db, "select count(*) from locate", null));
        db.close();
    }

    @Test
    public void pagesShowTheirRowsAgainAfterSwipingAwayAndBack() {
        SQLiteDatabase db = new EtsDbAdapter(RuntimeEnvironment.getApplication()).open();
        save(db, "1001", "244", "中正區景點1", "25.0458", "121.5351");
        save(db, "1004", "5", "信義區小吃1", "25.050935", "121.539167");
        db.close();

        phonetmp_listview saved = Robolectric.setupActivity(phonetmp_listview.class);
        // Jumps to item 5 without animation, then back to 0. ViewPager clamps to its last page if
        // there are fewer pages, so page 0 and its neighbour are rebuilt.
        saved.myPager.setCurrentItem(5, false);
        shadowOf(Looper.getMainLooper()).idle();
        saved.myPager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        List<ListView> lists = new ArrayList<ListView>();
        collect(saved.myPager, new ArrayList<String>(), lists);
        // Only the current page and its neighbour stay attached. Two rows on the all page plus one
        // on the 244 page make 3, so the check fails if a rebuilt page comes back empty.
        assertEquals(2, lists.size()); // the pages 全部 and 景點, no pages left over
        assertEquals(3, lists.get(0).getCount() + lists.get(1).getCount());
    }

    @Test
    public void placeOfAnotherCategoryIsListed() {
        SQLiteDatabase db = new EtsDbAdapter(RuntimeEnvironment.getApplication()).open();
        // Category 101 is not among those seeded in the other tests, yet the all page must still
        // list the place under its own name.
        save(db, "3001", "101", "台北市會館", "25.0458", "121.5351");
        db.close();

        phonetmp_listview saved = Robolectric.setupActivity(phonetmp_listview.class);
        shadowOf(Looper.getMainLooper()).idle();
        List<ListView> lists = new ArrayList<ListView>();
        collect(saved.myPager, new ArrayList<String>(), lists);
        ListView all = lists.get(0).getCount() == 1 ? lists.get(0) : lists.get(1);
        View row = all.getAdapter().getView(0, null, all);
        assertEquals("台北市會館", ((TextView) row.findViewById(R.id.list_view_name)).getText().toString());
    }
}
