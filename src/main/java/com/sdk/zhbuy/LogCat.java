/*
 * Wraps android.util.Log so every message is dropped unless debugging is on, and is otherwise
 * prefixed with the SDK version marker. The flag starts true and init replaces it with the host's
 * isDebug setting, so anything logged before init is printed.
 */
package com.sdk.zhbuy;

import android.util.Log;

public class LogCat {

    private static final String TAG = "BuyTracker_Log";

    private static final String SDK_Version = "【1.0.9】 ";

    private static boolean isDebug = true;

    public static boolean isDebug() {
        return isDebug;
    }

    public static void setDebug(boolean debug) {
        isDebug = debug;
    }

    public static void d(String msg) {
        if (isDebug()) {
            Log.d(TAG, SDK_Version + msg);
        }
    }
    /**
     * The tag overloads replace the default "BuyTracker_Log" tag but keep the version prefix.
     */
    public static void d(String tag, String msg) {
        if (isDebug()) {
            Log.d(tag, SDK_Version + msg);
        }
    }

    public static void e(String msg) {
        if (isDebug()) {
            Log.e(TAG, SDK_Version + msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug()) {
            Log.e(tag, SDK_Version + msg);
        }
    }

    public static void i(String msg) {
        if (isDebug()) {
            Log.i(TAG, SDK_Version + msg);
        }
    }

    public static void i(String tag, String msg) {
        if (isDebug()) {
            Log.i(tag, SDK_Version + msg);
        }
    }

}
