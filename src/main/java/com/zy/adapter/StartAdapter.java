package com.zy.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alnetro.activity.R;

/** The one "loading" row a list shows until its first data arrives. */
public class StartAdapter extends NoDataAdapter {

	public StartAdapter(Context context, ListView listView) {
		super(context, listView);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new TextView is built on every call and convertView is not reused. Its minimum height
		// is the list's height, as in NoDataAdapter.
		TextView view = new TextView(context);
		view.setGravity(Gravity.CENTER);
		view.setMinHeight(listView.getHeight());
		view.setText(R.string.xlistview_header_hint_loading);
		return view;
	}
}
