/*
 * Registers an account for the phone number passed in by the previous screen. The user enters a
 * nickname and a password, and registUserInfo sends them with the phone number to the
 * RegisterPhone web service while a progress dialog is shown. If the result is anything other than
 * null or "[]", the nickname is saved as userName in the userInfo preferences, which other screens
 * use as the logged-in check. This screen and the login screen are then both closed.
 */
package com.zy.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alnetro.activity.R;
import com.zy.common.CallWebService;
import com.zy.common.DialogFactory;
import com.zy.common.MyApplication;

import java.util.HashMap;

import org.ksoap2.serialization.SoapObject;

public class RegistActivity extends Activity {

	Context context;
	MyApplication myapp;
	Button btn;
	EditText et1, et2;
	TextView back, a_back;
	SharedPreferences sp;
	Dialog dialog;
	/**
	 * The phone number comes from the "phone" extra and is sent as loginName.
	 */
	String phone;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.regist);
		context = this;
		myapp = (MyApplication) getApplication();
		sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		phone = getIntent().getStringExtra("phone");
		initView();
	}

	private void initView() {
		et1 = (EditText) findViewById(R.id.nicheng);
		et2 = (EditText) findViewById(R.id.mima);
		back = (TextView) findViewById(R.id.back);
		a_back = (TextView) findViewById(R.id.a_back);
		a_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		btn = (Button) findViewById(R.id.queding);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// && binds tighter than ||, so this reads as (nickname empty) or (password empty).
				// For a non-empty field, length() > 0 already makes its half false.
				if (et1.getText().length() <= 0
						&& et1.getText().toString().equals("")
						|| et2.getText().length() <= 0
						&& et2.getText().toString().equals(""))
					Toast.makeText(context, "昵称,密码不能为空", Toast.LENGTH_SHORT)
							.show();
				else
					registUserInfo();
			}
		});
	}

	@SuppressWarnings("unchecked")
	protected void registUserInfo() {
		// The dialog is shown before the task starts. onPostExecute dismisses it first, on both
		// success and failure.
		this.dialog = DialogFactory.creatRequestDialog(context, "请稍后...");
		dialog.show();
		@SuppressWarnings("rawtypes")
		AsyncTask task = new AsyncTask<String, Integer, String>() {
			@Override
			protected String doInBackground(String... params) {
				HashMap<String, Object> hashMap = new HashMap<String, Object>();
				hashMap.put("loginName", phone);
				hashMap.put("userName", et1.getText().toString());
				hashMap.put("userPwd", et2.getText().toString());
				Object obj = CallWebService.callService("RegisterPhone",
						hashMap, context, myapp.getServerUrl());
				if (obj != null) {
					String str = ((SoapObject) obj).getProperty(0).toString();
					return str;
				}
				return null;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				dialog.dismiss();
				// A result of "[]" is treated the same as a null from callService, as a refused
				// registration, for example an account that is already registered.
				if (result != null && !result.equals("[]")) {
					SharedPreferences.Editor et = sp.edit();
					et.putString("userName", et1.getText().toString())
							.commit();
					finish();
					// This closes the login screen through its static instance, so the user
					// returns past it. It needs DengLuActivity to have set instance.
					DengLuActivity.instance.finish();
				} else {
					Toast.makeText(RegistActivity.this, "账号已注册或者注册失败", Toast.LENGTH_SHORT).show();
				}
			}
		};
		task.execute(new String[0]);
	}
}
