package app.report.net;

import android.content.Context;

import com.qi.volley.AuthFailureError;
import com.qi.volley.Response;
import com.selmeno.v2.TTKEventParam;
import com.selmeno.v2.TrackerSdk;

import d5.e_2;

import app.network.DeviceInfo;

import request.RequestConfig;

import crypto.CryptoUtil;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EventReportRequest extends RequestConfig {

    public TTKEventParam event;

    public String postString;

    public EventReportRequest(Context context, RequestBuilder builder, Response.Listener<String> listener, Response.ErrorListener
            errorListener) {
        super(context, builder, listener, errorListener);
    }

    public void setEvent(TTKEventParam event) {
        this.event = event;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        if (bodyBytes == null) {
            try {
                String raw = getPostStr();
                String key = "YOUR_ENCRYPTION_KEY";
                String crypto = CryptoUtil.encrypt(raw, key);
                bodyBytes = crypto.getBytes(getParamsEncoding());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bodyBytes;
    }


    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<String, String>();

        String signature = doSign("POST", config.getPath(), TrackerSdk.getInstance().getSecretKey(), config.getQuery(), getPostStr());
        headers.put("X-Signature", signature);
        headers.put("Content-Type", "application/json");

        return headers;
    }

    public String getPostStr() {
        if (postString == null) {
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("phead", DeviceInfo.buildPhead(context));
                jsonObject.put("prodKey", TrackerSdk.getInstance().getProdKey());
                jsonObject.put("type", event.getEventType().getValue());
                jsonObject.put("eventTime", System.currentTimeMillis());
                jsonObject.put("attribute1", event.getAttribute1());
                jsonObject.put("attribute2", event.getAttribute2());
                jsonObject.put("attribute3", event.getAttribute3());
                jsonObject.put("attribute4", event.getAttribute4());
                jsonObject.put("attribute5", event.getAttribute5());

                postString = jsonObject.toString();
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
        return postString;
    }

    @Override
    public Response<String> parseNetworkResponse(e_2 response) {
        String parsed;
        try {
            parsed = new String(response.b, e5.e_2.d(response.c));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.b);
        }
        try {
            String key = "YOUR_ENCRYPTION_KEY";
            parsed = CryptoUtil.decrypt(parsed, key);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Response.success(parsed, e5.e_2.c(response));
    }
}
