package dalrotor.category.tourguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import android.content.Intent;

import dalrotor.category.index.R;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class search_changeTest {

    @BeforeClass
    public static void server() throws Exception {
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
}
