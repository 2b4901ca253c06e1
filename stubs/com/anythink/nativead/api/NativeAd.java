// Stand-in for the TopOn (AnyThink) ad SDK, not served by any registry here: only the members the
// project calls. An ad request fills with a plain view, or answers no fill for an empty or "0"
// placement id; callbacks come on the main thread, as the SDK sends them.
package com.anythink.nativead.api;

import android.view.View;
import android.widget.FrameLayout;
import com.anythink.core.api.ATAdInfo;

/** A loaded native ad: a plain view in the container; the impression is sent when prepared. */
public class NativeAd {
  private ATNativeEventListener eventListener;
  private ATNativeDislikeListener dislikeListener;

  public void setNativeEventListener(ATNativeEventListener listener) {
    eventListener = listener;
  }

  public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
    dislikeListener = listener;
  }

  public boolean isNativeExpress() {
    return true;
  }

  public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
    View ad = selfRenderView != null ? selfRenderView : new View(view.getContext());
    view.removeAllViews();
    view.addView(ad, new FrameLayout.LayoutParams(-1, -1));
  }

  public void prepare(ATNativeAdView view, ATNativePrepareExInfo info) {
    ATAdInfo adInfo = new ATAdInfo(1.0);
    view.setOnClickListener(v -> {
      if (eventListener != null) eventListener.onAdClicked(view, adInfo);
    });
    if (eventListener != null) eventListener.onAdImpressed(view, adInfo);
  }
}
