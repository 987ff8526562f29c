package com.fw.tzo.model.node;

import java.util.List;
import java.util.Map;

/**
 * The device a request comes from; built from the stored DeviceInfo.
 */
public class DeviceNode {
	private String imei;
	private String sdkVersion;
	private String brand;
	private String model;
	private String resolution;
	private String network;
	private String appKey;
	private String simSerialNum;
	private String phoneNumber;
	private String operator;
	private String systemVersion;
	private String mobileSystem;
	private String devAppPackage;
	private List<Map<String, String>> installedApps;

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setSdkVersion(String sdkVersion) {
		this.sdkVersion = sdkVersion;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setResolution(String resolution) {
		this.resolution = resolution;
	}

	public void setNetwork(String network) {
		this.network = network;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setSimSerialNum(String simSerialNum) {
		this.simSerialNum = simSerialNum;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public void setSystemVersion(String systemVersion) {
		this.systemVersion = systemVersion;
	}

	public void setMobileSystem(String mobileSystem) {
		this.mobileSystem = mobileSystem;
	}

	public void setDevAppPackage(String devAppPackage) {
		this.devAppPackage = devAppPackage;
	}

	public void setInstalledApps(List<Map<String, String>> installedApps) {
		this.installedApps = installedApps;
	}
}
