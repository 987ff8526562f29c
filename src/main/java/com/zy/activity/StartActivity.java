/*
 * Splash screen. onCreate starts a 3-second fade-in of the start image, registers the push service
 * with the api_key meta value and a custom notification layout, reads the installed version, and
 * asks the GetUPAppVersion web service for the latest version. The animation's end listener, not
 * the version request, moves on to MainActivity. The request can therefore still complete after
 * this screen has finished; its onPostExecute only writes the server's version into the version
 * preferences.
 */
package com.zy.activity;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushConstants;
import com.baidu.android.pushservice.PushManager;
import com.baidutuisong.Utils;
import com.alnetro.activity.R;
import com.zy.common.CallWebService;
import com.zy.common.MyApplication;

import java.util.HashMap;

import org.ksoap2.serialization.SoapObject;

public class StartActivity extends MyActivity {


	Context context;
	ImageView iv;
	MyApplication myapp;
	String versionName = "";
	int versionCode = 0;

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.start);
		context = this;
		myapp = (MyApplication) getApplication();
		iv = (ImageView) findViewById(R.id.imageview);

		// Alpha goes from 0.3 to 1.0 over 3000 ms. When it ends, AnimationImpl calls skip, so the
		// splash lasts about as long as the fade.
		AlphaAnimation anima = new AlphaAnimation(0.3f, 1.0f);
		anima.setDuration(3000);// 设置动画显示时间
		iv.startAnimation(anima);
		anima.setAnimationListener(new AnimationImpl());

		Resources resource = this.getResources();
		String pkgName = this.getPackageName();
		PushManager.startWork(getApplicationContext(),
				PushConstants.LOGIN_TYPE_API_KEY,
				Utils.getMetaValue(StartActivity.this, "api_key"));
		// The layout and view ids are looked up by name at run time with getIdentifier, which
		// returns 0 for a name that is not found in this package.
		CustomPushNotificationBuilder cBuilder = new CustomPushNotificationBuilder(
				getApplicationContext(),
				resource.getIdentifier("notification_custom_builder", "layout",
						pkgName),
				resource.getIdentifier("notification_icon", "id", pkgName),
				resource.getIdentifier("notification_title", "id", pkgName),
				resource.getIdentifier("notification_text", "id", pkgName));
		// Notifications clear when tapped and use the default sound and vibration.
		cBuilder.setNotificationFlags(Notification.FLAG_AUTO_CANCEL);
		cBuilder.setNotificationDefaults(Notification.DEFAULT_SOUND
				| Notification.DEFAULT_VIBRATE);
		cBuilder.setStatusbarIcon(this.getApplicationInfo().icon);
		cBuilder.setLayoutDrawable(resource.getIdentifier(
				"simple_notification_icon", "drawable", pkgName));
		// The custom builder is registered under builder id 1.
		PushManager.setNotificationBuilder(this, 1, cBuilder);

		try {
			// Both values are read for the package com.alnetro.activity. Any exception is
			// swallowed, and the fields keep their initial values.
			versionName = this.getPackageManager()
					.getPackageInfo("com.alnetro.activity", 0).versionName;
			versionCode = this.getPackageManager()
					.getPackageInfo("com.alnetro.activity", 0).versionCode;
		} catch (Exception e) {
		}
		getAppVersion();
	}

	@SuppressWarnings("unchecked")
	private void getAppVersion() {
		@SuppressWarnings("rawtypes")
		AsyncTask task = new AsyncTask<HashMap<String, Object>, Integer, String>() {

			@Override
			protected String doInBackground(
					HashMap<String, Object>... params) {

				HashMap<String, Object> hashMap = new HashMap<String, Object>();
				// The server identifies the app by this fixed name.
				hashMap.put("appName", "内涵节操段子");

				Object obj = CallWebService.callService("GetUPAppVersion",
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
				// The server's version is kept for the "me" tab's update check. A non-numeric result,
				// or the empty versionName left by a failed lookup, makes parseFloat throw
				// NumberFormatException on the UI thread.
				if (result != null) {
					float serverVersion = Float.parseFloat(result);
					// The value is stored as a float under the key versionName in the separate
					// "version" preferences file.
					getSharedPreferences("version", MODE_PRIVATE).edit().putFloat("versionName", serverVersion).commit();
					float dangqian = Float.parseFloat(versionName);
				}
			}
		};
		task.execute(new HashMap[0]);
	}

	/**
	 * 跳转主界面
	 */
	private void skip() {

		// Calling finish() after startActivity removes the splash from the back stack, so pressing
		// Back on the main screen does not return here.
		Intent it = new Intent(StartActivity.this, MainActivity.class);
		startActivity(it);
		this.finish();
	}

	private class AnimationImpl implements Animation.AnimationListener {

		public void onAnimationEnd(Animation animation) {
			skip();
		}

		public void onAnimationRepeat(Animation animation) {

		}

		public void onAnimationStart(Animation animation) {
			// The start drawable becomes the image view's background as soon as the fade begins.
			iv.setBackgroundResource(R.drawable.start);
		}

	}

}
