// Stand-in: a plain stand-in for ShareSDK, a sharing and sign-in service that no registry serves.
package cn.sharesdk.tencent.weibo;

public class TencentWeibo {
	public static final String NAME = "TencentWeibo";
}
