/*
 * Builds the "phead" JSON object of app and device fields that both tracker POST bodies embed
 * before encryption and signing. Each call reads every value afresh.
 */
package com.sdk.zhbuy.internal.net;

import android.content.Context;
import android.os.Build;

import com.sdk.zhbuy.internal.Constants;
import com.sdk.zhbuy.internal.tools.AppUtils;
import com.sdk.zhbuy.internal.tools.OAIDClient;

import org.json.JSONException;
import org.json.JSONObject;

public class HeaderFactory {

    public static JSONObject createPhead(Context context) {
        JSONObject phead = new JSONObject();
        try {
            phead.put("cversion", AppUtils.getAppVersionCode(context));
            phead.put("country", AppUtils.getCountry(context).toUpperCase());
            phead.put("lang", AppUtils.getLang(context));
            phead.put("pkgName", AppUtils.getPackageName(context));
            phead.put("platform", "ANDROID");
            phead.put("androidid", AppUtils.getAndroidId(context));
            // The "adid" field is always sent as an empty string.
            phead.put("adid", "");
            phead.put("model", Build.MODEL);
            phead.put("system", Build.VERSION.RELEASE);
            phead.put("ua", Constants.userAgent);
            phead.put("oaid", OAIDClient.getOAIDWithSync(context));
            phead.put("imei",AppUtils.getDeviceid(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return phead;
    }
}
