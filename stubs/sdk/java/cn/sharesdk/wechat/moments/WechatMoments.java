// Stand-in: a plain stand-in for ShareSDK, a sharing and sign-in service that no registry serves.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
	public static final String NAME = "WechatMoments";
}
