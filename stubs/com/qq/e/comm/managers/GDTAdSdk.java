// Stand-in for the GDT (Tencent YLH) ad SDK, not served by any registry here: only the members the
// project calls. An ad request fills with a plain view, or answers no fill for an empty or "0"
// placement id; callbacks come on the main thread, as the SDK sends them.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
  public interface OnStartListener {
    void onStartSuccess();
    void onStartFailed(Exception e);
  }

  public static void initWithoutStart(Context context, String appId) {}

  public static void start(OnStartListener listener) {
    post(listener::onStartSuccess);
  }

  /** Whether a placement id fills: an empty or "0" id is unknown to the ad server. */
  public static boolean fills(String placementId) {
    return placementId != null && !placementId.isEmpty() && !"0".equals(placementId);
  }

  public static void post(Runnable r) {
    new android.os.Handler(android.os.Looper.getMainLooper()).post(r);
  }
}
