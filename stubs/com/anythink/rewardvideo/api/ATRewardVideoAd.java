// Stand-in for the TopOn (AnyThink) ad SDK, not served by any registry here: only the members the
// project calls. An ad request fills with a plain view, or answers no fill for an empty or "0"
// placement id; callbacks come on the main thread, as the SDK sends them.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

/** A reward video: played to the end, the reward granted, then closed. */
public class ATRewardVideoAd {
  private final String placementId;
  private ATRewardVideoListener listener;
  private boolean ready;

  public ATRewardVideoAd(Context context, String placementId) {
    this.placementId = placementId;
  }

  public void setAdListener(ATRewardVideoListener listener) {
    this.listener = listener;
  }

  public void load() {
    ATSDK.post(() -> {
      ready = ATSDK.fills(placementId);
      if (ready) listener.onRewardedVideoAdLoaded();
      else listener.onRewardedVideoAdFailed(new AdError("no fill: " + placementId));
    });
  }

  public boolean isAdReady() {
    return ready;
  }

  public void show(Activity activity) {
    ready = false;
    ATAdInfo info = new ATAdInfo(1.0);
    listener.onRewardedVideoAdPlayStart(info);
    ATSDK.post(() -> {
      listener.onRewardedVideoAdPlayEnd(info);
      listener.onReward(info);
      listener.onRewardedVideoAdClosed(info);
    });
  }
}
