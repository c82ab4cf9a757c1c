/*
 * Gives every multi-photo screen subclass the app-wide image loader instance through one shared
 * field.
 */
package dalrotor.takepicture.tomoney.android.notification;

import android.app.Activity;

import com.nostra13.universalimageloader.core.ImageLoader;

public abstract class MultiPhotoBaseActivity extends Activity {
	protected ImageLoader imageLoader = ImageLoader.getInstance();
  
}
