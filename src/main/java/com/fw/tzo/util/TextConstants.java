package com.fw.tzo.util;

/**
 * Texts of the ad detail screen's web page.
 */
public class TextConstants {
	/**
	 * Shown when the detail page fails to load.
	 */
	public static final String LOAD_ERROR_TEXT = "加载失败！";
}
