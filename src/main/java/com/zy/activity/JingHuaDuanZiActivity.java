/*
 * Shows notes of the type named by the "dz_type" intent extra in a pull-to-refresh XListView,
 * backed by a local SQLite cache and the "GetNote" web service. Startup shows a placeholder
 * adapter, then loads the cached rows, and falls back to the network only when the cache is empty.
 * Pull-down calls getData(), which replaces the cache and then asks "GetUpdateNoteCount" for
 * counts shown in a briefly visible panel. Pull-up calls shuaxinByPageIndex(), which fetches notes
 * from lastDataTime on and appends them. The background tasks and the UI callbacks share the list,
 * time and vote-map fields.
 */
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
import com.zy.common.XListView;
import com.zy.db.MySQLite;
import com.zy.entity.DuanZiInfo;
import com.zy.entity.UpdateNoteInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class JingHuaDuanZiActivity extends MyActivity implements
		AdapterView.OnItemClickListener, XListView.IXListViewListener {
	MyApplication myapp;
	XListView listview_my;
	DuanZiAdapter duanZiAdapter;
	/**
	 * Working list for the background tasks: the cache load replaces it, and the load-more task
	 * clears and refills it. The adapter is never handed this list itself, so clearing it does not
	 * empty the screen.
	 */
	List<DuanZiInfo> list_duanzi = new ArrayList<DuanZiInfo>();
	/**
	 * The list the DuanZiAdapter shows. The cache load sets it to a copy of the cached rows, a
	 * refresh replaces it with the new result, and load-more appends each page to it.
	 */
	List<DuanZiInfo> list_shuaxin = new ArrayList<DuanZiInfo>();
	String date;
	String dz_type;
	int position;
	Dialog dialog;
	Context context;
	/**
	 * Note time of the first row of the latest successful refresh; it becomes the start time sent
	 * to GetUpdateNote.
	 */
	String fristDataTime;
	/**
	 * Note time of the last row on screen; load-more sends it as "startTime", so it must be set by
	 * a cache load or a refresh first.
	 */
	String lastDataTime;
	LinearLayout anim_ll;
	TextView tiao, count;
	/**
	 * Filled by GetUpdateNote and read by its onPostExecute on the UI thread.
	 */
	List<UpdateNoteInfo> list_update = new ArrayList<UpdateNoteInfo>();
	/**
	 * Note id mapped to the locally recorded entry from db.selectData(); an entry's tag containing
	 * "zan" or "despise" marks the user's earlier vote.
	 */
	HashMap<String, DuanZiInfo> map_NoteID = new HashMap<String, DuanZiInfo>();
	String action;
	MySQLite db;
	List<String> jubao_list = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content);
		myapp = (MyApplication) getApplication();
		context = this;
		db = new MySQLite(context);
		// getData(), shuaxinByPageIndex() and GetUpdateNote() call dz_type.equals, so this extra
		// must be present. A value other than "1" to "4" leaves their request maps empty.
		dz_type = getIntent().getStringExtra("dz_type");
		// initView() must run before initListener(), which uses listview_my found there.
		initView();
		initListener();
		// The StartAdapter fills the list until getSqlData() or getData() swaps in a real adapter.
		StartAdapter startAdapter = new StartAdapter(context, listview_my);
		listview_my.setAdapter(startAdapter);

		getSqlData(dz_type);
		registerBroadcastReceiver();
	}

	/**
	 * Loads cached notes of this type on a background thread and restores each note's vote state
	 * from the local records. It then shows it or calls getData() when it is empty.
	 */
	private void getSqlData(final String dz_type) {
		AsyncTask<HashMap<String, Object>, Integer, List<DuanZiInfo>> sql_task = new AsyncTask<HashMap<String, Object>, Integer, List<DuanZiInfo>>() {

			@Override
			protected List<DuanZiInfo> doInBackground(
					HashMap<String, Object>... params) {
				// Both reads run off the UI thread. The vote map is loaded before the cached rows
				// are marked against it.
				map_NoteID = db.selectData();
				list_duanzi = db.getHuanCun(dz_type, "0");

				for (int i = 0; i < list_duanzi.size(); i++) {
					DuanZiInfo info = new DuanZiInfo();
					info = list_duanzi.get(i);
					// A note with a local record is locked with setZAN(true). Its tag becomes
					// "zan" if the record's tag contains "zan", else "despise" if it contains
					// "despise". For example, a record tagged "despise" gives tag "despise" and
					// ZAN true, while a note with no record gets ZAN false and keeps its tag.
					if (map_NoteID.containsKey(list_duanzi.get(i).getNote_id())) {

						if (map_NoteID.get(list_duanzi.get(i).getNote_id())
								.getTag().contains("zan")) {
							list_duanzi.get(i).setTag("zan");

						} else if (map_NoteID.get(list_duanzi.get(i).getNote_id()).getTag().contains("despise")){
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
				if (list_duanzi != null && list_duanzi.size() > 0) {
					// The adapter gets a copy because shuaxinByPageIndex() later clears
					// list_duanzi; sharing it would empty the visible list.
					duanZiAdapter = new DuanZiAdapter(context, list_shuaxin = new ArrayList<DuanZiInfo>(list_duanzi),
							listview_my);
					// Only lastDataTime is set here, so load-more can follow the cached rows.
					// fristDataTime stays unset and no update count is requested on this path.
					lastDataTime = list_duanzi.get(list_duanzi.size() - 1).getNote_time();
					listview_my.setAdapter(duanZiAdapter);
					duanZiAdapter.notifyDataSetChanged();
				} else {
					// An empty cache falls through to the network load, which ends in either the
					// note list or the NoDataAdapter.
					getData();
				}

			}
		};
		sql_task.execute(new HashMap<String, Object>());
	}

	/**
	 * Enables both pull gestures and routes them to this activity's onRefresh() and onLoadMore().
	 */
	private void initListener() {
		listview_my.setPullLoadEnable(true);
		listview_my.setPullRefreshEnable(true);
		listview_my.setOnItemClickListener(this);
		listview_my.setXListViewListener(this);

	}

	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
		}
	};

	public void registerBroadcastReceiver() {
	}

	/**
	 * 获取数据
	 */
	private void getData() {
		AsyncTask<HashMap<String, Object>, Integer, List<DuanZiInfo>> task = new AsyncTask<HashMap<String, Object>, Integer, List<DuanZiInfo>>() {
			@Override
			protected List<DuanZiInfo> doInBackground(
					HashMap<String, Object>... params) {
				HashMap<String, Object> param = new HashMap<String, Object>();
				SimpleDateFormat sDateFormat = new SimpleDateFormat(
						"yyyy-MM-dd  HH:mm:ss");
				// Each refresh asks for notes starting from the current time. The pattern has two
				// spaces between the date and the time parts.
				date = sDateFormat.format(new Date());
				// All four branches fill the same four keys, differing only through dz_type
				// itself.
				if (dz_type.equals("1")) {
					param.put("startTime", date);
					param.put("note_type", "0");
					param.put("note_child_type", dz_type);
					param.put("noteHeat", "0");

				} else if (dz_type.equals("2")) {
					param.put("startTime", date);
					param.put("note_type", "0");
					param.put("note_child_type", dz_type);
					param.put("noteHeat", "0");

				} else if (dz_type.equals("3")) {
					param.put("startTime", date);
					param.put("note_type", "0");
					param.put("note_child_type", dz_type);
					param.put("noteHeat", "0");

				} else if (dz_type.equals("4")) {
					param.put("startTime", date);
					param.put("note_type", "0");
					param.put("note_child_type", dz_type);
					param.put("noteHeat", "0");

				}
				// The cached rows for this type are deleted only when a parsed reply replaces
				// them. If the call returns null, "[]" or unparsable JSON, the cache keeps them.
				Object object = CallWebService.callService("GetNote", param,
						context, myapp.getServerUrl());
				List<DuanZiInfo> list_temp = new ArrayList<DuanZiInfo>();
				if (object != null) {
					SoapObject soap = (SoapObject) object;
					// The first property of the SOAP reply holds the JSON array text. An exact
					// "[]" means there are no rows, and this method then returns null.
					String strResult = soap.getProperty(0).toString();
					if (!strResult.equals("[]")) {
						try {
							// The vote map is reread so that votes recorded since the last load
							// are reflected in the new rows.
							map_NoteID = db.selectData();
							JSONArray jsonArray = new JSONArray(strResult);
							list_duanzi.clear();
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject jsonObject = jsonArray
										.getJSONObject(i);
								DuanZiInfo duanZiInfo = new DuanZiInfo();
								if (map_NoteID.containsKey(jsonObject
										.getString("NOTE_ID"))) {

									if (map_NoteID
											.get(jsonObject
													.getString("NOTE_ID"))
											.getTag().contains("zan")) {
										duanZiInfo.setTag("zan");
									} else if (map_NoteID
											.get(jsonObject
													.getString("NOTE_ID"))
											.getTag().contains("despise")) {
										duanZiInfo.setTag("despise");
									}
									duanZiInfo.setZAN(true);
								} else {
									duanZiInfo.setZAN(false);
								}
								// JSONObject.getString throws when a key is missing. The empty
								// catch then makes the whole reply yield null, so one bad row
								// discards the page.
								duanZiInfo.setNote_id(jsonObject
										.getString("NOTE_ID"));
								duanZiInfo.setUser_image(jsonObject
										.getString("USER_IMAGE"));
								duanZiInfo.setUser_name(jsonObject
										.getString("USER_NAME"));
								duanZiInfo.setNote_time(jsonObject
										.getString("NOTE_TIME"));
								duanZiInfo.setNote_title(jsonObject
										.getString("NOTE_TITLE"));
								duanZiInfo.setNote_content(jsonObject
										.getString("NOTE_CONTENT"));
								duanZiInfo.setAgree(jsonObject
										.getString("AGREE"));
								duanZiInfo.setDespise(jsonObject
										.getString("DESPISE"));
								duanZiInfo.setTransmit(jsonObject
										.getString("TRANSMIT"));
								duanZiInfo.setReply(jsonObject
										.getString("REPLY"));
								duanZiInfo.setUser_sex(jsonObject
										.getString("USER_SEX"));
								duanZiInfo.setUser_id(jsonObject
										.getString("USER_ID"));
								duanZiInfo.setPlayTime(jsonObject
										.getString("PLAYTIME"));
								duanZiInfo.setPlayCount(jsonObject
										.getString("PLAYCOUNT"));
								duanZiInfo.setNote_type(jsonObject
										.getString("NOTE_TYPE"));

								list_temp.add(duanZiInfo);
							}
							// Delete-then-insert makes this reply the whole cache for the type. It
							// runs only after every row has parsed.
							db.deleteData(dz_type, "0");
							db.insertHuanCun(list_temp, dz_type, "0");
							return list_temp;
						} catch (Exception e) {
						}
					}
				}
				return null;
			}

			@Override
			protected void onPostExecute(List<DuanZiInfo> result) {
				super.onPostExecute(result);

				// A non-empty result replaces the on-screen list and records both boundary times.
				// GetUpdateNote is then called with note type "0" and the newest note time.
				if (result != null && result.size() > 0) {
					fristDataTime = result.get(0).getNote_time();
					lastDataTime = result.get(result.size() - 1).getNote_time();
					duanZiAdapter = new DuanZiAdapter(context, list_shuaxin = result,
							listview_my);
					listview_my.setAdapter(duanZiAdapter);
					duanZiAdapter.notifyDataSetChanged();
					GetUpdateNote("0", fristDataTime);
				} else {
					// Null or empty results, including failed calls, replace whatever list was
					// showing with the NoDataAdapter.
					NoDataAdapter adapter = new NoDataAdapter(context,
							listview_my);
					listview_my.setAdapter(adapter);
				}
				// Ends the pull indicator in every outcome, so the list never stays in refreshing
				// state.
				hideRefreshAndLoadMore();
			}
		};
		task.execute(new HashMap<String, Object>());

	}

	protected CharSequence trim() {
		return null;
	}

	/**
	 * 加载更多
	 */
	private void shuaxinByPageIndex() {
		AsyncTask<HashMap<String, Object>, Integer, List<DuanZiInfo>> task = new AsyncTask<HashMap<String, Object>, Integer, List<DuanZiInfo>>() {
			@Override
			protected List<DuanZiInfo> doInBackground(
					HashMap<String, Object>... params) {
				HashMap<String, Object> param = new HashMap<String, Object>();
				if (dz_type.equals("1")) {
					// Paging is keyed by time: the request starts from the last shown note's time
					// rather than a page index.
					param.put("startTime", lastDataTime);
					param.put("note_type", "0");
					param.put("note_child_type", dz_type);
					param.put("noteHeat", "0");

				} else if (dz_type.equals("2")) {
					param.put("startTime", lastDataTime);
					param.put("note_type", "0");
					param.put("note_child_type", dz_type);
					param.put("noteHeat", "0");

				} else if (dz_type.equals("3")) {
					param.put("startTime", lastDataTime);
					param.put("note_type", "0");
					param.put("note_child_type", dz_type);
					param.put("noteHeat", "0");

				} else if (dz_type.equals("4")) {
					param.put("startTime", lastDataTime);
					param.put("note_type", "0");
					param.put("note_child_type", dz_type);
					param.put("noteHeat", "0");

				}
				Object object = CallWebService.callService("GetNote", param,
						context, myapp.getServerUrl());
				if (object != null) {
					SoapObject soap = (SoapObject) object;
					String strResult = soap.getProperty(0).toString();
					if (!strResult.equals("[]")) {
						try {
							map_NoteID = db.selectData();
							// list_duanzi is free to clear here because the adapter holds
							// list_shuaxin, not this list.
							list_duanzi.clear();

							JSONArray jsonArray = new JSONArray(strResult);

							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject jsonObject = jsonArray
										.getJSONObject(i);
								DuanZiInfo duanZiInfo = new DuanZiInfo();
								// As in getData(), a local vote locks the row and keeps its tag.
								if (map_NoteID.containsKey(jsonObject
										.getString("NOTE_ID"))) {
									// Unlike getData(), the record's full tag string is copied
									// rather than reduced to "zan" or "despise".
									duanZiInfo.setTag(map_NoteID.get(jsonObject.getString("NOTE_ID")).getTag());
									duanZiInfo.setZAN(true);
								} else {
									duanZiInfo.setZAN(false);
								}
								duanZiInfo.setNote_id(jsonObject
										.getString("NOTE_ID"));
								duanZiInfo.setUser_image(jsonObject
										.getString("USER_IMAGE"));
								duanZiInfo.setUser_name(jsonObject
										.getString("USER_NAME"));
								duanZiInfo.setNote_time(jsonObject
										.getString("NOTE_TIME"));
								duanZiInfo.setNote_title(jsonObject
										.getString("NOTE_TITLE"));
								duanZiInfo.setNote_content(jsonObject
										.getString("NOTE_CONTENT"));
								duanZiInfo.setAgree(jsonObject
										.getString("AGREE"));
								duanZiInfo.setDespise(jsonObject
										.getString("DESPISE"));
								duanZiInfo.setTransmit(jsonObject
										.getString("TRANSMIT"));
								duanZiInfo.setReply(jsonObject
										.getString("REPLY"));
								duanZiInfo.setUser_sex(jsonObject
										.getString("USER_SEX"));
								duanZiInfo.setUser_id(jsonObject
										.getString("USER_ID"));
								duanZiInfo.setPlayTime(jsonObject
										.getString("PLAYTIME"));
								duanZiInfo.setPlayCount(jsonObject
										.getString("PLAYCOUNT"));
								duanZiInfo.setNote_type(jsonObject
										.getString("NOTE_TYPE"));

								list_duanzi.add(duanZiInfo);
							}
							// Pages are inserted without deleting, so the cache grows with each
							// load-more, and the next startup's cache load shows them too.
							db.insertHuanCun(list_duanzi, dz_type, "0");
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

				if (result != null && result.size() > 0) {
					// list_duanzi is the same list as result here, so the new page is appended
					// after the rows already shown.
					list_shuaxin.addAll(list_duanzi);
					// Advancing lastDataTime to the new last row makes the next pull-up continue
					// from there.
					lastDataTime = list_shuaxin.get(list_shuaxin.size() - 1)
							.getNote_time();
					// duanZiAdapter is still null when no note list has been shown yet, for
					// example after a refresh that showed the NoDataAdapter. It is created and
					// attached before updateData is called.
					if (duanZiAdapter == null) listview_my.setAdapter(duanZiAdapter = new DuanZiAdapter(context, list_shuaxin, listview_my));
					duanZiAdapter.updateData(context, list_shuaxin, listview_my);
				} else {
					// Shown for an empty page and also for a failed call or a parse error, since
					// both return null.
					Toast.makeText(context, "已经是最后一条了...",
							Toast.LENGTH_SHORT).show();
				}
				hideRefreshAndLoadMore();
			}
		};
		task.execute(new HashMap<String, Object>());
	}

	private void initView() {
		listview_my = (XListView) findViewById(R.id.my_listview);
		anim_ll = (LinearLayout) findViewById(R.id.anim_ll);
		tiao = (TextView) findViewById(R.id.tiao);
		count = (TextView) findViewById(R.id.count);
	}

	@Override
	public void onItemClick(AdapterView<?> p, View v, int ps, long id) {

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

	/**
	 * A pull-down always reloads from the network and replaces the cache; it never rereads the
	 * cached rows.
	 */
	@Override
	public void onRefresh() {
		getData();
	}

	/**
	 * 获取更新条数
	 */
	protected void GetUpdateNote(final String note_type,
			final String fristNoteTime) {
		AsyncTask<HashMap<String, Object>, Integer, List<UpdateNoteInfo>> upTask = new AsyncTask<HashMap<String, Object>, Integer, List<UpdateNoteInfo>>() {

			@Override
			protected List<UpdateNoteInfo> doInBackground(
					HashMap<String, Object>... params) {
				HashMap<String, Object> param = new HashMap<String, Object>();
				// Same shape as the GetNote requests, but the start time goes under the key
				// "satartTime".
				if (dz_type.equals("1")) {

					param.put("note_type", note_type);
					param.put("satartTime", fristNoteTime);
					param.put("note_child_type", dz_type);
					param.put("noteHeat", "0");

				} else if (dz_type.equals("2")) {

					param.put("note_type", note_type);
					param.put("satartTime", fristNoteTime);
					param.put("note_child_type", dz_type);
					param.put("noteHeat", "0");

				} else if (dz_type.equals("3")) {

					param.put("note_type", note_type);
					param.put("satartTime", fristNoteTime);
					param.put("note_child_type", dz_type);
					param.put("noteHeat", "0");

				} else if (dz_type.equals("4")) {

					param.put("note_type", note_type);
					param.put("satartTime", fristNoteTime);
					param.put("note_child_type", dz_type);
					param.put("noteHeat", "0");

				}

				Object object = CallWebService.callService(
						"GetUpdateNoteCount", param, context,
						myapp.getServerUrl());
				if (object != null) {
					SoapObject soap = (SoapObject) object;
					String strResult = soap.getProperty(0).toString();

					if (!strResult.equals("[]")) {
						try {
							JSONArray jsonArray = new JSONArray(strResult);
							list_update.clear();
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject jsonObject = jsonArray
										.getJSONObject(i);
								UpdateNoteInfo updateNoteInfo = new UpdateNoteInfo();
								// Both counts are kept as the strings the service returned and are
								// displayed without parsing.
								updateNoteInfo.setUpcounts(jsonObject
										.getString("upcounts"));
								updateNoteInfo.setCounts(jsonObject
										.getString("counts"));

								// list_update is cleared once the reply parses, so entries from
								// earlier refreshes are not shown again.
								list_update.add(updateNoteInfo);

							}
							return list_update;

						} catch (Exception e) {
						}
					}
				}

				return null;
			}

			@Override
			protected void onPostExecute(List<UpdateNoteInfo> result) {
				super.onPostExecute(result);

				// result is null when the call failed or its reply did not parse.
				if (result != null) {
					// Each entry overwrites the two text views, so with several entries the last
					// one's counts remain visible.
					for (int i = 0; i < list_update.size(); i++) {
						tiao.setText(list_update.get(i).getUpcounts() + "");
						count.setText(list_update.get(i).getCounts() + "");

						anim_ll.setVisibility(View.VISIBLE);
						// A translate from 0 to 0 moves nothing; this 500 ms animation only holds
						// the panel on screen before the second one runs.
						final TranslateAnimation tAnimation = new TranslateAnimation(
								0, 0, 0, 0);
						tAnimation.setDuration(500);
						anim_ll.startAnimation(tAnimation);

						final TranslateAnimation alphaAnimation = new TranslateAnimation(
								0, 0, 0, 0);
						alphaAnimation.setDuration(500);
						// The second animation waits 1000 ms, then runs 500 ms and hides the panel
						// when it ends. The panel is therefore visible for about 500 + 1000 + 500
						// = 2000 ms.
						alphaAnimation.setStartOffset(1000);

						tAnimation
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
										// Chaining in onAnimationEnd makes the hide step start
										// only after the first animation finishes.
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
				} else {
					// A failed or unparsable count reply leaves the panel hidden.
					return;
				}
			}
		};
		upTask.execute(new HashMap<String, Object>());
	};

	@Override
	public void onLoadMore() {
		// Pull-up paging depends on lastDataTime set by the previous load.
		shuaxinByPageIndex();
	}

	/**
	 * 隐藏正在刷新或下拉刷新
	 */
	private void hideRefreshAndLoadMore() {
		// Both stops are called because the same method ends a refresh and a load-more, and either
		// one may be active. The refresh-time label is then set to a fixed text.
		listview_my.stopRefresh();
		listview_my.stopLoadMore();
		listview_my.setRefreshTime("刚刚");
	}
}
