/*
 * Shows a remote image in an ImageView. A hit in the static cache, which every instance shares, is
 * shown at once. A miss shows the loading drawable while one of three pool threads downloads and
 * decodes the image. The handler then carries the result back to the main thread, where it is
 * applied only if the view still wants that URL.
 */
package com.utils.lasyload;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import dalrotor.category.index.R;

/**
 * Loads images off the UI thread into ImageViews, with a memory cache and a placeholder shown
 * while an image loads (or when it can't be had).
 */
public class ImageLoader {
	private static final Map<String, Bitmap> cache = Collections.synchronizedMap(new HashMap<String, Bitmap>());
	/**
	 * Holds the latest URL asked for each view; the weak keys let a discarded view be collected,
	 * and a reused row simply overwrites its entry.
	 */
	private final Map<ImageView, String> wanted = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
	private final ExecutorService executor = Executors.newFixedThreadPool(3);
	private final Handler handler = new Handler(Looper.getMainLooper());

	public ImageLoader(Context context) {
	}

	public void DisplayImage(final String url, final ImageView imageView) {
		// This is recorded before the cache check, so a cache hit also makes any older load still
		// pending for this view be dropped.
		wanted.put(imageView, url);
		Bitmap cached = cache.get(url);
		if (cached != null) {
			imageView.setImageBitmap(cached);
			return;
		}
		imageView.setImageResource(R.drawable.camera_loading);
		executor.submit(new Runnable() {
			public void run() {
				final Bitmap bitmap = download(url);
				if (bitmap != null) {
					// A failed load is not cached, so the next call for the same URL tries again.
					cache.put(url, bitmap);
				}
				handler.post(new Runnable() {
					public void run() {
						// A view that was given another URL in the meantime is left alone.
						if (!url.equals(wanted.get(imageView))) {
							return;
						}
						if (bitmap != null) {
							imageView.setImageBitmap(bitmap);
						} else {
							imageView.setImageResource(R.drawable.camera_image_for_empty_url);
						}
					}
				});
			}
		});
	}

	private static Bitmap download(String url) {
		try {
			InputStream in = new URL(url).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			// Any failure, a bad URL or an I/O error alike, comes back as null, and the view then
			// gets the empty-URL drawable.
			return null;
		}
	}
}
