/*
 * Static entry point that forwards each attribution query to the TrackerManager for the given
 * context and event tracking to TrackerProxy. init must run first: it lets the caller's builder
 * fill a fresh SDKInitParams, copies its values into LogCat and the static Constants fields, then
 * hands the same params to TrackerManager.setup.
 */
package com.sdk.zhbuy;

import android.app.Application;
import android.content.Context;

import com.sdk.zhbuy.internal.Constants;
import com.sdk.zhbuy.internal.TrackerManager;
import com.sdk.zhbuy.internal.statistics.BaseStatistic;
import com.sdk.zhbuy.internal.tracker.gm.TrackerProxy;

public class BuyTrackerApi {

    public static String getCampaign(Context context) {
        return TrackerManager.getInstance(context).getCampaign();
    }

    public static String getChannel(Context context) {
        return TrackerManager.getInstance(context).getChannel();
    }

    public static int getUserFrom(Context context) {
        return TrackerManager.getInstance(context).getUserFrom();
    }

    public static void init(Application context, BuyTrackerInitBuilder builder) {
        BaseStatistic.updataBase();

        BuyTrackerInitBuilder.SDKInitParams params = new BuyTrackerInitBuilder.SDKInitParams();
        builder.config(params);

        LogCat.setDebug(params.isDebug);
        Constants.ProdKey = params.getProdKey();
        Constants.AccessKey = params.getAccessKey();
        // Null channel values become empty strings, while ProdKey and AccessKey are copied as they
        // are and may stay null.
        Constants.channelNum = params.getChannelNum() != null ? params.getChannelNum() : "";
        Constants.channelName = params.getChannelName() != null ? params.getChannelName() : "";
        TrackerManager.getInstance(context).setup(params);
    }

    public static boolean isUserBuy(Context context) {

        return TrackerManager.getInstance(context).isUserBuy();
    }

    public static void trackEvent(Context context, BuyTrackerEventParams params) {
        TrackerProxy.getInstance(context).trackEvent(params);
    }

}
