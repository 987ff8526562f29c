package com.fw.tzo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.fw.tzo.adload.task.TaskExecutor;
import com.fw.tzo.loopj.android.image.SmartImageTask;
import com.fw.tzo.loopj.android.image.WebImage;

/**
 * Screen units and the SDK's small key/value store.
 */
public class DisplayUtils {

	public static int dpToPx(Context context, float dp) {
		// Adding 0.5 rounds to the nearest pixel; 3 dp at density 1.5 gives 4.5 + 0.5, which is 5
		// px.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
	}

	/** Keeps a value under key in the SDK's preferences. */
	public static void saveValue(Context context, String key, String value) {
		// commit writes synchronously, so the value is on disk when this returns.
		context.getSharedPreferences("fw_values", Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		// The filter flag smooths the rotated pixels; the result is a new bitmap.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	/** Downloads the image at url in the background and hands it (or null) to handler. */
	public static void loadImage(Context context, String url, SmartImageTask.OnCompleteHandler handler) {
		SmartImageTask task = new SmartImageTask(context, new WebImage(url));
		task.setOnCompleteHandler(handler);
		TaskExecutor.getInstance().execute(task);
	}

	public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}
}
