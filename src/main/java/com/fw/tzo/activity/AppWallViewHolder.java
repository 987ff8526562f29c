/*
 * Holds the five views of one app-wall row. It is stored as the row's tag, so a recycled row is
 * rebound without being rebuilt.
 */
package com.fw.tzo.activity;

import android.widget.CheckBox;
import android.widget.TextView;

import com.fw.tzo.loopj.android.image.SmartImageView;

class AppWallViewHolder {
	
	final AppWallAdapter adapter;

	AppWallViewHolder(AppWallAdapter adapter) {
		this.adapter = adapter;
	}
	
	public SmartImageView imageView;
	public TextView descView;
	public TextView titleView;
	public TextView detailButton;
	public CheckBox checkBox;
}
