// Stand-in for the TopOn (AnyThink) ad SDK, not served by any registry here: only the members the
// project calls. An ad request fills with a plain view, or answers no fill for an empty or "0"
// placement id; callbacks come on the main thread, as the SDK sends them.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

/** An interstitial: shown, its video played, then closed by the user. */
public class ATInterstitial {
  private final String placementId;
  private ATInterstitialExListener listener;
  private boolean ready;

  public ATInterstitial(Context context, String placementId) {
    this.placementId = placementId;
  }

  public void setAdListener(ATInterstitialExListener listener) {
    this.listener = listener;
  }

  public void load() {
    ATSDK.post(() -> {
      ready = ATSDK.fills(placementId);
      if (ready) listener.onInterstitialAdLoaded();
      else listener.onInterstitialAdLoadFail(new AdError("no fill: " + placementId));
    });
  }

  public boolean isAdReady() {
    return ready;
  }

  public void show(Activity activity) {
    ready = false;
    ATAdInfo info = new ATAdInfo(1.0);
    listener.onInterstitialAdShow(info);
    listener.onInterstitialAdVideoStart(info);
    ATSDK.post(() -> {
      listener.onInterstitialAdVideoEnd(info);
      listener.onInterstitialAdClose(info);
    });
  }
}
