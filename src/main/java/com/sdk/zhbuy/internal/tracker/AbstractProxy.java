/*
 * Declares the base for tracking proxies: a subclass implements tracking to identify the buyer,
 * report it and pass the result on, and fills mContext for its own requests.
 */
package com.sdk.zhbuy.internal.tracker;

import android.content.Context;

import com.sdk.zhbuy.BuyTrackerInitBuilder;
import com.sdk.zhbuy.BuyTrackerUserInfo;

/**
 * 埋点代理
 */
public abstract class AbstractProxy {

    /** 执行买量识别与上报处理，上报成功时通过 {@link TrackCallback#callback(BuyTrackerUserInfo)} 回调结果，以便业务模块作出进一步的处理**/
    public abstract void tracking(TrackCallback callback, BuyTrackerInitBuilder.IProtocalHandler tracker);

    /**
     * 打点回调
     */
    public interface TrackCallback {

        /**
         * 回调方法，返回用户设备参数信息
         * @param info 用户设备参数信息
         */
        void callback(BuyTrackerUserInfo info);
    }

    /**
     * Nothing here assigns it; the subclass constructor sets it.
     */
    protected Context mContext;

}
