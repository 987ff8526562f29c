package com.fw.tzo.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * A WebView with JavaScript on (the ads' pages call the SDK's JS bridge) and a thin loading bar
 * along its top.
 */
@SuppressWarnings("deprecation")
public class ProgressWebView extends WebView {

	@SuppressLint("SetJavaScriptEnabled")
	public ProgressWebView(Context context) {
		super(context);
		final ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		// A 6-pixel-high bar at the top-left corner. WebView lays out its children with absolute
		// positions.
		progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, 6, 0, 0));
		addView(progressBar);
		getSettings().setJavaScriptEnabled(true);
		setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				progressBar.setProgress(newProgress);
				// Hidden once the page is fully loaded.
				progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
			}
		});
	}
}
