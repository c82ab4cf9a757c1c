/*
 * Walks the path from the map through the filter screen and its category dialog and back, with
 * every result handed on by hand through receiveResult(). ListItem.trash and ListItem.touchtype
 * are static maps read by the category dialog, so each test clears them first and the first test
 * seeds them. The first test checks the empty-filter message, the chosen type numbers, the button
 * label, the filtered markers and the address passed on from a marker; the second checks that a
 * choice survives scrolling its row away.
 */
package dalrotor.category.tourguide;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import dalrotor.category.index.R;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class guide_filterTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void categoryAndKeywordNarrowTheMap() throws Exception {
        // guide_nearby marks the category it opens the map with
        ListItem.trash.clear();
        // Clearing both static maps keeps choices from an earlier test out of this one.
        ListItem.touchtype.clear();
        // Row 1 is marked checked with type 244, which is where the dialog's results start.
        ListItem.trash.put(1, true);
        ListItem.touchtype.put(1, 244);
        guide_mapTest.fix(25.0458, 121.5351);
        guide_map map = guide_mapTest.open(3, 244);

        map.findViewById(R.id.button1).performClick();
        Intent toFilter = shadowOf(map).getNextStartedActivity();
        guide_filter filter = Robolectric.buildActivity(guide_filter.class, toFilter).setup().get();
        // Filtering with no category and no keyword shows a message instead of returning.
        filter.findViewById(R.id.button1).performClick();
        assertEquals("請選擇類別或關鍵字", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        filter.findViewById(R.id.spinner1).performClick();
        Intent toDialog = shadowOf(filter).getNextStartedActivity();
        guide_radio_dialog dialog = Robolectric.buildActivity(guide_radio_dialog.class, toDialog).setup().get();
        ListView rows = (ListView) dialog.findViewById(R.id.listView1);
        rows.getChildAt(2).findViewById(R.id.typeCheckBox).performClick(); // 小吃
        dialog.findViewById(R.id.positiveButton).performClick();
        // The positive button returns code 1 with the pre-checked 244 followed by 5 for the row
        // just ticked.
        assertEquals(1, shadowOf(dialog).getResultCode());
        Intent chosen = shadowOf(dialog).getResultIntent();
        assertArrayEquals(new int[] {244, 5}, chosen.getIntArrayExtra("TypeNo"));

        shadowOf(filter).receiveResult(toDialog, 1, chosen);
        // The filter button then lists both categories by name, joined with a comma.
        assertEquals("景點,小吃", ((Button) filter.findViewById(R.id.spinner1)).getText().toString());
        ((EditText) filter.findViewById(R.id.editText1)).setText("信義");
        filter.findViewById(R.id.button1).performClick();
        // Category plus keyword 信義 returns code 2 to the map.
        assertEquals(2, shadowOf(filter).getResultCode());

        shadowOf(map).receiveResult(toFilter, 2, shadowOf(filter).getResultIntent());
        guide_mapTest.settle();
        // Only two places match both the categories and the keyword.
        assertEquals(Arrays.asList("信義區景點10", "信義區景點20"), guide_mapTest.markers(map.findViewById(R.id.my_map)));
        assertEquals(View.VISIBLE, map.findViewById(R.id.snack_relative).getVisibility());
        ((ViewGroup) ((ViewGroup) map.findViewById(R.id.my_map)).getChildAt(0)).getChildAt(0).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("台北市信義區54號", shadowOf(map).getNextStartedActivity().getStringExtra("Addr"));
    }

    @Test
    public void checkedCategoryStaysCheckedWhenItsRowScrollsAway() throws Exception {
        ListItem.trash.clear();
        ListItem.touchtype.clear();
        guide_radio_dialog dialog = Robolectric.setupActivity(guide_radio_dialog.class);
        ListView rows = (ListView) dialog.findViewById(R.id.listView1);
        rows.getChildAt(1).findViewById(R.id.typeCheckBox).performClick(); // 景點
        // Scrolling to row 15 takes row 1 off screen, so its checkbox view can be reused for
        // another row.
        rows.setSelection(15);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.positiveButton).performClick();
        // The result still holds only 244, so the check was kept apart from the row's view.
        assertArrayEquals(new int[] {244}, shadowOf(dialog).getResultIntent().getIntArrayExtra("TypeNo"));
    }
}
