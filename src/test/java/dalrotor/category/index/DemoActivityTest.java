package dalrotor.category.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import android.content.Intent;

import com.google.android.gcm.GCMRegistrar;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DemoActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void firstLaunchRegistersAndIknowOpensMenu() {
        DemoActivity activity = Robolectric.setupActivity(DemoActivity.class);
        assertNotEquals("", GCMRegistrar.getRegistrationId(activity));
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.iknow).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AllAppList.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
