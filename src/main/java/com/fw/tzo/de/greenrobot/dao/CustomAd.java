/*
 * Holds the fields of one ad record as plain nullable values, with a getter and setter for each
 * and no validation or conversion. The schedule, network flags and expiry are kept exactly as
 * given, so any parsing or comparison happens in the code that reads them.
 */
package com.fw.tzo.de.greenrobot.dao;

/**
 * 自定义广告解析对象
 *
 */

public class CustomAd {

	/**
	 * Separate from adId; nothing here links the two or fills either automatically.
	 */
	private Long id;
	private Integer adId;     // 广告id
	private Integer kind;	  // 广告形式
	/**
	 * Kept as a raw Long; nothing in this class compares it to the clock, so its unit is set by
	 * whoever fills it.
	 */
	private Long expires;	// 广告过期时间
	/**
	 * The three network flags and showPeriod are stored as plain strings with no format enforced
	 * here.
	 */
	private String g2Switches;	// 2G网络开关标记
	private String g3Switches;	// 3G网络开关标记
	private String wifiSwitches;	// WIFI网络开关标记
	private String showPeriod;	// 广告素材展现时段
	private String url;	// 推广连接
	private String recommend;	// 推荐语
	private String packageName;	// 安装包的包名
	private String appName;	// 应用名
	private String intro;	// App简介
	private String appSize;	// 安装包大小
	private String appVersion;	// App版本号
	private String icon;	// App图标地址
	private String printscreen;	// 图片
	private String diyImg;

	/**
	 * Leaves every field null, since all fields are wrapper or String types; callers fill them
	 * through the setters.
	 */
	public CustomAd() {

	}

	/**
	 * Parameter order differs from field order: expires comes second, right after id, and the
	 * three network flags and showPeriod come after printscreen, so positional calls must follow
	 * this signature rather than the declarations.
	 */
	public CustomAd(Long id, Long expires, Integer adId, Integer kind, String url, String recommend, String packageName, String appName, String intro,
					String appSize, String appVersion, String icon, String printscreen, String g2Switches, String g3Switches,
					String wifiSwitches, String showPeriod, String diyImg) {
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
		this.diyImg = diyImg;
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

	public void setDiyImg(String diyImg) {
		this.diyImg = diyImg;
	}

	public String getG3Switches() {
		return g3Switches;
	}

	public String getWifiSwitches() {
		return wifiSwitches;
	}

	public String getShowPeriod() {
		return showPeriod;
	}

	/**
	 * Returns null unless set by the constructor or setDiyImg.
	 */
	public String getDiyImg() {
		return diyImg;
	}
}
