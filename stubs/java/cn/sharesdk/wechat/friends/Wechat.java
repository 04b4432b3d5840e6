// Plain stand-in for ShareSDK's Wechat platform name (cn.sharesdk.wechat.friends, not served; share service not rebuilt).
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
