package com.fw.tzo.util;

/**
 * The SDK's clock: stored expiry times and the comparisons against them all use these millis.
 */
public class TimeUtil {

    public static long currentTime() {
        // Wall-clock time, so expiries move if the device clock is changed.
        return System.currentTimeMillis();
    }

    public static long now() {
        return currentTime();
    }
}
