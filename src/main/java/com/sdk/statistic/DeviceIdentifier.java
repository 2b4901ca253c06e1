/*
 * Resolves a device identifier for statistics and shares it through the static cachedAdId field,
 * which caller threads and a background fetch thread both write. Lookup goes from that cache to
 * the value StatisticStore holds under "oa_id", then to a fresh fetch whose non-empty result is
 * saved back there. getDeviceId starts the fetch on a background thread and returns null until it
 * lands, while fetchOaidWithCache fetches on the calling thread.
 */
package com.sdk.statistic;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.sdk.statistic.oaid.OaidFetcher;

import app.statistic.StatisticStore;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceIdentifier {

    public static byte[] emptyBytes = new byte[0];

    public static byte[] lock = new byte[0];

    /**
     * Volatile because the fetch thread writes it while callers read it; it holds either a stored
     * value or the JSON text from loadOaid.
     */
    public static volatile String cachedAdId = null;

    /**
     * Read and set only under lock and never reset, so the getDeviceId path starts at most one
     * fetch per process.
     */
    public static boolean initialized = false;

    @Deprecated
    public static AsyncTask<Context, Void, String> adIdTask = new AsyncTask<Context, Void, String>() {
        @Override
        public String doInBackground(Context... params) {
            return resolveAdId(params[0]);
        }
    };

    /**
     * A single shared instance, and an AsyncTask instance can execute only once; the initialized
     * flag keeps the getDeviceId path to one run.
     */
    public static AsyncTask<Context, Void, String> oaidTask = new AsyncTask<Context, Void, String>() {
        @Override
        public String doInBackground(Context... params) {
            return resolveOaid(params[0]);
        }
    };

    public static String setCachedId(String adId) {
        cachedAdId = adId;
        return cachedAdId;
    }

    public static String getCachedId() {
        return cachedAdId;
    }

    public static AsyncTask<Context, Void, String> getOaidTask() {
        return oaidTask;
    }

    /**
     * A non-null but empty cache skips the block and is returned as the empty string.
     */
    public static String getDeviceId(Context context) {
        if (cachedAdId == null) {

            synchronized (lock) {
                if (!initialized) {
                    startIdFetch(context);
                    initialized = true;
                }
            }

            // The id has not been retrieved yet
            if (TextUtils.isEmpty(cachedAdId))
                return null;
        }

        return cachedAdId;
    }

    public static String getPlaceholderId(Context context) {
        return "NO_GOOGLE_ID";
    }

    public static String resolveAdId(Context context) {
        return loadGoogleAdId(context);
    }

    public static String resolveOaid(Context context) {
        return loadOaid(context);
    }

    /**
     * STEP 1: check in cache, then in the stored OAID.
     * @return the id, or null if it's still not retrieved.
     */

    public static String resolveDeviceId(Context ctx) {
        if (!TextUtils.isEmpty(cachedAdId)) {
            return cachedAdId;
        }

        StatisticStore store = new StatisticStore();
        String oaId = store.readOaId(ctx);
        if (TextUtils.isEmpty(oaId)) {
            //STEP 2: if the id is not yet stored, start to fetch it.
            oaId = getDeviceId(ctx);
        } else {
            cachedAdId = oaId;
        }

        return oaId;
    }

    /**
     * Copies the stored id into the cache even when it is empty. Otherwise a thread waits up to
     * 10000 ms for oaidTask; on timeout or failure the exception is printed and the cache keeps
     * its earlier value.
     */
    public static void startIdFetch(final Context ctx) {

        final StatisticStore store = new StatisticStore();
        String oaId = store.readOaId(ctx);
        cachedAdId = oaId;
        if (!TextUtils.isEmpty(oaId)) {
            return;
        }

        // Needs its own thread because get() blocks, and this method is reached on the caller's
        // thread through getDeviceId.
        new Thread() {
            @Override
            public void run() {

                try {
                    String id = getOaidTask().execute(ctx).get(10000L, TimeUnit.MILLISECONDS);
                    setCachedId(id);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (!TextUtils.isEmpty(getCachedId()))
                    store.putKeyValue("oa_id", getCachedId());
            }
        }.start();

    }

    /**
     * Errors as well as exceptions are caught; any failure or null info yields "NO_GOOGLE_ID".
     */
    public static String loadGoogleAdId(Context ctx) {

        AdvertisingIdClient.Info adInfo = null;
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(ctx);

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        String playAdId = null;
        if (adInfo != null) {
            playAdId = adInfo.getId();
        } else {
            playAdId = "NO_GOOGLE_ID";
        }

        return playAdId;
    }

    /**
     * For id abc the result is {"oaid":"abc"}; a null id gives {} because put with a null value
     * removes the key, and a fetcher failure gives null.
     */
    public static String loadOaid(Context ctx) {
        String oaidJsonText = null;
        OaidFetcher.OaidInfo oaidInfo = null;
        JSONObject oaidJson = new JSONObject();
        try {
            oaidInfo = new OaidFetcher(ctx, 3L, TimeUnit.SECONDS).getInfo();

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        // The OAID is returned wrapped in a JSON object
        if (oaidInfo != null) {
            try {
                oaidJson.put("oaid", oaidInfo.getId());
                oaidJsonText = oaidJson.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return oaidJsonText;
    }

    /**
     * Unlike getDeviceId it sets no flag, so each call repeats loadOaid on the current thread
     * while the result stays empty.
     */
    public static String fetchOaidWithCache(Context context) {
        try {

            if (TextUtils.isEmpty(cachedAdId)) {
                StatisticStore store = new StatisticStore();
                cachedAdId = store.readOaId(context);
                if (TextUtils.isEmpty(cachedAdId)) {
                    //STEP 2: if the id is not yet stored, fetch it.

                    cachedAdId = loadOaid(context);
                }

                // An empty result is not persisted, and a value just read from the store is
                // written back unchanged.
                if (!TextUtils.isEmpty(cachedAdId))
                    store.putKeyValue("oa_id", cachedAdId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cachedAdId;
    }

}
