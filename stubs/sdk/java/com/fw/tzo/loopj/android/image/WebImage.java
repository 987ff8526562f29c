/*
 * Small stand-in for a URL image-view library that no registry serves (only the members the SDK
 * calls). It loads the image from its URL for real.
 */
package com.fw.tzo.loopj.android.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** An image at a URL. */
public class WebImage {
	private final String url;

	public WebImage(String url) {
		this.url = url;
	}

	/** Downloads and decodes the image; null if that fails. */
	public Bitmap getBitmap(Context context) {
		// There is no image cache here, unlike the library's WebImage.
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(10000);
			try (InputStream in = connection.getInputStream()) {
				return BitmapFactory.decodeStream(in);
			}
		} catch (Exception e) {
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
