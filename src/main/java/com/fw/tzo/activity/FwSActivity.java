/*
 * Shows a full-screen ad image taken from intent extras and finishes at once if the image URL is
 * empty or the ad info is missing. The FullScreenView gets a SplashCloseListener, the chosen style
 * and a timeout of 60 × 60000 ms, which is one hour.
 */
package com.fw.tzo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.fw.tzo.core.FullScreenView;
import com.fw.tzo.core.FwFSManager;
import com.fw.tzo.model.bean.FullScreenAdInfo;

public class FwSActivity extends Activity {

	private void initContent() {
		Bundle bundle = getIntent().getExtras();
		String imgUrl = bundle.getString("imageUrl");
		// The style falls back to the countdown style when the extra is absent.
		int style = bundle.getInt("type", FwFSManager.COUNTDOWN_STYLE);
		FullScreenAdInfo adInfo = (FullScreenAdInfo) bundle
				.getSerializable("adInfo");
		if (TextUtils.isEmpty(imgUrl) || adInfo == null) {
			this.finish();
		} else {
			View view = new FullScreenView(this, new SplashCloseListener(this),
					style, 60*60000L, false,
					imgUrl, adInfo);
			ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT);
			addContentView(view, lp);

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initContent();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key so it cannot close the ad; all other keys get
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
