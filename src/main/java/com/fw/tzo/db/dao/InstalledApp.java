/*
 * Holds one installed-app entry (an id, a package name and a display name) with plain getters and
 * setters and no checks, so all three may be null.
 */
package com.fw.tzo.db.dao;

public class InstalledApp {
	private Long id;
	private String packageName;
	private String appName;

	public InstalledApp() {
	}

	public InstalledApp(Long id, String packageName, String appName) {
		this.id = id;
		this.packageName = packageName;
		this.appName = appName;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getAppName() {
		return appName;
	}

}
