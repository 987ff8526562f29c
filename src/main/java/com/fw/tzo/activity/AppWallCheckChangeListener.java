/*
 * Keeps the detail activity's adInfoList in step with one app-wall row's check box. Checking adds
 * the row's ad if it is absent and unchecking removes it, so the list never holds the ad twice.
 */
package com.fw.tzo.activity;

import android.widget.CompoundButton;

import com.fw.tzo.model.bean.AppWallAdInfo;

class AppWallCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

	final AppWallAdapter adapter;
	final AppWallAdInfo info;


	AppWallCheckChangeListener(AppWallAdapter adapter,AppWallAdInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if(isChecked){
			if(!adapter.activity.adInfoList.contains(info)){
				adapter.activity.adInfoList.add(info);
			}
		} else {
			if(adapter.activity.adInfoList.contains(info)){
				adapter.activity.adInfoList.remove(info);
			}
		}
		
	}

}
