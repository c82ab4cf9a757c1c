/*
 * Robolectric tests for the search_change city picker opened with type "city". Confirming with no
 * city chosen shows an alert and keeps the screen open. A city number that is both passed in the
 * intent and stored in Select_Data is preselected and returned with result code 1.
 */
package dalrotor.category.tourguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import dalrotor.category.index.R;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class search_changeTest {

    @BeforeClass
    public static void server() throws Exception {
        // Started once before any test in the class, not once per test.
        StubServer.start();
    }

    @Test
    public void confirmWithoutCityAsksForOne() {
        Intent intent = new Intent().putExtra("type", "city");
        search_change change = Robolectric.buildActivity(search_change.class, intent).setup().get();
        change.findViewById(R.id.button1).performClick();
        assertEquals("請選擇縣市", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(change.isFinishing());
    }

    @Test
    public void cityStoredEarlierKeepsItsNameWhenShownAgain() throws Exception {
        // The preference and the extra both carry 18, which must come back with the name 台北市.
        RuntimeEnvironment.getApplication().getSharedPreferences("Select_Data", Context.MODE_PRIVATE).edit().putInt("cityno", 18).commit();
        Intent intent = new Intent().putExtra("type", "city").putExtra("cityno", 18);
        // Only create() runs here, so the city list can be waited on before start, resume and the
        // first layout.
        ActivityController<search_change> controller = Robolectric.buildActivity(search_change.class, intent).create();
        Spinner city = (Spinner) controller.get().findViewById(R.id.spinner1);
        // The cities arrive before the screen first lays out, so 台北市 is the first selection the list reports.
        for (int i = 0; i < 200 && city.getCount() != 4; i++) {
            // Makes up to 200 passes of 50 ms, about 10 seconds, each idling the main looper so a
            // posted result is applied. The loop ends once the spinner holds 4 entries.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        search_change change = controller.start().resume().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // City 18 is expected at position 1, not 0.
        assertEquals(1, city.getSelectedItemPosition());
        change.findViewById(R.id.button1).performClick();
        assertEquals(1, shadowOf(change).getResultCode());
        assertEquals(18, shadowOf(change).getResultIntent().getIntExtra("cityno", 0));
        assertEquals("台北市", shadowOf(change).getResultIntent().getStringExtra("cityname"));
    }
}
