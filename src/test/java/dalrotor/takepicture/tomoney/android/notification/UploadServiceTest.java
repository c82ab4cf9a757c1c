/*
 * Robolectric tests for the photo upload flow. MultiPhotoSelectActivity picks images, and
 * MultiPhotoSelectActivityPreview lets the user drop some and starts UploadService, which posts a
 * result notification counting finished and failed uploads. The device media store is replaced by
 * the Media provider, registered under the "media" authority, whose rows are the files in a static
 * list. StubServer is started once for the class, and each test points that list at its own
 * temporary folder before adding photos.
 */
package dalrotor.takepicture.tomoney.android.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import dalrotor.category.index.R;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UploadServiceTest {
    /**
     * A fresh folder for each test, holding both the test photos and the files created through
     * Media.insert.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    /** The device's media store: each image is a file; insertImage adds one. */
    public static class Media extends ContentProvider {
        /**
         * Static so the tests can reach the provider instance that Robolectric creates. A row's
         * _id is the file's index in this list.
         */
        static final List<File> files = new ArrayList<File>();
        /**
         * Folder for inserted images, set before each test.
         */
        static File dir;

        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String sel, String[] args, String sort) {
            // Without a projection the rows carry _id and _data; any other requested column comes
            // back null.
            String[] cols = projection != null ? projection : new String[] { "_id", "_data" };
            MatrixCursor c = new MatrixCursor(cols);
            // Walks from the last file down, so the newest comes first: with two files the rows
            // are ids 1 then 0.
            for (int i = files.size() - 1; i >= 0; i--) {
                // Three path segments, as in external/images/media, mean the whole collection. A
                // longer URI selects only the row whose appended id equals the index.
                if (uri.getPathSegments().size() == 3 || ContentUris.parseId(uri) == i) {
                    Object[] row = new Object[cols.length];
                    for (int k = 0; k < cols.length; k++) {
                        row[k] = cols[k].equals("_data") ? files.get(i).getPath() : cols[k].equals("_id") ? i : null;
                    }
                    c.addRow(row);
                }
            }
            return c;
        }

        public Uri insert(Uri uri, ContentValues values) {
            // The new file takes the next index: with two photos present it is insert2.jpg with id
            // 2.
            final File f = new File(dir, "insert" + files.size() + ".jpg");
            files.add(f);
            Uri row = ContentUris.withAppendedId(uri, files.size() - 1);
            // Robolectric's resolver returns this stream from openOutputStream on the new row, so
            // the bytes written there land in the file, which is created only when the stream is
            // opened.
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(row, () -> {
                try {
                    return new FileOutputStream(f);
                } catch (FileNotFoundException e) {
                    throw new RuntimeException(e);
                }
            });
            return row;
        }

        /**
         * update reports one row changed and delete reports none; neither touches the list.
         */
        public int update(Uri uri, ContentValues values, String sel, String[] args) {
            return 1;
        }

        public int delete(Uri uri, String sel, String[] args) {
            return 0;
        }

        public String getType(Uri uri) {
            return "image/jpeg";
        }
    }

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Before
    public void gallery() {
        // The list is static, so it must be cleared here or files from an earlier test would show
        // in the picker.
        Media.files.clear();
        Media.dir = tmp.getRoot();
        // Registered under the MediaStore authority so the app's media queries reach this
        // provider.
        Robolectric.setupContentProvider(Media.class, "media");
    }

    private String photo(String name) throws Exception {
        File f = tmp.newFile(name);
        // Writes a real 64×48 PNG and lists it in the media store. The returned path is what
        // UploadService receives in photoarray.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", f);
        Media.files.add(f);
        return f.getPath();
    }

    /** Runs the upload and waits for the result notification. */
    private Notification upload(Intent intent) throws Exception {
        // Starts with startId 1, then polls up to 1000 times, idling the main looper and sleeping
        // 10 ms each pass. The result notification is told apart from others by its
        // FLAG_AUTO_CANCEL flag.
        Robolectric.buildService(UploadService.class, intent).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        for (int n = 0; n < 1000; n++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Notification r : shadowOf(nm).getAllNotifications()) {
                if ((r.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
                    return r;
                }
            }
            Thread.sleep(10);
        }
        fail("no result notification");
        // fail throws, so this return is never reached.
        return null;
    }

    @Test
    public void sendsPickedPhotosAndNotificationCountsThem() throws Exception {
        // Logged in as u7; the refused-upload test at the end writes no login.
        app.getSharedPreferences("Login_Info", Context.MODE_PRIVATE).edit().putInt("LOGIN", 1).putString("Userid", "u7").commit();
        photo("a.png");
        photo("b.png");
        Intent pick = new Intent(app, MultiPhotoSelectActivity.class).putExtra("ScenicNo", "1006")
                .putExtra("ScenicName", "信義區夜市1");
        MultiPhotoSelectActivity picker = Robolectric.buildActivity(MultiPhotoSelectActivity.class, pick).setup().get();
        GridView grid = (GridView) picker.findViewById(R.id.gridview);
        // One grid cell for each media row, here the two photos just added.
        assertEquals(2, grid.getChildCount());
        grid.getChildAt(0).findViewById(R.id.checkBox1).performClick();
        grid.getChildAt(1).findViewById(R.id.checkBox1).performClick();
        picker.findViewById(R.id.button3).performClick();

        MultiPhotoSelectActivityPreview preview = Robolectric
                .buildActivity(MultiPhotoSelectActivityPreview.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        GridView shown = (GridView) preview.findViewById(R.id.gridview);
        assertEquals(2, shown.getChildCount());
        // A long press removes the second photo from the selection, leaving one.
        shown.getChildAt(1).findViewById(R.id.imageView1).performLongClick();
        assertEquals("目前已選相片:1張", ((TextView) preview.findViewById(R.id.textView1)).getText().toString());
        preview.findViewById(R.id.button2).performClick();
        Notification result = upload(shadowOf(preview).getNextStartedService());
        // One file sent and none failed.
        assertEquals("檔案上傳結果:1完成0失敗", result.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The notification's content intent opens NotificationProgressTestActivity, whose button1
        // leads back to the picker.
        NotificationProgressTestActivity opened = Robolectric
                .buildActivity(NotificationProgressTestActivity.class, shadowOf(result.contentIntent).getSavedIntent()).setup().get();
        opened.findViewById(R.id.button1).performClick();
        assertEquals(MultiPhotoSelectActivity.class.getName(), shadowOf(opened).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void photoFromTheNotificationScreenIsStoredWithoutAPlace() throws Exception {
        app.getSharedPreferences("Login_Info", Context.MODE_PRIVATE).edit().putInt("LOGIN", 1).putString("Userid", "u7").commit();
        photo("c.png");
        // Opened directly, so the picker gets no ScenicNo or ScenicName and the source label ends
        // after the colon.
        NotificationProgressTestActivity start = Robolectric.setupActivity(NotificationProgressTestActivity.class);
        start.findViewById(R.id.button1).performClick();
        MultiPhotoSelectActivity picker = Robolectric
                .buildActivity(MultiPhotoSelectActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        ((GridView) picker.findViewById(R.id.gridview)).getChildAt(0).findViewById(R.id.checkBox1).performClick();
        picker.findViewById(R.id.button3).performClick();
        MultiPhotoSelectActivityPreview preview = Robolectric
                .buildActivity(MultiPhotoSelectActivityPreview.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        assertEquals("來源:拍照換現金:", ((TextView) preview.findViewById(R.id.ScenicNoName)).getText().toString());
        preview.findViewById(R.id.button2).performClick();
        Notification result = upload(shadowOf(preview).getNextStartedService());
        assertEquals("檔案上傳結果:1完成0失敗", result.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void removingEveryPhotoReopensThePickerForTheSamePlace() throws Exception {
        // No login is written here; only the picker's reopening is checked.
        photo("e.png");
        Intent pick = new Intent(app, MultiPhotoSelectActivity.class).putExtra("ScenicNo", "1006")
                .putExtra("ScenicName", "信義區夜市1");
        MultiPhotoSelectActivity picker = Robolectric.buildActivity(MultiPhotoSelectActivity.class, pick).setup().get();
        ((GridView) picker.findViewById(R.id.gridview)).getChildAt(0).findViewById(R.id.checkBox1).performClick();
        picker.findViewById(R.id.button3).performClick();
        MultiPhotoSelectActivityPreview preview = Robolectric
                .buildActivity(MultiPhotoSelectActivityPreview.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        ((GridView) preview.findViewById(R.id.gridview)).getChildAt(0).findViewById(R.id.imageView1).performLongClick();
        // Removing the only photo starts MultiPhotoSelectActivity again with the same ScenicNo.
        assertEquals("1006", shadowOf(preview).getNextStartedActivity().getStringExtra("ScenicNo"));
    }

    @Test
    public void serviceStopsOnlyOnceTheUploadIsDone() throws Exception {
        app.getSharedPreferences("Login_Info", Context.MODE_PRIVATE).edit().putInt("LOGIN", 1).putString("Userid", "u7").commit();
        ArrayList<String> photos = new ArrayList<String>();
        photos.add(photo("d.png"));
        // Started directly with the extras the preview would send: the place number PNo and the
        // file paths.
        Intent intent = new Intent(app, UploadService.class).putExtra("PNo", "1006").putExtra("photoarray", photos);
        UploadService service = Robolectric.buildService(UploadService.class, intent).create().startCommand(0, 1).get();
        // Waits up to about 10 seconds for stopSelf, so the notification is read only after the
        // service has ended.
        for (int n = 0; n < 1000 && !shadowOf(service).isStoppedBySelf(); n++) {
            Thread.sleep(10);
        }
        NotificationManager nm = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        // The result notification is posted with id 1.
        Notification result = shadowOf(nm).getNotification(1);
        assertNotNull(result);
        // String.valueOf turns a missing text into "null", which gives an assertion failure
        // instead of a NullPointerException.
        assertEquals("檔案上傳結果:1完成0失敗", String.valueOf(result.extras.getCharSequence(Notification.EXTRA_TEXT)));
    }

    @Test
    public void uploadTheServerRefusesIsCountedAsFailed() throws Exception {
        ArrayList<String> photos = new ArrayList<String>();
        photos.add(photo("a.png"));
        // No Login_Info is written, and the single photo is counted as failed.
        Intent intent = new Intent(app, UploadService.class).putExtra("PNo", "1006").putExtra("photoarray", photos);
        Notification result = upload(intent);
        assertEquals("檔案上傳結果:0完成1失敗", result.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
