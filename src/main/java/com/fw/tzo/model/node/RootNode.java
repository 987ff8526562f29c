package com.fw.tzo.model.node;

import com.fw.tzo.model.bean.AdInfo;

/**
 * The JSON body exchanged with the ad server: gson maps each field by its name.
 */
public class RootNode<T extends AdInfo> {
	private AdNode<T> ad;
	private SettingNode setting;
	private AppendNode append;
	private DeviceNode device;
	private ActionNode action;

	public AdNode<T> getAd() {
		return ad;
	}

	public void setAd(AdNode<T> ad) {
		this.ad = ad;
	}

	public SettingNode getSetting() {
		return setting;
	}

	public AppendNode getAppend() {
		return append;
	}

	public void setAppend(AppendNode append) {
		this.append = append;
	}

	public void setDevice(DeviceNode device) {
		this.device = device;
	}

	public ActionNode getAction() {
		return action;
	}

	public void setAction(ActionNode action) {
		this.action = action;
	}
}
