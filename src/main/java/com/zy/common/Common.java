package com.zy.common;

import android.content.Context;

import java.io.File;

public class Common {

	/**
	 * SD卡上是否已有这个文件（已下载过的安装包）
	 */
	public static boolean isExistForSdcard(Context context, String path, String remark) {
		// True only for an existing regular file. A directory or a missing path gives false.
		return new File(path).isFile();
	}
}
