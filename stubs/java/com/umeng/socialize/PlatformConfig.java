/*
 * Stand-in for Umeng share's platform keys (com.umeng.umsdk:share-core, not served). It keeps the WeChat app id,
 * secret and file-provider authority that the app sets; the app's ShareUtil shares through the WeChat SDK itself.
 */
package com.umeng.socialize;

public class PlatformConfig {
    public static String weixinAppId;
    public static String weixinAppSecret;
    public static String weixinFileProvider;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }

    public static void setWXFileProvider(String authority) {
        weixinFileProvider = authority;
    }
}
