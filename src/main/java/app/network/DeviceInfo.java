/*
 * Gathers app, locale and device identifiers into one JSON object, each value read fresh on every
 * call.
 */
package app.network;

import android.content.Context;
import android.os.Build;

import com.sdk.statistic.StatisticsManager;
import com.sdk.zhbuy.internal.tools.AppUtils;

import com.selmeno.v2.TrackerSdk;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {

    public static JSONObject buildDeviceInfo(Context context) {
        JSONObject device = new JSONObject();
        try {
            device.put("cversion", AppUtils.getAppVersionCode(context));
            // The country code is upper-cased before it is stored, so the JSON always carries the
            // upper-case form.
            device.put("country", AppUtils.getCountry(context).toUpperCase());
            device.put("lang", AppUtils.getLang(context));
            device.put("pkgName", AppUtils.getPackageName(context));

            device.put("platform", "ANDROID");
            device.put("androidid", AppUtils.getAndroidId(context));
            // Sent as an empty string rather than left out, so the key is always present in the
            // JSON.
            device.put("adid", "");
            device.put("model", Build.MODEL);
            device.put("system", Build.VERSION.RELEASE);
            device.put("ua", TrackerSdk.getUserAgent());
            device.put("oaid", StatisticsManager.Companion.getInstance().getOaid());
            device.put("imei", AppUtils.getIMEI(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return device;
    }
}
