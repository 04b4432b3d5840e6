// Plain stand-in for ShareSDK's WXMediaMessage (cn.sharesdk.wechat.utils, not served; share service not rebuilt): a message from WeChat.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    /** The content a message carries. */
    public interface IMediaObject {
    }

    public IMediaObject mediaObject;
}
