/*
 * Mutable holder for one device record: a nullable Long id plus thirteen String fields describing
 * the device, its SIM and network, the SDK and the host app. Each field has a getter and setter,
 * and none is validated.
 */
package com.fw.tzo.db.dao;

public class DeviceInfo {

    /**
     * Stays null until a caller assigns it; nothing in this class generates an id.
     */
    private Long id;
    /**
     * Stored exactly as passed. Nothing here checks format or length, and both empty strings and
     * null are kept as they are.
     */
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
    
    /**
     * Leaves every field null, so the record can be filled field by field through the setters.
     */
    public DeviceInfo() {
    }

    /**
     * Takes all fourteen fields in declaration order, id first. Every parameter after id is a
     * String, so two swapped arguments still compile; call sites must follow this exact order.
     */
    public DeviceInfo(Long id, String imei, String sdkVersion, String brand,
            String model, String resolution, String network, String appKey,
            String simSerialNum, String phoneNumber, String operator,
            String systemVersion, String mobileSystem, String devAppPackage) {
        this.id = id;
        this.imei = imei;
        this.sdkVersion = sdkVersion;
        this.brand = brand;
        this.model = model;
        this.resolution = resolution;
        this.network = network;
        this.appKey = appKey;
        this.simSerialNum = simSerialNum;
        this.phoneNumber = phoneNumber;
        this.operator = operator;
        this.systemVersion = systemVersion;
        this.mobileSystem = mobileSystem;
        this.devAppPackage = devAppPackage;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Setters and getters pass the reference straight through with no checks. A change made
     * through one holder of this instance is seen by every other holder.
     */
    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getImei() {
        return imei;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBrand() {
        return brand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getModel() {
        return model;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getResolution() {
        return resolution;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public String getNetwork() {
        return network;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setSimSerialNum(String simSerialNum) {
        this.simSerialNum = simSerialNum;
    }

    public String getSimSerialNum() {
        return simSerialNum;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperator() {
        return operator;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setMobileSystem(String mobileSystem) {
        this.mobileSystem = mobileSystem;
    }

    public String getMobileSystem() {
        return mobileSystem;
    }

    public void setDevAppPackage(String devAppPackage) {
        this.devAppPackage = devAppPackage;
    }

    public String getDevAppPackage() {
        return devAppPackage;
    }

}
