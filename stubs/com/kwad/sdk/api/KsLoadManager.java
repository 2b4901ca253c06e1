// Stand-in for the Kuaishou (kwad) ad SDK, not served by any registry here: only the members the
// project calls. An ad request fills with a plain view, or answers no fill for position id 0;
// callbacks come on the main thread, as the SDK sends them.
package com.kwad.sdk.api;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KsLoadManager {
  public interface FeedAdListener {
    void onError(int code, String msg);
    void onFeedAdLoad(List<KsFeedAd> ads);
  }

  public interface FullScreenVideoAdListener {
    void onError(int code, String msg);
    void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);
    void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
  }

  public interface RewardVideoAdListener {
    void onError(int code, String msg);
    void onRewardVideoResult(List<KsRewardVideoAd> ads);
    void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
  }

  public interface SplashScreenAdListener {
    void onError(int code, String msg);
    void onRequestResult(int adNumber);
    void onSplashScreenAdLoad(KsSplashScreenAd ad);
  }

  private static final int NO_FILL = 40003;

  KsLoadManager(Context context) {}

  /**
   * Fills any scene with a nonzero position id without a network request; a null scene or position
   * id 0 gives error 40003 instead.
   */
  private static boolean fills(KsScene scene) {
    return scene != null && scene.posId != 0;
  }

  public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
    KsAdSDK.post(() -> {
      if (!fills(scene)) {
        listener.onError(NO_FILL, "no fill");
        return;
      }
      List<KsFeedAd> ads = new ArrayList<>();
      for (int i = 0; i < scene.adNum; i++) ads.add(new KsFeedAd());
      listener.onFeedAdLoad(ads);
    });
  }

  public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
    KsAdSDK.post(() -> {
      if (!fills(scene)) {
        listener.onError(NO_FILL, "no fill");
        return;
      }
      List<KsFullScreenVideoAd> ads = Collections.singletonList(new KsFullScreenVideoAd());
      // Both callbacks come back to back with the same list, while the real SDK sends the load
      // callback only after the video is cached.
      listener.onFullScreenVideoResult(ads);
      listener.onFullScreenVideoAdLoad(ads);
    });
  }

  public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
    KsAdSDK.post(() -> {
      if (!fills(scene)) {
        listener.onError(NO_FILL, "no fill");
        return;
      }
      List<KsRewardVideoAd> ads = Collections.singletonList(new KsRewardVideoAd());
      listener.onRewardVideoResult(ads);
      listener.onRewardVideoAdLoad(ads);
    });
  }

  public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
    KsAdSDK.post(() -> {
      if (!fills(scene)) {
        listener.onError(NO_FILL, "no fill");
        return;
      }
      listener.onRequestResult(1);
      listener.onSplashScreenAdLoad(new KsSplashScreenAd());
    });
  }
}
