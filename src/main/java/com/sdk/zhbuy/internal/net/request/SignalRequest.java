/*
 * A Volley string request whose URL comes from RequestBuilder and which keeps the Context and
 * builder for subclasses. The subclasses build the encrypted body and the signature header. The
 * builder fixes a requesttime query parameter when it is created. The same value goes into the URL
 * here and into the signed data the subclasses compute, so both agree.
 */
package com.sdk.zhbuy.internal.net.request;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.sdk.zhbuy.internal.net.security.Signature;

import com.android.volley.NetworkResponse;

import com.android.volley.toolbox.StringRequest;

import java.util.Map;

public class SignalRequest extends StringRequest {

    /**
     * Subclasses fill this field with the encrypted body the first time it is asked for and reuse
     * it afterwards.
     */
    protected byte[] mBody;
    protected Context mContext;
    protected RequestBuilder mRequestBuilder;

    public SignalRequest(Context context, RequestBuilder builder,
                         Response.Listener<String> listener,
                         Response.ErrorListener errorListener) {
        // The URL is read once, at construction, so the builder's host, URI and method must be set
        // before this constructor runs.
        super(builder.getMethod(), builder.getRequestUrl(), listener, errorListener);
        mContext = context;
        mRequestBuilder = builder;
    }

    public String doSign(String method, String uri, String accessKey, String queryParam, String postData) {
        return Signature.getSign(method, uri, accessKey, queryParam, postData);
    }

    /**
     * These overrides only delegate to StringRequest. Subclasses override them again.
     */
    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        return super.getParams();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return super.getHeaders();
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        return super.parseNetworkResponse(response);
    }

    public static class RequestBuilder {
        private String mHost;
        private String mQueryUri;
        private String mQueryParam;
        private int mMethod;

        public RequestBuilder() {
            // The timestamp is taken once per builder, so every request built from this builder
            // shares it.
            mQueryParam = "requesttime=" + System.currentTimeMillis();
        }

        public RequestBuilder setHost(String host) {
            mHost = host;
            return this;
        }

        public RequestBuilder setQueryUri(String queryUri) {
            mQueryUri = queryUri;
            return this;
        }

        /**
         * The int follows Volley's Request.Method values, where 1 is POST.
         */
        public RequestBuilder setMethod(int method) {
            mMethod = method;
            return this;
        }

        public int getMethod() {
            return mMethod;
        }

        public String getQueryParams() {
            return mQueryParam;
        }

        public String getQueryUri() {
            return mQueryUri;
        }

        public String getRequestUrl() {
            // For example, host "H", URI "/p" and time 123 give "H/p?requesttime=123".
            return mHost + getQueryUri() + "?" + getQueryParams();
        }
    }
}
