// Stand-in for the Kuaishou (kwad) ad SDK, not served by any registry here: only the members the
// project calls. An ad request fills with a plain view, or answers no fill for position id 0;
// callbacks come on the main thread, as the SDK sends them.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A splash: its view starts showing once on screen and ends when its countdown does. */
public class KsSplashScreenAd {
  public interface SplashScreenAdInteractionListener {
    void onAdClicked();
    void onAdShowError(int code, String msg);
    void onAdShowEnd();
    void onAdShowStart();
    void onSkippedAd();
    void onDownloadTipsDialogShow();
    void onDownloadTipsDialogDismiss();
    void onDownloadTipsDialogCancel();
  }

  public View getView(Context context, SplashScreenAdInteractionListener listener) {
    FrameLayout view = new FrameLayout(context) {
      @Override
      protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        KsAdSDK.post(() -> {
          listener.onAdShowStart();
          KsAdSDK.post(listener::onAdShowEnd);
        });
      }
    };
    view.setOnClickListener(v -> listener.onAdClicked());
    return view;
  }
}
