// Stand-in for the device vendor's OAID service that the statistics SDK reads through this class
// (no vendor service exists on this host): it answers with no OAID, as on a device without one.
package com.sdk.statistic.oaid;

import android.content.Context;

import java.util.concurrent.TimeUnit;

public class OaidFetcher {
    public OaidFetcher(Context context, long timeout, TimeUnit unit) {
    }

    public OaidInfo getInfo() {
        return null;
    }

    public static class OaidInfo {
        public String getId() {
            return null;
        }
    }
}
