package com.zy.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler.Callback;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alnetro.activity.R;

import java.util.HashMap;

/**
 * 登录：新浪微博、QQ、微信三方登录，或用手机号注册
 */
public class DengLuActivity extends MyActivity implements OnClickListener,
		PlatformActionListener, Callback {

	/**
	 * Set to the most recently created login screen each time onCreate runs.
	 */
	public static DengLuActivity instance;

	SharedPreferences sp;
	EditText et_phone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.denglu);
		instance = this;
		sp = getSharedPreferences("userInfo", MODE_PRIVATE);
		// ShareSDK has to be initialised before login() asks it for a platform.
		ShareSDK.initSDK(this);
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.a_back).setOnClickListener(this);
		findViewById(R.id.sina).setOnClickListener(this);
		findViewById(R.id.qq).setOnClickListener(this);
		findViewById(R.id.wechat).setOnClickListener(this);
		findViewById(R.id.regist).setOnClickListener(this);
		et_phone = (EditText) findViewById(R.id.phone);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sina:
			login(SinaWeibo.NAME);
			break;
		case R.id.qq:
			login(QQ.NAME);
			break;
		case R.id.wechat:
			login(Wechat.NAME);
			break;
		case R.id.regist:
			Intent intent = new Intent(this, RegistActivity.class);
			intent.putExtra("phone", et_phone.getText().toString());
			startActivity(intent);
			break;
		// back, a_back and any other view that reaches here close the screen.
		default:
			finish();
			break;
		}
	}

	// 三方登录，取得用户信息后在 handleMessage 里保存
	private void login(String name) {
		Platform platform = ShareSDK.getPlatform(this, name);
		platform.setPlatformActionListener(this);
		platform.SSOSetting(true);
		// showUser(null) fetches the signed-in user's own profile. The result comes back through
		// onComplete, onError or onCancel, and each of these forwards to the UI thread through
		// UIHandler before any Toast is shown.
		platform.showUser(null);
	}

	@Override
	public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
		// arg1 codes, matched by handleMessage: 1 complete, 2 error, 3 cancel. obj carries the
		// platform.
		Message msg = new Message();
		msg.arg1 = 1;
		msg.obj = arg0;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onError(Platform arg0, int arg1, Throwable arg2) {
		Message msg = new Message();
		msg.arg1 = 2;
		msg.obj = arg0;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onCancel(Platform arg0, int arg1) {
		Message msg = new Message();
		msg.arg1 = 3;
		msg.obj = arg0;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.arg1) {
		case 1:
			Platform plat = (Platform) msg.obj;
			// Copies the name and icon from the platform's own store into userInfo. commit()
			// writes them before finish() closes the screen.
			sp.edit().putString("userName", plat.getDb().getUserName())
					.putString("uicon", plat.getDb().getUserIcon()).commit();
			Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
			finish();
			break;
		case 2:
			Toast.makeText(this, "登录失败！", Toast.LENGTH_SHORT).show();
			break;
		case 3:
			Toast.makeText(this, "登录取消！", Toast.LENGTH_SHORT).show();
			break;
		}
		return false;
	}

}
