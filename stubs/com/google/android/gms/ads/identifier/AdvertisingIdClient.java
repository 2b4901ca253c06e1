// Stand-in for Google Play services' AdvertisingIdClient (served only from Google's repository):
// the members DeviceIdentifier calls. This host has no Play services, so the call fails as the
// real client does on such a device.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public class AdvertisingIdClient {
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("Google Play services not available");
    }

    public static final class Info {
        public String getId() {
            return null;
        }
    }
}
