/*
 * Runs two network flows through one shared instance. trackEvent sends a single event's parameters
 * and only logs the outcome. tracking first fetches the user's buyer info, then hands it to
 * TrackerReport. When the report succeeds with non-null user info, the TrackCallback is called
 * first and then the optional protocol handler; when it fails, only the handler gets the reason.
 * If the fetch throws, the exception is only logged, and neither the callback nor the handler is
 * called.
 */
package com.sdk.zhbuy.internal.tracker.gm;

import android.content.Context;

import com.sdk.zhbuy.BuyTrackerEventParams;
import com.sdk.zhbuy.BuyTrackerInitBuilder;
import com.sdk.zhbuy.BuyTrackerUserInfo;
import com.sdk.zhbuy.LogCat;
import com.sdk.zhbuy.internal.TrackerReport;
import com.sdk.zhbuy.internal.net.TrackEventRequestMgr;
import com.sdk.zhbuy.internal.net.TrackerInfoRequestMgr;
import com.sdk.zhbuy.internal.tracker.AbstractProxy;

/**
 * 埋点处理代理
 */
public class TrackerProxy extends AbstractProxy {

    // Singleton
    private static TrackerProxy instance;
    private TrackerProxy(Context context) {
        mContext = context;
    }
    /**
     * The context from the first call is kept for the life of the instance, and contexts passed on
     * later calls are ignored.
     */
    public static TrackerProxy getInstance(Context context) {
        if (instance == null) {
            instance = new TrackerProxy(context);
        }
        return instance;
    }

    public void trackEvent(final BuyTrackerEventParams eventParams){
        LogCat.d("开始上报打点 "+eventParams.toString());
        TrackEventRequestMgr.request(mContext, eventParams, new TrackEventRequestMgr.Callback() {
            @Override
            public void onFinished(int code) {
                // A code of 1 is logged as success and any other value as failure; the result is
                // not passed anywhere else.
                LogCat.d("上报数据 " + ((code == 1) ? "成功" : "失败"));
            }
        });

    }

    @Override
    public void tracking(final TrackCallback callback, final BuyTrackerInitBuilder.IProtocalHandler iProtocalHandler) {
        TrackerInfoRequestMgr.tracker(mContext, new TrackerInfoRequestMgr.Callback() {
            @Override
            public void onFinished(BuyTrackerUserInfo userInfo, boolean wasRequest) {
                if (userInfo != null) {
                    LogCat.d("买量识别内部回调流程，当前用户数据：【" + ((userInfo != null) ? userInfo.toString() : " 】"));
                }

                // userInfo is passed on even when null, together with wasRequest, so handling of
                // the null case is left to TrackerReport.
                TrackerReport.getInstance(mContext).report2Server(userInfo, wasRequest, new TrackerReport.ReportServerListener() {
                    @Override
                    public void reportFailure(String reason) {
                        LogCat.d("没有上报45 原因：" + reason);
                        if(null != iProtocalHandler){
                            iProtocalHandler.uploadProtocal45(reason);
                        }
                    }
                    @Override
                    public void reportSuccess(BuyTrackerUserInfo userInfo) {
                        if(userInfo != null){
                            LogCat.d("提交上报45 原因：" + userInfo.toString());
                            // The business callback runs before the handler is told and has no
                            // null check, unlike the handler, so callers must pass a non-null
                            // callback.
                            callback.callback(userInfo);
                            if(null != iProtocalHandler){
                                iProtocalHandler.uploadProtocal45("上报成功："+userInfo.toString());
                            }
                        }
                    }
                });
            }

            @Override
            public void onException(Exception e) {
                e.printStackTrace();
                LogCat.e("error message : " + e.toString());
            }
        });

    }
}
