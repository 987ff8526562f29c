// Stand-in: a plain stand-in for ShareSDK, a sharing and sign-in service that no registry serves.
// share() posts nothing anywhere: it reports the share as done to the listener at once.
// showUser() signs in as the plain local user at once (name: the system user; avatar URL: the setting
// sharesdk.user.icon, empty without it); the account stays until removeAccount().
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
	public static final int SHARE_WEBPAGE = 4;
	public static final int ACTION_USER_INFOR = 8;
	public static final int ACTION_SHARE = 9;
	private static final HashMap<String, PlatformDb> ACCOUNTS = new HashMap<String, PlatformDb>();

	private final String name;
	private PlatformActionListener listener;

	public Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void SSOSetting(boolean disable) {
	}

	public boolean isValid() {
		return ACCOUNTS.containsKey(name);
	}

	public void removeAccount() {
		ACCOUNTS.remove(name);
	}

	public PlatformDb getDb() {
		PlatformDb db = ACCOUNTS.get(name);
		return db != null ? db : new PlatformDb(null, null);
	}

	public void showUser(String account) {
		ACCOUNTS.put(name, new PlatformDb(System.getProperty("user.name"), System.getProperty("sharesdk.user.icon", "")));
		if (listener != null) {
			listener.onComplete(this, ACTION_USER_INFOR, new HashMap<String, Object>());
		}
	}

	public void share(ShareParams params) {
		if (listener != null) {
			listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
		}
	}

	/** What is shared; share() posts nothing, so nothing reads it. */
	public static class ShareParams {
		public void setText(String text) {
		}

		public void setTitle(String title) {
		}

		public void setTitleUrl(String titleUrl) {
		}

		public void setUrl(String url) {
		}

		public void setImagePath(String imagePath) {
		}

		public void setShareType(int shareType) {
		}

		public void setComment(String comment) {
		}
	}
}
