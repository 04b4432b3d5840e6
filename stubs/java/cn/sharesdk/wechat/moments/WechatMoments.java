// Plain stand-in for ShareSDK's WechatMoments platform name (cn.sharesdk.wechat.moments, not served; share service not rebuilt).
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
