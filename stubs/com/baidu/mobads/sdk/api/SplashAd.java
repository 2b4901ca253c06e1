// Stand-in for the Baidu (mobads) ad SDK, not served by any registry here: only the members the
// project calls. An ad request fills with a plain view, or answers no fill for an empty or "0"
// ad place id; callbacks come on the main thread, as the SDK sends them.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** A splash: shown in the given container, dismissed when its countdown ends. */
public class SplashAd {
  private final Context context;
  private final String adPlaceId;
  private final SplashInteractionListener listener;

  public SplashAd(Context context, String adPlaceId, RequestParameters params, SplashInteractionListener listener) {
    this.context = context;
    this.adPlaceId = adPlaceId;
    this.listener = listener;
  }

  public void load() {
    BDAdConfig.post(() -> {
      if (!BDAdConfig.fills(adPlaceId)) {
        listener.onAdFailed("no fill: " + adPlaceId);
        return;
      }
      listener.onADLoaded();
      listener.onAdCacheSuccess();
    });
  }

  public void show(ViewGroup container) {
    View ad = new View(context);
    ad.setOnClickListener(v -> listener.onAdClick());
    container.addView(ad, new ViewGroup.LayoutParams(-1, -1));
    listener.onAdPresent();
    listener.onAdExposed();
    BDAdConfig.post(() -> {
      container.removeView(ad);
      listener.onAdDismissed();
    });
  }
}
