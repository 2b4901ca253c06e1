// Stand-in for the Pangle (CSJ / GroMore) ad SDK, not served by any registry here: only the members
// the project calls. An ad request fills with a plain view, or answers no fill for an empty or "0"
// code id; callbacks come on the main thread, as the SDK sends them.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** A splash: shown in the given container, closed when its countdown ends. */
public class CSJSplashAd {
  public interface SplashAdListener {
    void onSplashAdShow(CSJSplashAd ad);
    void onSplashAdClick(CSJSplashAd ad);
    void onSplashAdClose(CSJSplashAd ad, int closeType);
  }

  private final StandInAdView view;
  private SplashAdListener listener;

  CSJSplashAd(Context context) {
    view = new StandInAdView(context);
    view.setOnClickListener(v -> listener.onSplashAdClick(this));
    view.onShown = () -> {
      listener.onSplashAdShow(this);
      TTAdSdk.post(() -> listener.onSplashAdClose(this, 2));
    };
  }

  public void setSplashAdListener(SplashAdListener listener) {
    this.listener = listener;
  }

  public void setDownloadListener(TTAppDownloadListener listener) {}

  public View getSplashView() {
    return view;
  }

  public void showSplashView(ViewGroup container) {
    container.addView(view, new ViewGroup.LayoutParams(-1, -1));
  }
}
