/*
 * Opens BasicMapDemoActivity with the stub server running and uses the guide_mapTest helpers to
 * read the titles of the markers on its map.
 */
package dalrotor.category.tourguide;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dalrotor.category.index.R;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BasicMapDemoActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void marksTheFirstPageOfTheListItNames() throws Exception {
        BasicMapDemoActivity a = Robolectric.setupActivity(BasicMapDemoActivity.class);
        guide_mapTest.settle();
        List<String> markers = guide_mapTest.markers(a.findViewById(R.id.map));
        assertEquals(21, markers.size()); // its own "Marker" and the 20 places of 台北市 景點
        // Index 0 is the activity's own marker, so the first listed place is at index 1.
        assertEquals("中正區景點1", markers.get(1));
    }
}
