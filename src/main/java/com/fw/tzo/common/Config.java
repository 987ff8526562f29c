package com.fw.tzo.common;

/**
 * SDK settings.
 */
public class Config {

    /** File name of the SDK's SQLite database. */
    public static final String DB_NAME = "fw_tzo.db";
}
