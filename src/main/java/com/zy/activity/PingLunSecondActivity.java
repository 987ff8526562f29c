/*
 * Posts a reply to a note. onCreate reads the note id from the intent and opens the userInfo
 * preferences. The confirm button checks the reply length and the login, and initData then sends
 * the text to the hlwxReply web service on a background thread. The first property of the
 * service's answer decides the toast: only the string "true" closes the screen, and any other
 * answer leaves the text in place so the user can try again.
 */
package com.zy.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alnetro.activity.R;
import com.zy.common.CallWebService;
import com.zy.common.MyApplication;

import java.util.HashMap;

import org.ksoap2.serialization.SoapObject;

/**
 * Screen for posting a reply to one note; noteId arrives as an intent extra and is sent
 * with the reply, under the logged-in user's name.
 */
public class PingLunSecondActivity extends MyActivity implements View.OnClickListener {

	TextView back, ok;
	EditText et;
	/**
	 * noteId is sent as noteID. userId is read from the intent, but the request fills userID from
	 * the stored userName instead.
	 */
	String noteId, userId;
	TextView backImg;
	SharedPreferences sp;
	Context context;
	MyApplication myapp;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pinglun_second);
		context = this;
		myapp = (MyApplication) getApplication();
		// RegistActivity writes userName into this same userInfo file after a successful
		// registration.
		sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		Intent it = getIntent();
		noteId = it.getStringExtra("noteId");
		userId = it.getStringExtra("userId");
		initView();
	}

	@SuppressWarnings("unchecked")
	private void initData() {
		@SuppressWarnings("rawtypes")
		AsyncTask task = new AsyncTask<HashMap<String, Object>, Integer, String>() {
			@Override
			protected String doInBackground(HashMap<String, Object>... params) {
				HashMap<String, Object> hashMap = new HashMap<String, Object>();
				hashMap.put("noteID", noteId);
				hashMap.put("userID", sp.getString("userName", ""));
				// The text is read when the task runs, and onClick has already checked that it is
				// at least 5 characters long.
				hashMap.put("replyContent", et.getText().toString());
				Object obj = CallWebService.callService("hlwxReply", hashMap,
						context, myapp.getServerUrl());
				if (obj != null) {
					// Only the first property of the SOAP result is used. A null from callService
					// becomes a null result, which onPostExecute treats as a failure.
					String str = ((SoapObject) obj).getProperty(0).toString();
					return str;
				}
				return null;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				// Putting the literal first means a null result falls through to the else branch
				// instead of throwing.
				if ("true".equals(result)) {
					Toast.makeText(context, "评论成功!!!", Toast.LENGTH_SHORT).show();
					finish();
				} else if ("false".equals(result)) {
					Toast.makeText(context, "评论失败!!!", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(context, "评论失败!!!", Toast.LENGTH_SHORT).show();
				}
			}
		};
		// a raw execute() would hand doInBackground an Object[] (ClassCastException)
		task.execute(new HashMap[0]);
	}

	private void initView() {
		et = (EditText) findViewById(R.id.et);
		back = (TextView) findViewById(R.id.back);
		backImg = (TextView) findViewById(R.id.a_back);
		ok = (TextView) findViewById(R.id.ok);
		ok.setOnClickListener(this);
		back.setOnClickListener(this);
		backImg.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ok:
			// The check counts chars, so a 4-char reply is rejected with a toast and nothing is
			// sent. The break also skips the login check.
			if(et.getText().toString().length() < 5) {
				Toast.makeText(context, "评论不少于5个字", Toast.LENGTH_SHORT).show();
				break;
			}
			// An empty stored userName means no one is logged in. The login screen opens instead,
			// and the typed reply stays in the field for when the user comes back.
			if (sp.getString("userName", "").equals("")) {
				Intent i = new Intent(context, DengLuActivity.class);
				startActivity(i);
			} else {
				initData();
			}
			break;
		case R.id.back:
		case R.id.a_back:
			finish();
			break;
		default:
			break;
		}
	}
}
