// Stand-in for the Pangle (CSJ / GroMore) ad SDK, not served by any registry here: only the members
// the project calls. An ad request fills with a plain view, or answers no fill for an empty or "0"
// code id; callbacks come on the main thread, as the SDK sends them.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/** A full-screen video: shown, played to the end, then closed by the user. */
public class TTFullScreenVideoAd {
  public interface FullScreenVideoAdInteractionListener {
    void onAdShow();
    void onAdVideoBarClick();
    void onAdClose();
    void onVideoComplete();
    void onSkippedVideo();
  }

  private FullScreenVideoAdInteractionListener listener;

  public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
    this.listener = listener;
  }

  /** 4: the ad downloads an app; the stand-in ads open a page (3). */
  public int getInteractionType() {
    return 3;
  }

  public void setDownloadListener(TTAppDownloadListener listener) {}

  public void showFullScreenVideoAd(Activity activity) {
    listener.onAdShow();
    TTAdSdk.post(() -> {
      listener.onVideoComplete();
      listener.onAdClose();
    });
  }
}
