/*
 * Supplies an OAID string through three levels: a static field, a SharedPreferences entry under a
 * fixed key, and finally StatisticsManager. getOAID reports through a callback and does the last
 * step on a ThreadExecutorProxy task, while getOAIDWithSync does it on the calling thread. Both
 * write a fetched value to memory and to preferences, so later calls in either form return it
 * without fetching again.
 */
package com.sdk.zhbuy.internal.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.sdk.statistic.StatisticsManager;
import com.sdk.zhbuy.LogCat;
import com.sdk.zhbuy.internal.TrackerDataMgr;
import com.sdk.zhbuy.internal.tools.thread.ThreadExecutorProxy;

import java.io.IOException;

/**
 * 华为OAID提供的客户端
 */

public class OAIDClient {
    /**
     * onFinish runs on the caller's thread when a cached value exists, otherwise on the executor
     * thread after the fetch.
     */
    public interface Callback {
        void onFinish(String id);
    }

    /**
     * Volatile so a value written by the background task is seen by threads calling either getter.
     */
    private static volatile String OAID;

    /**
     * 获取OAID，内部有缓存机制。先取内存中的OAID，再取SharedPreferences中保存的值，都没有时在后台线程获取并保存。
     */
    public static void getOAID(final Context context, final Callback callback) {
        if (!TextUtils.isEmpty(OAID)) {
            callback.onFinish(OAID);
            return;
        }

        final SharedPreferences sharedPreferences = TrackerDataMgr.getInstance(context).getSharedPreferences();
        String oaid = sharedPreferences.getString("key_huawei_oaid", null);
        if (!TextUtils.isEmpty(oaid)) {
            OAID = oaid;
            callback.onFinish(OAID);
            return;
        }

        ThreadExecutorProxy.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The lock and re-check mean queued tasks fetch at most once; a task waiting
                // behind another reuses the value it stored.
                synchronized (OAIDClient.class) {
                    if (TextUtils.isEmpty(OAID)) {
                        try {
                            OAID = fetch(context);
                            sharedPreferences.edit().putString("key_huawei_oaid", OAID).apply();
                            LogCat.i("OAIDClient:获取的OAID=" + OAID);
                        } catch (Throwable e) {
                            LogCat.e("OAIDClient", e.getMessage());
                        }
                    }
                    // Called even when the fetch threw, in which case the id may still be null.
                    callback.onFinish(OAID);
                }
            }
        });
    }

    /**
     * 同步获取OAID，内部有缓存机制。先取内存中的OAID，再取SharedPreferences中保存的值，都没有时直接获取并保存。
     */
    public static String getOAIDWithSync(Context context) {
        if (!TextUtils.isEmpty(OAID)) {
            return OAID;
        }

        final SharedPreferences sharedPreferences = TrackerDataMgr.getInstance(context).getSharedPreferences();
        String oaid = sharedPreferences.getString("key_huawei_oaid", null);
        if (!TextUtils.isEmpty(oaid)) {
            OAID = oaid;
            return OAID;
        }

        try {
            // Runs on the calling thread without the lock used by the asynchronous path.
            OAID = fetch(context);
            sharedPreferences.edit().putString("key_huawei_oaid", OAID).apply();
            LogCat.i("OAIDClient:获取的OAID=" + OAID);
        } catch (Throwable e) {
            LogCat.e("OAIDClient", e.getMessage());
        }

        return OAID;
    }

    private static String fetch(Context context) throws IOException {
        // An empty result becomes the fixed string "UNABLE-TO-RETRIEVE"; since that string is not
        // empty, both getters store and return it like a real OAID, and later calls do not ask
        // StatisticsManager again.
        String u = StatisticsManager.Companion.getInstance().getOaid();
        if (TextUtils.isEmpty(u)) {
            u = "UNABLE-TO-RETRIEVE";
        }
        return u;
    }
}
