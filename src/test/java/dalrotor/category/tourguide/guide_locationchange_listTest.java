/*
 * Checks that guide_locationchange_list reopens with an earlier district or landmark still chosen
 * in its spinners and returns that choice. open passes 台北市's lists, with number 0 as the unset
 * entry, and settles the main looper before the spinners are read.
 */
package dalrotor.category.tourguide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;
import android.widget.Spinner;

import dalrotor.category.index.R;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class guide_locationchange_listTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** Opens the screen as the place list does after an earlier change in 台北市. */
    static guide_locationchange_list open(int district, int landmark) throws Exception {
        // The chosen numbers are looked up by position in these lists: 1812 is at index 2 of
        // landmarknoList, so spinner3 should show index 2 of landmarknameList, 中正紀念堂.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), guide_locationchange_list.class)
                .putExtra("cityno", 18).putExtra("cityname", "台北市").putExtra("districtno", district)
                .putExtra("landmarkno", landmark).putExtra("search_keyword", "").putExtra("Okey", "")
                .putExtra("citynoList", new ArrayList<Integer>(Arrays.asList(0, 18, 19, 20)))
                .putExtra("citynameList", new ArrayList<String>(Arrays.asList("請選擇縣市", "台北市", "新北市", "台中市")))
                .putExtra("districtnoList", new ArrayList<Integer>(Arrays.asList(0, 181, 182)))
                .putExtra("districtnameList", new ArrayList<String>(Arrays.asList("不限", "中正區", "信義區")))
                .putExtra("landmarknoList", new ArrayList<Integer>(Arrays.asList(0, 1811, 1812, 1821)))
                .putExtra("landmarknameList", new ArrayList<String>(Arrays.asList("請選擇著名地標", "台北車站", "中正紀念堂", "台北101")));
        guide_locationchange_list change = Robolectric.buildActivity(guide_locationchange_list.class, i).setup().get();
        // settle, not one idle, because the spinners are filled by delayed work that a single idle
        // may run before it is posted.
        guide_mapTest.settle();
        return change;
    }

    @Test
    public void earlierLandmarkStaysChosen() throws Exception {
        guide_locationchange_list change = open(0, 1812);
        assertEquals("中正紀念堂", ((Spinner) change.findViewById(R.id.spinner3)).getSelectedItem());
        change.findViewById(R.id.button1).performClick();
        // The default of -1 makes a missing extra fail with a value no list holds.
        assertEquals(1812, shadowOf(change).getResultIntent().getIntExtra("landmarkno", -1));
    }

    @Test
    public void earlierDistrictStaysChosen() throws Exception {
        // 182 is at index 2 of districtnoList, matching 信義區 in districtnameList.
        guide_locationchange_list change = open(182, 0);
        assertEquals("信義區", ((Spinner) change.findViewById(R.id.spinner2)).getSelectedItem());
    }
}
