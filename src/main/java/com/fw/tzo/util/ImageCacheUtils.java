package com.fw.tzo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's bundled images (PNG files packed beside this class), decoded once and kept.
 */
public class ImageCacheUtils {

	private static final Map<String, Bitmap> cache = new HashMap<String, Bitmap>();

	/** The bundled image of that file name, or null if there is none. */
	public static synchronized Bitmap getCachedBitmap(Context context, String fileName) {
		Bitmap bitmap = cache.get(fileName);
		if (bitmap == null) {
			// A name without a leading slash resolves against this class's package.
			try (InputStream in = ImageCacheUtils.class.getResourceAsStream(fileName)) {
				bitmap = in == null ? null : BitmapFactory.decodeStream(in);
			} catch (Exception e) {
				Logger.logError(e);
			}
			// Failed or missing images are not cached, so each later call tries again.
			if (bitmap != null) {
				cache.put(fileName, bitmap);
			}
		}
		return bitmap;
	}

	public static Drawable getCachedDrawable(Context context, String fileName) {
		// A missing image gives an empty drawable, never null.
		return new BitmapDrawable(context.getResources(), getCachedBitmap(context, fileName));
	}
}
