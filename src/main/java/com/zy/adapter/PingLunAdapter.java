/*
 * Binds a detail list whose first row is one joke post and whose other rows are its replies, and
 * wires the first row's actions: agree and despise votes, a copy-or-report popup, and a share
 * popup. Votes and shares change the in-memory DuanZiInfo at the shared pos index, refresh through
 * updateData, then put the ListView back at its old scroll offset. Server calls, local database
 * writes and the report check run in AsyncTasks. Share results come back through the
 * PlatformActionListener callbacks, are posted as Messages to handleMessage, and on success raise
 * the forward count. The ad listener methods only log, except that load completion asks the ad
 * view to display.
 */
package com.zy.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.elrivo.adwoad.EmbedAdView;
import com.elrivo.adwoad.ErrorCode;
import com.elrivo.adwoad.FullScreenAdListener;
import com.imageloader.AsyncImageLoader;
import com.imageloader.AsyncImageLoader.ImageDownloadedCallBack;
import com.zy.common.CallWebService;
import com.zy.common.MyApplication;
import com.zy.db.MySQLite;
import com.zy.entity.DuanZiInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The adapter is also the share listener, the Handler.Callback for share results and the
 * full-screen ad listener, so the share callbacks and handleMessage read the same list, pos and
 * NoteID fields as the click handlers.
 */
@SuppressLint("NewApi")
public class PingLunAdapter extends BaseAdapter implements PlatformActionListener, Handler.Callback,FullScreenAdListener{

	/**最外层的ListView**/
	ListView listview ;
	/**上下文**/
	Context context ;
	/**装载数据的集合**/
	List<DuanZiInfo> list_duanzi = new ArrayList<DuanZiInfo>() ;
	/**记录选择的position**/
	int pos ;
	/**记录当前用户点击的NoteID用于分享**/
	String NoteID ;
	/**点赞的标记**/
	final static String AGREE = "com.zy.main.zan" ;
	/**点踩的标记**/
	final static String Despise = "com.zy.main.buzan" ;
	/**评论的标记**/
	static final String PL = "com.zy.main.pinglun" ;
	
	/**点赞/点踩用的集合**/
	HashMap<String, DuanZiInfo> map_NoteID = new HashMap<String, DuanZiInfo>() ;
	/**舉報用的集合**/
	List<String> jubao_list = new ArrayList<String>() ;
	/**数据库**/
	MySQLite db ;
	/**数据都存内**/
	MyApplication myapp ;
	/**加载网络图片的**/
	AsyncImageLoader image_loader = null ;
	/**填充Item的布局器**/
	LayoutInflater inflater ;
	/**缓存Item控件**/
	ViewHolder holder = null ;
	/**当前用户的信息记录**/
	SharedPreferences sp ;
 	/**
 	 * Fields are set for any list but null, so updateData can fill an empty one. With a null list,
 	 * context, inflater, listview, db and the image loader stay null, and getCount keeps the
 	 * adapter showing no rows.
 	 */
 	@SuppressLint("NewApi")
	public PingLunAdapter(Context context,List<DuanZiInfo> list_duanzi,ListView listview){
	
		// The rest of the adapter uses inflater, db, myapp, image_loader and listview without null
		// checks. Only a non-null list lets rows be drawn, so these are set only together with it.
		if(list_duanzi != null){
			this.context = context ;
			this.list_duanzi = list_duanzi ;
			this.inflater = LayoutInflater.from(context) ;
			this.listview = listview ;
			image_loader = new AsyncImageLoader(context) ;
			db = new MySQLite(context) ;
			myapp = (MyApplication)context.getApplicationContext() ;
			sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
			// The context is cast to Activity, so the adapter must be built with an Activity
			// context or this cast throws ClassCastException.
			ShareSDK.initSDK((Activity)context) ;
			
		}
		
	}
	
	public void updateData(Context context,List<DuanZiInfo> list_duanzi){
	
		// A null or empty list is ignored, so refreshing with no rows keeps the old rows on screen
		// instead of clearing them.
		if(list_duanzi != null && list_duanzi.size()>0){
			this.context = context ;
			this.list_duanzi = list_duanzi ;
			notifyDataSetChanged() ;
		}
	
	}
	
	@Override
	public int getCount() {
		// A null or empty list reports zero rows, so getView is never asked for position 0 of a
		// missing list.
		return list_duanzi != null && list_duanzi.size()>0 ? list_duanzi.size() : 0 ;
	}

	@Override
	public Object getItem(int position) {
		// No bounds check is done; a position outside the list throws IndexOutOfBoundsException
		// from List.get.
		return list_duanzi.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are positions, so they change when rows are added or removed before a given row.
		return position;
	}
	
	/** Two row types, the joke (row 0) and a reply, so a view is reused only for its own type. */
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Position 0 is type 0 (the post) and every other position is type 1 (a reply). This
		// matches the branch on position in getView, so a recycled view always carries the holder
		// fields of its own row type.
		return position == 0 ? 0 : 1;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		// A new view gets a holder filled only for its row type: post widgets for position 0,
		// reply widgets otherwise. The other type's holder fields stay null, which is safe only
		// because recycling keeps the two types apart.
		if (convertView == null) {
            
            holder = new ViewHolder();
            // Both row types inflate the same layout. The ll and re containers are switched
            // between VISIBLE and GONE to show the post block or the reply block.
            convertView = inflater.inflate(R.layout.pinglun_item, null);
            
            holder.ll_main = (LinearLayout) convertView.findViewById(R.id.ll) ;
            holder.re = (RelativeLayout)convertView.findViewById(R.id.re) ;
            
            if(position == 0){
            	
            	 holder.ll_main.setVisibility(View.VISIBLE) ;
            	 holder.re.setVisibility(View.GONE) ;
            	
            	holder.iv_touxiang = (ImageView) convertView.findViewById(R.id.iv_touxiang);
            	holder.tv_userName = (TextView) convertView.findViewById(R.id.tv_userName);
            	holder.tv_userTime = (TextView) convertView.findViewById(R.id.tv_userTime);
            	holder.jubao = (TextView) convertView.findViewById(R.id.jubao);
            	holder.yes_zan = (TextView)convertView.findViewById(R.id.yes_zan);
            	holder.no_zan = (TextView)convertView.findViewById(R.id.no_zan);
            	holder.cai_ll = (LinearLayout) convertView.findViewById(R.id.cai);
            	holder.zan_ll = (LinearLayout) convertView.findViewById(R.id.zan);
            	holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            	holder.yes_zan_img = (TextView) convertView.findViewById(R.id.yes_zan_img);
            	holder.no_zan_img = (TextView) convertView.findViewById(R.id.no_zan_img);
            	holder.zf_ll = (LinearLayout) convertView.findViewById(R.id.zf);
            	holder.zhuanfa = (TextView) convertView.findViewById(R.id.zhuanfa);
            	holder.zhuanfa_img = (TextView) convertView.findViewById(R.id.zhuanfa_img);
            	holder.pl_ll = (LinearLayout) convertView.findViewById(R.id.pl);
            	holder.pinglun = (TextView) convertView.findViewById(R.id.pinglun);
            	holder.pinglun_img = (TextView) convertView.findViewById(R.id.pinglun_img);
            	holder.tv_content_title = (TextView) convertView.findViewById(R.id.tv_content_title) ;
            	
            	
            }else{
            	
            	holder.ll_main.setVisibility(View.GONE) ;
            	holder.re.setVisibility(View.VISIBLE) ;
            	
            	holder.iv_userImg = (ImageView)convertView.findViewById(R.id.iv_userImg) ;
            	holder.userName = (TextView)convertView.findViewById(R.id.userName) ;
            	holder.userContent = (TextView)convertView.findViewById(R.id.userNameContent) ;
            
            }
            
            // The holder is stored on the view, so a recycled view skips the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        
		// The row's data is bound on every call, for new and recycled views alike, because a
		// recycled view still shows whatever row it held before.
		final DuanZiInfo duanZiInfo = list_duanzi.get(position) ;
		
		if(position == 0){
			
			holder.ll_main.setVisibility(View.VISIBLE) ;
			holder.re.setVisibility(View.GONE) ;
			
			holder.tv_userName.setText(duanZiInfo.getUser_name()) ;//用户名
			holder.tv_userTime.setText(duanZiInfo.getNote_time()) ;//发布时间
			holder.tv_content_title.setText(duanZiInfo.getNote_title()) ;//标题
			// The stored text marks line breaks with the literal "/br", which is turned into real
			// newlines for display. For example, "a/brb" shows as two lines.
			holder.tv_content.setText(duanZiInfo.getNote_content().replaceAll("/br", "\n")) ;//正文
			holder.yes_zan_img.setText(duanZiInfo.getAgree()) ;//赞
			holder.no_zan_img.setText(duanZiInfo.getDespise()) ;//踩
			holder.zhuanfa_img.setText(duanZiInfo.getTransmit()) ;//转发
			holder.pinglun_img.setText(duanZiInfo.getReply()) ;//评论
			
			
			/**照片**/
			if(duanZiInfo.getUser_image() != null){
			
				// The avatar URL is stored as the view's tag and a placeholder is shown before the
				// async load starts. The callback below compares the tag with this URL so that a
				// late download cannot overwrite a view that has since been rebound.
				holder.iv_touxiang.setTag(duanZiInfo.getUser_image());
				holder.iv_touxiang.setImageResource(R.drawable.huanlewuxian) ;
                image_loader.loadImage(holder.iv_touxiang, duanZiInfo.getUser_image(),new ImageDownloadedCallBack() {
					@Override
					public void onImageDownloaded(ImageView imageView, Bitmap bitmap) {
					// The bitmap is applied only if it is non-null and the view's tag still equals
					// the URL this load was started for.
					if (imageView.getTag() != null && null!= bitmap) {
                        if (imageView.getTag().equals(duanZiInfo.getUser_image())) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
				}
            });
         }
			
			String noteID = duanZiInfo.getNote_id() ;
			// pos is shared by every handler in this adapter. Binding row 0 sets it, each click
			// sets it again, and handleMessage later reads it to find the row whose forward count
			// to raise.
			pos = position ;
			
			/**判断是否已经点过赞/踩**/
			if(duanZiInfo.isZAN()){
				
				// Once isZAN is true, after either vote, both vote buttons are disabled on the
				// next bind, so one row takes at most one vote from this adapter.
				holder.cai_ll.setEnabled(false) ;
				holder.zan_ll.setEnabled(false) ;
			
			}else{
				
				holder.cai_ll.setEnabled(true) ;
				holder.zan_ll.setEnabled(true) ;
			
			}
			
			
			/**点赞**/
			holder.zan_ll.setOnClickListener(new OnClickListener() {
					@SuppressLint("NewApi")
					@Override
					public void onClick(View arg0) {
						
						int yes_zan = 0 ;
						int index ;
						int top ;
						pos = position ;
						// The check repeats the isZAN test because the listener can fire before
						// the next bind disables the buttons. A second tap in that window does
						// nothing.
						if(!list_duanzi.get(pos).isZAN()){
						
							// The server is told first, in the background with "1" meaning agree.
							// The local count, flag, tag and database record are then updated
							// right away, without waiting for the call's outcome.
							gethlwxAgree(noteID, "1") ;
							
							// The count is kept as a string, so it is parsed, raised by one and
							// stored back. For example, "12" becomes "13". A non-numeric value
							// would make Integer.valueOf throw.
							yes_zan = Integer.valueOf(list_duanzi.get(pos).getAgree()).intValue()+1 ;
							list_duanzi.get(pos).setAgree(String.valueOf(yes_zan)) ;
							list_duanzi.get(pos).setZAN(true) ;
							list_duanzi.get(pos).setTag("zan") ;
							//将点赞的记录添加进数据库，用于验证
							insert(list_duanzi.get(pos).getNote_id(),"zan") ;
							
							// After the refresh, the first visible position and the top offset of
							// its child are read and passed to setSelectionFromTop, so the list
							// stays where it was. For example, row 3 at top -40 is restored 40
							// pixels above the list's edge. If no child exists, the top offset is
							// taken as 0.
							updateData(context,list_duanzi) ;
															
							//获取该行在整个ListView的位置   
			                 index = listview.getFirstVisiblePosition(); 
			                 //获取该行在当前屏幕中的位置   
			                 View v = listview.getChildAt(0);   
			                 //获取该Item的TOP位置 
			                 top = (v == null) ? 0 : v.getTop();   
			                 //将该Item位置设置成原位置   
			                 listview.setSelectionFromTop(index,top);  
		
						}

					}
				 });
				
			/**点踩**/
			holder.cai_ll.setOnClickListener(new OnClickListener() {
					@SuppressLint("NewApi")
					@Override
					public void onClick(View arg0) {

						int cai = 0 ;
						int index ;
						int top ;
						pos = position ;
						
						if(!list_duanzi.get(pos).isZAN()){
						
							// The same as the agree path, but it sends "2" for despise, raises the
							// despise count and tags the row "despise".
							gethlwxAgree(noteID, "2") ;
							
							cai = Integer.valueOf(list_duanzi.get(pos).getDespise()).intValue()+1 ;
							
							list_duanzi.get(pos).setDespise(String.valueOf(cai)) ;
							list_duanzi.get(pos).setZAN(true) ;
							list_duanzi.get(pos).setTag("despise") ;
							//将点踩的记录添加进数据库，用于验证
							insert(list_duanzi.get(pos).getNote_id(),"despise") ;
							
							updateData(context,list_duanzi) ;
							
							//获取该行在整个ListView的位置   
			                index = listview.getFirstVisiblePosition(); 
			                //获取该行在当前屏幕中的位置   
			                View v = listview.getChildAt(0);   
			                //获取该Item的TOP位置 
			                top = (v == null) ? 0 : v.getTop();   
			                //将该Item位置设置成原位置   
			                listview.setSelectionFromTop(index,top); 

						}
						
					}
			 });
			
			/**点赞点踩标识**/
			if(duanZiInfo.getTag() != null && duanZiInfo.getTag().equals("zan")){
				
				// The tag records which vote was cast. "zan" highlights only the agree icon and
				// count, and "despise" highlights only the despise ones.
				holder.yes_zan_img.setTextColor(context.getResources().getColor(R.color.text_color_huang)) ;
				holder.yes_zan.setBackgroundResource(R.drawable.zan_s) ;
			
			}else if(duanZiInfo.getTag() != null && duanZiInfo.getTag().equals("despise")){
				
				holder.no_zan_img.setTextColor(context.getResources().getColor(R.color.text_color_huang)) ;
				holder.no_zan.setBackgroundResource(R.drawable.cai_s) ;
			
			}else{
				
				// Rows with no vote tag reset both icons and colours, so a recycled view does not
				// keep an earlier row's highlight.
				holder.yes_zan_img.setTextColor(context.getResources().getColor(R.color.text_color_hui)) ;
				holder.yes_zan.setBackgroundResource(R.drawable.zan) ;
				
				holder.no_zan_img.setTextColor(context.getResources().getColor(R.color.text_color_hui)) ;
				holder.no_zan.setBackgroundResource(R.drawable.cai) ;
			}
			
			/**举报**/
			holder.jubao.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						
						// pos is set again here because other handlers may have changed it since
						// this row was bound. The copy and report handlers below read it when they
						// are tapped.
						pos = position ;
						
						View view = LayoutInflater.from(context).inflate(R.layout.dialog_jubao_one, null) ;
						
						// This first popup fills the screen and offers copy, report and cancel. It
						// is not focusable when created, but focus is turned on below.
						final PopupWindow pop = new PopupWindow(view,LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT,false) ;
						
						final TextView fuzhi = (TextView) view.findViewById(R.id.fuzhi);
						final TextView jubao = (TextView)view.findViewById(R.id.jubao) ;
						final TextView quxiao = (TextView)view.findViewById(R.id.quxiao) ;
						
						// On older platform versions a PopupWindow closes on an outside touch only
						// when it has a background drawable. An empty BitmapDrawable gives it one
						// without a visible image.
						pop.setBackgroundDrawable(new BitmapDrawable());
						//点击外面的控件也可以使得PopUpWindow dimiss
						pop.setOutsideTouchable(true);
				        //设置PopUpWindow可获得焦点 
						pop.setFocusable(true) ;
						
						// Report closes the first popup and opens a second one that lists the
						// report categories. Each category closes it and passes that category's
						// label to JuBao for the note at pos.
						jubao.setOnClickListener(new OnClickListener() {
									@Override
									public void onClick(View arg0) {
							
										pop.dismiss() ;
										
										View v = LayoutInflater.from(context).inflate(R.layout.dialog_jubao_two, null) ;
										
										// The second popup is full width and wraps its content in
										// height, and it is anchored to the bottom of the screen
										// when shown.
										final PopupWindow popwWindow = new PopupWindow(v,LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT,false) ;
										popwWindow.setBackgroundDrawable(new BitmapDrawable());
										popwWindow.setOutsideTouchable(true);
										popwWindow.setFocusable(true) ;
										
										final TextView seqing = (TextView)v.findViewById(R.id.seqing) ;
										final TextView guanggao = (TextView)v.findViewById(R.id.guanggao) ;
										final TextView zhengzhi = (TextView)v.findViewById(R.id.zhengzhi) ;
										final TextView chaoxi = (TextView)v.findViewById(R.id.chaoxi) ;
										final TextView qita = (TextView)v.findViewById(R.id.qita) ;
										final TextView quxiao_two = (TextView)v.findViewById(R.id.quxiao_two) ;
										
										seqing.setOnClickListener(new OnClickListener() {
												@Override
												public void onClick(View arg0) {
													
													popwWindow.dismiss() ;
													// The label string itself is sent as the report
													// type, so the server receives this exact text.
													JuBao(list_duanzi.get(pos).getNote_id(),"色情");
												}
										}) ;
										
										guanggao.setOnClickListener(new OnClickListener() {
											@Override
											public void onClick(View arg0) {
												
												popwWindow.dismiss() ;
												JuBao(list_duanzi.get(pos).getNote_id(),"广告");
											}
										}) ;
										
										zhengzhi.setOnClickListener(new OnClickListener() {
											@Override
											public void onClick(View arg0) {
												
												popwWindow.dismiss() ;
												JuBao(list_duanzi.get(pos).getNote_id(),"政治");
											}
										}) ;
										
										chaoxi.setOnClickListener(new OnClickListener() {
											@Override
											public void onClick(View arg0) {
												
												popwWindow.dismiss() ;
												JuBao(list_duanzi.get(pos).getNote_id(),"抄袭");
											}
										}) ;
										
										qita.setOnClickListener(new OnClickListener() {
											@Override
											public void onClick(View arg0) {
												
												popwWindow.dismiss() ;
												JuBao(list_duanzi.get(pos).getNote_id(),"其他");
											}
										}) ;
										
										quxiao_two.setOnClickListener(new OnClickListener() {
											@Override
											public void onClick(View arg0) {
												
												popwWindow.dismiss() ;
											}
										}) ;
										
										// A tap on the popup's root view, outside the category
										// buttons, closes it without reporting.
										v.setOnClickListener(new OnClickListener() {
											@Override
											public void onClick(View arg0) {
												popwWindow.dismiss() ;
											}
										}) ;
										
										// The popup's own content view is passed as the anchor for
										// showAtLocation. Only its window token is used, and the
										// gravity and zero offsets place the popup at the bottom.
										popwWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0) ;
										
									}
						}) ;
						
						fuzhi.setOnClickListener(new OnClickListener() {
							@SuppressLint("NewApi")
							@Override
							public void onClick(View arg0) {
								
								pop.dismiss() ;

								// Only non-null, non-empty content is copied, and it is trimmed
								// first. Otherwise a failure toast is shown and the clipboard is
								// not touched.
								if(list_duanzi.get(pos).getNote_content() != null && !list_duanzi.get(pos).getNote_content().equals("")){
								
								ClipboardManager cmb = (ClipboardManager) context
										.getSystemService(Context.CLIPBOARD_SERVICE);
								cmb.setText(list_duanzi.get(pos).getNote_content().trim());
								Toast.makeText(context,"复制成功...",Toast.LENGTH_SHORT).show() ;
								
								}else{
									
									Toast.makeText(context,"复制失败...",Toast.LENGTH_SHORT).show() ;
								}
								
							}
						});
						
						quxiao.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View arg0) {
								
								pop.dismiss() ;
							}
						}) ;
						
						view.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View arg0) {
								
								pop.dismiss() ;
							}
						}) ;
						
						// The popup is shown only after all of its listeners are attached, so no
						// button is live without a handler.
						pop.showAtLocation(view, Gravity.BOTTOM, 0, 0) ;
						
					}
			}) ;
			
			/**转发**/
			holder.zf_ll.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
					
						// Each share button reads the row at pos when tapped, and saves its note
						// id in NoteID. handleMessage later sends that id to the forward-count
						// service.
						pos = position ;
						
						View view = LayoutInflater.from(context).inflate(R.layout.dialog_zhuanfa, null) ;

						// The share popup has one entry per platform. Each entry builds a link
						// from a fixed base plus the note id, fills the title and text with "/br"
						// turned into newlines, names a fixed image file, calls share on the
						// chosen platform, and closes the popup.
						final PopupWindow pop = new PopupWindow(view,LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT,false) ;
						pop.setBackgroundDrawable(new BitmapDrawable());
						//点击外面的控件也可以使得PopUpWindow dimiss
						pop.setOutsideTouchable(true);
				        //设置PopUpWindow可获得焦点 
						pop.setFocusable(true) ;
						
						final LinearLayout qq = (LinearLayout) view.findViewById(R.id.tv_QQ);
						final LinearLayout qzone = (LinearLayout) view.findViewById(R.id.tv_kongjian);
						final LinearLayout tencentweibo = (LinearLayout) view.findViewById(R.id.tengxunweibo);
						final LinearLayout wechat = (LinearLayout) view.findViewById(R.id.tv_weixin);
						final LinearLayout wechatMoments = (LinearLayout) view.findViewById(R.id.tv_pengyouquan);
						final LinearLayout sina = (LinearLayout) view.findViewById(R.id.tv_xinliang);
						final TextView quxiao = (TextView)view.findViewById(R.id.quxiao_zf) ;
						
						qq.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View arg0) {
									
									NoteID = list_duanzi.get(pos).getNote_id() ;					
									StringBuffer buffer = new StringBuffer("http://www.share-site.example/hlwx/ShowShare.htm?noteID=");
									buffer.append(list_duanzi.get(pos).getNote_id());
								    String url = buffer.toString();
								    
									SinaWeibo.ShareParams qqSp = new SinaWeibo.ShareParams(); 
									qqSp.setTitle(list_duanzi.get(pos).getNote_title().replaceAll("/br", "\n")); 
									qqSp.setText(list_duanzi.get(pos).getNote_content().replaceAll("/br", "\n")); 
									qqSp.setComment("APP名称:内涵节操段子"); 
									// For this target the link goes into the title URL field
									// instead of being appended to the text.
									qqSp.setTitleUrl(url); 				
									qqSp.setImagePath("/sdcard/huanlewuxian.png"); 
									
									Platform qqPf = ShareSDK.getPlatform(QQ.NAME); 
									qqPf.setPlatformActionListener(PingLunAdapter.this); 
									qqPf.share(qqSp); 
									// removeAccount is called straight after share, on this
									// platform only. The other share targets keep their stored
									// authorization.
									qqPf.removeAccount();
									pop.dismiss() ;
								
								}
						    });
						
						qzone.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View arg0) {
									
									pop.dismiss() ;
									
									NoteID = list_duanzi.get(pos).getNote_id() ;
									StringBuffer buffer = new StringBuffer("http://www.share-site.example/hlwx/ShowShare.htm?noteID=");
									buffer.append(list_duanzi.get(pos).getNote_id());
									String url = buffer.toString();
											
									SinaWeibo.ShareParams ssp = new SinaWeibo.ShareParams(); 
									ssp.setTitle(list_duanzi.get(pos).getNote_title().replaceAll("/br", "\n")); 
									ssp.setTitleUrl(url); 
									ssp.setText(list_duanzi.get(pos).getNote_content().replaceAll("/br", "\n")); 
									ssp.setImagePath("/sdcard/huanlewuxian.png");	
									
									Platform qzone = ShareSDK.getPlatform (QZone.NAME); 
									qzone.setPlatformActionListener(PingLunAdapter.this); 
									qzone.share(ssp);
									
									pop.dismiss() ;
								}
						   });
						
						wechat.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View arg0) {
									
									NoteID = list_duanzi.get(pos).getNote_id() ;
									StringBuffer buffer = new StringBuffer("http://www.share-site.example/hlwx/ShowShare.htm?noteID=");
									buffer.append(list_duanzi.get(pos).getNote_id());
									String url = buffer.toString();
							
									SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams(); 
									sp.setTitle(list_duanzi.get(pos).getNote_title().replaceAll("/br", "\n")); 
									sp.setText(list_duanzi.get(pos).getNote_content().replaceAll("/br", "\n"));
									sp.setUrl(url);
									sp.setImagePath("/sdcard/huanlewuxian.png");
									// The chat targets share as a web page with the link in the
									// URL field, instead of adding it to the text.
									sp.setShareType(Platform.SHARE_WEBPAGE);	
									
									Platform wechat = ShareSDK.getPlatform (Wechat.NAME); 
									wechat.setPlatformActionListener(PingLunAdapter.this); 
									wechat.share(sp);
									
									pop.dismiss() ;
								}
							});
						
						wechatMoments.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View arg0) {
									
									NoteID = list_duanzi.get(pos).getNote_id() ;
									StringBuffer buffer = new StringBuffer("http://www.share-site.example/hlwx/ShowShare.htm?noteID=");
									buffer.append(list_duanzi.get(pos).getNote_id());
									String url = buffer.toString();
									
									SinaWeibo.ShareParams wechatSp = new SinaWeibo.ShareParams(); 
									wechatSp.setTitle(list_duanzi.get(pos).getNote_title().replaceAll("/br", "\n")); 
									wechatSp.setText(list_duanzi.get(pos).getNote_content().replaceAll("/br", "\n")); 
									wechatSp.setUrl(url);
									wechatSp.setImagePath("/sdcard/huanlewuxian.png");
									wechatSp.setShareType(Platform.SHARE_WEBPAGE);
									
									Platform wechatPf = ShareSDK.getPlatform(WechatMoments.NAME); 
									wechatPf.setPlatformActionListener(PingLunAdapter.this); 
									wechatPf.share(wechatSp); 
									
									pop.dismiss();
								}
							});
						
						
						tencentweibo.setOnClickListener(new OnClickListener() { 

							    @Override
							    public void onClick(View v) {
							    	
							    	
							    	NoteID = list_duanzi.get(pos).getNote_id() ;
									StringBuffer buffer = new StringBuffer("http://www.share-site.example/hlwx/ShowShare.htm?noteID=");
									buffer.append(list_duanzi.get(pos).getNote_id());
									String url = buffer.toString();
							    	
							        final SinaWeibo.ShareParams tengxunweibosp = new SinaWeibo.ShareParams();
							        tengxunweibosp.setTitle(list_duanzi.get(pos).getNote_title().replaceAll("/br", "\n"));
							        // No URL field is set for this target, so the link is appended
							        // directly to the end of the content text with no separator.
							        tengxunweibosp.setText(list_duanzi.get(pos).getNote_content().replaceAll("/br", "\n")+url);
							        tengxunweibosp.setImagePath("/sdcard/huanlewuxian.png");
							        tengxunweibosp.setShareType(Platform.SHARE_WEBPAGE);
							        Platform tengxunweiboPlatform = ShareSDK.getPlatform( TencentWeibo.NAME); 
							        
							        tengxunweiboPlatform.setPlatformActionListener(PingLunAdapter.this); 
							       
							        // SSOSetting(true) is set before share on this target and on
							        // the other one that appends the link to the text. The other
							        // targets leave it at the library default.
							        tengxunweiboPlatform.SSOSetting(true);
							  
							        tengxunweiboPlatform.share(tengxunweibosp); 
							        
							        pop.dismiss();
							    }
							});
							 
						
						sina.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View arg0) {
									
									NoteID = list_duanzi.get(pos).getNote_id() ;
									StringBuffer buffer = new StringBuffer("http://www.share-site.example/hlwx/ShowShare.htm?noteID=");
									buffer.append(list_duanzi.get(pos).getNote_id());
									String url = buffer.toString();
									
									SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams(); 
									sp.setTitle(list_duanzi.get(pos).getNote_title().replaceAll("/br", "\n"));
									sp.setText(list_duanzi.get(pos).getNote_content().replaceAll("/br", "\n")+url);
									sp.setImagePath("/sdcard/huanlewuxian.png");
									sp.setShareType(Platform.SHARE_WEBPAGE);
									    
									Platform weibo = ShareSDK.getPlatform (SinaWeibo.NAME);
									weibo.SSOSetting(true);
									weibo.setPlatformActionListener(PingLunAdapter.this); 
									weibo.share(sp);
									pop.dismiss();
							}
						}) ;
						
						quxiao.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View arg0) {
								
								pop.dismiss() ;
								
							}
						}) ;
						
						view.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View arg0) {
								
								pop.dismiss() ;
								
							}
						}) ;
						
						// A tap on the background, or on cancel, closes the share popup without
						// sharing.
						pop.showAtLocation(view, Gravity.BOTTOM, 0, 0) ;
					}
				}) ;
			
		}else{
		
			holder.ll_main.setVisibility(View.GONE) ;
			holder.re.setVisibility(View.VISIBLE) ;
			
			// A reply row is filled only when its reply text is non-null and non-empty. The avatar
			// load uses the same tag check as the post avatar.
			if(duanZiInfo.getREPLY_CONTENT() != null && !duanZiInfo.getREPLY_CONTENT().equals("")){
				
				/**照片**/
				final String userImgUri = duanZiInfo.getREPLY_UserImg() ;
				
				holder.iv_userImg.setTag(userImgUri);
				holder.iv_userImg.setImageResource(R.drawable.huanlewuxian);
                image_loader.loadImage(holder.iv_userImg, userImgUri,new ImageDownloadedCallBack() {
					@Override
					public void onImageDownloaded(ImageView imageView, Bitmap bitmap) {
					if (imageView.getTag() != null && null!= bitmap) {
                        if (imageView.getTag().equals(userImgUri)) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
				}
				});
				
				holder.userName.setText(duanZiInfo.getREPLY_UserName()) ;
				holder.userContent.setText(duanZiInfo.getREPLY_CONTENT()) ;
			
			}else{
				// an empty reply shows no name, avatar or text of the reply this view showed before
				holder.iv_userImg.setTag(null);
				holder.iv_userImg.setImageResource(R.drawable.huanlewuxian);
				holder.userName.setText("") ;
				holder.userContent.setText("") ;
			}
		}
		
		return convertView;
	}
	
	/**
	 * 验证过的NoteID做记录
	 * **/
	public void insert(final String note_id,final String tag){
	
		// The vote record is written in the background and nothing is done with the result. The
		// caller has already updated the list, so a failed write does not roll the vote back.
		AsyncTask<HashMap<Object, String>, Integer, String> task = new AsyncTask<HashMap<Object,String>, Integer, String>(){

			@Override
			protected String doInBackground(HashMap<Object, String>... arg0) {
				
				// The note id and "zan" or "despise" are stored so that earlier votes can be found
				// again by selectData.
				db.insertData(note_id,tag) ;
				
				return null;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
			}

		} ;
		
		task.execute() ;
	}
	
	/**
	 * 读取验证过的NoteID记录
	 * **/
	public void select(){
	
		AsyncTask<HashMap<Object, String>, Integer, String> task = new AsyncTask<HashMap<Object,String>, Integer, String>(){

			@Override
			protected String doInBackground(HashMap<Object, String>... arg0) {
				
				// The whole map is replaced with what the database returns, and this happens on
				// the background thread.
				map_NoteID = db.selectData() ;
				
				return null;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
			}

		} ;
		
		task.execute() ;
	}
	
	/**
	 * 舉報接口
	 * **/
	public void JuBao(final String note_id,final String reportType){
	
		AsyncTask<HashMap<String, Object>, Integer, String> jubao_task = new AsyncTask<HashMap<String,Object>, Integer, String>(){

			@Override
			protected String doInBackground(HashMap<String, Object>... arg0) {
				
				// index ends as "1" when a report is sent and "0" when the note was already
				// reported, so onPostExecute always gets a non-null result.
				String index= null ;
				
				HashMap<String,Object> param = new HashMap<String,Object>() ;
				param.put("userID","");
				param.put("noteID",note_id);
				param.put("reportType",reportType);
				
				// Earlier reports are read from the local database on each call, so the duplicate
				// check survives restarts of the adapter.
				jubao_list = db.selectJUBAO() ;
				
				if(jubao_list != null && jubao_list.size()>0){
				
					for(int i = 0;i<jubao_list.size();i++){
					
						// Only a stored id equal to note_id counts as already reported.
						if(jubao_list.get(i).equals(note_id)){
						
							index = "0" ;
							break ;
						
						}
					}
					
					//没有举报过才提交
					if(index == null){
					
						// The report goes to the server first and is then recorded locally. A
						// later report of the same note is blocked even if the server call failed.
						CallWebService.callService("GetUpdateNoteCount",param,context,myapp.getServerUrl()) ;
						db.insertJUBAO(note_id);
						index = "1" ;
					
					}
					
				}else{
					
					// With no stored reports, nothing can match, so the report is sent and
					// recorded at once.
					CallWebService.callService("GetUpdateNoteCount",param,context,myapp.getServerUrl()) ;
					db.insertJUBAO(note_id);
					index = "1" ;
				
				}
				return index ;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				
				// "1" shows the success toast. "0", meaning already reported, shows the failure
				// toast with no server call made.
				if(result.equals("1")){
				
					Toast.makeText(context,"举报成功...",Toast.LENGTH_SHORT).show() ;
				
				}else{
				
					Toast.makeText(context,"举报失败...",Toast.LENGTH_SHORT).show() ;
				
				}
			}

		} ;
		
		jubao_task.execute() ;
	
	}
	
	/**
	 * 点赞，点踩接口
	 * **/
	protected void gethlwxAgree(final String noteID,final String index) {
		
		AsyncTask<HashMap<String,Object>, Integer, List<DuanZiInfo>> task = new AsyncTask<HashMap<String,Object>, Integer, List<DuanZiInfo>>() {

			@Override
			protected List<DuanZiInfo> doInBackground(HashMap<String,Object>... arg0) {
				
				HashMap<String,Object> param = new HashMap<String,Object>() ;
				
				param.put("noteID", noteID) ;
				// "1" calls the agree service and "2" the despise service. Any other value sends
				// nothing, and the result is ignored in both cases.
				if(index.equals("1")){
					CallWebService.callService("hlwxAgree",param,context,myapp.getServerUrl()) ;
				}else if(index.equals("2")){
					CallWebService.callService("hlwxDespise",param,context,myapp.getServerUrl()) ;
				}
				
				return null;
			}

			@Override
			protected void onPostExecute(List<DuanZiInfo> result) {
				
			}

			

		};
		
		// The AsyncTask is started with no arguments. The note id and vote kind come from the
		// captured final parameters.
		task.execute() ;

	}
	
	
	/**
	 * 增加转发次数
	 * **/
	public void getHlwxTransmit(final String noteID){
		
		AsyncTask<HashMap<String, Object>, Integer, String> task = new AsyncTask<HashMap<String,Object>, Integer, String>(){

			@Override
			protected String doInBackground(HashMap<String, Object>... params) {
				
				HashMap<String, Object> param = new HashMap<String,Object> () ;
				param.put("noteID", noteID) ;
				// The forward count is raised on the server only. The local count is raised
				// separately in handleMessage.
				CallWebService.callService("hlwxTransmit",param,context,myapp.getServerUrl()) ;
				return null;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
			}

		} ;
		
		task.execute() ;
		
	}

	@Override
	public void onCancel(Platform arg0, int arg1) {
		// Each share callback packs its result into a Message: arg1 is 1 for complete, 2 for error
		// and 3 for cancel, arg2 is the action code and obj is the platform. UIHandler then passes
		// it to handleMessage on the UI thread, where toasts and list updates can run.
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
		msg.arg1 = 1; 
		msg.arg2 = arg1; 
		msg.obj = arg0; 
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onError(Platform arg0, int arg1, Throwable arg2) {
		Message msg = new Message(); 
		msg.arg1 = 2; 
		msg.arg2 = arg1; 
		msg.obj = arg0; 
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public boolean handleMessage(Message msg) {
		
		// The switch uses only arg1, the result kind. arg2 is filled in but never read here.
		Platform plat = (Platform) msg.obj; 
		String text = ""; 
		switch (msg.arg1) { 
		  case 1: { 
		   Toast.makeText(context,"分享成功",Toast.LENGTH_SHORT).show() ;
		   
		   // A successful share reports the forward to the server using the NoteID saved by the
		   // share button. It then raises the local forward count of the row at pos. For example,
		   // "4" becomes "5". Finally it refreshes the list and restores the scroll offset, as the
		   // vote handlers do.
		   getHlwxTransmit(NoteID) ;
		   
		   int transmit = 0 ;
		   transmit = Integer.valueOf(list_duanzi.get(pos).getTransmit()).intValue()+1 ;
		   
		   list_duanzi.get(pos).setTransmit(String.valueOf(transmit)) ;
		   
		   updateData(context,list_duanzi) ;
		   
		   //获取该行在整个ListView的位置   
           int index = listview.getFirstVisiblePosition();  
           //获取该行在当前屏幕中的位置   
           View v = listview.getChildAt(0);   
           //获取该Item的TOP位置 
           int top = (v == null) ? 0 : v.getTop();   
           //将该Item位置设置成原位置   
           listview.setSelectionFromTop(index,top);
         
        } 
		  break; 
		  case 2: { 
		   new StringBuilder(String.valueOf(plat.getName())).append(" caught error at ").append(text).toString(); 
		   Toast.makeText(context,"登录失败！",Toast.LENGTH_SHORT).show() ;
        } 
		  break; 
		  case 3: { 
			  new StringBuilder(String.valueOf(plat.getName())).append(" canceled at ").append(text).toString(); 
			  Toast.makeText(context,"登录取消！",Toast.LENGTH_SHORT).show() ;
        } 
		  break; 
		} 
		// Returning false marks the message as not fully handled by this callback.
		return false;
	}
	
	/**ViewHolder**/
	class ViewHolder{
	
		/**
		 * Holds the widgets of both row types. The post fields are set only for position 0 and the
		 * reply fields (iv_userImg, userName, userContent) only for the other rows. reLay, pl_img
		 * and fx_img are never assigned in getView.
		 */
		LinearLayout cai_ll,zan_ll,pl_ll,zf_ll;
    	TextView jubao,yes_zan_img,no_zan_img,tv_content_title,yes_zan,no_zan;
    	TextView tv_content,tv_userName,tv_userTime;
    	RelativeLayout re;
    	ImageView iv_touxiang;
    	RelativeLayout reLay;
    	LinearLayout ll_main;
    	TextView pl_img;
    	TextView fx_img,zhuanfa_img,zhuanfa,pinglun_img,pinglun;
    	TextView userName,userContent;
    	ImageView iv_userImg;
	
	}

	//***************************************广告******************************************//
	 private EmbedAdView ad;

	    /**
	     * Tag used for the log lines written by each ad callback below.
	     */
	    private String LOG_TAG = "Adwo embedded ad";

	   
		@Override
	    public void onReceiveAd() {
	        Log.e(LOG_TAG, "onReceiveAd");
	    }

	    @Override
	    public void onLoadAdComplete() {
	        Log.e(LOG_TAG, "onLoadAdComplete");
	        // Loading alone does not show the ad. It is displayed only when this completion
	        // callback arrives.
	        ad.displayAd();
	    }

	    @Override
	    public void onFailedToReceiveAd(ErrorCode errorCode) {
	        Log.e(LOG_TAG, "onFailedToReceiveAd");
	    }

	    @Override
		public void onAdDismiss() {
	        Log.e(LOG_TAG, "onAdDismiss");
	    }

}
