package com.zy.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.alnetro.activity.R;

/**
 * The main screen: one tab per category screen (冰箱 "2", 马桶 "3") and the "me" tab, switched by
 * the bottom RadioGroup main_radio.
 */
public class MainActivity extends TabActivity implements RadioGroup.OnCheckedChangeListener {
	private TabHost tabHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		tabHost = getTabHost();
		// The tabs must be added in the same order as the buttons in main_radio, because
		// onCheckedChanged picks a tab by the button's index.
		addTab("2", TwoDuanZiActivity.class);
		addTab("3", ThreeDuanZiActivity.class);
		addTab("me", MySetUpActivity.class);
		((RadioGroup) findViewById(R.id.main_radio)).setOnCheckedChangeListener(this);
	}

	private void addTab(String tag, Class<?> screen) {
		tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(tag).setContent(new Intent(this, screen)));
	}

	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The checked button's index among the group's children selects the tab. For example, the
		// third child selects "me". This only works while main_radio holds nothing but these
		// buttons.
		tabHost.setCurrentTab(group.indexOfChild(group.findViewById(checkedId)));
	}
}
