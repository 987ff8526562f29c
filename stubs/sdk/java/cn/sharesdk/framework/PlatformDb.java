// Stand-in: a plain stand-in for ShareSDK, a sharing and sign-in service that no registry serves.
// The signed-in user of one platform, as Platform.showUser() left it.
package cn.sharesdk.framework;

public class PlatformDb {
	private final String userName, userIcon;

	PlatformDb(String userName, String userIcon) {
		this.userName = userName;
		this.userIcon = userIcon;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserIcon() {
		return userIcon;
	}
}
