// Stand-in for the Kuaishou (kwad) ad SDK, not served by any registry here: only the members the
// project calls. An ad request fills with a plain view, or answers no fill for position id 0;
// callbacks come on the main thread, as the SDK sends them.
package com.kwad.sdk.api;

import android.app.Activity;

/** A full-screen video: played to the end, then the page is dismissed. */
public class KsFullScreenVideoAd {
  public interface FullScreenVideoAdInteractionListener {
    void onAdClicked();
    void onPageDismiss();
    void onVideoPlayError(int code, int extra);
    void onVideoPlayEnd();
    void onVideoPlayStart();
    void onSkippedVideo();
  }

  private FullScreenVideoAdInteractionListener listener;
  private boolean enabled = true;

  public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
    this.listener = listener;
  }

  public boolean isAdEnable() {
    return enabled;
  }

  public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
    enabled = false;
    listener.onVideoPlayStart();
    KsAdSDK.post(() -> {
      listener.onVideoPlayEnd();
      listener.onPageDismiss();
    });
  }
}
