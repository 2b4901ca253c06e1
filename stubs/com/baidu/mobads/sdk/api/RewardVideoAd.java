// Stand-in for the Baidu (mobads) ad SDK, not served by any registry here: only the members the
// project calls. An ad request fills with a plain view, or answers no fill for an empty or "0"
// ad place id; callbacks come on the main thread, as the SDK sends them.
package com.baidu.mobads.sdk.api;

import android.content.Context;

/** A reward video: played to the end, the reward verified, then closed. */
public class RewardVideoAd {
  public interface RewardVideoAdListener {
    void onAdShow();
    void onAdClick();
    void onAdClose(float playProgress);
    void onAdFailed(String msg);
    void onVideoDownloadSuccess();
    void onVideoDownloadFailed();
    void playCompletion();
    void onAdSkip(float playProgress);
    void onAdLoaded();
    void onRewardVerify(boolean verified);
  }

  private final String adPlaceId;
  private final RewardVideoAdListener listener;
  private boolean ready;

  public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
    this.adPlaceId = adPlaceId;
    this.listener = listener;
  }

  public void load() {
    BDAdConfig.post(() -> {
      if (!BDAdConfig.fills(adPlaceId)) {
        listener.onAdFailed("no fill: " + adPlaceId);
        return;
      }
      listener.onAdLoaded();
      ready = true;
      listener.onVideoDownloadSuccess();
    });
  }

  public boolean isReady() {
    return ready;
  }

  public void show() {
    ready = false;
    listener.onAdShow();
    BDAdConfig.post(() -> {
      listener.playCompletion();
      listener.onRewardVerify(true);
      listener.onAdClose(1f);
    });
  }
}
