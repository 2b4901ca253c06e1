/*
 * Builds the encrypted, signed POST body for one tracking event and decrypts the server's reply.
 * The JSON body is built once and cached, so the signature header and the encrypted body cover the
 * same text, including a single eventTime. Replies that fail to decrypt are passed on as plain
 * text.
 */
package com.sdk.zhbuy.internal.net.request.post;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.sdk.zhbuy.BuyTrackerEventParams;
import com.sdk.zhbuy.internal.Constants;
import com.sdk.zhbuy.internal.net.HeaderFactory;
import com.sdk.zhbuy.internal.net.request.SignalRequest;
import com.sdk.zhbuy.internal.net.security.DesTool;

import core.NetworkResponse;

import toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TrackerEventPost extends SignalRequest {

    /**
     * This field caches the built JSON. Because later calls reuse it, the eventTime stamped on the
     * first call stays the same.
     */
    private String postStr;
    private BuyTrackerEventParams mTrackerEventParams;

    public TrackerEventPost(Context context, RequestBuilder builder,
                            Response.Listener<String> listener,
                            Response.ErrorListener errorListener) {
        super(context, builder, listener, errorListener);
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        if (mBody == null) {
            try {
                // The JSON is encrypted and the result encoded with the params encoding. If this
                // throws, mBody stays null and the next call tries again.
                mBody = DesTool.encrypt(getPostStr(), "5NDZOADK").getBytes(getParamsEncoding());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mBody;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> map = new HashMap<>();
        // The signature is computed over the plain JSON, not the encrypted body, along with the
        // URI and the query string from the builder.
        map.put("X-Signature", doSign(
                "POST",
                mRequestBuilder.getQueryUri(),
                Constants.AccessKey,
                mRequestBuilder.getQueryParams(),
                getPostStr()));
        map.put("Content-Type", "application/json");
        return map;
    }

    public void setTrackerEventParams(BuyTrackerEventParams trackerEventParams) {
        mTrackerEventParams = trackerEventParams;
    }

    /**
     * This method needs mTrackerEventParams to be set. Without it the exception is caught, postStr
     * stays null, and null is returned.
     */
    public String getPostStr() {
        if (postStr == null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("phead", HeaderFactory.createPhead(mContext));
                jsonObject.put("prodKey", Constants.ProdKey);

                jsonObject.put("type", mTrackerEventParams.mEventType.getValue());
                jsonObject.put("eventTime", System.currentTimeMillis());
                jsonObject.put("attribute1", mTrackerEventParams.attribute1);
                jsonObject.put("attribute2", mTrackerEventParams.attribute2);
                jsonObject.put("attribute3", mTrackerEventParams.attribute3);
                jsonObject.put("attribute4", mTrackerEventParams.attribute4);
                jsonObject.put("attribute5", mTrackerEventParams.attribute5);
                postStr = jsonObject.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return postStr;
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String jsonString;
        try {
            jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // If the charset named in the headers is unsupported, the platform default charset is
            // used.
            jsonString = new String(response.data);
        }

        try {
            String reqData = DesTool.decrypt(jsonString, "5NDZOADK");
            return Response.success(reqData, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This line is reached only when decryption throws, and it delivers the undecoded text to
        // the listener.
        return Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response));
    }
}
