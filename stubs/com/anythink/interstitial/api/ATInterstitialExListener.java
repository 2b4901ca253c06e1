// Stand-in for the TopOn (AnyThink) ad SDK, not served by any registry here: only the members the
// project calls. An ad request fills with a plain view, or answers no fill for an empty or "0"
// placement id; callbacks come on the main thread, as the SDK sends them.
package com.anythink.interstitial.api;

import android.content.Context;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;

public interface ATInterstitialExListener {
  void onInterstitialAdLoaded();
  void onInterstitialAdLoadFail(AdError error);
  void onInterstitialAdClicked(ATAdInfo info);
  void onInterstitialAdShow(ATAdInfo info);
  void onInterstitialAdClose(ATAdInfo info);
  void onInterstitialAdVideoStart(ATAdInfo info);
  void onInterstitialAdVideoEnd(ATAdInfo info);
  void onInterstitialAdVideoError(AdError error);
  void onDeeplinkCallback(ATAdInfo info, boolean isSuccess);
  void onDownloadConfirm(Context context, ATAdInfo info, ATNetworkConfirmInfo confirmInfo);
}
