// Stand-in for Google Mobile Ads (play-services-ads, whose served versions lack these classes):
// only the members the project calls.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.FullScreenContentCallback;

/** A loaded reward ad; dismissing it tells the callback. */
public class RewardedAd {
  private FullScreenContentCallback callback;

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    this.callback = callback;
  }

  public FullScreenContentCallback getFullScreenContentCallback() {
    return callback;
  }
}
