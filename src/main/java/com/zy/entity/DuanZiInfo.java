package com.zy.entity;

/**
 * One note (joke) row as the server's GetNote sends it, plus the local vote state: tag is
 * "zan" or "despise", and ZAN is true once the note has a vote on this device.
 */
public class DuanZiInfo {
	/**
	 * Counts such as agree, despise, transmit and reply are kept as the strings the server sends.
	 * Parse them before doing arithmetic.
	 */
	String note_id;
	String user_image;
	String user_name;
	String note_time;
	String note_title;
	String note_content;
	String agree;
	String despise;
	String transmit;
	String reply;
	String user_sex;
	String user_id;
	String playTime;
	String playCount;
	String note_type;
	String tag;
	String REPLY_CONTENT;
	String REPLY_UserImg;
	String REPLY_UserName;
	/**
	 * The REPLY_ fields and ZAN keep their upper-case names, and their accessors follow them
	 * (getREPLY_CONTENT, isZAN).
	 */
	boolean ZAN;

	public String getNote_id() {
		return note_id;
	}

	public void setNote_id(String note_id) {
		this.note_id = note_id;
	}

	public String getUser_image() {
		return user_image;
	}

	public void setUser_image(String user_image) {
		this.user_image = user_image;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getNote_time() {
		return note_time;
	}

	public void setNote_time(String note_time) {
		this.note_time = note_time;
	}

	public String getNote_title() {
		return note_title;
	}

	public void setNote_title(String note_title) {
		this.note_title = note_title;
	}

	public String getNote_content() {
		return note_content;
	}

	public void setNote_content(String note_content) {
		this.note_content = note_content;
	}

	public String getAgree() {
		return agree;
	}

	public void setAgree(String agree) {
		this.agree = agree;
	}

	public String getDespise() {
		return despise;
	}

	public void setDespise(String despise) {
		this.despise = despise;
	}

	public String getTransmit() {
		return transmit;
	}

	public void setTransmit(String transmit) {
		this.transmit = transmit;
	}

	public String getReply() {
		return reply;
	}

	public void setReply(String reply) {
		this.reply = reply;
	}

	/**
	 * user_sex, playTime, playCount and note_type can be set but have no getter in this class.
	 */
	public void setUser_sex(String user_sex) {
		this.user_sex = user_sex;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setPlayTime(String playTime) {
		this.playTime = playTime;
	}

	public void setPlayCount(String playCount) {
		this.playCount = playCount;
	}

	public void setNote_type(String note_type) {
		this.note_type = note_type;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getREPLY_CONTENT() {
		return REPLY_CONTENT;
	}

	public void setREPLY_CONTENT(String REPLY_CONTENT) {
		this.REPLY_CONTENT = REPLY_CONTENT;
	}

	public String getREPLY_UserImg() {
		return REPLY_UserImg;
	}

	public void setREPLY_UserImg(String REPLY_UserImg) {
		this.REPLY_UserImg = REPLY_UserImg;
	}

	public String getREPLY_UserName() {
		return REPLY_UserName;
	}

	public void setREPLY_UserName(String REPLY_UserName) {
		this.REPLY_UserName = REPLY_UserName;
	}

	/**
	 * false for a newly built object until setZAN is called.
	 */
	public boolean isZAN() {
		return ZAN;
	}

	public void setZAN(boolean ZAN) {
		this.ZAN = ZAN;
	}
}
