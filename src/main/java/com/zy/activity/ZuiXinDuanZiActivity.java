/*
 * Shows a list of notes for the child type passed in the "dz_type" extra, with pull-to-refresh at
 * the top and load-more at the bottom. On open, a background task reads cached rows for that type
 * from MySQLite and marks each row the user has already rated. If the cache is empty, the list is
 * fetched from the GetNote web call instead, and that reply replaces the cache. A refresh repeats
 * that fetch and then asks GetUpdateNoteCount for counts, which are flashed in a small panel.
 * Load-more requests rows starting from lastDataTime and appends them. JuBao reports a note at
 * most once per stored report list.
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

/**
 * 段子列表展示
 */
public class ZuiXinDuanZiActivity extends MyActivity implements AdapterView.OnItemClickListener, XListView.IXListViewListener
{
	Context context;
	XListView listview_my;
	/**
	 * Child type from the launching intent; every request below sends it as note_child_type, and
	 * only the values "1" to "4" fill the request parameters.
	 */
	String dz_type;
	MyApplication myapp;
	String date;
	LinearLayout anim_ll;
	TextView tiao,count;
	DuanZiAdapter duanZiAdapter;
	/**
	 * Working list that the tasks clear and refill; the adapter is never given this list itself,
	 * so clearing it does not empty the screen.
	 */
	List<DuanZiInfo> list_duanzi = new ArrayList<DuanZiInfo>();
	List<UpdateNoteInfo> list_update = new ArrayList<UpdateNoteInfo>();
	/**
	 * The list the adapter actually shows; load-more appends to it, while getSqlData and getData
	 * replace it along with the adapter.
	 */
	List<DuanZiInfo> list_shuaxin = new ArrayList<DuanZiInfo>();
	/**
	 * Note ids the user has rated locally, mapped to an entry whose tag holds "zan" or "despise";
	 * it is reloaded from the database before each pass that marks rows.
	 */
	HashMap<String, DuanZiInfo> map_NoteID = new HashMap<String, DuanZiInfo>();
	/**
	 * note_time of the last row on screen, sent as startTime when the next page is requested.
	 */
	String lastDataTime;
	/**
	 * note_time of the first row from getData, sent to GetUpdateNote; the cache path never sets
	 * it.
	 */
	String fristDataTime;
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
		}
	};
	String action;
	MySQLite db;
	int position;
	Dialog dialog;
	List<String> jubao_list = new ArrayList<String>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content);
		this.myapp = (MyApplication) this.getApplication();
		this.context = this;
		db = new MySQLite(this.context);
		// The type must be read before getSqlData, since that method and every later request
		// depend on it.
		dz_type = getIntent().getStringExtra("dz_type");
		// 初始化View
		initView();
		// 监听事件
		initListener();
		//在得到数据前先设置占位adapter
		StartAdapter startAdapter = new StartAdapter(this.context, listview_my);
		// The placeholder adapter stays in place until getSqlData or getData swaps in a real one.
		listview_my.setAdapter(startAdapter);
		
		// Loads from the cache first and turns to the network only when no cached rows come back.
		getSqlData(dz_type);
		//注册广播
		registerBroadcastReceiver();
	}
	private void getSqlData(final String dz_type)
	{

		AsyncTask<HashMap<String, Object>, Integer, List<DuanZiInfo>> sql_task = new AsyncTask<HashMap<String, Object>, Integer, List<DuanZiInfo>>() {
			@Override
			protected List<DuanZiInfo> doInBackground(HashMap<String, Object>... params) 
			{
				// Runs off the main thread, so both the lookup map and the cached list are read
				// here and not in onPostExecute.
				map_NoteID = db.selectData();
				//读取本地缓存的段子
				list_duanzi = db.getHuanCun(dz_type, "1");
				for (int i = 0; i < list_duanzi.size(); i++) 
				{
					DuanZiInfo duan_info=new DuanZiInfo();
					//本地记录过的段子，恢复赞/踩标记
					if (map_NoteID.containsKey(list_duanzi.get(i).getNote_id())) 
					{
						// The tag is matched by contains: a stored tag containing "zan" becomes
						// "zan", otherwise one containing "despise" becomes "despise"; any other
						// stored tag leaves the row's tag unchanged, but ZAN is still true.
						if(map_NoteID.get(list_duanzi.get(i).getNote_id()).getTag().contains("zan"))
						{
							list_duanzi.get(i).setTag("zan");
						}else if(map_NoteID.get(list_duanzi.get(i).getNote_id()).getTag().contains("despise"))
						{
							list_duanzi.get(i).setTag("despise");
						}
						list_duanzi.get(i).setZAN(true);
					} else
					{
						list_duanzi.get(i).setZAN(false);
					}

				}
				return list_duanzi;
			}

			@Override
			protected void onPostExecute(List<DuanZiInfo> result)
			{
				super.onPostExecute(result);
				// list_duanzi is the same list that doInBackground returned, so this tests the
				// cache result.
				if (list_duanzi != null && list_duanzi.size() > 0)
				{
					// A copy is handed to the adapter because getData and shuaxinByPageIndex later
					// clear list_duanzi, which would otherwise empty the visible list.
					duanZiAdapter = new DuanZiAdapter(context, list_shuaxin = new ArrayList<DuanZiInfo>(list_duanzi), listview_my);
					// Setting lastDataTime lets load-more continue after the last cached row.
					// fristDataTime is not set on this path, so no update count is requested.
					lastDataTime = list_duanzi.get(list_duanzi.size() - 1).getNote_time();
					listview_my.setAdapter(duanZiAdapter);
					duanZiAdapter.notifyDataSetChanged();
				}
				else
				{
					// An empty cache falls through to a full network load.
					getData();
				}
			}
		};
		sql_task.execute();
		
	}
	private void initListener()
	{
		// Turning on both gestures routes pulls to onRefresh and onLoadMore below.
		listview_my.setPullLoadEnable(true);
		listview_my.setPullRefreshEnable(true);
		listview_my.setOnItemClickListener(this);
		listview_my.setXListViewListener(this);
	}
	//注册广播
	public void registerBroadcastReceiver()
	{
	}
	private void getData()
	{
		AsyncTask<HashMap<String, Object>, Integer, List<DuanZiInfo>> task = new AsyncTask<HashMap<String, Object>, Integer, List<DuanZiInfo>>()
		{
			@Override
			protected List<DuanZiInfo> doInBackground(HashMap<String, Object>... params)
			{
				HashMap<String, Object> param = new HashMap<String, Object>();
				// The pattern puts two spaces between the date and the time; the current time is
				// sent as startTime so the first page starts from now.
				SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
				date = sDateFormat.format(new Date());
				// All four branches fill the same keys. For any other dz_type value, param stays
				// empty and GetNote is called with no arguments.
				if (dz_type.equals("1"))
				{
					param.put("startTime", date);
					param.put("note_type", "0");
					param.put("note_child_type", dz_type);
					param.put("noteHeat", "1");
				}
				else if (dz_type.equals("2"))
				{
					param.put("startTime", date);
					param.put("note_type", "0");
					param.put("note_child_type", dz_type);
					param.put("noteHeat", "1");
				}
				else if (dz_type.equals("3"))
				{
					param.put("startTime", date);
					param.put("note_type", "0");
					param.put("note_child_type", dz_type);
					param.put("noteHeat", "1");
				}
				else if (dz_type.equals("4"))
				{
					param.put("startTime", date);
					param.put("note_type", "0");
					param.put("note_child_type", dz_type);
					param.put("noteHeat", "1");
				}
				// The cached rows for this type are kept until a parsed reply replaces them. If the call
				// returns null, "[]" or fails to parse, nothing is written back and the cache
				// keeps its rows.
				Object object = CallWebService.callService("GetNote", param, context,myapp.getServerUrl());
				// Starts empty and is returned as is on every failure path, so onPostExecute sees
				// size 0 and shows the no-data adapter.
				List<DuanZiInfo> list_temp=new ArrayList<DuanZiInfo>();
				if (object != null)
				{
					SoapObject soap = (SoapObject) object;
					String strResult = soap.getProperty(0).toString();
					if (!strResult.equals("[]"))
					{
						try
						{
							map_NoteID = db.selectData();
							JSONArray jsonArray = new JSONArray(strResult);
							// Only the working list is cleared; the rows parsed below go into
							// list_temp, which becomes the adapter's list.
							list_duanzi.clear();
							for (int i = 0; i < jsonArray.length(); i++)
							{
								JSONObject jsonObject = jsonArray.getJSONObject(i);
								DuanZiInfo duanZiInfo = new DuanZiInfo();
								// Rows get the same like/dislike marking as in getSqlData, using
								// the freshly reloaded map.
								if (map_NoteID.containsKey(jsonObject.getString("NOTE_ID")))
								{
									//本地记录过的段子，恢复赞/踩标记
									if(map_NoteID.get(jsonObject.getString("NOTE_ID")).getTag().contains("zan"))
									{
										duanZiInfo.setTag("zan");
									}else if(map_NoteID.get(jsonObject.getString("NOTE_ID")).getTag().contains("despise"))
									{
										duanZiInfo.setTag("despise");
									}
									duanZiInfo.setZAN(true);
								}
								else
								{
									duanZiInfo.setZAN(false);
								}
								duanZiInfo.setNote_id(jsonObject.getString("NOTE_ID"));
								duanZiInfo.setUser_image(jsonObject.getString("USER_IMAGE"));
								duanZiInfo.setUser_name(jsonObject.getString("USER_NAME"));
								duanZiInfo.setNote_time(jsonObject.getString("NOTE_TIME"));
								duanZiInfo.setNote_title(jsonObject.getString("NOTE_TITLE"));
								duanZiInfo.setNote_content(jsonObject.getString("NOTE_CONTENT"));
								duanZiInfo.setAgree(jsonObject.getString("AGREE"));
								duanZiInfo.setDespise(jsonObject.getString("DESPISE"));
								duanZiInfo.setTransmit(jsonObject.getString("TRANSMIT"));
								duanZiInfo.setReply(jsonObject.getString("REPLY"));
								duanZiInfo.setUser_sex(jsonObject.getString("USER_SEX"));
								duanZiInfo.setUser_id(jsonObject.getString("USER_ID"));
								duanZiInfo.setPlayTime(jsonObject.getString("PLAYTIME"));
								duanZiInfo.setPlayCount(jsonObject.getString("PLAYCOUNT"));
								duanZiInfo.setNote_type(jsonObject.getString("NOTE_TYPE"));
								list_temp.add(duanZiInfo);
							}
							// The delete runs only after every row has parsed, so a reply that
							// fails partway leaves the old cache in place.
							db.deleteData(dz_type, "1");
							db.insertHuanCun(list_temp, dz_type, "1");
						}
						catch (Exception e)
						{
						}
					}
				}
				return list_temp;
			}

			@Override
			protected void onPostExecute(List<DuanZiInfo> result)
			{
				super.onPostExecute(result);
				
				// A non-empty result replaces the adapter outright, so a refresh drops any pages
				// appended by load-more.
				if (result != null && result.size() > 0)
				{
					// The first and last rows give the bounds: the first time is used to ask how
					// many newer notes exist, and the last time is used by load-more.
					fristDataTime = result.get(0).getNote_time();
					lastDataTime = result.get(result.size() - 1).getNote_time();
					duanZiAdapter = new DuanZiAdapter(context, list_shuaxin = result, listview_my);
					listview_my.setAdapter(duanZiAdapter);
					duanZiAdapter.notifyDataSetChanged();
					
					//查询更新条数
					GetUpdateNote("0", fristDataTime);
				}
				else
				{
					// Shown both for an empty reply and for a failed call, since both return an
					// empty list.
					NoDataAdapter adapter = new NoDataAdapter(context, listview_my);
					listview_my.setAdapter(adapter);
				}
				// Called on both outcomes so that the header and footer indicators stop whichever
				// gesture started the load.
				hideRefreshAndLoadMore();
			}
		};
		task.execute();
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
	}
	@Override
	public void onLoadMore()
	{
		// Load-more is the only caller of shuaxinByPageIndex.
		shuaxinByPageIndex();
	}
	protected CharSequence trim()
	{
		return null;
	}
	private void shuaxinByPageIndex()
	{
		AsyncTask<HashMap<String, Object>, Integer, List<DuanZiInfo>> task = new AsyncTask<HashMap<String, Object>, Integer, List<DuanZiInfo>>()
		{
			@Override
			protected List<DuanZiInfo> doInBackground(HashMap<String, Object>... params)
			{
				HashMap<String, Object> param = new HashMap<String, Object>();
				if (dz_type.equals("1"))
				{
					// lastDataTime is null until a cache read, getData or an earlier page has set it.
					param.put("startTime", lastDataTime);
					param.put("note_type", "0");
					param.put("note_child_type", dz_type);
					param.put("noteHeat", "1");
				}
				else if (dz_type.equals("2"))
				{
					param.put("startTime", lastDataTime);
					param.put("note_type", "0");
					param.put("note_child_type", dz_type);
					param.put("noteHeat", "1");
				}
				else if (dz_type.equals("3"))
				{
					param.put("startTime", lastDataTime);
					param.put("note_type", "0");
					param.put("note_child_type", dz_type);
					param.put("noteHeat", "1");
				}
				else if (dz_type.equals("4"))
				{
					param.put("startTime", lastDataTime);
					param.put("note_type", "0");
					param.put("note_child_type", dz_type);
					param.put("noteHeat", "1");
				}
				// Unlike getData, every failure path here returns null and not an empty list, and
				// onPostExecute treats the two the same way.
				Object object = CallWebService.callService("GetNote", param, context,myapp.getServerUrl());
				if (object != null)
				{
					SoapObject soap = (SoapObject) object;
					String strResult = soap.getProperty(0).toString();
					if (!strResult.equals("[]"))
					{
						try
						{
							map_NoteID = db.selectData();
							// Safe to clear because the adapter holds its own list; the page is
							// rebuilt here and returned as the same object.
							list_duanzi.clear();
							JSONArray jsonArray = new JSONArray(strResult);
							for (int i = 0; i < jsonArray.length(); i++)
							{
								JSONObject jsonObject = jsonArray.getJSONObject(i);
								DuanZiInfo duanZiInfo = new DuanZiInfo();
								if (map_NoteID.containsKey(jsonObject.getString("NOTE_ID")))
								{
									// Unlike the other two passes, the stored tag is copied as it
									// is, without the "zan" or "despise" matching.
									duanZiInfo.setTag(map_NoteID.get(jsonObject.getString("NOTE_ID")).getTag());
									duanZiInfo.setZAN(true);
								}
								else
								{
									duanZiInfo.setZAN(false);
								}
								duanZiInfo.setNote_id(jsonObject.getString("NOTE_ID"));
								duanZiInfo.setUser_image(jsonObject.getString("USER_IMAGE"));
								duanZiInfo.setUser_name(jsonObject.getString("USER_NAME"));
								duanZiInfo.setNote_time(jsonObject.getString("NOTE_TIME"));
								duanZiInfo.setNote_title(jsonObject.getString("NOTE_TITLE"));
								duanZiInfo.setNote_content(jsonObject.getString("NOTE_CONTENT"));
								duanZiInfo.setAgree(jsonObject.getString("AGREE"));
								duanZiInfo.setDespise(jsonObject.getString("DESPISE"));
								duanZiInfo.setTransmit(jsonObject.getString("TRANSMIT"));
								duanZiInfo.setReply(jsonObject.getString("REPLY"));
								duanZiInfo.setUser_sex(jsonObject.getString("USER_SEX"));
								duanZiInfo.setUser_id(jsonObject.getString("USER_ID"));
								duanZiInfo.setPlayTime(jsonObject.getString("PLAYTIME"));
								duanZiInfo.setPlayCount(jsonObject.getString("PLAYCOUNT"));
								duanZiInfo.setNote_type(jsonObject.getString("NOTE_TYPE"));
								list_duanzi.add(duanZiInfo);
							}
							// The page is added to the cache without a delete, so the cache for
							// this type grows with each page until getData rewrites it. For
							// example, 20 cached rows plus a 20-row page leave 40 rows.
							db.insertHuanCun(list_duanzi, dz_type, "1");
							return list_duanzi;
						}
						catch (Exception e)
						{
						}
					}
				}
				// Null is returned for no reply, for "[]" and for a parse error; each of them
				// shows the last-row toast.
				return null;
			}
			@Override
			protected void onPostExecute(List<DuanZiInfo> result)
			{
				super.onPostExecute(result);
				if (result != null && result.size() > 0)
				{
					// list_duanzi is the result that was just returned. After appending, the next
					// request starts from the new last row: with 20 rows shown and a 20-row page,
					// lastDataTime becomes the note_time of row 40.
					list_shuaxin.addAll(list_duanzi);
					lastDataTime = list_shuaxin.get(list_shuaxin.size() - 1).getNote_time();
					// duanZiAdapter exists only after getSqlData or getData has shown data; the
					// first page loaded after a load with no rows gets one here.
					if (duanZiAdapter == null) listview_my.setAdapter(duanZiAdapter = new DuanZiAdapter(context, list_shuaxin, listview_my));
					// The adapter is given the grown list; a new adapter is not built, unlike in
					// getSqlData and getData.
					duanZiAdapter.updateData(context, list_shuaxin, listview_my);
				}
				else
				{
					// This toast is shown for an empty page and also for a failed call.
					Toast.makeText(context, "已经是最后一条了...", Toast.LENGTH_SHORT).show();
				}
				hideRefreshAndLoadMore();
			}
		};
		task.execute();
	}
	private void initView()
	{
		listview_my = (XListView) findViewById(R.id.my_listview);
		anim_ll = (LinearLayout) findViewById(R.id.anim_ll);
		tiao = (TextView) findViewById(R.id.tiao);
		count=(TextView) findViewById(R.id.count);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// registerBroadcastReceiver registers nothing, so unregisterReceiver throws
		// IllegalArgumentException, which is caught here.
		try {
			unregisterReceiver(broadcastReceiver);
		} catch (IllegalArgumentException e) {
			// 广播接收者未注册
		}
	}
	@Override
	public void onRefresh() {
		// A refresh runs the full network load, which rewrites the cache and then asks for the
		// update count.
		getData();
	}
	/**
	 * Called only from getData, with note_type "0" and the first row's time.
	 */
	protected void GetUpdateNote(final String note_type,final String fristNoteTime)
	{
		AsyncTask<HashMap<String, Object>, Integer, List<UpdateNoteInfo>> upTask = new AsyncTask<HashMap<String, Object>, Integer, List<UpdateNoteInfo>>()
		{
			@Override
			protected List<UpdateNoteInfo> doInBackground(HashMap<String, Object>... params)
			{
				HashMap<String, Object> param = new HashMap<String, Object>();
				// The time is sent under the key "satartTime", unlike GetNote's "startTime"; the
				// branches are identical, and any other dz_type sends an empty map.
				if (dz_type.equals("1"))
				{
					param.put("note_type", note_type);
					param.put("satartTime", fristNoteTime);
					param.put("note_child_type", dz_type);
					param.put("noteHeat", "1");
				}
				else if (dz_type.equals("2"))
				{
					param.put("note_type", note_type);
					param.put("satartTime", fristNoteTime);
					param.put("note_child_type", dz_type);
					param.put("noteHeat", "1");
				}
				else if (dz_type.equals("3"))
				{
					param.put("note_type", note_type);
					param.put("satartTime", fristNoteTime);
					param.put("note_child_type", dz_type);
					param.put("noteHeat", "1");
				}
				else if (dz_type.equals("4"))
				{
					param.put("note_type", note_type);
					param.put("satartTime", fristNoteTime);
					param.put("note_child_type", dz_type);
					param.put("noteHeat", "1");
				}
				Object object = CallWebService.callService("GetUpdateNoteCount", param, context,myapp.getServerUrl());
				if(object!=null)
				{
					SoapObject soap = (SoapObject) object;
					String strResult = soap.getProperty(0).toString();
					if (!strResult.equals("[]"))
					{
						try
						{
							JSONArray jsonArray = new JSONArray(strResult);
							list_update.clear();
							for (int i = 0; i < jsonArray.length(); i++)
							{
								JSONObject jsonObject = jsonArray.getJSONObject(i);
								UpdateNoteInfo updateNoteInfo = new UpdateNoteInfo();
								updateNoteInfo.setUpcounts(jsonObject.getString("upcounts"));
								updateNoteInfo.setCounts(jsonObject.getString("counts"));
				                // list_update is a field, cleared once the reply parses, so entries
				                // from earlier calls are not shown again.
				                list_update.add(updateNoteInfo);
							}
							// The returned list is the list_update field itself, which
							// onPostExecute iterates.
							return list_update;
						}
						catch (Exception e)
						{
						}
					}
				}
			 return null;
			}
			@Override
			protected void onPostExecute(final List<UpdateNoteInfo> result)
			{
				super.onPostExecute(result);
				// result is null when the call failed or its reply did not parse; then
				// nothing is shown.
				if(result!=null)
				{
					// Each entry overwrites the same two TextViews and restarts the panel's
					// animation, so with several entries only the last one's counts remain.
					for(int i=0;i<list_update.size();i++)
					{
						tiao.setText(String.valueOf(list_update.get(i).getUpcounts()));
						count.setText(String.valueOf(list_update.get(i).getCounts()));
						anim_ll.setVisibility(View.VISIBLE);
						// Zero offsets mean neither animation moves the panel; they only time how
						// long it stays visible.
						final TranslateAnimation tAnimation = new TranslateAnimation(0, 0, 0, 0);
						tAnimation.setDuration(500);
						anim_ll.startAnimation(tAnimation);
                        final TranslateAnimation alphaAnimation = new TranslateAnimation(0, 0, 0, 0);
						alphaAnimation.setDuration(500);
						// The second animation is started when the first ends and waits 1000 ms
						// before its own 500 ms, so the panel stays visible for about 2000 ms in
						// all.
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
								anim_ll.setAnimation(alphaAnimation);
								alphaAnimation.startNow();
							}
						});
                        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
							
							@Override
							public void onAnimationStart(Animation animation) {
							}
							
							@Override
							public void onAnimationRepeat(Animation animation) {
							}
							
							@Override
							public void onAnimationEnd(Animation animation) {
								// The panel is hidden only when the second animation ends.
								anim_ll.setVisibility(View.GONE);
							}
						});
					}
				}
			}
		};
		upTask.execute();
	}
	//举报
	public void JuBao(final String note_id,final String reportType)
	{
		// The report list is read and the network call is made in the background; only the toast
		// runs on the main thread.
		AsyncTask<HashMap<String, Object>, Integer, String> jubao_task = new AsyncTask<HashMap<String, Object>, Integer, String>() {

			@Override
			protected String doInBackground(HashMap<String, Object>...params)
			{
				HashMap<String, Object> param = new HashMap<String, Object>();
				param.put("userID", "");
				param.put("noteID",note_id);
				param.put("reportType",reportType);
				jubao_list=db.selectJUBAO();
				// An id counts as already reported when any stored entry contains it as a
				// whole id. In that case "0" is returned and nothing is sent.
				if(jubao_list!= null&&jubao_list.size()>0)
				{
					//已经举报过的不再提交
					for(int i=0;i<jubao_list.size();i++)
					{
						if(jubao_list.get(i).equals(note_id))
						{
							return "0";
						}
					}
				}
				// 提交数据
				if (CallWebService.callService("GetUpdateNoteCount", param, context,myapp.getServerUrl()) == null) return "0";
				// The id is stored only after a non-null reply, so a failed call can be retried
				// later.
				db.insertJUBAO(note_id);
				return "1";
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				// "1" is the only success value; the "0" from an earlier report shows the failure
				// toast, as does the "0" from a failed call.
				if(result.equals("1"))
				{
					Toast.makeText(ZuiXinDuanZiActivity.this, "举报成功...", Toast.LENGTH_SHORT).show();
				}
				else
				{
					Toast.makeText(ZuiXinDuanZiActivity.this, "举报失败...", Toast.LENGTH_SHORT).show();
				}
			}
		};
		jubao_task.execute();
	}
	private void hideRefreshAndLoadMore()
	{
		// Both indicators are stopped no matter which gesture started the load.
		listview_my.stopRefresh();
		listview_my.stopLoadMore();
		// The label "刚刚" is set after every load, including failed ones.
		listview_my.setRefreshTime("刚刚");
	}
}
