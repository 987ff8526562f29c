package com.fw.tzo.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.fw.tzo.loopj.android.image.SmartImageView;

/**
 * Holds one row's child views and is stored as that row's tag by AppWallListAdapter.
 */
final class AdViewHolder {
	SmartImageView icon;
	TextView title, desc;
	ImageView arrow, accentBar;
}
