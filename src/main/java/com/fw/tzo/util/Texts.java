package com.fw.tzo.util;

/**
 * The texts the full-screen ad shows: its prompts, buttons and countdown.
 */
public class Texts {
	/** "Download the app " + app name. */
	public static final String appAdPrompt = "\u662f\u5426\u4e0b\u8f7d\u5e94\u7528\uff1a";
	/** "Open the web page of " + app name + "?". */
	public static final String webAdPromptPrefix = "\u662f\u5426\u6253\u5f00";
	public static final String webAdPromptSuffix = "\u7684\u7f51\u9875\uff1f";
	public static final String positiveButton = "\u786e\u5b9a";
	public static final String negativeButton = "\u53d6\u6d88";
	/** "Closes in " + seconds + "s". */
	public static final String countdownPrefix = "\u5269\u4f59";
	public static final String countdownSuffix = "\u79d2";
	public static final String networkUnavailable = "\u7f51\u7edc\u4e0d\u53ef\u7528";
}
