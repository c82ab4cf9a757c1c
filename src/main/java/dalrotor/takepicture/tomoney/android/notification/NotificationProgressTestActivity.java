/*
 * Test screen for the upload service. Its button opens the multi-photo picker. When a result
 * arrives with request code 1, RESULT_OK and a data URI, the URI is resolved through the media
 * store to a file path, and UploadService is started with that file as its data URI.
 */
package dalrotor.takepicture.tomoney.android.notification;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import dalrotor.category.index.R;

import java.io.File;

public class NotificationProgressTestActivity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uploadphoto_main);
    }
    
    public void button(View view)
    {
    	Intent intent = new Intent(NotificationProgressTestActivity.this, MultiPhotoSelectActivity.class);
		startActivity(intent);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) 
    { 
         // All four checks must pass; any other result, such as a cancel, starts nothing.
         if(resultCode == RESULT_OK && requestCode == 1 && data != null &&data.getData()!=null)
         {
        	 Intent intent = new Intent(NotificationProgressTestActivity.this, UploadService.class);
        	 Uri uri = data.getData();
        	 String[] projection = { MediaStore.Images.Media.DATA };
        	 Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        	 // Only the first row is read, and its DATA column holds the file path of the chosen
        	 // image.
        	 cursor.moveToFirst();
        	 String imagePath = cursor.getString(0);
        	 cursor.close();
        	 File f = new File(imagePath);
        	 Log.i("adsf", "uri1"+uri);
        	 Log.i("adsf", "uri2"+imagePath);
        	 Log.i("adsf", "uri3"+f);
        	 intent.setData(Uri.fromFile(new File(imagePath)));
        	 startService(intent);
         } 
    } 
}
