/*
 * Finishes every activity in the detail activity's shared static stack, empties the stack, then
 * finishes the activity it belongs to.
 */
package com.fw.tzo.activity;

import android.app.Activity;
import android.view.View;

import java.util.Iterator;

class CloseAllClickListener implements View.OnClickListener {

	final FwAdDetailActivity activity;

	CloseAllClickListener(FwAdDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 关闭所有activity页面
		if (FwAdDetailActivity.activityStack != null) {
			Iterator<Activity> iterator = FwAdDetailActivity.activityStack
					.iterator();
			while (iterator.hasNext()) {
				// This local variable shadows the field, so the finish call after the loop still
				// targets the owning activity.
				Activity activity = iterator.next();
				activity.finish();
			}
			FwAdDetailActivity.activityStack.clear();
		}
		activity.finish();
	}

}
