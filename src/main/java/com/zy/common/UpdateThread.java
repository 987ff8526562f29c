/*
 * Compares a given version number with the installed app's versionName and, when the given one is
 * higher, shows a dialog offering either to install a package already on storage or to start a
 * DownThread download. The thread prepares its own Looper so the dialogs can be built and run on
 * it. Each path either quits that looper directly or quits it when the dialog is dismissed, which
 * lets Looper.loop() return and the thread end.
 */
package com.zy.common;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.alnetro.activity.R;

import java.util.Map;

public class UpdateThread extends Thread {

	private String name = "hx_nhdz.apk";
	private String content = "";
	private String remark = "";
	public static String version_url = "http://update.example/Down/version.html";
	public static String download_url = "http://downloads.example/hx_nhdz.apk";
	@SuppressLint("SdCardPath")
	public static String download_dir = Environment.getExternalStorageDirectory() + "/com.example.app/download/apk/";
	
	private Context context;
	private Handler handler;
	private Map<String , String> map ;
	private NotificationManager nm;
	private int notification_id;
	private Notification notification;

	private float versionname,appVersion;
	private String comeFrom;
	
	private Float newAppVersion;

	public UpdateThread(Context context, Handler handler, NotificationManager nm,
			Notification notification, int notification_id,String comeFrom,float versionname) {
		this.context = context;
		this.handler = handler;
		this.nm = nm;
		this.notification = notification;
		this.notification_id = notification_id;
		this.comeFrom = comeFrom;
		this.versionname = versionname;
	}

	@Override
	public void run() {
		// With no network the thread ends at once and no dialog appears.
		boolean netState = CallWebService.isNetworkAvailable(context);
		if(netState){
		Looper.prepare();
		
		PackageManager manager = context.getPackageManager();
		try {
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
			// versionName must parse as a float. If the package lookup fails, appVersion stays 0
			// and any positive versionname counts as newer. Example: versionname 1.3 against
			// versionName "1.2" shows the update dialog.
			appVersion = Float.parseFloat(info.versionName); // 版本名
			
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	
		// the dialog's buttons run on this thread's looper, which ends when the dialog closes
		DialogInterface.OnDismissListener quit = new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				Looper.myLooper().quit();
			}
		};
		if (versionname > appVersion) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setIcon(R.drawable.big);
			builder.setTitle("目前不是最新版本，是否更新！");
			
			// The helper gets the full package path and remark; when it reports the file present,
			// the dialog offers install instead of download.
			boolean isExist = Common.isExistForSdcard(context, download_dir + name, remark);
			if (isExist) {
				builder.setMessage("您已下载最新版，请安装！\n" + content);
				builder.setPositiveButton("确认安装", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						installFile.openFile(context, download_dir + name);
					}
				});
			} else {
				builder.setMessage(content);
				builder.setPositiveButton("马上更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The notification is posted before the download thread starts, and that
						// thread gets the same manager and ID; the hlwx.download.url system
						// property, when set, replaces download_url.
						nm.notify(notification_id, notification);
						dialog.dismiss();
						DownThread downThread = new DownThread(context, handler,
								nm, notification_id, System.getProperty("hlwx.download.url", download_url),
								name, download_dir);
						downThread.start();
						
					}
				});
			}
			builder.setNegativeButton("下次再说", new DialogInterface.OnClickListener(){  
	            @Override
	            public void onClick(DialogInterface dialog, int which) {  
	                dialog.dismiss();
	            }  
	        }); 
			AlertDialog dialogup = builder.create();
			dialogup.setOnDismissListener(quit);
			dialogup.show(); // 弹出框
			
		}else if("menu".equals(comeFrom)){
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setIcon(R.drawable.big);
			builder.setTitle("目前已经是最新的版本了！");
			builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			AlertDialog dialogup = builder.create();
			dialogup.setOnDismissListener(quit);
			dialogup.show();
		}else{
			// Quitting before loop() makes loop() return at once, so the thread still finishes.
			Looper.myLooper().quit();
		}
		Looper.loop();
	    }
		
	}
}
