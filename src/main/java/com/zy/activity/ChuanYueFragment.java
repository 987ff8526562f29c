/*
 * Shows a pull-to-refresh list of posts for one child type, always asked for with heat "2",
 * fetched from the app's SOAP server and kept in a local cache. onCreate reads the type from the
 * fragment arguments, and onCreateView then either reads the cache or runs getData, which replaces
 * both the list and the cache. It also asks the server whether the ad banner is enabled. After a
 * refresh with rows, GetUpdateNote shows a short count banner, and load-more (shuaxinByPageIndex)
 * fetches the page after lastDataTime and appends it. Each call runs in an AsyncTask that parses
 * and touches the database in doInBackground and changes views in onPostExecute, and all of them
 * share list_duanzi, map_NoteID and the two note-time fields.
 */
package com.zy.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.alnetro.activity.R;
import com.elrivo.adwoad.AdListener;
import com.elrivo.adwoad.AdwoAdView;
import com.elrivo.adwoad.ErrorCode;
import com.fw.tzo.core.FwBannerManager;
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

public class ChuanYueFragment extends Fragment implements XListView.IXListViewListener,
		AdListener {
	/**
	 * The list's adapter is swapped over its life: StartAdapter at creation, then DuanZiAdapter
	 * when rows arrive or NoDataAdapter when a refresh yields none.
	 */
	XListView listview_my;
	MyApplication myapp;
	/**
	 * anim_ll holds tiao and count, the two numbers GetUpdateNote reports; it is made visible for
	 * about two seconds after each refresh with rows.
	 */
	LinearLayout anim_ll;
	TextView tiao, count;
	RelativeLayout.LayoutParams params = null;
	AdwoAdView adView = null;
	/**
	 * Container for the third-party banner: initView makes it visible, and getGuangGao hides it
	 * unless the server answers "0".
	 */
	RelativeLayout lay = null;
	Dialog dialog;
	int position;
	String action;
	String Adwo_PID = "YOUR_ADWO_PID";
	private String LOG_TAG = "Adwo";
	/**
	 * Taken from the arguments in onCreate; it is both a request parameter and part of the cache
	 * key, and only "1" to "4" put any parameters into a request.
	 */
	String note_child_type=null;
	// noteHeat and cache key: "2" here; JingHuaFrament and ZuiXinFragment set "0" and "1"
	String heat = "2";
	/**
	 * Start time sent with the latest refresh.
	 */
	String date;
	/**
	 * Note times of the first and last row shown; lastDataTime is the cursor from which load-more
	 * asks for the next page.
	 */
	String fristDataTime;
	String lastDataTime;
	Context context;
	DuanZiAdapter duanZiAdapter;
	/**
	 * Rows currently shown: a refresh replaces this list with its result, and load-more appends to
	 * it.
	 */
	List<DuanZiInfo> list_duanzi=new ArrayList<DuanZiInfo>();
	/**
	 * Buffer for one load-more page, cleared at the start of each parse; its rows are copied into
	 * list_duanzi by addAll.
	 */
	List<DuanZiInfo> list_shuaxin=new ArrayList<DuanZiInfo>();
	List<UpdateNoteInfo> list_update=new ArrayList<UpdateNoteInfo>();
	/**
	 * Local vote records keyed by note id, read again from db.selectData before each pass that
	 * marks rows.
	 */
	HashMap<String, DuanZiInfo> map_NoteID=new HashMap<String, DuanZiInfo>();
	MySQLite db;
	List<String> jubao_list=new ArrayList<String>();
	// 1 while a refresh request is running
	int LOADING = 0;
	/**
	 * Puts the type into the arguments Bundle so that onCreate can read it back, including when
	 * the framework recreates the fragment from those arguments.
	 */
	static ChuanYueFragment newInstance(String note_child_type) {
		ChuanYueFragment f = new ChuanYueFragment();

		Bundle args = new Bundle();
		args.putString("note_child_type", note_child_type);
		f.setArguments(args);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments() is null for a fragment made without setArguments, so the fragment has to
		// be created through newInstance.
		note_child_type = getArguments().getString("note_child_type");
	}

	/** startTime of a refresh: a random day here, now in JingHuaFrament and ZuiXinFragment */
	String startTime() {
		return Utils.getRandomTime();
	}

	public void onResume() {
		super.onResume();
		// Reports this fragment's resume to the Baidu statistics service; onPause sends the
		// matching pause.
		StatService.onResume(this);
	}

	public void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.content, container, false);
		myapp = (MyApplication) getActivity().getApplication();
		context=getActivity();
		// A new database helper is made each time the view is created, and all three loading tasks
		// read and write the cache through it.
		db=new MySQLite(context);
		// initView has to run first, because initListener and the adapter below use listview_my.
		initView(view);
		initListener();
		// Placeholder adapter until one of the tasks installs a DuanZiAdapter or NoDataAdapter.
		final StartAdapter adapter = new StartAdapter(context,
				listview_my);
		listview_my.setAdapter(adapter);
		// With no network, only the cache for this type is read. Otherwise a server refresh runs,
		// whose page replaces that cache.
		if(!CallWebService.isNetworkAvailable(context)){
			getSqlData(note_child_type);
		}else {
			getData();
		}
		// The banner check runs whether or not the network is available; with no reply, lay is
		// hidden.
		getGuangGao();
		return view;
	}
	
	private void getSqlData(final String note_child_type){
		AsyncTask<HashMap<String, Object>, Integer, List<DuanZiInfo>> sql_task=new AsyncTask<HashMap<String,Object>, Integer, List<DuanZiInfo>>() {

			@Override
	  	  	protected List<DuanZiInfo> doInBackground(HashMap<String, Object>... params) {
	  	  		// Offline path. The cached rows for this type are re-marked from the local vote table.
	  	  		map_NoteID=db.selectData();
	  	  		list_duanzi=db.getHuanCun(note_child_type, heat);
	  	  		// Marking example: a local record whose tag contains "zan" gives the row the tag
	  	  		// "zan", one containing "despise" gives "despise", and "zan" is checked first; any
	  	  		// local record marks the row as already voted through setZAN(true), even when the
	  	  		// tag matches neither word.
	  	  		for(int i=0;i<list_duanzi.size();i++){
	  	  			DuanZiInfo info=new DuanZiInfo();
	  	  			if(map_NoteID.containsKey(list_duanzi.get(i).getNote_id())){
	  	  				if(map_NoteID.get(list_duanzi.get(i).getNote_id()).getTag().contains("zan")){
	  	  					list_duanzi.get(i).setTag("zan");
	  	  				}else if(map_NoteID.get(list_duanzi.get(i).getNote_id()).getTag().contains("despise")){
	  	  					list_duanzi.get(i).setTag("despise");
						}
	  	  				list_duanzi.get(i).setZAN(true);
	  	  			}else {
	  	  				list_duanzi.get(i).setZAN(false);
	  	  			}
				}
	  	  		return list_duanzi;
	  	  	}
	  		  @Override
	  		  protected void onPostExecute(List<DuanZiInfo> result) {
	  		  	super.onPostExecute(result);
	  		  
	  		  	// Only lastDataTime is set here, so load-more can continue from the cached rows;
	  		  	// fristDataTime stays unset and no update count is asked for. An empty cache
	  		  	// leaves the StartAdapter in place and shows a toast.
	  		  	if(list_duanzi!=null && list_duanzi.size()>0){
	  				duanZiAdapter =new DuanZiAdapter(context, list_duanzi,listview_my);
	 				lastDataTime= list_duanzi.get(list_duanzi.size()-1).getNote_time();
	 				listview_my.setAdapter(duanZiAdapter);
	 				duanZiAdapter.notifyDataSetChanged();
	  			}
	  			else {
	  				Toast.makeText(context, "请查看网络是否连接!!!", Toast.LENGTH_SHORT).show();
				}
	  		  
	  		  }
	  		  
	  	  };
	  	  sql_task.execute();
	  }
	   protected void getData() {
		   // A refresh is skipped unless LOADING is 0. It is raised here, on the UI thread, and only
		   // reset at the end of onPostExecute.
		   if(LOADING!=1){
			   LOADING=1;
			   AsyncTask<HashMap<String, Object>, Integer, List<DuanZiInfo>> task=new AsyncTask<HashMap<String,Object>, Integer, List<DuanZiInfo>>() {

					@Override
					protected List<DuanZiInfo> doInBackground(
							HashMap<String, Object>... params) {
						HashMap<String, Object> param=new HashMap<String, Object>();
						// Written to the shared field and sent as startTime; its value comes from
						// the startTime() hook, which differs between fragments.
						date=startTime();
						// All four branches send the same four parameters; a type outside "1" to
						// "4" sends an empty map.
						if(note_child_type.equals("1")){
							param.put("startTime", date);
							param.put("note_type", "0");
							param.put("note_child_type", note_child_type);
							param.put("noteHeat", heat);
						}else if(note_child_type.equals("2")){
							param.put("startTime", date);
							param.put("note_type", "0");
							param.put("note_child_type", note_child_type);
							param.put("noteHeat", heat);
						}else if(note_child_type.equals("3")){
							param.put("startTime", date);
							param.put("note_type", "0");
							param.put("note_child_type", note_child_type);
							param.put("noteHeat", heat);
						}else if(note_child_type.equals("4")){
							param.put("startTime", date);
							param.put("note_type", "0");
							param.put("note_child_type", note_child_type);
							param.put("noteHeat", heat);
						}

						// The cached rows for this type under this heat are replaced only by a
						// page that parsed whole. If the call returns null, an empty array or bad
						// JSON, the cache is kept.
						Object object= CallWebService.callService("GetNote", param,context,myapp.getServerUrl());
						List<DuanZiInfo> list_temp=new ArrayList<DuanZiInfo>();
						if (object != null){
							SoapObject soap  = (SoapObject) object;   
								// Property 0 of the SOAP reply holds the JSON text, and the
								// literal "[]" means there are no rows.
								String strResult = soap.getProperty(0).toString();
									boolean is=strResult.equals("[]");
								try {
									if(!is) {
										// Votes are read again on each refresh, so votes made
										// since the last load are shown on the new rows.
										map_NoteID=db.selectData();
										JSONArray jsonArray=new JSONArray(strResult);
										for (int i =0; i <jsonArray.length(); i++) {
											JSONObject jsonObject=jsonArray.getJSONObject(i);
											DuanZiInfo info=new DuanZiInfo();
											if(map_NoteID.containsKey(jsonObject.getString("NOTE_ID"))){
					  	  						if(map_NoteID.get(jsonObject.getString("NOTE_ID")).getTag().contains("zan")){
					  	  							info.setTag("zan");
					  	  						}else if(map_NoteID.get(jsonObject.getString("NOTE_ID")).getTag().contains("despise")){
					  	  							info.setTag("despise");
												}
					  	  						info.setZAN(true);
					  	  					}else {
					  	  						info.setZAN(false);
					  	  					}
											// getString throws when a field is missing, which
											// jumps to the catch and drops the whole page before
											// the cache is touched.
											info.setNote_id(jsonObject.getString("NOTE_ID"));
											info.setUser_image(jsonObject.getString("USER_IMAGE"));
											info.setUser_name(jsonObject.getString("USER_NAME"));
											info.setNote_time(jsonObject.getString("NOTE_TIME"));
											info.setNote_title(jsonObject.getString("NOTE_TITLE"));
											info.setNote_content(jsonObject.getString("NOTE_CONTENT"));
											info.setAgree(jsonObject.getString("AGREE"));
											info.setDespise(jsonObject.getString("DESPISE"));
											info.setTransmit(jsonObject.getString("TRANSMIT"));
											info.setReply(jsonObject.getString("REPLY"));
											info.setUser_sex(jsonObject.getString("USER_SEX"));
											info.setUser_id(jsonObject.getString("USER_ID"));
											info.setPlayTime(jsonObject.getString("PLAYTIME"));
											info.setPlayCount(jsonObject.getString("PLAYCOUNT"));
											info.setNote_type(jsonObject.getString("NOTE_TYPE"));
											list_temp.add(info);
										}
										// Deleting before inserting leaves the cache for this type
										// and heat holding exactly this page.
										db.deleteData(note_child_type, heat);
										db.insertHuanCun(list_temp, note_child_type, heat);
										return list_temp;
									}
								}catch (Exception e) {
								}
							}
						
				  		 return null;
					}
					 
					@Override
					  protected void onPostExecute(List<DuanZiInfo> result) {
					  	super.onPostExecute(result);
			  		
					  	// Example: a page of 20 rows sets fristDataTime from row 0 and
					  	// lastDataTime from row 19. list_duanzi then becomes the result list
					  	// itself, so later load-more pages are appended to the same list the
					  	// adapter holds.
					  	if(result!=null && result.size()>0){
		  				    fristDataTime= result.get(0).getNote_time();
		 				    lastDataTime= result.get(result.size()-1).getNote_time();
			  				duanZiAdapter =new DuanZiAdapter(context, list_duanzi=result,listview_my);
			 				listview_my.setAdapter(duanZiAdapter);
			 				duanZiAdapter.notifyDataSetChanged();
			 				// Asks how many notes are newer than the first row shown, with
			 				// note_type "0".
			 				GetUpdateNote("0",fristDataTime);
			  			}
					  	else {
			  				// A null or empty result leaves list_duanzi as it was but replaces the
			  				// adapter with the no-data view.
			  				NoDataAdapter adapter = new NoDataAdapter(context,
									listview_my);
							listview_my.setAdapter(adapter);
						}
					  	// The header and footer are stopped on every outcome, and LOADING is
					  	// cleared only after that, so the next pull can start a new refresh.
					  	hideRefreshAndLoadMore();
					  	LOADING=0;
					  }
		   };
		   task.execute();
		 }
	   		
	}
	/**
	 * Shared by refresh and load-more to close both the pull header and footer and to set the
	 * refresh-time label.
	 */
	protected void hideRefreshAndLoadMore() {
		listview_my.stopRefresh();
  		listview_my.stopLoadMore();
  		listview_my.setRefreshTime("刚刚");
	}
	
	/**
	 * Asks the server for counts of notes newer than fristNoteTime and shows them in anim_ll; the
	 * time is sent under the key satartTime.
	 */
	protected void GetUpdateNote(final String note_type,final String fristNoteTime){
		AsyncTask<HashMap<String, Object>, Integer, List<UpdateNoteInfo>> upTask=new AsyncTask<HashMap<String,Object>, Integer, List<UpdateNoteInfo>>() {

			@Override
			protected List<UpdateNoteInfo> doInBackground(
					HashMap<String, Object>... params) {
				HashMap<String, Object> param=new HashMap<String, Object>();
				if(note_child_type.equals("1")){
					param.put("note_type", note_type);
					param.put("satartTime", fristNoteTime);
					param.put("note_child_type", note_child_type);
					param.put("noteHeat", heat);
				}else if(note_child_type.equals("2")){
					param.put("note_type", note_type);
					param.put("satartTime", fristNoteTime);
					param.put("note_child_type", note_child_type);
					param.put("noteHeat", heat);
				}else if(note_child_type.equals("3")){
					param.put("note_type", note_type);
					param.put("satartTime", fristNoteTime);
					param.put("note_child_type", note_child_type);
					param.put("noteHeat", heat);
				}else if(note_child_type.equals("4")){
					param.put("note_type", note_type);
					param.put("satartTime", fristNoteTime);
					param.put("note_child_type", note_child_type);
					param.put("noteHeat", heat);
				}
				
				Object object=CallWebService.callService("GetUpdateNoteCount", param, context, myapp.getServerUrl());
				
				if(object!=null) {
					SoapObject soap  = (SoapObject) object;   
					String strResult = soap.getProperty(0).toString();
						boolean is=strResult.equals("[]");
						if(!is) {
							try {
								
							JSONArray jsonArray=new JSONArray(strResult);
							list_update=new ArrayList<UpdateNoteInfo>();
							for (int i=0; i <jsonArray.length(); i++) {
								JSONObject jsonObject=jsonArray.getJSONObject(i);
								UpdateNoteInfo updateNoteInfo=new UpdateNoteInfo();
								updateNoteInfo.setUpcounts(jsonObject.getString("upcounts"));
								updateNoteInfo.setCounts(jsonObject.getString("counts"));
								// list_update is made anew for each reply, and onPostExecute
								// shows only this call's result.
								list_update.add(updateNoteInfo);
							}
							}catch (Exception e) {
								return null;
							}
							return list_update;
							
						}
				}
				return null;
			}
			@Override
			  protected void onPostExecute(List<UpdateNoteInfo> result) {
			  	super.onPostExecute(result);
			  	// A failed call (null) shows nothing.
			  	if(result!=null){
			  		// Each entry overwrites the two texts, so when a reply has several entries the
			  		// last one's counts stay on screen.
			  		for(int i=0;i<result.size();i++){
			  			tiao.setText(String.valueOf(result.get(i).getUpcounts())); 
				  		count.setText(String.valueOf(result.get(i).getCounts()));
						anim_ll.setVisibility(View.VISIBLE);
						// Both animations translate from 0 to 0, so they only time the banner: 500
						// ms shown, then the second one starts 1000 ms later and runs 500 ms,
						// about 2000 ms in all before the banner is hidden.
						TranslateAnimation tAnimation = new TranslateAnimation(0, 0, 0, 0);   
					     tAnimation.setDuration(500);
					     anim_ll.startAnimation(tAnimation);
							final TranslateAnimation alphaAnimation = new TranslateAnimation(0, 0, 0, 0);  
							alphaAnimation.setDuration(500);
							alphaAnimation.setStartOffset(1000);
								
							tAnimation.setAnimationListener(new Animation.AnimationListener() {
								
								public void onAnimationStart(Animation animation) {
									
								}
								
								public void onAnimationRepeat(Animation animation) {
									
								}
								
								public void onAnimationEnd(Animation animation) {
									// The second animation is attached when the first ends; its
									// 1000 ms start offset is the pause before the banner goes
									// away.
									anim_ll.setAnimation(alphaAnimation);
									alphaAnimation.startNow();
									
								}
							});
							alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
								
								public void onAnimationStart(Animation animation) {
									
								}
								
								public void onAnimationRepeat(Animation animation) {
									
								}
								
								public void onAnimationEnd(Animation animation) {
									// Hiding on the second animation's end closes the banner until
									// the next refresh with rows.
									anim_ll.setVisibility(View.GONE);
									
								}
							});
			  		}
			  		
				}else {
					return ;
				}
			  	
		}
		};
		upTask.execute();
		
		
	}
	private void initListener() {
		// Registering this fragment routes pull-down to onRefresh and pull-up to onLoadMore.
		listview_my.setPullLoadEnable(true);
		listview_my.setPullRefreshEnable(true);
		listview_my.setXListViewListener(this);
	}

	private void initView(View view) {
		listview_my=(XListView)view.findViewById(R.id.my_listview);
		anim_ll=(LinearLayout) view.findViewById(R.id.anim_ll);
		tiao=(TextView) view.findViewById(R.id.tiao);
		count=(TextView) view.findViewById(R.id.count);
		lay = (RelativeLayout) view.findViewById(R.id.layout);
		lay.setVisibility(View.VISIBLE);
		ttt=(RelativeLayout) view.findViewById(R.id.ttt);
		// Touches on ttt are forwarded to the banner container and counted as a "banner"
		// statistics event; returning false leaves the touch unconsumed by ttt.
		ttt.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				lay.dispatchTouchEvent(event);
				StatService.onEvent(context, "banner", "pass",
						1);
				return false;
			}
		});
	}
	private RelativeLayout ttt;
	@Override
	public void onRefresh() {
		// Goes through getData's LOADING check, so a pull made while a refresh is running does
		// nothing.
		getData();
	}

	@Override
	public void onLoadMore() {
		shuaxinByPageIndex();
	}
	/**
	 * Fetches the page that starts at lastDataTime, appends it to the shown list and adds it to
	 * the cache.
	 */
	private void shuaxinByPageIndex() {
		AsyncTask<HashMap<String, Object>, Integer, List<DuanZiInfo>> task=new AsyncTask<HashMap<String,Object>, Integer, List<DuanZiInfo>>() {
			@Override
			protected List<DuanZiInfo> doInBackground(
					HashMap<String, Object>... params) {
				HashMap<String, Object> param=new HashMap<String, Object>();
				if(note_child_type.equals("1")){
					param.put("startTime", lastDataTime);
					param.put("note_type", "0");
					param.put("note_child_type", note_child_type);
					param.put("noteHeat", heat);
				}else if(note_child_type.equals("2")){
					param.put("startTime", lastDataTime);
					param.put("note_type", "0");
					param.put("note_child_type", note_child_type);
					param.put("noteHeat", heat);
				}else if(note_child_type.equals("3")){
					param.put("startTime", lastDataTime);
					param.put("note_type", "0");
					param.put("note_child_type", note_child_type);
					param.put("noteHeat", heat);
				}else if(note_child_type.equals("4")){
					param.put("startTime", lastDataTime);
					param.put("note_type", "0");
					param.put("note_child_type", note_child_type);
					param.put("noteHeat", heat);
				}
				Object object=CallWebService.callService("GetNote", param, context, myapp.getServerUrl());
				
				if(object!=null) {
					SoapObject soap  = (SoapObject) object;   
					String strResult = soap.getProperty(0).toString();
						boolean is=strResult.equals("[]");
						if(!is) {
							try {
								
								map_NoteID=db.selectData();
							// Clearing before parsing keeps the buffer to a single page; the shown
							// rows stay as they are because addAll copied them into list_duanzi.
							list_shuaxin.clear();
							JSONArray jsonArray=new JSONArray(strResult);
							for (int i=0; i <jsonArray.length(); i++) {
								JSONObject jsonObject=jsonArray.getJSONObject(i);
								DuanZiInfo info=new DuanZiInfo();
								// As in getData, a local vote locks the row and keeps its tag.
								if(map_NoteID.containsKey(jsonObject.getString("NOTE_ID"))){
									// Unlike getData, the local tag is copied whole instead of
									// being narrowed to "zan" or "despise".
									info.setTag(map_NoteID.get(jsonObject.getString("NOTE_ID")).getTag());
									info.setZAN(true);
			  	  				}else {
			  	  					info.setZAN(false);
			  	  				}
								info.setNote_id(jsonObject.getString("NOTE_ID"));
								info.setUser_image(jsonObject.getString("USER_IMAGE"));
								info.setUser_name(jsonObject.getString("USER_NAME"));
								info.setNote_time(jsonObject.getString("NOTE_TIME"));
								info.setNote_title(jsonObject.getString("NOTE_TITLE"));
								info.setNote_content(jsonObject.getString("NOTE_CONTENT"));
								info.setAgree(jsonObject.getString("AGREE"));
								info.setDespise(jsonObject.getString("DESPISE"));
								info.setTransmit(jsonObject.getString("TRANSMIT"));
								info.setReply(jsonObject.getString("REPLY"));
								info.setUser_sex(jsonObject.getString("USER_SEX"));
								info.setUser_id(jsonObject.getString("USER_ID"));
								info.setPlayTime(jsonObject.getString("PLAYTIME"));
								info.setPlayCount(jsonObject.getString("PLAYCOUNT"));
								info.setNote_type(jsonObject.getString("NOTE_TYPE"));
								list_shuaxin.add(info);
							}
							// The page is added to the cache without a delete, so the cache for
							// this type grows with each page until the next refresh replaces it.
							db.insertHuanCun(list_shuaxin, note_child_type, heat);
							}catch (Exception e) {
								return null;
							}
							return list_shuaxin;
							
						}
				}
				return null;
			}
			 
			@Override
			  protected void onPostExecute(List<DuanZiInfo> result) {
			  	super.onPostExecute(result);
				
		  			// Example: 20 rows shown plus a page of 20 gives 40, and lastDataTime becomes
		  			// the time of row 39, which is the start of the next request.
		  			if(result!=null && result.size()>0){
		  				list_duanzi.addAll(result);
		  				lastDataTime=list_duanzi.get(list_duanzi.size()-1).getNote_time();
		  				// after a first load with no rows the list has no DuanZiAdapter yet
		  				if(duanZiAdapter==null){
		  					duanZiAdapter =new DuanZiAdapter(context, list_duanzi,listview_my);
		  					listview_my.setAdapter(duanZiAdapter);
		  				}
		 				// The adapter is handed the grown list so it redraws with the appended
		 				// rows.
		 				duanZiAdapter.updateData(context, list_duanzi, listview_my);
		  			}
		  		    else {
						// An empty page, "[]", a null reply or a parse error all end here with a
						// toast, and lastDataTime stays unchanged.
						Toast.makeText(context, "已经是最后一条了...", Toast.LENGTH_SHORT).show();
					}
		  		    hideRefreshAndLoadMore();
			  	}

			 };
		task.execute();
	}
	
	/**
	 * Asks the server for the status of the banner service: "0" starts the banner inside lay, and
	 * any other answer, null included, hides lay.
	 */
	protected void getGuangGao() {
		AsyncTask<HashMap<String, Object>, Integer, String> task=new AsyncTask<HashMap<String,Object>, Integer, String>() {
			@Override
			protected String doInBackground(
					HashMap<String, Object>... params) {
				HashMap<String, Object> param=new HashMap<String, Object>();
				param.put("adserName", "飞沃");
				param.put("deviceType", "0");
				Object object=CallWebService.callService("GetAdserStatus", param,context,myapp.getServerUrl() );
				if(object!=null){
					SoapObject soap=(SoapObject) object;
					String result=soap.getProperty(0).toString();
					return result;
				}
				
				return null;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				if("0".equals(result)){
					// The banner manager is initialised and loaded here, inside onPostExecute on
					// the main thread, only after the server reply enables it.
					FwBannerManager.init(context,"YOUR_FW_APP_KEY");
					FwBannerManager.loadBannerAD(context, lay);

				}else {
					lay.setVisibility(View.GONE);
					return ;
				}
			}
		};
		task.execute();
	}
	/**
	 * The AdListener callbacks are required by the interface and have empty bodies.
	 */
	@Override
	public void onDismissScreen() {
		
	}

	@Override
	public void onFailedToReceiveAd(AdwoAdView arg0, ErrorCode arg1) {
		
	}

	@Override
	public void onPresentScreen() {
		
	}

	@Override
	public void onReceiveAd(AdwoAdView arg0) {
		
	}
	
}
