/*
 * Fetches the user's attribution info, reading a locally cached server reply before it goes to the
 * network. tracker parses the cache with Analysis. If that parse gives an object, the callback
 * gets it with isCache true. Otherwise it posts a TrackerInfoPost and hands back the parsed reply,
 * or a QL default, with isCache false. Only replies that parse are written back to the cache.
 */
package com.sdk.zhbuy.internal.net;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sdk.zhbuy.BuyTrackerUserInfo;
import com.sdk.zhbuy.LogCat;
import com.sdk.zhbuy.internal.Constants;
import com.sdk.zhbuy.internal.TrackerDataMgr;
import com.sdk.zhbuy.internal.net.request.SignalRequest;
import com.sdk.zhbuy.internal.net.request.post.TrackerInfoPost;
import com.sdk.zhbuy.internal.tools.JSONUtil;

public class TrackerInfoRequestMgr {

    private static final String HOST = Constants.getHost();
    private static final String queryString = "/ISO1818002";

    public interface Callback {

        void onFinished(BuyTrackerUserInfo trackerUserInfo, boolean isCache);

        void onException(Exception exception);

    }

    /**
     * 获取归因信息
     */
    public static void tracker(final Context context, final Callback callback) {
        // The cache read comes first, so once a parsable reply is stored, no further request is
        // sent.
        final BuyTrackerUserInfo trackerInfo = Analysis.analysis(TrackerDataMgr.getInstance(context).getCacheServerData());
        if (trackerInfo != null) {
            LogCat.d("根据local缓存数据 进行归因判别");
            if (callback != null) {
                callback.onFinished(trackerInfo, true);
            }

        } else {
            LogCat.d("发起买量数据获取请求");
            final SignalRequest.RequestBuilder requestBuilder = new SignalRequest.RequestBuilder();
            requestBuilder.setMethod(1) // POST
                    .setHost(HOST)
                    .setQueryUri(queryString);

            final TrackerInfoPost request = new TrackerInfoPost(context, requestBuilder,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(final String response) {
                            final BuyTrackerUserInfo buyTrackerUserInfo = Analysis.analysis(response);
                            if (callback != null) {
                                // An unparsable reply still reports the QL default, but it is not
                                // cached, so the next call asks the server again.
                                callback.onFinished(buyTrackerUserInfo != null ? buyTrackerUserInfo :
                                        new BuyTrackerUserInfo(BuyTrackerUserInfo.Tracker.QL), false);
                            }
                            if (buyTrackerUserInfo != null) {
                                LogCat.d("根据server端数据 进行归因判别");
                                TrackerDataMgr.getInstance(context).cacheServerData(response);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (callback != null) {
                                callback.onFinished(new BuyTrackerUserInfo(BuyTrackerUserInfo.Tracker.QL), false);
                                // The string "net error" is cached here, and only when a callback
                                // was given. The callback receives the QL default before
                                // onException.
                                TrackerDataMgr.getInstance(context).cacheServerData("net error");
                                callback.onException(error);
                            }
                        }
                    });
            HttpTools.getInstance().post(request);
        }
    }

    public static class Analysis {
        /**
         * Tries json2Object first and falls back to jsonStr2AFObject when that gives null. An
         * empty input, or any exception from either parser, gives null.
         */
        public static BuyTrackerUserInfo analysis(String cacheInfo) {
            BuyTrackerUserInfo buyTrackerUserInfo = null;
            try {
                if (!TextUtils.isEmpty(cacheInfo)) {
                    buyTrackerUserInfo = JSONUtil.json2Object(cacheInfo);
                    if (buyTrackerUserInfo == null) {
                        buyTrackerUserInfo = JSONUtil.jsonStr2AFObject(cacheInfo);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return buyTrackerUserInfo;
        }
    }
}
