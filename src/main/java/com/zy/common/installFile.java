package com.zy.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class installFile {

	/**
	 * 打开系统安装界面安装下载好的apk
	 */
	public static void openFile(Context context, String path) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// NEW_TASK lets this start from a context that is not an Activity, such as a service.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(new File(path)),
				"application/vnd.android.package-archive");
		context.startActivity(intent);
	}
}
