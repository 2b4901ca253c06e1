/*
 * Entry point for buy tracking. setup always prepares Volley networking; in the process named
 * after the package it also captures the user agent and loads the 45-upload flag. It then
 * registers the protocol and buy-channel listeners and starts tracking, whose callback replaces
 * the cached user info. User info lives in a static field, loaded lazily from TrackerDataMgr. The
 * channel, source, campaign and buy-user getters all read from it.
 */
package com.sdk.zhbuy.internal;

import android.content.Context;
import android.webkit.WebView;

import com.sdk.zhbuy.BuyTrackerEventParams;
import com.sdk.zhbuy.BuyTrackerInitBuilder;
import com.sdk.zhbuy.BuyTrackerUserInfo;
import com.sdk.zhbuy.internal.net.HttpTools;
import com.sdk.zhbuy.internal.statistics.BaseStatistic;
import com.sdk.zhbuy.internal.tools.AppUtils;
import com.sdk.zhbuy.internal.tracker.AbstractProxy;
import com.sdk.zhbuy.internal.tracker.gm.TrackerProxy;

public class TrackerManager {
    private static TrackerManager instance;
    private Context mContext;
    private static BuyTrackerUserInfo cacheInfo;

    /**
     * The first caller's context is kept for the instance's lifetime; contexts passed later are
     * ignored.
     */
    public static TrackerManager getInstance(Context context) {
        if (instance == null)
            instance = new TrackerManager(context);
        return instance;
    }

    public BuyTrackerUserInfo getUserInfo() {
        // Once a non-null value is cached, it is replaced only by the tracking callback. A null
        // result is retried on the next call.
        if (cacheInfo == null) {
            cacheInfo = TrackerDataMgr.getInstance(mContext).getUserInfo();
        }
        return cacheInfo;
    }

    public static void trackEvent(Context context, BuyTrackerEventParams trackerEventParams) {
        TrackerProxy.getInstance(context).trackEvent(trackerEventParams);
    }

    public void setup(BuyTrackerInitBuilder.SDKInitParams initParams) {
        HttpTools.getInstance().setupVolley(mContext);
        String currProcessName = AppUtils.getCurrProcessName(mContext);
        String packageName = mContext.getPackageName();
        // Secondary processes stop after the Volley setup, so tracking and listener registration
        // happen only in the main process.
        if (packageName != null && packageName.equals(currProcessName)) {

            //获取UA
            try {
                // Creating a WebView can throw. The fallback is the system http.agent property.
                Constants.userAgent = new WebView(mContext).getSettings().getUserAgentString();
            } catch (Exception e) {
                try {
                    Constants.userAgent = System.getProperty("http.agent");
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            // Loads the persisted upload flag into TrackerDataMgr.isUpload45 before tracking
            // starts.
            TrackerDataMgr.getInstance(mContext).initUpload45();//本地读
            BaseStatistic.setUploadStatisticListener(mContext, initParams.getIProtocalHandler());
            // When cached user info already exists, registering immediately delivers the current
            // channel to the app's listener.
            TrackerDataMgr.getInstance(mContext).registerBuyChannelListener(initParams.getIUpdateListener());
            TrackerProxy.getInstance(mContext).tracking(new AbstractProxy.TrackCallback() {
                @Override
                public void callback(BuyTrackerUserInfo userInfo) {
                    // Overwrites the static cache, so later getter calls see the newly tracked
                    // result.
                    cacheInfo = userInfo;
                }
            }, initParams.getIProtocalHandler());

        }

    }

    private TrackerManager(Context context) {
        mContext = context;
    }

    /**
     * 获取当前buy渠道
     */
    public String getChannel() {
        // Non-buy users, or an absent user info, fall back to Constants.channelName. For example,
        // a user whose source is FB gets the channel from the user info.
        if (getUserInfo() != null && isUserBuy()) {
            return getUserInfo().getChannel();
        }
        return Constants.channelName;
    }

    /**
     * 获取当前用户事件来源
     */
    public int getUserFrom() {
        if (getUserInfo() != null) {
            return getUserInfo().getUserFrom();
        } else {
            // -1 marks an unknown source.
            return -1;
        }
    }

    /**
     * 获取当前campaign
     */
    public String getCampaign() {
        if (getUserInfo() != null) {
            return getUserInfo().getCampaign();
        } else {
            return "";
        }
    }

    /**
     * 获取当前活跃用户标签, 若是buy 用户则返回true
     */
    public boolean isUserBuy() {
        BuyTrackerUserInfo buyTrackerUserInfo = getUserInfo();
        if (buyTrackerUserInfo != null) {
            int mediaSource = getUserInfo().getUserFrom();
            // Only these five sources count as buy users; any other source returns false.
            if (mediaSource == BuyTrackerUserInfo.UserFrom.GABuy.getValue()
                    || mediaSource == BuyTrackerUserInfo.UserFrom.FB.getValue()
                    || mediaSource == BuyTrackerUserInfo.UserFrom.FBAUTO.getValue()
                    || mediaSource == BuyTrackerUserInfo.UserFrom.ADWORDS.getValue()
                    || mediaSource == BuyTrackerUserInfo.UserFrom.ADWORDSAUTO.getValue())
                return true;
        }
        return false;
    }

}
