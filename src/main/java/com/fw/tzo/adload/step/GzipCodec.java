package com.fw.tzo.adload.step;

import com.fw.tzo.model.BusinessDataContext;
import com.fw.tzo.model.bean.AdInfo;
import com.fw.tzo.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * 将发送的数据压缩，将接收到的数据解压
 */
public class GzipCodec<T extends AdInfo> implements PostHandler<BusinessDataContext<T>>,
		ContextConsumer<BusinessDataContext<T>> {

	@Override
	public void onLoad(BusinessDataContext<T> context) {
		// An IOException while compressing leaves the request null, and the later steps skip on a
		// null request.
		if (context.isInterrupt() || context.isHasCache() || context.getRequestByteData() == null) {
			return;
		}
		byte[] content = null;
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			GZIPOutputStream out = new GZIPOutputStream(bytes);
			out.write(context.getRequestByteData());
			// close() writes the gzip trailer, so the bytes must be taken after it or the stream
			// comes out truncated.
			out.close();
			content = bytes.toByteArray();
		} catch (IOException e) {
			Logger.logError(e);
		}
		context.setRequestByteData(content);
	}

	@Override
	public void process(BusinessDataContext<T> context) {
		if (context.isInterrupt() || context.isHasCache() || context.getResponseByteData() == null) {
			return;
		}
		byte[] content = null;
		try {
			GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(context.getResponseByteData()));
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// read() returns -1 at the end of the stream. This loop also stops on a read of 0.
			for (int n; (n = in.read(buffer)) > 0;) {
				bytes.write(buffer, 0, n);
			}
			in.close();
			content = bytes.toByteArray();
		} catch (IOException e) {
			Logger.logError(e);
		}
		// A failed decompress sets the response to null, so the later steps treat it as no reply.
		context.setResponseByteData(content);
	}
}
