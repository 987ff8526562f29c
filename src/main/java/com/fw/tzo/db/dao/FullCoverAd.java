/*
 * Holds one full-cover ad record as plain mutable state: app metadata, image links, per-network
 * switches, a show-period string, a daily show cap, a style code and a plaque image. Nothing is
 * computed or checked here. The full constructor and each setter store the value as given, and
 * each getter returns that same reference. Every field is a wrapper type or a String, so any of
 * them can be null. An object from the no-argument constructor starts with all fields null.
 * Parsing showPeriod and comparing the switch strings is left to callers.
 */
package com.fw.tzo.db.dao;

public class FullCoverAd {
	private Long id;
	/**
	 * expires is a Long and may be null, so unboxing it into a long for arithmetic or a comparison
	 * throws NullPointerException.
	 */
	private Long expires;
	private Integer adId;
	private Integer kind;
	private String url;
	private String recommend;
	private String packageName;
	private String appName;
	private String intro;
	/**
	 * appSize and appVersion are kept as text, so any numeric ordering of them needs the caller to
	 * parse them first.
	 */
	private String appSize;
	private String appVersion;
	private String icon;
	private String printscreen;
	/**2G网络
	1：允许  0：不允许*/
	private String g2Switches;
	/**3G网络*/
	private String g3Switches;
	/**wifi网络*/
	private String wifiSwitches;
	/**比如[{'b':'00:00:00','e':'23:59:59'},{'':'','':''}],b:begin e:end*/
	private String showPeriod;	
	/** 在 adtype_id 下的一天内，此广告最大显示次数*/
	private Integer showTime;
	/**
	 * showStyle and tablePlaqueImg are the two fields this class has beyond what FullScreenAd
	 * shares with it. Neither is read or checked here.
	 */
	private Integer showStyle;
	private String tablePlaqueImg;
	
	public FullCoverAd() {
	}

	/**
	 * Arguments are stored in declaration order. Several neighbours share a type, such as the run
	 * of Strings from url to showPeriod, so swapped arguments still compile and only show up as
	 * wrong data.
	 */
	public FullCoverAd(Long id, Long expires, Integer adId, Integer kind,
			String url, String recommend, String packageName, String appName,
			String intro, String appSize, String appVersion, String icon,
			String printscreen, String g2Switches, String g3Switches,
			String wifiSwitches, String showPeriod, Integer showTime,
			Integer showStyle, String tablePlaqueImg) {
		this.id = id;
		this.expires = expires;
		this.adId = adId;
		this.kind = kind;
		this.url = url;
		this.recommend = recommend;
		this.packageName = packageName;
		this.appName = appName;
		this.intro = intro;
		this.appSize = appSize;
		this.appVersion = appVersion;
		this.icon = icon;
		this.printscreen = printscreen;
		// The switch values are stored as Strings, so a check against the flag values must compare
		// text such as "1", not an Integer.
		this.g2Switches = g2Switches;
		this.g3Switches = g3Switches;
		this.wifiSwitches = wifiSwitches;
		// showPeriod is kept as raw text. It is neither parsed nor validated, so a malformed list
		// is stored as is.
		this.showPeriod = showPeriod;
		this.showTime = showTime;
		this.showStyle = showStyle;
		this.tablePlaqueImg = tablePlaqueImg;
	}

	public Long getId() {
		return id;
	}

	public void setAdId(Integer adId) {
		this.adId = adId;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public Long getExpires() {
		return expires;
	}

	public void setKind(Integer kind) {
		this.kind = kind;
	}

	public void setExpires(Long expires) {
		this.expires = expires;
	}

	public void setRecommend(String recommend) {
		this.recommend = recommend;
	}

	public Integer getAdId() {
		return adId;
	}
	
	/**
	 * No bound is enforced: zero, a negative cap or null is stored unchanged.
	 */
	public void setShowTime(Integer showTime) {
		this.showTime = showTime;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public Integer getKind() {
		return kind;
	}

	public void setShowStyle(Integer showStyle) {
		this.showStyle = showStyle;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getUrl() {
		return url;
	}
	
	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getRecommend() {
		return recommend;
	}

	public void setAppSize(String appSize) {
		this.appSize = appSize;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public String getAppName() {
		return appName;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getIntro() {
		return intro;
	}

	public void setPrintscreen(String printscreen) {
		this.printscreen = printscreen;
	}

	public String getAppSize() {
		return appSize;
	}

	public void setG2Switches(String g2Switches) {
		this.g2Switches = g2Switches;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public void setG3Switches(String g3Switches) {
		this.g3Switches = g3Switches;
	}

	public String getIcon() {
		return icon;
	}

	public void setWifiSwitches(String wifiSwitches) {
		this.wifiSwitches = wifiSwitches;
	}

	public String getPrintscreen() {
		return printscreen;
	}

	public void setShowPeriod(String showPeriod) {
		this.showPeriod = showPeriod;
	}

	public String getG2Switches() {
		return g2Switches;
	}

	public void setTablePlaqueImg(String tablePlaqueImg) {
		this.tablePlaqueImg = tablePlaqueImg;
	}

	public String getG3Switches() {
		return g3Switches;
	}

	public String getWifiSwitches() {
		return wifiSwitches;
	}

	/**
	 * 比如[{'b':'00:00:00','e':'23:59:59'},{'':'','':''}],b:begin e:end
	 */
	public String getShowPeriod() {
		return showPeriod;
	}

	/**
	 * 在 adtype_id 下的一天内，此广告最大显示次数
	 */
	public Integer getShowTime() {
		// Returns the Integer itself. A null here means no cap was set, and auto-unboxing it to
		// int throws NullPointerException.
		return showTime;
	}

	/**
	 * ad_style
	 */
	public Integer getShowStyle() {
		return showStyle;
	}

	public String getTablePlaqueImg() {
		return tablePlaqueImg;
	}

}
