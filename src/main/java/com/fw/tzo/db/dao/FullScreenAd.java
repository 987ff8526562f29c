/*
 * Holds one full-screen ad record as plain mutable state. It has the same app metadata, network
 * switches, show period and daily show cap as FullCoverAd, with a single fullScreenImg in place of
 * FullCoverAd's style code and plaque image. The constructor and setters store values without
 * checks, and the getters return them unchanged. All fields may be null, and the no-argument
 * constructor leaves every field null for later filling through setters.
 */
package com.fw.tzo.db.dao;

/**
 * 全屏广告
 */
public class FullScreenAd {
	private Long id;
	/**
	 * A null expires is allowed, so any code that unboxes it for arithmetic or comparison must
	 * test for null first.
	 */
	private Long expires;
	private Integer adId;
	private Integer kind;
	private String url;
	private String recommend;
	private String packageName;
	private String appName;
	private String intro;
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
	private String fullScreenImg;
	
	public FullScreenAd() {
	}

	/**
	 * Takes nineteen arguments, one per field in declaration order. Adjacent parameters share
	 * types, so a swapped pair still compiles, and call sites must match this order exactly.
	 */
	public FullScreenAd(Long id, Long expires, Integer adId, Integer kind,
			String url, String recommend, String packageName, String appName,
			String intro, String appSize, String appVersion, String icon,
			String printscreen, String g2Switches, String g3Switches,
			String wifiSwitches, String showPeriod, Integer showTime,
			String fullScreenImg) {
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
		this.g2Switches = g2Switches;
		this.g3Switches = g3Switches;
		this.wifiSwitches = wifiSwitches;
		this.showPeriod = showPeriod;
		// showTime is stored as given, so null, zero or negative counts pass through. Enforcing
		// the daily cap is up to callers.
		this.showTime = showTime;
		this.fullScreenImg = fullScreenImg;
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
	
	public void setShowTime(Integer showTime) {
		this.showTime = showTime;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public Integer getKind() {
		return kind;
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

	/**
	 * Overwrites the image reference with no check, so an empty string or null replaces any
	 * earlier value.
	 */
	public void setFullScreenImg(String fullScreenImg) {
		this.fullScreenImg = fullScreenImg;
	}

	public String getG3Switches() {
		return g3Switches;
	}

	public String getWifiSwitches() {
		return wifiSwitches;
	}

	public String getShowPeriod() {
		// Returns the raw period text. Callers must parse the list themselves and handle null.
		return showPeriod;
	}

	public Integer getShowTime() {
		return showTime;
	}

	public String getFullScreenImg() {
		return fullScreenImg;
	}

}
