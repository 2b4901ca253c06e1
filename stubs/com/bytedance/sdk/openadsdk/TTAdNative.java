// Stand-in for the Pangle (CSJ / GroMore) ad SDK, not served by any registry here: only the members
// the project calls. An ad request fills with a plain view, or answers no fill for an empty or "0"
// code id; callbacks come on the main thread, as the SDK sends them.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
  public interface NativeExpressAdListener {
    void onError(int code, String message);
    void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
  }

  public interface FeedAdListener {
    void onError(int code, String message);
    void onFeedAdLoad(List<TTFeedAd> ads);
  }

  public interface NativeAdListener {
    void onError(int code, String message);
    void onNativeAdLoad(List<TTNativeAd> ads);
  }

  public interface FullScreenVideoAdListener {
    void onError(int code, String message);
    void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    void onFullScreenVideoCached();
    void onFullScreenVideoCached(TTFullScreenVideoAd ad);
  }

  public interface RewardVideoAdListener {
    void onError(int code, String message);
    void onRewardVideoAdLoad(TTRewardVideoAd ad);
    void onRewardVideoCached();
    void onRewardVideoCached(TTRewardVideoAd ad);
  }

  public interface CSJSplashAdListener {
    void onSplashLoadSuccess(CSJSplashAd ad);
    void onSplashLoadFail(CSJAdError error);
    void onSplashRenderSuccess(CSJSplashAd ad);
    void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
  }

  private static final int NO_FILL = 20001;
  private final Context context;

  TTAdNative(Context context) {
    this.context = context;
  }

  public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
    loadNativeExpressAd(slot, listener);
  }

  public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
    TTAdSdk.post(() -> {
      if (!TTAdSdk.fills(slot.getCodeId())) {
        listener.onError(NO_FILL, "no fill: " + slot.getCodeId());
        return;
      }
      List<TTNativeExpressAd> ads = new ArrayList<>();
      for (int i = 0; i < slot.getAdCount(); i++) ads.add(new TTNativeExpressAd(context));
      listener.onNativeExpressAdLoad(ads);
    });
  }

  public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
    TTAdSdk.post(() -> {
      if (!TTAdSdk.fills(slot.getCodeId())) {
        listener.onError(NO_FILL, "no fill: " + slot.getCodeId());
        return;
      }
      List<TTFeedAd> ads = new ArrayList<>();
      for (int i = 0; i < slot.getAdCount(); i++) ads.add(new TTFeedAd(context, slot.getCodeId()));
      listener.onFeedAdLoad(ads);
    });
  }

  public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
    TTAdSdk.post(() -> {
      if (!TTAdSdk.fills(slot.getCodeId())) {
        listener.onError(NO_FILL, "no fill: " + slot.getCodeId());
        return;
      }
      List<TTNativeAd> ads = new ArrayList<>();
      for (int i = 0; i < slot.getAdCount(); i++) ads.add(new TTNativeAd(context, slot.getCodeId()));
      listener.onNativeAdLoad(ads);
    });
  }

  public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
    TTAdSdk.post(() -> {
      if (!TTAdSdk.fills(slot.getCodeId())) {
        listener.onError(NO_FILL, "no fill: " + slot.getCodeId());
        return;
      }
      TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
      // Load and both cache callbacks come together here, whereas the Pangle SDK sends the cache
      // callbacks only after the video has downloaded; the reward video load below does the same.
      listener.onFullScreenVideoAdLoad(ad);
      listener.onFullScreenVideoCached();
      listener.onFullScreenVideoCached(ad);
    });
  }

  public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
    TTAdSdk.post(() -> {
      if (!TTAdSdk.fills(slot.getCodeId())) {
        listener.onError(NO_FILL, "no fill: " + slot.getCodeId());
        return;
      }
      TTRewardVideoAd ad = new TTRewardVideoAd();
      listener.onRewardVideoAdLoad(ad);
      listener.onRewardVideoCached();
      listener.onRewardVideoCached(ad);
    });
  }

  /**
   * The timeout argument is ignored in this stub, so a splash load never fails for lack of time,
   * whereas the Pangle SDK fails a splash load that runs past it.
   */
  public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
    TTAdSdk.post(() -> {
      if (!TTAdSdk.fills(slot.getCodeId())) {
        listener.onSplashLoadFail(new CSJAdError(NO_FILL, "no fill: " + slot.getCodeId()));
        return;
      }
      CSJSplashAd ad = new CSJSplashAd(context);
      listener.onSplashLoadSuccess(ad);
      listener.onSplashRenderSuccess(ad);
    });
  }
}
