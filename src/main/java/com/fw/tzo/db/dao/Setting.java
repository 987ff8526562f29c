/*
 * Holds one configuration record for a Long adType: an address list, push limits and a time
 * window, cache and install policies, and several waiting intervals. Values are kept as given,
 * with no parsing or validation, and the getters return them unchanged. Several settings arrive as
 * text (resourcesAddr, pushTimePeriod, cacheExpires, cwMaxInstall). Code that uses them as numbers
 * or lists must parse them and handle null.
 */
package com.fw.tzo.db.dao;

public class Setting {
	private Long adType;
	/** IP配置表（主站域名的IP列表，清除数据时）*/
	private String resourcesAddr;
	/** 任意一天推送广告最大次数（每天配置）*/
	private Integer pushMaximum;
	/** 任意一天推送广告有效的时间段（每天配置）*/
	private String pushTimePeriod;
	/** 广告缓存策略（7天，1|3|5）*/
	private String cacheExpires;
	/** 广告安装最大次数（7天）*/
	private String cwMaxInstall;
	/** 上两次安装成功后的最小间隔（天）*/
	private Integer installInterval;
	/** 上一次推送完成之后下一次拉取推送广告间隔时间（小时）*/
	private Integer pushMinimumInterval;
	/** 刚装应用时延迟弹出的时间（小时）*/
	private Integer firstDelayshow;
	/** 上一次广告卸载下一次安装的最小间隔（天）*/
	private Integer uninstallInterval;

	public Setting() {
	}

	/**
	 * Ten arguments in field order. installInterval, pushMinimumInterval, firstDelayshow and
	 * uninstallInterval are adjacent Integers, so a swap still compiles and silently mixes day and
	 * hour values.
	 */
	public Setting(Long adType, String resourcesAddr, Integer pushMaximum,
			String pushTimePeriod, String cacheExpires, String cwMaxInstall,
			Integer installInterval, Integer pushMinimumInterval,
			Integer firstDelayshow, Integer uninstallInterval) {
		this.adType = adType;
		this.resourcesAddr = resourcesAddr;
		this.pushMaximum = pushMaximum;
		this.pushTimePeriod = pushTimePeriod;
		this.cacheExpires = cacheExpires;
		this.cwMaxInstall = cwMaxInstall;
		this.installInterval = installInterval;
		this.pushMinimumInterval = pushMinimumInterval;
		this.firstDelayshow = firstDelayshow;
		this.uninstallInterval = uninstallInterval;
	}

	public Long getAdType() {
		return adType;
	}

	/**
	 * 任意一天推送广告最大次数（每天配置）
	 */
	public void setPushMaximum(Integer pushMaximum) {
		this.pushMaximum = pushMaximum;
	}

	public void setAdType(Long adType) {
		this.adType = adType;
	}

	public void setResourcesAddr(String resourcesAddr) {
		this.resourcesAddr = resourcesAddr;
	}

	public String getResourcesAddr() {
		return resourcesAddr;
	}

	public void setInstallInterval(Integer installInterval) {
		this.installInterval = installInterval;
	}

	/**
	 * 任意一天推送广告有效的时间段（每天配置）
	 */
	public void setPushTimePeriod(String pushTimePeriod) {
		this.pushTimePeriod = pushTimePeriod;
	}

	public Integer getPushMaximum() {
		return pushMaximum;
	}

	public void setPushMinimumInterval(Integer pushMinimumInterval) {
		this.pushMinimumInterval = pushMinimumInterval;
	}

	public void setCacheExpires(String cacheExpires) {
		this.cacheExpires = cacheExpires;
	}

	public String getPushTimePeriod() {
		return pushTimePeriod;
	}

	public void setFirstDelayshow(Integer firstDelayshow) {
		this.firstDelayshow = firstDelayshow;
	}

	/**
	 * Takes a String even though the value describes a count, so a non-numeric value is stored
	 * without complaint and only fails where a caller parses it.
	 */
	public void setCwMaxInstall(String cwMaxInstall) {
		this.cwMaxInstall = cwMaxInstall;
	}

	public String getCacheExpires() {
		return cacheExpires;
	}

	public void setUninstallInterval(Integer uninstallInterval) {
		this.uninstallInterval = uninstallInterval;
	}

	/**
	 * 广告安装最大次数（7天）
	 */
	public String getCwMaxInstall() {
		return cwMaxInstall;
	}

	/**
	 * 上两次安装成功后的最小间隔（天）
	 */
	public Integer getInstallInterval() {
		return installInterval;
	}

	/**
	 * 上一次推送完成之后下一次拉取推送广告间隔时间（小时）
	 */
	public Integer getPushMinimumInterval() {
		return pushMinimumInterval;
	}

	/**
	 * 刚装应用时延迟弹出的时间（小时）
	 */
	public Integer getFirstDelayshow() {
		// This value and getPushMinimumInterval are in hours, while the two install intervals are
		// in days, so convert before comparing across them. A null return means the value was
		// never set.
		return firstDelayshow;
	}

	/**
	 * 上一次广告卸载下一次安装的最小间隔（天）
	 */
	public Integer getUninstallInterval() {
		// Returns null when unset, and unboxing that into an int day count throws
		// NullPointerException.
		return uninstallInterval;
	}

}
