package com.zy.common;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载文件到 dir + fileName，进度发给 handler：
 * what 0 开始(fileSize)，1 进度(downLoadFileSize, fileSize)，2 完成(fileString)，-1 失败
 */
public class DownThread extends Thread {

	private Handler handler;
	private NotificationManager nm;
	private int notification_id;
	private String url, fileName, dir;

	public DownThread(Context context, Handler handler, NotificationManager nm,
			int notification_id, String url, String fileName, String dir) {
		this.handler = handler;
		this.nm = nm;
		this.notification_id = notification_id;
		this.url = url;
		this.fileName = fileName;
		this.dir = dir;
	}

	@Override
	public void run() {
		File file = new File(dir, fileName);
		// The data goes into fileName + ".tmp" and is renamed only after the last byte. For
		// example, a.apk downloads into a.apk.tmp, so a.apk exists only when complete.
		File part = new File(dir, fileName + ".tmp");
		try {
			new File(dir).mkdirs();
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new java.io.IOException("HTTP " + conn.getResponseCode());
			}
			// getContentLength returns -1 when the server sends no length. In that case fileSize >
			// 0 fails and no progress messages are sent.
			int fileSize = conn.getContentLength();
			send(0, 0, fileSize);
			InputStream is = conn.getInputStream();
			FileOutputStream fos = new FileOutputStream(part);
			byte[] buf = new byte[8192];
			int len, downLoadFileSize = 0, percent = 0;
			while ((len = is.read(buf)) != -1) {
				fos.write(buf, 0, len);
				downLoadFileSize += len;
				// 100L keeps the product in long arithmetic, because an int overflows past about
				// 21 MB (2147483647 / 100). A message goes out only when the whole percent rises,
				// so there are at most 100. For a 1,000,000-byte file, 1% is reached at 10,000
				// bytes.
				if (fileSize > 0 && downLoadFileSize * 100L / fileSize > percent) {
					percent = (int) (downLoadFileSize * 100L / fileSize);
					send(1, downLoadFileSize, fileSize);
				}
			}
			fos.close();
			is.close();
			if (!part.renameTo(file)) {
				throw new java.io.IOException("rename " + part);
			}
			Message msg = handler.obtainMessage(2);
			Bundle data = new Bundle();
			data.putString("fileString", file.getPath());
			msg.setData(data);
			handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
			// Only the .tmp file is removed. A file already at the final name is left alone.
			part.delete();
			// on the handler's thread, after the progress messages that show the notification again
			handler.post(new Runnable() {
				@Override
				public void run() {
					nm.cancel(notification_id);
				}
			});
			// This is queued after the cancel post on the same handler, so the notification is
			// gone before -1 is handled.
			handler.sendEmptyMessage(-1);
		}
	}

	private void send(int what, int downLoadFileSize, int fileSize) {
		Message msg = handler.obtainMessage(what);
		Bundle data = new Bundle();
		data.putInt("downLoadFileSize", downLoadFileSize);
		data.putInt("fileSize", fileSize);
		msg.setData(data);
		handler.sendMessage(msg);
	}
}
