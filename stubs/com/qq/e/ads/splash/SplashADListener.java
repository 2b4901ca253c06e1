// Stand-in for the GDT (Tencent YLH) ad SDK, not served by any registry here: only the members the
// project calls. An ad request fills with a plain view, or answers no fill for an empty or "0"
// placement id; callbacks come on the main thread, as the SDK sends them.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
  void onADDismissed();
  void onNoAD(AdError error);
  void onADPresent();
  void onADClicked();
  void onADTick(long millisUntilFinished);
  void onADExposure();
  void onADLoaded(long expireTimestamp);
}
