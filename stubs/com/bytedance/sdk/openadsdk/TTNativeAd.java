// Stand-in for the Pangle (CSJ / GroMore) ad SDK, not served by any registry here: only the members
// the project calls. An ad request fills with a plain view, or answers no fill for an empty or "0"
// code id; callbacks come on the main thread, as the SDK sends them.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import java.util.Collections;
import java.util.List;

/** A self-rendered ad: title, text and images, bound to the app's own views. */
public class TTNativeAd {
  public interface AdInteractionListener {
    void onAdClicked(View view, TTNativeAd ad);
    void onAdCreativeClick(View view, TTNativeAd ad);
    void onAdShow(TTNativeAd ad);
  }

  final StandInAdView adView;
  private final String codeId;

  TTNativeAd(Context context, String codeId) {
    this.adView = new StandInAdView(context);
    this.codeId = codeId;
  }

  public Bitmap getAdLogo() {
    return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
  }

  public String getTitle() {
    return "Ad " + codeId;
  }

  public String getDescription() {
    return "Sponsored";
  }

  /** 3: one large image. */
  public int getImageMode() {
    return 3;
  }

  public View getAdView() {
    return adView;
  }

  public List<TTImage> getImageList() {
    return Collections.singletonList(new TTImage());
  }

  public TTImage getIcon() {
    return new TTImage();
  }

  public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
      View dislikeView, AdInteractionListener listener) {
    for (View v : clickViews) v.setOnClickListener(x -> listener.onAdClicked(x, this));
    for (View v : creativeViews) v.setOnClickListener(x -> listener.onAdCreativeClick(x, this));
    TTAdSdk.post(() -> listener.onAdShow(this));
  }
}
