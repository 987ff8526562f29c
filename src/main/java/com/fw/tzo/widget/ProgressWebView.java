package com.fw.tzo.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * A WebView with a thin progress bar along its top while a page loads. It runs the pages'
 * script, which the ads' JS bridge needs.
 */
public class ProgressWebView extends WebView {

	private final ProgressBar progressBar;

	public ProgressWebView(Context context) {
		super(context);
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		progressBar.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 8, 0, 0));
		addView(progressBar);
		getSettings().setJavaScriptEnabled(true);
		setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				progressBar.setProgress(newProgress);
				progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
			}
		});
	}
}
