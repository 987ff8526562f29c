package com.zy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.alnetro.activity.R;

/** The one "no data" row (layout notdata) a list shows when a load brings nothing. */
public class NoDataAdapter extends BaseAdapter {
	protected final Context context;
	protected final ListView listView;

	public NoDataAdapter(Context context, ListView listView) {
		this.context = context;
		this.listView = listView;
	}

	public int getCount() {
		// Always exactly one row, the message itself.
		return 1;
	}

	public Object getItem(int position) {
		// The row stands for no item, so there is nothing to return.
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.notdata, parent, false);
		// Stretches the row to the list's current height so the message fills the list. Before the
		// list is laid out, this height is 0.
		view.setMinimumHeight(listView.getHeight());
		return view;
	}
}
