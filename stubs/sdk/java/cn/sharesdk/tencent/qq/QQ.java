// Stand-in: a plain stand-in for ShareSDK, a sharing and sign-in service that no registry serves.
package cn.sharesdk.tencent.qq;

public class QQ {
	public static final String NAME = "QQ";
}
