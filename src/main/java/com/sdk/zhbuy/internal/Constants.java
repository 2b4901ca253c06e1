/*
 * Process-wide SDK settings: keys and channel values set at runtime as mutable statics, fixed
 * protocol ids and a preference key, and the tracking host chosen by debug mode.
 */
package com.sdk.zhbuy.internal;

import com.sdk.zhbuy.LogCat;

public class Constants {

    public static String AccessKey;
    public static String ProdKey;
    public static String userAgent;//网页User-Agent

    public static final String SDK_VERSION_NAME = "1.0.9";
    public static final String desKey = "DESKEY00";
    public static final int PROTOCOL_ID_19 = 1;
    public static final int PROTOCOL_ID_45 = 2;


    public static final String KEY_OAID = "key_huawei_oaid";
    public static String channelName;
    public static String channelNum;

    /**
     * Returns the stage host while LogCat reports debug mode, otherwise the production host.
     */
    public static String getHost() {
        String host = "http://tracker-stage.example";
        if (!LogCat.isDebug()) {
            host = "http://tracker.example";
        }
        return host;
    }
}
