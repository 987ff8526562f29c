package com.fw.tzo.model.bean;

/**
 * The features an ad turns on for the current network (parsed from its g2/g3/wifi switches).
 */
public class AdSwitches {
	private Switch clickDown;
	private Switch uninstallBar;

	public Switch getClickDown() {
		return clickDown;
	}

	public void setClickDown(Switch clickDown) {
		this.clickDown = clickDown;
	}

	public Switch getUninstallBar() {
		return uninstallBar;
	}

	public void setUninstallBar(Switch uninstallBar) {
		this.uninstallBar = uninstallBar;
	}

	public static class Switch {
		private final boolean enabled;

		public Switch(boolean enabled) {
			this.enabled = enabled;
		}

		public boolean isEnabled() {
			return enabled;
		}
	}
}
