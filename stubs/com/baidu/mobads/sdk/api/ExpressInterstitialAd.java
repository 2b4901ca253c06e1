// Stand-in for the Baidu (mobads) ad SDK, not served by any registry here: only the members the
// project calls. An ad request fills with a plain view, or answers no fill for an empty or "0"
// ad place id; callbacks come on the main thread, as the SDK sends them.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

/** An interstitial: exposed, then closed by the user. */
public class ExpressInterstitialAd {
  private final String adPlaceId;
  private ExpressInterstitialListener listener;

  public ExpressInterstitialAd(Context context, String adPlaceId) {
    this.adPlaceId = adPlaceId;
  }

  public void setLoadListener(ExpressInterstitialListener listener) {
    this.listener = listener;
  }

  public void load() {
    BDAdConfig.post(() -> {
      if (!BDAdConfig.fills(adPlaceId)) {
        listener.onNoAd(3040001, "no fill: " + adPlaceId);
        return;
      }
      listener.onADLoaded();
      listener.onAdCacheSuccess();
    });
  }

  public void show(Activity activity) {
    listener.onADExposed();
    BDAdConfig.post(listener::onAdClose);
  }
}
