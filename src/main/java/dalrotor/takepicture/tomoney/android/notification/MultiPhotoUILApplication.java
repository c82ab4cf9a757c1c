/*
 * Sets up the shared image loader once for the whole app: a memory cache sized from the device's
 * per-app memory class, one low-priority loading thread, only one cached size per image in memory,
 * and MD5-named disk cache files.
 */
package dalrotor.takepicture.tomoney.android.notification;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Build;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class MultiPhotoUILApplication extends Application {

	@SuppressLint("NewApi")
	@Override
	public void onCreate() {
		// 執行父類別的 onCreate
		super.onCreate();

		int memoryCacheSize;
		if (Build.VERSION.SDK_INT >= 5) {
			int memClass = ((ActivityManager) this.getSystemService(ACTIVITY_SERVICE)).getMemoryClass();
			// getMemoryClass reports megabytes, so an eighth of it is converted to bytes; a 64 MB
			// class gives an 8 MB cache.
			memoryCacheSize = (memClass / 8) * 1024 * 1024;
		} else {
			memoryCacheSize = 2 * 1024 * 1024;
		}

		// 自訂設定
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
				.threadPoolSize(1)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.memoryCacheSize(memoryCacheSize)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.enableLogging()
				.build();

		// 執行整體的ImageLoader組態更新
		ImageLoader.getInstance().init(config);
	}
}
