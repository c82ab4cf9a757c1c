/*
 * Exercises the registration screen opened from the main menu against the stub server. fill() sets
 * account, password, confirmation, mail and the agreement box in one call, and submit() returns
 * the title of the dialog that follows, so each case is one fill and one check. Tests cover the
 * birthday picker, a successful registration and a repeat of the same account, each refusal, how
 * the password is sent, and the terms page.
 */
package dalrotor.category.orderroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import dalrotor.category.index.AllAppList;
import dalrotor.category.index.R;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class registerTest {

    /**
     * Starts the stub server once for the whole class, before any registration is sent.
     */
    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    private register open() {
        AllAppList menu = Robolectric.setupActivity(AllAppList.class);
        menu.findViewById(R.id.reg).performClick();
        return Robolectric.buildActivity(register.class, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    /**
     * Always sets every field, so a case cannot inherit a value left by the previous one on the
     * same screen.
     */
    private static void fill(register a, String account, String pw, String check, String mail, boolean agree) {
        ((EditText) a.findViewById(R.id.editText2)).setText(account);
        ((EditText) a.findViewById(R.id.editText3)).setText(pw);
        ((EditText) a.findViewById(R.id.editText4)).setText(check);
        ((EditText) a.findViewById(R.id.editText5)).setText(mail);
        ((CheckBox) a.findViewById(R.id.checkBox2)).setChecked(agree);
    }

    /** Taps submit and gives the title of the dialog it shows. */
    private static String submit(register a) {
        a.findViewById(R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    @Test
    public void menuRegistersAndTheSameAccountTwiceIsTaken() {
        register a = open();
        // DatePickerDialog months are zero-based, so updateDate(1990, 4, 20) picks 20 May and the
        // button shows 1990/05/20.
        a.findViewById(R.id.button3).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1990, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1990/05/20", ((Button) a.findViewById(R.id.button3)).getText().toString());
        fill(a, "walker01", "pw1", "pw1", "walker@example.tw", true);
        assertEquals("註冊成功", submit(a));
        // The positive button of the success dialog closes the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        // A new screen registering the same account is refused by the server with 帳號重複, whatever
        // the password and mail.
        register again = open();
        fill(again, "walker01", "pw2", "pw2", "other@example.tw", true);
        assertEquals("帳號重複", submit(again));
    }

    @Test
    public void formChecksAndServerRefusal() {
        register a = open();
        // An empty account is stopped with 欄位未填.
        fill(a, "", "pw", "pw", "x@example.tw", true);
        assertEquals("欄位未填", submit(a));
        fill(a, "walker02", "pw", "pw", "x@example.tw", false);
        // Without agreement the checkbox gets an error instead of a dialog, so this click skips
        // submit() and reads no dialog title.
        a.findViewById(R.id.button1).performClick();
        assertNotNull(((CheckBox) a.findViewById(R.id.checkBox2)).getError());
        // Account walk is refused with the title 錯誤, while walker02 passes this check in the cases
        // below.
        fill(a, "walk", "pw", "pw", "x@example.tw", true);
        assertEquals("錯誤", submit(a));
        // A confirmation that differs from the password gives 密碼確認錯誤.
        fill(a, "walker02", "pw", "px", "x@example.tw", true);
        assertEquals("密碼確認錯誤", submit(a));
        fill(a, "walker02", "pw", "pw", "no-mail", true);
        // Mail no-mail ends with 註冊失敗.
        assertEquals("註冊失敗", submit(a));
    }

    @Test
    public void passwordTravelsInTheBodyNotInTheAddress() {
        final List<String> headers = new ArrayList<String>();
        // Apache HttpClient logs request and response header lines to this logger at FINE; the
        // handler keeps each message so the request can be inspected afterwards.
        Logger log = Logger.getLogger("org.apache.http.headers");
        Handler keep = new Handler() {
            public void publish(LogRecord r) {
                headers.add(r.getMessage());
            }
            public void flush() {
            }
            public void close() {
            }
        };
        log.setLevel(Level.FINE);
        log.addHandler(keep);
        try {
            register a = open();
            fill(a, "walker03", "secret03", "secret03", "w3@example.tw", true);
            assertEquals("註冊成功", submit(a));
        } finally {
            // Removes the handler and sets the level back to null, so the logger inherits its
            // parent's level again and later tests do not collect headers.
            log.removeHandler(keep);
            log.setLevel(null);
        }
        // The request line must be a POST to the register page, and no logged header line, the
        // request line included, may contain the password, so it cannot be in the query string.
        assertTrue(headers.toString(), headers.toString().contains(">> POST /member/register.aspx"));
        assertFalse(headers.toString(), headers.toString().contains("secret03"));
    }

    @Test
    public void termsButtonShowsTheAgreementPage() {
        register a = open();
        // The terms button shows a dialog whose view is a WebView loading the url_agm page.
        a.findViewById(R.id.button4).performClick();
        AlertDialog terms = ShadowAlertDialog.getLatestAlertDialog();
        WebView page = (WebView) shadowOf(terms).getView();
        assertEquals(a.getString(R.string.url_agm), shadowOf(page).getLastLoadedUrl());
    }
}
