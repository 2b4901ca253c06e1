package app.network;

import android.content.Context;
import android.os.Build;

import info.DeviceProfile;

import com.selmeno.v2.TrackerSdk;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {

    /**
     * Keys are put in order inside one try, so a JSONException skips every key after the failing
     * one; the object built so far is still returned.
     */
    public static JSONObject buildDeviceInfo(Context context) {
        JSONObject device = new JSONObject();
        try {
            device.put("cversion", DeviceProfile.getClientVersion(context));
            device.put("country", DeviceProfile.getCountry(context).toUpperCase());
            device.put("lang", DeviceProfile.getLanguage(context));
            device.put("pkgName", DeviceProfile.getPackageName(context));

            device.put("platform", "ANDROID");
            device.put("androidid", DeviceProfile.getAndroidId(context));
            // adid is always sent as an empty string.
            device.put("adid", "");
            device.put("model", Build.MODEL);
            device.put("system", Build.VERSION.RELEASE);
            device.put("ua", TrackerSdk.getUserAgent());
            device.put("oaid", DeviceProfile.getOaid(context));
            device.put("imei", DeviceProfile.getImei(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return device;
    }
}
