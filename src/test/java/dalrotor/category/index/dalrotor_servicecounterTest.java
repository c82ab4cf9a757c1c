/*
 * Drives the customer-service contact form from the main menu through to its thank-you dialog and
 * dial button, with the stub server answering the form's lookups and posts. open() reaches the
 * screen the way a user does, by clicking the menu entry and starting the intent the menu fired.
 * fill() and submit() are shared by every test: submit() idles the main looper so that dialogs,
 * field errors and toasts posted by the click exist before the test checks them. Tests cover
 * choices loaded from the server, a failed load, each field check, the values actually posted, and
 * prefill for a logged-in member.
 */
package dalrotor.category.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ProxySelector;
import java.util.Map;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.StrictMode;
import android.widget.Spinner;
import android.widget.TextView;

import stubserver.MemberApi;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class dalrotor_servicecounterTest {

    /**
     * JUnit runs this once before any test in the class, so every test talks to the same running
     * StubServer.
     */
    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** The screen sets a StrictMode policy that ends the process on a leak; later tests run in this JVM too. */
    @After
    public void laxStrictMode() {
        StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
    }

    /**
     * Builds the form from the intent the menu started rather than a bare intent, so any extras
     * the menu adds reach the screen.
     */
    private dalrotor_servicecounter open() {
        AllAppList menu = Robolectric.setupActivity(AllAppList.class);
        menu.findViewById(R.id.membercenter_09).performClick();
        return Robolectric.buildActivity(dalrotor_servicecounter.class, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    /**
     * Sets the text and returns the view, so a caller can check that same view's error later.
     */
    private static TextView fill(dalrotor_servicecounter a, int id, String text) {
        TextView v = (TextView) a.findViewById(id);
        v.setText(text);
        return v;
    }

    /**
     * The click may post its work to the main thread; idling runs that work, so a dialog, error or
     * toast is in place when this returns.
     */
    private static void submit(dalrotor_servicecounter a) {
        a.findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void menuFormLoadsChoicesSubmitsAndDials() {
        // The time spinner is expected to hold three slots from the server with the morning slot
        // first, and the second subject to be the tour-guide one.
        dalrotor_servicecounter a = open();
        Spinner times = (Spinner) a.findViewById(R.id.utime);
        assertEquals(3, times.getCount());
        assertEquals("09:00-12:00", times.getItemAtPosition(0));
        assertEquals("旅遊導覽", ((Spinner) a.findViewById(R.id.qsubject)).getItemAtPosition(1));
        fill(a, R.id.uname, "王小明");
        fill(a, R.id.utel, "0912345678");
        fill(a, R.id.content, "訂房後如何取消？");
        submit(a);
        AlertDialog thanks = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("客服聯絡單", shadowOf(thanks).getTitle().toString());
        // The positive button of the thank-you dialog closes the form, which isFinishing()
        // confirms after the posted work runs.
        thanks.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        // The call button must still work after the form has begun finishing; it is expected to
        // start an activity whose data is a tel: URI.
        a.findViewById(R.id.callservice).performClick();
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals("tel:0200000000", call.getDataString());
    }

    @Test
    public void choicesThatFailToLoadLeaveTheFormWorking() {
        AllAppList menu = Robolectric.setupActivity(AllAppList.class);
        menu.findViewById(R.id.membercenter_09).performClick();
        Intent form = shadowOf(menu).getNextStartedActivity();
        // networkDown() returns the ProxySelector it replaced; the finally restores it, so later
        // tests in this JVM reach the network again even if setup throws.
        ProxySelector normal = DemoActivityTest.networkDown();
        dalrotor_servicecounter a;
        try {
            // Only setup runs with the network down, so the choices fail to load while the later
            // submit can still be sent.
            a = Robolectric.buildActivity(dalrotor_servicecounter.class, form).setup().get();
        } finally {
            ProxySelector.setDefault(normal);
        }
        // A failed load leaves the time spinner empty (count 0) rather than failing the screen.
        assertEquals(0, ((Spinner) a.findViewById(R.id.utime)).getCount());
        fill(a, R.id.uname, "王小明");
        fill(a, R.id.utel, "0912345678");
        fill(a, R.id.content, "訂房後如何取消？");
        submit(a);
        AlertDialog thanks = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(thanks);
        assertEquals("客服聯絡單", shadowOf(thanks).getTitle().toString());
        a.findViewById(R.id.callservice).performClick();
        assertEquals("tel:0200000000", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void eachFieldCheckStopsTheForm() {
        dalrotor_servicecounter a = open();
        // An empty form stops first at the name.
        submit(a);
        assertNotNull(((TextView) a.findViewById(R.id.uname)).getError());
        fill(a, R.id.uname, "王小明");
        TextView email = fill(a, R.id.email, "not a mail");
        submit(a);
        assertNotNull(email.getError());
        // The error is cleared by hand so the next assertion proves the check set it again.
        email.setError(null);
        fill(a, R.id.email, "");
        submit(a);
        // With neither mail nor phone filled in, both fields get an error.
        assertNotNull(((TextView) a.findViewById(R.id.utel)).getError());
        assertNotNull(email.getError());
        fill(a, R.id.email, "ming@example.tw");
        submit(a);
        assertNotNull(((TextView) a.findViewById(R.id.content)).getError());
        // No check let the form through, so no thank-you dialog was ever shown in this test.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void resubmitAfterARefusedMailAndDescriptionSendsTheChosenTimeAndSubject() {
        dalrotor_servicecounter a = open();
        ((Spinner) a.findViewById(R.id.utime)).setSelection(1);
        ((Spinner) a.findViewById(R.id.qsubject)).setSelection(2);
        // Idling delivers the spinners' selection callbacks before the form is filled.
        shadowOf(Looper.getMainLooper()).idle();
        fill(a, R.id.uname, "王小明");
        fill(a, R.id.email, "not a mail");
        submit(a);
        fill(a, R.id.email, "ming@example.tw");
        submit(a);
        fill(a, R.id.content, "訂房後如何取消？");
        submit(a);
        // The last recorded form is the one sent by the third submit; index 1 of the times gives
        // 13:00-18:00 and index 2 of the subjects gives 訂房.
        Map<String, String> form = MemberApi.forms.get(MemberApi.forms.size() - 1);
        assertEquals("13:00-18:00", form.get("CTime"));
        assertEquals("訂房", form.get("QC"));
    }

    @Test
    public void loggedInMemberIsPrefilledAndAnUnknownAccountFails() {
        // commit() writes synchronously, so the screen opened next already sees a logged-in
        // member; the menu activity serves only as a Context for the app's preferences.
        Robolectric.setupActivity(AllAppList.class).getSharedPreferences("Login_Info", Context.MODE_PRIVATE).edit().putInt("LOGIN", 1)
                .putString("NAME", "陳大文").putString("MAIL", "wen@example.tw").putString("Account", "nobody99")
                .putString("Password", "x").commit();
        dalrotor_servicecounter a = open();
        assertEquals("陳大文", ((TextView) a.findViewById(R.id.uname)).getText().toString());
        assertEquals("wen@example.tw", ((TextView) a.findViewById(R.id.email)).getText().toString());
        fill(a, R.id.content, "無法登入");
        submit(a);
        // The server does not know this account, so the send fails and a toast reports it instead
        // of the thank-you dialog.
        assertEquals("Error 客服聯絡單  傳送失敗", ShadowToast.getTextOfLatestToast());
    }
}
