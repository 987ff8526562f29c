package com.zy.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alnetro.activity.R;

/** The one "loading" row a list shows until its first data arrives. */
public class StartAdapter extends BaseAdapter {
	private final Context context;
	private final ListView listView;

	public StartAdapter(Context context, ListView listView) {
		this.context = context;
		this.listView = listView;
	}

	public int getCount() {
		return 1;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = new TextView(context);
		view.setGravity(Gravity.CENTER);
		view.setMinHeight(listView.getHeight());
		view.setText(R.string.xlistview_header_hint_loading);
		return view;
	}
}
