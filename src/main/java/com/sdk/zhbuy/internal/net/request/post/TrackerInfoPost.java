/*
 * Sends the attribution-info query: an encrypted JSON body holding the phead and product key,
 * signed in a header. The reply is decrypted, or passed on as is. The body text is built once, so
 * the body and the signature stay in step.
 */
package com.sdk.zhbuy.internal.net.request.post;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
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

public class TrackerInfoPost extends SignalRequest {

    /**
     * This field caches the plain JSON that both getBody and getHeaders use.
     */
    private String postDataStr;

    public TrackerInfoPost(Context context, RequestBuilder builder,
                           Response.Listener<String> listener,
                           Response.ErrorListener errorListener) {
        super(context, builder, listener, errorListener);
    }

    private String getPostData() {
        if (postDataStr == null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("phead", HeaderFactory.createPhead(mContext));
                jsonObject.put("prodKey", Constants.ProdKey);
                postDataStr = jsonObject.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return postDataStr;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        if (mBody == null) {
            try {
                // If encryption fails, mBody stays null and the build is retried on the next
                // getBody call.
                mBody = DesTool.encrypt(getPostData(), "5NDZOADK").getBytes(getParamsEncoding());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mBody;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> map = new HashMap<>();
        // The signature covers the plain post data together with the builder's URI and query
        // string.
        map.put("X-Signature", doSign(
                "POST",
                mRequestBuilder.getQueryUri(),
                Constants.AccessKey,
                mRequestBuilder.getQueryParams(),
                getPostData()));
        map.put("Content-Type", "application/json");
        return map;
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String jsonString;
        try {
            jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            jsonString = new String(response.data);
        }

        // If decryption fails, the undecoded text is returned to the listener.
        try {
            String reqData = DesTool.decrypt(jsonString,"5NDZOADK");
            return Response.success(reqData, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e){
            e.printStackTrace();
        }
        return Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response));
    }
}
