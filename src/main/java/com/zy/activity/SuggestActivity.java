/*
 * Feedback screen. The send button checks that the text is at least two characters and passes it
 * to insertSuggest. insertSuggest checks for a network connection, then posts the text to the
 * IdeaFeek web service on a background thread. Any non-null service result counts as sent and
 * closes the screen; a null shows a failure toast and keeps the text.
 */
package com.zy.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.alnetro.activity.R;
import com.zy.common.CallWebService;
import com.zy.common.MyApplication;

import java.util.HashMap;

public class SuggestActivity extends MyActivity {

	MyApplication myapp;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature has to be requested before the content view is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.setContentView(R.layout.activity_suggest);
		myapp = (MyApplication) getApplication();
		TextView tv_backsetup = (TextView) findViewById(R.id.tv_backsetup);
		tv_backsetup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		TextView tv_sendsuggest = (TextView) findViewById(R.id.tv_sendsuggest);
		// These are final so the anonymous click listener can read them.
		final TextView tv_suggestcontent = (TextView) findViewById(R.id.tv_suggestcontent);
		final TextView tv_suggestcontact = (TextView) findViewById(R.id.tv_suggestcontact);
		tv_sendsuggest.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Fewer than 2 characters is rejected, as the message says.
				if (tv_suggestcontent.getText().length() < 2) {
					Toast.makeText(SuggestActivity.this, "请不要少于两个字，谢谢理解！", Toast.LENGTH_SHORT)
							.show();
				} else
					insertSuggest(tv_suggestcontent.getText().toString(),
							tv_suggestcontact.getText().toString());
			}
		});
	}

	@SuppressWarnings("unchecked")
	public void insertSuggest(final String suggestcontent, String suggestcontact) {
		// The connectivity check runs on the UI thread before any task is created, so no request
		// is attempted while offline.
		if (!CallWebService.isNetworkAvailable(this)) {
			Toast.makeText(this, "请先检查网络！", Toast.LENGTH_SHORT).show();
		} else {
			@SuppressWarnings("rawtypes")
			AsyncTask task = new AsyncTask<String, Integer, Object>() {

				@Override
				protected Object doInBackground(String... params) {
					HashMap<String, Object> hashMap = new HashMap<String, Object>();
					hashMap.put("idea", suggestcontent);
					// sex, age and star are sent as empty strings; only idea carries the user's
					// input.
					hashMap.put("sex", "");
					hashMap.put("age", "");
					hashMap.put("star", "");
					Object obj = CallWebService.callService("IdeaFeek",
							hashMap, getApplicationContext(), myapp.getServerUrl());
					if (obj != null) {
						return obj;
					}
					return null;
				}

				@Override
				protected void onPostExecute(Object result) {
					super.onPostExecute(result);

					// A null here means callService returned nothing, so the screen stays open and
					// the text can be sent again.
					if (result == null) {
						Toast.makeText(SuggestActivity.this, "发送失败", Toast.LENGTH_SHORT).show();
						return;
					}
					Toast.makeText(SuggestActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
					SuggestActivity.this.finish();
				}
			};
			task.execute(new String[0]);
		}
	}
}
