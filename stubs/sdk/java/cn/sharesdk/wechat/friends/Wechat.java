// Stand-in: a plain stand-in for ShareSDK, a sharing and sign-in service that no registry serves.
package cn.sharesdk.wechat.friends;

public class Wechat {
	public static final String NAME = "Wechat";
}
