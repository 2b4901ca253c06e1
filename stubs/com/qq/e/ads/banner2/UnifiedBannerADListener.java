// Stand-in for the GDT (Tencent YLH) ad SDK, not served by any registry here: only the members the
// project calls. An ad request fills with a plain view, or answers no fill for an empty or "0"
// placement id; callbacks come on the main thread, as the SDK sends them.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
  void onNoAD(AdError error);
  void onADReceive();
  void onADExposure();
  void onADClosed();
  void onADClicked();
  void onADLeftApplication();
}
