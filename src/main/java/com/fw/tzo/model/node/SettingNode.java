package com.fw.tzo.model.node;

import java.util.Map;

/**
 * The settings the server sends for one ad type; AdCache keeps them as a Setting row.
 */
public class SettingNode {
	/**
	 * All fields are wrapper types, so a value the server leaves out reads as null, not zero.
	 */
	private String resourcesAddr;
	private Integer pushMaximum;
	private String pushTimePeriod;
	private String cacheExpires;
	private String cwMaxInstall;
	private Integer installInterval;
	private Integer pushMinimumInterval;
	private Integer firstDelayshow;
	private Integer uninstallInterval;
	/** action code to seconds of delay before reporting it */
	private Map<Integer, Integer> delayActions;

	public String getResourcesAddr() {
		return resourcesAddr;
	}

	public Integer getPushMaximum() {
		return pushMaximum;
	}

	public String getPushTimePeriod() {
		return pushTimePeriod;
	}

	public String getCacheExpires() {
		return cacheExpires;
	}

	public String getCwMaxInstall() {
		return cwMaxInstall;
	}

	public Integer getInstallInterval() {
		return installInterval;
	}

	public Integer getPushMinimumInterval() {
		return pushMinimumInterval;
	}

	public Integer getFirstDelayshow() {
		return firstDelayshow;
	}

	public Integer getUninstallInterval() {
		return uninstallInterval;
	}

	/**
	 * Null when the server sends no delays. Keys are action codes, values are seconds.
	 */
	public Map<Integer, Integer> getDelayActions() {
		return delayActions;
	}
}
