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
	private boolean valid;
	private boolean ssoDisabled;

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
		ssoDisabled = disable;
	}

	public boolean isValid() {
		return valid || ACCOUNTS.containsKey(name);
	}

	public void removeAccount() {
		valid = false;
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

	public static class ShareParams {
		String text, title, titleUrl, url, imagePath, comment;
		int shareType;

		public void setText(String text) {
			this.text = text;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setTitleUrl(String titleUrl) {
			this.titleUrl = titleUrl;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public void setImagePath(String imagePath) {
			this.imagePath = imagePath;
		}

		public void setShareType(int shareType) {
			this.shareType = shareType;
		}

		public void setComment(String comment) {
			this.comment = comment;
		}
	}
}
