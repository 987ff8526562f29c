/*
 * Small stand-in for a URL image-view library that no registry serves (only the members the SDK
 * calls). It loads the image from its URL for real.
 */
package com.fw.tzo.loopj.android.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** An ImageView that shows the image at a URL. */
public class SmartImageView extends ImageView {
	private static final ExecutorService loader = Executors.newFixedThreadPool(4);

	private String imageUrl;

	public SmartImageView(Context context) {
		super(context);
	}

	public void setImageUrl(String url) {
		setImageUrl(url, null);
	}

	public void setImageUrl(final String url, final SmartImageTask.OnCompleteListener listener) {
		imageUrl = url;
		SmartImageTask task = new SmartImageTask(getContext(), new WebImage(url));
		task.setOnCompleteHandler(new SmartImageTask.OnCompleteHandler() {
			@Override
			public void onComplete(Bitmap bitmap) {
				// Stale loads finish and are dropped here; the library cancels them instead.
				if (bitmap != null && url.equals(imageUrl)) {
					setImageBitmap(bitmap);
				}
				if (listener != null) {
					listener.onComplete();
				}
			}
		});
		loader.execute(task);
	}
}
