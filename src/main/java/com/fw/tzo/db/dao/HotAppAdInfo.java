/*
 * Holds one ad record made of the shared app metadata, network switches and show period, plus two
 * Integer flags, hasBoundAd and isRecommend. Unlike FullCoverAd and FullScreenAd, it carries no
 * daily show cap and no image field beyond icon and printscreen. Values pass through the
 * constructor and setters without checks, and the getters return them as stored, so every field
 * may be null.
 */
package com.fw.tzo.db.dao;

/**
 * 推荐app广告
 */
public class HotAppAdInfo {
	private Long id;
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
	
	/**
	 * hasBoundAd is an Integer with no range check. Its coding is set by callers, and null means
	 * it was never set.
	 */
	private Integer hasBoundAd;
	
	/**
	 * isRecommend sits beside the String field recommend, but they are separate values: setting
	 * one never changes the other.
	 */
	private Integer isRecommend;
	
	public HotAppAdInfo() {}

	/**
	 * Nineteen arguments, stored in field order. The last two are hasBoundAd then isRecommend,
	 * both Integer, so swapping them compiles silently.
	 */
	public HotAppAdInfo(Long id, Long expires, Integer adId, Integer kind,
			String url, String recommend, String packageName, String appName,
			String intro, String appSize, String appVersion, String icon,
			String printscreen, String g2Switches, String g3Switches,
			String wifiSwitches, String showPeriod, Integer hasBoundAd, Integer isRecommend) {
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
		this.hasBoundAd = hasBoundAd;
		this.isRecommend = isRecommend;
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
	
	public void setHasBoundAd(Integer hasBoundAd) {
		this.hasBoundAd = hasBoundAd;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public Integer getKind() {
		return kind;
	}
	
	/**
	 * Stores the flag as given. A test like getIsRecommend() == 1 unboxes the value and throws
	 * NullPointerException when it is null.
	 */
	public void setIsRecommend(Integer isRecommend) {
		this.isRecommend = isRecommend;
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

	public String getG3Switches() {
		return g3Switches;
	}

	public String getWifiSwitches() {
		return wifiSwitches;
	}

	/**
	 * Returns the raw period text unparsed. It is null when the field was never set.
	 */
	public String getShowPeriod() {
		return showPeriod;
	}

	public Integer getHasBoundAd() {
		return hasBoundAd;
	}

	public Integer getIsRecommend() {
		return isRecommend;
	}
    
}
