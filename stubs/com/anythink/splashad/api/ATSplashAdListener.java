// Stand-in for the TopOn (AnyThink) ad SDK, not served by any registry here: only the members the
// project calls. An ad request fills with a plain view, or answers no fill for an empty or "0"
// placement id; callbacks come on the main thread, as the SDK sends them.
package com.anythink.splashad.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATSplashAdListener {
  void onAdLoaded(boolean isSuccess);
  void onAdLoadTimeout();
  void onNoAdError(AdError error);
  void onAdShow(ATAdInfo info);
  void onAdClick(ATAdInfo info);
  void onAdDismiss(ATAdInfo info, ATSplashAdExtraInfo extraInfo);
}
