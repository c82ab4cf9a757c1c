/*
 * Checks the tour-guide home screen: weather from the stub server, the offline state and its
 * refresh link, and that repeated refreshes leave only one timer updating the screen. Weather
 * arrives from background work that posts late, so waitForText() sleeps and idles the main looper
 * until the city text appears. The offline test marks every network as disconnected before the
 * screen is created and reconnects before tapping refresh.
 */
package dalrotor.category.tourguide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dalrotor.category.index.AllAppList;
import dalrotor.category.index.R;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class Guide_mainTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** Runs the main thread's posted work until the view shows some text (background work may post it late). */
    private static TextView waitForText(View root, int id) throws InterruptedException {
        // Gives up after 200 rounds of 50 ms, about 10 seconds, and returns the view anyway, so a
        // slow load fails on the text assertion instead of hanging.
        TextView view = (TextView) root.findViewById(id);
        for (int i = 0; i < 200 && view.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view;
    }

    @Test
    public void menuOpensHomeWithServerWeather() throws Exception {
        AllAppList menu = Robolectric.setupActivity(AllAppList.class);
        menu.findViewById(R.id.button1).performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        Guide_main home = Robolectric.buildActivity(Guide_main.class, started).setup().get();
        View root = home.getWindow().getDecorView();
        // The city is waited for first; temperature, range and icon are read directly, as they are
        // expected to be set by the time the city is.
        assertEquals("台北", waitForText(root, R.id.textView5).getText().toString());
        assertEquals("21°", ((TextView) home.findViewById(R.id.textView3)).getText().toString());
        assertEquals("18~24°C", ((TextView) home.findViewById(R.id.textView4)).getText().toString());
        assertEquals(R.drawable.weather01,
                shadowOf(((ImageView) home.findViewById(R.id.imageView2)).getDrawable()).getCreatedFromResId());
        // The third button opens phonetmp_listview.
        home.findViewById(R.id.button3).performClick();
        assertEquals(phonetmp_listview.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineHomeOffersRefresh() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every network is marked disconnected before the screen is created, so its first check
        // already finds no connection.
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        Guide_main home = Robolectric.setupActivity(Guide_main.class);
        assertEquals("偵測不到網路連線", ((TextView) home.findViewById(R.id.textView3)).getText().toString());
        assertEquals("重新整理", ((TextView) home.findViewById(R.id.textView6)).getText().toString());
        // While offline the weather icon is hidden and textView6 offers 重新整理.
        assertEquals(View.GONE, home.findViewById(R.id.imageView2).getVisibility());

        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(NetworkInfo.State.CONNECTED);
        }
        // With the networks reconnected, tapping the refresh label loads the weather and shows the
        // icon again.
        home.findViewById(R.id.textView6).performClick();
        assertEquals("台北", waitForText(home.getWindow().getDecorView(), R.id.textView5).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.imageView2).getVisibility());
    }

    @Test
    public void refreshLeavesOneTimerMovingOn() throws Exception {
        Guide_main home = Robolectric.setupActivity(Guide_main.class);
        // A one-element array, because the anonymous listener can change an element but not a
        // local int.
        final int[] shown = { 0 };
        ((TextView) home.findViewById(R.id.textView5)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                shown[0]++;
            }

            public void afterTextChanged(Editable s) {
            }
        });
        home.findViewById(R.id.textView6).performClick();
        home.findViewById(R.id.textView6).performClick();
        // The first 1.5 s and idle let the updates started by both clicks run; the counter is then
        // reset so only later ticks are counted.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        shown[0] = 0;
        Thread.sleep(3000);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one change of the city text in the next 3 seconds means the second refresh did
        // not leave a second timer running beside the first.
        assertEquals(1, shown[0]);
    }
}
