// Plain stand-in for ShareSDK's SinaWeibo platform name (cn.sharesdk.sina.weibo, not served; share service not rebuilt).
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
