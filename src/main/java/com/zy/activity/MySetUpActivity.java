/*
 * Drives the "me"/settings screen: it shows the logged-in user from the "userInfo" preferences,
 * compares the installed version with one stored in the "version" preferences, and sends each
 * click to another screen, the app store, an update download, a share popup or a logout dialog.
 * Share results from ShareSDK arrive on the listener methods, are posted as messages through
 * UIHandler and are turned into toasts by handleMessage. Update progress comes back through
 * handlerupdate, which redraws the notification built by notificationInit. The fields fileSize,
 * downLoadFileSize and result hold progress state between those messages.
 */
package com.zy.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alnetro.activity.R;
import com.zy.common.UpdateThread;
import com.zy.common.Utils;
import com.zy.common.installFile;

import java.util.HashMap;

public class MySetUpActivity extends MyActivity implements OnClickListener,
		PlatformActionListener, Callback {

	LinearLayout lay_suggest,lay_aboutus, lay_banben,pingjia;
	LinearLayout xiazai;
	TextView tv_login,tv_banben,tv_userName,tv_tuichu;
	ImageButton IBuserImage;
	Platform platform;
	NotificationManager nm;
	Notification notification;
	/**
	 * Holds "userName" and "uicon"; a non-empty "userName" is what IsLogin treats as logged in.
	 */
	SharedPreferences sp;
	/**
	 * Holds the float "versionName" that getversion compares against and that is passed to
	 * UpdateThread.
	 */
	SharedPreferences sp_version;
	/**
	 * The same id is used to post progress in showNotification and to cancel it when the download
	 * completes.
	 */
	int notification_id = 1;
	Context context;
	private int fileSize;
	private int downLoadFileSize;
	/**
	 * Last computed percentage; it is not reset, so a progress message with a zero size redraws
	 * this previous value.
	 */
	private int result;
	/**
	 * Stays 0 when the package lookup fails, so the screen then shows an update whenever a
	 * positive version is stored.
	 */
	float versionName = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wo);
		context = this;
		sp = getSharedPreferences("userInfo",MODE_PRIVATE);
		sp_version = getSharedPreferences("version",MODE_PRIVATE);
		initView();
		// Runs after initView because it writes to tv_banben and lay_banben.
		getversion();
	}

	
	private void getversion() {
		// 获取packagemanager的实例
				PackageManager packageManager = context.getPackageManager();
				// getPackageName()是当前应用的包名
				PackageInfo packInfo;
					try {
						packInfo = packageManager.getPackageInfo(context.getPackageName(),	0);
						// versionName must parse as a float; for example "1.2" becomes 1.2f.
						versionName = Float.parseFloat(packInfo.versionName);
					} catch (NameNotFoundException e) {
						e.printStackTrace();
				}

				// Example: installed 1.2 and stored 1.3 gives "new version, click to update"; with
				// nothing stored the default 0 makes any non-negative version count as current.
				if(versionName >= sp_version.getFloat("versionName", 0)){
					tv_banben.setText("当前已是最新版本");
					lay_banben.setFocusable(false);
				}else{
					tv_banben.setText("有新版本,请点击更新");
					lay_banben.setFocusable(true);
				}
		
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Repeated on every resume so a login finished in DengLuActivity shows up when the user
		// returns here.
		IsLogin();
	}

	private void IsLogin() {
		// Only switches to the logged-in views; with no stored name nothing changes, and the
		// logout handler hides these views itself.
		if(sp.getString("userName", "") != null && !sp.getString("userName", "").equals("")){
			tv_login.setVisibility(View.INVISIBLE);
			tv_userName.setVisibility(View.VISIBLE);
			IBuserImage.setVisibility(View.VISIBLE);
			loadHeaderImage(sp.getString("uicon", ""));
			tv_userName.setText(sp.getString("userName", ""));
		}
	}

	private void initView() {

		lay_banben = (LinearLayout) findViewById(R.id.lay_banben);
		lay_banben.setOnClickListener(this);

		lay_suggest = (LinearLayout) findViewById(R.id.lay_suggest);
		lay_suggest.setOnClickListener(this);

		lay_aboutus = (LinearLayout) findViewById(R.id.lay_aboutus);
		lay_aboutus.setOnClickListener(this);

		pingjia = (LinearLayout) findViewById(R.id.pingjia);
		pingjia.setOnClickListener(this);
		
		xiazai = (LinearLayout) findViewById(R.id.xiazai);
		xiazai.setOnClickListener(this);
		
		tv_login = (TextView) findViewById(R.id.tv_login);
		tv_login.setOnClickListener(this);
		
		tv_tuichu = (TextView) findViewById(R.id.tuichu);
		tv_tuichu.setOnClickListener(this);
		
		tv_banben = (TextView) findViewById(R.id.tv_banben);
		tv_banben.setOnClickListener(this);
		
		tv_userName = (TextView) findViewById(R.id.userName);
		IBuserImage = (ImageButton) findViewById(R.id.userImage);
		
		// Sets the initial login state once the views exist; onResume repeats it later.
		IsLogin();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_login:
			Intent loginIntent = new Intent(this, DengLuActivity.class);
			startActivity(loginIntent);
			break;
		case R.id.lay_suggest:
			Intent suggestIntent = new Intent(this, SuggestActivity.class);
			startActivity(suggestIntent);
			break;
		case R.id.lay_aboutus:
			Intent aboutusIntent = new Intent(this, AboutUSActivity.class);
			startActivity(aboutusIntent);
			break;
		case R.id.pingjia:
			// The market: URI opens the store page for this app's own package.
			Uri uri = Uri.parse("market://details?id=" + getPackageName());
			Intent intent_pingjia = new Intent(Intent.ACTION_VIEW, uri);
			intent_pingjia.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent_pingjia);
			break;
		case R.id.tv_banben:
		// Both the text and its row start the update; this does not depend on the focusable flag
		// set in getversion.
		case R.id.lay_banben:
			// Must run first: nm and notification are handed to UpdateThread and later read by
			// handlerupdate.
			notificationInit();
			new UpdateThread(MySetUpActivity.this,handlerupdate,nm,notification,notification_id,"menu",sp_version.getFloat("versionName", 0)).start();
			break;
		case R.id.xiazai: //app分享
			final String load_url = getResources().getString(R.string.share_down_url);
			final String load_miaoshu = getResources().getString(R.string.app_miaoshu);
			//分享下载地址
			View view = LayoutInflater.from(context).inflate(
					R.layout.dialog_zhuanfa, null);
			// A full-screen, initially unfocusable popup; focus is turned on below so it can
			// receive touches.
			final PopupWindow pop = new PopupWindow(view, LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT, false);
			// A background drawable is set together with outside-touchable so touches outside the
			// content can dismiss the popup.
			pop.setBackgroundDrawable(new BitmapDrawable());
			pop.setOutsideTouchable(true);
			pop.setFocusable(true);
			LinearLayout qq = (LinearLayout) view.findViewById(R.id.tv_QQ);
			LinearLayout qzone = (LinearLayout) view.findViewById(R.id.tv_kongjian);
			LinearLayout tencentweibo = (LinearLayout) view.findViewById(R.id.tengxunweibo); 
			LinearLayout wechat = (LinearLayout) view.findViewById(R.id.tv_weixin); 
			LinearLayout wechatMoments = (LinearLayout) view.findViewById(R.id.tv_pengyouquan); 
			LinearLayout sina = (LinearLayout) view.findViewById(R.id.tv_xinliang); 
			TextView quxiao = (TextView) view.findViewById(R.id.quxiao_zf); 
			qq.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Every platform in this popup is given a SinaWeibo.ShareParams; QQ and QZone
					// put the link in the title URL.
					SinaWeibo.ShareParams qqSp = new SinaWeibo.ShareParams();
					qqSp.setText(load_miaoshu);
					qqSp.setComment("APP名称:内涵节操段子");
					qqSp.setTitleUrl(load_url);
					qqSp.setImagePath("/sdcard/huanlewuxian.png");
					Platform qqPf = ShareSDK.getPlatform(QQ.NAME);
					qqPf.setPlatformActionListener(MySetUpActivity.this);
					qqPf.share(qqSp);
					// The QQ account is removed right after share is called, and the popup closes
					// without waiting for the callback.
					qqPf.removeAccount();
					pop.dismiss();
					
				}
			});
			qzone.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					SinaWeibo.ShareParams ssp = new SinaWeibo.ShareParams();
					ssp.setTitleUrl(load_url); // 标题的超链接
					ssp.setText(load_miaoshu);
					ssp.setImagePath("/sdcard/huanlewuxian.png");
					Platform qzone = ShareSDK.getPlatform (QZone.NAME);
					qzone.setPlatformActionListener(MySetUpActivity.this);
					qzone.share(ssp);
					pop.dismiss();
				}
			});
			wechat.setOnClickListener(new OnClickListener() {

				@Override
				@SuppressLint("SdCardPath")
				public void onClick(View v) {
					SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
					sp.setText(load_miaoshu);
					sp.setUrl(load_url);
					sp.setImagePath("/sdcard/huanlewuxian.png");
					// The WeChat targets send a web-page share with the link in setUrl.
					sp.setShareType(Platform.SHARE_WEBPAGE);
					Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
					wechat.setPlatformActionListener(MySetUpActivity.this); 
					wechat.share(sp);
					pop.dismiss();
				}
			});
			wechatMoments.setOnClickListener(new OnClickListener() {
				
				@Override
				@SuppressLint("SdCardPath")
				public void onClick(View v) {
					SinaWeibo.ShareParams wechatSp = new SinaWeibo.ShareParams();
					wechatSp.setText(load_miaoshu);
					wechatSp.setUrl(load_url);
					wechatSp.setImagePath("/sdcard/huanlewuxian.png");
					wechatSp.setShareType(Platform.SHARE_WEBPAGE);
					Platform wechatPf = ShareSDK.getPlatform(WechatMoments.NAME);
					wechatPf.setPlatformActionListener(MySetUpActivity.this); 
					wechatPf.share(wechatSp);
					pop.dismiss();
				}
			});
			tencentweibo.setOnClickListener(new OnClickListener() {
				
				@Override
				@SuppressLint("SdCardPath")
				public void onClick(View v) {
					SinaWeibo.ShareParams tengxunweibosp = new SinaWeibo.ShareParams();
					// Tencent Weibo and Sina get the link appended to the description text, with
					// SSO turned on.
					tengxunweibosp.setText(load_miaoshu+load_url);
					tengxunweibosp.setImagePath("/sdcard/huanlewuxian.png"); 
					tengxunweibosp.setShareType(Platform.SHARE_WEBPAGE);
					Platform tengxunweiboPlatform = ShareSDK.getPlatform(TencentWeibo.NAME);
					tengxunweiboPlatform.setPlatformActionListener(MySetUpActivity.this); 
					tengxunweiboPlatform.SSOSetting(true);
					tengxunweiboPlatform.share(tengxunweibosp);
					pop.dismiss();
				}
			});
			sina.setOnClickListener(new OnClickListener() {

				@Override
				@SuppressLint("SdCardPath")
				public void onClick(View v) {
					SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
					sp.setText(load_miaoshu+load_url);
					sp.setImagePath("/sdcard/huanlewuxian.png"); 
					sp.setShareType(Platform.SHARE_WEBPAGE);
					Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
					weibo.SSOSetting(true);
					weibo.setPlatformActionListener(MySetUpActivity.this); 
					weibo.share(sp);
					pop.dismiss();
				}
			});
			
			quxiao.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					pop.dismiss();
				}
			});
			
			// Tapping anywhere on the popup's root view, outside the share rows, also closes it.
			view.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					pop.dismiss();
				}
			});
			
			pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
			break;
		case R.id.tuichu: //退出账号
			// tv_login is INVISIBLE only after IsLogin found a stored user name, so this acts as
			// the logged-in test.
			if(tv_login.getVisibility() == View.INVISIBLE){
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("提示");
				builder.setMessage("您是否要退出账号?")
				.setPositiveButton("确认退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						//清除数据
						sp.edit().clear().commit();
						//删除三方账号
						getDeleteInfo();
						//清除分享存储过得数据
						SharedPreferences sdf = getSharedPreferences("shareCount", MyActivity.MODE_PRIVATE);
						sdf.edit().clear().commit();
						tv_login.setVisibility(View.VISIBLE);
						tv_userName.setVisibility(View.GONE);
						IBuserImage.setVisibility(View.GONE);
						dialog.dismiss();
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});
				AlertDialog alertDialog = builder.create();
				alertDialog.setCanceledOnTouchOutside(true);
				alertDialog.show();
			}else{
				Toast.makeText(this, "请先登录！", Toast.LENGTH_SHORT).show();
			}
			
			break;
		default:
			break;
		}
	}

	// 下载进度显示
	private void notificationInit() {
		// Sets up the progress notification; the bar's maximum of 100 matches the percentages
		// computed in handlerupdate.
		nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		notification = new Notification(R.drawable.big, "正在下载",
				System.currentTimeMillis());
		notification.contentView = new RemoteViews(getPackageName(),
				R.layout.notification);

		notification.contentView.setProgressBar(R.id.notification_pb, 100, 0,
				false);

		notification.contentView.setTextViewText(R.id.notification_content,
				"正在下载：" + getString(R.string.app_name));

		// The click intent is empty, so tapping the notification has no target activity.
		Intent notificationIntent = new Intent();
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		notification.contentIntent = contentIntent;

		notification.contentView.setOnClickPendingIntent(
				R.id.notification_content, contentIntent);
	}

	protected void showNotification() {
		// Re-posting under the same id replaces the earlier notification instead of adding a new
		// one.
		nm.notify(notification_id, notification);
	}
	
	//删除三方账号信息
		protected void getDeleteInfo() {
		//删除QQ用户信息
		platform = ShareSDK.getPlatform(this,QQ.NAME);
		// Only platforms that currently hold a valid authorisation get removeAccount; the field
		// platform is reused for each of them.
		if(platform.isValid()){
			platform.removeAccount();
		}
		//删除微信用户信息
		 platform = ShareSDK.getPlatform(this,Wechat.NAME);
		if(platform.isValid()){
			platform.removeAccount();
		}
		//删除微博用户信息
		 platform = ShareSDK.getPlatform(this,SinaWeibo.NAME);
		if(platform.isValid()){
			platform.removeAccount();
		}
	}

	@Override
	public void onCancel(Platform arg0, int arg1) {
		// ShareSDK callbacks are not run through the UI directly; they are posted to handleMessage
		// with arg1 as the outcome code (3 here for cancel).
		Message msg = new Message();
		msg.arg1 = 3;
		msg.arg2 = arg1;
		msg.obj = arg0;
		UIHandler.sendMessage(msg, this);		
	}
	@Override
	public void onComplete(Platform arg0, int arg1,
			HashMap<String, Object> arg2) {
		Message msg = new Message();
		// Code 1 means success; arg2 carries the platform action and obj the platform.
		msg.arg1 = 1;
		msg.arg2 = arg1;
		msg.obj = arg0;
		UIHandler.sendMessage(msg, this);	
	
	}
	@Override
	public void onError(Platform arg0, int arg1, Throwable arg2) {
		Message msg = new Message();
		// Code 2 means error; the Throwable is not forwarded.
		msg.arg1 = 2;
		msg.arg2 = arg1;
		msg.obj = arg0;
		UIHandler.sendMessage(msg, this);	
		
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		String text = "";
		// Only arg1 chooses the toast; any other code shows nothing.
		Platform plat = (Platform) msg.obj;
		switch (msg.arg1) {
		/** 成功的操作 **/
		case 1: {
			Toast.makeText(context, "分享成功",	Toast.LENGTH_SHORT).show();
		}
			break;
		/** 失败的操作 **/
		case 2: {
			text = plat.getName() + " caught error at " + text;
			Toast.makeText(context, "登录失败！",	Toast.LENGTH_SHORT).show();
		}
			break;
		/** 取消的操作 **/
		case 3: {
			text = plat.getName() + " canceled at " + text;
			Toast.makeText(context, "登录取消！",Toast.LENGTH_SHORT).show();
		}
			break;
		}
		// Returning false lets the handler that delivered the message process it as well.
		return false;
	}
	
	@SuppressLint("HandlerLeak")
	private Handler handlerupdate = new Handler() {

		public void handleMessage(android.os.Message msg) {

			// The switch is skipped if the handling thread is interrupted; super.handleMessage
			// still runs.
			if (!Thread.currentThread().isInterrupted()) {
				try {

					switch (msg.what) {
					// what 0 and 1 both carry progress in the data bundle under "downLoadFileSize"
					// and "fileSize".
					case 0:
					case 1:
						downLoadFileSize = msg.getData()
								.getInt("downLoadFileSize");
						fileSize = msg.getData().getInt("fileSize");

						if (downLoadFileSize == 0 || fileSize == 0) {

						} else {
							// Example: 512 of 2048 bytes gives 51200 / 2048 = 25%. The long
							// literal keeps the multiplication from overflowing int for files over
							// about 21 MB.
							result = (int) (downLoadFileSize * 100L / fileSize);
						}

						notification.contentView
								.setTextViewText(R.id.notification_state,
										result + "%");

						notification.contentView.setProgressBar(
								R.id.notification_pb, 100, result, false);

						showNotification();
						break;
					case 2:
						// On completion the progress notification is removed, fileSize is reset,
						// and the path in "fileString" is passed to installFile.openFile.
						nm.cancel(notification_id);
						Toast.makeText(MySetUpActivity.this, "文件下载完成",
								Toast.LENGTH_SHORT).show();
						fileSize = 0;
						String fileString = msg.getData().getString("fileString");
						installFile.openFile(MySetUpActivity.this,fileString);
						break;
					case -1:
						// what -1 only resets fileSize; the notification is left as it was.
						fileSize = 0;
						break;
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			super.handleMessage(msg);
		}
	};
	private void loadHeaderImage(final String url) {
		// An empty "uicon" skips the download, leaving the button's current image.
		if (!url.equals("")) {
			AsyncTask<String, Integer, Bitmap> task = new AsyncTask<String, Integer, Bitmap>() {
				@Override
				protected Bitmap doInBackground(String... params) {
					// Runs off the main thread; onPostExecute then applies the bitmap on the main
					// thread only when it is not null.
					return Utils.getHttpBitmap(params[0]);
				}

				@Override
				protected void onPostExecute(Bitmap result) {
					super.onPostExecute(result);
					if (result != null) {
						IBuserImage.setImageBitmap(result);
					}
				}
			};
			task.execute(url);
		}
	}
}
