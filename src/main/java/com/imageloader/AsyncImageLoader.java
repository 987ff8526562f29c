package com.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads avatars off the UI thread and keeps the recent ones in memory. The callback runs on the
 * main thread, with a null bitmap when the download fails.
 */
public class AsyncImageLoader {
	/**
	 * sizeOf is not overridden, so this holds up to 50 bitmaps, whatever their size.
	 */
	private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(50);
	/**
	 * At most three downloads run at once; the rest wait in the queue.
	 */
	private static final ExecutorService pool = Executors.newFixedThreadPool(3);
	private final Handler handler;

	public interface ImageDownloadedCallBack {
		void onImageDownloaded(ImageView imageView, Bitmap bitmap);
	}

	public AsyncImageLoader(Context context) {
		handler = new Handler(context.getMainLooper());
	}

	public void loadImage(final ImageView imageView, final String url, final ImageDownloadedCallBack callBack) {
		Bitmap bitmap = cache.get(url);
		if (bitmap != null) {
			// A cache hit calls back right away on the caller's thread, not through the handler.
			callBack.onImageDownloaded(imageView, bitmap);
			return;
		}
		pool.execute(new Runnable() {
			public void run() {
				final Bitmap loaded = download(url);
				// Failed downloads are not cached, so a later request tries again.
				if (loaded != null) {
					cache.put(url, loaded);
				}
				handler.post(new Runnable() {
					public void run() {
						// The view is passed back so the callback can check it still wants this
						// image.
						callBack.onImageDownloaded(imageView, loaded);
					}
				});
			}
		});
	}

	private static Bitmap download(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			InputStream in = conn.getInputStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
				conn.disconnect();
			}
		} catch (Exception e) {
			// Any failure, including a timeout, gives null.
			return null;
		}
	}
}
