/*
 * Holds push state for one adType: a last show time and a push count. PushSettingDao uses adType
 * as the primary key and, after an insert, writes the row id back through setAdType.
 */
package com.fw.tzo.db.dao;

public class PushSetting {
	private Long adType;
	private Long lastShowTime;
	private Integer pushCount;

	public PushSetting() {
	}

	public PushSetting(Long adType, Long lastShowTime, Integer pushCount) {
		this.adType = adType;
		this.lastShowTime = lastShowTime;
		this.pushCount = pushCount;
	}

	public Long getAdType() {
		return adType;
	}

	public void setPushCount(Integer pushCount) {
		this.pushCount = pushCount;
	}

	public void setAdType(Long adType) {
		this.adType = adType;
	}

	public Long getLastShowTime() {
		return lastShowTime;
	}

	public void setLastShowTime(Long lastShowTime) {
		this.lastShowTime = lastShowTime;
	}

	public Integer getPushCount() {
		return pushCount;
	}

}
