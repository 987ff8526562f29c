/*
 * Holds one DOWNLOAD_INFO row as fifteen nullable fields, which DownloadInfoDao fills and reads
 * through the full constructor, the setters and the getters.
 */
package com.fw.tzo.db.dao;

/**
 * Every field is a wrapper type, so a NULL column stays null instead of becoming 0 or false, and
 * callers must null-check before unboxing.
 */
public class DownloadInfo {

    /**
     * Kept in an INTEGER column, unlike appSize, which is stored as text.
     */
    private Long completeTime;
    private String appSize;
    private String packageName;
    private String appName;
    private String g2Switches;
    private String g3Switches;
    private String wifiSwitches;
    /**
     * Stored as 1 or 0; any nonzero value reads back as true.
     */
    private Boolean isInstalled;
    private String icon;
    private String recommend;
    private String url;
	private Integer downloadType;

	private Boolean isHW;
    /**
     * Together with adType this forms the unique index of DownloadInfoDao, so two saved rows may
     * not share the same adId and adType pair unless one of the two is null.
     */
    private Integer adId;
    private Integer adType;

    /**
     * Leaves every field null until setters fill it.
     */
    public DownloadInfo() {
    }

    /**
     * Parameter order must match the DAO's column ordinals 0 to 14, because readEntity passes
     * cursor values by position; swapping two parameters of the same type, such as g2Switches and
     * g3Switches, would compile but put values in the wrong fields.
     */
    public DownloadInfo(Long completeTime, String appSize, String packageName, String appName, 
            String g2Switches, String g3Switches, String wifiSwitches, Boolean isInstalled, String icon, String recommend, 
            String url, Integer downloadType, Boolean isHW, Integer adId, Integer adType) {
        this.completeTime = completeTime;
        this.appSize = appSize;
        this.packageName = packageName;
        this.appName = appName;
        this.g2Switches = g2Switches;
        this.g3Switches = g3Switches;
        this.wifiSwitches = wifiSwitches;
        this.isInstalled = isInstalled;
        this.icon = icon;
        this.recommend = recommend;
        this.url = url;
        this.downloadType = downloadType;
        this.isHW = isHW;
        this.adId = adId;
        this.adType = adType;
    }

	public Long getCompleteTime() {
		return completeTime;
	}

	public void setIsInstalled(Boolean isInstalled) {
		this.isInstalled = isInstalled;
	}
	public void setDownloadType(Integer downloadType) {
		this.downloadType = downloadType;
	}

	public void setCompleteTime(Long completeTime) {
		this.completeTime = completeTime;
	}

	public void setAppSize(String appSize) {
		this.appSize = appSize;
	}

	public String getAppSize() {
		return appSize;
	}

	public void setIsHW(Boolean isHW) {
		this.isHW = isHW;
	}
	public void setAdId(Integer adId) {
		this.adId = adId;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setAdType(Integer adType) {
		this.adType = adType;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getAppName() {
		return appName;
	}

	public void setG2Switches(String g2Switches) {
		this.g2Switches = g2Switches;
	}

	public String getG2Switches() {
		return g2Switches;
	}

	public void setG3Switches(String g3Switches) {
		this.g3Switches = g3Switches;
	}

	public String getG3Switches() {
		return g3Switches;
	}

	public void setWifiSwitches(String wifiSwitches) {
		this.wifiSwitches = wifiSwitches;
	}

	public String getWifiSwitches() {
		return wifiSwitches;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public Boolean getIsInstalled() {
		return isInstalled;
	}

	public void setRecommend(String recommend) {
		this.recommend = recommend;
	}

	public String getIcon() {
        return icon;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getUrl() {
        return url;
    }

    public Integer getDownloadType() {
        return downloadType;
    }

    public Boolean getIsHW() {
        return isHW;
    }

    public Integer getAdId() {
        return adId;
    }

    public Integer getAdType() {
        return adType;
    }

}
