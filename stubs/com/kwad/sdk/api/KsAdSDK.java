// Stand-in for the Kuaishou (kwad) ad SDK, not served by any registry here: only the members the
// project calls. An ad request fills with a plain view, or answers no fill for position id 0;
// callbacks come on the main thread, as the SDK sends them.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
  private static KsLoadManager loadManager;

  public static void init(Context context, SdkConfig config) {
    loadManager = new KsLoadManager(context.getApplicationContext());
  }

  /** Null until init. */
  public static KsLoadManager getLoadManager() {
    return loadManager;
  }

  static void post(Runnable r) {
    new android.os.Handler(android.os.Looper.getMainLooper()).post(r);
  }
}
