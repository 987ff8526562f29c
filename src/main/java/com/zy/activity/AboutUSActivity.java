package com.zy.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.alnetro.activity.R;

/**
 * 关于我们
 */
public class AboutUSActivity extends MyActivity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or the window feature cannot be requested.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_aboutus);
		findViewById(R.id.tv_backsetup).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
