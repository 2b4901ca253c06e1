// Stand-in for the TopOn (AnyThink) ad SDK, not served by any registry here: only the members the
// project calls. An ad request fills with a plain view, or answers no fill for an empty or "0"
// placement id; callbacks come on the main thread, as the SDK sends them.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

/** A splash: shown in the given container, dismissed when its countdown ends. */
public class ATSplashAd {
  private final Context context;
  private final String placementId;
  private final ATSplashAdListener listener;
  private boolean ready;

  public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int timeout) {
    this.context = context;
    this.placementId = placementId;
    this.listener = listener;
  }

  public void loadAd() {
    ATSDK.post(() -> {
      ready = ATSDK.fills(placementId);
      if (ready) listener.onAdLoaded(true);
      else listener.onNoAdError(new AdError("no fill: " + placementId));
    });
  }

  public boolean isAdReady() {
    return ready;
  }

  public void show(Activity activity, ViewGroup container) {
    ready = false;
    ATAdInfo info = new ATAdInfo(1.0);
    View ad = new View(context);
    ad.setOnClickListener(v -> listener.onAdClick(info));
    container.addView(ad, new ViewGroup.LayoutParams(-1, -1));
    listener.onAdShow(info);
    ATSDK.post(() -> {
      container.removeView(ad);
      listener.onAdDismiss(info, new ATSplashAdExtraInfo());
    });
  }
}
