/*
 * Works out the pre-recognition attribution result, using a cached response when one parses and
 * otherwise asking /ISO1818011. Its flow mirrors Activation but uses its own cache key. Unlike
 * Activation it never writes KEY_ACTIVED; it only reads it. A parsed result therefore shows
 * whether an activation parse has already succeeded on this device.
 */
package app.network;

import android.content.Context;
import android.text.TextUtils;

import info.TtkInfoParser;
import app.report.net.NetInfoReportRequest;
import com.sdk.zhbuy.internal.net.request.SignalRequest;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.selmeno.v2.TTKInfo;
import com.selmeno.v2.TTKLog;
import com.selmeno.v2.Tracker;
import com.selmeno.v2.TrackerSdk;
import com.selmeno.v2.internal.PrefsUtil;

/**
 * @description 归因数据请求模块
 */
public class PreRecognition {

    public static final String baseUrl = TrackerSdk.getBaseUrl();

    /**
     * Thin wrapper used by the response callback, with the same flag lookup as
     * parsePreRecognition.
     */
    public static TTKInfo resolvePreRecognition(final Context context, String response) {
        return parsePreRecognition(context, response);
    }

    /**
     * Returns null for empty input or a parser exception, which is printed and swallowed. The
     * activated flag is read at parse time, so a cached result picks up a later activation.
     */
    public static TTKInfo parsePreRecognition(final Context context, String bodyString) {
        TTKInfo tTKInfo = null;
        try {
            if (!TextUtils.isEmpty(bodyString)) {
                tTKInfo = TtkInfoParser.parse(bodyString, Tracker.QL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (tTKInfo != null) {
            //激活状态回填到预识别
            tTKInfo.setActivated(PrefsUtil.getBooleanPref(context, "KEY_ACTIVED", false));
        }

        return tTKInfo;
    }


    /**
     * A cache hit answers synchronously with isFromCache true. A miss sends a request and answers
     * later from a Volley callback.
     */
    public static void checkPreRecognition(final Context context, final PreRecognitionListener listener) {
        // Defaults to empty, so a first run always goes to the network.
        String preRecognitionString = PrefsUtil.getStringPref(context, "ZGYPREISO1818011", "");
        TTKInfo tTKInfo = parsePreRecognition(context, preRecognitionString);

        if (tTKInfo != null) {
            TTKLog.debug("【预识别】根据local缓存数据 进行归因判别");
            if (listener != null) {
                listener.onResult(tTKInfo, true);
            }
        } else {

            TTKLog.debug("【预识别】发起买量数据获取请求");
            NetInfoReportRequest request = new NetInfoReportRequest(
                    context,
                    new SignalRequest.RequestBuilder()
                            .setMethod(1)
                            .setHost(baseUrl)
                            .setQueryUri("/ISO1818011"),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            TTKInfo tTKInfo = resolvePreRecognition(context, response);
                            if (tTKInfo != null) {

                                try {
                                    TTKLog.debug("【预识别】根据server端数据 进行归因判别，现在缓存数据到本地");
                                    // Only responses that parse are stored, so the next call can
                                    // be served from the cache.
                                    PrefsUtil.putStringPref(context, "ZGYPREISO1818011", response);
                                } catch (Exception e) {
                                }
                            }
                            if (listener != null) {
                                // The default TTKInfo given for an unparsable body skips the
                                // activated-flag lookup.
                                listener.onResult(tTKInfo == null ? new TTKInfo(Tracker.QL) : tTKInfo, false);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (listener != null) {
                                // The cached string is replaced by a marker before the error is
                                // forwarded, and only when a listener is present.
                                PrefsUtil.putStringPref(context, "ZGYPREISO1818011", "net error");
                                listener.onError(error);
                            }
                        }
                    });
            // Set after construction and before queuing; of the requests in these files, only this
            // one sets it.
            request.geoEnabled = true;
            RequestSender.getInstance().send(context, request);
        }
    }

    public interface PreRecognitionListener {
        void onResult(TTKInfo tTKInfo, boolean isFromCache);
        void onError(VolleyError error);
    }
}
