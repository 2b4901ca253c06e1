// Stand-in for the TopOn (AnyThink) ad SDK, not served by any registry here: only the members the
// project calls. An ad request fills with a plain view, or answers no fill for an empty or "0"
// placement id; callbacks come on the main thread, as the SDK sends them.
package com.anythink.rewardvideo.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATRewardVideoListener {
  void onRewardedVideoAdLoaded();
  void onRewardedVideoAdFailed(AdError error);
  void onRewardedVideoAdPlayStart(ATAdInfo info);
  void onRewardedVideoAdPlayEnd(ATAdInfo info);
  void onRewardedVideoAdPlayFailed(AdError error, ATAdInfo info);
  void onRewardedVideoAdClosed(ATAdInfo info);
  void onRewardedVideoAdPlayClicked(ATAdInfo info);
  void onReward(ATAdInfo info);
}
