package com.fw.tzo.model.bean;

import java.io.Serializable;

/**
 * An ad as the server sends it and the cache keeps it; the fields are those of the ad tables.
 */
public class AdInfo implements Serializable {
	private static final long serialVersionUID = 1L;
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
	private String g2Switches;
	private String g3Switches;
	private String wifiSwitches;
	private String showPeriod;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getExpires() {
		return expires;
	}

	public void setExpires(Long expires) {
		this.expires = expires;
	}

	public Integer getAdId() {
		return adId;
	}

	public void setAdId(Integer adId) {
		this.adId = adId;
	}

	public Integer getKind() {
		return kind;
	}

	public void setKind(Integer kind) {
		this.kind = kind;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getRecommend() {
		return recommend;
	}

	public void setRecommend(String recommend) {
		this.recommend = recommend;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getAppSize() {
		return appSize;
	}

	public void setAppSize(String appSize) {
		this.appSize = appSize;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getPrintscreen() {
		return printscreen;
	}

	public void setPrintscreen(String printscreen) {
		this.printscreen = printscreen;
	}

	public String getG2Switches() {
		return g2Switches;
	}

	public void setG2Switches(String g2Switches) {
		this.g2Switches = g2Switches;
	}

	public String getG3Switches() {
		return g3Switches;
	}

	public void setG3Switches(String g3Switches) {
		this.g3Switches = g3Switches;
	}

	public String getWifiSwitches() {
		return wifiSwitches;
	}

	public void setWifiSwitches(String wifiSwitches) {
		this.wifiSwitches = wifiSwitches;
	}

	public String getShowPeriod() {
		return showPeriod;
	}

	public void setShowPeriod(String showPeriod) {
		this.showPeriod = showPeriod;
	}

	/** The app's name, as the store-style screens call it. */
	public String getTitle() {
		return appName;
	}

	public String getName() {
		return appName;
	}

	public String getIconUrl() {
		return icon;
	}

	/** The size text, such as "12.5M". */
	public String getSize() {
		return appSize;
	}

	public String getVersion() {
		return appVersion;
	}

	public String getDescription() {
		return intro;
	}

	/** A comma-separated list of screenshot paths. */
	public String getScreenshotUrls() {
		return printscreen;
	}

	public String getPageUrl() {
		return url;
	}

	/** How a click behaves: 1 web page, 2 app download, 3 external link. */
	public Integer getAdType() {
		return kind;
	}
}
