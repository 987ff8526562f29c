package com.zy.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alnetro.activity.R;
import com.zy.adapter.DuanZiAdapter;
import com.zy.adapter.NoDataAdapter;
import com.zy.adapter.StartAdapter;
import com.zy.common.CallWebService;
import com.zy.common.MyApplication;
import com.zy.common.Utils;
import com.zy.common.XListView;
import com.zy.db.MySQLite;
import com.zy.entity.DuanZiInfo;
import com.zy.entity.UpdateNoteInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/*
 * 段子主界面类
 * XListView.IXListViewListener：继承刷新接口
 * AdapterView.OnItemClickListener：继承点击接口
 * */
/**
 * @Content 获取消息主页 传入的参数： noteHeat：笑话热度 note_type：类别
 *          note_child_type：二级类别 startTime：开始时间 返回参数：结果返回List集合：
 *          NOTE_ID：编号 USER_IMAGE：头像 USER_NAME：昵称 NOTE_TIME：发布时间 NOTE_TITLE：标题 NOTE_CONTENT：内容
 *          AGREE：点赞数 DESPISE：吐槽数
 *          TRANSMIT：转发数 REPLY：评论数 USER_SEX：性别 USER_ID：用户编号 PLAYTIME：音频时间长度 PLAYCOUNT：音频次数
 *          NOTE_TYPE：段子类型
 */
public class ChuanYueDuanZiActivity extends MyActivity implements
		AdapterView.OnItemClickListener, XListView.IXListViewListener {
	XListView listview_my; // 刷新控件
	DuanZiAdapter duanZiAdapter; // 刷新适配器
	Context context; // 上下文
	MyApplication myapp; // 应用Application
	String dz_type, action, date, fristDataTime, lastDataTime; // dz_type == 段子类型
	int position;
	List<DuanZiInfo> list_duanzi = new ArrayList<DuanZiInfo>(); // 段子List集合
	List<DuanZiInfo> list_shuaxin = new ArrayList<DuanZiInfo>(); // 刷新页码list集合

	List<UpdateNoteInfo> list_update = new ArrayList<UpdateNoteInfo>(); // 新更新笑话
	HashMap<String, DuanZiInfo> map_NoteID = new HashMap<String, DuanZiInfo>(); // 收藏库笑话里的id

	TextView tiao, count;

	MySQLite db = null; // SQLite
	List<String> jubao_list = new ArrayList<String>(); // 举报
	LinearLayout anim_ll;
	Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content);

		myapp = (MyApplication) this.getApplication(); // 获取Application
		context = this;

		// 实例化数据库
		db = new MySQLite(context);
		// 获取Intent传过来的类型
		dz_type = getIntent().getStringExtra("dz_type");

		// 初始化控件
		initView();
		// 初始化监听
		initListener();

		// 先设置初始适配器
		StartAdapter my_adapter = new StartAdapter(context, listview_my);
		// A placeholder adapter is set before the asynchronous load, so the list has an adapter
		// while the cache is read.
		listview_my.setAdapter(my_adapter);

		// The cache is tried first; the network is used only when the cache returns no rows.
		getSqlData(dz_type); // 获取数据库数据

		// 注册广播接收者
		registerBroadcastReceiver();
	}

	/**
	 * @FunctionName getSqlData
	 * @Content 获取数据库数据方法体 传入参数类型：String
	 * */
	private void getSqlData(final String dz_type) {
		// Reading the database runs on a worker thread, while building the adapter
		// happens in onPostExecute on the UI thread.
		AsyncTask<HashMap<String, Object>, Integer, List<DuanZiInfo>> sql_task = new AsyncTask<HashMap<String, Object>, Integer, List<DuanZiInfo>>() {

			@Override
			protected List<DuanZiInfo> doInBackground(
					HashMap<String, Object>... params) {

				// The favourites map is reloaded on every pass so that likes or dislikes recorded
				// since the last load are reflected in the cached rows before they are shown.
				map_NoteID = db.selectData(); // 获取数据库收藏里的段子ID
				list_duanzi = db.getHuanCun(dz_type, "2"); // 获取缓存段子
				// 循环判断收藏的段子
				for (int i = 0; i < list_duanzi.size(); i++) {
					DuanZiInfo info_duanzi = new DuanZiInfo();
					if (map_NoteID.containsKey(list_duanzi.get(i).getNote_id())) { // 判断查找收藏ID
						if (map_NoteID.get(list_duanzi.get(i).getNote_id())
								.getTag().contains("zan")) { // 获取收藏赞的ID
							list_duanzi.get(i).setTag("zan");
						} else if (map_NoteID
								.get(list_duanzi.get(i).getNote_id()).getTag()
								.contains("despise")) { // 获取收藏吐槽的ID
							list_duanzi.get(i).setTag("despise");
						}
						list_duanzi.get(i).setZAN(true);
					} else {
						list_duanzi.get(i).setZAN(false);
					}
				}
				return list_duanzi;
			}

			@Override
			protected void onPostExecute(List<DuanZiInfo> result) {
				super.onPostExecute(result);
				// This checks the field rather than the result; both hold the same list here,
				// because doInBackground assigns the field and returns it.
				if (list_duanzi != null && list_duanzi.size() > 0) { // 判断缓存是否有数据
					duanZiAdapter = new DuanZiAdapter(context, list_shuaxin = new ArrayList<DuanZiInfo>(list_duanzi),
							listview_my);
					lastDataTime = list_duanzi.get(list_duanzi.size() - 1).getNote_time();
					listview_my.setAdapter(duanZiAdapter);
					duanZiAdapter.notifyDataSetChanged(); // 刷新显示
				} else {
					// An empty cache falls through to a network fetch, so a first launch with no
					// cached rows still fills the list.
					getData();
				}
			}
		};
		sql_task.execute();
	}

	/**
	 * @FunctionName initListener
	 * @Content 初始化监听
	 * */
	private void initListener() {
		listview_my.setPullLoadEnable(true); // 上拉加载打开
		listview_my.setPullRefreshEnable(true); // 下拉刷新打开
		listview_my.setOnItemClickListener(this); // 单击监听
		listview_my.setXListViewListener(this); // 刷新接口打开
	}

	public void registerBroadcastReceiver() {
	}

	// 广播接收器
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
		}
	};
	static final String AGREE = "com.zy.main.zan";
	static final String Despise = "com.zy.main.buzan";

	/*
	 * 第一次进入APP获取网络数据
	 * */
	private void getData() {
		AsyncTask<HashMap<String, Object>, Integer, List<DuanZiInfo>> task = new AsyncTask<HashMap<String, Object>, Integer, List<DuanZiInfo>>() {

			protected List<DuanZiInfo> doInBackground(
					HashMap<String, Object>... params) {

				HashMap<String, Object> param = new HashMap<String, Object>();
				// A random start time is used for a pull-to-refresh, so a refresh can bring back a
				// different slice of jokes rather than the newest ones again.
				date = Utils.getRandomTime();
				if (dz_type.equals("1")) {
					param.put("startTime", date); // 开始时间
					param.put("note_type", "0"); // 类别
					param.put("note_child_type", dz_type); // 二级类别
					param.put("noteHeat", "2"); // 笑话热度
				} else if (dz_type.equals("2")) {
					param.put("startTime", date); // 开始时间
					param.put("note_type", "0"); // 类别
					param.put("note_child_type", dz_type); // 二级类别
					param.put("noteHeat", "2"); // 笑话热度
				} else if (dz_type.equals("3")) {
					param.put("startTime", date); // 开始时间
					param.put("note_type", "0"); // 类别
					param.put("note_child_type", dz_type); // 二级类别
					param.put("noteHeat", "2"); // 笑话热度
				} else if (dz_type.equals("4")) {
					param.put("startTime", date); // 开始时间
					param.put("note_type", "0"); // 类别
					param.put("note_child_type", dz_type); // 二级类别
					param.put("noteHeat", "2"); // 笑话热度
				}
				// The cached rows for this type are deleted only when new rows replace them. If the
				// call returns nothing or fails to parse, the cache keeps them and the no-data
				// adapter is shown.
				Object obj = CallWebService.callService("GetNote", param,
						context, myapp.getServerUrl());
				String strResult;
				List<DuanZiInfo> list_temp = new ArrayList<DuanZiInfo>();
				if (obj != null) {
					SoapObject soap = (SoapObject) obj;
					strResult = soap.getProperty(0).toString();
					// The service returns the literal text "[]" for an empty result; that case
					// skips parsing and yields an empty list.
					if (!strResult.equals("[]")) {
						try {
							map_NoteID = db.selectData(); // 获取数据库收藏里的段子ID
							JSONArray jsonArray = new JSONArray(strResult);
							// The shared list is cleared here, but the parsed rows go into
							// list_temp. After this call, list_duanzi stays empty until load-more
							// refills it.
							list_duanzi.clear();
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject jsonObject = jsonArray
										.getJSONObject(i);
								DuanZiInfo info_duanzi = new DuanZiInfo();

								// A favourite entry's tag decides the mark: "zan" is checked
								// before "despise", so a tag holding both is shown as a like. Any
								// favourite sets ZAN true, even when neither word matches.
								if (map_NoteID.containsKey(jsonObject
										.getString("NOTE_ID"))) { // 判断查找收藏ID
									if (map_NoteID
											.get(jsonObject
													.getString("NOTE_ID"))
											.getTag().contains("zan")) { // 获取收藏赞的ID
										info_duanzi.setTag("zan");
									} else if (map_NoteID
											.get(jsonObject
													.getString("NOTE_ID"))
											.getTag().contains("despise")) { // 获取收藏吐槽的ID
										info_duanzi.setTag("despise");
									}
									info_duanzi.setZAN(true);
								} else {
									info_duanzi.setZAN(false);
								}
								info_duanzi.setNote_id(jsonObject
										.getString("NOTE_ID")); // 段子ID
								info_duanzi.setUser_image(jsonObject
										.getString("USER_IMAGE")); // 用户头像
								info_duanzi.setUser_name(jsonObject
										.getString("USER_NAME")); // 用户姓名
								info_duanzi.setNote_time(jsonObject
										.getString("NOTE_TIME")); // 介绍时间
								info_duanzi.setNote_title(jsonObject
										.getString("NOTE_TITLE")); // 介绍标题
								info_duanzi.setNote_content(jsonObject
										.getString("NOTE_CONTENT")); // 介绍内容
								info_duanzi.setAgree(jsonObject
										.getString("AGREE")); // 点赞人数
								info_duanzi.setDespise(jsonObject
										.getString("DESPISE")); // 吐槽人数
								info_duanzi.setTransmit(jsonObject
										.getString("TRANSMIT")); // 转发次数
								info_duanzi.setReply(jsonObject
										.getString("REPLY")); // 回复次数
								info_duanzi.setUser_sex(jsonObject
										.getString("USER_SEX")); // 用户性别
								info_duanzi.setUser_id(jsonObject
										.getString("USER_ID")); // 用户ID
								info_duanzi.setPlayTime(jsonObject
										.getString("PLAYTIME")); // 音频时间
								info_duanzi.setPlayCount(jsonObject
										.getString("PLAYCOUNT")); // 音频次数

								info_duanzi.setNote_type(jsonObject
										.getString("NOTE_TYPE")); // 说是图片段子还是文字
								list_temp.add(info_duanzi);
							}
							// Only a fully parsed page is cached. An exception part-way through
							// leaves the cache as it was, but the rows parsed so far are still
							// returned.
							db.deleteData(dz_type, "2");
							db.insertHuanCun(list_temp, dz_type, "2");
						} catch (Exception e) {

						}
					}
				}
				return list_temp;
			};

			@Override
			protected void onPostExecute(final List<DuanZiInfo> result) {
				super.onPostExecute(result);
				if (result != null && result.size() > 0) {
					// The first and last NOTE_TIME values mark the page bounds. The first is sent
					// to ask how many newer jokes exist, and the last is the cursor for load-more.
					// Both assume the server returns rows in time order.
					fristDataTime = result.get(0).getNote_time(); // 获取时间
					lastDataTime = result.get(result.size() - 1).getNote_time(); // 获取时间
					duanZiAdapter = new DuanZiAdapter(context, list_shuaxin = result,
							listview_my);
					listview_my.setAdapter(duanZiAdapter);
					duanZiAdapter.notifyDataSetChanged(); // 更新adapter

					//更新数量
					GetUpdateNote("0", fristDataTime);

				} else {
					NoDataAdapter nodata = new NoDataAdapter(context,
							listview_my);

					listview_my.setAdapter(nodata);
				}

				// Both the refresh and load-more headers are stopped on either outcome, so the
				// spinner never stays up after a failed fetch.
				hideRefreshAndLoadMore(); // 隐藏刷新
			}

		};
		task.execute();
	}

	protected CharSequence trim() {
		return null;
	}

	/**
	 * @FunctionName shuaxinByPageIndex
	 * @Content 无上限刷新
	 * */
	private void shuaxinByPageIndex() {
		AsyncTask<HashMap<String, Object>, Integer, List<DuanZiInfo>> task = new AsyncTask<HashMap<String, Object>, Integer, List<DuanZiInfo>>() {

			@Override
			protected List<DuanZiInfo> doInBackground(
					HashMap<String, Object>... params) {
				HashMap<String, Object> param = new HashMap<String, Object>();
				if (dz_type.equals("1")) {
					// Load-more pages from the last note time of the rows already shown, so each
					// request continues where the previous page ended.
					param.put("startTime", lastDataTime); // 开始时间
					param.put("note_type", "0"); // 类别
					param.put("note_child_type", dz_type); // 二级类别
					param.put("noteHeat", "2"); // 笑话热度
				} else if (dz_type.equals("2")) {
					param.put("startTime", lastDataTime); // 开始时间
					param.put("note_type", "0"); // 类别
					param.put("note_child_type", dz_type); // 二级类别
					param.put("noteHeat", "2"); // 笑话热度
				} else if (dz_type.equals("3")) {
					param.put("startTime", lastDataTime); // 开始时间
					param.put("note_type", "0"); // 类别
					param.put("note_child_type", dz_type); // 二级类别
					param.put("noteHeat", "2"); // 笑话热度
				} else if (dz_type.equals("4")) {
					param.put("startTime", lastDataTime); // 开始时间
					param.put("note_type", "0"); // 类别
					param.put("note_child_type", dz_type); // 二级类别
					param.put("noteHeat", "2"); // 笑话热度
				}

				Object obj = CallWebService.callService("GetNote", param,
						context, myapp.getServerUrl());
				String strResult;
				if (obj != null) {
					SoapObject soap = (SoapObject) obj;
					strResult = soap.getProperty(0).toString();
					if (!strResult.equals("[]")) {
						try {
							map_NoteID = db.selectData(); // 获取数据库收藏里的段子ID
							list_duanzi.clear();
							JSONArray jsonArray = new JSONArray(strResult);
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject jsonObject = jsonArray
										.getJSONObject(i);
								DuanZiInfo info_duanzi = new DuanZiInfo();

								// As in the first load, a local vote locks the row and keeps its tag.
								if (map_NoteID.containsKey(jsonObject
										.getString("NOTE_ID"))) { // 判断查找收藏赞ID
									info_duanzi.setTag(map_NoteID.get(jsonObject.getString("NOTE_ID")).getTag());
									info_duanzi.setZAN(true);
								} else {
									info_duanzi.setZAN(false);
								}
								info_duanzi.setNote_id(jsonObject
										.getString("NOTE_ID")); // 段子ID
								info_duanzi.setUser_image(jsonObject
										.getString("USER_IMAGE")); // 用户头像
								info_duanzi.setUser_name(jsonObject
										.getString("USER_NAME")); // 用户姓名
								info_duanzi.setNote_time(jsonObject
										.getString("NOTE_TIME")); // 介绍时间
								info_duanzi.setNote_title(jsonObject
										.getString("NOTE_TITLE")); // 介绍标题
								info_duanzi.setNote_content(jsonObject
										.getString("NOTE_CONTENT")); // 介绍内容
								info_duanzi.setAgree(jsonObject
										.getString("AGREE")); // 点赞人数
								info_duanzi.setDespise(jsonObject
										.getString("DESPISE")); // 吐槽人数
								info_duanzi.setTransmit(jsonObject
										.getString("TRANSMIT")); // 转发次数
								info_duanzi.setReply(jsonObject
										.getString("REPLY")); // 回复次数
								info_duanzi.setUser_sex(jsonObject
										.getString("USER_SEX")); // 用户性别
								info_duanzi.setUser_id(jsonObject
										.getString("USER_ID")); // 用户ID
								info_duanzi.setPlayTime(jsonObject
										.getString("PLAYTIME")); // 音频时间
								info_duanzi.setPlayCount(jsonObject
										.getString("PLAYCOUNT")); // 音频次数

								info_duanzi.setNote_type(jsonObject
										.getString("NOTE_TYPE")); // 说是图片段子还是文字
								list_duanzi.add(info_duanzi);
							}
							// Each page is written to the cache under the same type and heat "2"
							// that getSqlData reads.
							db.insertHuanCun(list_duanzi, dz_type, "2");
							// A parse failure or an empty reply returns null, and onPostExecute adds nothing.
							return list_duanzi;
						} catch (Exception e) {

						}
					}
				}
				return null;
			}

			@Override
			protected void onPostExecute(List<DuanZiInfo> result) {
				super.onPostExecute(result);
				// A non-empty page is appended to list_shuaxin, and the cursor moves to its last
				// row. An empty page leaves the cursor unchanged, so the next pull repeats the
				// same request.
				if (result != null && result.size() > 0) {
					list_shuaxin.addAll(list_duanzi);
					lastDataTime = list_shuaxin.get(list_shuaxin.size() - 1)
							.getNote_time();
					// The existing adapter is reused; after a first load with no rows there is none
					// yet, so the first page loaded here gets one.
					if (duanZiAdapter == null) listview_my.setAdapter(duanZiAdapter = new DuanZiAdapter(context, list_shuaxin, listview_my));
					duanZiAdapter.updateData(context, list_shuaxin, listview_my);
				} else {
					Toast.makeText(context, "已经是最后一条了...",
							Toast.LENGTH_SHORT).show();
				}
				hideRefreshAndLoadMore();
			}

		};
		task.execute();
	}

	/**
	 * @FunctionName initView
	 * @Content 初始化控件
	 * */
	private void initView() {
		listview_my = (XListView) findViewById(R.id.my_listview);
		anim_ll = (LinearLayout) findViewById(R.id.anim_ll);
		tiao = (TextView) findViewById(R.id.tiao);
		count = (TextView) findViewById(R.id.count);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// the receiver is never registered, so unregistering may fail
		try {
			unregisterReceiver(broadcastReceiver);
		} catch (IllegalArgumentException e) {
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	@Override
	public void onRefresh() {
		getData();
	}

	/**
	 * @Content 获取新笑话的数量
	 * @param note_type
	 * @param fristNoteTime
	 */
	protected void GetUpdateNote(final String note_type,
			final String fristNoteTime) {
		AsyncTask<HashMap<String, Object>, Integer, List<UpdateNoteInfo>> upTask = new AsyncTask<HashMap<String, Object>, Integer, List<UpdateNoteInfo>>() {
			@Override
			protected List<UpdateNoteInfo> doInBackground(
					HashMap<String, Object>... params) {
				HashMap<String, Object> param = new HashMap<String, Object>();
				if (dz_type.equals("1")) {
					param.put("note_type", note_type); // 类别
					// The key "satartTime" is sent exactly as spelled here; the request depends on
					// the service accepting this name.
					param.put("satartTime", fristNoteTime); // 开始时间
					param.put("note_child_type", dz_type); // 二级类别
					param.put("noteHeat", "2"); // 笑话热度
				} else if (dz_type.equals("2")) {
					param.put("note_type", note_type); // 类别
					param.put("satartTime", fristNoteTime); // 开始时间
					param.put("note_child_type", dz_type); // 二级类别
					param.put("noteHeat", "2"); // 笑话热度
				} else if (dz_type.equals("3")) {
					param.put("note_type", note_type); // 类别
					param.put("satartTime", fristNoteTime); // 开始时间
					param.put("note_child_type", dz_type); // 二级类别
					param.put("noteHeat", "2"); // 笑话热度
				} else if (dz_type.equals("4")) {
					param.put("note_type", note_type); // 类别
					param.put("satartTime", fristNoteTime); // 开始时间
					param.put("note_child_type", dz_type); // 二级类别
					param.put("noteHeat", "2"); // 笑话热度
				}
				Object obj = CallWebService.callService("GetUpdateNoteCount",
						param, context, myapp.getServerUrl());
				String strResult;
				if (obj != null) {
					SoapObject soap = (SoapObject) obj;
					strResult = soap.getProperty(0).toString();
					if (!strResult.equals("[]")) {
						try {
							JSONArray jsonArray = new JSONArray(strResult);
							list_update.clear();
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject jsonObject = jsonArray
										.getJSONObject(i);
								UpdateNoteInfo info = new UpdateNoteInfo();
								info.setUpcounts(jsonObject
										.getString("upcounts"));
								info.setCounts(jsonObject.getString("counts"));
								// The field is cleared once the reply parses, so earlier refreshes
								// add nothing. The loop below shows each row
								// in turn, and the last row's values end up in the text views.
								list_update.add(info);
							}
							return list_update;
						} catch (Exception e) {

						}
					}
				}
				return null;
			}

			protected void onPostExecute(List<UpdateNoteInfo> result) {
				super.onPostExecute(result);
				if (result != null) {

					for (int i = 0; i < list_update.size(); i++) {

						tiao.setText(String.valueOf(list_update.get(i)
								.getUpcounts()));
						count.setText(String.valueOf(list_update.get(i)
								.getCounts()));
						anim_ll.setVisibility(View.VISIBLE);

						// Both animations translate from 0 to 0, so nothing moves. They act as
						// timers: the bar shows for 500 ms, then after a 1000 ms offset and
						// another 500 ms it is hidden.
						final TranslateAnimation tAnimation = new TranslateAnimation(
								0, 0, 0, 0);
						tAnimation.setDuration(500);
						anim_ll.startAnimation(tAnimation);

						final TranslateAnimation alphaAnimation = new TranslateAnimation(
								0, 0, 0, 0);
						alphaAnimation.setDuration(500);
						alphaAnimation.setStartOffset(1000);

						tAnimation.setAnimationListener(new Animation.AnimationListener() {

							@Override
							public void onAnimationStart(Animation animation) {

							}

							@Override
							public void onAnimationRepeat(Animation animation) {

							}

							@Override
							public void onAnimationEnd(Animation animation) {

								// The second animation starts only when the first ends, so the
								// GONE in its end listener runs about two seconds after the bar
								// appears.
								anim_ll.setAnimation(alphaAnimation);
								alphaAnimation.startNow();
							}
						});

						alphaAnimation
								.setAnimationListener(new Animation.AnimationListener() {

									@Override
									public void onAnimationStart(
											Animation animation) {

									}

									@Override
									public void onAnimationRepeat(
											Animation animation) {

									}

									@Override
									public void onAnimationEnd(
											Animation animation) {
										anim_ll.setVisibility(View.GONE);
									}
								});

					}
				}
			};
		};
		upTask.execute();
	}

	/**
	 * @FunctionName JuBao
	 * @param note_id
	 * @param reportType
	 */

	public void JuBao(final String note_id, final String reportType) {
		AsyncTask<HashMap<String, Object>, Integer, String> jubao_task = new AsyncTask<HashMap<String, Object>, Integer, String>() {

			@Override
			protected String doInBackground(HashMap<String, Object>... params) {
				HashMap<String, Object> param = new HashMap<String, Object>();
				param.put("userID", ""); // 用户ID
				param.put("noteID", note_id); // 段子ID
				param.put("reportType", reportType); // 举报类型

				String handle = null;
				// Reported notes are kept locally. A note counts as reported when any stored entry
				// equals its ID.
				jubao_list = db.selectJUBAO();

				if (jubao_list != null && jubao_list.size() > 0) {
					// 检查是否已经举报过
					boolean reported = false;
					for (int i = 0; i < jubao_list.size(); i++) {
						if (jubao_list.get(i).equals(note_id)) {
							reported = true;
							break;
						}
					}
					if (reported) {
						// "0" means already reported and shows the failure toast; "1" is returned
						// after the call is made and the ID is stored, only when the service
						// replied.
						handle = "0";
					} else {
						if (CallWebService.callService("GetUpdateNoteCount",
								param, context,
								myapp.getServerUrl()) == null) return "0";
						// The ID is stored after the service call, so a later report of the same
						// note is refused locally.
						db.insertJUBAO(note_id);
						handle = "1";
					}
				} else {
					if (CallWebService.callService("GetUpdateNoteCount", param,
							context, myapp.getServerUrl()) == null) return "0";
					db.insertJUBAO(note_id);
					handle = "1";
				}

				return handle;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				// handle is always set to "0" or "1" before it is returned.
				if (result.equals("1")) {
					Toast.makeText(ChuanYueDuanZiActivity.this, "举报成功...",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(ChuanYueDuanZiActivity.this, "举报失败...",
							Toast.LENGTH_SHORT).show();
				}
			}

		};
		jubao_task.execute();
	}

	@Override
	public void onLoadMore() {
		shuaxinByPageIndex();
	}

	/**
	 * @FunctionName hideRefreshAndLoadMore
	 * @Content 隐藏刷新方法
	 * */
	private void hideRefreshAndLoadMore() {
		listview_my.stopRefresh(); // 停止刷新
		listview_my.stopLoadMore();
		// The refresh time label is set to the fixed text "刚刚" rather than a formatted time.
		listview_my.setRefreshTime("刚刚");
	}

}
