package com.fw.tzo.adload.step;

import com.fw.tzo.model.BusinessDataContext;
import com.fw.tzo.model.bean.AdInfo;
import com.fw.tzo.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 将请求数据发送到服务器，并保存服务器的返回数据；失败时返回数据为null
 */
public class HttpUploader<T extends AdInfo> implements ContextConsumer<BusinessDataContext<T>> {

	/**
	 * Posts body and returns the reply bytes. Any status but 200, or any IOException, gives null.
	 * It waits up to 10 s to connect and up to 20 s for each read.
	 */
	static byte[] post(String url, byte[] body) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(20000);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/octet-stream");
			OutputStream out = connection.getOutputStream();
			out.write(body);
			out.close();
			// Only 200 counts as success; other 2xx codes also return null.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				bytes.write(buffer, 0, n);
			}
			in.close();
			return bytes.toByteArray();
		} catch (IOException e) {
			Logger.logError(e);
			return null;
		} finally {
			// disconnect() runs on every path, including the early null return.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	@Override
	public void onLoad(BusinessDataContext<T> context) {
		if (context.isInterrupt() || context.isHasCache() || context.getRequestByteData() == null) {
			return;
		}
		context.setResponseByteData(post(context.getUrl(), context.getRequestByteData()));
	}
}
