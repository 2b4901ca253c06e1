// Stand-in for the Kuaishou (kwad) ad SDK, not served by any registry here: only the members the
// project calls. An ad request fills with a plain view, or answers no fill for position id 0;
// callbacks come on the main thread, as the SDK sends them.
package com.kwad.sdk.api;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

/** A reward video: played to the end, the reward verified, then the page is dismissed. */
public class KsRewardVideoAd {
  public interface RewardAdInteractionListener {
    void onAdClicked();
    void onPageDismiss();
    void onVideoPlayError(int code, int extra);
    void onVideoPlayEnd();
    void onVideoSkipToEnd(long playDuration);
    void onVideoPlayStart();
    void onRewardVerify();
    void onRewardVerify(Map<String, Object> extra);
    void onRewardStepVerify(int taskType, int currentTaskStatus);
    void onExtraRewardVerify(int extraRewardType);
  }

  private RewardAdInteractionListener listener;
  private boolean enabled = true;

  public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
    this.listener = listener;
  }

  public boolean isAdEnable() {
    return enabled;
  }

  public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
    enabled = false;
    listener.onVideoPlayStart();
    KsAdSDK.post(() -> {
      listener.onVideoPlayEnd();
      listener.onRewardVerify();
      listener.onPageDismiss();
    });
  }
}
