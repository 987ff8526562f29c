/*
 * Shows one note, passed in through the intent extras, as the first list row, followed by its
 * reply comments fetched page by page from the GetReplyInfo SOAP call. It also lets the user post
 * a reply or share the note. initData rebuilds the list from page 1 and initLoadMoreData appends
 * the next page to the same list field; both run in AsyncTasks and end by recreating the adapter
 * and stopping the XListView indicators. pageIndex, list and pingLunAdapter are shared by these
 * loads, the pull listeners and the share callbacks. Share results come back as Messages to
 * handleMessage, where a success also reports the share to the server through hlwxTransmit.
 */
package com.zy.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.zy.adapter.PingLunAdapter;
import com.zy.common.CallWebService;
import com.zy.common.MyApplication;
import com.zy.common.XListView;
import com.zy.common.XListView.IXListViewListener;
import com.zy.db.MySQLite;
import com.zy.entity.DuanZiInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/*
 *评论  转发 Activity
 */
public class PingLunActivity extends MyActivity implements OnClickListener,IXListViewListener,PlatformActionListener, Handler.Callback{

	Context context;
	TextView back;
	TextView backImg;
	TextView goPl;
	TextView share;
	MyApplication myapp;
	/**
	 * These are the userInfo preferences. A non-empty userName entry is what counts as logged in
	 * before a reply is posted, and the same value is sent to the server as userID.
	 */
	SharedPreferences sp;
	//节操 ID
	String noteId;
	//用户Id
	String userId;
	//用户头像
	String userImg;
	//用户昵称
	String userName;
	
	/**
	 * These note values come only from the intent extras in onCreate and are never refreshed from
	 * the server.
	 */
	String noteTime;
	String noteTitle;
	String noteContent;
	
	/**
	 * The counts are kept as strings. transmit is parsed as an integer when a share succeeds, so
	 * it needs to hold a number at that point.
	 */
	String agree;
	String despise;
	String transmit;
	String reply;
	
	/**
	 * These are the rows bound to the adapter: index 0 is the note and later indexes are replies
	 * in server order. initData replaces this reference, while initLoadMoreData appends to the
	 * object it points at.
	 */
	List<DuanZiInfo> list = new ArrayList<DuanZiInfo>();
	/**
	 * Holds one load-more page; it is filled on the worker thread and appended to list in
	 * onPostExecute.
	 */
	List<DuanZiInfo> list_reply = new ArrayList<DuanZiInfo>();
	List<DuanZiInfo> list_data = new ArrayList<DuanZiInfo>();
	
	PingLunAdapter pingLunAdapter ;
	XListView my_listview;
	 /**
	  * The page last requested. It starts at 1, goes up in onLoadMore, and is set to the page
	  * initData loaded once its rows arrive. For example, two load-mores ask for pages 2 and 3,
	  * and a pull-to-refresh then brings it back to 1.
	  */
	 int pageIndex = 1;	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pinglun);
		
		
			context = this;
			myapp = (MyApplication) getApplication();
			sp = getSharedPreferences("userInfo", MODE_PRIVATE);
		// Every extra is read as a String, and a missing extra leaves its field null.
		Intent in = getIntent();
	    noteId = in.getStringExtra("noteId");
		userId = in.getStringExtra("userId");
		userImg = in.getStringExtra("userImg");
		userName = in.getStringExtra("userName");
		noteTime = in.getStringExtra("noteTime");
		noteTitle =in.getStringExtra("noteTitle");				noteContent = in.getStringExtra("noteContent");
		agree = in.getStringExtra("agree");
		despise = in.getStringExtra("despise");
		transmit = in.getStringExtra("transmit");
		reply = in.getStringExtra("reply");
		
		
		// initView has to run before initData, because the task's onPostExecute sets the adapter
		// on my_listview.
		initView();
		initData(String.valueOf(pageIndex));

	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// Coming back to this screen reloads page 1 only. pageIndex goes back to 1 with it, so the
		// next load-more asks for page 2.
		initData("1");
	}

	/**
	 * 加载节操及评论数据
	 * @param pageIndex
	 */
	private void initData(final  String pageIndex) {
		// The rows are built in the background into a list of their own, so the screen keeps
		// showing the old adapter until onPostExecute replaces it with the new rows.
		AsyncTask<HashMap<String, Object>, Integer,List<DuanZiInfo>> task = new AsyncTask<HashMap<String,Object>, Integer, List<DuanZiInfo>>() {

			@Override
			protected List<DuanZiInfo> doInBackground(
					HashMap<String, Object>... params) {
				String methodName = "GetReplyInfo";
				HashMap<String, Object> parmMap = new HashMap<String, Object>();
				
				parmMap.put("noteID", noteId);
				// The page goes to the service as the string it was given, not as an integer.
				parmMap.put("pageIndex",pageIndex);
				List<DuanZiInfo> rows = new ArrayList<DuanZiInfo>();
				/**
				 * 节操  存放于集合第一个元素
				 */
				DuanZiInfo duanZiInfo = new DuanZiInfo();
				// Row 0 is rebuilt from the onCreate extras on every page-1 load. So a count
				// changed on this screen, such as the transmit count raised after a share, is back
				// to its starting value after a refresh or restart.
				duanZiInfo.setUser_image(userImg);
				duanZiInfo.setUser_name(userName);
				duanZiInfo.setNote_time(noteTime);
				duanZiInfo.setNote_title(noteTitle);
				duanZiInfo.setNote_content(noteContent);
				duanZiInfo.setAgree(agree);
				duanZiInfo.setDespise(despise);
				duanZiInfo.setTransmit(transmit);
				duanZiInfo.setReply(reply);
				duanZiInfo.setNote_id(noteId);
				duanZiInfo.setUser_id(userId);
				// a joke already voted on (agree table) stays locked
				DuanZiInfo voted = new MySQLite(context).selectData().get(noteId);
				if(voted != null){ duanZiInfo.setZAN(true); duanZiInfo.setTag(voted.getTag()); }
				rows.add(duanZiInfo);
				// This runs on the worker thread. A null result leaves rows holding only the note,
				// so the screen still shows it with no replies.
				Object object = CallWebService.callService(methodName,
						parmMap, context, myapp.getServerUrl());
				if(object!=null){
				 	SoapObject bodySubSoapObj= (SoapObject) object;
				 	// Property 0 of the SOAP body carries the replies as JSON array text. An exact
				 	// "[]" skips parsing and returns just the note row.
				 	String strResult = bodySubSoapObj.getProperty(0).toString();
				 	
				 	// Any exception while parsing, such as a missing USER_NAME key, is swallowed,
				 	// and the replies added before it stay in rows. For example, if the third
				 	// object is bad, the list shows the note plus two replies.
				 	try {
				 		if(!strResult.equals("[]")){
				 			JSONArray jsonArray = new JSONArray(strResult);
				 			for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject jsonObject = jsonArray.getJSONObject(i);
								DuanZiInfo duanZiInfo2 = new DuanZiInfo();
								duanZiInfo2.setREPLY_CONTENT(jsonObject.getString("REPLY_CONTENT"));
								duanZiInfo2.setREPLY_UserImg(jsonObject.getString("USER_IMAGE"));
								duanZiInfo2.setREPLY_UserName(jsonObject.getString("USER_NAME"));
								rows.add(duanZiInfo2);
							}
				 			
				 			return rows;
				 		} 
				 	} catch (Exception e) {
				 	}
				} 
				return rows;
			}
			
			@Override
			protected void onPostExecute(List<DuanZiInfo> result) {
				super.onPostExecute(result);
					list = result;
					PingLunActivity.this.pageIndex = Integer.parseInt(pageIndex);
					// The adapter is recreated over the new list rather than updated, so rows
					// appended by earlier load-mores are dropped from the screen.
					pingLunAdapter = new PingLunAdapter(context, list, my_listview);
					my_listview.setAdapter(pingLunAdapter);
					hideRefreshAndLoadMore();
			}

			
		};
		task.execute();
	}
	
	private void initLoadMoreData(final  String pageIndex) {
		// Emptied on the UI thread before the task starts, so that only this page's replies get
		// appended.
		list_reply.clear();
		AsyncTask<HashMap<String, Object>, Integer,List<DuanZiInfo>> task = new AsyncTask<HashMap<String,Object>, Integer, List<DuanZiInfo>>() {

			@Override
			protected List<DuanZiInfo> doInBackground(
					HashMap<String, Object>... params) {
				String methodName = "GetReplyInfo";
				HashMap<String, Object> parmMap = new HashMap<String, Object>();
				parmMap.put("noteID", noteId);
				parmMap.put("pageIndex",pageIndex);

				Object object = CallWebService.callService(methodName,
						parmMap, context, myapp.getServerUrl());
				// With a null result or an "[]" page the buffer stays empty. onPostExecute still
				// runs, appends nothing and stops the footer.
				if(object!=null){
				 	SoapObject bodySubSoapObj= (SoapObject) object;
				 	String strResult = bodySubSoapObj.getProperty(0).toString();
				 	
				 	// As in initData, a parse error keeps the replies read before it, and those
				 	// partial rows are still appended.
				 	try {
				 		if(!strResult.equals("[]")){
				 			JSONArray jsonArray = new JSONArray(strResult);
				 			for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject jsonObject = jsonArray.getJSONObject(i);
								DuanZiInfo duanZiInfo2 = new DuanZiInfo();
								// Rows loaded here get the reply content, user image and user
								// name, as initData's do.
								duanZiInfo2.setREPLY_CONTENT(jsonObject.getString("REPLY_CONTENT"));
								duanZiInfo2.setREPLY_UserImg(jsonObject.getString("USER_IMAGE"));
								duanZiInfo2.setREPLY_UserName(jsonObject.getString("USER_NAME"));
								list_reply.add(duanZiInfo2);
							}
				 			
				 			// The return value is not used; onPostExecute reads list_reply
				 			// instead.
				 			return null;
				 		} 
				 	} catch (Exception e) {
				 	}
				} 
				return null;
			}
			
			@Override
			protected void onPostExecute(List<DuanZiInfo> result) {
				super.onPostExecute(result);
					
					// This appends to the same object initData assigned, so row 0 stays the note
					// and replies keep page order. The adapter is then recreated over that list.
					list.addAll(list_reply);
					pingLunAdapter = new PingLunAdapter(context, list, my_listview);
					my_listview.setAdapter(pingLunAdapter);
					hideRefreshAndLoadMore();
			}

			
		};
		task.execute();
	}
	
	private void initView() {
		my_listview = (XListView) findViewById(R.id.my_listview);
		// Both pull-to-refresh and load-more are enabled, and this activity receives onRefresh and
		// onLoadMore.
		my_listview.setPullLoadEnable(true);
		my_listview.setPullRefreshEnable(true);
		my_listview.setXListViewListener(this);
		
		share = (TextView) findViewById(R.id.share);
		share.setOnClickListener(this);
		
		back = (TextView) findViewById(R.id.back);
		backImg = (TextView) findViewById(R.id.a_back);
		goPl = (TextView) findViewById(R.id.goPl);
		goPl.setOnClickListener(this);
		back.setOnClickListener(this);
		backImg.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		// The two back views close the activity, goPl opens the reply popup and share opens the
		// share popup.
		switch (v.getId()) {
		case R.id.back:
		case R.id.a_back:
			PingLunActivity.this.finish();
			break;
		case R.id.goPl:
			LayoutInflater inf = LayoutInflater.from(context);
			final View p_view =	inf.inflate(R.layout.pinglun_second, null);
			// A new full-screen popup is built on each click. The empty BitmapDrawable background,
			// together with outside-touchable and focusable, lets the popup take focus so the
			// EditText can be typed into.
			final PopupWindow popWindow = new PopupWindow(p_view,LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false);
			popWindow.setBackgroundDrawable(new BitmapDrawable());
			popWindow.setOutsideTouchable(true);
			popWindow.setFocusable(true);
			final EditText et = (EditText) p_view.findViewById(R.id.et);
			
			TextView back = (TextView) p_view.findViewById(R.id.back);
			TextView backImg = (TextView) p_view.findViewById(R.id.a_back);
			TextView ok = (TextView) p_view.findViewById(R.id.ok);
			back.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					popWindow.dismiss();
				}
			});
			backImg.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					popWindow.dismiss();
				}
			});
			ok.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Text shorter than 5 characters is refused with a toast and the popup stays
					// open. For example, four characters are refused and five pass.
					if(et.getText().toString().length()<5){
						Toast.makeText(context, "评论不少于5个字", Toast.LENGTH_SHORT).show();
					}else{
						// An empty stored userName means not logged in. The login screen opens,
						// and this popup, with its text, stays behind it.
						if(sp.getString("userName", "").equals("")){
							Intent intent = new Intent(context, DengLuActivity.class);
							startActivity(intent);
						}else{
								AsyncTask<HashMap<String, Object>, Integer, String> task = new AsyncTask<HashMap<String,Object>, Integer, String>() {

									@Override
									protected String doInBackground(
											HashMap<String, Object>... params) {
										String methodName = "hlwxReply";
										HashMap<String, Object> parmMap = new HashMap<String, Object>();
										
										parmMap.put("noteID", noteId);
										// The stored userName is what goes to the server as
										// userID.
										parmMap.put("userID", sp.getString("userName", ""));
										parmMap.put("replyContent", et.getText().toString());
										
										Object object = CallWebService.callService(methodName,
												parmMap, context, myapp.getServerUrl());
										if(object!=null){
										 	SoapObject bodySubSoapObj= (SoapObject) object;
										 	String strResult = bodySubSoapObj.getProperty(0).toString();
										 	
										 	return strResult;
										} 
										// Null when the call gives no result, which onPostExecute
										// handles the same way as a failure.
										return null;
									}
									
									@Override
									protected void onPostExecute(String result) {
										super.onPostExecute(result);
										if("true".equals(result)){
											// After a successful post, the list reloads page 1,
											// where the new reply is, and only then is the popup
											// closed.
											initData("1");
											Toast.makeText(context, "评论成功!!!", Toast.LENGTH_SHORT).show();
											popWindow.dismiss();
										}else if("false".equals(result)){
											Toast.makeText(context, "评论失败!!!", Toast.LENGTH_SHORT).show();
										}else {
											Toast.makeText(context, "评论失败!!!", Toast.LENGTH_SHORT).show();
										}
									}

									
								};
								task.execute();
						}
					}
					
				}
			});
			popWindow.showAtLocation(p_view, Gravity.BOTTOM, 0, 0);
			break;
			
		case R.id.share:
			LayoutInflater inflater = LayoutInflater.from(context);
			View view = inflater.inflate(R.layout.dialog_zhuanfa, null);
			// Same popup setup as the reply popup, here holding one view per share target plus a
			// cancel view.
			final PopupWindow pop = new PopupWindow(view,LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false);
			pop.setBackgroundDrawable(new BitmapDrawable());
			pop.setOutsideTouchable(true);
			pop.setFocusable(true);
			
			LinearLayout qq = (LinearLayout)view.findViewById(R.id.tv_QQ);	
			LinearLayout qzone = (LinearLayout)view.findViewById(R.id.tv_kongjian);
			LinearLayout tencentweibo = (LinearLayout)view.findViewById(R.id.tengxunweibo);
			LinearLayout wechat = (LinearLayout)view.findViewById(R.id.tv_weixin);
			LinearLayout wechatMoments = (LinearLayout)view.findViewById(R.id.tv_pengyouquan); 
			LinearLayout sina = (LinearLayout)view.findViewById(R.id.tv_xinliang);
			TextView quxiao = (TextView) view.findViewById(R.id.quxiao_zf);
			
			qq.setOnClickListener(new OnClickListener() {
				@SuppressLint("SdCardPath")
				@Override
				public void onClick(View v) {
					// Each target links back to the note through a share page address that ends in
					// the note id. The listeners differ mainly in which field carries that link.
					StringBuffer buffer = new StringBuffer("http://www.share.example/hlwx/ShowShare.htm?noteID=");
					buffer.append(noteId);
					
					SinaWeibo.ShareParams qqSp = new SinaWeibo.ShareParams();
					// Stored text marks line breaks as "/br", so the title and content get real
					// newlines. For example, "a/brb" is sent as a, newline, b.
					qqSp.setTitle(noteTitle.replaceAll("/br", "\n"));
					qqSp.setText(noteContent.replaceAll("/br", "\n"));
					qqSp.setComment("APP名称:内涵节操段子");
					qqSp.setTitleUrl(buffer.toString());
					qqSp.setImagePath("/sdcard/huanlewuxian.png");
					
					Platform qqPf = ShareSDK.getPlatform(QQ.NAME);
					// Results come back to this activity's onComplete, onError or onCancel,
					// whichever the platform calls.
					qqPf.setPlatformActionListener(PingLunActivity.this); // 设置分享事件回调
					// 执行图文分享
					qqPf.share(qqSp);
					qqPf.removeAccount();
					pop.dismiss();
				}
			});
			
			qzone.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					pop.dismiss();
					StringBuffer buffer = new StringBuffer("http://www.share.example/hlwx/ShowShare.htm?noteID=");
					buffer.append(noteId);
					
					SinaWeibo.ShareParams ssp = new SinaWeibo.ShareParams();
					ssp.setTitle(noteTitle.replaceAll("/br", "\n"));
					ssp.setTitleUrl(buffer.toString());  // 标题的超链接
					ssp.setText(noteContent.replaceAll("/br", "\n"));
					ssp.setImagePath("/sdcard/huanlewuxian.png");
					
					Platform qzone = ShareSDK.getPlatform (QZone.NAME);
		            qzone.setPlatformActionListener( PingLunActivity.this);
		            qzone.share(ssp);
					pop.dismiss();
				}
			});
			wechat.setOnClickListener(new OnClickListener() {
				@SuppressLint("SdCardPath")
				@Override
				public void onClick(View v) {
					StringBuffer buffer = new StringBuffer("http://www.share.example/hlwx/ShowShare.htm?noteID=");
					buffer.append(noteId);
					
					  // This local sp hides the SharedPreferences field inside this listener.
					  SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
				        sp.setTitle(noteTitle.replaceAll("/br", "\n"));
				        sp.setText(noteContent.replaceAll("/br", "\n"));
				        sp.setUrl(buffer.toString());
		                sp.setImagePath("/sdcard/huanlewuxian.png");
				        // Wechat and WechatMoments pass the link through setUrl and share as a web
				        // page.
				        sp.setShareType(Platform.SHARE_WEBPAGE);

				        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
				        weChat.setPlatformActionListener(PingLunActivity.this);            
				        weChat.share(sp);
				        pop.dismiss();
				}
			});
			wechatMoments.setOnClickListener(new OnClickListener() {
				@SuppressLint("SdCardPath")
				@Override
				public void onClick(View v) {
					 StringBuffer buffer = new StringBuffer("http://www.share.example/hlwx/ShowShare.htm?noteID=");
						buffer.append(noteId);
				        SinaWeibo.ShareParams wechatSp = new SinaWeibo.ShareParams();
				        wechatSp.setTitle(noteTitle.replaceAll("/br", "\n"));
				        wechatSp.setText(noteContent.replaceAll("/br", "\n"));
				        wechatSp.setUrl(buffer.toString());
				        wechatSp.setImagePath("/sdcard/huanlewuxian.png");
				        wechatSp.setShareType(Platform.SHARE_WEBPAGE);

				        Platform wechatPf = ShareSDK.getPlatform (WechatMoments.NAME);
				        wechatPf.setPlatformActionListener( PingLunActivity.this);
				        wechatPf.share(wechatSp);
				        pop.dismiss();
				}
			});
			tencentweibo.setOnClickListener(new OnClickListener() {
				@SuppressLint("SdCardPath")
				@Override
				public void onClick(View v) {
					  StringBuffer buffer = new StringBuffer("http://www.share.example/hlwx/ShowShare.htm?noteID=");
						buffer.append(noteId);
				        SinaWeibo.ShareParams tengxunweibosp = new SinaWeibo.ShareParams();
				        tengxunweibosp.setTitle(noteTitle.replaceAll("/br", "\n"));
				        // Tencent Weibo and Sina Weibo get no URL field. The link is appended
				        // straight after the content text, with no separator.
				        tengxunweibosp.setText(noteContent.replaceAll("/br", "\n")+ buffer.toString());
				        tengxunweibosp.setImagePath("/sdcard/huanlewuxian.png");
				        tengxunweibosp.setShareType(Platform.SHARE_WEBPAGE);  
				        
				        Platform tengxunweiboPlatform = ShareSDK.getPlatform (TencentWeibo.NAME);
				        tengxunweiboPlatform.setPlatformActionListener( PingLunActivity.this);
				        tengxunweiboPlatform.SSOSetting(true);
				        tengxunweiboPlatform.share(tengxunweibosp);
				        pop.dismiss();
				}
			});
			sina.setOnClickListener(new OnClickListener() {
				@SuppressLint("SdCardPath")
				@Override
				public void onClick(View v) {
					StringBuffer buffer = new StringBuffer("http://www.share.example/hlwx/ShowShare.htm?noteID=");
					buffer.append(noteId);
	                SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
	                sp.setTitle(noteTitle.replaceAll("/br", "\n"));
	                sp.setText(noteContent.replaceAll("/br", "\n") + buffer.toString());
	                sp.setImagePath("/sdcard/huanlewuxian.png");
	                sp.setShareType(Platform.SHARE_WEBPAGE);  
	                
	                Platform weibo = ShareSDK.getPlatform (SinaWeibo.NAME);
	                weibo.SSOSetting(true);
	                weibo.setPlatformActionListener( PingLunActivity.this);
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
			
			// The root view fills the screen, so a tap on its empty area closes the popup, just as
			// the cancel view does.
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					pop.dismiss();
				}
			});
			pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
			break;
		default:
			break;
		}
	}
	
	
	/**
	 * Called at the end of both load tasks, so it stops whichever indicator is running. It sets
	 * the label to a fixed text rather than a clock time.
	 */
	protected void hideRefreshAndLoadMore() {
		my_listview.stopRefresh();
		my_listview.stopLoadMore();
		my_listview.setRefreshTime("刚刚");
	}
	@Override
	public void onRefresh() {
		// Pull-to-refresh always asks for page 1, and initData sets pageIndex back to it.
		initData(String.valueOf("1"));
	}

	@Override
	public void onLoadMore() {
		// The page number goes up before the request and is not lowered when the page comes back
		// empty or the call fails; only a reload of page 1 sets it back.
		pageIndex++;
		initLoadMoreData(String.valueOf(pageIndex));

	}
	
	
	/**
	 * Each share callback packs its kind into arg1 (1 complete, 2 error, 3 cancel), the platform's
	 * action code into arg2 and the platform into obj. It then hands the message to handleMessage
	 * through UIHandler, with this activity as the callback.
	 */
	@Override
	public void onCancel(Platform arg0, int arg1) {
		Message msg = new Message();
		msg.arg1 = 3;
		msg.arg2 = arg1;
		msg .obj = arg0;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onComplete(Platform arg0, int arg1,
			HashMap<String, Object> arg2) {
		Message msg = new Message();
		msg.arg1 = 1;
		msg.arg2 = arg1;
		msg.obj = arg0;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onError(Platform arg0, int arg1, Throwable arg2) {
		// The Throwable is not passed on, so handleMessage cannot tell one error from another.
		Message msg = new Message();
		msg.arg1 = 2;
		msg.arg2 = arg1;
		msg.obj = arg0;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public boolean handleMessage(Message msg) {
		String text;
		Platform plat = (Platform) msg.obj;
		// Only arg1 selects the case; arg2 is carried but not read here.
		switch (msg.arg1) {
			case 1:{
				// On a successful share, the server counter is bumped and the note row's transmit
				// count (row 0; reply rows have none) is raised by 1 locally.
				getHlwxTransmit(noteId);
				Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
				// For example, a transmit of "7" becomes "8". updateData then refreshes the
				// existing adapter instead of creating a new one.
				list.get(0).setTransmit(String.valueOf((Integer.valueOf(list.get(0).getTransmit())+1)));
				pingLunAdapter.updateData(context, list);
				break;
			}
			// Error and cancel only show a toast. No count changes and nothing is sent to the
			// server.
			case 2:
			{
				text =plat.getName()+" caught error at ";
				Toast.makeText(context, "登录失败！", Toast.LENGTH_SHORT).show();
			}
			break;
			case 3:
			{
				text =plat.getName()+" canceled at ";
				Toast.makeText(context, "登录取消！", Toast.LENGTH_SHORT).show();
			}
			break;
		}
		return false;
	}
	
	
	//修改  转发数量 +1
	private void getHlwxTransmit(final String noteID) {
		// The server reply is ignored and onPostExecute does nothing, so the local +1 in
		// handleMessage neither waits for this call nor depends on it.
		AsyncTask<HashMap<String, Object>, Integer, String> task = new AsyncTask<HashMap<String,Object>, Integer, String>() {
			
			@Override
			protected String doInBackground(HashMap<String, Object>... params) {
			
					String methodName = "hlwxTransmit";
					HashMap<String, Object> parmMap = new HashMap<String, Object>();
					// The id sent is the noteId field, which is the same value that the one caller
					// passes as noteID.
					parmMap.put("noteID", noteId);
					
					CallWebService.callService(methodName,
							parmMap, context, myapp.getServerUrl());
						
				return null;
			}
			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
			}
		};
		task.execute();
	}

	
}
