/*
 * Empty class that declares no fields or methods.
 */
package com.fw.tzo.de.greenrobot.dao;

public class DbUtils {

}
