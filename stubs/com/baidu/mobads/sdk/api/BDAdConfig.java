// Stand-in for the Baidu (mobads) ad SDK, not served by any registry here: only the members the
// project calls. An ad request fills with a plain view, or answers no fill for an empty or "0"
// ad place id; callbacks come on the main thread, as the SDK sends them.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
  public void init() {}

  public static class Builder {
    public Builder setAppsid(String appsid) { return this; }
    public Builder setAppName(String name) { return this; }
    public Builder putExtraParam(String key, String value) { return this; }

    public BDAdConfig build(Context context) {
      return new BDAdConfig();
    }
  }

  static boolean fills(String adPlaceId) {
    return adPlaceId != null && !adPlaceId.isEmpty() && !"0".equals(adPlaceId);
  }

  static void post(Runnable r) {
    new android.os.Handler(android.os.Looper.getMainLooper()).post(r);
  }
}
