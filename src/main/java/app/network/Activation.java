/*
 * Works out the activation attribution result, using a response cached in preferences when one
 * parses and otherwise asking the server. checkActivation reads the stored string and hands it to
 * parseActivation. Any successful parse marks the TTKInfo activated and sets the KEY_ACTIVED flag,
 * which PreRecognition later reads back. On a cache miss, a request to /ISO1818002 goes out
 * through the shared RequestSender queue. A response that parses is stored under the same key, so
 * later calls are served from the cache.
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
 * @description 激活数据请求模块
 */
public class Activation {

    /**
     * Captured once, when the class is initialised, so it holds whatever TrackerSdk.getBaseUrl
     * returned at that moment.
     */
    public static final String baseUrl = TrackerSdk.getBaseUrl();

    /**
     * Thin entry point used by the network callback; it has the same side effects as
     * parseActivation.
     */
    public static TTKInfo resolveActivation(final Context context, String returnJson) {
        return parseActivation(context, returnJson);
    }

    /**
     * Returns null for null or empty input, or when the parser throws, which is printed and
     * swallowed. The side effect is shared by the cache path and the server path.
     */
    public static TTKInfo parseActivation(final Context context, String bodyString) {
        TTKInfo tTKInfo = null;
        try {
            if (!TextUtils.isEmpty(bodyString)) {
                tTKInfo = TtkInfoParser.parse(bodyString, Tracker.QL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a non-null result marks the device activated; a null result leaves the stored flag
        // untouched.
        if (tTKInfo != null) {
            tTKInfo.setActivated(true);
            PrefsUtil.putBooleanPref(context, "KEY_ACTIVED", true);
        }
        return tTKInfo;
    }


    /**
     * A cache hit calls onResult(info, true) at once on the caller's thread. A miss returns
     * straight away, and the listener is called later from the Volley response or error callback.
     */
    public static void checkActivation(final Context context, final ActivationListener listener) {
        // The default is empty, so the first run parses nothing and falls through to the network
        // request.
        String activationString = PrefsUtil.getStringPref(context, "ZGYISO1818002", "");
        TTKInfo tTKInfo = parseActivation(context, activationString);
        if (tTKInfo != null) {
            TTKLog.debug("【激活】根据local缓存数据 进行归因判别");
            if (listener != null) {
                listener.onResult(tTKInfo, true);
            }
        } else {
            TTKLog.debug("【激活】发起买量数据获取请求");
            NetInfoReportRequest request = new NetInfoReportRequest(
                    context,
                    new SignalRequest.RequestBuilder()
                            .setMethod(1)
                            .setHost(baseUrl)
                            .setQueryUri("/ISO1818002"),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            TTKInfo tTKInfo = resolveActivation(context, response);
                            if (tTKInfo != null) {

                                try {
                                    TTKLog.debug("【激活】根据server端数据 进行归因判别，现在缓存数据到本地");
                                    // Only responses that parse are cached, which is what lets the
                                    // next checkActivation take the cache branch.
                                    PrefsUtil.putStringPref(context, "ZGYISO1818002", response);
                                } catch (Exception e) {
                                }
                            }
                            if (listener != null) {
                                // On success the listener never gets null. An unparsable body
                                // becomes a default TTKInfo(Tracker.QL), which is not marked
                                // activated, and isFromCache is false.
                                listener.onResult(tTKInfo == null ? new TTKInfo(Tracker.QL) : tTKInfo, false);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (listener != null) {
                                // Before the error is passed on, the stored string is replaced by
                                // a marker; this happens only when a listener was supplied.
                                PrefsUtil.putStringPref(context, "ZGYISO1818002", "net error");
                                listener.onError(error);
                            }
                        }
                    });
            // The request inherits the sender's timeout and retry policy.
            RequestSender.getInstance().send(context, request);
        }
    }

    public interface ActivationListener {
        void onResult(TTKInfo tTKInfo, boolean isFromCache);
        void onError(VolleyError error);
    }
}
