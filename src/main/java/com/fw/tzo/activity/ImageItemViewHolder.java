/*
 * Holds a row's image view so a recycled row can reuse it without being rebuilt.
 */
package com.fw.tzo.activity;

import com.fw.tzo.loopj.android.image.SmartImageView;

class ImageItemViewHolder {

	final ImageListAdapter adapter;

	ImageItemViewHolder(ImageListAdapter adapter) {
		this.adapter = adapter;
	}

	public SmartImageView imageView;
}
