package com.fw.tzo.common;

/**
 * The names the ad detail screen (an older part of the SDK) uses: each is the one Keys name for the
 * same value, so senders and readers agree.
 */
public class Constants {
	public static final String EXTRA_AD_INFO = Keys.adInfoKey;
	public static final String EXTRA_CHANNEL = Keys.businessTypeKey;
	public static final String EXTRA_SOURCE_TAG = Keys.APP_WALL_KEY;
	public static final String EXTRA_AD_URL = Keys.KEY_URL;
	/**
	 * This is the only name not taken from Keys, so senders and readers must both use this
	 * constant.
	 */
	public static final String EXTRA_OPENED_DIRECTLY = "openedDirectly";
	public static final String JS_INTERFACE_NAME = Keys.jsInterfaceName;
	/** The broadcast DownloadService sends as an APK downloads. */
	public static final String ACTION_DOWNLOAD_PROGRESS = "com.fw.tzo.action.DOWNLOAD_PROGRESS";
	/** The folder under external storage that holds the downloaded APKs, one subfolder per ad type. */
	public static final String DOWNLOAD_DIR = "fwdownload";
}
