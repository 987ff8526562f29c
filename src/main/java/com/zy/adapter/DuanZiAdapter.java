/*
 * Fills a ListView with short text posts and wires up each row's vote, report, copy, share and
 * comment actions, with one embedded ad at row 9. getView binds a DuanZiInfo into a recycled row
 * through a ViewHolder. Votes and shares change the item inside list_duanzi in place, then
 * updateData redraws and the scroll place is restored. Each network call, local SQLite write and
 * report check runs in its own AsyncTask. Share results come back through the
 * PlatformActionListener methods, which forward a Message to handleMessage; that method reads the
 * NoteID field set just before the share. The shared fields pos, NoteID and holder are overwritten
 * by each bind or tap, so their values only hold for the latest one.
 */
package com.zy.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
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
import com.zy.activity.PingLunActivity;
import com.zy.common.CallWebService;
import com.zy.common.MyApplication;
import com.zy.db.MySQLite;
import com.zy.entity.DuanZiInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * ** 短子的adapter
 */
@SuppressLint("NewApi")
public class DuanZiAdapter extends BaseAdapter implements PlatformActionListener, Handler.Callback,FullScreenAdListener {
	/**
	 * The adapter's single ad view. It is created on the first bind of row 9 and then moved into
	 * whichever recycled row shows position 9 next.
	 */
	private EmbedAdView ad; 
	/**
	 * Backing rows. The field starts as an empty list, so getCount returns 0 when the constructor
	 * got null. updateData replaces it, and the click handlers change its items in place.
	 */
	List<DuanZiInfo> list_duanzi = new ArrayList<DuanZiInfo>();
	/**
	 * Filled by select from the local database. The whole map is replaced when that task finishes;
	 * it is not merged.
	 */
	HashMap<String, DuanZiInfo> map_NoteID = new HashMap<String, DuanZiInfo>();
	/**
	 * Overwritten by each report task with the note ids already reported from this device.
	 */
	List<String> jubao_list = new ArrayList<String>();
	AsyncImageLoader image_loader = null;
	/**
	 * Holder of the row bound last. getView reassigns it on each call, so it is only valid inside
	 * that call and not in later callbacks.
	 */
	ViewHolder holder = null;
	LayoutInflater inflater;
	Context context;
	MySQLite db;
	MyApplication myapp;
	private String LOG_TAG = "Adwo embedded ad";
	ListView listview;
	/**
	 * Note id of the latest share target tapped. handleMessage reads it back when the asynchronous
	 * share result arrives.
	 */
	String NoteID;
	int pos;
	Platform platform;
	static final String AGREE = "com.zy.main.zan";
	static final String Despise = "com.zy.main.buzan";
	static final String PL = "com.zy.main.pinglun";
	
	/**
	 * The context must be an Activity, because ShareSDK.initSDK gets it cast to one; any other
	 * Context throws ClassCastException. For a null list no field is set, so inflater, db and
	 * context stay null. getCount still returns 0 from the initial empty list, so no row is ever
	 * built.
	 */
	@SuppressLint("NewApi")
	public DuanZiAdapter(Context context, List<DuanZiInfo> list_duanzi, ListView listview) {
		// an empty list is kept too: updateData may fill it later
		if (list_duanzi != null) {
			this.context = context;
			this.list_duanzi = list_duanzi;
			this.inflater = LayoutInflater.from(context);
			this.listview = listview;
			image_loader = new AsyncImageLoader(context);
			db = new MySQLite(context);
			myapp = (MyApplication) context.getApplicationContext();
			ShareSDK.initSDK((Activity) context);
		}
	}

	/**
	 * Swaps in a list and redraws the visible rows through notifyDataSetChanged. A null or empty
	 * list is ignored and the old rows stay, so the adapter cannot be cleared here. The vote and
	 * share handlers pass list_duanzi itself, only to force the redraw.
	 */
	public void updateData(Context context, List<DuanZiInfo> list_duanzi, ListView listview) {
		if ((list_duanzi != null) && (list_duanzi.size() > 0)) {
			this.context = context;
			this.list_duanzi = list_duanzi;
			this.listview = listview;
			DuanZiAdapter.this.notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return ((list_duanzi != null) && (list_duanzi.size() > 0)) ? list_duanzi.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return list_duanzi.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated once and its child views are cached in a ViewHolder kept as the
		// view's tag. A recycled row reuses that holder instead of searching its views again.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.duanzi_item, null);
			holder.reLay = (RelativeLayout) convertView.findViewById(R.id.gg);
			holder.ll_main = (LinearLayout) convertView.findViewById(R.id.ll);
			holder.ll_main.setVisibility(View.VISIBLE);
			holder.iv_touxiang = (ImageView) convertView.findViewById(R.id.iv_touxiang);
			holder.tv_userName = (TextView) convertView.findViewById(R.id.tv_userName);
			holder.tv_userTime = (TextView) convertView.findViewById(R.id.tv_userTime);
			holder.jubao = (TextView) convertView.findViewById(R.id.jubao);

			holder.yes_zan = (TextView) convertView.findViewById(R.id.yes_zan);
			holder.no_zan = (TextView) convertView.findViewById(R.id.no_zan);
			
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
			holder.tv_content_title = (TextView) convertView.findViewById(R.id.tv_content_title);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Every row binds its item; row 9 also holds the ad slot (below), above its item.
		if (position < list_duanzi.size()) {
			// A recycled row may have shown the ad at row 9, so each bind hides the ad container
			// first; row 9 turns it back on further down.
			holder.reLay.setVisibility(View.GONE);
			holder.ll_main.setVisibility(View.VISIBLE);
			final DuanZiInfo duanZiInfo = list_duanzi.get(position);

			holder.tv_userName.setText(duanZiInfo.getUser_name());
			holder.tv_userTime.setText(duanZiInfo.getNote_time());
			holder.tv_content_title.setText(duanZiInfo.getNote_title());
			// Post text marks line breaks with the literal "/br"; for example "a/brb" shows as two
			// lines, a and b.
			holder.tv_content.setText(duanZiInfo.getNote_content().replaceAll("/br", "\n"));
			holder.yes_zan_img.setText(duanZiInfo.getAgree());
			holder.no_zan_img.setText(duanZiInfo.getDespise());
			holder.zhuanfa_img.setText(duanZiInfo.getTransmit());
			holder.pinglun_img.setText(duanZiInfo.getReply());

			final String noteID = duanZiInfo.getNote_id();
			// pos is one shared field that each bound row overwrites. Every click handler resets
			// it to its own position first, because the popups and the share targets read
			// list_duanzi.get(pos) afterwards.
			pos = position;
			
			// Either vote sets isZAN, so after one agree or despise both buttons stop taking taps
			// for this item.
			if (duanZiInfo.isZAN()) {
				holder.cai_ll.setEnabled(false);
				holder.zan_ll.setEnabled(false);
			} else {
				holder.cai_ll.setEnabled(true);
				holder.zan_ll.setEnabled(true);
			}
			// The tag records the vote made. "zan" colors the agree counter and icon, "despise"
			// colors the despise ones, and any other tag or none greys both.
			if (duanZiInfo.getTag() != null) {
				if (duanZiInfo.getTag().equals("zan")) {
					holder.yes_zan_img.setTextColor(context.getResources().getColor(R.color.text_color_huang));
					holder.yes_zan.setBackgroundResource(R.drawable.zan_s);
				} else if (duanZiInfo.getTag().equals("despise")) {
					holder.no_zan_img.setTextColor(context.getResources().getColor(R.color.text_color_huang));
					holder.no_zan.setBackgroundResource(R.drawable.cai_s);
				} else {
					holder.yes_zan_img.setTextColor(context.getResources().getColor(R.color.text_color_hui));
					holder.yes_zan.setBackgroundResource(R.drawable.zan);
					holder.no_zan_img.setTextColor(context.getResources().getColor(R.color.text_color_hui));
					holder.no_zan.setBackgroundResource(R.drawable.cai);
				}
			} else {
				holder.yes_zan_img.setTextColor(context.getResources().getColor(R.color.text_color_hui));
				holder.yes_zan.setBackgroundResource(R.drawable.zan);
				holder.no_zan_img.setTextColor(context.getResources().getColor(R.color.text_color_hui));
				holder.no_zan.setBackgroundResource(R.drawable.cai);
			}
			

			// Raises the agree count locally, before and regardless of the server reply. The count
			// must be a decimal string, because Integer.valueOf throws otherwise; for example "12"
			// becomes "13". The item is then marked voted, its tag is saved to the local database,
			// and the list is redrawn.
			holder.zan_ll.setOnClickListener(new OnClickListener() {

				@SuppressLint("NewApi")
				@Override
				public void onClick(View v) {
					pos = position;
					if (!list_duanzi.get(pos).isZAN()) {
						gethlwxAgree(noteID, "1");
						list_duanzi.get(pos).setAgree(
								String.valueOf(Integer
										.valueOf(list_duanzi.get(pos).getAgree()) + 1));
						list_duanzi.get(pos).setZAN(true);
						list_duanzi.get(pos).setTag("zan");
						insert(list_duanzi.get(pos).getNote_id(), "zan");
						// After the redraw, the first visible position and the top offset of the
						// first child view are applied again, so the list stays where it was. With
						// no child view the offset is 0.
						updateData(context, list_duanzi, listview);
						int index = listview.getFirstVisiblePosition();
						View v1 = listview.getChildAt(0);
						int i = v1 == null ? 0 : v1.getTop();
						listview.setSelectionFromTop(index, i);
					} 
				}
			});
			// Same steps as the agree handler, with service index "2", the despise counter and the
			// tag "despise".
			holder.cai_ll.setOnClickListener(new OnClickListener() {

				@SuppressLint("NewApi")
				@Override
				public void onClick(View v) {
					pos = position;
					if (!list_duanzi.get(pos).isZAN()) {
						gethlwxAgree(noteID, "2");
						list_duanzi.get(pos).setDespise(
								String.valueOf(Integer
										.valueOf(list_duanzi.get(pos).getDespise()) + 1));
						list_duanzi.get(pos).setZAN(true);
						list_duanzi.get(pos).setTag("despise");
						insert(list_duanzi.get(pos).getNote_id(), "despise");
						updateData(context, list_duanzi, listview);
						int index = listview.getFirstVisiblePosition();
						View v1 = listview.getChildAt(0);
						int i = v1 == null ? 0 : v1.getTop();
						listview.setSelectionFromTop(index, i);
					}
					
				}
			});

			holder.jubao.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// 将当前点击的条目记录在全局变量里
					pos = position;

					// First popup: copy, report or cancel, covering the whole screen. Tapping its
					// own background also dismisses it.
					final View view1 = LayoutInflater.from(context).inflate(R.layout.dialog_jubao_one, null);
					final PopupWindow pop = new PopupWindow(view1, LayoutParams.MATCH_PARENT,
							LayoutParams.MATCH_PARENT, false);
					TextView fuzhi = (TextView) view1.findViewById(R.id.fuzhi);
					TextView jubao = (TextView) view1.findViewById(R.id.jubao);
					TextView quxiao = (TextView) view1.findViewById(R.id.quxiao);

					// On older Android versions a PopupWindow only reacts to outside touches and
					// the back key when it has a background, hence the empty drawable together
					// with the two flags below.
					pop.setBackgroundDrawable(new BitmapDrawable());
					pop.setOutsideTouchable(true);
					pop.setFocusable(true);

					// Report closes the first popup and opens a second one at the bottom with five
					// reason labels. Each label passes its own text as reportType to JuBao for the
					// note at pos at the moment of the tap.
					jubao.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							pop.dismiss();
							final View view_jubao = LayoutInflater.from(context).inflate(R.layout.dialog_jubao_two,
									null);
							final PopupWindow popwWindow = new PopupWindow(view_jubao, LayoutParams.MATCH_PARENT,
									LayoutParams.WRAP_CONTENT, false);

							popwWindow.setBackgroundDrawable(new BitmapDrawable());
							popwWindow.setOutsideTouchable(true);
							popwWindow.setFocusable(true);

							TextView seqing = (TextView) view_jubao.findViewById(R.id.seqing);
							TextView guanggao = (TextView) view_jubao.findViewById(R.id.guanggao);
							TextView zhengzhi = (TextView) view_jubao.findViewById(R.id.zhengzhi);
							TextView chaoxi = (TextView) view_jubao.findViewById(R.id.chaoxi);
							TextView qita = (TextView) view_jubao.findViewById(R.id.qita);
							TextView quxiao_two = (TextView) view_jubao.findViewById(R.id.quxiao_two);

							seqing.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									popwWindow.dismiss();
									JuBao(list_duanzi.get(pos).getNote_id(), "色情");
								}
							});

							guanggao.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									popwWindow.dismiss();
									JuBao(list_duanzi.get(pos).getNote_id(), "广告");
								}
							});

							zhengzhi.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									popwWindow.dismiss();
									JuBao(list_duanzi.get(pos).getNote_id(), "政治");
								}
							});

							chaoxi.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									popwWindow.dismiss();
									JuBao(list_duanzi.get(pos).getNote_id(), "抄袭");
								}
							});

							qita.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									popwWindow.dismiss();
									JuBao(list_duanzi.get(pos).getNote_id(), "其他");
								}
							});

							quxiao_two.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									popwWindow.dismiss();
								}
							});

							// A tap on the popup's root view, outside the option texts, closes it
							// without reporting.
							view_jubao.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									popwWindow.dismiss();
								}
							});

							popwWindow.showAtLocation(view_jubao, Gravity.BOTTOM, 0, 0);
						}
					});

					// Copies the stored content, trimmed, to the clipboard; a null or empty
					// content shows the failure toast instead. The copied text keeps its /br
					// markers, because only the displayed text replaces them.
					fuzhi.setOnClickListener(new OnClickListener() {
						@SuppressLint("NewApi")
						@Override
						public void onClick(View v) {
							pop.dismiss();
							if ((list_duanzi.get(pos).getNote_content() != null) && !list_duanzi.get(pos).getNote_content().equals("")) {
								ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
								cmb.setText(list_duanzi.get(pos).getNote_content().trim());
								Toast.makeText(context, "复制成功...", Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(context, "复制失败...", Toast.LENGTH_SHORT).show();
							}
						}
					});

					quxiao.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							pop.dismiss();
						}
					});

					view1.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							pop.dismiss();
						}
					});
					pop.showAtLocation(view1, Gravity.BOTTOM, 0, 0);
				}
			});

			// Opens a full-screen share popup with six targets. Each target stores the note id in
			// NoteID and builds the share link by appending the id to a fixed page address, so id
			// 42 gives a link ending in "noteID=42". It then starts an asynchronous ShareSDK share
			// with this adapter as the listener.
			holder.zf_ll.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					pos = position;
					
					final View view3 = LayoutInflater.from(context).inflate(R.layout.dialog_zhuanfa, null);
					final PopupWindow pop = new PopupWindow(view3, LayoutParams.MATCH_PARENT,
							LayoutParams.MATCH_PARENT, false);
					pop.setBackgroundDrawable(new BitmapDrawable());
					pop.setOutsideTouchable(true);
					pop.setFocusable(true);

					LinearLayout qq = (LinearLayout) view3.findViewById(R.id.tv_QQ);
					LinearLayout qzone = (LinearLayout) view3.findViewById(R.id.tv_kongjian);
					LinearLayout tencentweibo = (LinearLayout) view3.findViewById(R.id.tengxunweibo);
					LinearLayout  wechat = (LinearLayout) view3.findViewById(R.id.tv_weixin);
					LinearLayout wechatMoments = (LinearLayout) view3.findViewById(R.id.tv_pengyouquan);
					LinearLayout sina = (LinearLayout) view3.findViewById(R.id.tv_xinliang);

					TextView quxiao = (TextView) view3.findViewById(R.id.quxiao_zf);

					// QQ gets the link as its title link, plus a fixed app-name comment.
					qq.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// NoteID is kept in a field because the ShareSDK callback does not
							// carry the note. handleMessage uses NoteID for the transmit call and
							// to find the row whose counter it raises.
							NoteID = list_duanzi.get(pos).getNote_id();
							StringBuffer buffer = new StringBuffer("http://www.notes-share.example/hlwx/ShowShare.htm?noteID=");
							buffer.append(list_duanzi.get(pos).getNote_id());
							SinaWeibo.ShareParams qqSp = new SinaWeibo.ShareParams();
							qqSp.setTitle(list_duanzi.get(pos).getNote_title().replaceAll("/br", "\n"));
							qqSp.setText(list_duanzi.get(pos).getNote_content().replaceAll("/br", "\n"));
							qqSp.setComment("APP名称:内涵节操段子");
							qqSp.setTitleUrl(buffer.toString());
							// Every target attaches the same fixed image file from external
							// storage.
							qqSp.setImagePath("/sdcard/huanlewuxian.png");
							Platform qqPf = ShareSDK.getPlatform(QQ.NAME);
							qqPf.setPlatformActionListener(DuanZiAdapter.this); // 设置分享事件回调
							// 执行图文分享
							qqPf.share(qqSp);
							
							qqPf.removeAccount();
							pop.dismiss();
						}
					});

					// Same fields as QQ, without the comment; the popup is dismissed before the
					// share starts.
					qzone.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							pop.dismiss();
							NoteID = list_duanzi.get(pos).getNote_id();
							StringBuffer buffer = new StringBuffer("http://www.notes-share.example/hlwx/ShowShare.htm?noteID=");
							buffer.append(list_duanzi.get(pos).getNote_id());
							SinaWeibo.ShareParams sp2 = new SinaWeibo.ShareParams();
							sp2.setTitle(list_duanzi.get(pos).getNote_title().replaceAll("/br", "\n"));
							sp2.setTitleUrl(buffer.toString());
							sp2.setText(list_duanzi.get(pos).getNote_content().replaceAll("/br", "\n"));
							sp2.setImagePath("/sdcard/huanlewuxian.png");
							Platform qzone1 = ShareSDK.getPlatform(QZone.NAME);
							qzone1.setPlatformActionListener(DuanZiAdapter.this); // 设置分享事件回调
							qzone1.share(sp2);
							pop.dismiss();
						}
					});

					// WeChat and Moments share as a web page, with the link as its URL.
					wechat.setOnClickListener(new OnClickListener() {
						@SuppressLint("SdCardPath")
						@Override
						public void onClick(View v) {
							NoteID = list_duanzi.get(pos).getNote_id();
							StringBuffer buffer = new StringBuffer("http://www.notes-share.example/hlwx/ShowShare.htm?noteID=");
							buffer.append(list_duanzi.get(pos).getNote_id());
							SinaWeibo.ShareParams sp3 = new SinaWeibo.ShareParams();
							sp3.setTitle(list_duanzi.get(pos).getNote_title().replaceAll("/br", "\n"));
							sp3.setText(list_duanzi.get(pos).getNote_content().replaceAll("/br", "\n"));
							sp3.setUrl(buffer.toString());
							sp3.setImagePath("/sdcard/huanlewuxian.png");
							sp3.setShareType(Platform.SHARE_WEBPAGE);
							Platform wechat1 = ShareSDK.getPlatform(Wechat.NAME);
							wechat1.setPlatformActionListener(DuanZiAdapter.this); // 设置分享事件回调
							wechat1.share(sp3);
							pop.dismiss();
						}
					});
					
					wechatMoments.setOnClickListener(new OnClickListener() {
						@SuppressLint("SdCardPath")
						@Override
						public void onClick(View v) {
							NoteID = list_duanzi.get(pos).getNote_id();
							StringBuffer buffer = new StringBuffer("http://www.notes-share.example/hlwx/ShowShare.htm?noteID=");
							buffer.append(list_duanzi.get(pos).getNote_id());
							SinaWeibo.ShareParams weixinSp = new SinaWeibo.ShareParams();
							weixinSp.setTitle(list_duanzi.get(pos).getNote_title().replaceAll("/br", "\n"));
							weixinSp.setText(list_duanzi.get(pos).getNote_content().replaceAll("/br", "\n"));
							weixinSp.setUrl(buffer.toString());
							weixinSp.setImagePath("/sdcard/huanlewuxian.png");
							weixinSp.setShareType(Platform.SHARE_WEBPAGE);
							Platform wechat2 = ShareSDK.getPlatform(WechatMoments.NAME);
							wechat2.setPlatformActionListener(DuanZiAdapter.this); // 设置分享事件回调
							wechat2.share(weixinSp);
							pop.dismiss();
						}
					});
					
					// Tencent Weibo and Sina have no link field here; the link is put straight
					// after the content text with no separator, so content "hi" becomes "hi"
					// followed directly by the link.
					tencentweibo.setOnClickListener(new OnClickListener() {
						@SuppressLint("SdCardPath")
						@Override
						public void onClick(View v) {
							NoteID = list_duanzi.get(pos).getNote_id();
							StringBuffer buffer = new StringBuffer("http://www.notes-share.example/hlwx/ShowShare.htm?noteID=");
							
							buffer.append(list_duanzi.get(pos).getNote_id());
							SinaWeibo.ShareParams tengxunweibosp = new SinaWeibo.ShareParams();
							tengxunweibosp.setTitle(list_duanzi.get(pos).getNote_title().replaceAll("/br", "\n"));
							tengxunweibosp.setText(new StringBuilder(list_duanzi.get(pos).getNote_content().replaceAll("/br", "\n")).append(buffer.toString()).toString());
							tengxunweibosp.setImagePath("/sdcard/huanlewuxian.png");
							tengxunweibosp.setShareType(Platform.SHARE_WEBPAGE);
							Platform tengxunweiboPlatform = ShareSDK.getPlatform(TencentWeibo.NAME);
							tengxunweiboPlatform.setPlatformActionListener(DuanZiAdapter.this); // 设置分享事件回调
							tengxunweiboPlatform.SSOSetting(true);
							tengxunweiboPlatform.share(tengxunweibosp);
							pop.dismiss();
						}
					});
					
					
					
					sina.setOnClickListener(new OnClickListener() {
						@SuppressLint("SdCardPath")
						@Override
						public void onClick(View v) {
							NoteID = list_duanzi.get(pos).getNote_id();
							StringBuffer buffer = new StringBuffer("http://www.notes-share.example/hlwx/ShowShare.htm?noteID=");
							
							buffer.append(list_duanzi.get(pos).getNote_id());
							SinaWeibo.ShareParams sp5 = new SinaWeibo.ShareParams();
							sp5.setTitle(list_duanzi.get(pos).getNote_title().replaceAll("/br", "\n"));
							sp5.setText(new StringBuilder(list_duanzi.get(pos).getNote_content().replaceAll("/br", "\n")).append(buffer.toString()).toString());
							sp5.setImagePath("/sdcard/huanlewuxian.png");
							sp5.setShareType(Platform.SHARE_WEBPAGE);
							Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
							weibo.SSOSetting(true);
							weibo.setPlatformActionListener(DuanZiAdapter.this); // 设置分享事件回调
							weibo.share(sp5);
							pop.dismiss();
						}
					});

					quxiao.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							pop.dismiss();
						}
					});
					view3.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						pop.dismiss();
					}
				});
				pop.showAtLocation(view3, Gravity.BOTTOM, 0, 0);
			}
		});

		// Opens PingLunActivity for this note, passing every displayed field plus the user and
		// note ids as extras.
		holder.pl_ll.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				pos = position;
				Intent in = new Intent(context, PingLunActivity.class);
				in.putExtra("userId", list_duanzi.get(pos).getUser_id());
				in.putExtra("userImg", list_duanzi.get(pos).getUser_image());
				in.putExtra("userName", list_duanzi.get(pos).getUser_name());
				in.putExtra("noteTime", list_duanzi.get(pos).getNote_time());
				in.putExtra("noteTitle", list_duanzi.get(pos).getNote_title());
				in.putExtra("noteContent", list_duanzi.get(pos).getNote_content());
				in.putExtra("agree", list_duanzi.get(pos).getAgree());
				in.putExtra("despise", list_duanzi.get(pos).getDespise());
				in.putExtra("transmit", list_duanzi.get(pos).getTransmit());
				in.putExtra("reply", list_duanzi.get(pos).getReply());
				in.putExtra("noteId", list_duanzi.get(pos).getNote_id());
				context.startActivity(in);
			}
		});

		// The image view's tag holds the URL it should show, and the placeholder covers the wait.
		// The callback applies a bitmap only if the tag still matches, so a row recycled for
		// another item before the download ends keeps the newer avatar.
		if (duanZiInfo.getUser_image() != null) {
			holder.iv_touxiang.setTag(duanZiInfo.getUser_image());
			holder.iv_touxiang.setImageResource(R.drawable.huanlewuxian);
			image_loader.loadImage(holder.iv_touxiang, duanZiInfo.getUser_image(), new AsyncImageLoader.ImageDownloadedCallBack() {
				@Override
				public void onImageDownloaded(ImageView imageView, Bitmap bitmap) {
					if ((imageView.getTag() != null) && (bitmap != null) && (imageView.getTag().equals(duanZiInfo.getUser_image()))) {
						imageView.setImageBitmap(bitmap);
					}
				}
			});
		}
		}
		if (position == 9) {
			// Row 9 is the ad slot: the adapter's embedded ad is made once and shown here.
			holder.reLay.setVisibility(View.VISIBLE);
			// The ad is built and prepared once per adapter; it only becomes visible when
			// onLoadAdComplete calls displayAd.
			if (ad == null) {
				ad = new EmbedAdView(context, "YOUR_ADWO_PID", false, this);
				ad.prepareAd();
			}
			// A view may have only one parent, and addView throws otherwise, so the ad is pulled
			// from the row that last held it before it joins this one. If it already sits here,
			// nothing changes.
			if (ad.getParent() != holder.reLay) {
				if (ad.getParent() != null) {
					((ViewGroup) ad.getParent()).removeView(ad);
				}
				holder.reLay.addView(ad);
			}
		}
		return convertView;
	}

	/**
	 * Saves the note's vote tag to the local database off the UI thread; nothing is reported back
	 * to the caller.
	 */
	public void insert(final String note_id,final String tag) {
		AsyncTask<HashMap<Object, String>, Integer, String> task = new AsyncTask<HashMap<Object, String>, Integer, String>() {

			@Override
			protected String doInBackground(HashMap<Object, String>... params) {
				db.insertData(note_id, tag);
				return null;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
			}

		};
		// The task takes an empty parameter array, since the values come from the captured
		// arguments.
		task.execute(new HashMap[0]);
	}

	/**
	 * Loads the stored vote records into map_NoteID off the UI thread. The field holds the old map
	 * until the task finishes.
	 */
	public void select() {
		AsyncTask<HashMap<Object, String>, Integer, String> task = new AsyncTask<HashMap<Object, String>, Integer, String>() {

			@Override
			protected String doInBackground(HashMap<Object, String>... params) {
				map_NoteID = db.selectData();
				return null;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
			}

		};
		task.execute(new HashMap[0]);
	}

	/**
	 * This reports a note at most once per device, based on the locally stored list of reported
	 * notes. The task returns "1" when a report is sent and "0" when the note was already
	 * reported or the call failed.
	 */
	public void JuBao(final String note_id, final String reportType) {

		AsyncTask<HashMap<String, Object>, Integer, String> jubao_task = new AsyncTask<HashMap<String, Object>, Integer, String>() {

			@Override
			protected String doInBackground(HashMap<String, Object>... arg0) {
				// 参数
				HashMap<String, Object> param = new HashMap<String, Object>();
				param.put("userID", "");
				param.put("noteID", note_id);
				param.put("reportType", reportType);

				String s = null;
				// The reported ids are read from the database again on the background thread on
				// each call, so a report from an earlier call is seen.
				jubao_list = db.selectJUBAO();

				// With no stored ids the note cannot have been reported yet, so it goes straight
				// to the service.
				if ((jubao_list != null) && (jubao_list.size() > 0)) {
					// a note is reported only once
					boolean reported = false;
					for (int i = 0; i < jubao_list.size(); i++) {
						// only the whole id counts: "12" is not reported by a stored "123"
						if (jubao_list.get(i).equals(note_id)) {
							reported = true;
							break;
						}
					}
					if (reported) {
						s = "0";
					} else {
						// The note is recorded as reported, and "1" is returned, only once the
						// service call has gone through.
						if (CallWebService.callService("GetUpdateNoteCount", param, context, myapp.getServerUrl()) == null) return "0";
						db.insertJUBAO(note_id);
						s = "1";
					}
				} else {
					if (CallWebService.callService("GetUpdateNoteCount", param, context, myapp.getServerUrl()) == null) return "0";
					db.insertJUBAO(note_id);
					s = "1";
				}
				return s;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				// doInBackground always returns "0" or "1", so result is never null here.
				if (result.equals("1")) {
					Toast.makeText(context, "举报成功...", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(context, "举报失败...", Toast.LENGTH_SHORT).show();
				}
			}
		};
		jubao_task.execute(new HashMap[0]);
	}

	/**
	 * Sends the vote to the server. Index "1" calls hlwxAgree, "2" calls hlwxDespise, and any
	 * other value sends nothing. The reply is not read, and the caller has already raised the
	 * local count.
	 */
	protected void gethlwxAgree(final String noteID, final String index) {
		AsyncTask<HashMap<String, Object>, Integer, List<DuanZiInfo>> task = new AsyncTask<HashMap<String, Object>, Integer, List<DuanZiInfo>>() {

			@Override
			protected List<DuanZiInfo> doInBackground(HashMap<String, Object>... arg0) {
				// 参数
				HashMap<String, Object> param = new HashMap<String, Object>();
				param.put("noteID", noteID);

				if (index.equals("1")) {
					CallWebService.callService("hlwxAgree", param,
							context, myapp.getServerUrl());
				} else if (index.equals("2")){
					CallWebService.callService("hlwxDespise", param,
							context, myapp.getServerUrl());
				}
				return null;
			}

			@Override
			protected void onPostExecute(List<DuanZiInfo> result) {
			}
		};
		task.execute(new HashMap[0]);
	}
	/**
	 * Tells the service that a share finished; called from handleMessage, and its reply is not
	 * read.
	 */
	public void getHlwxTransmit(final String noteID) {
		AsyncTask<HashMap<String, Object>, Integer, String> task = new AsyncTask<HashMap<String, Object>, Integer, String>() {

			@Override
			protected String doInBackground(HashMap<String, Object>... params) {
				HashMap<String, Object> param = new HashMap<String, Object>();
				param.put("noteID", noteID);
				CallWebService.callService("hlwxTransmit", param, context, myapp.getServerUrl());
				return null;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
			}
		};
		task.execute(new HashMap[0]);
	}

	/**
	 * Child views of one row, found once when the row is inflated and kept as the row view's tag.
	 */
	class ViewHolder {
		RelativeLayout reLay;
		LinearLayout ll_main;
		ImageView iv_touxiang;
		TextView tv_userName;
		TextView tv_userTime;
		TextView jubao;
		TextView yes_zan;
		TextView no_zan;
		
		LinearLayout cai_ll;
		LinearLayout zan_ll;
		
		TextView tv_content;
		TextView yes_zan_img;
		TextView no_zan_img;

		LinearLayout zf_ll;
		TextView zhuanfa;
		TextView zhuanfa_img;

		LinearLayout pl_ll;
		TextView pinglun;
		TextView pinglun_img;
		TextView fx_img;
		TextView pl_img;
		TextView tv_content_title;

	}

	/**
	 * The three share callbacks pack the outcome into a Message: arg1 is 1 for done, 2 for error
	 * and 3 for cancel, arg2 is the action code and obj is the platform. UIHandler.sendMessage
	 * hands it to handleMessage on the UI thread, where toasts and list changes can run.
	 */
	@Override
	public void onCancel(Platform arg0, int arg1) {
		Message msg = new Message();
		msg.arg1 = 3;
		msg.arg2 = arg1;
		msg.obj = arg0;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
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
		String text = "";
		Platform plat = (Platform) msg.obj;
		// arg1 comes from onComplete (1), onError (2) or onCancel (3); any other value matches no
		// case and does nothing.
		switch (msg.arg1) {
		/** 成功 */
		case 1: {
			Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
				getHlwxTransmit(NoteID);
				// the shared note's row, found by NoteID: pos may point at another row by now
				for (int n = 0; n < list_duanzi.size(); n++) {
					if (list_duanzi.get(n).getNote_id().equals(NoteID)) {
						// The transmit count must be a decimal string, for example "5" becomes
						// "6". The loop does not stop at the first match, so every row with the
						// same note id is raised.
						list_duanzi.get(n).setTransmit(String.valueOf(Integer.valueOf(list_duanzi.get(n).getTransmit()) + 1));
					}
				}
				// Redraws and keeps the scroll place, as the vote handlers do.
				updateData(context, list_duanzi, listview);
				int index = listview.getFirstVisiblePosition();
				View v1 = listview.getChildAt(0);
				int i = v1 == null ? 0 : v1.getTop();
				listview.setSelectionFromTop(index, i);
		}
		break;
		/** 失败 */
		case 2: {
			new StringBuilder(String.valueOf(plat.getName())).append(" caught error at ").append(text).toString();
			// On error or cancel only a toast is shown; the count and the server are left alone.
			Toast.makeText(context,"登录失败！", Toast.LENGTH_SHORT).show();

		}
		break;
		/** 取消 */
		case 3: {
			new StringBuilder(String.valueOf(plat.getName())).append(" canceled at ").append(text).toString();
			Toast.makeText(context,"登录取消！", Toast.LENGTH_SHORT).show();
		}
			break;
		}
		return false;
	}

	//广告回调部分
	@Override
	public void onReceiveAd() {
		// The ad callbacks only log under LOG_TAG, except onLoadAdComplete.
		Log.e(LOG_TAG, "onReceiveAd");
	}

	@Override
	public void onLoadAdComplete() {
		Log.e(LOG_TAG, "onLoadAdComplete");
		// Display has to wait for this callback, because getView only prepared the ad.
		ad.displayAd();
	}

	@Override
	public void onFailedToReceiveAd(ErrorCode errorCode) {
		// A failed load is only logged and not retried, so row 9 keeps an empty ad container.
		Log.e(LOG_TAG, "onFailedToReceiveAd");
	}

	@Override
	public void onAdDismiss() {
		Log.e(LOG_TAG, "onAdDismiss");
	}
	

}
