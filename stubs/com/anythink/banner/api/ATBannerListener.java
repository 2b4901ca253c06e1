// Stand-in for the TopOn (AnyThink) ad SDK, not served by any registry here: only the members the
// project calls. An ad request fills with a plain view, or answers no fill for an empty or "0"
// placement id; callbacks come on the main thread, as the SDK sends them.
package com.anythink.banner.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATBannerListener {
  void onBannerLoaded();
  void onBannerFailed(AdError error);
  void onBannerClicked(ATAdInfo info);
  void onBannerShow(ATAdInfo info);
  void onBannerClose(ATAdInfo info);
  void onBannerAutoRefreshed(ATAdInfo info);
  void onBannerAutoRefreshFail(AdError error);
}
