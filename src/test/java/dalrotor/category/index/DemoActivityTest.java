/*
 * Drives DemoActivity under Robolectric against the stub server, with one launch per test. The
 * tests cover first registration, an id to report, an id already on the server, no network and the
 * options menu. Each test checks where the activity went: the menu opened and the activity
 * finishing, or the screen staying. It also checks the GCM flags and the GCM_RegOK preference
 * where background work sets them.
 */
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
import org.robolectric.RuntimeEnvironment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import com.google.android.gcm.GCMRegistrar;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DemoActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        // The server is started once for the class, so every test's HTTP calls have a server to
        // reach.
        StubServer.start();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void assertOpensMenu(DemoActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AllAppList.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** Waits for the activity's background work, running what it posts to the main thread. */
    private static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // Polls up to 100 times, 50 ms apart, about 5 s in all. It does not fail by itself; the
        // assertion after it does.
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(50);
            // Idling the shadow main looper runs the runnables that the background work posted.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Takes the network down, each connection going through a proxy that is not there; returns the selector to restore. */
    static ProxySelector networkDown() {
        ProxySelector normal = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            public List<Proxy> select(URI uri) {
                // Connections that consult the default ProxySelector go to port 1 on the local
                // host, where nothing listens.
                return Collections.singletonList(new Proxy(Proxy.Type.SOCKS, new InetSocketAddress("127.0.0.1", 1)));
            }

            public void connectFailed(URI uri, SocketAddress sa, IOException e) {
            }
        });
        return normal;
    }

    @Test
    public void firstLaunchRegistersAndIknowOpensMenu() {
        DemoActivity activity = Robolectric.setupActivity(DemoActivity.class);
        // A first launch must leave a registration id and keep the screen open until iknow is
        // pressed.
        assertNotEquals("", GCMRegistrar.getRegistrationId(activity));
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.iknow).performClick();
        assertOpensMenu(activity);
    }

    @Test
    public void optionsMenuClearStaysExitCloses() {
        DemoActivity activity = Robolectric.setupActivity(DemoActivity.class);
        shadowOf(activity).clickMenuItem(R.id.options_clear);
        assertFalse(activity.isFinishing());
        shadowOf(activity).clickMenuItem(R.id.options_exit);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutNetworkGoesStraightToMenu() {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        DemoActivity activity = Robolectric.setupActivity(DemoActivity.class);
        // Offline, no registration id is obtained and the menu opens at once.
        assertEquals("", GCMRegistrar.getRegistrationId(activity));
        assertOpensMenu(activity);
    }

    @Test
    public void registeredIdIsSentToServerAndScreenStays() throws Exception {
        GCMRegistrar.register(app(), "sender");
        final DemoActivity activity = Robolectric.setupActivity(DemoActivity.class);
        // The report runs off the main thread, hence the wait.
        waitFor(() -> GCMRegistrar.isRegisteredOnServer(activity));
        assertTrue(GCMRegistrar.isRegisteredOnServer(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void idOnServerWhoseReportFailsOpensMenuOnce() throws Exception {
        GCMRegistrar.register(app(), "sender");
        GCMRegistrar.setRegisteredOnServer(app(), true);
        ProxySelector normal = networkDown();
        try {
            DemoActivity activity = Robolectric.setupActivity(DemoActivity.class);
            // The report's thread ends by posting a message to the main thread.
            for (int i = 0; i < 100 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
                Thread.sleep(50);
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertOpensMenu(activity);
            // The failed report must not open the menu a second time.
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            ProxySelector.setDefault(normal);
        }
        // A failed report leaves GCM_RegOK unset.
        assertEquals(0, app().getSharedPreferences("GCM_RegToServer", Context.MODE_PRIVATE).getInt("GCM_RegOK", 0));
    }

    @Test
    public void idOnServerRecordsPhoneOnceThenOpensMenu() throws Exception {
        GCMRegistrar.register(app(), "sender");
        GCMRegistrar.setRegisteredOnServer(app(), true);
        final SharedPreferences pref = app().getSharedPreferences("GCM_RegToServer", Context.MODE_PRIVATE);
        DemoActivity activity = Robolectric.setupActivity(DemoActivity.class);
        // Here the menu opens first, and the phone record finishes in the background, moving
        // GCM_RegOK to 1.
        assertOpensMenu(activity);
        waitFor(() -> pref.getInt("GCM_RegOK", 0) == 1);
        assertEquals(1, pref.getInt("GCM_RegOK", 0));
    }
}
