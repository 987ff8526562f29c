package com.zy.activity;

import android.app.Activity;

/**
 * Base of the app's plain screens. It sets no content view, so subclasses may still call
 * requestWindowFeature after super.onCreate.
 */
public class MyActivity extends Activity {
}
