/*
 * Static helpers for screen size and density, an empty-list placeholder, a random date string and
 * a blocking image download over HTTP.
 */
package com.zy.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ListView;

import com.zy.adapter.NoDataAdapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

public class Utils {

	/**
	 * 
	 * 获取屏幕的宽度
	 * 
	 */
	public static int getScreenWidth(Context context) {
		// "window" is the value of Context.WINDOW_SERVICE; the size comes from the default
		// display's deprecated getWidth.
		WindowManager wm = (WindowManager) context.getSystemService("window");
		Display display = wm.getDefaultDisplay();
		return display.getWidth();

	}

	/**
	 * 
	 * 获取屏幕的高度
	 * 
	 */

	public static int getScreenHeight(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService("window");
		Display display = wm.getDefaultDisplay();
		return display.getHeight();

	}

	/**
	 * 
	 * 获取密度
	 * 
	 */

	public static float getScreenDensity(Context context) {

		// Stays 1 if any lookup throws, so callers get a usable scale factor instead of an
		// exception.
		float density = 1;

		try {

			DisplayMetrics dm2 = new DisplayMetrics();

			WindowManager wm2 = (WindowManager) context.getSystemService("window");

			wm2.getDefaultDisplay().getMetrics(dm2);

			density = dm2.density;

		} catch (Exception e) {

		}

		return density;
	}

	public static void setNoDataAdapter(Context context, ListView listView) {
		// Counts only real rows: one header and no items gives 1 - 1 - 0 = 0, which swaps in the
		// placeholder adapter. A null adapter short-circuits before any counting.
		if (listView.getAdapter() == null
				|| listView.getCount() - listView.getHeaderViewsCount()
						- listView.getFooterViewsCount() < 1) {
			NoDataAdapter adapter = new NoDataAdapter(context, listView);
			listView.setAdapter(adapter);
		}
	}
	public static String getRandomTime()
	{
		//随机产生一个日期
		 long 起点=new GregorianCalendar(2014, 10, 21).getTimeInMillis();
		 // Picks a uniform instant between the fixed start and now. The yyyyMMdd result is then
		 // split at characters 4 and 6 and joined with hyphens into yyyy-MM-dd.
		 long 最大值=new Date().getTime()-起点;
		 String date=new SimpleDateFormat("yyyyMMdd").format(new Date((long)(Math.random()*最大值)+起点));
		 String year = date.substring(0,4);
		 String month=date.substring(4,6);
		 String day=date.substring(6,8);
		 StringBuffer sb = new StringBuffer(year);
		 sb.append("-").append(month).append("-").append(day);
		 return sb.toString();

	}
	
	public static Bitmap getHttpBitmap(String url) {
		URL myFileUrl = null;
		Bitmap bitmap = null;
		// A malformed URL, an IOException, or bytes that BitmapFactory cannot decode all yield
		// null.
		try {
			myFileUrl = new URL(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		if(myFileUrl!=null)
		try {
			// Must be called off the main thread, since Android rejects network access there;
			// connect and read each wait at most 10 seconds.
			HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			while ((len = is.read(buffer, 0, 1024)) != -1) {
				baos.write(buffer, 0, len);
				baos.flush();
			}
			byte[] btData = baos.toByteArray();
			bitmap = BitmapFactory.decodeByteArray(btData, 0, btData.length);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

}
