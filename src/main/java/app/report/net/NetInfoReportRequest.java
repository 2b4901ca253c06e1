/*
 * Sends device data and the product key, plus two address values when geoEnabled is true, as a
 * signed and encrypted POST, then decrypts the reply. getPostData builds the JSON once and caches
 * it, getBody encrypts that text with DesTool, and getHeaders signs the same text. geoEnabled has
 * to be set before the first getPostData call, because later changes do not alter the cached JSON.
 */
package app.report.net;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.selmeno.v2.TTKLog;
import com.selmeno.v2.TrackerSdk;

import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import app.network.AddressProvider;
import app.network.DeviceInfo;

import com.sdk.zhbuy.internal.net.request.SignalRequest;

import com.sdk.zhbuy.internal.net.security.DesTool;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NetInfoReportRequest extends SignalRequest {

    /**
     * Cached JSON text; stays null until a build succeeds.
     */
    public String postData;


    public NetInfoReportRequest(Context context, RequestBuilder builder, Response.Listener<String> listener, Response
            .ErrorListener errorListener) {
        super(context, builder, listener, errorListener);

    }


    @Override
    public byte[] getBody() throws AuthFailureError {
        // Filled once; after a failure mBody stays null, null is returned and the next call
        // retries.
        if (mBody == null) {
            try {
                String raw = getPostData();
                String key = "YOUR_ENCRYPTION_KEY";
                String crypto = DesTool.encrypt(raw, key);
                mBody = crypto.getBytes(getParamsEncoding());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mBody;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<String, String>();

        // The signature is computed over the plain JSON text, while the body carries its encrypted
        // form.
        String signature = doSign("POST", mRequestBuilder.getQueryUri(), TrackerSdk.getInitParam().getAccessKey(), mRequestBuilder.getQueryParams(), getPostData());
        headers.put("X-Signature", signature);
        headers.put("Content-Type", "application/json");
        return headers;
    }

    /**
     * Defaults to false, so geoip6 and inet6 are left out unless a caller sets it to true first.
     */
    public boolean geoEnabled = false;

    public final String getPostData() {
        if (postData == null) {
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("phead", DeviceInfo.buildDeviceInfo(mContext));
                jsonObject.put("prodKey", TrackerSdk.getInitParam().getProdkey());

                // Read only while the JSON is first built; setting the flag after postData is
                // cached has no effect.
                if (this.geoEnabled) { // only report when true
                    String geoip6 = AddressProvider.getGeoIp6(mContext);
                    String inet6 = AddressProvider.getInet6(mContext);

                    jsonObject.put("geoip6", geoip6);
                    jsonObject.put("inet6", inet6);
                }

                postData = jsonObject.toString();

                // Logs the request URL joined directly to the plain body text, before encryption.
                TTKLog.debug("post body：" + getUrl() + postData);
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }

        return postData;
    }


    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // Falls back to the platform default charset when the header names an unsupported one.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }

        try {
            String key = "YOUR_ENCRYPTION_KEY";
            parsed = DesTool.decrypt(parsed, key);

        } catch (Exception e) {
            e.printStackTrace();
            // A decrypt failure returns a ParseError, which Volley passes to the error listener.
            return Response.error(new ParseError(e));
        }

        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
