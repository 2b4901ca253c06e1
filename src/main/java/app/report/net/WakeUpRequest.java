/*
 * Sends a fixed "wakeUpApp" event with device data, product key and time as a signed, encrypted
 * POST and decrypts the reply. getPostStr builds and caches the JSON, getBody encrypts it with
 * DesTool, and getHeaders signs the same text, so both carry one eventTime.
 */
package app.report.net;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.selmeno.v2.TrackerSdk;

import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import app.network.DeviceInfo;

import com.sdk.zhbuy.internal.net.request.SignalRequest;

import com.sdk.zhbuy.internal.net.security.DesTool;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WakeUpRequest extends SignalRequest {

    /**
     * Cached JSON text; null until a build succeeds, then reused for both body and signature.
     */
    public String postString;

    public WakeUpRequest(Context context, RequestBuilder builder, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(context, builder, listener, errorListener);
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // Encrypted once; on failure mBody stays null, null is returned and the next call retries.
        if (mBody == null) {
            try {
                String raw = getPostStr();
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

        // Signed over the plain JSON rather than the encrypted bytes sent in the body.
        String signature = doSign("POST", mRequestBuilder.getQueryUri(), TrackerSdk.getInitParam().getAccessKey(), mRequestBuilder.getQueryParams(), getPostStr());
        headers.put("X-Signature", signature);
        headers.put("Content-Type", "application/json");

        return headers;
    }

    public String getPostStr() {
        if (postString == null) {
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("phead", DeviceInfo.buildDeviceInfo(mContext));
                jsonObject.put("prodKey", TrackerSdk.getInitParam().getProdkey());
                jsonObject.put("type", "wakeUpApp");
                // Taken at the first successful build; later calls reuse the cached text and keep
                // this time.
                jsonObject.put("eventTime", System.currentTimeMillis());

                postString = jsonObject.toString();
            } catch (final Exception e) {
                // On failure postString stays null and null is returned, so the next call builds
                // again with a new time.
                e.printStackTrace();
            }
        }
        return postString;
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
            // A failed decrypt becomes a ParseError delivered to the error listener.
            return Response.error(new ParseError(e));
        }

        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
