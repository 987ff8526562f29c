/*
 * Keeps a local SQLite database with one table of reported note ids, one of note_id/tag pairs, and
 * four cache tables that share one column layout for DuanZiInfo lists. The cache methods take a
 * category string "1" to "4" to pick the table and use note_child_type to tag rows on insert and
 * to filter them on read and delete, so calls with the same pair touch the same rows. Each method
 * opens its own database handle from the helper. Exceptions inside the try blocks are caught and
 * dropped, so callers get no error signal.
 */
package com.zy.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zy.entity.DuanZiInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MySQLite extends SQLiteOpenHelper {
	public MySQLite(Context context) {
		// Opens or creates hlwx.db at schema version 1; SQLiteOpenHelper runs onCreate only when
		// the file is first made and calls onUpgrade only if this number is raised, and the empty
		// onUpgrade then leaves the existing tables unchanged.
		super(context, "hlwx.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table jubao(note_id text)");// 段子举报
		// No table here has a key or unique constraint, so inserting the same note_id twice keeps
		// both rows.
		db.execSQL("create table agree(note_id text,tag text)");// 段子赞和踩
		// user_image is declared without a type, so SQLite gives it no type affinity and stores
		// each value as passed; Agree and despise are kept as text, not numbers.
		db.execSQL("create table chuang(note_child_type text,note_id text,user_image,user_name text,note_time text,note_title text,note_content text,Agree text,despise text)");// 床
		db.execSQL("create table bingxiang(note_child_type text,note_id text,user_image,user_name text,note_time text,note_title text,note_content text,Agree text,despise text)");// 冰箱
		db.execSQL("create table matong(note_child_type text,note_id text,user_image,user_name text,note_time text,note_title text,note_content text,Agree text,despise text)");// 马桶
		db.execSQL("create table yulu(note_child_type text,note_id text,user_image,user_name text,note_time text,note_title text,note_content text,Agree text,despise text)");// 语录
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * 插入赞还是踩
	 * 
	 * @param note_id
	 * @param tag
	 */
	public void insertData(String note_id, String tag) {
		// Adds a new row on every call without looking for an existing row for this note_id.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("note_id", note_id);
		values.put("tag", tag);
		db.insert("agree", null, values);
	}

	/**
	 * 查询赞和踩
	 * 
	 * @return
	 */
	public HashMap<String, DuanZiInfo> selectData() {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = null;
		// Keyed by note_id, so if agree holds several rows for one note only the row read last
		// survives in the map; the query has no ORDER BY, so which row that is depends on SQLite's
		// row order.
		HashMap<String, DuanZiInfo> map = new HashMap<String, DuanZiInfo>();
		try {
			cursor = db.rawQuery("select note_id,tag from agree", null);
			while (cursor.moveToNext()) {
				DuanZiInfo countinfo = new DuanZiInfo();
				countinfo.setNote_id(cursor.getString(cursor
						.getColumnIndex("note_id")));// 段子的ID
				countinfo.setTag(cursor.getString(cursor.getColumnIndex("tag")));// 赞和踩的ID
				map.put(countinfo.getNote_id(), countinfo);
			}
		} catch (Exception e) {
		} finally {
			cursor.close();
			db.close();
		}
		return map;
	}

	/**
	 * 插入缓存
	 * 
	 * @param info
	 * @param category
	 */
	public void insertHuanCun(List<DuanZiInfo> info, String category,
			String note_child_type) {
		// All rows of one call are written inside a single transaction, so they are committed
		// together or not at all.
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			db.beginTransaction(); // 手动设置开始事务
			// An empty list runs no inserts and commits an empty transaction.
			for (int i = 0; i < info.size(); i++) {
				ContentValues values = new ContentValues();
				// Every row gets the same note_child_type, which is the value getHuanCun and
				// deleteData filter on later.
				values.put("note_child_type", note_child_type);
				values.put("note_id", info.get(i).getNote_id());
				values.put("user_name", info.get(i).getUser_name());
				values.put("user_image", info.get(i).getUser_image());
				values.put("note_time", info.get(i).getNote_time());
				values.put("note_title", info.get(i).getNote_title());
				values.put("note_content", info.get(i).getNote_content());
				values.put("Agree", info.get(i).getAgree());
				values.put("despise", info.get(i).getDespise());
				// category selects the table: "1" to "4" map to chuang, bingxiang, matong, yulu; any
				// other value builds the rows but inserts none, yet still commits.
				if (category.equals("1")) {
					db.insert("chuang", null, values);
				} else if (category.equals("2")) {
					db.insert("bingxiang", null, values);
				} else if (category.equals("3")) {
					db.insert("matong", null, values);
				} else if (category.equals("4")) {
					db.insert("yulu", null, values);
				}
			}
			db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
		} catch (Exception e) {
		} finally {
			// If an exception skipped setTransactionSuccessful, endTransaction rolls back,
			// discarding every row of this call, including those inserted before the failure.
			db.endTransaction(); // 处理完成
			db.close();
		}
	}

	/**
	 * 获取缓存
	 * 
	 * @param category
	 * @return
	 */
	public List<DuanZiInfo> getHuanCun(String category, String note_child_type) {
		SQLiteDatabase db = this.getReadableDatabase();
		List<DuanZiInfo> duanzi = new ArrayList<DuanZiInfo>();
		Cursor cursor = null;
		try {
			if (category.equals("1")) {
				// The selected columns leave out note_child_type, so returned objects never have
				// it set; without ORDER BY the row order is whatever SQLite returns.
				cursor = db
						.rawQuery(
								"select note_id,user_name,user_image,note_time,note_title,note_content,Agree,despise from chuang where note_child_type=?",
								new String[] { note_child_type });
			} else if (category.equals("2")) {
				cursor = db
						.rawQuery(
								"select note_id,user_name,user_image,note_time,note_title,note_content,Agree,despise from bingxiang where note_child_type=?",
								new String[] { note_child_type });
			} else if (category.equals("3")) {
				cursor = db
						.rawQuery(
								"select note_id,user_name,user_image,note_time,note_title,note_content,Agree,despise from matong where note_child_type=?",
								new String[] { note_child_type });
			} else if (category.equals("4")) {
				cursor = db
						.rawQuery(
								"select note_id,user_name,user_image,note_time,note_title,note_content,Agree,despise from yulu where note_child_type=?",
								new String[] { note_child_type });
			}
			// With a category outside "1" to "4" cursor is still null here.
			while (cursor.moveToNext()) {
				// Columns are found by name through getColumnIndex, so the order in the select
				// list does not matter, but each name must match the select exactly, including the
				// capital A in Agree.
				DuanZiInfo info = new DuanZiInfo();
				info.setNote_id(cursor.getString(cursor
						.getColumnIndex("note_id")));
				info.setUser_image(cursor.getString(cursor
						.getColumnIndex("user_image")));
				info.setUser_name(cursor.getString(cursor
						.getColumnIndex("user_name")));
				info.setNote_time(cursor.getString(cursor
						.getColumnIndex("note_time")));
				info.setNote_title(cursor.getString(cursor
						.getColumnIndex("note_title")));
				info.setNote_content(cursor.getString(cursor
						.getColumnIndex("note_content")));
				info.setAgree(cursor.getString(cursor.getColumnIndex("Agree")));
				info.setDespise(cursor.getString(cursor
						.getColumnIndex("despise")));
				duanzi.add(info);
			}
		} catch (Exception e) {
		} finally {
			cursor.close();
			db.close();
		}
		return duanzi;
	}

	/**
	 * 删除缓存
	 * 
	 * @param category
	 */
	public void deleteData(String category, String note_child_type) {
		// Because cache rows have no key, inserting the same list again without first deleting its
		// category and note_child_type leaves duplicate rows that getHuanCun returns twice.
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			if (category.equals("1")) {
				db.delete("chuang", "note_child_type=?",
						new String[] { note_child_type });
			} else if (category.equals("2")) {
				db.delete("bingxiang", "note_child_type=?",
						new String[] { note_child_type });
			} else if (category.equals("3")) {
				db.delete("matong", "note_child_type=?",
						new String[] { note_child_type });
			} else if (category.equals("4")) {
				db.delete("yulu", "note_child_type=?",
						new String[] { note_child_type });
			}
		} catch (Exception e) {
		}
	}

	/***************************************** 以下部分是举报信息的数据库 *****************************************************/
	/**
	 * 插入举报id
	 */
	public void insertJUBAO(String note_id) {
		// Like insertData, this keeps duplicates, so a note reported twice is stored twice.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("note_id", note_id);
		db.insert("jubao", null, values);
	}

	/**
	 * 查询段子举报
	 */
	public List<String> selectJUBAO() {
		// Holds one entry per jubao row, duplicates included, in the order the query returns them;
		// an empty table gives an empty list.
		List<String> content = new ArrayList<String>();
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("select note_id from jubao", null);
			while (cursor.moveToNext()) {
				String note_id = cursor.getString(cursor
						.getColumnIndex("note_id"));// 举报的note_id
				content.add(note_id);
			}
		} catch (Exception e) {
		} finally {
			cursor.close();
			db.close();
		}
		return content;
	}
}
