// Stand-in for the Pangle (CSJ / GroMore) ad SDK, not served by any registry here: only the members
// the project calls. An ad request fills with a plain view, or answers no fill for an empty or "0"
// code id; callbacks come on the main thread, as the SDK sends them.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

/** A reward video: played to the end, the reward granted, then closed. */
public class TTRewardVideoAd {
  public interface RewardAdInteractionListener {
    void onAdShow();
    void onAdVideoBarClick();
    void onAdClose();
    void onVideoComplete();
    void onVideoError();
    void onRewardVerify(boolean verify, int amount, String name, int code, String msg);
    void onRewardArrived(boolean verify, int type, Bundle extra);
    void onSkippedVideo();
  }

  private RewardAdInteractionListener listener;

  public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
    this.listener = listener;
  }

  /** 4: the ad downloads an app; the stand-in ads open a page (3). */
  public int getInteractionType() {
    return 3;
  }

  public void setDownloadListener(TTAppDownloadListener listener) {}

  public void showRewardVideoAd(Activity activity) {
    listener.onAdShow();
    TTAdSdk.post(() -> {
      listener.onVideoComplete();
      listener.onRewardVerify(true, 1, "reward", 0, null);
      listener.onRewardArrived(true, 0, new Bundle());
      listener.onAdClose();
    });
  }
}
