// Stand-in for the Pangle (CSJ / GroMore) ad SDK, not served by any registry here: only the members
// the project calls. An ad request fills with a plain view, or answers no fill for an empty or "0"
// code id; callbacks come on the main thread, as the SDK sends them.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
  public interface Callback {
    void success();
    void fail(int code, String msg);
  }

  private static boolean initialized;
  private static boolean started;

  public static TTAdManager getAdManager() {
    return new TTAdManager();
  }

  public static void init(Context context, TTAdConfig config) {
    initialized = config != null;
  }

  public static void start(Callback callback) {
    post(() -> {
      started = initialized;
      if (started) callback.success();
      else callback.fail(4000, "init not called");
    });
  }

  public static boolean isInitSuccess() {
    return started;
  }

  public static boolean isSdkReady() {
    return started;
  }

  static boolean fills(String codeId) {
    return codeId != null && !codeId.isEmpty() && !"0".equals(codeId);
  }

  static void post(Runnable r) {
    new android.os.Handler(android.os.Looper.getMainLooper()).post(r);
  }
}
