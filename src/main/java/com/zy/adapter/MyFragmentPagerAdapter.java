package com.zy.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/** Pages over a fixed list of fragments. */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
	private final ArrayList<Fragment> fragmentsList;

	public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentsList) {
		super(fm);
		// Keeps the caller's own list. getItem and getCount read it directly.
		this.fragmentsList = fragmentsList;
	}

	@Override
	public Fragment getItem(int position) {
		// position ranges from 0 to size() - 1.
		return fragmentsList.get(position);
	}

	@Override
	public int getCount() {
		return fragmentsList.size();
	}
}
