package com.fw.tzo.model.bean;

/**
 * A credits wall ad (type 4).
 */
public class CreditsWallAdInfo extends AdInfo {
	private Integer category;
	private Integer installCredits;
	private Integer openCredits;
	private String requirement;
	private Integer installDelayTime;
	private Integer openDelayTime;
	private String taskIntro;
	private Integer maximumOpenTimes;
	private Integer billingPrice;
	private String billingInfo;
	private Integer billingUserMethod;
	private Integer billingIntegral;
}
