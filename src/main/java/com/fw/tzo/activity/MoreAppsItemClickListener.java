/*
 * Opens either the full wall list or a detail page for the tapped recommended app. A position
 * equal to the adapter's count, one past its last row, opens the wall list; any other position
 * opens a detail activity for that app. Both intents pass the source tag, channel 5 and the image
 * base URL.
 */
package com.fw.tzo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fw.tzo.common.Keys;
import com.fw.tzo.model.bean.AppWallAdInfo;

class MoreAppsItemClickListener implements AdapterView.OnItemClickListener {

	final FwAdDetailActivity activity;

	MoreAppsItemClickListener(FwAdDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = null;
		// With four rows shown, position 4 is the one just past them.
		if (position == activity.moreAppsAdapter.getCount()) {
			// 点击更多按钮
			intent = new Intent(activity, FwWallAdListActivity.class);
			intent.putExtra(Keys.KEY_SOURCE_TAG, activity.sourceTag);
			intent.putExtra(Keys.KEY_CHANNEL, 5);
			intent.putExtra(Keys.KEY_IMAGE_BASE_URL, activity.imageBaseUrl);
		} else {
			intent = new Intent(activity, FwAdDetailActivity.class);
			AppWallAdInfo wall = activity.moreAppsAdapter.getAppWall(position);
			intent.putExtra(Keys.KEY_AD_INFO, wall);
			intent.putExtra(Keys.KEY_CHANNEL, 5);
			intent.putExtra(Keys.KEY_SOURCE_TAG, activity.sourceTag);
			intent.putExtra(Keys.KEY_IMAGE_BASE_URL, activity.imageBaseUrl);
		}
		activity.startActivity(intent);

	}

}
