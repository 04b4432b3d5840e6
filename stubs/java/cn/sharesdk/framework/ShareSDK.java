// Plain stand-in for ShareSDK (cn.sharesdk.framework, not served; share service not rebuilt): hands out platforms that cannot share.
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
