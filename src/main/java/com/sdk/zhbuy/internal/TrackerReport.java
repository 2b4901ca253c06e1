/*
 * Decides whether to send the 45 protocol upload for an attributed user. When backResult is false,
 * it asks OAIDClient for the OAID, then on the main thread builds a 45 builder with the OAID and
 * the user info and uploads it. Otherwise it reports failure with a reason message. The singleton
 * keeps only the application context.
 */
package com.sdk.zhbuy.internal;

import android.content.Context;

import com.sdk.zhbuy.BuyTrackerUserInfo;
import com.sdk.zhbuy.LogCat;
import com.sdk.zhbuy.internal.statistics.Statistics45Proxy;
import com.sdk.zhbuy.internal.tools.OAIDClient;
import com.sdk.zhbuy.internal.tools.thread.ThreadExecutorProxy;

public class TrackerReport {
    private static TrackerReport sInstance;
    private Context mContext;

    public static TrackerReport getInstance(Context context) {
        if (sInstance == null) {
            synchronized (TrackerReport.class) {
                if (sInstance == null) {
                    sInstance = new TrackerReport(context);
                }
            }
        }
        return sInstance;
    }

    private TrackerReport(Context context) {

        // The application context is kept, so the singleton does not retain an Activity. A null
        // context stays null.
        mContext = context != null ? context.getApplicationContext() : null;
    }

    public interface ReportServerListener {
        void reportSuccess(BuyTrackerUserInfo buyTrackerUserInfo);

        void reportFailure(String msg);
    }

    public void report2Server(final BuyTrackerUserInfo userInfo, final boolean backResult, final ReportServerListener listener) {

        LogCat.d("当前线程" + Thread.currentThread().getName());
        if (!backResult) {
            OAIDClient.getOAID(mContext, new OAIDClient.Callback() {
                @Override
                public void onFinish(final String oaid) {

                    ThreadExecutorProxy.getInstance().runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            Statistics45Proxy.Statistics45Builder builder = new Statistics45Proxy.Statistics45Builder()
                                    .setOaid(oaid)
                                    .setBuyTrackerUserInfo(userInfo);
                            Statistics45Proxy.upload45(mContext, builder);
                        }
                    });

                }
            });

            // Success is reported right away, before the OAID lookup and the upload finish, so it
            // does not confirm delivery.
            if (listener != null) {
                listener.reportSuccess(userInfo);
            }
        } else {
            StringBuffer msg = new StringBuffer("没有触发上传45动作，因为：");
            if (userInfo != null) {
                // The reason text depends on whether the attribution came from the QL tracker.
                if (userInfo.getTracker() == BuyTrackerUserInfo.Tracker.QL) {
                    msg.append("& 归因数据来自自研服务器");
                } else {
                    msg.append("& 归因数据来自升级用户af数据，不需要上传45协议");
                }
                if (backResult) {
                    msg.append("& 归因数据来自缓存，不需要触发上传45协议 ");
                }
            } else {
                // With no user info, only this reason is added.
                msg.append("& 归因数据 is null 不会上传45协议");
            }
            if (listener != null) {
                listener.reportFailure(msg.toString());
            }

        }
    }
}
