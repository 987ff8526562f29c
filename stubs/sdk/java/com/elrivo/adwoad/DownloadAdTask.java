// Stand-in: part of a plain stand-in for the Adwo ad SDK (an ad service that no registry serves);
// downloads a zipped ad and unpacks it into the ad's folder, then reports the load.
package com.elrivo.adwoad;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

class DownloadAdTask extends AsyncTask<Object, Void, Boolean> {
	private final EmbedAdView adView;
	private final String indexUrl;
	private final File dir;

	DownloadAdTask(EmbedAdView adView, String indexUrl, File dir) {
		this.adView = adView;
		this.indexUrl = indexUrl;
		this.dir = dir;
	}

	@Override
	protected Boolean doInBackground(Object... params) {
		try {
			InputStream in = new URL((String) params[0]).openStream();
			ZipInputStream zip = new ZipInputStream(in);
			try {
				for (ZipEntry e; (e = zip.getNextEntry()) != null;) {
					File out = new File(dir, e.getName());
					if (!out.getCanonicalPath().startsWith(dir.getCanonicalPath())) {
						return false;
					}
					if (e.isDirectory()) {
						out.mkdirs();
						continue;
					}
					out.getParentFile().mkdirs();
					OutputStream os = new FileOutputStream(out);
					byte[] buf = new byte[8192];
					for (int n; (n = zip.read(buf)) > 0;) {
						os.write(buf, 0, n);
					}
					os.close();
				}
			} finally {
				zip.close();
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean ok) {
		if (adView.adListener == null) {
			return;
		}
		if (ok) {
			adView.fsAdObject.url = indexUrl;
			adView.adListener.onLoadAdComplete();
		} else {
			adView.adListener.onFailedToReceiveAd(new ErrorCode(36, "OTHER_ERROR_DOWNLOADING_AD_RESOURCES"));
		}
	}
}
