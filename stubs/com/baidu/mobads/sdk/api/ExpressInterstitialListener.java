// Stand-in for the Baidu (mobads) ad SDK, not served by any registry here: only the members the
// project calls. An ad request fills with a plain view, or answers no fill for an empty or "0"
// ad place id; callbacks come on the main thread, as the SDK sends them.
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {
  void onADLoaded();
  void onAdClick();
  void onAdClose();
  void onAdFailed(int code, String msg);
  void onNoAd(int code, String msg);
  void onADExposed();
  void onADExposureFailed();
  void onVideoDownloadSuccess();
  void onVideoDownloadFailed();
  void onLpClosed();
  void onAdCacheSuccess();
  void onAdCacheFailed();
}
