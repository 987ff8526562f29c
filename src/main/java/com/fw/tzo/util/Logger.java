package com.fw.tzo.util;

import android.util.Log;

/**
 * The SDK's log output, under one tag.
 */
public class Logger {

    private static final String TAG = "fw";

    public static void log(String where, String msg) {
        Log.d(TAG, where + ": " + msg);
    }

    public static void logError(Throwable e) {
        // The throwable's text is the message, and its stack trace follows.
        Log.e(TAG, String.valueOf(e), e);
    }
}
