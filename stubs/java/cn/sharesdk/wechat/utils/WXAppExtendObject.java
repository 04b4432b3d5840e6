// Plain stand-in for ShareSDK's WXAppExtendObject (cn.sharesdk.wechat.utils, not served; share service not rebuilt): app data in a WeChat message.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
}
