package com.fw.tzo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fw.tzo.common.Keys;
import com.fw.tzo.core.AppWallBusiness;
import com.fw.tzo.model.bean.AppWallAdInfo;
import com.fw.tzo.util.IntentFactory;

/**
 * This is a listener that can be hooked up to the ad listView to give it click
 * functionality. When an item of kind 3 is clicked, the listener opens the ad's
 * own link; otherwise it opens the ad's detail screen.
 */
class AdItemClickListener implements AdapterView.OnItemClickListener {
	final FwWallAdListActivity activity;

	AdItemClickListener(FwWallAdListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick( AdapterView<?> adapterView, View view, int position, long id ) {
		AppWallAdInfo retrievedAd = activity.adapter.getAd(position);
		// Kind 3 items report event 4, open the ad's url and return without showing the detail
		// screen.
		if (3 == retrievedAd.getKind()) {
			AppWallBusiness.getInstance().sendEventAsync(activity, retrievedAd, 4);
			IntentFactory.openUrl(activity, retrievedAd.getUrl());
			return;
		}

		// These extra names come from Keys, so the detail screen must read the same keys. The
		// value 5 is passed as given.
		Intent intent = new Intent(activity, FwAdDetailActivity.class);
		intent.putExtra(Keys.lookupKey85, activity.appWallKey);
		intent.putExtra(Keys.lookupKey83, 5);
		// Re-reads the ad at the clicked position. It is the same object as retrievedAd because
		// the adapter only appends.
		intent.putExtra(Keys.lookupKey80, activity.adapter.getAd(position));
		activity.startActivity(intent);
	}
}
